/*
 * Lists the items of the category whose id arrives in the "catId" intent extra, in a two-column
 * grid with search, cart and wishlist buttons. onCreate binds the layout, creates the preferences
 * and AnalyticsTracker objects, and wires the listeners. onPostCreate runs after it: it creates
 * the products list and BrandAdapter, requests the category list when the tracker holds no
 * categories, and starts LoadProductsTask. The task loads items on a background thread, then
 * refills products on the main thread and refreshes the adapter. onResume registers the activity
 * with AppController and updates the cart badge from the tracker's cart items.
 */
package com.solririo.nameart.Activity.ProductListAndDetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lapism.searchview.SearchView;
import com.solririo.nameart.Activity.CartWishlist.CartActivity;
import com.solririo.nameart.Activity.CartWishlist.WishlistActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.LoginDialogActivity;
import com.solririo.nameart.Activity.VerificationScreens.ActivityVerifyMobile;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import android.os.AsyncTask;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.BrandAdapter;
import unnamed.BrandItem;
import androidx.databinding.DataBindingUtil;
import unnamed.MobCaseMainBinding;
import com.google.gson.JsonObject;

public class MobileCase_MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so every instance and every running task writes to the binding of the most recently
     * created instance.
     */
    public static MobCaseMainBinding binding;
    public AppPreferences prefs;
    public BrandAdapter adapter;
    public ArrayList<BrandItem> products;
    public AnalyticsTracker productRepo;


    /**
     * Behaviour depends on the stored version string. With "12.7", a logged-in user gets the cart
     * and a logged-out user gets the login dialog under request code 100. Any other value calls
     * AppUtils.logoutUser. The wishlist handler below follows the same branches.
     */
    private void onCartClick(View v) {
        if (prefs.getVersion().equals("12.7")) {
            if (prefs.isLoggedIn())
                startActivity(new Intent(MobileCase_MainActivity.this, CartActivity.class));
            else
                startActivityForResult(new Intent(MobileCase_MainActivity.this, LoginDialogActivity.class), 100);

        } else
            AppUtils.logoutUser(MobileCase_MainActivity.this);

    }

    private void onWishlistClick(View v) {
        if (prefs.getVersion().equals("12.7")) {
            if (prefs.isLoggedIn())
                startActivity(new Intent(MobileCase_MainActivity.this, WishlistActivity.class));
            else
                startActivityForResult(new Intent(MobileCase_MainActivity.this, LoginDialogActivity.class), 100);


        } else
            AppUtils.logoutUser(MobileCase_MainActivity.this);

    }

    public void setupViews() {
        binding.w.t.setOnClickListener(this);
        binding.u.setLayoutManager(new GridLayoutManager(this, 2));
    }

    /**
     * Example: four cart items make w.u visible with the text "4"; a null or empty list hides w.u.
     */
    public void updateCartBadge() {
        ArrayList cartItems = productRepo.getCartItems();
        if (cartItems != null && cartItems.size() != 0) {
            binding.w.u.setVisibility(View.VISIBLE);
            binding.w.u.setText("" + cartItems.size());
        } else
            binding.w.u.setVisibility(View.GONE);
    }

    public class LoadProductsTask extends AsyncTask<Void, Void, Void> {

        /**
         * The argument is not kept; the task reads the category id straight from the intent.
         */
        public LoadProductsTask(String tag) {
        }

        private final ArrayList<BrandItem> loaded = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread before doInBackground, so t stays visible for
            // the whole load and is hidden again in onPostExecute.
            binding.t.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The task loads into its own list here. onPostExecute then clears and refills the same
            // list instance the adapter holds, so adapter.refresh() shows the new contents.
            // Assigning a new list would leave the adapter on the old one.
            loaded.addAll(productRepo.getSubCategories(getIntent().getStringExtra("catId"), "1"));
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            binding.t.setVisibility(View.GONE);
            if (products.size() != 0)
                products.clear();

            products.addAll(loaded);
            if (products != null) {
                if (products.size() == 0) {
                    // The category-list request is repeated only when the load came back empty and
                    // the tracker still reports zero categories. onPostCreate makes the same check
                    // before starting the task.
                    if (productRepo.getCategoryCount() == 0) {

                        JsonObject params = new JsonObject();
                        AppUtils.fetchCategoryList(prefs, MobileCase_MainActivity.this, prefs.getCustomConfig().getData().catJson.catVersion, params);
                    }
                }
            }
            // refresh runs even when the list is empty, so the grid drops any earlier result.
            adapter.refresh();
        }
    }

    /**
     * When nothing has focus, a new View stands in so that getWindowToken has a receiver.
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is handled. With data, a "msg" extra containing "password do not
        // match" leads to nothing. Any other message, or no data at all, opens mobile verification
        // when the stored mobile number is empty.
        if (resultCode == 100 && data != null) {
            if (data.getStringExtra("msg").contains("password do not match")) {

            } else {
                if (prefs.getMno().equals(""))
                    startActivity(new Intent(MobileCase_MainActivity.this, ActivityVerifyMobile.class));
            }
        } else {
            if (resultCode == 100) {
                if (prefs.getMno().equals("")) {
                    startActivity(new Intent(MobileCase_MainActivity.this, ActivityVerifyMobile.class));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding, prefs and productRepo are set before setupViews and the listeners, since
        // the handlers read them.
        binding = (MobCaseMainBinding) DataBindingUtil.setContentView(this, R.layout.mob_case_mainactivity);
        prefs = new AppPreferences(getApplicationContext());
        productRepo = new AnalyticsTracker(this);
        String cat_id = getIntent().getStringExtra("catId");
        setupViews();
        binding.w.r.setOnClickListener(this::onCartClick);
        binding.w.s.setOnClickListener(this::onWishlistClick);


        binding.v.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                if (query != null) {
                    try {
                        // adapter is created in onPostCreate, so a query that arrives before then
                        // throws, and only the stack trace is printed.
                        adapter.getFilter().filter(query);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                try {
                    hideKeyboard(MobileCase_MainActivity.this);
                    if (query != null)
                        adapter.getFilter().filter(query);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // products and the adapter are created here, just before the task is started at the end of
        // this method, so the task always finds both in place.
        products = new ArrayList<>();

        binding.u.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new BrandAdapter(this, products);
        binding.u.setAdapter(adapter);

        String c = "onPostCreate: cat-count : " + productRepo.getCategoryCount();
        // When the tracker holds no categories, fetchCategoryList is called with the category
        // version from the custom config and an empty JsonObject of parameters.
        if (productRepo.getCategoryCount() == 0) {
            JsonObject params = new JsonObject();
            String a = "onPostCreate: cat-version : " + prefs.getCustomConfig().getData().catJson.catVersion;
            AppUtils.fetchCategoryList(prefs, this, prefs.getCustomConfig().getData().catJson.catVersion, params);
        }
        new LoadProductsTask("").execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this activity as AppController's current activity each time it comes to the
        // front.
        AppController.getInstance().currentActivity = this;
        updateCartBadge();
    }
}
