/*
 * Runnable that, when run, passes the stored token to every listener in the first list read from
 * the auth instance, then passes the auth instance to every listener in the second list.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

public final class AuthStateNotifier implements Runnable {
    public final FirebaseAuth auth;
    public final oj3 token;

    public AuthStateNotifier(FirebaseAuth firebaseAuth, oj3 token) {
        this.auth = firebaseAuth;
        this.token = token;
    }

    @Override
    public final void run() {
        for (u83 listener : (List<u83>) FirebaseAuth.t(auth)) {
            listener.a(token);
        }
        for (FirebaseAuth.b listener : (List<FirebaseAuth.b>) FirebaseAuth.h(auth)) {
            listener.a(auth);
        }
    }
}
