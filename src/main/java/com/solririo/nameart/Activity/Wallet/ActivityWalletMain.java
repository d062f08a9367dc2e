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
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse3;
import unnamed.ApiService;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.BaseActivity2;
import unnamed.MessageUtils;
import unnamed.ProgressDialogHelper;
import unnamed.RequestParams;
import unnamed.RetrofitClient;
import unnamed.WalletAdapter;
import unnamed.WalletDetail;
import unnamed.WalletResponse;
import androidx.databinding.DataBindingUtil;

public class ActivityWalletMain extends BaseActivity2 {

    public ActivityWalletMainBinding binding;
    public AppPreferences session;

    public ArrayList<WalletDetail> walletItems;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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

        walletItems = new ArrayList<>();

        ProgressDialogHelper progressDialog = new ProgressDialogHelper();
        progressDialog.show(this, "");

        try {

            String url = AppUtils.getBaseUrl(ActivityWalletMain.this, "wallet-history-prntshopping-test");
            ApiService apiService = RetrofitClient.getClient(url).create(ApiService.class);

            String strUserId = session.getUserId();
            RequestParams requestParams = new RequestParams();
            requestParams.add("users_id", strUserId);
            requestParams.add("device_token", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            ApiCall<WalletResponse> call = apiService.fetchWalletHistory(AppUtils.getEndpoint(ActivityWalletMain.this, "wallet-history-prntshopping-test"), requestParams);
            call.enqueue(new ApiCallback<WalletResponse>() {
                @Override
                public void onResponse(ApiCall<WalletResponse> g, ApiResponse3<WalletResponse> w) {
                    try {
                        WalletResponse walletResponse = w.body();
                        if (walletResponse.getSuccess()) {

                            if (walletResponse.getData().getWalletHistory().size() != 0) {
                                binding.walletAmountText.setText(walletResponse.getData().getWalletHistory().get(0).getWalletAmount() + "");

                                if (walletResponse.getData().getWalletHistory().get(0).getWalletDetail().size() != 0) {
                                    getWalletItems(ActivityWalletMain.this).clear();
                                    getWalletItems(ActivityWalletMain.this).addAll(walletResponse.getData().getWalletHistory().get(0).getWalletDetail());
                                    Collections.reverse(getWalletItems(ActivityWalletMain.this));
                                    binding.emptyView.setVisibility(View.GONE);
                                    binding.walletRecycler.setVisibility(View.VISIBLE);
                                } else {
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                    binding.walletRecycler.setVisibility(View.GONE);
                                }


                                binding.walletRecycler.setLayoutManager(new LinearLayoutManager(ActivityWalletMain.this, LinearLayoutManager.VERTICAL, false));
                                binding.walletRecycler.setAdapter(new WalletAdapter(ActivityWalletMain.this, getWalletItems(ActivityWalletMain.this)));


                            } else {
                                binding.walletRecycler.setVisibility(View.GONE);
                                binding.emptyView.setVisibility(View.VISIBLE);
                            }

                        } else {
                            binding.walletRecycler.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);

                            MessageUtils.showToast(ActivityWalletMain.this, "Address " + walletResponse.getMessage());
                            MessageUtils.log("Tag-" + getClass().getSimpleName(), "!success" + walletResponse.getMessage());
                        }

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        binding.walletRecycler.setVisibility(View.GONE);
                        binding.emptyView.setVisibility(View.VISIBLE);
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(ApiCall<WalletResponse> g, Throwable e) {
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

    public static ArrayList getWalletItems(ActivityWalletMain main) {
        return main.walletItems;
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }
}
