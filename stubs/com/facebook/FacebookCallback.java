/*
 * Stand-in for com.facebook.FacebookCallback of Facebook Login (facebook-common). The served
 * facebook-common/facebook-login 5.15.3 are built on the old support library, which this AndroidX
 * build lacks, so the login part of the SDK stands in here; facebook-core (AccessToken, GraphRequest,
 * CallbackManager) is the served one.
 */
package com.facebook;

/** Told how a Facebook login ended. */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
