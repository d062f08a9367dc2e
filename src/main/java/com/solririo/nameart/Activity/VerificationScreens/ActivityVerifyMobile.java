/*
 * Collects a mobile number and asks the server for a one-time password for it. onCreate inflates
 * the layout, reads the optional "ScratchCode" boolean extra and routes clicks to this activity.
 * onClick validates the number field, checks the network, and hands the number to
 * AdHelper.sendOtp. The update flag it passes depends only on whether the launching intent has an
 * "Update" extra. The keyboard is hidden on pause, and on resume the screen registers itself as
 * the app's current activity and triggers an ad load.
 */
package com.solririo.nameart.Activity.VerificationScreens;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import unnamed.ActivityVerifyMobileBinding;
import unnamed.AdHelper;
import unnamed.AppPreferences;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.FormValidator;
import unnamed.MessageUtils;
import androidx.databinding.DataBindingUtil;

public class ActivityVerifyMobile extends AppCompatActivity implements View.OnClickListener {

    public ActivityVerifyMobileBinding binding;
    public FormValidator validator;

    /**
     * Forwarded unchanged to AdHelper.sendOtp. It stays false unless the launching intent carries
     * a "ScratchCode" extra.
     */
    public boolean scratchCode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_mobile);
        new AppPreferences(getApplicationContext());
        validator = new FormValidator();
        if (getIntent().hasExtra("ScratchCode")) {
            scratchCode = getIntent().getBooleanExtra("ScratchCode", false);
        } else scratchCode = false;
        setupListeners();
    }


    /**
     * update_status is 1 when the screen was opened with an "Update" extra and 0 otherwise. This
     * screen passes the literal "1", while the resend button on the OTP screen passes "0".
     */
    public void sendOtp(int update_status) {
        AdHelper.sendOtp(this, binding.mobileInput.getText().toString(), "1", update_status, scratchCode);
    }

    public final void setupListeners() {
        binding.submitButton.setOnClickListener(this);
        binding.messageText.setOnClickListener(this);
        binding.mobileInput.setOnClickListener(this);
        binding.skipButton.setOnClickListener(this);

        binding.messageText.setText(Html.fromHtml("We will you send you <b><font color='#162c41'>One Time Password</font></b> on your phone number."));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the skip and submit ids are handled. Clicks on the other views this activity
        // listens to fall through and do nothing.
        switch (id) {
            case R.id.txtSkip: {
                onBackPressed();
                break;
            }
            case R.id.tv_submit: {
                // Checks run in order: the validator on the field, then non-empty text, then
                // connectivity. Each failure shows its own message and stops. For example, blank
                // text that passes the validator shows "Enter Mobile Number".
                if (validator.withField(this, R.id.etMobile).validate()) {
                    if (!binding.mobileInput.getText().toString().equals("")) {
                        if (AdHelper.isNetworkAvailable(this)) {
                            // Only the presence of the "Update" extra matters here; its value is
                            // never read.
                            if (getIntent().hasExtra("Update"))
                                sendOtp(1);
                            else
                                sendOtp(0);
                        }
                        else AdHelper.showMessage(this, 0, getResources().getString(R.string.message_internet_connection));
                    } else {
                        MessageUtils.showToast(this, "Enter Mobile Number");
                    }
                } else {
                    MessageUtils.showToast(this, "Enter Valid Mobile Number.");
                }
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard(this);
    }

    /**
     * Falls back to a new View when nothing has focus, so getWindowToken always has a receiver.
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView == null) {
            currentFocusedView = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(
                currentFocusedView.getWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Publishes this screen as the app-wide current activity before the ad load runs.
        AppController.getInstance().currentActivity = this;
        AdHelper.loadAd();
    }
}
