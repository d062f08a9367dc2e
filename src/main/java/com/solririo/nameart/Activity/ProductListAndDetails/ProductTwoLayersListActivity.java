/*
 * Shows a two-column grid of products for one category or subcategory, with an optional horizontal
 * strip of keyword chips above it. onCreate reads the launch intent and builds the views.
 * onResume, or the background keyword task it starts, then fetches page 1 through loadProducts or
 * a keyword search through loadProductsByKeyword. Scrolling to the end calls loadMoreProducts,
 * which appends the next block while keyword results are not paged. Much state is static (binding,
 * selectedKeywords, lastProductId, localStore) or lives in AppState, so it is shared with the
 * adapters and with other instances of this screen.
 */
package com.solririo.nameart.Activity.ProductListAndDetails;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solririo.nameart.Activity.CartWishlist.CartActivity;
import com.solririo.nameart.Activity.CartWishlist.WishlistActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.LoginDialogActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.SplashActivity;
import com.solririo.nameart.Activity.VerificationScreens.ActivityVerifyMobile;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.ActivityProductTwoLayersListBinding;
import unnamed.RetrofitClient;
import retrofit2.Call;
import androidx.core.app.ActivityCompat;
import unnamed.ApiService;
import android.os.AsyncTask;
import retrofit2.Callback;
import unnamed.FilterListener;
import unnamed.AppUtils;
import unnamed.MessageUtils;
import unnamed.KeywordClickListener;
import unnamed.KeywordAdapter;
import com.google.gson.JsonObject;
import unnamed.AdHelper;
import unnamed.Keyword;
import unnamed.ProductListResponse;
import unnamed.ShareHelper;
import androidx.databinding.DataBindingUtil;
import unnamed.ProductTwoLayersListAdapter;
import unnamed.Product;
import unnamed.AppPreferences;
import unnamed.SafeClickListener;
import retrofit2.Response;
import unnamed.CustomizationCallback;
import unnamed.AppState;
import unnamed.LoadingDialog;
import unnamed.AnalyticsTracker;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.reflect.TypeToken;

/**
 * Registers itself as the keyword strip's click listener, the adapter's customization callback,
 * the product-ready callback and the filter dialog's listener, so most user actions come back into
 * this class.
 */
public class ProductTwoLayersListActivity extends AppCompatActivity implements Serializable, KeywordClickListener, CustomizationCallback, AppUtils.ProductCallback, FilterListener {
    public GridLayoutManager layoutManager;
    /**
     * Sent as cat_id and subcat_id in every product request. subCatId is cleared when the screen
     * is launched for a search, so the request covers the whole category.
     */
    public String subCatId = "", subCatMaskId = "", catId = "";
    public static ActivityProductTwoLayersListBinding binding;
    /**
     * Keeps this instance's own binding so onResume can point the static binding back at it after
     * another instance has replaced it.
     */
    private ActivityProductTwoLayersListBinding ownBinding;
    private boolean keywordsLoading;
    /**
     * Reassigned in every onCreate. loadSavedIds, updateCartCount and the keyword task read it, so
     * they must not run before onCreate.
     */
    public static AnalyticsTracker localStore;
    public static String selectedKeywordId = "", productName = "";
    /**
     * Index into keywordList of the highlighted chip. Position 0 is the "All" chip added by
     * LoadKeywordsTask.
     */
    public static int selectedPosition = 0;
    /**
     * Holds saved product ids filled by loadSavedIds, and is the list object handed to every
     * product adapter built here.
     */
    public static ArrayList<String> selectedKeywords = new ArrayList<>();
    public ProductTwoLayersListAdapter productAdapter;
    /**
     * Id of the last product in the most recent page, or "0" before any page has loaded. It is
     * static, so it outlives an instance and is reset on back and on destroy. loadMoreProducts
     * only uses it to decide whether to show the spinner.
     */
    public static String lastProductId = "0";
    /**
     * Next value sent as block_id. It starts at 1 and goes up by one for each non-empty page.
     */
    public int pageNumber = 1;
    public String emptyMessage = "";
    /**
     * Requested together under request code 1. onRequestPermissionsResult checks only the first of
     * the three.
     */
    public String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    public ArrayList<Keyword> keywordList = new ArrayList<>();
    public ArrayList<Product> productList;
    public KeywordAdapter categoryAdapter;
    /**
     * Raw keyword JSON from the last LoadKeywordsTask, and null until one finishes. onResume
     * reloads keywords while it is null, empty or "[]", so a category with no keywords reruns the
     * task on every resume.
     */
    public String keywordsJson;
    public String modelName = "", brandName = "";
    public AppPreferences session;

    /**
     * Refills the shared selectedKeywords list with every saved product id, then refreshes the
     * adapter when one is given. localStore must already have been set in onCreate.
     */
    public static void loadSavedIds(ProductTwoLayersListAdapter adapter) {
        // Clears and refills the same list object rather than assigning a new one, so any adapter
        // holding this reference sees the new ids.
        selectedKeywords.clear();
        selectedKeywords.addAll(localStore.getSelectedIds());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Lets code holding only an instance reference trigger the view refresh.
     */
    public static void updateState(ProductTwoLayersListActivity activity) {
        activity.updateViewState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned before readIntentExtras and initViews, which both reach into it. It
        // is static, so it refers to the most recently created or resumed instance.
        binding = (ActivityProductTwoLayersListBinding) DataBindingUtil.setContentView(this, R.layout.activity_product_two_layers_list);
        ownBinding = binding;
        // Publishes this instance on the application object so other code can reach the open list
        // screen.
        AppController.getInstance().twoLayersListActivity = ProductTwoLayersListActivity.this;
        session = new AppPreferences(getApplicationContext());
        localStore = new AnalyticsTracker(this);
        // After 350 ms, hides the loader overlay on the dashboard's mobile selection dialog if
        // that view exists.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout loaderLayout = DashboardActivity.binding.appBarMain.mobileSelectionDialog.loaderLayout;
                if (loaderLayout != null) {
                    loaderLayout.setVisibility(View.GONE);
                }
            }
        }, 350);

        // Must come before initViews: the adapter built there receives this list, and later
        // loadSavedIds calls refill this same object.
        selectedKeywords = new ArrayList();
        readIntentExtras();
        initViews();

        String s = " : Offer not Expire : Difference 11: " + AppUtils.millisUntil("2021-12-04 01:18:00");

        // Locale.US keeps digit parsing independent of the device locale. If parsing fails, both
        // dates stay null.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = format.parse("2021-12-04 12:18:00");
            endDate = format.parse("2021-12-04 13:18:00");
        } catch (ParseException e) {
            String s1 = "ParseException : " + e.getMessage();
            e.printStackTrace();
        }

        // Get the difference in different time units
        calculateDifference(startDate, endDate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets paging so the next list screen starts from the first block.
        lastProductId = "0";
        pageNumber = 1;
    }

    public void readIntentExtras() {
        // Falls back to the app name when no product_name extra is given. The result becomes the
        // toolbar title in initViews.
        if (getIntent().hasExtra("product_name")) {
            productName = getIntent().getStringExtra("product_name");
        } else {
            productName = getString(R.string.app_name);
        }
        String s = "=name_for_product=" + productName;

        if (this.getIntent().hasExtra("product_sub_cid")) {
            subCatId = getIntent().getStringExtra("product_sub_cid");
        }
        if (this.getIntent().hasExtra("product_sub_cid_maskin")) {
            subCatMaskId = getIntent().getStringExtra("product_sub_cid_maskin");
        }
        // A search launch clears subCatId so requests cover only catId. Otherwise catId still
        // comes from the same extra.
        if (this.getIntent().hasExtra("searchStatus")) {
            subCatId = "";
            String status = getIntent().getStringExtra("searchStatus");

            catId = getIntent().getStringExtra("catId");
        } else {
            String status = getIntent().getStringExtra("Status");

            catId = getIntent().getStringExtra("catId");
            if (this.getIntent().hasExtra("searchKeyword")) {
                getIntent().getStringExtra("searchKeyword");
            }
        }
        // Missing brand or model extras become "", and both values are passed into every product
        // adapter.
        if (this.getIntent().hasExtra("product_substing_name_brand")) {
            brandName = getIntent().getStringExtra("product_substing_name_brand");
        } else {
            brandName = "";
        }
        if (this.getIntent().hasExtra("product_substing_name_model")) {
            modelName = getIntent().getStringExtra("product_substing_name_model");
        } else {
            modelName = "";
        }
        // SafeClickListener wraps the click. The options dialog gets the screen height and whether
        // a keywordId extra was present, passed as the text "true" or "false".
        binding.filterButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Display display = getWindowManager().getDefaultDisplay();
                int height = display.getHeight();

                AppUtils.showProductOptions(ProductTwoLayersListActivity.this, height, "" + productName, "" + subCatId, "" + catId, "" + getIntent().hasExtra("keywordId"), 1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Another instance may have replaced the static binding while this one was hidden, so it
        // is pointed back here before any view work.
        binding = ownBinding;
        AppController.getInstance().currentActivity = this;
        SplashActivity.resumeState = 5;
        // Re-reads the local cart on every resume so the badge reflects changes made on other
        // screens.
        updateCartCount();
        // Once keywords are cached, products are fetched only when online and the list is still
        // empty. Otherwise the adapter is just refreshed. With no keywords yet, the task loads
        // them and then makes the same product decision itself.
        if (keywordsJson != null && !keywordsJson.equals("") && !keywordsJson.equals("[]")) {
            if (AdHelper.isNetworkAvailable(this)) {
                if (productList != null && productList.size() == 0) {
                    // A keywordId extra selects that chip and runs a keyword search.
                    // indexOfKeyword returning 0 means either "All" or no match, and both fall
                    // back to the full list.
                    if (getIntent().hasExtra("keywordId") && !getIntent().getStringExtra("keywordId").equals("")) {
                        selectedKeywordId = getIntent().getStringExtra("keywordId");

                        selectedPosition = indexOfKeyword(selectedKeywordId);
                        if (selectedPosition == 0) {

                            selectedPosition = 0;
                            selectedKeywordId = "";
                            loadProducts();
                        } else {
                            loadProductsByKeyword(getIntent().getStringExtra("keywordId"));
                        }
                    } else {
                        selectedPosition = 0;
                        selectedKeywordId = "";
                        loadProducts();
                    }
                } else if (productAdapter != null) {
                    productAdapter.notifyDataSetChanged();
                }
            }
        } else if (!keywordsLoading) {
            // keywordsLoading stops a second task from starting while one is still running.
            new LoadKeywordsTask("").execute();
        }
        // Runs after the branch above, so saved ids are refreshed even when no request is made.
        loadSavedIds(productAdapter);
    }

    public void initViews() {
        binding.toolbar.titleText.setText(productName);
        binding.toolbar.backButton.setOnClickListener(view -> onBackClick(view));
        keywordList = new ArrayList<>();
        productList = new ArrayList<>();
        // Two columns, vertical. This is the layout manager the scroll listener reads, until a
        // keyword search or filter replaces the field.
        layoutManager = new unnamed.WrapContentLinearLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        productAdapter = new ProductTwoLayersListAdapter(this, productList, selectedKeywords, subCatMaskId, brandName, modelName);
        binding.productRecycler.setLayoutManager(layoutManager);
        binding.productRecycler.setAdapter(productAdapter);
        // Item changes are not expected to resize the RecyclerView itself, which lets it skip
        // relayout on adapter updates.
        binding.productRecycler.setHasFixedSize(true);
        productAdapter.setCustomizationListener(this);

        binding.productRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Reduces to lastVisible == itemCount - 1, so it fires only when a scroll state
                // change happens with the final item visible. Example: 20 items and last visible
                // 19 gives 13 == 13.
                if (layoutManager.findLastVisibleItemPosition() - 6 == productAdapter.getItemCount() - 7) {
                    // Lets get some more data to be loaded
                    String s = "00==" + layoutManager.findLastVisibleItemPosition() + "==" + productAdapter.getItemCount();
                    if (productAdapter != null) {
                        // A visible spinner means a page request is already running, so none is
                        // started until it is hidden again.
                        if (binding.loadMoreProgress.getVisibility() == View.GONE) {
                            String s1 = "11==" + layoutManager.findLastVisibleItemPosition() + "==" + productAdapter.getItemCount();
                            // Paging runs only while AppState.loadMoreEnabled is true. loadProducts
                            // sets it true, and this class sets it
                            // false for any other keyword and after a successful keyword search,
                            // so keyword results are not paged here.
                            if (AppState.loadMoreEnabled) {
                                String s2 = "22==" + layoutManager.findLastVisibleItemPosition() + "==" + productAdapter.getItemCount();
                                String s3 = "==Message22==" + emptyMessage;
                                // A non-empty emptyMessage stops paging until loadProducts clears it on this
                                // screen. It is set when a page comes back empty or says "Data not
                                // founds".
                                if (emptyMessage.equals("")) {
                                    String s4 = "33==" + layoutManager.findLastVisibleItemPosition() + "==" + productAdapter.getItemCount();
                                    loadMoreProducts();
                                }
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
        binding.toolbar.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting a query only filters the items already loaded through the adapter's
                // Filter, and no request is made.
                productAdapter.getFilter().filter(s);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Returning false leaves text changes to the SearchView's default handling, so
                // typing alone does not filter.
                return false;
            }
        });

        binding.emptyBackButton.setOnClickListener(view -> onEmptyBackClick(view));
        binding.noDataBackButton.setOnClickListener(view -> onNoDataBackClick(view));
        binding.toolbar.cartButton.setOnClickListener(view -> onCartClick(view));
        binding.toolbar.wishlistButton.setOnClickListener(view -> onWishlistClick(view));

    }

    // Returns the position of the last keyword with the given id, or 0 when there is none
    public int indexOfKeyword(String Id) {
        // Starts at 0 and keeps overwriting, so a missing id returns 0, the same as a match on the
        // "All" chip.
        int index = 0;
        for (int i = 0; i < keywordList.size(); i++) {
            if (keywordList.get(i).getId().equals(Id)) {
                index = i;
            }
        }
        return index;
    }

    @Override
    public void onKeywordClick(View view, String keywordId, String name, int position) {
        // The "All" chip carries an empty id, so it restarts the paged full list. Any other chip
        // runs the keyword search.
        if (!keywordId.equals("")) {
            // Stops the fling first so no pending scroll-state change triggers a page load after
            // paging is turned off.
            binding.productRecycler.stopScroll();

            AppState.loadMoreEnabled = false;

            selectedPosition = indexOfKeyword(keywordId);
            AppState.selectedKeywordId = keywordId;

            loadProductsByKeyword(keywordId);
        } else {
            AppState.loadMoreEnabled = true;
            selectedPosition = 0;
            loadProducts();
        }
    }

    public void loadProducts() {
        try {
            // Starting over resets the page counter and clears emptyMessage, so paging works again
            // after an earlier empty page.
            AppState.loadMoreEnabled = true;
            pageNumber = 1;
            emptyMessage = "";
            LoadingDialog loadingDialog = new LoadingDialog();
            loadingDialog.show(this, "");
            binding.productRecycler.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
            binding.progressLayout.setVisibility(View.GONE);

            // The base URL and the path passed to postProducts both come from config entries under
            // "product-list-new".
            ApiService api = RetrofitClient.getClient(AppUtils.getConfigUrl(this, "product-list-new")).create(ApiService.class);
            JsonObject requestParams = new JsonObject();

            requestParams.addProperty("cat_id", catId);
            requestParams.addProperty("subcat_id", subCatId);
            requestParams.addProperty("users_id", session.getUsersId() + "");
            // Always block 1 here. After a non-empty first page pageNumber becomes 2, so
            // loadMoreProducts asks for block 2 next.
            requestParams.addProperty("block_id", 1);
            // The device is identified by its ANDROID_ID. The empty-string concatenation turns a
            // null result into "null".
            requestParams.addProperty("device_token", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + "");

            String log = "=product-list-new=" + requestParams.toString();


            api.postProducts(AppUtils.getConfigValue(this, "product-list-new"), requestParams).enqueue(new Callback<ProductListResponse>() {
                @Override
                public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                    try {
                        ProductListResponse data = response.body();
                        // A null body or missing data throws here and is caught below, which
                        // refreshes the view and dismisses the dialog.
                        if (data.getSuccess()) {
                            if (productList.size() != 0) {
                                productList.clear();
                            }
                            // Replaces the list contents in place. The adapter holds this same
                            // list, so notifyDataSetChanged is enough.
                            productList.addAll(data.getData().getProductList());
                            if (AppState.relatedProducts.size() != 0) {
                                AppState.relatedProducts.clear();
                            }
                            AppState.relatedProducts.addAll(data.getData().getProductList());
                            // Drops the first product from the cache copy only, not from
                            // productList. An empty page leaves nothing to drop.
                            if (AppState.relatedProducts.size() != 0) {
                                AppState.relatedProducts.remove(0);
                            }

                            binding.loaderLayout.setVisibility(View.GONE);
                            binding.progressLayout.setVisibility(View.GONE);
                            binding.noDataLayout.setVisibility(View.GONE);
                            binding.listLayout.setVisibility(View.VISIBLE);
                            // A successful but empty first page shows noDataLayout, while a failed
                            // request ends in emptyLayout through updateViewState.
                            if (productList.size() == 0) {
                                binding.noDataLayout.setVisibility(View.VISIBLE);
                                binding.listLayout.setVisibility(View.GONE);
                            }

                            // Example: 10 products whose last id is "57" gives lastProductId "57"
                            // and pageNumber 2. The id is parsed as an integer, so "057" becomes
                            // "57", and a non-numeric id throws into the catch.
                            if (data.getData().getProductList().size() != 0) {
                                int index = data.getData().getProductList().size() - 1;
                                lastProductId = "" + Integer.parseInt(data.getData().getProductList().get(index).getId());
                                pageNumber++;
                            }

                            if (productAdapter != null) {
                                productAdapter.notifyDataSetChanged();
                                // Jumps back to the top because the content was replaced, not
                                // appended.
                                binding.productRecycler.scrollToPosition(0);

                                String s2 = "FillMobilleCat: Hit 5 3 : " + productList.size();
                            }
                            if (categoryAdapter != null) {
                                categoryAdapter.notifyDataSetChanged();
                                // Keeps the highlighted chip in view after the product list
                                // changes.
                                binding.keywordRecycler.scrollToPosition(selectedPosition);
                            }
                            if (binding.loadMoreProgress.getVisibility() == View.VISIBLE) {
                                binding.loadMoreProgress.setVisibility(View.GONE);
                            }
                            if (loadingDialog.isShowing())
                                loadingDialog.dismiss();
                        } else {
                            // Only the exact message "Out of Stock" picks the out-of-stock texts.
                            // Any other failure sets the not-found texts and shows the server
                            // message.
                            if (data.getMessage().equals("Out of Stock")) {
                                binding.emptyTitleText.setText("This Product Out of Stock!!");
                                binding.emptyMessageText.setText("This product currently out of stock \n try after sometime.");
                                binding.emptyImage.setImageResource(R.drawable.out_of_stock);
                            } else {
                                binding.emptyTitleText.setText("Your Item Not Found!!");
                                binding.emptyMessageText.setText("We can't find any item matching your \n search");
                                binding.emptyImage.setImageResource(R.drawable.no_item_found);
                                MessageUtils.showMessage(ProductTwoLayersListActivity.this, data.getMessage());
                            }
                            updateViewState();
                            if (loadingDialog.isShowing())
                                loadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                        updateViewState();
                        e.printStackTrace();
                        if (loadingDialog.isShowing())
                            loadingDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ProductListResponse> call, Throwable t) {
                    updateViewState();
                    if (loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    t.printStackTrace();
                    MessageUtils.log("Tag-" + getClass().getSimpleName(), "onResponse: onFailure" + t.getMessage());
                }
            });
        } catch (Exception e) {
            updateViewState();
            e.printStackTrace();
            MessageUtils.log("Tag-" + getClass().getSimpleName(), "onResponse: catch" + e.getMessage());
        }
    }

    /**
     * Hides every loader and shows the list. It never hides emptyLayout, which the load methods
     * reset when a request starts.
     */
    public final void updateViewState() {
        binding.loaderLayout.setVisibility(View.GONE);
        binding.progressLayout.setVisibility(View.GONE);
        binding.noDataLayout.setVisibility(View.GONE);
        binding.listLayout.setVisibility(View.VISIBLE);
        if (binding.loadMoreProgress.getVisibility() == View.VISIBLE) {
            binding.loadMoreProgress.setVisibility(View.GONE);
        }
        // An empty product list swaps the recycler for emptyLayout, and an empty keyword list
        // hides the chip strip.
        if (productList.size() == 0) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.productRecycler.setVisibility(View.GONE);
        }
        if (keywordList.size() == 0) {
            binding.keywordLayout.setVisibility(View.GONE);
        }

    }

    public void loadMoreProducts() {
        try {
            // The spinner shown here is what the scroll listener checks to avoid duplicate
            // requests, and it is hidden when a response arrives.
            if (lastProductId.equals("0")) {
                binding.loadMoreProgress.setVisibility(View.GONE);
            } else {
                binding.loadMoreProgress.setVisibility(View.VISIBLE);
            }
            ApiService api = RetrofitClient.getClient(AppUtils.getConfigUrl(this, "product-list-new")).create(ApiService.class);
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("cat_id", catId);
            requestParams.addProperty("subcat_id", subCatId);
            requestParams.addProperty("users_id", session.getUsersId() + "");
            // Sends the current pageNumber. A failed or empty response leaves it unchanged, so a
            // later attempt asks for the same block.
            requestParams.addProperty("block_id", pageNumber);
            requestParams.addProperty("device_token", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + "");
            api.postProducts(AppUtils.getConfigValue(this, "product-list-new"), requestParams).enqueue(new Callback<ProductListResponse>() {
                @Override
                public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                    try {
                        ProductListResponse data = response.body();
                        if (data.getSuccess()) {
                            // Appends rather than replaces, so existing rows keep their positions.
                            if (data.getData().getProductList().size() != 0) {
                                productList.addAll(data.getData().getProductList());
                                productAdapter.notifyDataSetChanged();
                                binding.progressLayout.setVisibility(View.GONE);
                                binding.noDataLayout.setVisibility(View.GONE);
                                binding.listLayout.setVisibility(View.VISIBLE);

                                int index = data.getData().getProductList().size() - 1;
                                lastProductId = "" + Integer.parseInt(data.getData().getProductList().get(index).getId());
                                pageNumber++;
                            } else {
                                // An empty successful page records the server message, which stops
                                // further paging until loadProducts clears it.
                                emptyMessage = data.getMessage();
                            }

                            if (binding.loadMoreProgress.getVisibility() == View.VISIBLE) {
                                binding.loadMoreProgress.setVisibility(View.GONE);
                            }
                        } else {
                            if (data.getMessage().equals("Out of Stock")) {
                                binding.emptyTitleText.setText("This Product Out of Stock!!");
                                binding.emptyMessageText.setText("This product currently out of stock \n try after sometime.");
                                binding.emptyImage.setImageResource(R.drawable.out_of_stock);
                            } else if (data.getMessage().equalsIgnoreCase("Data not founds")) {
                                emptyMessage = data.getMessage();
                            } else {
                                binding.emptyTitleText.setText("Your Item Not Found!!");
                                binding.emptyMessageText.setText("We can't find any item matching your \n search");
                                binding.emptyImage.setImageResource(R.drawable.no_item_found);
                            }
                            MessageUtils.log("Tag-" + getClass().getSimpleName(), "!success" + data.getMessage());
                            updateViewState();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        updateViewState();
                    }
                }

                @Override
                public void onFailure(Call<ProductListResponse> call, Throwable t) {
                    updateViewState();
                    t.printStackTrace();
                    MessageUtils.log("Tag-" + getClass().getSimpleName(), "onFailure" + t.getMessage());
                }
            });
        } catch (Exception e) {
            updateViewState();
            e.printStackTrace();
            MessageUtils.log("Tag-" + getClass().getSimpleName(), "catch" + e.getMessage());
        }
    }

    /**
     * Uses the separate keyword search endpoint, and the results come back as one unpaged list.
     */
    public void loadProductsByKeyword(String keywordId) {
        try {
            LoadingDialog loadingDialog = new LoadingDialog();
            loadingDialog.show(this, "");
            binding.productRecycler.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
            // Shows the inline progress only if it is not already visible, on top of the modal
            // loading dialog.
            if (binding.progressLayout.getVisibility() == View.GONE) {
                binding.progressLayout.setVisibility(View.VISIBLE);
                binding.loaderLayout.setVisibility(View.VISIBLE);
            }

            ApiService api = RetrofitClient.getClient(AppUtils.getConfigUrl(this, "prntshoppings-search-keywords")).create(ApiService.class);
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("users_id", session.getUsersId());
            requestParams.addProperty("keyword_id", keywordId);
            requestParams.addProperty("cat_id", catId);
            requestParams.addProperty("subcat_id", subCatId);
            requestParams.addProperty("device_token", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + "");

            api.postProducts(AppUtils.getConfigValue(this, "prntshoppings-search-keywords"), requestParams).enqueue(new Callback<ProductListResponse>() {
                @Override
                public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                    try {
                        ProductListResponse data = response.body();
                        if (data.getSuccess()) {
                            // Turns paging off so scrolling to the end of keyword results does not
                            // append full-list pages.
                            AppState.loadMoreEnabled = false;

                            if (productList.size() != 0) {
                                productList.clear();
                            }
                            productList.addAll(data.getData().getProductList());
                            if (AppState.relatedProducts.size() != 0) {
                                AppState.relatedProducts.clear();
                            }
                            AppState.relatedProducts.addAll(data.getData().getProductList());
                            if (AppState.relatedProducts.size() != 0) {
                                AppState.relatedProducts.remove(0);
                            }

                            if (productAdapter != null) {
                                // Builds a fresh adapter and a plain two-column GridLayoutManager.
                                // The scroll listener reads the fields each time, so it now uses
                                // these.
                                layoutManager = new GridLayoutManager(ProductTwoLayersListActivity.this, 2);
                                productAdapter = new ProductTwoLayersListAdapter(ProductTwoLayersListActivity.this, productList, selectedKeywords, subCatMaskId, brandName, modelName);
                                binding.productRecycler.setLayoutManager(layoutManager);
                                binding.productRecycler.setAdapter(productAdapter);
                                productAdapter.setCustomizationListener(ProductTwoLayersListActivity.this);

                                String s2 = "FillMobilleCat: Hit 5 3 : " + productList.size();
                            }
                            if (categoryAdapter != null) {
                                categoryAdapter.notifyDataSetChanged();
                                binding.keywordRecycler.scrollToPosition(selectedPosition);
                            }
                            if (binding.loadMoreProgress.getVisibility() == View.VISIBLE) {
                                binding.loadMoreProgress.setVisibility(View.GONE);
                            }
                            updateViewState();
                            if (loadingDialog.isShowing())
                                loadingDialog.dismiss();
                        } else {
                            // A failed search empties the list, so updateViewState shows the empty
                            // layout instead of stale results.
                            if (productList.size() != 0) {
                                productList.clear();
                            }
                            productAdapter.notifyDataSetChanged();
                            binding.productRecycler.scrollToPosition(0);

                            MessageUtils.log("Tag-" + getClass().getSimpleName(), "FillMobilleCatWithFilter:else ");
                            updateViewState();
                            if (loadingDialog.isShowing())
                                loadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                        // The list is emptied and the adapter told, so updateViewState sees size 0
                        // and shows the empty layout.
                        productList.clear();
                        productAdapter.notifyDataSetChanged();
                        updateViewState();
                        if (loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        e.printStackTrace();
                        MessageUtils.log("Tag-" + getClass().getSimpleName(), "FillMobilleCatWithFilter:catch " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ProductListResponse> call, Throwable t) {
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                    if (loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    updateViewState();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            updateViewState();
            e.printStackTrace();
            MessageUtils.log("Tag-" + getClass().getSimpleName(), "FillMobilleCatWithFilter:catch1 " + e.getMessage());
        }
    }

    @Override
    public void setCustomizing(boolean isOpen) {
        // Only opening a customization asks for the permissions, and only when some are missing.
        // The answer arrives in onRequestPermissionsResult with code 1.
        if (isOpen) {
            if (!AppState.hasPermissions(this, storagePermissions)) {
                ActivityCompat.requestPermissions(this, storagePermissions, 1);
            }
        }
    }

    /**
     * GridLayoutManager that drops IndexOutOfBoundsException during layout and turns off
     * predictive item animations.
     */
    public class WrapContentLinearLayoutManager extends GridLayoutManager {

        public WrapContentLinearLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                // If the adapter's data and the layout disagree, this exception is swallowed and
                // the layout pass ends without crashing.
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
            }
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            // Returning false makes RecyclerView skip its pre-layout pass for predictive
            // animations.
            return false;
        }
    }

    /**
     * Reads cached keywords off the main thread, then builds the chip strip and starts the first
     * product load on the main thread.
     */
    public class LoadKeywordsTask extends AsyncTask<Void, Void, Void> {
        private String loadedJson;
        private ArrayList<Keyword> loadedKeywords = new ArrayList<>();

        /**
         * The argument is ignored, and doInBackground reads the activity's catId field instead.
         */
        public LoadKeywordsTask(String catId) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Set before the work starts so onResume will not start a second task meanwhile.
            keywordsLoading = true;
            binding.progressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Reads the keyword JSON stored for this category with the second argument "1". No
            // network request is made here.
            loadedJson = localStore.getKeywords(catId, "1");
            String s = "doInBackground: keywords s:" + loadedJson;
            if (loadedJson != null && !loadedJson.equals("") && !loadedJson.equals("[]")) {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<Keyword>>() {
                }.getType();
                ArrayList<Keyword> product = gson.fromJson(loadedJson, type);
                // Add the "All" keyword in front of the loaded ones
                Keyword keywordProduct = new Keyword();
                keywordProduct.setId("");
                keywordProduct.setKeywordName("All");

                loadedKeywords.add(keywordProduct);
                loadedKeywords.addAll(product);
            } else {
                // Null, empty or "[]" JSON gives an empty list, which hides the strip in
                // onPostExecute.
                loadedKeywords = new ArrayList<>();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            keywordsLoading = false;
            // Storing the JSON lets later onResume calls skip this task and go straight to the
            // product decision.
            keywordsJson = loadedJson;
            keywordList = loadedKeywords;
            binding.progressLayout.setVisibility(View.GONE);
            if (keywordList.size() != 0) {
                binding.keywordLayout.setVisibility(View.VISIBLE);
                binding.keywordRecycler.setLayoutManager(new LinearLayoutManager(ProductTwoLayersListActivity.this, GridLayoutManager.HORIZONTAL, false));
                // The adapter receives the current selectedPosition so it can highlight that chip.
                categoryAdapter = new KeywordAdapter(ProductTwoLayersListActivity.this, keywordList , selectedPosition);
                categoryAdapter.setListener(ProductTwoLayersListActivity.this);

                binding.keywordRecycler.setAdapter(categoryAdapter);
            } else {
                binding.keywordLayout.setVisibility(View.GONE);
            }
            // Repeats onResume's product decision, because onResume returned without fetching
            // while keywords were missing.
            if (AdHelper.isNetworkAvailable(ProductTwoLayersListActivity.this)) {
                if (productList != null && productList.size() == 0) {
                    if (getIntent().hasExtra("keywordId") && !getIntent().getStringExtra("keywordId").equals("")) {
                        selectedKeywordId = getIntent().getStringExtra("keywordId");

                        selectedPosition = indexOfKeyword(selectedKeywordId);
                        if (selectedPosition == 0) {
                            selectedPosition = 0;
                            selectedKeywordId = "";
                            loadProducts();
                        } else {
                            loadProductsByKeyword(getIntent().getStringExtra("keywordId"));
                        }
                    } else {
                        selectedPosition = 0;
                        selectedKeywordId = "";
                        loadProducts();
                    }
                }
            } else {
                // When offline, no product request is made and the application's loading view is
                // shown instead.
                AppController.getInstance().showLoading(ProductTwoLayersListActivity.this);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 comes back from the login dialog. A login that did not fail on the
        // password goes to mobile verification when the user is unverified with no number, or else
        // refreshes the adapter when pendingAction is 2.
        if (resultCode == 100) {
            if (data != null) {
                if (!data.getStringExtra("msg").contains("password do not match")) {
                    if (!session.isVerify() && session.getMno().equals("")) {
                        startActivity(new Intent(ProductTwoLayersListActivity.this, ActivityVerifyMobile.class));
                    } else {
                        if (session.isLoggedIn() && AppState.pendingAction == 2) {
                            productAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                if (!session.isVerify() && session.getMno().equals("")) {
                    startActivity(new Intent(ProductTwoLayersListActivity.this, ActivityVerifyMobile.class));
                }
            }
        } else if (requestCode == 100) {
            if (productAdapter != null) {
                if (selectedKeywords.size() != 0) {
                    productAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE given the
                // order in storagePermissions.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MessageUtils.log("TAG", "Permission is granted.");
                } else {
                    MessageUtils.log("TAG", "Permission is denied !");
                    
                    // False here after a denial means the system will not show the request again,
                    // so the app's own permission dialog is shown, at most one at a time.
                    boolean deniedPreviously = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (deniedPreviously) {
                        MessageUtils.log("TAG", "Permission is granted.");
                    } else {
                        MessageUtils.log("TAG", "Permission is denied.");
                        if (ShareHelper.permissionDialog == null) {
                            ShareHelper.showPermissionDialog((ViewGroup) findViewById(android.R.id.content), ProductTwoLayersListActivity.this);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the side menu overlay is open, back slides it out and hides it instead of leaving
        // the screen.
        if (binding.sideMenu.loaderLayout.getVisibility() == View.VISIBLE) {
            Animation animFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_to_left2);
            binding.sideMenu.loaderLayout.startAnimation(animFadeIn);
            animFadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.sideMenu.loaderLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            // Clears shared paging state and pendingAction so the next list screen starts fresh.
            lastProductId = "0";
            pageNumber = 1;
            AppState.pendingAction = 0;
            binding.productRecycler.stopScroll();
            // A screen opened from a deep link has no dashboard under it, so one is started and
            // this screen is finished. The flag is cleared first.
            if (session.isDeeplinkData()) {
                session.setDeeplinkData(false);
                startActivity(new Intent(ProductTwoLayersListActivity.this, DashboardActivity.class));
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onEmptyBackClick(View view) {
        onBackPressed();
    }

    private void onNoDataBackClick(View view) {
        onBackPressed();
    }

    private void onCartClick(View view) {
        // Works only when the stored version string equals the fixed value, and otherwise logs the
        // user out. A logged-out user gets the login dialog under request code 100, which
        // onActivityResult handles.
        if (session.getVersion().equals("12.7")) {
            if (session.isLoggedIn()) {
                startActivity(new Intent(ProductTwoLayersListActivity.this, CartActivity.class));
            } else {
                startActivityForResult(new Intent(ProductTwoLayersListActivity.this, LoginDialogActivity.class), 100);
            }
        } else {
            AppUtils.logoutUser(ProductTwoLayersListActivity.this);
        }
    }

    private void onWishlistClick(View view) {
        // Same gate as the cart button, opening the wishlist instead.
        if (session.getVersion().equals("12.7")) {
            if (session.isLoggedIn()) {
                startActivity(new Intent(ProductTwoLayersListActivity.this, WishlistActivity.class));
            } else {
                startActivityForResult(new Intent(ProductTwoLayersListActivity.this, LoginDialogActivity.class), 100);
            }
        } else {
            AppUtils.logoutUser(ProductTwoLayersListActivity.this);
        }
    }

    public void updateCartCount() {
        ArrayList bundleCart = localStore.getCartItems();
        // The badge shows the number of locally stored cart entries and is hidden when there are
        // none.
        if (bundleCart != null && bundleCart.size() != 0) {
            binding.toolbar.cartCountText.setVisibility(View.VISIBLE);
            binding.toolbar.cartCountText.setText(bundleCart.size() + "");
        } else {
            binding.toolbar.cartCountText.setVisibility(View.GONE);
        }
    }

    /**
     * Splits a millisecond span into whole days, hours, minutes and seconds by repeated division
     * and remainder, from the largest unit down.
     */
    public void calculateDifference(Date startDate, Date endDate) {
        //milliseconds
        long different = endDate.getTime() - startDate.getTime();

        String s = "startDate : " + startDate;
        String s1 = "endDate : " + endDate;
        String s2 = "different : " + different;

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Example: 90,061,000 ms gives 1 day with 3,661,000 left, then 1 hour, 1 minute and 1
        // second.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        String s3 = elapsedDays + "days," + elapsedHours + "hours," + elapsedMinutes + "minutes," + elapsedSeconds + "seconds";
    }

    @Override
    public void onFilterApplied(String categoryId, String rootCategoryId, String brandName, String modelName) {
        String s1 = "==boolean==" + categoryId + "==" + rootCategoryId;
        // The first filter value becomes both productName and the toolbar title, and the second
        // replaces subCatMaskId.
        this.productName = categoryId;
        binding.toolbar.titleText.setText(categoryId);

        this.subCatMaskId = rootCategoryId;
        this.brandName = brandName;
        this.modelName = modelName;

        // No request is made. A new adapter over the same productList and selectedKeywords applies
        // the new mask, brand and model values to the rows already loaded.
        productAdapter = new ProductTwoLayersListAdapter(this, productList, selectedKeywords, rootCategoryId, brandName, modelName);
        binding.productRecycler.setLayoutManager(layoutManager);
        binding.productRecycler.setAdapter(productAdapter);
        productAdapter.setCustomizationListener(this);
        if (categoryAdapter != null) {
            String s2 = "==boolean2==" + categoryId + "==" + rootCategoryId;
            categoryAdapter.notifyDataSetChanged();
            binding.keywordRecycler.scrollToPosition(selectedPosition);
        }
    }

    @Override
    public void onProductReady(boolean isProductCompatibleActivityEnabled, String designId, String productId, String productName,
                               String overrideImage) {
        // Passes the chosen design, product, name and override image on to ShareHelper, which
        // opens the matching editor.
        ShareHelper.launchMaskableByType(this, designId, productId, productName, overrideImage);
    }
}
