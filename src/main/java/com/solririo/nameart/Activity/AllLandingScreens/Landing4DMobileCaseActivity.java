/*
 * Builds a landing screen for 4D mobile cases from lists fixed in populateCategories, and sends a
 * tapped item to ProductComboListActivity. onCreate sets up the full-screen binding and calls
 * initViews. initViews creates the keyword list and the tracker, then calls populateCategories,
 * which inflates one section per category and fills the custom-case list. Afterwards, onPostCreate
 * runs LoadKeywordsTask, but only when the launching intent carries a catId extra; the task puts
 * fetched keywords behind a leading "All" entry. Click handlers later search that keyword list to
 * turn a keyword id into the position extra.
 */
package com.solririo.nameart.Activity.AllLandingScreens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductComboListActivity;
import com.solririo.nameart.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

import android.os.AsyncTask;
import unnamed.CaseAdapter;
import unnamed.AnalyticsEvents;
import unnamed.CaseListAdapter;
import unnamed.CustomCaseAdapter;
import unnamed.MessageUtils;
import unnamed.CaseDataSource;
import unnamed.CaseItem;
import unnamed.Keyword;
import androidx.databinding.DataBindingUtil;
import unnamed.AppPreferences;
import unnamed.SafeClickListener;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.reflect.TypeToken;
import unnamed.ActivityActivity4DMobileCaseBinding;
import unnamed.LoadingDialog;
import unnamed.AnalyticsTracker;

/**
 * The 4D Mobile Case landing activity.
 * <p>
 * This activity brings 4D mobile case products to users with multiple subcategories (case collections).
 * User can customize mobile cases into 4D mobile cases.
 */
public class Landing4DMobileCaseActivity extends AppCompatActivity {

    /**
     * Static, so every instance of the class shares it; initViews replaces it whenever the
     * activity is created, and LoadKeywordsTask calls it off the main thread.
     */
    public static AnalyticsTracker dataService;

    /**
     * Browse sections; populateCategories inflates one block per entry, in list order.
     */
    public ArrayList<CaseDataSource> categories;
    public ArrayList<CaseItem> viewItems;
    public ArrayList<CaseItem> caseItems;
    public ArrayList<CaseDataSource> customCases;

    public CustomCaseAdapter adapter;
    /**
     * Filled by LoadKeywordsTask with an "All" entry at index 0 ahead of the fetched keywords, so
     * the click handlers' positions count that entry.
     */
    public ArrayList<Keyword> keywords;

    public LoadingDialog progressDialog;
    public String keywordsJson;
    /**
     * Index into keywords of the last matched keyword id, sent as the "position" extra; it starts
     * at 0 and keeps its old value when no id matches.
     */
    public int selectedPosition = 0;

    public ActivityActivity4DMobileCaseBinding binding;

    /**
     * Each call adds new section views to llCategories without removing earlier ones; it runs once
     * per activity, from initViews.
     */
    public final void populateCategories() {
        categories = new ArrayList<>();

        //view item
        viewItems = new ArrayList<>();

        //mobile cases items
        caseItems = new ArrayList<>();

        customCases = new ArrayList<>();

        CaseDataSource category1 = new CaseDataSource();

        category1.setCategoryName("4D CASE VIEW");
        category1.setLabel("BROWSE");
        CaseItem item1 = new CaseItem();
        item1.setImage(R.drawable.img_first_view);
        item1.setName("First View");
        // The view items have empty keyword ids because their click handler, set up for position
        // 0, sends no keyword extra.
        item1.setKeywordId("");
        viewItems.add(item1);

        CaseItem item2 = new CaseItem();
        item2.setImage(R.drawable.img_second_view);
        item2.setName("Second View");
        item2.setKeywordId("");
        viewItems.add(item2);

        category1.setItems(viewItems);

        categories.add(category1);

        CaseDataSource category2 = new CaseDataSource();

        category2.setCategoryName("4D CASE");
        category2.setLabel("BROWSE");
        CaseItem item3 = new CaseItem();
        item3.setImage(R.drawable.img_love_case);
        item3.setName("Love Case");
        // These ids are looked up in keywords on click, so a tap only moves selectedPosition if
        // the fetched list holds a matching id.
        item3.setKeywordId("252");
        caseItems.add(item3);

        CaseItem item4 = new CaseItem();
        item4.setImage(R.drawable.img_name_case);
        item4.setName("Name Case");
        item4.setKeywordId("270");
        caseItems.add(item4);

        CaseItem item5 = new CaseItem();
        item5.setImage(R.drawable.img_attitude_case);
        item5.setName("Attitude Case");
        item5.setKeywordId("253");
        caseItems.add(item5);

        CaseItem item6 = new CaseItem();
        item6.setImage(R.drawable.img_gaming_case);
        item6.setName("Gaming Case");
        item6.setKeywordId("249");
        caseItems.add(item6);

        CaseItem item7 = new CaseItem();
        item7.setImage(R.drawable.img_hero_case);
        item7.setName("Super Hero Case");
        item7.setKeywordId("272");
        caseItems.add(item7);

        CaseItem item8 = new CaseItem();
        item8.setImage(R.drawable.img_brand_name_case);
        item8.setName("Brand Name Case");
        item8.setKeywordId("250");
        caseItems.add(item8);

        category2.setItems(caseItems);

        categories.add(category2);

        //custom 4D case
        CaseDataSource customCase1 = new CaseDataSource();
        customCase1.setCategoryName("NAME CASE");
        customCase1.setLabel("CUSTOMISE");
        // Shares keyword id "270" with the Name Case browse item, so both lead to the same keyword
        // position.
        customCase1.setKeywordId("270");
        customCase1.setImage(R.drawable.img_custom_name_case);

        customCases.add(customCase1);

        CaseDataSource customCase2 = new CaseDataSource();
        customCase2.setCategoryName("FULL 4D CASE");
        customCase2.setLabel("CUSTOMISE");
        // An empty id makes a tap on this card show the not-available message instead of opening a
        // list.
        customCase2.setKeywordId("");
        customCase2.setImage(R.drawable.img_custom_full_case);

        customCases.add(customCase2);

        // For each category, inflates a section, appends it to llCategories, fills its title and
        // label, picks the grid width and then attaches an adapter.
        for (int i = 0; i < categories.size(); i++) {
            final LayoutInflater li = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") final View layout = li.inflate(R.layout.layout_4d_mobile_case_list, null);
            binding.llCategories.addView(layout);
            final TextView category = layout.findViewById(R.id.tvCatName);
            final TextView description = layout.findViewById(R.id.tvTitle);
            final RecyclerView recyclerView = layout.findViewById(R.id.rv_sub_categories_data);

            category.setText(categories.get(i).getCategoryName());
            description.setText(categories.get(i).getLabel());

            // Column count equals the item count, up to 3: the view category's 2 items get 2
            // columns, and the case category's 6 items get 3 columns in two rows.
            if (categories.get(i).getItems().size() == 1) {
                recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            } else if (categories.get(i).getItems().size() == 2) {
                recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            }

            // Index i decides which adapter and margins the section gets, so this depends on the
            // category order above.
            setupSubCategoryAdapter(i, recyclerView, layout, categories);

        }

        //Custom 4D Case
        CustomCaseAdapter.CustomCaseClickListener itemClickListener = new CustomCaseAdapter.CustomCaseClickListener() {
            @Override
            public void onCustomCaseClick(String categoryId, int position, String keywordId) {

                // An empty keyword id means the card cannot be customised, and the user gets a
                // message instead.
                if (!keywordId.equals("")) {

                    // No break, so with duplicate ids the last match wins.
                    for (int i = 0; i < keywords.size(); i++) {
                        if (keywords.get(i).getId().equals(keywordId)) {
                            selectedPosition = i;
                        }
                    }
                    AnalyticsEvents.logCustomEvent(Landing4DMobileCaseActivity.this, "ProductListAdapter", "Product Click", "ProductDetailsActivity -> 712");
                    Intent intent4 = new Intent(Landing4DMobileCaseActivity.this, ProductComboListActivity.class);
                    intent4.putExtra("product_name", "4D Mobile Case");
                    intent4.putExtra("product_sub_cid", "712");
                    intent4.putExtra("catId", "712");
                    intent4.putExtra("keywordId", keywordId);
                    intent4.putExtra("position", selectedPosition);
                    intent4.putExtra("Status", "2");
                    startActivity(intent4);
                } else {
                    MessageUtils.showMessage(Landing4DMobileCaseActivity.this, "This product is currently not available for customization");
                }
            }
        };

        // rvCustomCase already got its LinearLayoutManager in initViews, before this call.
        adapter = new CustomCaseAdapter(Landing4DMobileCaseActivity.this, customCases, itemClickListener);
        binding.rvCustomCase.setAdapter(adapter);
    }

    /**
     * Only positions 0 and 1 get an adapter; any other position gets layout params with zero
     * margins and no adapter.
     */
    public final void setupSubCategoryAdapter(final int position, RecyclerView recyclerView, View linearLayout, ArrayList<CaseDataSource> categories) {
        final LinearLayout.LayoutParams llParams;
        llParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );

        // Position 0 is the view section; its taps open the combo list without keywordId or
        // position extras.
        if (position == 0) {
            llParams.setMargins(20, 10, 20, 50);

            CaseListAdapter.CaseClickListener itemClickListener = new CaseListAdapter.CaseClickListener() {
                @Override
                public void onCaseClick(String categoryId, int position, String keywordId) {
                    AnalyticsEvents.logCustomEvent(Landing4DMobileCaseActivity.this, "ProductListAdapter", "Product Click", "ProductDetailsActivity -> 712");
                    Intent intent4 = new Intent(Landing4DMobileCaseActivity.this, ProductComboListActivity.class);
                    intent4.putExtra("product_name", "4D Mobile Case");
                    intent4.putExtra("product_sub_cid", "712");
                    intent4.putExtra("catId", "712");
                    intent4.putExtra("Status", "2");
                    startActivity(intent4);
                }
            };

            CaseListAdapter caseListAdapter = new CaseListAdapter(Landing4DMobileCaseActivity.this, categories.get(position), itemClickListener);
            recyclerView.setAdapter(caseListAdapter);

        } else if (position == 1) {

            // Position 1 is the case section; its taps look up the tapped keyword id to fill the
            // position extra.
            llParams.setMargins(10, 10, 10, 50);

            CaseAdapter.OnItemClickListener itemClickListener = new CaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String categoryId, int position, String keywordId) {

                    for (int i = 0; i < keywords.size(); i++) {
                        if (keywords.get(i).getId().equals(keywordId)) {
                            selectedPosition = i;
                        }
                    }

                    AnalyticsEvents.logCustomEvent(Landing4DMobileCaseActivity.this, "ProductListAdapter", "Product Click", "ProductDetailsActivity -> 712");
                    Intent intent4 = new Intent(Landing4DMobileCaseActivity.this, ProductComboListActivity.class);
                    intent4.putExtra("product_name", "4D Mobile Case");
                    intent4.putExtra("product_sub_cid", "712");
                    intent4.putExtra("catId", "712");
                    intent4.putExtra("keywordId", keywordId);
                    intent4.putExtra("position", selectedPosition);
                    intent4.putExtra("Status", "2");
                    startActivity(intent4);
                }
            };

            CaseAdapter caseAdapter = new CaseAdapter(Landing4DMobileCaseActivity.this, categories.get(position), itemClickListener);
            recyclerView.setAdapter(caseAdapter);
        }
        // The section was inflated with a null parent, so it has no LinearLayout params of its own
        // until these are set.
        linearLayout.setLayoutParams(llParams);
    }


    /**
     * keywords and the tracker are created before populateCategories so the click handlers and
     * LoadKeywordsTask find them non-null.
     */
    public final void initViews() {

        keywords = new ArrayList<>();

        dataService = new AnalyticsTracker(Landing4DMobileCaseActivity.this);


        binding.rvCustomCase.setLayoutManager(new LinearLayoutManager(Landing4DMobileCaseActivity.this));

        populateCategories();

        binding.tvTitle.setText("4D Case");

        binding.ivBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this must
        // precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_activity4_d_mobile_case);

        new AppPreferences(getApplicationContext());

        initViews();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Keywords are fetched only when a catId extra is present; without it keywords stays empty
        // and every tap sends position 0.
        if (getIntent().hasExtra("catId")) {
            String TAG = "initView: ";
            String message = "cat_id : " + getIntent().getStringExtra("catId");
            new LoadKeywordsTask("").execute();
        }
    }

    //Asynchronous task for loading keywords
    @SuppressLint("StaticFieldLeak")
    public class LoadKeywordsTask extends AsyncTask<Void, Void, Void> {
        public LoadKeywordsTask(String termsofserice) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            //Load loader
            progressDialog = new LoadingDialog();
            progressDialog.show(Landing4DMobileCaseActivity.this, "");
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Reads catId from the activity's intent, which onPostCreate checked exists before
            // starting the task.
            keywordsJson = dataService.getKeywords(getIntent().getStringExtra("catId"), "1");

            String message = "doInBackground: keywords :" + keywordsJson;

            // A null, empty or "[]" response leaves keywords as an empty list; otherwise "All"
            // (empty id) goes first, so two fetched keywords give size 3, with the second at index
            // 2.
            if (keywordsJson != null && !keywordsJson.equals("") && !keywordsJson.equals("[]")) {
                final Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type so Gson builds
                // Keyword objects, not plain maps.
                final Type prodLcd = new TypeToken<ArrayList<Keyword>>() {
                }.getType();
                final ArrayList<Keyword> keywordSource = gson.fromJson(keywordsJson, prodLcd);
                Keyword keyword = new Keyword();
                keyword.setId("");
                keyword.setKeywordName("All");
                keywords.add(keyword);
                keywords.addAll(keywordSource);
            } else {
                keywords = new ArrayList<>();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismisses only if the dialog is still showing, so closing it elsewhere earlier does
            // no harm.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
