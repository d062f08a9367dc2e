/*
 * Shows the user's wallet balance and transaction list, fetched through a Retrofit request.
 * setupView creates the preferences, wires the back button and calls loadWalletHistory.
 * loadWalletHistory shows a LoadingDialog, builds the endpoint from AppUtils config entries, and
 * posts users_id and the device's ANDROID_ID as JSON. On success only the first wallet-history
 * entry is used: its amount fills the balance text, and its detail list, reversed, backs a
 * WalletAdapter. The failure paths handled here show the empty view and dismiss the dialog.
 */
package com.solririo.nameart.Activity.Wallet;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solririo.nameart.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.ActivityWalletMainBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.MessageUtils;
import unnamed.LoadingDialog;
import com.google.gson.JsonObject;
import unnamed.RetrofitClient;
import unnamed.WalletAdapter;
import unnamed.WalletDetail;
import unnamed.WalletResponse;
import androidx.databinding.DataBindingUtil;

public class ActivityWalletMain extends AppCompatActivity {

    public ActivityWalletMainBinding binding;
    public AppPreferences session;

    public ArrayList<WalletDetail> walletItems;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature and fullscreen flags are set before the binding inflates the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_main);
        setupView();

    }


    public final void setupView() {
        session = new AppPreferences(getApplicationContext());

        binding.backButton.setOnClickListener(this::onBackClicked);

        loadWalletHistory();

    }

    public final void loadWalletHistory() {

        // A new list is created on each load. The adapter later receives this same instance.
        walletItems = new ArrayList<>();

        LoadingDialog progressDialog = new LoadingDialog();
        progressDialog.show(this, "");

        try {

            // The same config key supplies both the base URL and the value passed to
            // fetchWalletHistory.
            String url = AppUtils.getConfigUrl(ActivityWalletMain.this, "wallet-history-prntshopping-test");
            ApiService apiService = RetrofitClient.getClient(url).create(ApiService.class);

            String strUserId = session.getUsersId();
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("users_id", strUserId);
            // Concatenating with "" turns the ANDROID_ID lookup into a string before it is added
            // to the JSON.
            requestParams.addProperty("device_token", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            Call<WalletResponse> call = apiService.fetchWalletHistory(AppUtils.getConfigValue(ActivityWalletMain.this, "wallet-history-prntshopping-test"), requestParams);
            call.enqueue(new Callback<WalletResponse>() {
                @Override
                public void onResponse(Call<WalletResponse> g, Response<WalletResponse> w) {
                    try {
                        // For a non-2xx response Retrofit's body() returns null. The getSuccess
                        // call then throws, and the catch below reports the HTTP status.
                        WalletResponse walletResponse = w.body();
                        if (walletResponse.getSuccess()) {

                            // Example: one history entry with details A, B, C shows that entry's
                            // amount and lists C, B, A.
                            if (walletResponse.getData().getWalletHistory().size() != 0) {
                                binding.walletAmountText.setText(walletResponse.getData().getWalletHistory().get(0).getWalletAmount() + "");

                                if (walletResponse.getData().getWalletHistory().get(0).getWalletDetail().size() != 0) {
                                    getWalletItems(ActivityWalletMain.this).clear();
                                    getWalletItems(ActivityWalletMain.this).addAll(walletResponse.getData().getWalletHistory().get(0).getWalletDetail());
                                    // Reverses the list in place, inverting the order the server
                                    // sent.
                                    Collections.reverse(getWalletItems(ActivityWalletMain.this));
                                    binding.emptyView.setVisibility(View.GONE);
                                    binding.walletRecycler.setVisibility(View.VISIBLE);
                                } else {
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                    binding.walletRecycler.setVisibility(View.GONE);
                                }


                                // The layout manager and adapter are set whether or not details
                                // exist, so an empty-detail response leaves an empty adapter on a
                                // hidden recycler.
                                binding.walletRecycler.setLayoutManager(new LinearLayoutManager(ActivityWalletMain.this, LinearLayoutManager.VERTICAL, false));
                                binding.walletRecycler.setAdapter(new WalletAdapter(ActivityWalletMain.this, getWalletItems(ActivityWalletMain.this)));


                            } else {
                                binding.walletRecycler.setVisibility(View.GONE);
                                binding.emptyView.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // The server reported failure. Its message is shown in a toast
                            // prefixed with "Address " and logged under a tag built from this
                            // class name.
                            binding.walletRecycler.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);

                            MessageUtils.showToast(ActivityWalletMain.this, "Address " + walletResponse.getMessage());
                            MessageUtils.log("Tag-" + getClass().getSimpleName(), "!success" + walletResponse.getMessage());
                        }

                        // Dismissed only after all the view updates in the try block, so the
                        // dialog covers the whole update.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        binding.walletRecycler.setVisibility(View.GONE);
                        binding.emptyView.setVisibility(View.VISIBLE);
                        MessageUtils.showToast(ActivityWalletMain.this, "Error " + w.code() + " " + w.message());
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<WalletResponse> g, Throwable e) {
                    binding.walletRecycler.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            binding.walletRecycler.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            e.printStackTrace();
        }

    }

    /**
     * Returns the activity's list as a raw ArrayList. The response callback clears, fills and
     * reverses the list through this accessor.
     */
    public static ArrayList getWalletItems(ActivityWalletMain main) {
        return main.walletItems;
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }
}
