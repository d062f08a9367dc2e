/*
 * Shows the user's wishlist in a RecyclerView and keeps the "(n item)" label and the empty-state
 * layout in step with it. onCreate creates the two lists and the preferences, then init attaches
 * the adapter to items and starts one asynchronous fetch. Its results are appended to both items,
 * the list on screen, and fullWishlist, the fetched set kept so a removed entry can be restored.
 * Later changes arrive through updateWishlistItem or the adapter's onCartUpdated callback, and
 * each path refreshes the label and calls updateEmptyView.
 */
package com.solririo.nameart.Activity.CartWishlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.RetrofitClient;
import retrofit2.Call;
import unnamed.WishlistAdapter;
import unnamed.ApiService;
import retrofit2.Callback;
import unnamed.CartListener;
import unnamed.AppUtils;
import unnamed.MessageUtils;
import com.google.gson.JsonObject;
import unnamed.AdHelper;
import unnamed.WishlistResponse;
import unnamed.WishlistItem;
import androidx.databinding.DataBindingUtil;
import unnamed.AppPreferences;
import androidx.appcompat.app.AppCompatActivity;
import retrofit2.Response;
import unnamed.CartResponse;
import unnamed.LoadingDialog;
import unnamed.ActivityWishlistBinding;

public class WishlistActivity extends AppCompatActivity implements Serializable, CartListener {
    /**
     * items is the list the adapter displays, while fullWishlist keeps every fetched entry so
     * updateWishlistItem can find one again after it has left items. Both are created in onCreate
     * before init runs.
     */
    public ArrayList<WishlistItem> items;
    public ArrayList<WishlistItem> fullWishlist;
    public Context context;
    public AppPreferences sessionManager;

    public ActivityWishlistBinding binding;
    public WishlistAdapter adapter;

    /**
     * Reassigned in onResume, so it holds the most recently resumed wishlist screen.
     */
    public static WishlistActivity instance;


    /**
     * Chooses between the list and the empty layout from items alone. Callers run it after each
     * change to items.
     */
    public void updateEmptyView() {
        if (items.size() != 0) {
            binding.linearLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.linearLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Wishlist API call to get wishlist data and to add data into wishlist arraylist
     *
     * @param strStatus status value sent with the request
     */
    public void fetchWishlist(String strStatus) {
        // The dialog is dismissed on every exit path: success, a server error, an exception while
        // reading the response, network failure, or failure to build the call.
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(this, "");
        try {
            // The base URL and the first argument of getWishlist are both looked up under the same
            // config key.
            ApiService apiService = RetrofitClient.getClient(AppUtils.getConfigUrl(this, "cart-wishlist-new_v8-test")).create(ApiService.class);
            String userId = sessionManager.getUsersId();
            // product_id "0" and qty "1" are fixed, and strStatus is sent as status (init passes
            // "6").
            JsonObject params = new JsonObject();
            params.addProperty("users_id", userId);
            params.addProperty("product_id", "0");
            params.addProperty("qty", "1");
            params.addProperty("status", strStatus);
            params.addProperty("extra_params", "");
            params.addProperty("gift_voucher_id", "");
            params.addProperty("coupon_code", "");
            params.addProperty("app_version", "12.7");
            params.addProperty("device_type", "android");
            params.addProperty("cat_id", "");
            params.addProperty("subcat_id", "");
            params.addProperty("app_type", "2");

            Call<WishlistResponse> call = apiService.getWishlist(AppUtils.getConfigValue(this, "cart-wishlist-new_v8-test"), params);
            call.enqueue(new Callback<WishlistResponse>() {
                @Override
                public void onResponse(Call<WishlistResponse> call, Response<WishlistResponse> response) {
                    try {
                        // Retrofit gives a null body for a non-2xx reply, so getSuccess then
                        // throws and the catch below shows response.message() instead.
                        WishlistResponse wishlistDetails = response.body();
                        if (wishlistDetails.getSuccess()) {
                            // Appends to both lists without clearing them. The only shown caller
                            // is init, which runs once from onCreate.
                            items.addAll(wishlistDetails.getData().getWishlist());
                            fullWishlist.addAll(wishlistDetails.getData().getWishlist());
                            adapter.notifyDataSetChanged();
                            // The word stays singular, so three entries read "(3 item)".
                            binding.myTextView1.setText("(" + items.size() + " item)");
                        } else {
                            MessageUtils.showError(WishlistActivity.this, wishlistDetails.getMessage());
                            MessageUtils.log("Tag-" + getClass().getSimpleName(), "!success" + wishlistDetails.getMessage());
                        }
                        updateEmptyView();
                        if (loadingDialog.isShowing())
                            loadingDialog.dismiss();
                    } catch (Exception e) {
                        updateEmptyView();
                        if (loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        MessageUtils.showError(WishlistActivity.this, response.message());
                        e.printStackTrace();
                        MessageUtils.log("Tag-" + getClass().getSimpleName(), "catch" + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<WishlistResponse> call, Throwable t) {
                    updateEmptyView();
                    if (loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    t.printStackTrace();
                    MessageUtils.log("Tag-" + getClass().getSimpleName(), "onFailure" + t.getMessage());
                }

            });
        } catch (Exception e) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            e.printStackTrace();
            MessageUtils.log("Tag-" + getClass().getSimpleName(), "catch 1" + e.getMessage());
        }
    }

    /**
     * Removes the wishlist item with the given product id when status is 0,
     * otherwise adds it back from the full wishlist. Earlier removals shift the shown positions, so
     * the item is found by its id.
     *
     * @param status   0 to remove the item, any other value to add it back.
     * @param position The position the item had in the list when its details opened.
     * @param cartId   The product ID of the item.
     */
    public void updateWishlistItem(int status, int position, String cartId) {
        // A removal (status 0) is skipped when items is already empty, but a restore runs in any
        // case.
        if (status != 0 || items.size() != 0) {
            if (status == 0) {
                // Only the first entry with a matching product id is removed. If none matches,
                // items is unchanged but the label and views are still refreshed.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getProductId().equals(cartId)) {
                        items.remove(i);
                        break;
                    }
                }
            } else {
                // fullWishlist is searched because a removed entry is no longer in items. The
                // match is appended at the end of items, not at its former position.
                for (WishlistItem item : fullWishlist) {
                    if (item.getProductId().equals(cartId)) {
                        items.add(item);
                        break;
                    }
                }
            }

            if (items.size() != 0) {
                updateEmptyView();
                binding.myTextView1.setText("(" + items.size() + " item)");
                adapter.notifyDataSetChanged();
            } else {
                // With nothing left the label is set to the literal "(0 item)".
                binding.myTextView1.setText("(0 item)");
                updateEmptyView();
            }
        }
    }


    /**
     * The label starts at "(0 item)" and stays there until the fetch fills it in. textView opens
     * DashboardActivity without finishing this screen.
     */
    public void setupViews() {
        binding.myTextView2.setText(context.getResources().getString(R.string.hdr_wishlist));
        binding.myTextView1.setVisibility(View.VISIBLE);
        binding.myTextView1.setText("(0 item)");

        binding.imageView.setOnClickListener(this::onClickBack);
        binding.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.gc();
                Intent i = new Intent(WishlistActivity.this, DashboardActivity.class);
                startActivity(i);
            }
        });
    }


    /**
     * The adapter is built over the same items list before the fetch starts, so the callback's
     * notifyDataSetChanged reaches an attached adapter showing the new entries.
     */
    public final void init() {
        setupViews();
        adapter = new WishlistAdapter(this, items);
        adapter.setCartListener(this);
        binding.recyclerView.setAdapter(adapter);
        fetchWishlist("6");

    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding, context, the lists and sessionManager must all be set before init, because
        // setupViews and fetchWishlist read them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wishlist);
        context = this;
        items = new ArrayList<WishlistItem>();
        fullWishlist = new ArrayList<WishlistItem>();
        sessionManager = new AppPreferences(getApplicationContext());
        init();
    }


    /**
     * OnResume Override
     */
    @Override
    public void onResume() {
        super.onResume();
        instance = this;
        AppController.getInstance().currentActivity = this;

        AdHelper.loadAd();
        // adapter is created by init during onCreate, so it is normally set by the time this runs.
        if (adapter != null)
            adapter.notifyDataSetChanged();

    }

    @Override
    public void onCartUpdated(CartResponse holder, int position, String status) {
        items.remove(position);
        if (items.size() != 0) {
            updateEmptyView();
            binding.myTextView1.setText("(" + items.size() + " item)");
            adapter.notifyDataSetChanged();
        } else {
            binding.myTextView1.setText("(0 item)");
            updateEmptyView();
        }
        adapter.notifyDataSetChanged();
    }
}
