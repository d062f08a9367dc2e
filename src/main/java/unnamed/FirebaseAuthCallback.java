/*
 * Callback tied to one FirebaseAuth: success checks token and user, attaches the token to the user
 * and hands both to FirebaseAuth.n, while failure reacts only to certain codes.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseAuthCallback implements s93
{
    public final FirebaseAuth auth;

    public FirebaseAuthCallback(FirebaseAuth auth)
    {
        this.auth = auth;
    }

    @Override
    public final void a(fz1 token, b83 user)
    {
        b61.k(token);
        b61.k(user);
        user.U(token);
        FirebaseAuth.n(auth, user, token, true, true);
    }

    @Override
    public final void b(Status status)
    {
        // Only these four codes call auth.g(), and every other status is ignored.
        if (status.H() == 17011 || status.H() == 17021 || status.H() == 17005 || status.H() == 17091)
        {
            auth.g();
        }
    }
}
