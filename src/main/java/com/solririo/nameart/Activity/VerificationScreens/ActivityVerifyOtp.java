/*
 * Checks the one-time password typed into the OTP view against the code passed in the launching
 * intent. On a match it either completes a mobile-number change or registers the user.
 * readIntentExtras loads the number, the expected code, the countdown length and the update flag,
 * shows the number and starts the resend countdown. OTP completion and the verify button run the
 * same checks. With updateStatus 1, a match sets ActivityProfileDetails.mobileChanged, saves the
 * number to preferences and closes the screen. Otherwise AdHelper.registerUser receives the
 * number, the login type and the AppState signup fields. Resend requests a new code through
 * AdHelper.sendOtp, and change-number goes back to ActivityVerifyMobile with the same extras.
 */
package com.solririo.nameart.Activity.VerificationScreens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solririo.nameart.Activity.UserProfile.ActivityProfileDetails;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import java.util.concurrent.TimeUnit;

import unnamed.ActivityVerifyOtpBinding;
import unnamed.AdHelper;
import unnamed.AppPreferences;
import unnamed.AppState;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.MessageUtils;
import in.aabhasjindal.otptextview.OTPListener;
import androidx.databinding.DataBindingUtil;

public class ActivityVerifyOtp extends AppCompatActivity {

    public ActivityVerifyOtpBinding binding;
    public AppPreferences session;
    /**
     * otp is the expected code from the "otp" extra. Entered text must equal it exactly, as a
     * string.
     */
    public String mobileNumber, otp;
    public int timeSeconds;
    public Context context;
    /**
     * A value of 1 selects the number-change path. Any other value, including the default 0, leads
     * to registration.
     */
    public int updateStatus = 0;
    public boolean scratchCode = false;
    private CountDownTimer countDownTimer;

    /**
     * Returns the context field, which onCreate sets to the activity itself.
     */
    public static Context getContext(ActivityVerifyOtp activity) {
        return activity.context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp_verify);

        context = this;

        session = new AppPreferences(getApplicationContext());
        // Must run after setContentView because it writes into the binding and starts the
        // countdown.
        readIntentExtras();


        if (getIntent().hasExtra("ScratchCode")) {
            scratchCode = getIntent().getBooleanExtra("ScratchCode", false);
        } else scratchCode = false;

        binding.otpView.requestFocus();
        // Fires once every box of the OTP view is filled. It hides the keyboard and drops focus
        // before checking, so the user sees the result without the keyboard.
        binding.otpView.setOtpListener(new OTPListener() {
            @Override
            public void onInteractionListener() {

            }

            @Override
            public void onOTPComplete(String otpvl) {

                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.otpView.getWindowToken(), 0);
                binding.otpView.clearFocus();


                // The network is checked first, then emptiness, then the match. Empty input with
                // no network shows "Please Enter OTP" rather than the connection message, because
                // the else branch tests the length first.
                if (AdHelper.isNetworkAvailable(ActivityVerifyOtp.getContext(ActivityVerifyOtp.this)) && otpvl.length()!=0){
                    if (otp.equals(otpvl)) {
                        if (updateStatus == 1) {
                            ActivityProfileDetails.mobileChanged = true;
                            session.setMnoUpdate(mobileNumber);
                            finish();
                        } else AdHelper.registerUser(ActivityVerifyOtp.this, mobileNumber, "", "", "", String.valueOf(session.getLoginType()), "", "", AppState.signupSource, AppState.signupMedium, AppState.signupTerm, AppState.signupContent, AppState.signupCampaign, AppState.signupReferrer, scratchCode);
                    } else {
                        MessageUtils.showToast(context, "Please Enter Valid OTP");
                    }
                }else{
                    if(otpvl.length()==0){
                        MessageUtils.showToast(context, "Please Enter OTP");
                    }else
                    AdHelper.showMessage(ActivityVerifyOtp.this, 0, getResources().getString(R.string.message_internet_connection));
                }

            }
        });

        binding.verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.otpView.getWindowToken(), 0);
                // Same decision chain as onOTPComplete, but it reads the view's current text, so
                // it can run before every box is filled and then fail the equality check.
                if (AdHelper.isNetworkAvailable(ActivityVerifyOtp.getContext(ActivityVerifyOtp.this)) && binding.otpView.getOTP().toString().length()!=0) {

                    if (otp.equals(binding.otpView.getOTP())) {
                        if (updateStatus == 1) {
                            ActivityProfileDetails.mobileChanged = true;
                            session.setMnoUpdate(mobileNumber);
                            finish();
                        } else AdHelper.registerUser(ActivityVerifyOtp.this, mobileNumber, "", "", "", String.valueOf(session.getLoginType()), "", "", AppState.signupSource, AppState.signupMedium, AppState.signupTerm, AppState.signupContent, AppState.signupCampaign, AppState.signupReferrer, scratchCode);
                    } else {
                        MessageUtils.showToast(context, "Please Enter Valid OTP");
                    }
                } else {
                    if (binding.otpView.getOTP().toString().length()==0) {
                        MessageUtils.showToast(context, "Please Enter OTP");
                    } else
                        AdHelper.showMessage(ActivityVerifyOtp.this, 0, getResources().getString(R.string.message_internet_connection));
                }
            }
        });


        binding.resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.loadingView.setVisibility(View.VISIBLE);
                // Shows the loading view and asks for a new code for the same number with the same
                // update and ScratchCode flags.
                AdHelper.sendOtp(ActivityVerifyOtp.this, mobileNumber, "0", updateStatus, scratchCode);
            }
        });

        // Wiring back through onBackPressed keeps one exit path for both the button and the system
        // back key.
        binding.backButton.setOnClickListener(this::onBackClicked);

        binding.changeNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Copies every extra of this intent, so ScratchCode and Update carry over to the
                // mobile screen. This screen is finished first, so pressing back there does not
                // return here.
                startActivity(new Intent(ActivityVerifyOtp.this,ActivityVerifyMobile.class).putExtras(getIntent()));
            }
        });

    }

    public void startCountdown() {
        // Cancels any earlier timer so that two timers never write to the same text.
        if (countDownTimer != null) countDownTimer.cancel();
        // Converts seconds to milliseconds with int arithmetic and ticks once per second. For
        // example, 120 seconds gives 120000 ms.
        countDownTimer = new CountDownTimer(timeSeconds * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                binding.resendContainer.setVisibility(View.INVISIBLE);
                // The resend row stays hidden while ticking. For example, 95000 ms left gives 1
                // minute and 95 − 60 = 35 seconds, shown as "01:35".
                binding.timerText.setText("" + String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                binding.timerText.setText("");
                binding.resendContainer.setVisibility(View.VISIBLE);
            }

        }.start();
    }

    public void readIntentExtras() {
        if (getIntent().hasExtra("mobile_number")) {
            mobileNumber = getIntent().getStringExtra("mobile_number");
        }
        if (getIntent().hasExtra("time")) {
            // The field stays 0 when there is no "time" extra. The fallback 2 applies only when
            // the key exists but does not hold an int.
            timeSeconds = getIntent().getIntExtra("time", 2);
        }
        if (getIntent().hasExtra("otp")) {
            otp = getIntent().getStringExtra("otp");
        }
        if (getIntent().hasExtra("update_status")) {
            updateStatus = getIntent().getIntExtra("update_status", 0);
        }

        // The number is always shown with a fixed "+91 " prefix.
        binding.mobileNumberText.setText("+91 "+mobileNumber);
        startCountdown();
    }

    private void onBackClicked(View view) {

        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppController.getInstance().currentActivity=this;
        AdHelper.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its callbacks do not write to the binding after the screen is
        // destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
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

}
