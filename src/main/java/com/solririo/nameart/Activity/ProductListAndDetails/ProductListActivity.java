/*
 * Shows a grid of products for a category or sub-category taken from the launching intent, with a
 * horizontal strip of keyword chips that narrows the list. onResume drives loading: while no
 * keyword JSON has been read it runs KeywordLoadTask, whose onPostExecute builds the strip and
 * then calls loadProducts or searchProductsByKeyword based on the intent's keywordId; otherwise it
 * makes that choice itself whenever the product list is empty. loadProducts fetches block 1, and
 * the scroll listener pages later blocks through loadMoreProducts, which shares blockId,
 * lastProductId, message and listGeneration with it. Keyword searches replace the whole list from
 * one reply and switch paging off through AppState.loadMoreEnabled. Several fields are static, so
 * the selection state is shared across instances; onBackPressed and onDestroy reset the paging
 * cursor.
 */
package com.solririo.nameart.Activity.ProductListAndDetails;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AppState;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AnalyticsTracker;
import unnamed.AdHelper;
import androidx.appcompat.app.AppCompatActivity;
import android.os.AsyncTask;
import unnamed.CustomizationCallback;
import androidx.databinding.DataBindingUtil;
import unnamed.Keyword;
import unnamed.KeywordAdapter;
import unnamed.LoadingDialog;
import unnamed.MessageUtils;
import androidx.core.app.ActivityCompat;
import unnamed.KeywordClickListener;
import unnamed.Product;
import unnamed.ProductListItemAdapter;
import unnamed.ProductListBinding;
import unnamed.ProductListResponse;
import com.google.gson.JsonObject;
import unnamed.RetrofitClient;
import unnamed.ShareHelper;
import com.google.gson.reflect.TypeToken;

/**
 * Also serves as the keyword-strip listener, the customization callback that asks for permissions,
 * and the product callback that hands a ready product to ShareHelper.
 */
public class ProductListActivity extends AppCompatActivity implements Serializable, KeywordClickListener, CustomizationCallback, AppUtils.ProductCallback {

    /**
     * Ids of the ticked items. The product adapter is built with this same list object, so code
     * that must keep the adapter in sync changes its contents in place rather than assigning a new
     * list; onCreate assigns a fresh list only before setupViews creates the adapter.
     */
    public static ArrayList<String> selectedFilters = new ArrayList<>();
    public ProductListBinding binding;
    /**
     * Index of the chosen chip in keywords; 0 is the "All" entry that KeywordLoadTask puts first,
     * so 0 also means no keyword filter.
     */
    public static int selectedPosition = 0;
    public static String productName;
    /**
     * keywordsJson stays null, empty or "[]" until KeywordLoadTask reads it, and onResume uses
     * that to decide whether to run the task again.
     */
    public String keywordsJson, categoryId = "", subCategoryId = "";
    public static String selectedKeywordId = "";
    public ArrayList<Keyword> keywords = new ArrayList<>();
    public ArrayList<Product> products;
    /**
     * Next block number to ask the server for. loadProducts always sends block 1 and then sets
     * this to 2 on a non-empty reply; each non-empty page from loadMoreProducts adds one more.
     */
    public int blockId = 1;
    /**
     * Raised by every call that replaces the list (loadProducts and searchProductsByKeyword).
     * loadMoreProducts captures it before its request and drops the reply if it changed, so a late
     * page can't be appended to a newer list.
     */
    private int listGeneration = 0;
    /**
     * Id of the last product received, kept as text; "0" means no page has arrived yet, and then
     * loadMoreProducts keeps its footer spinner hidden.
     */
    public static String lastProductId = "0";
    public static ProductListActivity instance;
    public GridLayoutManager layoutManager;
    /**
     * Non-empty once the server reports no more data; the scroll listener only pages while this is
     * empty, and loadProducts clears it.
     */
    public String message = "";
    public ProductListItemAdapter productAdapter;
    public KeywordAdapter keywordAdapter;
    public AppPreferences sessionManager;
    public static AnalyticsTracker localDb;
    /**
     * Runs from onResume with the adapter built in setupViews. Because that adapter holds the
     * selectedFilters object itself, clearing and refilling the list in place is enough for the
     * adapter to see the stored ids.
     */
    public static void restoreSelections(ProductListItemAdapter adapter) {
        // Refills the list the adapter was built with from the ids stored in localDb, then redraws
        // so the marks show.
        selectedFilters.clear();
        selectedFilters.addAll(ProductListActivity.localDb.getSelectedIds());

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must exist before any later step, because setupViews, KeywordLoadTask and
        // all the callbacks reach views only through it.
        binding = DataBindingUtil.setContentView(this, R.layout.product_list_activity);
        // Registers this instance both with AppController and in the static instance field;
        // onDestroy clears each one only while it still points here.
        AppController.getInstance().productListActivity = this;
        instance = this;
        sessionManager = new AppPreferences(getApplicationContext());
        localDb = new AnalyticsTracker(this);
        selectedFilters = new ArrayList<>();
        // Must run before setupViews, which puts productName in the toolbar title.
        readIntentExtras();
        setupViews();


        String notofyTimeStamp = "2021-12-04 01:18:00";
        String logTime = " : Offer not Expire : Difference 11: " + AppUtils.millisUntil(notofyTimeStamp);

        String time2 = "2021-12-04 13:18:00";
        String time3 = "2021-12-04 12:18:00";
        // With Locale.US the pattern parses the same way whatever the device locale is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date date2 = null;
        Date date1 = null;
        try {
            date1 = format.parse(time3);
            date2 = format.parse(time2);
        } catch (ParseException e) {
            String logexc = "ParseException : " + e.getMessage();

            e.printStackTrace();
        }
        logTimeDifference(date1, date2);

    }

    /**
     * Splits the gap between two dates into days, hours, minutes and seconds by dividing with each
     * unit's length in milliseconds and keeping the remainder for the next unit. Example: a gap of
     * 90,061,000 ms gives 1 day, leaving 3,661,000; 1 hour, leaving 61,000; 1 minute, leaving
     * 1,000; and 1 second.
     */
    public void logTimeDifference(Date date1, Date date2) {

        long difference = date2.getTime() - date1.getTime();
        String logDate = "startDate : " + date1;
        String logNaw = "endDate : " + date2;
        String logdiff = "different : " + difference;

        // 86,400,000 ms in a day; the product fits in an int, so nothing overflows before it is
        // widened to long.
        long daysInMilli = 1000 * 60 * 60 * 24;
        long hoursInMilli = daysInMilli / 24;
        long minutesInMilli = hoursInMilli / 60;
        long secondsInMilli = minutesInMilli / 60;


        long elapsedDays = difference / daysInMilli;
        difference = difference % daysInMilli;

        long elapsedHours = difference / hoursInMilli;
        difference = difference % hoursInMilli;

        long elapsedMinutes = difference / minutesInMilli;
        difference = difference % minutesInMilli;

        long elapsedSeconds = difference / secondsInMilli;

        String completeTime = elapsedDays + "days," + elapsedHours + "hours," + elapsedMinutes + "minutes," + elapsedSeconds + "seconds";
    }

    /**
     * Creates both lists and the product adapter, so the keyword task and all loaders that fill
     * keywords and products depend on this having run. The grid uses two columns.
     */
    public void setupViews() {

        binding.toolbar.titleText.setText(productName);
        binding.toolbar.backButton.setOnClickListener(this::handleBackClick);

        keywords = new ArrayList<>();
        products = new ArrayList<>();
        layoutManager = new unnamed.WrapContentLinearLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        productAdapter = new ProductListItemAdapter(this, products, selectedFilters);
        binding.productRecyclerView.setLayoutManager(layoutManager);
        binding.productRecyclerView.setAdapter(productAdapter);
        binding.productRecyclerView.setHasFixedSize(true);
        // Registers this activity as the adapter's product callback, which reaches onProductReady.
        productAdapter.setCallback(this);
        binding.productRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Near the end of the list: load the next block of products
                if ((layoutManager.findLastVisibleItemPosition() - 6) == (productAdapter.getItemCount() - 7)) {
                    String log2 = "0==" + layoutManager.findLastVisibleItemPosition() + "==" + productAdapter.getItemCount();
                    // A visible footer spinner means a page request is still open, so no second
                    // one starts.
                    if (productAdapter != null && binding.loadMoreProgress.getVisibility() == View.GONE) {
                        String log3 = "1==" + layoutManager.findLastVisibleItemPosition() + "==" + productAdapter.getItemCount();
                        // Keyword searches turn this flag off, because their results are not
                        // paged.
                        if (AppState.loadMoreEnabled) {
                            String log4 = "2==" + layoutManager.findLastVisibleItemPosition() + "==" + productAdapter.getItemCount();
                            String logMsg = "==Message2==" + message;
                            // A non-empty message means the server has already reported the end of
                            // the data.
                            if (message.equals("")) {
                                String log5 = "3==" + layoutManager.findLastVisibleItemPosition() + "==" + productAdapter.getItemCount();
                                loadMoreProducts();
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

        // Filtering runs only when the user submits, through the adapter's Filter.
        // onQueryTextChange returns false so that SearchView keeps its default handling of typing
        // and nothing is filtered per keystroke.
        binding.toolbar.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                productAdapter.getFilter().filter(text);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String searchString) {
                return false;
            }
        });

        // The toolbar, side and footer back buttons all lead to onBackPressed, so its state reset
        // happens whichever one is used.
        binding.navBackButton.setOnClickListener(this::handleNavBack);
        binding.footerBackButton.setOnClickListener(this::handleFooterBack);
        binding.toolbar.cartButton.setOnClickListener(this::openCart);
        binding.toolbar.wishlistButton.setOnClickListener(this::openWishlist);


    }

    private void handleBackClick(View view) {

        onBackPressed();
    }

    private void handleNavBack(View view) {

        onBackPressed();
    }

    private void handleFooterBack(View view) {

        onBackPressed();
    }

    /**
     * Goes on only while the stored version string equals the literal the code checks; any other
     * value logs the user out. A guest gets the login dialog, started for result with request code
     * 100 and handled in onActivityResult.
     */
    private void openCart(View view) {

        if (sessionManager.getVersion().equals("12.7")) {
            if (sessionManager.isLoggedIn()) {
                Intent cart = new Intent(this, CartActivity.class);
                startActivity(cart);
            } else {
                Intent showLoginIntent = new Intent(this, LoginDialogActivity.class);
                startActivityForResult(showLoginIntent, 100);

            }
        } else {
            AppUtils.logoutUser(this);
        }

    }

    /**
     * Follows the same version and login checks as openCart, but opens the wishlist.
     */
    private void openWishlist(View view) {

        if (sessionManager.getVersion().equals("12.7")) {
            if (sessionManager.isLoggedIn()) {
                Intent cart = new Intent(this, WishlistActivity.class);
                startActivity(cart);
            } else {
                Intent showLoginIntent = new Intent(this, LoginDialogActivity.class);
                startActivityForResult(showLoginIntent, 100);

            }
        } else {
            AppUtils.logoutUser(this);
        }

    }


    /**
     * Loads the keyword strip off the main thread and then starts the first product load. The
     * constructor's argument is not kept.
     */
    public class KeywordLoadTask extends AsyncTask<Void, Void, Void> {
        public KeywordLoadTask(String s) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            binding.progressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Keywords are stored per category id, and the second argument is always "1" here.
            keywordsJson = localDb.getKeywords(categoryId, "1");
            String log3 = "doInBackground: keywords :" + keywordsJson;
            // No stored keywords leaves the strip empty, and onPostExecute then hides it.
            if (keywordsJson == null || keywordsJson.equals("") || keywordsJson.equals("[]")) {
                keywords = new ArrayList<Keyword>();
            } else {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<Keyword>>() {
                }.getType();
                ArrayList<Keyword> response = gson.fromJson(keywordsJson, type);
                // A synthetic "All" entry with an empty id goes first. This is why index 0 and an
                // empty id both mean no keyword filter in findKeywordIndex, onKeywordClick and the
                // load choice below.
                Keyword key = new Keyword();
                key.setId("");
                key.setKeywordName("All");
                ProductListActivity.this.keywords.add(key);
                ProductListActivity.this.keywords.addAll(response);
            }
            return null;
        }

        /**
         * Runs on the main thread after doInBackground, so it can touch views and build the
         * adapter from the filled keywords list.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            binding.progressLayout.setVisibility(View.GONE);
            if (keywords.size() != 0) {
                binding.keywordLayout.setVisibility(View.VISIBLE);
                binding.keywordRecyclerView.setLayoutManager(new LinearLayoutManager(ProductListActivity.this, LinearLayoutManager.HORIZONTAL, false));
                keywordAdapter = new KeywordAdapter(ProductListActivity.this, keywords, selectedPosition);
                ProductListActivity.this.keywordAdapter.setListener(ProductListActivity.this);
                binding.keywordRecyclerView.setAdapter(keywordAdapter);
            } else {
                binding.keywordLayout.setVisibility(View.GONE);
            }
            if (AdHelper.isNetworkAvailable(ProductListActivity.this)) {
                // Loads only while the list is still empty, so returning to a filled screen does
                // not fetch again.
                if (products != null && products.size() == 0) {
                    if (getIntent().hasExtra("keywordId") && !getIntent().getStringExtra("keywordId").equals("")) {
                        selectedKeywordId = getIntent().getStringExtra("keywordId");
                        // Index 0 comes back both for "All" and for an id not in the strip, and
                        // either way the plain list is loaded instead of a keyword search.
                        selectedPosition = findKeywordIndex(selectedKeywordId);
                        if (selectedPosition == 0) {
                            selectedPosition = 0;
                            selectedKeywordId = "";
                            loadProducts();
                        } else {
                            searchProductsByKeyword(getIntent().getStringExtra("keywordId"));
                        }
                    } else {
                        selectedPosition = 0;
                        selectedKeywordId = "";
                        loadProducts();
                    }
                }
            }else {
                // Without a network connection no request is made, and AppController's loading
                // display is shown instead.
                AppController.getInstance().showLoading(ProductListActivity.this);
            }

        }
    }


    /**
     * Scans the whole list and keeps the last index whose id matches, so 0 is returned when
     * nothing matches. Example: for ids ["", "7", "9"], "9" gives 2 and "5" gives 0.
     */
    public int findKeywordIndex(String selectedId) {
        int fesi = 0;
        for (int i = 0; i < keywords.size(); i++) {
            if (keywords.get(i).getId().equals(selectedId)) {
                fesi = i;
            }
        }
        String log4 = "==losi=" + fesi;
        return fesi;
    }

    /**
     * The product_name extra becomes the title, falling back to the app name. A searchStatus extra
     * clears any sub-category id read just before, so a search covers the whole category; catId is
     * read on both branches.
     */
    public void readIntentExtras() {
        if (getIntent().hasExtra("product_name")) {
            productName = getIntent().getStringExtra("product_name");
        } else {
            productName = getString(R.string.app_name);
        }
        String logName = "=name_for_product=" + productName;
        if (getIntent().hasExtra("product_sub_cid")) {
            String scsi = getIntent().getStringExtra("product_sub_cid");
            subCategoryId = scsi;
        }

        if (getIntent().hasExtra("searchStatus")) {
            subCategoryId = "";
            String searchStatus = getIntent().getStringExtra("searchStatus");
            categoryId = getIntent().getStringExtra("catId");
        } else {
            String pageStatus = getIntent().getStringExtra("Status");
            categoryId = getIntent().getStringExtra("catId");
            if (getIntent().hasExtra("searchKeyword")) {
                String text = getIntent().getStringExtra("searchKeyword");
            }
        }
    }

    /**
     * Shows the cart count read from localDb on the toolbar badge, hiding the badge when the cart
     * is empty or missing. It is called from onResume, so the count refreshes after returning from
     * the cart.
     */
    public void updateCartBadge() {
        ArrayList cartItems = localDb.getCartItems();
        if (cartItems != null && cartItems.size() != 0) {
            binding.toolbar.cartCountText.setVisibility(View.VISIBLE);
            binding.toolbar.cartCountText.setText("" + cartItems.size());
        } else {
            binding.toolbar.cartCountText.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a fresh unfiltered list: it bumps listGeneration so that pending loadMoreProducts
     * replies are dropped, turns paging back on, resets blockId and message, and asks for block 1.
     */
    public void loadProducts() {

        try {
            listGeneration++;
            AppState.loadMoreEnabled = true;
            blockId = 1;
            message = "";
            // Each call shows its own dialog, and every path in the callback below dismisses this
            // one.
            LoadingDialog loadingDialog = new LoadingDialog();
            loadingDialog.show(ProductListActivity.this, "");
            binding.productRecyclerView.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
            binding.progressLayout.setVisibility(View.GONE);

            ApiService apiService =
                    RetrofitClient.getClient(AppUtils.getConfigUrl(ProductListActivity.this, "product-list-new"))
                            .create(ApiService.class);


            JsonObject map = new JsonObject();
            map.addProperty("cat_id", categoryId);
            map.addProperty("subcat_id", subCategoryId);
            // The user id and the device's ANDROID_ID are sent with each request.
            map.addProperty("users_id", "" + sessionManager.getUsersId());
            map.addProperty("block_id", 1);
            map.addProperty("device_token", "" + Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            String log1 = "=product-list-new=" + map.toString();

            Call<ProductListResponse> call = apiService.postProducts(AppUtils.getConfigValue(ProductListActivity.this, "product-list-new"), map);

            call.enqueue(new Callback<ProductListResponse>() {
                @Override
                public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                    try {

                        // Retrofit leaves body() null when the HTTP reply is not a success, and
                        // the getSuccess call then throws into the catch below, which shows the
                        // empty state.
                        ProductListResponse productResponse = response.body();

                        if (productResponse.getSuccess()) {
                            if (products.size() != 0) {
                                products.clear();
                            }
                            // The list is replaced in place, because the adapter holds this same
                            // ArrayList.
                            products.addAll(productResponse.getData().getProductList());

                            if (AppState.relatedProducts.size() != 0) {
                                AppState.relatedProducts.clear();
                            }
                            AppState.relatedProducts.addAll(productResponse.getData().getProductList());
                            // The shared copy in AppState.relatedProducts leaves out the first product of
                            // the response. An empty response leaves nothing to drop.
                            if (AppState.relatedProducts.size() != 0) {
                                AppState.relatedProducts.remove(0);
                            }
                            binding.progressBar.setVisibility(View.GONE);
                            binding.progressLayout.setVisibility(View.GONE);
                            binding.noProductLayout.setVisibility(View.GONE);
                            binding.productLayout.setVisibility(View.VISIBLE);
                            // An empty successful reply swaps in the no-product layout.
                            if (products.size() == 0) {
                                binding.noProductLayout.setVisibility(View.VISIBLE);
                                binding.productLayout.setVisibility(View.GONE);
                            }
                            if (productResponse.getData().getProductList().size() != 0) {
                                int last_index = productResponse.getData().getProductList().size() - 1;
                                // The id must parse as an int; if it does not, the exception ends
                                // in the catch and the empty state. Example: a page of 20 products
                                // stores the 20th product's id, and blockId moves from 1 to 2.
                                lastProductId = "" + Integer.parseInt(productResponse.getData().getProductList().get(last_index).getId());
                                blockId = blockId + 1;
                            }
                            if (productAdapter != null) {
                                productAdapter.notifyDataSetChanged();
                                binding.productRecyclerView.scrollToPosition(0);
                                String log2 = "FillMobilleCat: Hit 5 3 : " + products.size();
                            }
                            if (keywordAdapter != null) {
                                keywordAdapter.notifyDataSetChanged();
                                binding.keywordRecyclerView.scrollToPosition(selectedPosition);
                            }
                            if (binding.loadMoreProgress.getVisibility() == View.VISIBLE) {
                                binding.loadMoreProgress.setVisibility(View.GONE);
                            }
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        } else {
                            // Only the exact message "Out of Stock" gets the out-of-stock texts;
                            // any other failure message shows the not-found texts and is also
                            // shown as a toast.
                            if (productResponse.getMessage().equals("Out of Stock")) {
                                binding.emptyTitleText.setText("This Product Out of Stock!!");
                                binding.emptyMessageText.setText("This product currently out of stock \n try after sometime.");
                                binding.emptyImage.setImageResource(R.drawable.out_of_stock);
                            } else {
                                binding.emptyTitleText.setText("Your Item Not Found!!");
                                binding.emptyMessageText.setText("We can't find any item matching your \n search");
                                binding.emptyImage.setImageResource(R.drawable.no_item_found);
                                MessageUtils.showToast(ProductListActivity.this, productResponse.getMessage());
                            }

                            // Goes through the same view reset as the other paths; since products
                            // is not cleared here, the empty layout only appears if the list was
                            // already empty.
                            showEmptyState(ProductListActivity.this);

                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        showEmptyState(ProductListActivity.this);
                        e.printStackTrace();
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProductListResponse> call, Throwable t) {
                    showEmptyState(ProductListActivity.this);
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    t.printStackTrace();
                    MessageUtils.log("Tag-" + getClass().getSimpleName(), "onResponse: onFailure" + t.getMessage());
                }


            });
        } catch (Exception e) {
            // Reached when building or queuing the request throws, before any callback; the dialog
            // shown above may stay open on this path.
            updateEmptyViews();
            e.printStackTrace();
            MessageUtils.log("Tag-" + getClass().getSimpleName(), "onResponse: catch" + e.getMessage());
        }
    }


    /**
     * Appends the block numbered blockId to the current list. It does not clear anything, and it
     * relies on loadProducts having set up blockId and lastProductId first.
     */
    public void loadMoreProducts() {
        try {
            final int generation = listGeneration;
            if (lastProductId.equals("0")) {
                binding.loadMoreProgress.setVisibility(View.GONE);
            } else {
                // Showing the spinner also blocks the scroll listener from starting a second page
                // while this one is out.
                binding.loadMoreProgress.setVisibility(View.VISIBLE);
            }

            ApiService apiService =
                    RetrofitClient.getClient(AppUtils.getConfigUrl(ProductListActivity.this, "product-list-new"))
                            .create(ApiService.class);
            JsonObject map = new JsonObject();
            map.addProperty("cat_id", categoryId);
            map.addProperty("subcat_id", subCategoryId);
            map.addProperty("users_id", "" + sessionManager.getUsersId());
            map.addProperty("block_id", blockId);
            map.addProperty("device_token", "" + Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID));

            Call<ProductListResponse> call = apiService.postProducts(AppUtils.getConfigValue(ProductListActivity.this, "product-list-new"), map);

            call.enqueue(new Callback<ProductListResponse>() {
                @Override
                public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                    try {
                        // If the list was replaced after this request left, this page belongs to
                        // the old list and is discarded.
                        if (generation != listGeneration) {
                            return;
                        }
                        ProductListResponse productResponse = response.body();
                        if (productResponse.getSuccess()) {
                            // A successful reply with no products marks the end of the data by
                            // storing the server's message, which stops later paging.
                            if (productResponse.getData().getProductList().size() != 0) {
                                products.addAll(productResponse.getData().getProductList());
                                productAdapter.notifyDataSetChanged();
                                binding.progressLayout.setVisibility(View.GONE);
                                binding.noProductLayout.setVisibility(View.GONE);
                                binding.productLayout.setVisibility(View.VISIBLE);
                                int last_index = productResponse.getData().getProductList().size() - 1;
                                lastProductId = "" + Integer.parseInt(productResponse.getData().getProductList().get(last_index).getId());
                                blockId = blockId + 1;
                            } else {
                                message = productResponse.getMessage();
                            }
                            if (binding.loadMoreProgress.getVisibility() == View.VISIBLE) {
                                binding.loadMoreProgress.setVisibility(View.GONE);
                            }

                        } else {
                            if (productResponse.getMessage().equals("Out of Stock")) {
                                binding.emptyTitleText.setText("This Product Out of Stock!!");
                                binding.emptyMessageText.setText("This product currently out of stock \n try after sometime.");
                                binding.emptyImage.setImageResource(R.drawable.out_of_stock);
                            } else if (productResponse.getMessage().equalsIgnoreCase("Data not founds")) {
                                message = productResponse.getMessage();
                            } else {
                                binding.emptyTitleText.setText("Your Item Not Found!!");
                                binding.emptyMessageText.setText("We can't find any item matching your \n search");
                                binding.emptyImage.setImageResource(R.drawable.no_item_found);
                            }

                            MessageUtils.log("Tag-" + getClass().getSimpleName(), "!success" + productResponse.getMessage());
                            // products is left as it was, so the empty layout only shows when
                            // nothing had been loaded before.
                            showEmptyState(ProductListActivity.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showEmptyState(ProductListActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<ProductListResponse> call, Throwable t) {
                    showEmptyState(ProductListActivity.this);
                    t.printStackTrace();
                    MessageUtils.log("Tag-" + getClass().getSimpleName(), "onFailure" + t.getMessage());
                }

            });
        } catch (Exception e) {
            updateEmptyViews();
            e.printStackTrace();
            MessageUtils.log("Tag-" + getClass().getSimpleName(), "catch" + e.getMessage());
        }
    }

    /**
     * Replaces the list with every product tagged with the given keyword id in one request. It
     * bumps listGeneration so that a pending page request is dropped, and on success it leaves
     * paging off.
     */
    public void searchProductsByKeyword(String keyword) {

        try {
            listGeneration++;
            LoadingDialog loadingDialog = new LoadingDialog();
            loadingDialog.show(ProductListActivity.this, "");
            binding.productRecyclerView.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
            // Shows the progress layout only if it is hidden; showEmptyState hides it again on
            // every outcome.
            if (binding.progressLayout.getVisibility() == View.GONE) {
                binding.progressLayout.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            ApiService apiService =
                    RetrofitClient.getClient(AppUtils.getConfigUrl(ProductListActivity.this, "prntshoppings-search-keywords"))
                            .create(ApiService.class);

            JsonObject map = new JsonObject();
            // Unlike loadProducts, the user id is sent as it is, not turned into a string first.
            map.addProperty("users_id", sessionManager.getUsersId());
            map.addProperty("keyword_id", keyword);
            map.addProperty("cat_id", categoryId);
            map.addProperty("subcat_id", subCategoryId);
            map.addProperty("device_token", "" + Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID));

            Call<ProductListResponse> call = apiService.postProducts(AppUtils.getConfigValue(ProductListActivity.this, "prntshoppings-search-keywords"), map);
            call.enqueue(new Callback<ProductListResponse>() {
                @Override
                public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                    try {
                        ProductListResponse productResponse = response.body();
                        if (productResponse.getSuccess()) {
                            // Keyword results come in one reply, so paging stays off until
                            // loadProducts loads the default products again.
                            AppState.loadMoreEnabled = false;
                            if (products.size() != 0) {
                                products.clear();
                            }
                            products.addAll(productResponse.getData().getProductList());

                            if (AppState.relatedProducts.size() != 0) {
                                AppState.relatedProducts.clear();
                            }
                            AppState.relatedProducts.addAll(productResponse.getData().getProductList());
                            // As in loadProducts, the shared copy drops the first result. An empty
                            // result leaves nothing to drop.
                            if (AppState.relatedProducts.size() != 0) {
                                AppState.relatedProducts.remove(0);
                            }
                            if (productAdapter != null) {
                                productAdapter.notifyDataSetChanged();
                                binding.productRecyclerView.scrollToPosition(0);
                                String log2 = "FillMobilleCat: Hit 5 3 : " + products.size();
                            }
                            if (keywordAdapter != null) {
                                keywordAdapter.notifyDataSetChanged();
                                binding.keywordRecyclerView.scrollToPosition(selectedPosition);
                            }
                            if (binding.loadMoreProgress.getVisibility() == View.VISIBLE) {
                                binding.loadMoreProgress.setVisibility(View.GONE);
                            }
                            // Called even on success: it hides the progress views and shows the
                            // empty layout when the keyword matched no products.
                            showEmptyState(ProductListActivity.this);
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        } else {
                            // A failed search empties the visible list, so old results are not
                            // left on screen under the keyword.
                            if (products.size() != 0) {
                                products.clear();
                            }
                            productAdapter.notifyDataSetChanged();


                            binding.productRecyclerView.scrollToPosition(0);

                            MessageUtils.log("Tag-" + getClass().getSimpleName(), "FillMobilleCatWithFilter:else ");
                            showEmptyState(ProductListActivity.this);

                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        // On an exception or a network failure the list is cleared and the empty
                        // state shown.
                        products.clear();
                        showEmptyState(ProductListActivity.this);
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        e.printStackTrace();
                        MessageUtils.log("Tag-" + getClass().getSimpleName(), "FillMobilleCatWithFilter:catch " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ProductListResponse> call, Throwable t) {
                    products.clear();
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    showEmptyState(ProductListActivity.this);
                    t.printStackTrace();

                }

            });

        } catch (Exception e) {
            updateEmptyViews();
            e.printStackTrace();
            MessageUtils.log("Tag-" + getClass().getSimpleName(), "FillMobilleCatWithFilter:catch1 " + e.getMessage());
        }

    }

    /**
     * Static entry point that runs updateEmptyViews on the given activity; the callbacks pass this
     * activity to it.
     */
    public static void showEmptyState(ProductListActivity instance) {
        instance.updateEmptyViews();
    }

    /**
     * Puts every loading indicator away and shows the product layout, then swaps the grid for the
     * empty layout when there are no products and hides the keyword strip when there are no
     * keywords. It does not restore the grid when the list is non-empty, so the loaders set it
     * visible again before their requests.
     */
    public final void updateEmptyViews() {
        binding.progressBar.setVisibility(View.GONE);
        binding.progressLayout.setVisibility(View.GONE);
        binding.noProductLayout.setVisibility(View.GONE);
        binding.productLayout.setVisibility(View.VISIBLE);
        if (binding.loadMoreProgress.getVisibility() == View.VISIBLE) {
            binding.loadMoreProgress.setVisibility(View.GONE);
        }

        if (products.size() == 0) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.productRecyclerView.setVisibility(View.GONE);
        }
        if (keywords.size() == 0) {
            binding.keywordLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A zero isChecked removes one occurrence of the id and any other value adds it; the adapter
     * is then redrawn from the shared list.
     */
    public void onFilterToggled(int isChecked, int position, String filterId) {
        if (isChecked == 0) {
            selectedFilters.remove(filterId);
        } else {
            selectedFilters.add(filterId);
        }
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void onKeywordClick(View view, String keywordId, String key, int position) {

        if (!keywordId.equals("")) {
            AppState.loadMoreEnabled = false;
            selectedPosition = findKeywordIndex(keywordId);
            AppState.selectedKeywordId = keywordId;

            // Stopping the scroll first keeps a running fling from reaching the scroll listener's
            // load-more check while the list is being replaced.
            binding.productRecyclerView.stopScroll();
            searchProductsByKeyword(keywordId);
        } else {
            AppState.loadMoreEnabled = true;
            selectedPosition = 0;

            loadProducts();
        }
    }


    @Override
    public void setCustomizing(boolean status) {
        if (status) {
            if (!AppState.hasPermissions(this, permissions)) {
                ActivityCompat.requestPermissions(this, permissions,
                        1);
            }

        }
    }

    public String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            if (data != null) {
                String msg = data.getStringExtra("msg");

                // A password-mismatch message leads to no action; any other reply can still send
                // an unverified user without a mobile number to mobile verification.
                if (msg.contains("password do not match")) {

                } else {
                    if (!sessionManager.isVerify() && sessionManager.getMno().equals("")) {
                        Intent mobile = new Intent(this, ActivityVerifyMobile.class);
                        startActivity(mobile);
                    } else if (sessionManager.isLoggedIn() && AppState.pendingAction == 2) {
                        productAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // With no data returned, the verification screen opens only when the user is not
                // verified and has no stored mobile number.
                if (sessionManager.isVerify()) {
                    //already registered
                } else if (!sessionManager.getMno().equals("")) {
                    //verified
                } else {//Go to verify page
                    Intent mobile = new Intent(this, ActivityVerifyMobile.class);
                    startActivity(mobile);
                }
            }
        } else if (requestCode == 100) {
            if (productAdapter != null && selectedFilters.size() != 0) {
                productAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A two-column grid whose vertical scrolling is turned off. The layout also swallows an
     * IndexOutOfBoundsException thrown while children are laid out, so that layout pass is skipped
     * instead of failing.
     */
    public class WrapContentLinearLayoutManager extends GridLayoutManager {
        public WrapContentLinearLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }


        @Override
        public boolean canScrollVertically() {
            return false;
        }


        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {

            }
        }


    }

    @Override
    public void onBackPressed() {
        lastProductId = "0";
        blockId = 1;
        AppState.pendingAction = 0;
        binding.productRecyclerView.stopScroll();

        // A screen opened from a deep link has no screen to return to, so it clears the flag,
        // opens the dashboard and finishes instead of the normal back.
        if (sessionManager.isDeeplinkData()) {
            sessionManager.setDeeplinkData(false);
            Intent dashboard = new Intent(ProductListActivity.this, DashboardActivity.class);
            startActivity(dashboard);
            finish();
        }else {
            super.onBackPressed();
        }



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static and AppController references only if they still point to this
        // instance, so a newer list screen's registration is kept.
        if (instance == this) {
            instance = null;
        }
        if (AppController.getInstance().productListActivity == this) {
            AppController.getInstance().productListActivity = null;
        }
        lastProductId = "0";
        blockId = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppController.getInstance().currentActivity = this;
        SplashActivity.resumeState = 4;
        updateCartBadge();

        if (keywordsJson == null || keywordsJson.equals("") || keywordsJson.equals("[]")) {
            new KeywordLoadTask("").execute();
        } else if (AdHelper.isNetworkAvailable(ProductListActivity.this)) {

            if (products != null && products.size() == 0) {
                if (getIntent().hasExtra("keywordId") && !getIntent().getStringExtra("keywordId").equals("")) {
                    selectedKeywordId = getIntent().getStringExtra("keywordId");
                    selectedPosition = findKeywordIndex(selectedKeywordId);
                    if (selectedPosition == 0) {
                        selectedPosition = 0;
                        selectedKeywordId = "";
                        loadProducts();
                    } else {
                        searchProductsByKeyword(getIntent().getStringExtra("keywordId"));
                    }
                } else {
                    selectedPosition = 0;
                    selectedKeywordId = "";
                    loadProducts();
                }
            }else if (productAdapter != null){
                productAdapter.notifyDataSetChanged();
            }
        }

        // Runs on every resume, after the load choice, so ticks stored in localDb show again on
        // the current adapter.
        restoreSelections(productAdapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MessageUtils.log("TAG", "Permission is granted.");
                } else {
                    MessageUtils.log("TAG", "Permission is denied !");

                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        MessageUtils.log("TAG", "Permission is granted.");
                    } else {
                        MessageUtils.log("TAG", "Permission is denied.");
                        if (ShareHelper.permissionDialog == null) {
                            ShareHelper.showPermissionDialog((ViewGroup) findViewById(android.R.id.content), this);
                        }
                    }


                }
                return;
            }
        }
    }

    @Override
    public void onProductReady(boolean flag, String str1, String str2, String str3, String str4) {
        ShareHelper.launchMaskableByType(ProductListActivity.this, str1, str2, str3, str4);
    }



}
