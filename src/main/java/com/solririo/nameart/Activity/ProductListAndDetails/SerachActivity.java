/*
 * Lets the user search a two-column grid of items loaded from the repository. onPostCreate creates
 * the shared lists and the adapter, and may ask AppUtils to fetch the category list. It then
 * starts CategoryLoadTask, which fills categories and starts SubCategoryLoadTask once it finishes.
 * That second task loads the children of every category and points allItems at the result. Each
 * non-empty query runs SearchFilter over allItems, and publishResults swaps in the matches and a
 * new adapter. binding, the lists and adapter are shared through fields, so onCreate must set
 * binding before onPostCreate and the tasks use it.
 */
package com.solririo.nameart.Activity.ProductListAndDetails;

import android.os.Bundle;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lapism.searchview.SearchView;
import com.solririo.nameart.R;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import android.os.AsyncTask;
import unnamed.BrandItem;
import unnamed.SubCategoryAdapter;
import unnamed.SearchActivityBinding;
import com.google.gson.JsonObject;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatActivity;

public class SerachActivity extends AppCompatActivity implements Filterable {

    /**
     * Source of the category count and of the item lists read by both load tasks.
     */
    public AnalyticsTracker repository;
    /**
     * Supplies the config whose catJson.catVersion is passed to each fetchCategoryList call.
     */
    public AppPreferences dataManager;

    /**
     * Shared with the inner task and filter classes so they can reach the views; it holds the
     * binding of this instance.
     */
    public SearchActivityBinding binding;

    public SubCategoryAdapter adapter;
    /**
     * filteredItems backs the adapter, categories is filled by CategoryLoadTask, subCategoryItems
     * by SubCategoryLoadTask, and resultItems collects a copy of every sub-category load.
     */
    public ArrayList<BrandItem> filteredItems,categories,subCategoryItems,resultItems;
    /**
     * Null until SubCategoryLoadTask finishes; after that it is the same list object as
     * subCategoryItems, not a copy.
     */
    public ArrayList<BrandItem> allItems;
    /**
     * One filter instance, reused by every getFilter call.
     */
    public SearchFilter searchFilter = new SearchFilter();

    public Filter getFilter() {
        return searchFilter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_serach);
        // Every view used below and in the inner classes is reached through this binding.
        binding =
                DataBindingUtil.setContentView(this,
                        R.layout.activity_serach);

        dataManager = new AppPreferences(getApplicationContext());
        repository = new AnalyticsTracker(this);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // onPostCreate sets the same two-column grid again before attaching the first adapter.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,2));

        binding.searchView
                .setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }

                    // A non-empty query starts asynchronous filtering and refreshes the current
                    // adapter at once, before publishResults replaces it. An empty query clears
                    // the results and shows the no-data layout over an empty adapter. Any
                    // exception is printed and dropped, and false is returned in both cases.
                    @Override
                    public boolean onQueryTextChange(String query) {
                        try {
                            String countMessage = "onPostCreate: cat-count :::::: "+query.length();

                            if (query.length() != 0)
                            {
                                if (query != null) {

                                    // Filter.filter runs performFiltering on a worker thread and
                                    // then publishResults on the UI thread.
                                    getFilter().filter(query);
                                    adapter.refresh();
                                }

                            } else
                                {
                                // Once cleared, the list is empty, so the check below always takes
                                // the else branch and shows the no-data layout.
                                if (filteredItems.size() != 0) {
                                    filteredItems.clear();
                                }
                                if (filteredItems.size() != 0){
                                    binding.noDataLayout.setVisibility(View.GONE);
                                    binding.resultsLayout.setVisibility(View.VISIBLE);
                                }else{
                                    binding.resultsLayout.setVisibility(View.GONE);
                                    binding.noDataLayout.setVisibility(View.VISIBLE);
                                }
                                adapter = new SubCategoryAdapter(
                                        SerachActivity.this, filteredItems, 0);
                                binding.recyclerView.setAdapter(adapter);
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        return false;
                    }
                });
    }

    /**
     * Runs after onCreate, so binding and repository already exist when the lists are created
     * here.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        filteredItems = new ArrayList<>();
        categories = new ArrayList<>();
        subCategoryItems = new ArrayList<>();
        resultItems = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        // The first adapter wraps an empty list, so the grid starts blank.
        adapter = new SubCategoryAdapter(SerachActivity.this, filteredItems, 0);
        binding.recyclerView.setAdapter(adapter);

        String countMessage = "onPostCreate: cat-count : " + repository.getCategoryCount();

        // A zero count means nothing is stored yet, so the category list is requested using the
        // configured catVersion and an empty request object.
        if (repository.getCategoryCount() == 0) {
            JsonObject requestParams = new JsonObject();

            String versionMessage = "onPostCreate: cat-version : " + dataManager.getCustomConfig().getData().catJson.catVersion;

            AppUtils.fetchCategoryList(dataManager, SerachActivity.this,
                    dataManager.getCustomConfig().getData().catJson.catVersion,
                    requestParams);
        }

        // Starts the load chain; the search has nothing to match until it ends.
        new CategoryLoadTask("").execute();

        filteredItems = new ArrayList<>();

        // filteredItems was just created empty, so this always shows the no-data layout.
        if (filteredItems.size() != 0){
            binding.noDataLayout.setVisibility(View.GONE);
            binding.resultsLayout.setVisibility(View.VISIBLE);
        }else{
            binding.resultsLayout.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tag argument is not stored; each instance does one pass of loading into categories.
     */
    public class CategoryLoadTask extends AsyncTask<Void, Void, Void> {

        public CategoryLoadTask(String tag) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {


            // Runs off the UI thread and replaces the whole list with what the repository returns
            // for the arguments "1" and "1".
            if (categories.size() != 0) {
                categories.clear();
            }

            categories.addAll(repository.getSubCategories("1", "1"));


            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            binding.progressBar.setVisibility(View.GONE);

            String sizeMessage = "=arrayList==" + categories.size();

            // Started only after categories is filled, because SubCategoryLoadTask loops over it.
            new SubCategoryLoadTask("").execute();

            // If the load gave nothing and the count is still zero, the category list is requested
            // again.
            if (categories != null && categories.size() == 0)
            {
                if (repository.getCategoryCount() == 0) {
                    JsonObject requestParams = new JsonObject();

                    AppUtils.fetchCategoryList(dataManager, SerachActivity.this,
                            dataManager.getCustomConfig().getData().catJson.catVersion,
                            requestParams);
                }
            }
        }
    }

    public class SubCategoryLoadTask extends AsyncTask<Void, Void, Void> {

        public SubCategoryLoadTask(String tag) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {


            // Items are added per category in list order. For example, categories with 2, 0 and 4
            // children give 6 items.
            if (subCategoryItems.size() != 0) {
                subCategoryItems.clear();
            }

            for (int i=0;i<categories.size();i++)
            {
                String idMessage = "======"+categories.get(i).getId();

                subCategoryItems.addAll(repository.getSubCategories( categories.get(i).getId(), "1"));

            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            binding.progressBar.setVisibility(View.GONE);

            // resultItems is never cleared here, so each run of this task adds another full copy.
            resultItems.addAll(subCategoryItems);

            // Aliases rather than copies, so a later run that clears subCategoryItems also empties
            // allItems.
            allItems=subCategoryItems;

            String finalSizeMessage = "=arrayListFinal==" + subCategoryItems.size();

            String finalOutSizeMessage = "=arrayListFinalOut==" + resultItems.size();


            if (subCategoryItems != null && subCategoryItems.size() == 0)
            {
                if (repository.getCategoryCount() == 0) {
                    JsonObject requestParams = new JsonObject();

                    AppUtils.fetchCategoryList(dataManager, SerachActivity.this,
                            dataManager.getCustomConfig().getData().catJson.catVersion,
                            requestParams);
                }
            }
        }
    }

    public class SearchFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // Matching is a case-insensitive substring test, so "ROS" matches both "Rose" and
            // "Primrose", and matches keep their order in allItems.
            String filterString = charSequence.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Until SubCategoryLoadTask sets allItems, queries are filtered over an empty list.
            final ArrayList<BrandItem> list = allItems != null ? allItems : new ArrayList<BrandItem>();

            int count = list.size();
            // The capacity is the largest result possible: every item matches.
            final ArrayList<BrandItem> nlist = new ArrayList<>(count);

            BrandItem filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);

                if (filterableString.getName().toLowerCase().contains(filterString)) {
                    nlist.add(filterableString);
                }


            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        /**
         * Runs on the UI thread. It replaces filteredItems with the list built by performFiltering
         * and gives the grid a new adapter over that list object.
         */
        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {

            binding.progressBar.setVisibility(View.GONE);
            if (filteredItems.size() != 0) {
                filteredItems.clear();
            }

            filteredItems = new ArrayList<>();
            // The cast holds because performFiltering always stores an ArrayList<BrandItem> in
            // values.
            filteredItems = (ArrayList<BrandItem>) filterResults.values;

            String resultMessage = "=mFilterListNullllllllorNotttttttt==" + filteredItems.size();

            if (filteredItems.size() != 0){
                binding.noDataLayout.setVisibility(View.GONE);
                binding.resultsLayout.setVisibility(View.VISIBLE);
            }else{
                binding.resultsLayout.setVisibility(View.GONE);
                binding.noDataLayout.setVisibility(View.VISIBLE);
            }
            adapter = new SubCategoryAdapter(
                    SerachActivity.this, filteredItems, 0);
            binding.recyclerView.setAdapter(adapter);
        }
    }
}
