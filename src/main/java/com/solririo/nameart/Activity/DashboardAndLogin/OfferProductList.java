/*
 * Shows offer products in a two-column grid and loads more as the user scrolls to the end.
 * loadOfferList fetches page 1 from a configured endpoint, replaces the list and rebuilds the
 * adapter. loadMoreOffers appends later pages. The two methods share several fields. page is the
 * next page to request. message stops paging once it is non-empty. lastProductId decides whether
 * the progress bar shows. The progress bar's visibility tells the scroll listener whether a load
 * is running.
 */
package com.solririo.nameart.Activity.DashboardAndLogin;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import unnamed.LoadingDialog;
import unnamed.MessageUtils;
import unnamed.OfferListAdapter;
import unnamed.OfferListBinding;
import unnamed.Product;
import unnamed.ProductListResponse;
import com.google.gson.JsonObject;
import unnamed.RetrofitClient;
import unnamed.SafeClickListener;

public class OfferProductList extends AppCompatActivity {

    public OfferListBinding binding;
    /**
     * Shared with the adapter, so appending here followed by a notify call is enough to show new
     * items.
     */
    public ArrayList<Product> products;
    public GridLayoutManager layoutManager;
    public OfferListAdapter adapter;
    /**
     * Starts at 1 and goes up only after a non-empty page. After the first load returns items it
     * is 2, so the first scroll-triggered load asks for page 2.
     */
    public int page = 1;
    /**
     * An empty string means more pages may exist. Once a page comes back empty, or with the "Data
     * not founds" message, this holds the server's message and the scroll listener stops loading.
     */
    public String message = "";
    /**
     * A static, class-level field holding the id of the last product received. Its value "0" keeps
     * the progress bar hidden in loadMoreOffers.
     */
    public static String lastProductId ="0";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_offer_list);
        products=new ArrayList<>();
        layoutManager = new GridLayoutManager(this,2);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new OfferListAdapter(this,products);
        binding.recyclerView.setAdapter(adapter);

        binding.backButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                onBackPressed();
            }
        });
        // The listener loads more only when all of these hold: scrolling changes state while the
        // last item is visible, the progress bar is GONE, and message is empty. It reads the
        // layoutManager and adapter fields on each call, so it follows the instances rebuilt by
        // loadOfferList.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                if (lastPosition == adapter.getItemCount() - 1) {
                    if (adapter != null) {
                        if (binding.progressBar.getVisibility() == View.GONE) {
                            if (message.equalsIgnoreCase("")) {
                                loadMoreOffers();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        loadOfferList();
    }

    /**
     * Shows a loading dialog, resets the list and empty views to visible and hidden, and requests
     * page 1. Both the base URL and the endpoint come from the app config under the
     * "offer-list-test" key. The loader is dismissed on every outcome.
     */
    public void loadOfferList() {
        try {
            final LoadingDialog loader = new LoadingDialog();
            loader.show(this, "");
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);

            ApiService service = RetrofitClient.getClient(AppUtils.getConfigUrl(this,"offer-list-test")).create(ApiService.class);

            JsonObject requestParams = new JsonObject();
            // Page 1 is sent as a literal and does not read the page field. The field still goes
            // up on a non-empty result.
            requestParams.addProperty("page", 1);
            Call<ProductListResponse> apiCall = service.getOfferList(AppUtils.getConfigValue(this,"offer-list-test"), requestParams);

            apiCall.enqueue(new Callback<ProductListResponse>() {

                @Override
                public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {

                    try {
                        // The body is null for a non-2xx HTTP response. The resulting exception is
                        // caught below and only dismisses the loader.
                        ProductListResponse specialProductListResponse = response.body();

                        if (specialProductListResponse.getSuccess()) {
                            // The list is cleared before refilling, so a reload does not duplicate
                            // products.
                            if (products.size() != 0) {
                                products.clear();
                            }
                            products.addAll(specialProductListResponse.getData().getProductList());
                            if (products.size()==0){
                                binding.emptyView.setVisibility(View.VISIBLE);
                                binding.recyclerView.setVisibility(View.GONE);
                            }
                            else{
                                binding.emptyView.setVisibility(View.GONE);
                                binding.recyclerView.setVisibility(View.VISIBLE);
                            }

                            if (specialProductListResponse.getData().getProductList().size() != 0) {
                                int pos = specialProductListResponse.getData().getProductList().size() - 1;
                                // The last product's id must parse as an integer. For example,
                                // "57" sets lastProductId to "57" and moves page from 1 to 2. A
                                // non-numeric id throws before page is increased, although the
                                // products are already added.
                                lastProductId = "" + Integer.parseInt(specialProductListResponse.getData().getProductList().get(pos).getId());
                                page = page + 1;
                            }
                            if (adapter != null) {
                                // A new layout manager and adapter are built over the same
                                // products list and swapped in. The scroll listener uses them
                                // because it reads the fields on each call.
                                layoutManager = new GridLayoutManager(OfferProductList.this, 2);
                                adapter = new OfferListAdapter(OfferProductList.this,products);
                                binding.recyclerView.setLayoutManager(layoutManager);
                                binding.recyclerView.setAdapter(adapter);
                                String hitLog = "FillMobilleCat: Hit 5 3 : " + products.size();
                            }

                            if (binding.progressBar.getVisibility() == View.VISIBLE) {
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        if (loader.isShowing())
                            loader.dismiss();

                        } else {
                           if (loader.isShowing())
                                loader.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                       if (loader.isShowing())
                            loader.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ProductListResponse> call, Throwable t) {
                   if (loader.isShowing())
                        loader.dismiss();
                    t.printStackTrace();
                    MessageUtils.log("Tag-" + getClass().getSimpleName(), "onResponse: onFailure" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtils.log("Tag-" + getClass().getSimpleName(), "onResponse: catch" + e.getMessage());
        }
    }

    /**
     * Requests the current page through the default Retrofit client and a fixed path, rather than
     * the configured endpoint. It appends the results to the existing list.
     */
    public void loadMoreOffers() {
        try {
            // The progress bar shows only once lastProductId is something other than "0". The
            // scroll listener proceeds only while the bar is GONE, so a visible bar keeps it from
            // starting another load.
            if (lastProductId.equals("0")) {
                binding.progressBar.setVisibility(View.GONE);
            } else {
                binding.progressBar.setVisibility(View.VISIBLE);
            }
            ApiService service = RetrofitClient.getClient().create(ApiService.class);

            JsonObject requestParams = new JsonObject();

            requestParams.addProperty("page", page);

            Call<ProductListResponse> apiCall = service.getOfferList("api/v1_15/offer-list", requestParams);

            apiCall.enqueue(new Callback<ProductListResponse>() {

                @Override
                public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {

                    try {
                        ProductListResponse specialProductListResponse = response.body();
                        if (specialProductListResponse.getSuccess()) {
                            // A non-empty page is appended and the whole grid is redrawn.
                            // lastProductId and page then advance, so the next load asks for the
                            // following page.
                            if (specialProductListResponse.getData().getProductList().size() != 0) {
                                products.addAll(specialProductListResponse.getData().getProductList());
                                adapter.notifyDataSetChanged();
                                int pos = specialProductListResponse.getData().getProductList().size() - 1;
                                lastProductId = "" + Integer.parseInt(specialProductListResponse.getData().getProductList().get(pos).getId());
                                page = page + 1;
                            } else {
                                binding.emptyView.setVisibility(View.GONE);
                                // Storing the message ends paging only if the server sent
                                // non-empty text. An empty message leaves paging open, so the same
                                // page is asked for again on the next scroll.
                                message = specialProductListResponse.getMessage();
                            }

                            if (binding.progressBar.getVisibility() == View.VISIBLE) {
                                binding.progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            if (binding.progressBar.getVisibility() == View.VISIBLE) {
                                binding.progressBar.setVisibility(View.GONE);
                            }

                            // On an unsuccessful reply, only the message "Data not founds" (in any
                            // letter case) stops paging. Any other failure leaves message empty,
                            // so the next scroll retries the same page.
                            if (specialProductListResponse.getMessage().equalsIgnoreCase("Data not founds")) {
                                message = specialProductListResponse.getMessage();
                            }
                            MessageUtils.log("Tag-" + getClass().getSimpleName(), "!success" + specialProductListResponse.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An exception also hides the bar. page is unchanged, so the next scroll
                        // retries the same page.
                        binding.progressBar.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<ProductListResponse> call, Throwable t) {
                    // A network failure hides the bar and keeps page as it was, so the next scroll
                    // retries the same page.
                    binding.progressBar.setVisibility(View.GONE);
                    t.printStackTrace();
                    MessageUtils.log("Tag-" + getClass().getSimpleName(), "onFailure" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtils.log("Tag-" + getClass().getSimpleName(), "catch" + e.getMessage());
        }
    }
}
