/*
 * Stand-in for com.facebook.login.LoginManager of Facebook Login (facebook-login 5.15.3 is served but
 * built on the old support library, which this AndroidX build lacks). Facebook sign-in is an outside
 * service; this keeps the one member the app calls.
 */
package com.facebook.login;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.Profile;

public class LoginManager {

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Forgets the logged-in Facebook account: the SDK's current access token and profile. */
    public void logOut() {
        if (FacebookSdk.isInitialized()) {
            AccessToken.setCurrentAccessToken(null);
            Profile.setCurrentProfile(null);
        }
    }
}
