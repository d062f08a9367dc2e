/*
 * Shows a fixed grid of product tiles for one category and opens a product list or a combo list
 * for the tapped tile. onCreate binds the layout, creates the tracker and calls setupViews, which
 * sets the title, creates empty lists and wires every tile to onClick. onPostCreate then starts
 * LoadCategoriesTask, which fetches subcategories for the intent's catId in the background. The
 * task adds them to categories only in onPostExecute, on the main thread. onClick maps each tile
 * to a fixed index into categories, so the order of the fetched list decides which subcategory
 * each tile opens.
 */
package com.solririo.nameart.Activity.AllLandingScreens;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.solririo.nameart.Activity.ProductListAndDetails.ProductComboListActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductListActivity;
import com.solririo.nameart.R;

import java.util.ArrayList;

import unnamed.BrandItem;
import android.os.AsyncTask;
import androidx.databinding.DataBindingUtil;
import unnamed.ActivityIplLandingBinding;
import unnamed.AppPreferences;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.AnalyticsTracker;

/**
 * The IPL landing activity.
 * <p>
 * User can choose a product for customization.
 */
public class LandingIPLActivity extends AppCompatActivity implements View.OnClickListener {

    //xml
    public ActivityIplLandingBinding binding;

    //variable
    public AnalyticsTracker dataService;
    /**
     * Fetched subcategories, indexed by the fixed tile positions set in onClick.
     */
    public ArrayList<BrandItem> categories;
    /**
     * Ids fetched alongside the subcategories by LoadCategoriesTask.
     */
    public ArrayList<Integer> extraIds;
    public int selectedIndex = 0;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    //Method to open product list and product combo list
    public void openProductList() {
        // Does nothing unless categories holds more than selectedIndex entries. A click on the mug, index
        // 5, needs at least six, and any click before loading finishes meets an empty list.
        if (selectedIndex >= categories.size()) {
            return;
        }
        Intent intent = new Intent(this, ProductListActivity.class);
        intent.putExtra("product_name", categories.get(selectedIndex).getName());
        intent.putExtra("product_sub_cid", categories.get(selectedIndex).getId() + "");
        intent.putExtra("catId", categories.get(selectedIndex).getParentId() + "");
        intent.putExtra("Status", "2");
        startActivity(intent);
    }

    /**
     * Same guard and extras as openProductList, but it opens ProductComboListActivity.
     */
    public void openProductComboList() {
        if (selectedIndex >= categories.size()) {
            return;
        }
        Intent intent = new Intent(this, ProductComboListActivity.class);
        intent.putExtra("product_name", categories.get(selectedIndex).getName());
        intent.putExtra("product_sub_cid", categories.get(selectedIndex).getId() + "");
        intent.putExtra("catId", categories.get(selectedIndex).getParentId() + "");
        intent.putExtra("Status", "2");
        startActivity(intent);
    }

    public static ArrayList<BrandItem> getCategories(LandingIPLActivity landingIPLActivity) {
        return landingIPLActivity.categories;
    }

    /**
     * Returns the list it stored, so the task can assign and use it in one step.
     */
    public static ArrayList<BrandItem> setCategories(LandingIPLActivity landingIPLActivity, ArrayList<BrandItem> categories) {
        landingIPLActivity.categories = categories;
        return categories;
    }

    //Async Task to fetch categories
    @SuppressLint("StaticFieldLeak")
    public class LoadCategoriesTask extends AsyncTask<Void, Void, Void> {
        /**
         * Collects results off the main thread so categories itself is changed only in
         * onPostExecute.
         */
        private final ArrayList<BrandItem> loaded = new ArrayList<>();

        public LoadCategoriesTask(String termsofserice) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Swaps in an empty list before the fetch, so taps during loading hit the size guard
            // and do nothing.
            setCategories(LandingIPLActivity.this, new ArrayList<BrandItem>());
        }

        @Override
        public Void doInBackground(Void... voids) {
            loaded.addAll(dataService.getSubCategories(getIntent().getStringExtra("catId"), "1"));
            extraIds.addAll(dataService.getSubCategoryIds(getIntent().getStringExtra("catId"), "1"));
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Results become visible to the tiles only here, after the background fetch ends.
            getCategories(LandingIPLActivity.this).addAll(loaded);

        }
    }

    public void setupViews() {
        // The title comes from the cat_name extra when present, otherwise "IPL".
        if (getIntent().hasExtra("cat_name")) {
            binding.toolbar.tvTitle.setText(getIntent().getExtras().getString("cat_name"));
        } else {
            binding.toolbar.tvTitle.setText("IPL");
        }

        binding.toolbar.ivBack.setOnClickListener(view -> onBackClicked(view));

        // Both lists must exist before onPostCreate starts the task, which adds to extraIds
        // directly.
        extraIds = new ArrayList<>();
        categories = new ArrayList<>();

        binding.iplComboPack.setOnClickListener(this);
        binding.ipl4dCase.setOnClickListener(this);
        binding.iplMobileCase.setOnClickListener(this);
        binding.iplMug.setOnClickListener(this);
        binding.iplTshirt.setOnClickListener(this);
        binding.iplPopsocket.setOnClickListener(this);
        binding.ipl4dCustomCase.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Tiles map to indexes 0 to 6; 0, 1, 2 and 6 open the combo list and 3 to 5 open the
        // product list, and the combo pack needs seven loaded entries.
        switch (view.getId()) {
            case R.id.ipl_4d_case:
                selectedIndex = 0;
                openProductComboList();
                break;
            case R.id.ipl_4d_custom_case:
                selectedIndex = 1;
                openProductComboList();
                break;
            case R.id.ipl_mobile_case:
                selectedIndex = 2;
                openProductComboList();
                break;
            case R.id.ipl_popsocket:
                selectedIndex = 3;
                openProductList();
                break;
            case R.id.ipl_tshirt:
                selectedIndex = 4;
                openProductList();
                break;
            case R.id.ipl_mug:
                selectedIndex = 5;
                openProductList();
                break;
            case R.id.ipl_combo_pack:
                selectedIndex = 6;
                openProductComboList();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_ipl_landing);

        new AppPreferences(getApplicationContext());

        dataService = new AnalyticsTracker(LandingIPLActivity.this);

        setupViews();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate, so the lists and tracker are in place when the task
        // starts.
        new LoadCategoriesTask("").execute();
    }
}
