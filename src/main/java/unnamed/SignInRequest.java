/*
 * Parcelable sign-in request carrying an account, an integer mode, a Google sign-in account and a
 * format version. writeToParcel writes these four under field numbers 1 to 4, and the CREATOR
 * rebuilds the request from the parcel.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SignInRequest extends AbstractParcelable
{
	public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();

	public final Account account;
	public final int mode;
	public final GoogleSignInAccount signInAccount;
	public final int version;

	public SignInRequest(int version, Account account, int mode, GoogleSignInAccount signInAccount)
	{
		this.version = version;
		this.account = account;
		this.mode = mode;
		this.signInAccount = signInAccount;
	}

	public SignInRequest(Account account, int mode, GoogleSignInAccount signInAccount)
	{
		// Requests built without an explicit version get version 2.
		this(2, account, mode, signInAccount);
	}

	public int getMode()
	{
		return mode;
	}

	public GoogleSignInAccount getSignInAccount()
	{
		return signInAccount;
	}

	public Account getAccount()
	{
		return account;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// beginHeader and finishHeader must bracket all field writes, and the value returned by
		// beginHeader is passed back to finishHeader.
		int header = ParcelWriter.beginHeader(dest);
		ParcelWriter.writeInt(dest, 1, version);
		ParcelWriter.writeParcelable(dest, 2, getAccount(), flags, false);
		ParcelWriter.writeInt(dest, 3, getMode());
		ParcelWriter.writeParcelable(dest, 4, getSignInAccount(), flags, false);
		ParcelWriter.finishHeader(dest, header);
	}
}
