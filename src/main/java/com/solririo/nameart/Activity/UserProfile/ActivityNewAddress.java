/*
 * Collects a delivery address in a form, checks the entered pincode against a remote service and
 * posts the address to a save endpoint. When binding.x reaches six characters, checkPincode sends
 * a Volley JSON POST. Its reply fills binding.y and binding.t, sets the session's cod and prepaid
 * flags, toggles binding.A, B and D, and sets pincodeValid. The save click validates the fields,
 * builds the address field and calls submitAddress only if the pincode gate passes. submitAddress
 * sends the address with Retrofit together with the lookup data kept in AppState.addressJson, and
 * closes the screen on success.
 */
package com.solririo.nameart.Activity.UserProfile;

import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.google.gson.Gson;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityNewAddressBinding;
import unnamed.AddressItem;
import unnamed.AddressResponse;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiService;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import unnamed.FormValidator;
import com.google.gson.JsonParser;
import unnamed.LoadingDialog;
import com.android.volley.VolleyLog;
import unnamed.MessageUtils;
import com.android.volley.VolleyError;
import unnamed.PaymentMode;
import com.google.gson.JsonObject;
import com.android.volley.Response;
import unnamed.RetrofitClient;
import com.android.volley.toolbox.StringRequest;
import unnamed.AdHelper;

/**
 * Handles its own clicks: setupViews registers this instance on the header back button and
 * binding.C, and onClick dispatches on the view id.
 */
public class ActivityNewAddress extends AppCompatActivity implements View.OnClickListener {
    public ActivityNewAddressBinding binding;
    public FormValidator validator;
    public AppPreferences session;
    public AddressItem address;
    /**
     * Starts as "2" but onCreate replaces it with the "status" extra; submitAddress sends it as
     * the "status" parameter, and onClick reads the extra itself to pick the pincode gate.
     */
    public String status = "2";
    public LoadingDialog progressDialog;
    /**
     * Cleared when a lookup starts and set by the pincode response. Save checks it only when the
     * "status" extra is not "2".
     */
    public boolean pincodeValid = false;

    /**
     * Resets cod, prepaid and pincodeValid before anything else, so a lookup that is still
     * pending, fails or throws leaves all three false and save blocked under the pincodeValid
     * gate. It then fires an asynchronous request whose listeners do the rest of the work on the
     * reply.
     */
    public void checkPincode() {
        session.setCod(false);
        session.setPrepaid(false);
        pincodeValid = false;

        progressDialog = new LoadingDialog();
        progressDialog.show(this, "Verify PinCode");

        try {
            JsonObject jsonParams = new JsonObject();
            JsonObject data = new JsonObject();
            // The response handler re-reads binding.x rather than reusing this value, so the reply
            // is looked up under whatever the field holds when it arrives.
            jsonParams.addProperty("pincode", binding.x.getText().toString().trim() + "");
            jsonParams.addProperty("access_token", "YOUR_ACCESS_TOKEN");
            jsonParams.addProperty("secret_key", "YOUR_SECRET_KEY");
            data.add("data", jsonParams);

            final String requestBody = data.toString();

            // Volley method 1 is POST; the anonymous subclass below supplies the JSON body and
            // content type that a plain StringRequest lacks.
            StringRequest req = new StringRequest(1, getString(R.string.pincode_check_url),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            response.toLowerCase();
                            JSONObject resJ = null;
                            ArrayList<JSONObject> arrayList;
                            try {
                                // Dismissing first means the dialog closes even when parsing below
                                // throws.
                                if (progressDialog.isShowing()) progressDialog.dismiss();
                                resJ = new JSONObject(response);
                                // Expects an object with "status" and "data"; getString returns a
                                // nested object as text, which is parsed again on the next line
                                // into an object keyed by pincode.
                                if (resJ.getString("status").equals("success")) {
                                    JSONObject oJson = new JSONObject(resJ.getString("data"));

                                    // Kept as a Gson tree for submitAddress to send as
                                    // ithink_address_json. It is stored before the per-pincode
                                    // lookup, so it stays set even if that lookup throws.
                                    AppState.addressJson = (JsonObject) new JsonParser().parse(oJson.toString());

                                    // If the reply has no entry for the pincode, getString throws
                                    // JSONException; the outer catch only prints it, so the panels
                                    // keep the hidden state the text watcher set and pincodeValid
                                    // stays false.
                                    JSONObject result1 = new JSONObject(oJson.getString(binding.x.getText().toString().trim()));

                                    // A blank value or the literal text "null" both clear the
                                    // field instead of showing that text.
                                    if (!result1.getString("state_name").trim().equals("") && !result1.getString("state_name").trim().equals("null")) {
                                        binding.y.setText(result1.getString("state_name").toString());
                                    } else {
                                        binding.y.setText("");
                                    }

                                    if (!result1.getString("city_name").trim().equals("") && !result1.getString("city_name").trim().equals("null")) {
                                        binding.t.setText(result1.getString("city_name").toString());
                                    } else {
                                        binding.t.setText("");
                                    }

                                    // Copies each key of the pincode entry into its own one-entry
                                    // object; the loop below then visits every key once and reads
                                    // its value back from result1.
                                    arrayList = new ArrayList<>();

                                    try {
                                        Iterator<String> keys = result1.keys();//gives all the keys of jsonobject
                                        while (keys.hasNext()) {
                                            JSONObject temp = new JSONObject();
                                            String key = keys.next();
                                            Object value = null;
                                            try {
                                                value = result1.get(key);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            temp.put(key, value);
                                            arrayList.add(temp);
                                        }

                                        for (int i = 0; i < arrayList.size(); ++i) {
                                            JSONObject jsonObject = arrayList.get(i);
                                            Iterator<String> iter = jsonObject.keys();
                                            while (iter.hasNext()) {
                                                String key = iter.next();
                                                String jsonn = result1.get(key).toString();
                                                // A substring test on the value's text. For example,
                                                // {"state_name":"S","city_name":"C","pm":{"cod":"Y","prepaid":"N"}}
                                                // parses only the "pm" value, and that sets cod true
                                                // and prepaid stays false.
                                                if (jsonn.contains("cod")) {
                                                    Gson gson = new Gson();
                                                    PaymentMode payment_mode = gson.fromJson(jsonn, PaymentMode.class);
                                                    // Flags are only ever set to true here; the reset at
                                                    // the top of checkPincode is what clears them
                                                    // between lookups.
                                                    if (payment_mode.getCod().equals("Y") && payment_mode.getPrepaid().equals("Y")) {
                                                        session.setCod(true);
                                                        session.setPrepaid(true);
                                                    } else if (payment_mode.getCod().equals("Y")) {
                                                        session.setCod(true);
                                                    } else if (payment_mode.getPrepaid().equals("Y")) {
                                                        session.setPrepaid(true);
                                                    }
                                                }

                                                // Runs after every key, not once at the end, so the
                                                // outcome is the one computed on the last key
                                                // visited. Both cod and prepaid must be true and
                                                // city and state non-empty; cod "Y" with prepaid "N"
                                                // shows B and D and leaves pincodeValid false.
                                                if (session.isCod() && session.isPrepaid()
                                                        && !binding.t.getText().toString().equals("") && !binding.y.getText().toString().equals("")) {
                                                    binding.A.setVisibility(View.VISIBLE);
                                                    binding.B.setVisibility(View.GONE);
                                                    binding.D.setVisibility(View.GONE);
                                                    pincodeValid = true;
                                                } else {
                                                    binding.D.setVisibility(View.VISIBLE);
                                                    binding.B.setVisibility(View.VISIBLE);
                                                    binding.A.setVisibility(View.GONE);
                                                    pincodeValid = false;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Any failure while walking the keys, such as a Gson parse
                                        // error or a missing payment field, ends here and marks
                                        // the pincode invalid.
                                        String errorMessage = "Could not parse malformed JSON: " + e.getMessage();
                                        MessageUtils.log("TAG", errorMessage);
                                        binding.D.setVisibility(View.VISIBLE);
                                        binding.B.setVisibility(View.VISIBLE);
                                        binding.A.setVisibility(View.GONE);
                                        pincodeValid = false;
                                    }

                                } else {
                                    // A non-success status shows the failure panels; pincodeValid
                                    // keeps the false set at the start.
                                    binding.D.setVisibility(View.VISIBLE);
                                    binding.B.setVisibility(View.VISIBLE);
                                    binding.A.setVisibility(View.GONE);
                                    MessageUtils.log("TAG", "Fail");
                                    MessageUtils.showToast(ActivityNewAddress.this, "Fail");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or HTTP error shows the same failure panels and toast;
                    // pincodeValid stays false from the reset.
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    error.toString();
                    binding.D.setVisibility(View.VISIBLE);
                    binding.B.setVisibility(View.VISIBLE);
                    binding.A.setVisibility(View.GONE);
                    MessageUtils.showToast(ActivityNewAddress.this, "Fail");
                }
            }) {
                @Override
                public byte[] getBody() {
                    try {
                        // The body is the JSON built above, encoded as UTF-8 to match the charset
                        // declared in getBodyContentType.
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s",
                                requestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };

            // Volley delivers both listeners on the main thread, which is why they can touch the
            // views directly.
            AppController.getInstance().addToRequestQueue(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every value from the address field, so it must run only after onClick has built that
     * field from the form.
     */
    public void submitAddress() {
        try {
            progressDialog = new LoadingDialog();
            progressDialog.show(this, "");

            // The base URL and the first saveAddress argument both come from AppUtils config under
            // the same key.
            ApiService apiService = RetrofitClient.getClient(AppUtils.getConfigUrl(this, "address-shoppingprnt")).create(ApiService.class);
            String firstName = address.getFirstName();
            String mob_num = address.getMobileNumber();
            String house_no = address.getHouseNo();
            String add_1 = address.getAddress1();
            String pincode = address.getPincode();
            String city = address.getCity();
            String state = address.getState();
            String statusDefault = "" + address.getStatus();

            JsonObject params = new JsonObject();
            // An empty string when there is no "id" extra; the same extra makes setupViews prefill
            // the form from AppState.selectedAddress.
            params.addProperty("id", getIntent().hasExtra("id") ? getIntent().getStringExtra("id") : "");
            params.addProperty("users_id", session.getUsersId());
            // Text values are HTML-escaped before sending, for example "A & B" goes as "A &amp;
            // B".
            params.addProperty("first_name", "" + TextUtils.htmlEncode(firstName));
            params.addProperty("last_name", "");
            params.addProperty("mobile_number", "" + TextUtils.htmlEncode(mob_num));
            params.addProperty("email", "");
            params.addProperty("house_no", "" + TextUtils.htmlEncode(house_no));
            params.addProperty("address_1", "" + TextUtils.htmlEncode(add_1));
            params.addProperty("address_2", "");
            params.addProperty("pincode", "" + TextUtils.htmlEncode(pincode));
            params.addProperty("area", "");
            params.addProperty("city", "" + TextUtils.htmlEncode(city));
            params.addProperty("state", "" + TextUtils.htmlEncode(state));
            params.addProperty("status_default", "" + TextUtils.htmlEncode(statusDefault));
            params.addProperty("status", status + "");
            params.addProperty("app_id", "com.solririo.nameart");
            params.addProperty("device_token", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            params.addProperty("app_type", "2");

            // Sends the lookup data as a JSON object after a lookup stored it since onCreate,
            // otherwise an empty string.
            if (AppState.addressJson != null) {
                params.add("ithink_address_json", AppState.addressJson);
            } else {
                params.addProperty("ithink_address_json", "");
            }

            apiService.saveAddress(AppUtils.getConfigValue(this, "address-shoppingprnt"), params).enqueue(new Callback<AddressResponse>() {
                @Override
                public void onResponse(Call<AddressResponse> call, retrofit2.Response<AddressResponse> response) {
                    try {
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                        AddressResponse resp = response.body();
                        // response.body() is null for a non-2xx reply, so resp.getSuccess()
                        // throws; the catch below then closes the dialog with no message shown.
                        if (resp.getSuccess()) {
                            // Cleared on success so later saves do not reuse this pincode's lookup
                            // data.
                            AppState.addressJson = null;
                            finish();
                        } else MessageUtils.showError(ActivityNewAddress.this, resp.getMessage());
                    } catch (Exception e) {
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<AddressResponse> call, Throwable t) {
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs binding and session set, so onCreate calls it only after creating them.
     */
    public final void setupViews() {
        binding.z.tvTitle.setText("New Address");
        binding.z.imBack.setOnClickListener(this);
        binding.C.setOnClickListener(this);

        // Edit mode: fills the form from AppState.selectedAddress. Setting binding.x fires its
        // watcher, so a six-character pincode starts a fresh lookup, whose reply later overwrites
        // the city and state set here.
        if (getIntent().hasExtra("id")) {
            int pos = getIntent().getIntExtra("pos", -1);
            binding.u.setText(AppState.selectedAddress.getFirstName());
            binding.w.setText(AppState.selectedAddress.getMobileNumber());
            binding.v.setText(AppState.selectedAddress.getHouseNo());
            binding.s.setText(AppState.selectedAddress.getAddress1());
            binding.x.setText(AppState.selectedAddress.getPincode());
            binding.t.setText(AppState.selectedAddress.getCity());
            binding.y.setText(AppState.selectedAddress.getState());
            binding.z.tvTitle.setText("Update Address");
            // A null status leaves binding.r as the layout sets it; "1" checks it and any other
            // value unchecks it.
            if (AppState.selectedAddress.getStatus() != null) {
                if (AppState.selectedAddress.getStatus().equals("1")) {
                    binding.r.setChecked(true);
                } else {
                    binding.r.setChecked(false);
                }
            }
        }

        binding.x.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit hides A, B and D so an earlier lookup's result is not left on screen;
                // a lookup runs only when the text is exactly six characters.
                binding.A.setVisibility(View.GONE);
                binding.B.setVisibility(View.GONE);
                binding.D.setVisibility(View.GONE);
                try {
                    if (binding.x.getText().length() == 6) {
                        checkPincode();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.t.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the error the validator put on the field once it has text again.
                if (binding.t.getText().length() > 0)
                    binding.t.setError(null);
            }
        });

        binding.y.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.y.getText().length() > 0)
                    binding.y.setError(null);
            }
        });
    }

    /**
     * Text that is blank after trimming sets msg as the field's error and returns false, so the
     * caller's chain of checks stops at that field.
     */
    public final boolean validateField(EditText et, String msg) {
        if (et.getText().toString().trim().isEmpty()) {
            et.setError(msg);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                onBackPressed();
                break;

            case R.id.tv_Save:
                // The validator checks four fields by id first; the nested checks after it stop at
                // the first failing field, so only that field shows an error.
                if (validator.validateFields(ActivityNewAddress.this, R.id.et_Mobile, R.id.et_PinCode, R.id.et_City, R.id.et_State)) {
                    if (validateField(binding.u, "Enter Name")) {
                        if (validateField(binding.v, "Enter House Number")) {
                            if (binding.x.getText().length() == 6) {
                                if (validateField(binding.s, "Address1 is Req")) {
                                    // Hides the invalid-pincode panel once the form has passed
                                    // every check.
                                    if (binding.D.getVisibility() == View.VISIBLE)
                                        binding.D.setVisibility(View.GONE);

                                    address = new AddressItem();
                                    address.setFirstName("" + binding.u.getText().toString().trim());
                                    address.setMobileNumber("" + binding.w.getText().toString().trim());
                                    address.setHouseNo("" + binding.v.getText().toString().trim());
                                    address.setAddress1("" + binding.s.getText().toString().trim());
                                    address.setPincode("" + binding.x.getText().toString().trim());
                                    address.setCity("" + binding.t.getText().toString().trim());
                                    address.setState("" + binding.y.getText().toString().trim());
                                    if (binding.r.isChecked()) {
                                        address.setStatus("1");
                                    } else {
                                        address.setStatus("0");
                                    }

                                    // Two gates: with the "status" extra "2", save needs binding.B
                                    // hidden, which the watcher does on each edit and a failed
                                    // lookup undoes; with any other value it needs pincodeValid,
                                    // which only a fully successful lookup sets.
                                    if ("2".equals(getIntent().getStringExtra("status"))) {
                                        if (binding.B.getVisibility()==View.GONE) {
                                            submitAddress();
                                        } else {
                                            MessageUtils.showToast(ActivityNewAddress.this, "Please add Valid Pincode.");
                                        }
                                    } else {
                                        if (pincodeValid) {
                                            submitAddress();
                                        } else if (!pincodeValid) {
                                            MessageUtils.showToast(ActivityNewAddress.this, "Please add Valid Pincode.");

                                        }
                                    }
                                } else {
                                    MessageUtils.showError(ActivityNewAddress.this, "Address is Req");
                                }
                            } else {
                                // A pincode that is not exactly six characters shows binding.D
                                // instead of saving.
                                binding.D.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens the keyboard on entry and resizes the layout around it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding = (ActivityNewAddressBinding) DataBindingUtil.setContentView(this, R.layout.activity_new_address);
        validator = new FormValidator();
        session = new AppPreferences(getApplicationContext());
        // Replaces the "2" default with the caller's "status" extra.
        status = getIntent().getStringExtra("status");
        // AppState.addressJson is shared through the class, so lookup data left by an earlier
        // visit is cleared before this form can send it.
        AppState.addressJson = null;
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this screen as the app's current activity and loads an ad on every resume.
        AppController.getInstance().currentActivity = this;
        AdHelper.loadAd();
    }
}
