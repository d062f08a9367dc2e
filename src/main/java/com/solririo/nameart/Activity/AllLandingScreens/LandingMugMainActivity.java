/*
 * Shows the mug landing screen: a banner slider, a keyword strip, a grid of subcategories and one
 * titled row of child subcategories per category. onCreate binds the layout and initViews creates
 * the shared lists, then onPostCreate starts LoadDataTask. LoadDataTask reads subcategories and
 * their ids from the local store off the UI thread, starts the Retrofit request, and afterwards
 * builds the category grid and rows. The request's callback later fills the banners and keywords
 * and dismisses the loading dialog. Banner taps, product taps and mockup or product callbacks hand
 * off to ShareHelper or ProductListActivity, and customizing asks for the permissions in
 * AppUtils.permissions.
 */
package com.solririo.nameart.Activity.AllLandingScreens;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.solririo.nameart.Activity.ProductListAndDetails.ProductListActivity;
import com.solririo.nameart.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.OnItemClickListener;
import unnamed.BrandItem;
import unnamed.LandingResponse;
import unnamed.ActivityAllMugMainBinding;
import unnamed.LandingBannerAdapter;
import androidx.core.app.ActivityCompat;
import unnamed.ApiService;
import unnamed.RetrofitClient;
import android.os.AsyncTask;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.AppUtils;
import unnamed.MessageUtils;
import com.google.gson.JsonObject;
import unnamed.ShareHelper;
import androidx.databinding.DataBindingUtil;
import unnamed.Product;
import unnamed.AppPreferences;
import androidx.appcompat.app.AppCompatActivity;
import retrofit2.Response;
import unnamed.CustomizationCallback;
import unnamed.AppState;
import unnamed.ActivityItem;
import unnamed.LoadingDialog;
import unnamed.AnalyticsTracker;
import unnamed.Keyword;
import unnamed.KeywordAdapter;
import unnamed.SubCategoryAdapter;

public class LandingMugMainActivity extends AppCompatActivity implements OnItemClickListener, SubCategoryAdapter.ProductClickListener, CustomizationCallback, AppUtils.ProductCallback, AppUtils.MockupCallback {

    /**
     * Static, so the activity code of the last tapped banner can be read without an instance of
     * this screen.
     */
    public static String selectedActivityCode = "";

    /**
     * Created and shown in LoadDataTask.onPreExecute; each callback branch dismisses it only if it
     * is still showing.
     */
    public LoadingDialog progressDialog;
    public ActivityAllMugMainBinding binding;
    /**
     * Top-level subcategories of the intent's "catId", replaced with a fresh list in onPreExecute
     * before doInBackground fills it; they feed both the grid and one row per entry.
     */
    public ArrayList<BrandItem> categories;

    public ArrayList<Keyword> keywords;
    /**
     * Reassigned on each addSubCategoryRow call, so after the loop it holds only the last row's
     * children; each row's adapter keeps the list it was built with.
     */
    public ArrayList<BrandItem> subCategories;

    public KeywordAdapter keywordAdapter;
    /**
     * Banner items from the landing response; a list position is both the slider page and the
     * index of its dot.
     */
    public ArrayList<ActivityItem> banners;

    public AnalyticsTracker database;
    public SubCategoryAdapter categoryAdapter;
    public AppPreferences userSession;
    /**
     * Overwritten for every row, so only the last row's adapter is reachable through this field.
     */
    public SubCategoryAdapter subCategoryAdapter;
    public List<List<Product>> productLists;
    /**
     * Sent as the request's "category_array" string through ArrayList.toString, so ids 3 and 7 go
     * out as "[3, 7]".
     */
    public ArrayList<Integer> categoryIds;
    /**
     * Kept so a rebuild of the slider can cancel the earlier schedule and onDestroy can stop it.
     */
    private Timer bannerTimer;

    /**
     * Static entry used from inside the Retrofit callback to build the slider on this activity.
     */
    public static void showBanners(LandingMugMainActivity landingMugMainActivity) {
        landingMugMainActivity.setupBannerSlider();
    }

    private void onBackClicked(View v) {
        this.onBackPressed();
    }

    /**
     * Posts the intent's catId, the category id list, the user id and the device ANDROID_ID to the
     * endpoint resolved from the config key. enqueue returns at once, so doInBackground finishes
     * without waiting, and the dialog stays up after onPostExecute until a callback branch
     * dismisses it.
     */
    public void loadLandingData() {
        try {
            ApiService apiService = RetrofitClient.getClient(AppUtils.getConfigUrl(LandingMugMainActivity.this, "landing-product-list-shoppingsprnt")).create(ApiService.class);
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("category_id", getIntent().getStringExtra("catId"));
            // Depends on categoryIds having been filled in doInBackground before this call.
            requestParams.addProperty("category_array", "" + categoryIds.toString());
            requestParams.addProperty("users_id", "" + userSession.getUsersId());
            requestParams.addProperty("device_token", "" + Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            apiService.postLandingData(AppUtils.getConfigValue(LandingMugMainActivity.this, "landing-product-list-shoppingsprnt"), requestParams).enqueue(new Callback<LandingResponse>() {
                @Override
                public void onResponse(Call<LandingResponse> call, Response<LandingResponse> response) {
                    try {
                        // Retrofit's body() is null for an unsuccessful HTTP response; the next
                        // line then throws and the catch below closes the dialog.
                        LandingResponse resp = response.body();
                        if (resp.getSuccess()) {
                            // Each section is appended only when it is non-empty, onto lists
                            // created once in initViews.
                            if (resp.getData().getKeychainList().getAllData().size() != 0)
                                productLists.addAll(resp.getData().getKeychainList().getAllData());

                            // An empty banner list hides the whole banner block instead of
                            // building a slider.
                            if (resp.getData().getKeychainList().getBannerNew().size() != 0) {
                                banners.addAll(resp.getData().getKeychainList().getBannerNew());
                                showBanners(LandingMugMainActivity.this);
                            } else {
                                binding.layoutBanner.setVisibility(View.GONE);
                            }

                            if (resp.getData().getKeychainList().getKeywords().size() != 0) {
                                keywords.addAll(resp.getData().getKeychainList().getKeywords());
                                if (keywords.size() != 0) {
                                    binding.rvKeywords.setVisibility(View.VISIBLE);
                                    keywordAdapter.notifyDataSetChanged();
                                } else {
                                    binding.rvKeywords.setVisibility(View.GONE);
                                }
                            }
                            // The dialog is dismissed only after every section is applied, so it
                            // covers the full load.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        } else {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // A server-side failure flag is only logged; the rows built from the
                            // local store stay on screen.
                            MessageUtils.log("Tag-" + this.getClass().getSimpleName(), "" + "!success: " + resp.getMessage());
                        }
                    } catch (Exception et) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        et.printStackTrace();
                        MessageUtils.log("Tag-" + this.getClass().getSimpleName(), "" + "catch : " + et.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<LandingResponse> call, Throwable t) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    t.printStackTrace();
                    MessageUtils.log("Tag-" + this.getClass().getSimpleName(), "" + "onFailure : " + t.getMessage());
                }
            });
        } catch (Exception e) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            e.printStackTrace();
            MessageUtils.log("Tag-" + getClass().getSimpleName(), "" + "catch 1 : " + e.getMessage());
        }
    }

    /**
     * Sets the adapter, adds one dot per banner, starts auto-advance and links the page changes to
     * the dots.
     */
    public final void setupBannerSlider() {
        if (banners.size() != 0) {
            binding.layoutBanner.setVisibility(View.VISIBLE);
            LandingBannerAdapter sliderAdapter = new LandingBannerAdapter(this, banners);
            binding.viewPager.setAdapter(sliderAdapter);
            sliderAdapter.setListener(LandingMugMainActivity.this);
            // Sized to the banner count and captured by the page callback below, so it must match
            // the adapter's item count.
            ImageView[] dots = new ImageView[banners.size()];
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new ImageView(this);
                dots[i].setBackgroundResource(R.drawable.toolbar_icon_bg);
                dots[i].setImageResource(R.drawable.dot_default);
                // LinearLayout.LayoutParams values are raw pixels, so each dot is 12 by 12 px with
                // 5 px side margins.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(12, 12);
                layoutParams.setMargins(5, 0, 5, 0);

                binding.layoutDots.addView(dots[i], layoutParams);
                binding.layoutDots.bringToFront();
            }
            // dots[0] exists because the size check above guarantees at least one banner.
            dots[0].setImageResource(R.drawable.dot_selected_black);

            // Keeps every banner page alive rather than rebuilding pages as they scroll away.
            binding.viewPager.setOffscreenPageLimit(banners.size());
            /**
             * For automatic sliding.
             * Step 1: create handler
             * */
            final Handler handler = new Handler();
            /**
             * Step 2: create a runnable that defines what to do on each iteration
             * */
            final Runnable runnable = new Runnable() {
                public void run() {
                    // Wraps from the last page to the first; with 3 banners, page 2 goes to 0 and
                    // pages 0 and 1 step forward.
                    if (binding.viewPager.getCurrentItem() == banners.size() - 1) {
                        binding.viewPager.setCurrentItem(0);
                    } else {
                        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, true);
                    }
                }
            };
            /**
             * Step 3: run the runnable at a fixed interval
             * */

            if (bannerTimer != null) {
                // Cancels an earlier timer so that one schedule drives the pager.
                bannerTimer.cancel();
            }
            bannerTimer = new Timer();
            // The Timer fires on its own thread, so the page change is posted through the Handler
            // made on the UI thread; the first run is immediate and then every 4000 ms.
            bannerTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(runnable);
                }
            }, 0, 4000);


            /* Step 4: page change listener */
            binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int i) {
                    super.onPageScrollStateChanged(i);
                }

                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    super.onPageScrolled(i, v, i1);
                }

                @Override
                public void onPageSelected(int i) {
                    // Resets every dot before marking the selected one; i % dots.length keeps the
                    // index inside the array.
                    for (int i1 = 0; i1 < banners.size(); i1++) {
                        dots[i1].setImageResource(R.drawable.dot_default_black);
                    }
                    dots[i % dots.length].setImageResource(R.drawable.dot_selected_black);
                }
            });

        } else {
            binding.layoutBanner.setVisibility(View.GONE);
        }


    }

    /**
     * Must run before LoadDataTask, because it creates the lists that the task and the request
     * callback append to.
     */
    public void initViews() {
        userSession = new AppPreferences(this.getApplicationContext());
        categories = new ArrayList<>();
        keywords = new ArrayList<>();
        subCategories = new ArrayList<>();
        banners = new ArrayList<>();
        database = new AnalyticsTracker(this);
        productLists = new ArrayList<>();
        categoryIds = new ArrayList<>();

        getWindowManager().getDefaultDisplay().getHeight();

        binding.toolbar.tvTitle.setText("Mug");
        binding.toolbar.ivBack.setOnClickListener((v) -> {
            onBackClicked(v);
        });



        binding.rvKeywords.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        keywordAdapter = new KeywordAdapter(this, keywords);
        binding.rvKeywords.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvKeywords.setAdapter(keywordAdapter);
        binding.rvKeywords.setHasFixedSize(true);


    }

    /**
     * AsyncTask runs onPreExecute on the UI thread, doInBackground on a worker thread, then
     * onPostExecute on the UI thread, which sets the order of dialog, data load and view building.
     */
    public class LoadDataTask extends AsyncTask<Void, Void, Void> {
        public LoadDataTask(String s) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            categories = new ArrayList<>();
            binding.progressBar.setVisibility(View.VISIBLE);
            progressDialog = new LoadingDialog();
            progressDialog.show(LandingMugMainActivity.this, "");
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Both local lookups pass "1" as the second argument and run off the UI thread.
            categories.addAll(database.getSubCategories(getIntent().getStringExtra("catId"), "1"));
            categoryIds.addAll(database.getSubCategoryIds(getIntent().getStringExtra("catId"), "1"));
            loadLandingData();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            binding.progressBar.setVisibility(View.GONE);

            // Three-column grid of the top-level subcategories, with this activity as the
            // adapter's listener.
            categoryAdapter = new SubCategoryAdapter(LandingMugMainActivity.this, categories);
            binding.rvCategories.setLayoutManager(new GridLayoutManager(LandingMugMainActivity.this, 3));
            binding.rvCategories.setAdapter(categoryAdapter);
            categoryAdapter.setListener(LandingMugMainActivity.this);

            // One row per category; the index lets the row read the category's name and id back
            // from categories.
            for (int i = 0; i < categories.size(); i++) {
                addSubCategoryRow(categories.get(i).getId(), i);
            }
        }
    }


    /**
     * Inflates a titled row for the children of categoryId and adds nothing when there are none.
     * More than 3 children get a 3-column grid, otherwise a horizontal strip: 5 children become
     * rows of 3 and 2, and 2 children sit on one line.
     */
    public void addSubCategoryRow(String categoryId, final int pos) {
        binding.progressBar.setVisibility(View.VISIBLE);

        subCategories = new ArrayList<>();
        subCategories.clear();
        subCategories.addAll(database.getSubCategories(categoryId, "1"));
        if (subCategories.size() != 0) {

            LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the margins come from the LayoutParams set below.
            View view = inflater.inflate(R.layout.row_sub_cat_layout, null);

            // The tag marks each row with its parent category id.
            view.setTag(categories.get(pos).getId());
            binding.layoutSubCategories.addView(view);// add to layout

            TextView tvName = view.findViewById(R.id.tvCatName);
            TextView viewAll = view.findViewById(R.id.viewAll);
            RecyclerView recyclerView = view.findViewById(R.id.rv_sub_categories_data);
            viewAll.setVisibility(View.GONE);
            tvName.setText(categories.get(pos).getName());

            // This adapter also gets the screen's catId, unlike the top grid's adapter.
            subCategoryAdapter = new SubCategoryAdapter(LandingMugMainActivity.this, subCategories, getIntent().getStringExtra("catId"));
            if (subCategories.size() > 3)
                recyclerView.setLayoutManager(new GridLayoutManager(LandingMugMainActivity.this, 3));
            else
                recyclerView.setLayoutManager(new LinearLayoutManager(LandingMugMainActivity.this, RecyclerView.HORIZONTAL, false));

            recyclerView.setAdapter(subCategoryAdapter);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Pixel margins: 50 above each row and 10 below.
            params.setMargins(0, 50, 0, 10);

            view.setLayoutParams(params);


        }
        binding.progressBar.setVisibility(View.GONE);
        MessageUtils.log("Tag-" + this.getClass().getSimpleName(), "" + "onResponse: subList" + subCategories.size());

    }


    /*Overrided Methods*/

    @Override
    public void onItemClick(View view, int position) {
        // Stores the banner's activity code in the static field, then passes it with the list, the
        // position and "2" to ShareHelper.
        selectedActivityCode = banners.get(position).getActivityCode();
        String categoryName = selectedActivityCode;
        ShareHelper.launchFromList(banners, position, LandingMugMainActivity.this, "2", categoryName);
    }

    @Override
    public void onMockupReady(boolean status, String productUrl, String txtNo, String txtDescription, Product product, String svgCode) {
        // Passes txtNo before txtDescription, while onProductReady gets txtDescription first in
        // its own parameters.
        ShareHelper.launchMaskableByType(LandingMugMainActivity.this, productUrl, txtNo, txtDescription, svgCode);
    }


    @Override
    public void setCustomizing(boolean status) {
        // Requests only when customizing starts and a permission in AppUtils.permissions is
        // missing; request code 1 matches the case handled in onRequestPermissionsResult.
        if (status && !AppState.hasPermissions(this, AppUtils.permissions)) {
            ActivityCompat.requestPermissions(LandingMugMainActivity.this, AppUtils.permissions, 1);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.gc();
    }

    @Override
    public void onDestroy() {
        // Stopping the timer here ends the posts that would keep moving the pager after the
        // activity is gone.
        if (bannerTimer != null) {
            bannerTimer.cancel();
            bannerTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityAllMugMainBinding) DataBindingUtil.setContentView(this, R.layout.activity_all_mug_main);
        initViews();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Started in onPostCreate, after onCreate has set binding and the lists.
        new LoadDataTask("").execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Only the first result is checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MessageUtils.log("TAG", "Permission is granted.");

                } else {
                    MessageUtils.log("TAG", "Permission is denied !");
                    // After a denial, a false result here means the system will not show the
                    // prompt again, so the app's own dialog is shown, and only if ShareHelper
                    // holds none yet.
                    if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        MessageUtils.log("TAG", "Permission is granted.1sds");
                    } else {
                        MessageUtils.log("TAG", "Permission is denied.1ddd");
                        if (ShareHelper.permissionDialog == null)
                            ShareHelper.showPermissionDialog((ViewGroup) findViewById(android.R.id.content), LandingMugMainActivity.this);
                    }
                }
                break;
        }
    }

    @Override
    public void onProductClick(View v, int position, String productData, String no, String productId) {

        // Opens the product list with productId as "product_name", no as "product_sub_cid", the
        // screen's catId and Status "2".
        Intent intent = new Intent(LandingMugMainActivity.this, ProductListActivity.class);
        intent.putExtra("product_name", productId);
        intent.putExtra("product_sub_cid", "" + no);
        intent.putExtra("catId", "" + getIntent().getStringExtra("catId"));
        intent.putExtra("Status", "2");
        startActivity(intent);
    }

    @Override
    public void onProductReady(boolean status, String productUrl, String txtDescription, String txtNo, String svgCode) {
        ShareHelper.launchMaskable(LandingMugMainActivity.this, txtDescription, txtNo, svgCode);
    }

}
