/*
 * Fetches the orders of the user stored in AppPreferences from a configured endpoint and lists
 * them in a single column. onCreate calls initViews, which creates the orders list before
 * setupRecyclerView hands it to OrderRowAdapter and starts fetchOrderList. The fetch callback
 * writes through that adapter, so this order of calls is required. Each reply is copied into the
 * local list and into AppState.orderList, which MyOrderTrackingActivity reads by position.
 * Success, a response exception and a network failure all end by dismissing the loading dialog and
 * choosing the content or empty layout.
 */
package com.solririo.nameart.Activity.Orderd;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import java.util.ArrayList;

import unnamed.ActivityOrderlistBinding;
import unnamed.AdHelper;
import unnamed.AnalyticsEvents;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.LoadingDialog;
import unnamed.MessageUtils;
import unnamed.OnAddressClickListener;
import unnamed.OrderRowAdapter;
import unnamed.OrderListResponse;
import unnamed.OrderSummary;
import com.google.gson.JsonObject;
import unnamed.RetrofitClient;
import androidx.databinding.DataBindingUtil;

public class OrderListActivity extends AppCompatActivity implements OnAddressClickListener {

    public ActivityOrderlistBinding binding;

    public OrderRowAdapter adapter;
    /**
     * Backing list for the adapter, changed in place so that adapter.notifyDataSetChanged sees the
     * new rows.
     */
    public ArrayList<OrderSummary> orders;
    public AppPreferences session;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityOrderlistBinding) DataBindingUtil.setContentView(this, R.layout.activity_orderlist);
        AnalyticsEvents.logScreenView(this, OrderListActivity.class.getSimpleName());
        session = new AppPreferences(getApplicationContext());

        initViews();
    }

    public void initViews() {
        orders = new ArrayList<>();
        binding.toolbar.imBack.setOnClickListener(this::onBackButtonClicked);
        setupRecyclerView();
    }

    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    /**
     * Posts users_id and the device's ANDROID_ID, then handles the reply asynchronously through
     * Retrofit's enqueue. On Android, enqueue delivers its callbacks on the main thread, so views
     * are updated there directly.
     */
    public void fetchOrderList() {
        final LoadingDialog dialog = new LoadingDialog();
        dialog.show(this, "");

        try {
            ApiService apiService = RetrofitClient.getClient(AppUtils.getConfigUrl(this, "order-list-shoppingprnt"))
                    .create(ApiService.class);

            String userId = session.getUsersId();

            JsonObject params = new JsonObject();
            params.addProperty("users_id", userId);
            // The empty-string prefix sends a null ANDROID_ID as the text "null" rather than as a
            // JSON null.
            params.addProperty("device_token", "" + Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));

            // The same config key supplies both the base URL above and the first argument of
            // getOrderList.
            Call<OrderListResponse> orderListCall = apiService.getOrderList(
                    AppUtils.getConfigValue(this, "order-list-shoppingprnt"),
                    params
            );

            orderListCall.enqueue(new Callback<OrderListResponse>() {
                @Override
                public void onResponse(Call<OrderListResponse> call,
                                       Response<OrderListResponse> response) {
                    try {
                        // A null body makes getSuccess throw. The catch below still updates the
                        // layouts and dismisses the dialog.
                        OrderListResponse orderList = response.body();

                        if (orderList.getSuccess()) {
                            // Remove The Earlier Data
                            if (orderList.getData().getOrdersList().size() != 0) {
                                // Both lists are cleared only when the new list has entries, so an
                                // empty successful reply keeps whatever they already held.
                                AppState.orderList.clear();
                                orders.clear();
                            }
                            String message = "orderlist==" + orders.size();
                            // Add New data
                            AppState.orderList.addAll(orderList.getData().getOrdersList());
                            orders.addAll(orderList.getData().getOrdersList());
                            adapter.notifyDataSetChanged();

                            // A null status leaves the message layout as it was. Otherwise the
                            // HTML message is rendered in the WebView with the app's asset folder
                            // as base URL, or the layout is hidden when the status is false or the
                            // message is empty.
                            if (orderList.getData().getMessageDetails().status != null) {
                                // Message Data
                                if (orderList.getData().getMessageDetails().status &&
                                        orderList.getData().getMessageDetails().message.length() > 0) {
                                    binding.layoutMessage.setVisibility(View.VISIBLE);
                                    binding.webMessage.loadDataWithBaseURL("file:///android_asset/", orderList.getData().getMessageDetails().message, "text/html", "utf-8", null);
                                } else {
                                    binding.layoutMessage.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            MessageUtils.log("Tag-" + this.getClass().getSimpleName(), "!success : " + orderList.getMessage());
                        }

                        if (orders.size() == 0) {
                            binding.layoutContent.setVisibility(View.GONE);
                            binding.layoutEmpty.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutContent.setVisibility(View.VISIBLE);
                            binding.layoutEmpty.setVisibility(View.GONE);
                        }
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        String message = "orderlist==" + orders.size() + "==" + e.getMessage();
                        if (orders.size() == 0) {
                            binding.layoutContent.setVisibility(View.GONE);
                            binding.layoutEmpty.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutContent.setVisibility(View.VISIBLE);
                            binding.layoutEmpty.setVisibility(View.GONE);
                        }
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        e.printStackTrace();
                    }
                }


                @Override
                public void onFailure(Call<OrderListResponse> call, Throwable t) {
                    String message = "orderlist==" + orders.size() + "=ttt=" + t.getMessage();
                    if (orders.size() == 0) {
                        binding.layoutContent.setVisibility(View.GONE);
                        binding.layoutEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutContent.setVisibility(View.VISIBLE);
                        binding.layoutEmpty.setVisibility(View.GONE);
                    }
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A GridLayoutManager with a span count of 1 lays the rows out in a single column. The adapter
     * is created before fetchOrderList runs because the callback notifies it.
     */
    public final void setupRecyclerView() {
        binding.rvOrders.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new OrderRowAdapter(this, orders);
        binding.rvOrders.setAdapter(adapter);
        // Registers this activity as the adapter's click listener, and onAddressClick takes no
        // action on these events.
        adapter.handleEvent(this);
        fetchOrderList();
        binding.btnBottomBack.setOnClickListener(this::onBottomBackClicked);
    }

    private void onBottomBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened with a "screen" extra, back starts DashboardActivity in a new
        // task that clears the existing one instead of popping this screen.
        if (getIntent().hasExtra("screen")) {
            System.gc();
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume, this activity is recorded as AppController's current one and an ad load
        // is requested.
        AppController.getInstance().currentActivity = this;
        AdHelper.loadAd();
    }

    @Override
    public void onAddressClick(View v, int position) {
    }
}
