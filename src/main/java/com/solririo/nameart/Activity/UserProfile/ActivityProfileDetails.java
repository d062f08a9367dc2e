/*
 * Shows and edits the signed-in user's profile (name, email, mobile, gender and date of birth),
 * prefilled from AppPreferences and sent to the server as one JSON request. setupViews fills the
 * form once in onCreate. onResume refills the mobile field each time the screen comes back, and
 * onClick routes every tap. The gender field is set from preferences in setupViews and later when
 * a gender choice animation ends, while the date label is set by showDatePicker. On Update the
 * form is checked and updateProfile posts it; a successful reply is written back to preferences
 * and the screen closes.
 */
package com.solririo.nameart.Activity.UserProfile;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;

import com.solririo.nameart.Activity.VerificationScreens.ActivityVerifyMobile;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.ActivityProfileDetailsBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AdHelper;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.FormValidator;
import androidx.databinding.DataBindingUtil;
import unnamed.LoadingDialog;
import unnamed.MessageUtils;
import unnamed.ProfileData;
import unnamed.ProfileResponse;
import com.google.gson.JsonObject;
import unnamed.RetrofitClient;

public class ActivityProfileDetails extends AppCompatActivity implements View.OnClickListener{

    /**
     * The Update check takes currentYear minus ageOffset and rejects results below 10; currentYear
     * is filled from today's date in setupViews.
     */
    public int currentYear = 0,ageOffset=0;
    /**
     * Reset to today's date every time the picker opens, so the dialog always starts on today
     * rather than on the last chosen date.
     */
    public int selectedYear, selectedMonth, selectedDay;
    /**
     * Built as year-month-day with a 1-based month and no zero padding, e.g. 7 March 2000 becomes
     * "2000-3-7", and then shown in tvDate.
     */
    public String selectedDate = "";
    /**
     * "0" pairs with the male drawable and label, "1" with the female ones; it is sent as the
     * gender request parameter.
     */
    public String gender = "0";
    public ActivityProfileDetailsBinding binding;
    public AppPreferences session;
    /**
     * Static, so its value outlives this activity instance. While true, onResume shows
     * session.getMnoUpdate() instead of the stored number; onBackPressed clears it.
     */
    public static boolean mobileChanged = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout resizes for the keyboard, and the keyboard opens when the screen is entered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_details);
        session = new AppPreferences(getApplicationContext());

        // Must run after binding and session are set, because it reads both.
        setupViews();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this screen as AppController's current activity each time it comes to the
        // foreground.
        AppController.getInstance().currentActivity = this;
        AdHelper.loadAd();

        // Runs on every resume, so a number changed in ActivityVerifyMobile appears when the user
        // comes back here.
        if(mobileChanged)
        {
            binding.etMobile.setText(session.getMnoUpdate());
        }
        else{
            binding.etMobile.setText(session.getMno());
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cleared after leaving, so the next visit starts from the stored number.
        mobileChanged=false;
    }
    public final void setupViews() {
        // The year is read through a formatter in the default locale and parsed as an int.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
        String year = sdf.format(new Date());
        currentYear = Integer.parseInt(year);

        binding.toolbar.tvTitle.setText("Profile Details");
        binding.toolbar.imBack.setOnClickListener(this);
        binding.btnUpdate.setOnClickListener(this);
        binding.ivUpdateNo.setOnClickListener(this);

        binding.tvDate.setOnClickListener(this);
        binding.ivCalender.setOnClickListener(this);
        binding.rlProfile.setOnClickListener(this);
        binding.llMale.setOnClickListener(this);
        binding.llFemale.setOnClickListener(this);

        // A stored value of -1 shows the two gender choices instead of the summary row. A value of
        // 0 shows Male, and any other value shows Female and sets gender to "1".
        if (session.getGender() == -1) {
            binding.rlProfile.setVisibility(View.GONE);
            binding.llGenderSelect.setVisibility(View.VISIBLE);
        } else {
            binding.rlProfile.setVisibility(View.VISIBLE);
            binding.llGenderSelect.setVisibility(View.GONE);
            if (session.getGender() == 0) {
                binding.ivGender.setImageResource(R.drawable.male_gen);
                binding.tvGender.setText("Male");
            } else {
                binding.ivGender.setImageResource(R.drawable.female_gen);
                binding.tvGender.setText("Female");
                gender = "1";
            }
        }

        binding.etMobile.setText(session.getMno());
        binding.etEmail.setText(session.getUserEmail());

        // An empty string, the text "null" or "0" all count as no date, so the placeholder is
        // shown; updateProfile later sends the placeholder as an empty string.
        if(session.getDob().equals("") || session.getDob().equals("null") || session.getDob().equals("0")){
            binding.tvDate.setText("DD-MM-YYYY");
        }else{
            binding.tvDate.setText(session.getDob());
        }

        // The name can be edited only for the "Normal" login type; for every other type it is
        // shown but locked.
        if(session.getLoginType().equals("Normal")) {
            binding.etFullName.setEnabled(true);
        }else{
            binding.etFullName.setEnabled(false);
        }
        binding.etFullName.setText(session.getUsername());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                onBackPressed();
                break;
            case R.id.rlProfile:
                // Tapping the summary row brings back both choices at full opacity, with each
                // sliding in from its own side.
                binding.llFemale.setAlpha(1f);
                binding.llMale.setAlpha(1f);
                binding.llGenderSelect.setVisibility(View.VISIBLE);
                binding.rlProfile.setVisibility(View.GONE);
                Animation iExit = AnimationUtils.loadAnimation(this, R.anim.right_to_left);
                binding.llMale.startAnimation(iExit);
                Animation iEnter = AnimationUtils.loadAnimation(this, R.anim.left_to_right);
                binding.llFemale.startAnimation(iEnter);
                break;

            case R.id.ivCalender:
            case R.id.tvDate:
                showDatePicker();
                break;

            case R.id.ivUpdateNo:
                startActivity(new Intent(this, ActivityVerifyMobile.class).putExtra("Update","true"));
                break;

            // The choice takes effect only in onAnimationEnd of the female view's animation, so
            // gender and the summary row change only after the slide finishes. The male case runs
            // the same two animations and differs only in the result it applies.
            case R.id.ll_Female:

                Animation iLeftExit = AnimationUtils.loadAnimation(this, R.anim.left_to_right1);
                binding.llMale.startAnimation(iLeftExit);

                Animation iRightEnter = AnimationUtils.loadAnimation(this, R.anim.right_to_left1);
                binding.llFemale.startAnimation(iRightEnter);
                iRightEnter.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.llGenderSelect.setVisibility(View.GONE);
                        binding.rlProfile.setVisibility(View.VISIBLE);
                        binding.ivGender.setImageResource(R.drawable.female_gen);
                        binding.tvGender.setText("Female");
                        gender = "1";
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                break;

            case R.id.ll_Male:

                Animation iLeftExit1 = AnimationUtils.loadAnimation(this, R.anim.left_to_right1);
                binding.llMale.startAnimation(iLeftExit1);

                Animation iRightEnter1 = AnimationUtils.loadAnimation(this, R.anim.right_to_left1);
                binding.llFemale.startAnimation(iRightEnter1);
                iRightEnter1.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.llGenderSelect.setVisibility(View.GONE);
                        binding.rlProfile.setVisibility(View.VISIBLE);
                        binding.ivGender.setImageResource(R.drawable.male_gen);
                        binding.tvGender.setText("Male");
                        gender = "0";
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                break;

            case R.id.btnUpdate:
                // The checks run in order: email, then mobile, then age. Only the first failure is
                // shown, and updateProfile runs only when all pass.
                int age = currentYear - ageOffset;

                // An empty email is allowed; only a non-empty email is checked for format.
                if(!binding.etEmail.getText().toString().trim().isEmpty() && !AppState.isValidEmail(binding.etEmail.getText().toString().trim())) {
                    MessageUtils.showMessage(this, "Email is invalid");
                }else if(new FormValidator().withField(this, R.id.etMobile).validate() && !binding.etMobile.getText().toString().trim().isEmpty() && !AppState.isValid(binding.etMobile)) {
                    MessageUtils.showMessage(this, "Mobile number is invalid");
                } else if (age < 10) {
                    MessageUtils.showMessage(this, "Date is invalid");
                } else {
                    updateProfile();
                }
                break;
        }
    }

    public void showDatePicker() {

        // The dialog opens on today, and setMaxDate below blocks future dates.
        final Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH);
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                String date = dayOfMonth + " | " + (monthOfYear + 1) + " | " + year;
                // Calendar months are zero-based, as the picker reports them
                int age = computeAge(year, monthOfYear, dayOfMonth);
                // Only an age above 10 is accepted. For example, a birth date exactly ten years
                // before today gives 10, so a toast is shown and the label is left unchanged.
                if (age > 10) {
                    selectedDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    binding.tvDate.setText("" + selectedDate);
                } else {
                    MessageUtils.showToast(ActivityProfileDetails.this, "Please enter valid date");
                }
            }
        }, selectedYear, selectedMonth, selectedDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }


    /**
     * Whole years between the given date and today. The year difference drops by one while today's
     * month and day are still before the birth month and day. Example: year difference 20, birth
     * on 20 July, today 30 May, result 19.
     */
    public final int computeAge(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        Calendar birthDate = Calendar.getInstance();

        // The clock time is not changed and only year, month and day are compared, so the time of
        // day does not affect the result.
        birthDate.set(year, month, day);

        int years = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);

        if (today.get(Calendar.MONTH) < birthDate.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birthDate.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birthDate.get(Calendar.DAY_OF_MONTH))) {
            years = years - 1;
        }

        return new Integer(years);
    }

    /**
     * Shows a loading dialog, collects the form into a JSON body and enqueues the request; each
     * callback path dismisses the dialog.
     */
    public final void updateProfile() {
        final LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(ActivityProfileDetails.this, "");


        try {
            String email = binding.etEmail.getText().toString();
            String full_name = binding.etFullName.getText().toString();
            String mobile_number = binding.etMobile.getText().toString();
            String b_gender = gender;
            // The device's ANDROID_ID is sent as device_token.
            String device_token = Settings.Secure.getString(
                    getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // The date is read from the label, so whatever it shows is sent, except the placeholder
            // text, which is sent as empty.
            String c_dob = binding.tvDate.getText().toString();
            // Any other label text, including a stored date shown unchanged, is sent as it stands.
            if (c_dob.equals("DD-MM-YYYY")) {
                c_dob = "";
            }
            // The base URL and the endpoint value are both looked up under the same config key.
            ApiService retrofitInterface = RetrofitClient.getClient(AppUtils.getConfigUrl(ActivityProfileDetails.this,"prntshoppings-update-profile")).create(ApiService.class);

            JsonObject params = new JsonObject();
            params.addProperty("users_id", "" + session.getUsersId());
            params.addProperty("email", "" + email);
            params.addProperty("full_name", "" + full_name);
            params.addProperty("mobile_number", "" + mobile_number);
            params.addProperty("gender", "" + b_gender);
            params.addProperty("device_type", "android");
            params.addProperty("device_token", device_token);
            params.addProperty("date_of_birth", "" + c_dob);
            // Fixed version string sent with every update.
            params.addProperty("app_version", "12.7");


            retrofitInterface.updateProfile(AppUtils.getConfigValue(this,"prntshoppings-update-profile"),params).enqueue(new Callback<ProfileResponse>() {
                @Override
                public void onResponse(Call<ProfileResponse> apiCall, Response<ProfileResponse> apiResponse3) {
                    try {
                        // With no body, getSuccess throws inside the try block, so the catch
                        // dismisses the dialog and no message is shown.
                        ProfileResponse profileResponse = apiResponse3.body();


                        // On success the server's copy of each field replaces the local
                        // preferences before the screen closes.
                        if (profileResponse.getSuccess()){
                            ProfileData data = profileResponse.getData();


                            session.setUsersId("" + data.getId());
                            String u_full_name = data.getFullName();
                            session.setUsername(u_full_name);
                            String u_email = data.getEmail();
                            session.setUserEmail(u_email);
                            String u_mobile = data.getMobileNumber();
                            session.setMno(u_mobile);
                            // A non-numeric gender throws here. The catch dismisses the dialog,
                            // but the id, name, email and mobile already saved stay saved.
                            int u_gender = Integer.parseInt(data.getGender());
                            session.setGender(u_gender);
                            String u_dob = "" + data.getDateOfBirth();
                            session.setDob(u_dob);
                            // finish comes before the toast, and the toast shows the server
                            // message for both success and failure.
                            finish();
                        }


                        MessageUtils.showToast(ActivityProfileDetails.this, profileResponse.getMessage());

                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    } catch (Exception e) {

                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ProfileResponse> apiCall, Throwable throwable) {
                    throwable.printStackTrace();
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
