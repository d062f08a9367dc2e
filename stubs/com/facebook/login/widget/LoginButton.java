/*
 * Stand-in for com.facebook.login.widget.LoginButton of Facebook Login (facebook-login 5.15.3 is
 * served but built on the old support library, which this AndroidX build lacks). Facebook sign-in is
 * an outside service that this machine cannot reach, so the button does not open Facebook's login:
 * a click reports the account the Facebook SDK already holds (its current access token, which a run
 * may set through facebook-core's AccessToken.setCurrentAccessToken) as logged in, and otherwise
 * that the login was cancelled. The login result is the app's own copy of Facebook's LoginResult,
 * unnamed.SettingsHolder.
 */
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.SettingsHolder;

public class LoginButton extends Button {

    private List<String> readPermissions = Collections.emptyList();
    private FacebookCallback<SettingsHolder> callback;

    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The permissions the login asks for. */
    public void setReadPermissions(String... permissions) {
        readPermissions = Arrays.asList(permissions);
    }

    /** The callback told how a login started by this button ends. */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<SettingsHolder> callback) {
        this.callback = callback;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (callback != null) {
            AccessToken token = FacebookSdk.isInitialized() ? AccessToken.getCurrentAccessToken() : null;
            if (token != null && !token.isExpired()) {
                callback.onSuccess(new SettingsHolder(token, token.getPermissions(), token.getDeclinedPermissions()));
            } else {
                callback.onCancel();
            }
        }
        return true;
    }
}
