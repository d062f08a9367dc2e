/*
 * Runs a login dialog that offers three ways in: a mobile number that triggers an OTP send, Google
 * sign-in, and Facebook login. Each path first requires the privacy checkbox. Otherwise the
 * privacy row shakes and a toast asks the user to agree. Both social paths write the profile into
 * the shared AppState.requestParams. They then call AdHelper.registerSocial with the referral and
 * UTM values from AppState plus the fromScratchCard flag, and then sign out of the provider
 * locally. onResume closes the dialog once the session reports a logged-in user. onBackPressed
 * clears the shared request data.
 */
package com.solririo.nameart.Activity.DashboardAndLogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.solririo.nameart.Activity.Others.PrivacyPolicyActivity;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import org.json.JSONObject;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Api;
import unnamed.AdHelper;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import com.facebook.CallbackManager;
import androidx.databinding.DataBindingUtil;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import unnamed.FormValidator;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.Task;
import unnamed.LoginDialogBinding;
import unnamed.MessageUtils;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.common.ConnectionResult;
import com.google.gson.JsonObject;
import com.facebook.FacebookException;
import com.google.android.gms.common.api.GoogleApiClient;
import unnamed.SettingsHolder;
import com.facebook.login.LoginManager;

/**
 * Acts as the click listener for the login button and the three policy links, and as the failure
 * listener for the Google API client.
 */
public class LoginDialogActivity extends AppCompatActivity
        implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {
    public LoginDialogBinding binding;
    public AppPreferences userSession;
    /**
     * Built in setupGoogleClient and used only to sign out after a successful Google sign-in.
     */
    public GoogleApiClient googleApiClient;
    /**
     * Created in loginWithFacebook during onCreate. onActivityResult dereferences it for every
     * result, so it must exist before any result arrives.
     */
    public CallbackManager callbackManager;
    /**
     * Taken from the "ScratchCard" extra, defaulting to false. It is passed unchanged to both
     * sendOtp and registerSocial.
     */
    public boolean fromScratchCard=false;

    /**
     * The Google sign-in flow starts only while the privacy checkbox is ticked.
     */
    private void onGoogleLoginClick(View view) {
         if (binding.privacyCheckBox.isChecked()) {
            startGoogleSignIn();
        } else{
             Animation shake = AnimationUtils.loadAnimation(LoginDialogActivity.this, R.anim.shake);
             binding.privacyLayout.startAnimation(shake);
             MessageUtils.showToast(LoginDialogActivity.this, "Please agree with our privacy policy");
         }

    }

    private void onFacebookLoginClick(View view) {

        if (binding.privacyCheckBox.isChecked()) {
            // The visible Facebook button only forwards a click to the SDK login button. That way
            // the permissions and callback registered in loginWithFacebook apply to the real
            // login.
            binding.facebookLoginButton.performClick();
        } else {
            Animation shake = AnimationUtils.loadAnimation(LoginDialogActivity.this, R.anim.shake);
            binding.privacyLayout.startAnimation(shake);
            MessageUtils.showToast(LoginDialogActivity.this, "Please agree with our privacy policy");
        }

    }
    @Override

    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Sets the sliding window animation for this dialog-style activity before its content view
        // is inflated.
        getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        binding=DataBindingUtil.setContentView(this, R.layout.dailog_login);
        userSession = new AppPreferences(getApplicationContext());
        readIntentExtras();
        // After this branch, fromScratchCard holds the extra's value when the extra is present and
        // false otherwise.
        if (getIntent().hasExtra("ScratchCard")) {
            fromScratchCard = getIntent().getBooleanExtra("ScratchCard",false);
            String otpLog = "onClick: OTP :  " + fromScratchCard;
        }else {
            fromScratchCard=false;
            String otpLog = "onClick: OTP :  " + fromScratchCard;
        }

        binding.loginButton.setOnClickListener(this);
        binding.cancellationLink.setOnClickListener(this);
        binding.privacyLink.setOnClickListener(this);
        binding.termsLink.setOnClickListener(this);
        // The Google client is set up and the Facebook SDK is initialised before the Facebook
        // callback is registered. The buttons are wired last, so no login can start before both
        // providers are ready.
        setupGoogleClient();
        FacebookSdk.sdkInitialize(LoginDialogActivity.this.getApplication());
        loginWithFacebook();
        binding.facebookButton.setOnClickListener(this::onFacebookLoginClick);
        binding.googleButton.setOnClickListener(this::onGoogleLoginClick);
    }

    /**
     * Creates the callback manager, asks for email, public profile and friends permissions, and
     * registers the login callback. On success it fires an asynchronous Graph "me" request, and
     * the JSON that request returns is handed to handleFacebookProfile.
     */
    public void loginWithFacebook() {
        callbackManager = CallbackManager.Factory.create();

        binding.facebookLoginButton.setReadPermissions("email",
                "public_profile",
                "user_friends");

        // Register the login callback
        binding.facebookLoginButton.registerCallback(callbackManager,
                new FacebookCallback<SettingsHolder>() {
                    @Override
                    public void onSuccess(SettingsHolder loginResult) {

                        final GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getConfig(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(final JSONObject object, final GraphResponse response) {
                                        handleFacebookProfile(object);
                                    }
                                }
                        );

                        Bundle parameters = new Bundle();
                        // Email is requested here but may be absent from the reply if it was not
                        // granted. handleFacebookProfile substitutes an empty string in that case.
                        parameters.putString("fields", "id, name, link, email, picture.type(large)");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled Facebook login is only logged, and the dialog stays open for
                        // another try.
                        MessageUtils.log("Tag-" + getClass().getSimpleName(),
                                "Faceook SignIn Cancelled");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        // Errors are only printed. The user gets no message and stays on the
                        // dialog.
                        exception.printStackTrace();
                    }
                }
        );
    }

    public void readIntentExtras() {
        if (getIntent().hasExtra("product_id")) {
            String productIdExtra = getIntent().getStringExtra("product_id");
        }

        if (getIntent().hasExtra("qty")) {
            String qtyExtra = getIntent().getStringExtra("qty");
        }

        if (getIntent().hasExtra("cat_id")) {
            String catIdExtra = getIntent().getStringExtra("cat_id");
        }

        if (getIntent().hasExtra("subcat_id")) {
            String subCatIdExtra = getIntent().getStringExtra("subcat_id");
        }

        if (getIntent().hasExtra("operation_status")) {
            int opStatusExtra = getIntent().getIntExtra("operation_status", 0);
        }

        if (getIntent().hasExtra("extra_params")) {
            String extraParams = getIntent().getStringExtra("extra_params");
        }
    }
    /**
     * enableAutoManage ties the client's connection to this activity's lifecycle and reports
     * failures to onConnectionFailed. These options request only email. The actual sign-in intent
     * is built separately in startGoogleSignIn.
     */
    public void setupGoogleClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addOnConnectionFailedListener(this);
        builder.enableAutoManage(this, this);
        Api<GoogleSignInOptions> api = Auth.GOOGLE_SIGN_IN_API;
        GoogleSignInOptions.Builder builder2 = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder2.requestEmail();
        builder.addApi(api, builder2.build());
        googleApiClient = builder.build();
    }

    /**
     * Builds fresh options that request an ID token for the app's web client id, plus email and
     * profile. It launches the sign-in screen with request code 101, which onActivityResult
     * matches.
     */
    public void startGoogleSignIn() {

        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestIdToken(getString(R.string.default_web_client_id));
        builder.requestEmail();
        builder.requestProfile();
        GoogleSignInOptions gso = builder.build();

        Intent signInIntent = GoogleSignIn.getClient(this, gso).getSignInIntent();
        startActivityForResult(signInIntent, 101);
    }
    /**
     * "id" and "name" are required: getString throws when either is missing, the catch block logs
     * it, and no registration happens. Only "email" is optional. For example,
     * {"id":"42","name":"A"} yields an email of "" and a social_media_id of "42".
     */
    public void handleFacebookProfile(JSONObject object) {
        try {
            String id = object.getString("id");
            String name = object.getString("name");
            String email;

            if (object.has("email")) {
                email = object.getString("email");
                MessageUtils.log("email", email);
            } else {
                email = "";
            }

            // AppState.requestParams is static and shared, so each social login replaces whatever
            // an earlier attempt stored there.
            AppState.requestParams = new JsonObject();
            AppState.requestParams.addProperty("full_name", name);
            AppState.requestParams.addProperty("email", "" + email);
            AppState.requestParams.addProperty("social_media_id", "" + id);
            AppState.requestParams.addProperty("social_media_type", "Facebook");

            String otpLog = "onClick: OTP : 2 :  " + fromScratchCard;
            AdHelper.registerSocial(this, name, email, id, "Facebook",
                    AppState.referralCode, AppState.utmSource, AppState.utmMedium,
                    AppState.utmCampaign, AppState.utmTerm, AppState.utmContent,fromScratchCard);

            // Logs out of the Facebook SDK session right after registration starts, so no Facebook
            // session is kept on the device.
            LoginManager.getInstance().logOut();

        } catch (Exception e) {

            e.printStackTrace();
            MessageUtils.log("Tag-" + getClass().getSimpleName(), "Exception" + e.getMessage());
        }
    }
    /**
     * Reads the account from a successful task, stores it in AppState.requestParams, and registers
     * it through AdHelper.registerSocial. It then signs out of Google. An unsuccessful task or an
     * ApiException is only logged.
     */
    public final void handleGoogleSignIn(Task<GoogleSignInAccount> task) {

        try {

            GoogleSignInAccount googleAccount;

            boolean successful = task.isSuccessful();

            if (successful) {

                // getResult rethrows a sign-in failure as ApiException, which lands in the catch
                // block below.
                googleAccount = task.getResult(ApiException.class);
                String gogoleId = googleAccount.getId();
                String userEmail = googleAccount.getEmail();
                String userName = googleAccount.getDisplayName();
                String userDp;

                AppState.requestParams = new JsonObject();
                AppState.requestParams.addProperty("full_name", userName);
                // Concatenating with "" turns a null email or id into the literal text "null"
                // rather than an empty value.
                AppState.requestParams.addProperty("email", "" + userEmail);
                AppState.requestParams.addProperty("social_media_id", "" + gogoleId);
                AppState.requestParams.addProperty("social_media_type", "Google");

                if (googleAccount.getPhotoUrl() != null) {
                    userDp = googleAccount.getPhotoUrl().toString();
                }

                String otpLog = "onClick: OTP : 2 :  " + fromScratchCard;
                AdHelper.registerSocial(this, userName, userEmail, gogoleId, "Google",
                        AppState.referralCode, AppState.utmSource, AppState.utmMedium,
                        AppState.utmCampaign, AppState.utmTerm, AppState.utmContent,fromScratchCard);

                MessageUtils.log("Tag-" + getClass().getSimpleName(),
                        "Google SignIn Successful");
                // Clears the signed-in Google account through the auto-managed client, so a later
                // tap starts a fresh sign-in.
                Auth.GoogleSignInApi.signOut(googleApiClient);
            } else {
                String tag = "Tag-" + getClass().getSimpleName();
                String failMessage = "Google SignIn Fail " + task.getException();
                MessageUtils.log(tag, failMessage);
            }
        } catch (ApiException e) {

            e.printStackTrace();

            String tag = "Tag-" + getClass().getSimpleName();
            String failMessage = "ApiException" + e.getMessage();
            MessageUtils.log(tag, failMessage);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook callback manager first, whatever its request code. The
        // SDK acts only on codes it owns, so Google results pass through untouched.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Code 101 is the one startGoogleSignIn uses.
        if (requestCode == 101) {
            Task<GoogleSignInAccount> googleSignInTask = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignIn(googleSignInTask);
            String in = "in=" + googleSignInTask.isSuccessful();
        } else {
            if (resultCode == RESULT_OK && requestCode == 1008) {
                data.getData();

            }
        }
    }
    @Override
    public void onBackPressed() {
        // Clears the shared social request data and the scratch-redeemed flag, so leaving the
        // dialog this way leaves neither one set.
        super.onBackPressed();
        AppState.requestParams = null;
        AppUtils.scratchRedeemed=false;
    }
    @Override
    public void onClick(View view) {

        Intent intent;
        // A view whose id matches none of these cases is ignored.
        switch (view.getId()) {

            case R.id.loginL:
                    if (binding.privacyCheckBox.isChecked()) {
                        FormValidator validator = new FormValidator().withField(this, R.id.editTextMobileNo);
                        // Both checks must pass: the FormValidator rule on editTextMobileNo and a
                        // non-empty mobile input. The number is saved to the session before the
                        // OTP request goes out.
                        if (validator.validate() && !binding.mobileInput.getText().toString().isEmpty()) {
                            userSession.setMno(binding.mobileInput.getText().toString());
                            String otpLog = "onClick: OTP : 1 : " + fromScratchCard;
                            AdHelper.sendOtp(LoginDialogActivity.this, binding.mobileInput.getText().toString(), "1", 0,fromScratchCard);
                        } else {
                            MessageUtils.showToast(LoginDialogActivity.this, "Enter Valid Mobile Number.");
                        }
                    } else {
                        Animation shake = AnimationUtils.loadAnimation(LoginDialogActivity.this, R.anim.shake);
                        binding.privacyLayout.startAnimation(shake);
                        MessageUtils.showToast(LoginDialogActivity.this, "Please agree with our privacy policy");
                    }

            break;
            // Each policy link opens PrivacyPolicyActivity with the page title and address passed
            // as the "Title" and "URL" extras.
            case R.id.txtPrivacy:
                intent = new Intent(this, PrivacyPolicyActivity.class);
                intent.putExtra("Title","Privacy Policy");
                intent.putExtra("URL","https://shop.example/privacy-policy");
                startActivity(intent);
                break;
            case R.id.txtCancellation:
                intent = new Intent(this, PrivacyPolicyActivity.class);
                intent.putExtra("Title","Refund & Cancellation Policy");
                intent.putExtra("URL","https://shop.example/refund-and-cancellation-policy");
                startActivity(intent);
                break;
            case R.id.txtTerm:
                intent = new Intent(this, PrivacyPolicyActivity.class);
                intent.putExtra("Title","Terms & Conditions");
                intent.putExtra("URL","https://shop.example/terms-and-conditions");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this activity as the app-wide current activity each time it comes to the
        // front.
        AppController.getInstance().currentActivity = LoginDialogActivity.this;

        // When the session already reports a logged-in user on resume, the dialog closes itself.
        if (userSession.isLoggedIn()) {
            finish();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        // A Google connection failure is only logged. The sign-in button still launches its own
        // intent.
        MessageUtils.log("Tag-" + getClass().getSimpleName(),
                "onConnectionFailed" + connectionResult);
    }
}
