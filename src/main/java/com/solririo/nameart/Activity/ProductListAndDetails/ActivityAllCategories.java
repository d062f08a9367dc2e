/*
 * Shows the categories from the stored dashboard data in a three-column grid, with a search box
 * that filters them. onCreate makes the window fullscreen, inflates the binding and creates the
 * preferences object. Every onResume then runs setupViews, which resets both lists and calls
 * loadCategories, so the grid is rebuilt and reshuffled each time the screen comes back.
 * loadCategories copies the items of the first "CLB" block into categories and, when there are
 * any, hands them to a new CategoryListAdapter. The search listener filters through that adapter,
 * so it relies on loadCategories having created one.
 */
package com.solririo.nameart.Activity.ProductListAndDetails;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lapism.searchview.SearchView;
import com.solririo.nameart.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.ActivityAllCategoriesBinding;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.CategoryListAdapter;
import androidx.databinding.DataBindingUtil;
import unnamed.ProductModel;

public class ActivityAllCategories extends AppCompatActivity implements View.OnClickListener {

    public AppPreferences repo;
    public static ActivityAllCategoriesBinding binding;
    public CategoryListAdapter adapter;
    public ArrayList<ProductModel.ProductItem> categories;
    /**
     * Static, so all instances of this activity share one list. loadCategories empties the old
     * list in place before replacing it with the stored data.
     */
    public static ArrayList<ProductModel.DashboardItem> blocks;
    
    public final void loadCategories() {

        try {
            if (blocks != null) {
                if (blocks.size() != 0) {
                    blocks.clear();
                }
            }
            blocks = repo.getDashboardData();
            for (int i = 0; i < blocks.size(); i++) {
                // Only the first block whose type is "CLB" contributes. If its mItem is not an
                // ArrayList, the cast throws and the catch below shows s instead of the grid.
                if ("CLB".equals(blocks.get(i).mBlockType)) {
                    categories.addAll((ArrayList<ProductModel.ProductItem>) blocks.get(i).mItem);
                    break;
                }
            }

            if (categories.size() != 0) {
                binding.s.setVisibility(View.GONE);
                binding.v.setVisibility(View.VISIBLE);
                binding.u.setVisibility(View.GONE);

                binding.v.setLayoutManager(new GridLayoutManager(this, 3));
                // The list is shuffled in place before the adapter is built, so each resume shows
                // the categories in a new random order.
                Collections.shuffle(categories);
                adapter = new CategoryListAdapter(this, categories);
                binding.v.setAdapter(adapter);
            } else {
                binding.u.setVisibility(View.GONE);
                binding.s.setVisibility(View.VISIBLE);
                binding.v.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.u.setVisibility(View.GONE);
            binding.s.setVisibility(View.VISIBLE);
            binding.v.setVisibility(View.GONE);
        }
    }


    public final void setupViews() {
        binding.t.setOnClickListener(this);
        binding.v.setLayoutManager(new GridLayoutManager(this, 3));
        binding.u.setVisibility(View.VISIBLE);
        blocks = new ArrayList<>();
        // A fresh list on every resume keeps the addAll in loadCategories from stacking a new load
        // on top of the previous one.
        categories = new ArrayList<>();
        loadCategories();
        binding.w.setHint("Search Category");

        binding.w.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                if (query != null) {
                    try {
                        // adapter is only assigned when categories were found; otherwise this call
                        // throws and the catch just prints the trace.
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
                    AppUtils.hideKeyboard(ActivityAllCategories.this);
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before content is set, which is why the window is
        // configured before the binding is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = (ActivityAllCategoriesBinding) DataBindingUtil.setContentView(this, R.layout.activity_all_categories);
        repo = new AppPreferences(getApplicationContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        setupViews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }
}
