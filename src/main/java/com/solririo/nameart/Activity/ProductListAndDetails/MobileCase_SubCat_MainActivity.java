/*
 * Lists the items loaded for the "company_name" intent extra in a grid, with search, cart and
 * wishlist buttons like the category screen. onCreate binds the layout, creates the preferences
 * and AnalyticsTracker objects, writes the "brand_name" extra into w.v, and wires the listeners.
 * onPostCreate builds a SubCatProductAdapter over a new products list, passing it the "catId"
 * extra and the span count from "my_value", and then starts LoadSubCatProductsTask. The task loads
 * items on a background thread and appends them to that list. onResume registers the activity with
 * AppController, calls AdHelper.loadAd and refreshes the cart badge.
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
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.AnalyticsTracker;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import android.os.AsyncTask;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.BrandItem;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.databinding.DataBindingUtil;
import unnamed.MobCaseSubCatBinding;
import unnamed.SubCatProductAdapter;

public class MobileCase_SubCat_MainActivity extends AppCompatActivity implements View.OnClickListener {

    public MobCaseSubCatBinding binding;
    public AppPreferences prefs;
    public SubCatProductAdapter adapter;
    public ArrayList<BrandItem> products;
    public AnalyticsTracker productRepo;

    /**
     * Read from the "my_value" extra in onPostCreate, defaulting to 2 when the extra is absent,
     * and handed to the adapter. The layout manager set in setupViews uses 2 columns regardless.
     */
    public int spanCount;


    /**
     * Same branches as the category screen. With version "12.7", a logged-in user gets the cart
     * and a logged-out user gets the login dialog under request code 100. Any other version logs
     * the user out.
     */
    private void onCartClick(View v) {
        if (prefs.getVersion().equals("12.7")) {
            if (prefs.isLoggedIn())
                startActivity(new Intent(MobileCase_SubCat_MainActivity.this, CartActivity.class));
            else
                startActivityForResult(new Intent(MobileCase_SubCat_MainActivity.this, LoginDialogActivity.class), 100);

        } else
            AppUtils.logoutUser(MobileCase_SubCat_MainActivity.this);

    }

    private void onWishlistClick(View v) {
        if (prefs.getVersion().equals("12.7")) {
            if (prefs.isLoggedIn())
                startActivity(new Intent(MobileCase_SubCat_MainActivity.this, WishlistActivity.class));
            else
                startActivityForResult(new Intent(MobileCase_SubCat_MainActivity.this, LoginDialogActivity.class), 100);

        } else
            AppUtils.logoutUser(MobileCase_SubCat_MainActivity.this);

    }

    public void setupViews() {
        readCompanyName();
        // u gets its animator and two-column layout manager here in onCreate, before onPostCreate
        // attaches the adapter.
        binding.u.setItemAnimator(new DefaultItemAnimator());
        binding.w.t.setOnClickListener(this);
        binding.u.setLayoutManager(new GridLayoutManager(this, 2));
    }

    public void readCompanyName() {
        String companyName = getIntent().getStringExtra("company_name");
    }

    /**
     * Example: three cart items make w.u visible with the text "3"; a null or empty list hides
     * w.u.
     */
    public void updateCartBadge() {
        ArrayList cartItems = productRepo.getCartItems();
        if (cartItems != null && cartItems.size() != 0) {
            binding.w.u.setVisibility(View.VISIBLE);
            binding.w.u.setText("" + cartItems.size());
        } else
            binding.w.u.setVisibility(View.GONE);
    }

    public class LoadSubCatProductsTask extends AsyncTask<Void, Void, Void> {

        private final ArrayList<BrandItem> loaded = new ArrayList<>();

        public LoadSubCatProductsTask(String tag) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background load; t is hidden again in
            // onPostExecute.
            binding.t.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The query uses the "company_name" extra, not "catId". Results go into the task's own
            // list off the main thread and reach products only in onPostExecute.
            loaded.addAll(productRepo.getSubCategories(getIntent().getStringExtra("company_name"), "1"));
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            binding.t.setVisibility(View.GONE);
            // products is not cleared first. It starts empty because onPostCreate creates it just
            // before starting the task. Appending to the adapter's own list instance is what lets
            // refresh show the items.
            products.addAll(loaded);
            adapter.refresh();
        }
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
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
        binding = (MobCaseSubCatBinding) DataBindingUtil.setContentView(this, R.layout.mob_case_sub_cat_activity);
        prefs = new AppPreferences(getApplicationContext());
        // This list is replaced in onPostCreate; the adapter and the task both work on that later
        // list.
        products = new ArrayList<>();
        productRepo = new AnalyticsTracker(this);

        String cat_id = getIntent().getStringExtra("catId");
        setupViews();
        binding.w.v.setText(getIntent().getStringExtra("brand_name"));
        binding.w.r.setOnClickListener(this::onCartClick);
        binding.w.s.setOnClickListener(this::onWishlistClick);

        binding.v.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                if (query != null) {
                    try {
                        // adapter exists only after onPostCreate; an earlier query throws, and the
                        // catch only prints the trace.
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
                    hideKeyboard(MobileCase_SubCat_MainActivity.this);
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

        // Example: without the "my_value" extra, spanCount is 2; with a value of 3, the adapter
        // receives 3 along with the "catId" extra.
        spanCount = getIntent().getIntExtra("my_value", 2);
        products = new ArrayList<>();
        adapter = new SubCatProductAdapter(
                MobileCase_SubCat_MainActivity.this,
                products,
                getIntent().getStringExtra("catId"),
                spanCount
        );

        binding.u.setAdapter(adapter);
        new LoadSubCatProductsTask("").execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppController.getInstance().currentActivity = this;
        // An ad load is requested on every resume, after the current activity is recorded.
        AdHelper.loadAd();
        updateCartBadge();
    }
}
