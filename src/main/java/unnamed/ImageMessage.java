/*
 * Parcelable message that writes its superclass data followed by a bitmap, a URI, a flag and a
 * text, and rebuilds itself from a parcel in the same order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ImageMessage extends xa0
{
	public static final Parcelable.Creator<ImageMessage> CREATOR = new Parcelable.Creator<ImageMessage>()
	{
		@Override
		public ImageMessage createFromParcel(Parcel parcel)
		{
			return new ImageMessage(parcel);
		}

		@Override
		public ImageMessage[] newArray(int size)
		{
			return new ImageMessage[size];
		}
	};
	public final Bitmap bitmap;
	public final boolean enabled;
	public final String text;
	public final Uri uri;

	public ImageMessage(Parcel parcel)
	{
		super(parcel);
		// Reads must mirror writeToParcel exactly; swapping any two steps misreads every later
		// field.
		this.bitmap = ((Bitmap)parcel.readParcelable(Bitmap.class.getClassLoader()));
		this.uri = ((Uri)parcel.readParcelable(Uri.class.getClassLoader()));
		// The flag travels as one byte, and any nonzero byte reads back as true.
		this.enabled = parcel.readByte() != 0;
		this.text = parcel.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public Uri getUri()
	{
		return this.uri;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		super.writeToParcel(parcel, flags);
		parcel.writeParcelable(this.bitmap, 0);
		parcel.writeParcelable(this.uri, 0);
		parcel.writeByte((byte) (this.enabled ? 1 : 0));
		parcel.writeString(this.text);
	}
}
