/*
 * Lists the user's saved delivery addresses from the server and lets one be marked as selected.
 * onResume reloads the list each time the screen is shown. loadAddresses refills the addresses
 * list that the adapter shares. Choosing an address, either through onAddressSelected or
 * automatically when no full address is stored, sets each item's status ("1" for the chosen one,
 * "0" for the rest) and calls setSelectedAddress. That method posts the choice and stores the
 * server's answer in the session. Deliver closes the screen only when the list is non-empty and
 * the session holds a non-blank full address and a true selected flag.
 */
package com.solririo.nameart.Activity.UserProfile;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import java.util.ArrayList;

import unnamed.AddressAdapter;
import unnamed.AddressBinding;
import unnamed.AddressItem;
import unnamed.AddressListResponse;
import unnamed.AdHelper;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiResponse;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import unnamed.LoadingDialog;
import unnamed.MessageUtils;
import unnamed.OnAddressClickListener;
import com.google.gson.JsonObject;
import unnamed.RetrofitClient;

public class ActivitySelectAddress extends AppCompatActivity implements View.OnClickListener, AppState.OnAddressActionListener, OnAddressClickListener {

    /**
     * All created in initViews.
     */
    public AddressAdapter adapter;
    public LoadingDialog loadingDialog;
    /**
     * The same list instance is handed to the adapter; the code only clears and refills it, so the
     * adapter and this screen always see the same items.
     */
    public ArrayList<AddressItem> addresses;
    public AppPreferences session;
    public AddressBinding binding;
    /**
     * Holds this activity for use as a message context.
     */
    public ActivitySelectAddress activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_address);
        activity = this;

        session = new AppPreferences(getApplicationContext());
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppController.getInstance().currentActivity = this;
        AdHelper.loadAd();
        // Reloading on every resume means an address added in ActivityNewAddress appears on
        // return.
        loadAddresses();
    }


    public final void initViews() {
        loadingDialog = new LoadingDialog();
        addresses = new ArrayList<>();

        binding.toolbar.tvTitle.setText("Select Address");

        binding.rvAddress.setLayoutManager(new LinearLayoutManager(this));
        // This activity acts both as the adapter's action listener (constructor) and as its click
        // listener.
        adapter = new AddressAdapter(this, addresses, this);
        binding.rvAddress.setAdapter(adapter);
        adapter.setClickListener(this);

        binding.llAdd.setOnClickListener(this);
        binding.toolbar.imBack.setOnClickListener(this);
        binding.tvDeliver.setOnClickListener(this);

    }

    public void loadAddresses() {
        // Dismissed on every branch of the callback and in the outer catch.
        loadingDialog.show(ActivitySelectAddress.this, "");
        try {
            ApiService retrofitInterface = RetrofitClient.getClient(AppUtils.getConfigUrl(ActivitySelectAddress.this,"prntshopping-address-list")).create(ApiService.class);
            JsonObject params = new JsonObject();
            params.addProperty("users_id", session.getUsersId());
            params.addProperty("device_token", "" + Settings.Secure.getString(
                    getContentResolver(),
                    Settings.Secure.ANDROID_ID));

            retrofitInterface.getAddressList(AppUtils.getConfigValue(this,"prntshopping-address-list"),params).enqueue(new Callback<AddressListResponse>() {
                @Override
                public void onResponse(Call<AddressListResponse> apiCall, Response<AddressListResponse> apiResponse3) {
                    try {
                        AddressListResponse addressListResponse = apiResponse3.body();
                        if (addressListResponse.getSuccess()) {
                            // An empty list from the server leaves the previous entries in place;
                            // only the dialog is dismissed.
                            if (addressListResponse.getData().getAddress().size() != 0) {
                                addresses.clear();
                                addresses.addAll(addressListResponse.getData().getAddress());

                                if (addresses.size() != 0) {
                                    // With no stored full address, the last entry alone is marked
                                    // selected and sent to the server as the default.
                                    if (session.getFullAddress().equals("")) {
                                        if (loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                        for (AddressItem addressItem : addresses) {
                                            addressItem.setStatus("0");
                                        }
                                        // For example, with three addresses, index 2 gets "1",
                                        // indices 0 and 1 get "0", and index 2's id is posted.
                                        addresses.get(addresses.size() - 1).setStatus("1");
                                        // Reopens the loading dialog that was dismissed just
                                        // above.
                                        setSelectedAddress(addresses.get(addresses.size() - 1).getId());
                                    } else {
                                        if (loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                        String message = "onResponse: Address" + session.getFullAddress();
                                    }
                                    // Redraws the list in both branches, after any status changes.
                                    adapter.refreshData(addresses);
                                }
                            } else {
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                        } else {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            // A server-side failure is logged only; no message is shown to the
                            // user.
                            MessageUtils.log(getClass().getSimpleName(), addressListResponse.getMessage());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        MessageUtils.log(getClass().getSimpleName(), e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<AddressListResponse> apiCall, Throwable e) {
                    e.printStackTrace();
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    MessageUtils.log(getClass().getSimpleName(), e.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            MessageUtils.log(getClass().getSimpleName(), e.getMessage());

        }
    }


    @Override
    public void onAddressSelected(int position, String id) {
        // Picking a saved address clears the manual-address and location flags in the session.
        session.setManualAddressSelected(false);
        session.setLocationSelected(false);
        if (addresses != null) {
            for (int i = 0; i < addresses.size(); i++) {
                AddressItem addressItem = addresses.get(i);
                // The session flag is written for each item, and the server reply in
                // setSelectedAddress overwrites whatever value the loop leaves.
                if (i == position) {
                    session.setSelectedAddress(true);
                    addressItem.setStatus("1");
                } else {
                    session.setSelectedAddress(false);
                    addressItem.setStatus("0");
                }
            }
            // The id reaches the server as a string.
            setSelectedAddress("" + id);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_Add:
                Intent i = new Intent(this, ActivityNewAddress.class);
                i.putExtra("status", "1");
                startActivity(i);
                break;
            case R.id.tv_Deliver:

                MessageUtils.log("TAG-1", "onClick: " + addresses.size());
                MessageUtils.log("TAG-1", "onClick: " + session.getFullAddress());
                MessageUtils.log("TAG-1", "onClick: " + session.isSelectedAddress());

                // An empty list always gives the message, whatever the session holds.
                if (addresses.size() != 0) {
                    if (session.getFullAddress() != null && !session.getFullAddress().trim().equals("") && session.isSelectedAddress()) {
                        finish();
                    } else {
                        MessageUtils.showMessage(this, "Address Must be Selected.");
                    }

                } else {
                    MessageUtils.showMessage(activity, "Address Must be Selected.");
                }
                break;
            case R.id.im_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Posts the id with status "1". The session's selected flag is set to the server's success
     * value; success redraws the list and failure shows the server message.
     */
    public void setSelectedAddress(String id) {
        loadingDialog.show(ActivitySelectAddress.this, "");

        try {

            ApiService retrofitInterface = RetrofitClient.getClient(AppUtils.getConfigUrl(ActivitySelectAddress.this,"address-status-shoppingprnt")).create(ApiService.class);

            JsonObject params = new JsonObject();

            params.addProperty("id", id);
            params.addProperty("users_id", session.getUsersId());
            params.addProperty("status", "1");
            params.addProperty("device_token", "" + Settings.Secure.getString(
                    getContentResolver(),
                    Settings.Secure.ANDROID_ID));


            retrofitInterface.updateAddressStatus(AppUtils.getConfigValue(this,"address-status-shoppingprnt"),params).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> apiCall, Response<ApiResponse> apiResponse3) {
                    try {
                        ApiResponse apiResponse = apiResponse3.body();
                        // With no body this throws, and the catch only dismisses the dialog, so
                        // the session flag is left unchanged.
                        session.setSelectedAddress(apiResponse.getSuccess());
                        MessageUtils.log("TAG-1", "onClick: " + session.isSelectedAddress());

                        if (apiResponse.getSuccess()) {
                            adapter.refreshData(addresses);
                        } else {
                            MessageUtils.showToast(ActivitySelectAddress.this, apiResponse.getMessage());
                        }
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> apiCall, Throwable throwable) {
                    throwable.printStackTrace();
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onAddressClick(View view, int position) {
        switch (view.getId()) {
            case R.id.LLDelete:
                // A delete click only redraws the current list here; no request is made in this
                // method.
                adapter.refreshData(addresses);
                break;
        }
    }
}
