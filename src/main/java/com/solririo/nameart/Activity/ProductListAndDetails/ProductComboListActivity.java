/*
 * Shows a two-column grid of products for the category or subcategory named in the launching
 * intent, with a horizontal keyword bar that narrows the grid through a separate search endpoint.
 * onResume drives startup: while no keyword cache is held it runs LoadKeywordsTask, and once the
 * bar is known, an empty grid triggers either a full load (loadProducts) or a keyword load
 * (filterByKeyword). Scrolling to the last item calls loadMoreProducts, which appends further
 * pages while page, emptyMessage and AppState.loadMoreEnabled allow it. A loadGeneration counter
 * lets a newer full or keyword load make late page results be dropped. The product and selection
 * lists are handed to the adapter by reference, so they are changed in place and followed by
 * notifyDataSetChanged; several fields are static and are reset on back and destroy.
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
import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;
import unnamed.AnalyticsTracker;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AdHelper;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import android.os.AsyncTask;
import unnamed.CustomizationCallback;
import androidx.databinding.DataBindingUtil;
import unnamed.KeywordAdapter;
import unnamed.KeywordClickListener;
import unnamed.Keyword;
import unnamed.LoadingDialog;
import unnamed.MessageUtils;
import androidx.core.app.ActivityCompat;
import unnamed.Product;
import unnamed.ProductListActivityBinding;
import unnamed.ProductComboListAdapter;
import unnamed.ProductListResponse;
import com.google.gson.JsonObject;
import unnamed.RetrofitClient;
import unnamed.ShareHelper;
import com.google.gson.reflect.TypeToken;

/**
 * Acts as listener for the keyword bar (onKeywordClick), for customization requests
 * (setCustomizing) and for finished product designs (onProductReady); the product adapter and
 * keyword adapter both receive this activity as their callback.
 */
public class ProductComboListActivity extends AppCompatActivity implements Serializable, KeywordClickListener, CustomizationCallback, AppUtils.ProductCallback{

    public ProductListActivityBinding binding;
    public ArrayList<Product> products;
    /**
     * Static reference set in onCreate to the newest instance of this screen.
     */
    public static ProductComboListActivity instance;
    public ProductComboListAdapter productAdapter;
    public GridLayoutManager layoutManager;
    public String subCategoryId = "";
    public String categoryId = "";
    /**
     * Index in keywords of the highlighted keyword. Index 0 is the synthetic "All" entry that
     * LoadKeywordsTask puts first, and also the value findKeywordIndex returns for an unknown id.
     * Static, so it is shared across instances.
     */
    public static int selectedPosition;
    /**
     * Id of the last product received, kept as the decimal string of its parsed integer. "0" means
     * no page has arrived yet, which keeps the bottom progress bar hidden in loadMoreProducts.
     * Reset to "0" in onBackPressed and onDestroy.
     */
    public static String lastProductId = "0";
    /**
     * Next block_id for loadMoreProducts. loadProducts resets it to 1 and asks for block 1; each
     * non-empty response adds one. Example: after the first page it is 2, the next scroll asks for
     * block 2 and leaves it at 3.
     */
    public int page = 1;
    /**
     * Raw keyword JSON read by LoadKeywordsTask. While it is null, empty or "[]", onResume reruns
     * that task instead of making the product load decision itself.
     */
    public String keywordsJson;
    public static String productName;
    /**
     * Empty while more pages may exist. loadMoreProducts stores the server message here when a
     * page comes back empty or reports "Data not founds"; the scroll listener then stops
     * requesting pages until loadProducts clears it.
     */
    public String emptyMessage = "";
    public AppPreferences session;
    public static String selectedKeywordId = "";
    /**
     * Static; created in onCreate before onResume reads the stored selection, cart rows and
     * keyword cache from it.
     */
    public static AnalyticsTracker localDb;
    public ArrayList<Keyword> keywords;
    public KeywordAdapter keywordAdapter;
    /**
     * Ids of selected products. initViews replaces it with a new list and hands that list to the
     * adapter, so from then on it is only changed in place.
     */
    public static ArrayList<String> selectedItems = new ArrayList<>();
    public AlertDialog permissionPopup;
    /**
     * Counts full and keyword loads. loadMoreProducts copies the value when it starts and discards
     * its result if a newer loadProducts or filterByKeyword call has raised it meanwhile, so an
     * old page is not appended to a list that was replaced.
     */
    private int loadGeneration = 0;

    /**
     * Called at the end of every onResume, so the selection stored in localDb is reapplied
     * whenever the screen comes back; a null adapter only skips the redraw.
     */
    public static void refreshSelection(ProductComboListAdapter adapter) {
        // The static list is changed in place because the adapter was built with this same list
        // instance in initViews. Assigning a new list here would cut the adapter off from it.
        // Its items are replaced by the stored ones.
        selectedItems.clear();
        selectedItems.addAll(localDb.getSelectedIds());

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set up first because every later step writes to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.product_list_activity);

        instance = this;
        session = new AppPreferences(getApplicationContext());
        localDb = new AnalyticsTracker(this);
        AppController.getInstance().comboListActivity = this;
        // Extras are read before initViews and before the title is set, since productName,
        // categoryId and subCategoryId come from them.
        readIntentExtras();
        initViews();
        binding.toolbar.titleText.setText(productName);
    }

    /**
     * The title falls back to the app name when no product_name extra is given.
     */
    public void readIntentExtras() {
        // Obtain the Extras from the intent and establish the switch condition
        if (getIntent().hasExtra("product_name")) {
            productName = getIntent().getStringExtra("product_name");
        } else {
            productName = getString(R.string.app_name);
        }
        if (getIntent().hasExtra("product_sub_cid")) {
            subCategoryId = getIntent().getStringExtra("product_sub_cid");
        }
        // With a searchStatus extra the subcategory id is cleared, so requests then filter by
        // category id alone; catId is read on both branches.
        if (getIntent().hasExtra("searchStatus")) {
            subCategoryId = "";
            getIntent().getStringExtra("searchStatus");
            categoryId = getIntent().getStringExtra("catId");
        } else {
            getIntent().getStringExtra("Status");
            categoryId = getIntent().getStringExtra("catId");
            if (getIntent().hasExtra("searchKeyword")) {
                getIntent().getStringExtra("searchKeyword");
            }

        }
    }


    /**
     * Static entry point the network callbacks use to restore the layout; it only delegates to
     * showEmptyState.
     */
    public static void resetAfterLoad(ProductComboListActivity productListActivity) {
        productListActivity.showEmptyState();
    }

    /**
     * Hides every loading indicator and shows the product area. This method only turns the empty
     * layout on and never hides it, so loadProducts and filterByKeyword hide it and re-show the
     * grid before each request. Example: a load that leaves zero products hides the grid and shows
     * the empty layout, and the keyword bar stays visible while keywords holds any entry.
     */
    public final void showEmptyState() {
        binding.progressLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.noProductLayout.setVisibility(View.GONE);
        binding.productLayout.setVisibility(View.VISIBLE);
        if (binding.loadMoreProgress.getVisibility() == View.VISIBLE) {
            binding.loadMoreProgress.setVisibility(View.GONE);
        }
        if (products.size() == 0) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.productRecyclerView.setVisibility(View.GONE);
        }
        if (keywords.size() != 0) {
            binding.keywordLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Initialize the components of the views
     */
    public void initViews() {
        // When user click Back Button
        binding.toolbar.backButton.setOnClickListener(view -> onBackClicked(view));
        keywords = new ArrayList<>();
        products = new ArrayList<>();
        selectedItems = new ArrayList<>();
        // When user click Cart Button
        binding.toolbar.cartButton.setOnClickListener(view -> onCartClicked(view));
        // When user click Wishlist Button
        binding.toolbar.wishlistButton.setOnClickListener(view -> onWishlistClicked(view));
        // Two columns, vertical, not reversed.
        layoutManager = new unnamed.WrapContentLinearLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        binding.productRecyclerView.setLayoutManager(layoutManager);
        productAdapter = new ProductComboListAdapter(this, products, selectedItems);
        binding.productRecyclerView.setAdapter(productAdapter);
        // Declares that item changes don't alter the RecyclerView's own size, so updates don't
        // force it to re-measure.
        binding.productRecyclerView.setHasFixedSize(true);
        // The adapter reports finished product designs back through onProductReady.
        productAdapter.setCallback(this);

        // Load more products when the list is scrolled near its end
        binding.productRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Subtracting 6 and 7 makes the test true exactly when the last visible position
                // equals itemCount minus 1, i.e. the final item is on screen; with 20 items that
                // is position 19. It is checked only when the scroll state changes, not on every
                // scrolled pixel.
                if (layoutManager.findLastVisibleItemPosition() - 6 == productAdapter.getItemCount() - 7) {
                    // the stuff you want to do when scrolled to the end of the RecyclerView
                    if (productAdapter != null && binding.loadMoreProgress.getVisibility() == View.GONE) {
                        // Keyword loads switch this flag off, so a filtered list is not paged.
                        if (AppState.loadMoreEnabled) {
                            // Stop when no more data is available
                            if (emptyMessage.equals("")) {
                                loadMoreProducts();
                            }
                        }
                    }

                }
            }
        });
        binding.toolbar.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView itself.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing filters the products already loaded through the adapter's Filter; no
                // request is sent.
                productAdapter.getFilter().filter(s);
                return true;
            }
        });

        // When user click Back Button at bottom
        binding.footerBackButton.setOnClickListener(view -> onBottomBackClicked(view));
        // When user click Close Button at bottom
        binding.navBackButton.setOnClickListener(view -> onCloseClicked(view));
    }


    /**
     * When user click the Back Button
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * When user click the Cart Button
     */
    private void onCartClicked(View view) {
        // The stored version string must equal the value checked here; otherwise
        // AppUtils.logoutUser runs instead of opening the cart. A signed-out user gets the login
        // dialog under request code 100, which onActivityResult handles.
        if (session.getVersion().equals("12.7")) {
            if (session.isLoggedIn()) {
                startActivity(new Intent(this, CartActivity.class));
            } else {
                Intent intent = new Intent(this, LoginDialogActivity.class);
                startActivityForResult(intent, 100);
            }
        } else {
            AppUtils.logoutUser(this);
        }
    }

    /**
     * When user click the Wishlist Button
     */
    private void onWishlistClicked(View view) {
        // Same version and login gate as the cart button, leading to the wishlist.
        if (session.getVersion().equals("12.7")) {
            if (session.isLoggedIn()) {
                startActivity(new Intent(this, WishlistActivity.class));
            } else {
                Intent intent = new Intent(this, LoginDialogActivity.class);
                startActivityForResult(intent, 100);
            }
        } else {
            AppUtils.logoutUser(this);
        }
    }

    /**
     * When user click the Back Button at bottom
     */
    private void onBottomBackClicked(View view) {
        onBackPressed();
    }

    /**
     * When user click the Close Button at bottom
     */
    private void onCloseClicked(View view) {
        onBackPressed();
    }

    /**
     * Load Products based on category ID
     */
    public void loadProducts() {
        try {
            // A full load starts over: raising loadGeneration makes any running page request drop
            // its result, and paging state is reset so scrolling can page again from block 2.
            loadGeneration++;
            AppState.loadMoreEnabled = true;
            page = 1;
            emptyMessage = "";
            final LoadingDialog progressDialog = new LoadingDialog();
            // This modal dialog is dismissed on each callback path below.
            progressDialog.show(this, "");
            // The grid is made visible and the empty layout hidden before the call because
            // showEmptyState can only turn the empty layout on.
            binding.productRecyclerView.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
            if (binding.progressBar.getVisibility() == View.GONE) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressLayout.setVisibility(View.VISIBLE);
            }
            // Build the API service of the product list
            ApiService apiService =
                    RetrofitClient.getClient(AppUtils.getConfigUrl(this, "product-list-new")).create(ApiService.class);
            JsonObject body = new JsonObject();
            body.addProperty("cat_id", categoryId);
            body.addProperty("subcat_id", subCategoryId);
            body.addProperty("users_id", session.getUsersId() + "");
            // A full load always asks for block 1; later blocks come from page in
            // loadMoreProducts.
            body.addProperty("block_id", 1);
            // The device's ANDROID_ID is sent as device_token; the "" + turns a null result into
            // the text "null".
            body.addProperty("device_token", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

            // The base URL and the value passed with the call both come from the
            // "product-list-new" config entry.
            String configValue = AppUtils.getConfigValue(this, "product-list-new");
            Call<ProductListResponse> call = apiService.postProducts(configValue, body);
            call.enqueue(new Callback<ProductListResponse>() {
                @Override
                public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                    try {
                        // Response Success
                        ProductListResponse model = response.body();
                        if (model.getSuccess()) {
                            // Clear the previous products
                            if (products.size() != 0) {
                                products.clear();
                            }
                            // Load Products
                            products.addAll(model.getData().getProductList());
                            // The shared AppState list is cleared and refilled from the same
                            // response as the grid.
                            if (AppState.relatedProducts.size() != 0) {
                                AppState.relatedProducts.clear();
                            }
                            AppState.relatedProducts.addAll(model.getData().getProductList());
                            // The shared copy leaves out the first product of the response. An
                            // empty product list leaves nothing to drop.
                            if (AppState.relatedProducts.size() != 0) {
                                AppState.relatedProducts.remove(0);
                            }
                            binding.progressLayout.setVisibility(View.GONE);
                            binding.progressBar.setVisibility(View.GONE);
                            binding.noProductLayout.setVisibility(View.GONE);
                            binding.productLayout.setVisibility(View.VISIBLE);
                            // Success with zero products shows noProductLayout in place of the
                            // grid.
                            if (products.size() == 0) {
                                binding.noProductLayout.setVisibility(View.VISIBLE);
                                binding.productLayout.setVisibility(View.GONE);
                            }
                            // Only a non-empty page moves lastProductId and page on. Example: with
                            // 10 products, index 9 gives the last id and page goes from 1 to 2. A
                            // non-numeric id makes parseInt throw and lands in the catch.
                            if (model.getData().getProductList().size() != 0) {
                                int size = model.getData().getProductList().size() - 1; // index of the last product
                                lastProductId = String.valueOf(Integer.parseInt(model.getData().getProductList().get(size).getId()));
                                page++;
                            }
                            if (productAdapter != null) {
                                // The grid returns to the top because its content was replaced
                                // rather than extended.
                                binding.productRecyclerView.scrollToPosition(0);
                                productAdapter.notifyDataSetChanged();
                            }
                            if (keywordAdapter != null) {

                                keywordAdapter.notifyDataSetChanged();
                                // The keyword bar scrolls to selectedPosition so the highlighted
                                // keyword stays in view.
                                binding.keywordRecyclerView.scrollToPosition(selectedPosition);
                            }
                            if (binding.loadMoreProgress.getVisibility() == View.VISIBLE) {
                                binding.loadMoreProgress.setVisibility(View.GONE);
                            }

                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }


                        } else {
                            // Out  Of Stock
                            if (model.getMessage().equals("Out of Stock")) {
                                binding.emptyTitleText.setText("This Product Out of Stock!!");
                                binding.emptyMessageText.setText("This product currently out of stock \n try after sometime.");
                                binding.emptyImage.setImageResource(R.drawable.out_of_stock);

                            } else {
                                binding.emptyTitleText.setText("Your Item Not Found!!");
                                binding.emptyMessageText.setText("We can't find any item matching your \n search");
                                binding.emptyImage.setImageResource(R.drawable.no_item_found);
                                MessageUtils.showToast(ProductComboListActivity.this, model.getMessage());
                            }
                            // resetAfterLoad shows the empty layout only when products is empty;
                            // on this path the list from an earlier load is left as it was.
                            resetAfterLoad(ProductComboListActivity.this);
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                        }

                    } catch (Exception e) {
                        // Any exception while handling the body, such as a null body or a
                        // non-numeric id, restores the layout and closes the dialog.
                        resetAfterLoad(ProductComboListActivity.this);
                        e.printStackTrace();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ProductListResponse> call, Throwable t) {
                    // throw error if failed
                    resetAfterLoad(ProductComboListActivity.this);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    t.printStackTrace();
                    MessageUtils.log("Tag-" + getClass().getSimpleName(), "onResponse: onFailure" + t.getMessage());
                }
            });
        } catch (Exception e) {
            // Errors thrown while building or queuing the request restore the layout without any
            // request being sent.
            showEmptyState();
            e.printStackTrace();
            MessageUtils.log("Tag-" + getClass().getSimpleName(), "onResponse: catch" + e.getMessage());
        }

    }

    /**
     * Load more products based on scrolls.
     */
    public void loadMoreProducts() {
        // Captured before the request so the callbacks can tell whether a full or keyword load has
        // started since.
        final int requestGeneration = loadGeneration;
        // Show bottom progress bar
        try {
            // lastProductId still "0" means no page has been received, so the bottom bar stays
            // hidden.
            if (lastProductId.equals("0")) {
                binding.loadMoreProgress.setVisibility(View.GONE);
            } else {
                binding.loadMoreProgress.setVisibility(View.VISIBLE);
            }
            // Build the API service of the product list
            ApiService apiService =
                    RetrofitClient.getClient(AppUtils.getConfigUrl(this, "product-list-new")).create(ApiService.class);
            JsonObject body = new JsonObject();
            body.addProperty("cat_id", categoryId);
            body.addProperty("subcat_id", subCategoryId);
            body.addProperty("users_id", session.getUsersId() + "");
            // block_id is the next page number, e.g. 2 right after the first full load.
            body.addProperty("block_id", page);
            body.addProperty("device_token", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            String configValue = AppUtils.getConfigValue(this, "product-list-new");
            Call<ProductListResponse> call = apiService.postProducts(configValue, body);
            call.enqueue(new Callback<ProductListResponse>() {
                @Override
                public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                    // A response that predates a newer loadProducts or filterByKeyword call is
                    // dropped, so it can't append old results to the replaced list.
                    if (requestGeneration != loadGeneration) {
                        return;
                    }
                    try {
                        // Response Success
                        ProductListResponse model = response.body();
                        if (model.getSuccess()) {
                            // A non-empty page is appended; an empty one records the server
                            // message in emptyMessage, which stops further page requests.
                            if (model.getData().getProductList().size() != 0) {
                                // Load More Products
                                products.addAll(model.getData().getProductList());
                                productAdapter.notifyDataSetChanged();
                                binding.progressBar.setVisibility(View.GONE);
                                binding.noProductLayout.setVisibility(View.GONE);
                                binding.productLayout.setVisibility(View.VISIBLE);
                                int size = model.getData().getProductList().size() - 1; // index of the last product
                                // Example: a page of 8 products takes the id at index 7 and moves
                                // page from 2 to 3.
                                lastProductId = String.valueOf(Integer.parseInt(model.getData().getProductList().get(size).getId()));
                                page++;
                            } else {
                                emptyMessage = model.getMessage();
                            }
                            // When bottom progress bar is showing
                            if (binding.loadMoreProgress.getVisibility() == View.VISIBLE) {
                                binding.loadMoreProgress.setVisibility(View.GONE);
                            }
                        } else {
                            // Out  Of Stock
                            if (model.getMessage().equals("Out of Stock")) {
                                binding.emptyTitleText.setText("This Product Out of Stock!!");
                                binding.emptyMessageText.setText("This product currently out of stock \n try after sometime.");
                                binding.emptyImage.setImageResource(R.drawable.out_of_stock);

                            } else if (model.getMessage().equals("Data not founds")) {
                                emptyMessage = model.getMessage();
                            } else {
                                binding.emptyTitleText.setText("Your Item Not Found!!");
                                binding.emptyMessageText.setText("We can't find any item matching your \n search");
                                binding.emptyImage.setImageResource(R.drawable.no_item_found);
                            }
                            MessageUtils.log("Tag-" + getClass().getSimpleName(), "!success" + model.getMessage());
                            resetAfterLoad(ProductComboListActivity.this);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        resetAfterLoad(ProductComboListActivity.this);

                    }
                }

                @Override
                public void onFailure(Call<ProductListResponse> call, Throwable t) {
                    // Stale failures are dropped for the same reason as stale responses.
                    if (requestGeneration != loadGeneration) {
                        return;
                    }
                    t.printStackTrace();
                    resetAfterLoad(ProductComboListActivity.this);
                    MessageUtils.log("Tag-" + getClass().getSimpleName(), "onFailure" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            showEmptyState();
            MessageUtils.log("Tag-" + getClass().getSimpleName(), "catch" + e.getMessage());
        }

    }

    /**
     * The badge shows the number of cart rows stored in localDb and is hidden for a null or empty
     * result; it is refreshed on every resume.
     */
    public void updateCartBadge() {
        ArrayList<?> carts = localDb.getCartItems();
        if (carts != null && carts.size() != 0) {
            binding.toolbar.cartCountText.setVisibility(View.VISIBLE);
            binding.toolbar.cartCountText.setText(String.valueOf(carts.size()));
        } else {
            binding.toolbar.cartCountText.setVisibility(View.GONE);
        }
    }

    /**
     * selected 0 removes the id and any other value appends it. Adding an id that is already
     * present stores a second copy, and remove drops only the first one.
     */
    public void toggleSelection(int selected, int position, String id) {
        if (selected == 0) {// Remove case
            selectedItems.remove(id);
        } else {// Add case
            selectedItems.add(id);
        }
        productAdapter.notifyDataSetChanged();
    }

    /**
     * When keyword gets clicked
     */
    @Override
    public void onKeywordClick(final View view, final String keywordId, String keyword, int position) {
        // A non-empty id is a real keyword: paging is switched off, scrolling is halted, and the
        // keyword's index is looked up for highlighting before the keyword load. The empty id of
        // the "All" entry returns to the full paged list.
        if (!keywordId.equals("")) {
            AppState.loadMoreEnabled = false;
            AppState.selectedKeywordId = keywordId;
            binding.productRecyclerView.stopScroll();
            selectedPosition = findKeywordIndex(keywordId);
            filterByKeyword(keywordId, selectedPosition);
        } else {
            selectedPosition = 0;
            AppState.loadMoreEnabled = true;
            loadProducts();
        }
    }

    /**
     * Load products filtered by the given keyword.
     *
     * @param keywordId id of the selected keyword.
     */
    public void filterByKeyword(final String keywordId, final int position) {
        try {
            loadGeneration++;
            binding.productRecyclerView.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
            if (binding.progressBar.getVisibility() == View.GONE) {
                binding.progressLayout.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.VISIBLE);
            }
            final LoadingDialog progressDialog = new LoadingDialog();
            progressDialog.show(this, "");
            ApiService apiService = RetrofitClient.getClient(AppUtils
                    .getConfigUrl(this, "prntshoppings-search-keywords")).create(ApiService.class);
            JsonObject params = new JsonObject();
            params.addProperty("users_id", session.getUsersId());
            params.addProperty("cat_id", categoryId);
            params.addProperty("keyword_id", keywordId);
            params.addProperty("subcat_id", subCategoryId);
            params.addProperty("device_token", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

            String configValue = AppUtils.getConfigValue(this, "prntshoppings-search-keywords");
            Call<ProductListResponse> call = apiService.postProducts(configValue, params);
            // process result
            call.enqueue(new Callback<ProductListResponse>() {
                @Override
                public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                    try {
                        // Response Success
                        ProductListResponse model = response.body();
                        if (model.getSuccess()) {
                            // Paging stays off while a keyword result is on screen.
                            AppState.loadMoreEnabled = false;
                            // Clear the previous products
                            if (products.size() != 0) {
                                products.clear();
                            }
                            // Load Products
                            products.addAll(model.getData().getProductList());
                            if (AppState.relatedProducts.size() != 0) {
                                AppState.relatedProducts.clear();
                            }
                            AppState.relatedProducts.addAll(model.getData().getProductList());
                            if (AppState.relatedProducts.size() != 0) {
                                AppState.relatedProducts.remove(0);
                            }
                            if (productAdapter != null) {
                                productAdapter.notifyDataSetChanged();
                                binding.productRecyclerView.scrollToPosition(0);
                            }
                            if (keywordAdapter != null) {
                                binding.keywordRecyclerView.scrollToPosition(selectedPosition);
                                keywordAdapter.notifyDataSetChanged();

                            }
                            // When bottom progress bar is showing
                            if (binding.loadMoreProgress.getVisibility() == View.VISIBLE) {
                                binding.loadMoreProgress.setVisibility(View.GONE);
                            }

                            // Unlike loadProducts, success here also calls resetAfterLoad, so an
                            // empty keyword result shows the empty layout.
                            resetAfterLoad(ProductComboListActivity.this);
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                        } else {
                            // A failed keyword load clears the grid, so resetAfterLoad then shows
                            // the empty layout.
                            if (products.size() != 0) {
                                products.clear();
                            }
                            productAdapter.notifyDataSetChanged();
                            binding.productRecyclerView.scrollToPosition(0);
                            MessageUtils.log("Tag-" + getClass().getSimpleName(), "FillMobilleCatWithFilter:else ");
                            resetAfterLoad(ProductComboListActivity.this);
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        // Exceptions, like network failures below, clear the list before restoring
                        // the layout.
                        products.clear();

                        resetAfterLoad(ProductComboListActivity.this);

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        e.printStackTrace();
                        MessageUtils.log("Tag-" + getClass().getSimpleName(), "FillMobilleCatWithFilter:catch " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ProductListResponse> call, Throwable t) {
                    products.clear();
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    resetAfterLoad(ProductComboListActivity.this);
                    t.printStackTrace();
                }
            });

        } catch (Exception e)

        {

            showEmptyState();
            e.printStackTrace();
            MessageUtils.log("Tag-" + getClass().getSimpleName(), "FillMobilleCatWithFilter:catch1 " + e.getMessage());
        }


    }

    /**
     * Linear scan that keeps the last match; an id not in the list gives 0, the "All" position,
     * which the start logic in onResume and LoadKeywordsTask treats as a full load. Example: ids
     * "", "5", "9" and the id "9" give 2; "7" gives 0.
     */
    public int findKeywordIndex(String keywordId) {
        int pos = 0;
        for (int i = 0; i < keywords.size(); i++) {
            if (keywords.get(i).getId().equals(keywordId)) {
                pos = i;
            }
        }
        return pos;
    }

    @Override
    public void setCustomizing(boolean designCustomizeStatus) {
        if (designCustomizeStatus) {
            if (!AppState.hasPermissions(this, AppUtils.permissions)) {
                ActivityCompat.requestPermissions(this, AppUtils.permissions, 1);
            }
        }
    }

    @Override
    public void onProductReady(boolean LOAD_FULL_DESIGN, String design, String defaultImgUrl, String productId, String smallImagePath) {
        // The design, image paths and product id are passed on to ShareHelper.launchMaskableByType
        // with this activity as context.
        ShareHelper.launchMaskableByType(this, design, defaultImgUrl, productId, smallImagePath);
    }

    /**
     * Reads cached keywords for the current category off the main thread, then on the main thread
     * builds the keyword bar and starts the first product load. The bar's first entry is a
     * synthetic "All" keyword with an empty id, which onKeywordClick treats as a full load.
     */
    public class LoadKeywordsTask extends AsyncTask<Void, Void, Void> {

        public LoadKeywordsTask(String update) {

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            keywordsJson = localDb.getKeywords(categoryId, "1");
            // A null, empty or "[]" cache leaves keywords as a new empty list, so the bar is
            // hidden below.
            if (keywordsJson != null && !keywordsJson.equals("") && !keywordsJson.equals("[]")) {
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<Keyword>>() {
                }.getType();
                ArrayList<Keyword> arrayList = gson.fromJson(keywordsJson, listType);
                Keyword model = new Keyword();
                model.setId("");
                model.setKeywordName("All");
                // Entries are appended to the existing list. onResume starts this task only while
                // keywordsJson is still empty, and a usable cache fills keywordsJson here, so
                // later resumes skip the task.
                keywords.add(model);
                keywords.addAll(arrayList);
            } else {
                keywords = new ArrayList<>();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            binding.keywordRecyclerView.setLayoutManager(new LinearLayoutManager(ProductComboListActivity.this, LinearLayoutManager.HORIZONTAL, false));
            // The adapter is built with the current selectedPosition as its highlighted index.
            keywordAdapter = new KeywordAdapter(ProductComboListActivity.this, keywords, selectedPosition);
            keywordAdapter.setListener(ProductComboListActivity.this);
            binding.keywordRecyclerView.setAdapter(keywordAdapter);
            if (keywords.size() != 0) {
                binding.keywordLayout.setVisibility(View.VISIBLE);
            } else {
                binding.keywordLayout.setVisibility(View.GONE);
            }
            if (AdHelper.isNetworkAvailable(ProductComboListActivity.this)) {
                // Load products from the API when none are loaded yet
                if (products != null && products.size() == 0) {
                    // Obtain the Extras from the intent and establish the switch condition
                    if (getIntent().hasExtra("keywordId") && !getIntent().getStringExtra("keywordId").equals("")) {
                        selectedKeywordId = getIntent().getStringExtra("keywordId");
                        selectedPosition = findKeywordIndex(selectedKeywordId);
                        if (selectedPosition == 0) {
                            selectedPosition = 0;
                            selectedKeywordId = "";
                            loadProducts();
                        } else {
                            filterByKeyword(getIntent().getStringExtra("keywordId"), selectedPosition);
                        }
                    } else {
                        selectedPosition = 0;
                        selectedKeywordId = "";
                        loadProducts();
                    }
                } else {
                    // A grid that already holds products only has the progress bar hidden and is
                    // redrawn.
                    if (binding.progressBar.getVisibility() == View.VISIBLE) {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                    if (productAdapter != null) {
                        productAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Without a network the app controller's loading view is shown and no request is
                // made.
                AppController.getInstance().showLoading(ProductComboListActivity.this);
            }

        }
    }

    /**
     * Grid layout manager that ignores index errors while laying out children
     */

    public class WrapContentLinearLayoutManager extends GridLayoutManager {


        public WrapContentLinearLayoutManager(Context instance, int i, int vertical, boolean b) {
            super(instance, i, vertical, b);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // Only IndexOutOfBoundsException is caught; other errors from the base layout still
            // propagate.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                // Ignored: the data set changed during layout
            }
        }

        @Override
        public boolean isAutoMeasureEnabled() {
            // Returning false turns off RecyclerView's auto-measure, so its size comes from the
            // layout manager's onMeasure rather than from measuring its children.
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With resultCode 100 and returned data, a msg mentioning a password mismatch ends here.
        // Otherwise a user with neither verification nor a stored mobile number is sent to
        // ActivityVerifyMobile, and a signed-in user with pendingAction 2 gets the grid redrawn.
        if (resultCode == 100) {
            if (data != null) {
                if (!data.getStringExtra("msg").contains("password do not match")) {
                    if (session.isVerify() || !session.getMno().equals("")) {
                        if (session.isLoggedIn() && AppState.pendingAction == 2) {
                            productAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Intent intent1 = new Intent(this, ActivityVerifyMobile.class);
                        startActivity(intent1);
                    }
                }
            } else if (data == null) {
                // With no data returned, only the verification check runs.
                if (!session.isVerify() && session.getMno().equals("")) {
                    Intent intent = new Intent(this, ActivityVerifyMobile.class);
                    startActivity(intent);
                }
            }
        } else if (requestCode == 100) {
            if (productAdapter != null) {
                if (selectedItems.size() != 0) {
                    productAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Paging state is reset so the next list starts again at "0" and block 1.
        lastProductId = "0";
        page = 1;
        AppState.pendingAction = 0;
        binding.productRecyclerView.stopScroll();

        // When the session marks deep-link data, the flag is cleared, the dashboard is started and
        // this activity finishes in place of the normal back step.
        if (session.isDeeplinkData()) {
            session.setDeeplinkData(false);
            startActivity(new Intent(this, DashboardActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppController.getInstance().currentActivity = this;
        SplashActivity.resumeState = 3;

        // The badge is refreshed on every return to the screen, since cart contents can change
        // elsewhere.
        updateCartBadge();
        // Load Keywords
        if (keywordsJson == null || keywordsJson.equals("") || keywordsJson.equals("[]")) {
            LoadKeywordsTask task = new LoadKeywordsTask("");
            task.execute();
        } else {
            if (AdHelper.isNetworkAvailable(this)) {
                // Load products from the API when none are loaded yet
                if (products != null && products.size() == 0) {
                    // Obtain the Extras from the intent and establish the switch condition
                    if (getIntent().hasExtra("keywordId") && !getIntent().getStringExtra("keywordId").equals("")) {
                        selectedKeywordId = getIntent().getStringExtra("keywordId");
                        selectedPosition = findKeywordIndex(selectedKeywordId);
                        if (selectedPosition == 0) {
                            selectedPosition = 0;
                            selectedKeywordId = "";
                            loadProducts();
                        } else {
                            filterByKeyword(getIntent().getStringExtra("keywordId"), selectedPosition);
                        }
                    } else {
                        selectedPosition = 0;
                        selectedKeywordId = "";
                        loadProducts();
                    }
                } else {
                    if (productAdapter != null) {
                        productAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        // The stored selection is reapplied last, after any request has been queued.
        refreshSelection(productAdapter);


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // lastProductId is static and would otherwise carry over to the next instance of this
        // screen.
        lastProductId = "0";
        page = 1;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the one setCustomizing uses, is handled, and only the first result
        // is checked.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MessageUtils.log("TAG", "Permission is granted.");

                } else {
                    MessageUtils.log("TAG", "Permission is denied !");
                    // A denial for which shouldShowRequestPermissionRationale on storage write
                    // returns false opens ShareHelper's permission dialog, as long as
                    // permissionPopup is null; the other outcomes are only logged.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        MessageUtils.log("TAG", "Permission is granted.1sds");
                    } else {
                        MessageUtils.log("TAG", "Permission is denied.1ddd");
                        if (permissionPopup == null) {
                            ShareHelper.showPermissionDialog((ViewGroup) findViewById(android.R.id.content), ProductComboListActivity.this);
                        }
                    }
                }


                break;
        }
    }


}
