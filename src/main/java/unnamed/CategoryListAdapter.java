/*
 * Shows category tiles with an image and a title, and on a tap reads the tapped item's parameter
 * objects into shared id fields, then opens a screen chosen by the item's activity code. Binding
 * loads each tile and attaches a click handler that parses every entry of mParam as a JSON object,
 * collects category, subcategory, product, keyword and video values, and dispatches through an
 * if-else chain on mActivityCode. Filtering searches the list given to the constructor, swaps the
 * displayed list for the matches, and switches the categories screen between its list and its
 * empty view.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.solririo.nameart.Activity.AllLandingScreens.Landing4DMobileCaseActivity;
import com.solririo.nameart.Activity.AllLandingScreens.LandingIPLActivity;
import com.solririo.nameart.Activity.AllLandingScreens.LandingMugMainActivity;
import com.solririo.nameart.Activity.CustomizeScreens.ActivityMaskableGlassCover;
import com.solririo.nameart.Activity.DashboardAndLogin.CommingSoonActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ActivityAllCategories;
import com.solririo.nameart.Activity.ProductListAndDetails.MobileCase_MainActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductComboListActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductListActivity;
import com.solririo.nameart.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder> implements Filterable {
    /**
     * Holds the constructor's list and is never reassigned here, so every filter pass searches the
     * full original list rather than the previous result.
     */
    public ArrayList<ProductModel.ProductItem> filteredItems;
    /**
     * The list actually displayed and indexed by position; it starts as the same object as
     * filteredItems and is replaced by publishResults.
     */
    public ArrayList<ProductModel.ProductItem> items;
    public CategoryFilter filter = new CategoryFilter();
    public Activity activity;
    public AppPreferences config;
    /**
     * Written by the click handler and read later in the same click to build intent extras; one
     * set of values is shared by every row.
     */
    public String catId = "", subCatId = "", productId = "", productName = "", videoUrl = "", keywordId = "";

    public CategoryListAdapter(Activity activity, ArrayList<ProductModel.ProductItem> arrayList) {
        this.activity = activity;
        this.items = arrayList;
        // Both fields point at one list object at first, so the first filter searches exactly what
        // is shown.
        this.filteredItems = arrayList;
        // Supplies the URL parts that binding joins to each item's image name.
        config = new AppPreferences(activity.getApplicationContext());
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public LinearLayout containerLayout;

        public CategoryViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.ivImg);
            titleView = (TextView) view.findViewById(R.id.tvName);
            containerLayout = (LinearLayout) view.findViewById(R.id.llMain);
        }
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder categoryViewHolder, final int position) {
        ProductModel.ProductItem item = items.get(position);

        // Joins three preference values and the item's image name with no separator added here;
        // def_port is shown while loading and again if the load fails.
        Glide.with(activity).asBitmap().load(config.getBaseUrlImages() + config.getDynamicbannerListurl() + config.getClbPrintSetting() + item.mImage).placeholder(R.drawable.def_port).error(R.drawable.def_port).into(categoryViewHolder.imageView);
        categoryViewHolder.titleView.setText(item.mTitle);

        categoryViewHolder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before any check, so a tap that opens nothing still updates the
                // selected position.
                AppState.selectedPosition = position;
                // A tile whose item has no parameters does nothing when tapped beyond recording
                // the position.
                if (items.get(position).mParam != null && items.get(position).mParam.size() != 0) {
                    catId = ""; subCatId = ""; productId = ""; keywordId = ""; videoUrl = "";
                    for (int i = 0; i < items.get(position).mParam.size(); i++) {
                        try {
                            // Each parameter entry is turned into text and parsed on its own, so
                            // when two entries carry the same key the later one wins; for example
                            // [{"cat_id":4},{"cat_id":9}] leaves catId as "9".
                            JSONObject object = new JSONObject(items.get(position).mParam.get(i).toString());
                            Iterator<String> iterator = object.keys();
                            while (iterator.hasNext()) {
                                // These ids are adapter fields shared by every row. They are
                                // cleared at the start of each click, so a missing key stays empty.
                                String currentDynamicKey = iterator.next();
                                try {
                                    if (currentDynamicKey.equals("cat_id")) {
                                        // With org.json, a JSON null turns into the text "null"
                                        // here, so it is checked for and treated as empty.
                                        if (!object.isNull(currentDynamicKey) && !String.valueOf(object.get(currentDynamicKey)).equals("")) {
                                            // String.valueOf lets numeric and text ids alike
                                            // become strings, so {"cat_id":5} gives "5".
                                            catId = String.valueOf(object.get(currentDynamicKey));
                                        } else {
                                            catId = "";
                                        }
                                    }
                                    if (currentDynamicKey.equals("subcat_id")) {
                                        if (!object.isNull(currentDynamicKey) && !String.valueOf(object.get(currentDynamicKey)).equals("")) {
                                            subCatId = String.valueOf(object.get(currentDynamicKey));
                                        } else {
                                            subCatId = "";
                                        }
                                    }

                                    // Only this key is matched ignoring case, so "PID" or "Pid"
                                    // also sets productId.
                                    if (currentDynamicKey.equalsIgnoreCase("pid")) {
                                        if (!object.isNull(currentDynamicKey) && !String.valueOf(object.get(currentDynamicKey)).equals("")) {
                                            productId = String.valueOf(object.get(currentDynamicKey));
                                        } else {
                                            productId = "";
                                        }
                                    }

                                    if (currentDynamicKey.equals("name")) {
                                        if (!String.valueOf(object.get(currentDynamicKey)).equals("")) {
                                            productName = String.valueOf(object.get(currentDynamicKey));
                                        } else {
                                            productName = "";
                                        }
                                    }
                                    if (currentDynamicKey.equals("keyword_id")) {
                                        if (!String.valueOf(object.get(currentDynamicKey)).equals("")) {
                                            keywordId = String.valueOf(object.get(currentDynamicKey));
                                        } else {
                                            keywordId = "";
                                        }
                                    }
                                    if (currentDynamicKey.equals("video_url")) {
                                        if (!String.valueOf(object.get(currentDynamicKey)).equals("")) {
                                            // The stored value is appended to a fixed video host
                                            // prefix, so a value of 12345 gives that prefix
                                            // followed by 12345.
                                            videoUrl = "https://vimeo.com/" + object.get(currentDynamicKey);
                                        } else {
                                            videoUrl = "";
                                        }
                                    }
                                } catch (Exception e) {
                                    // A failure while reading one key clears only keywordId; ids
                                    // already read keep their values and the next key is still
                                    // processed.
                                    keywordId = "";
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e2) {
                            // An entry that cannot be parsed as a JSON object clears keywordId and
                            // the loop moves on to the next entry.
                            keywordId = "";
                            e2.printStackTrace();
                        }
                    }

                    // productName is always reset here from the title, or from the category name
                    // when the title is null or empty, so a "name" key parsed above never reaches
                    // the opened screens.
                    if (items.get(position).mTitle != null && !items.get(position).mTitle.equals("")) {
                        productName = items.get(position).mTitle;
                    } else {
                        productName = items.get(position).mCatName;
                    }
                    // Nothing to open without a category or subcategory id
                    if (!((catId == null || catId.equals("")) && (subCatId == null || subCatId.equals("")))) {

                        // Codes are compared exactly, case included; any code not listed falls
                        // through to the product list at the end.
                        if (items.get(position).mActivityCode.equals("PRNT_MCMC_001")) {
                            activity.startActivity(new Intent(activity, MobileCase_MainActivity.class).putExtra("catId", catId + ""));
                        }
                        else if (items.get(position).mActivityCode.equals("PRNT_LMUG_005")) {
                            activity.startActivity(new Intent(activity, LandingMugMainActivity.class).putExtra("catId", catId + ""));
                        } else if (items.get(position).mActivityCode.equals("PRNT_L4DMC_002")) {
                            activity.startActivity(new Intent(activity, Landing4DMobileCaseActivity.class).putExtra("catId", catId + ""));
                        } else if (items.get(position).mActivityCode.equals("PRNT_LIPL_003")) {
                            activity.startActivity(new Intent(activity, LandingIPLActivity.class).putExtra("catId", catId + "").putExtra("cat_name", "" + productName));
                        } else if (items.get(position).mActivityCode.equals("PRNT_COMMING_SOON")) {
                            activity.startActivity(new Intent(activity, CommingSoonActivity.class).putExtra("catId", catId + "").putExtra("cat_name", productName + ""));
                        } else if (items.get(position).mActivityCode.equals("PRNT_PRDELS_001")) {
                            // This screen needs a product id; without one the tap opens nothing,
                            // and the details screen always starts at position 0.
                            if (productId != null && !productId.equals("")) {
                                activity.startActivity(new Intent(activity, ProductDetailsActivity.class).putExtra("product_id", productId + "").putExtra("cat_id", catId + "").putExtra("sub_cat_id", subCatId + "").putExtra("pos", 0));
                            }
                        } else if (items.get(position).mActivityCode.equals("PRNT_PRLST_002")) {
                            Intent intent = new Intent(activity, ProductComboListActivity.class);
                            intent.putExtra("product_name", productName);
                            intent.putExtra("product_sub_cid", subCatId + "");
                            intent.putExtra("catId", catId + "");
                            intent.putExtra("keywordId", keywordId);
                            // The two product list screens receive the same extras, including this
                            // fixed status of "2", and differ only in the screen opened.
                            intent.putExtra("Status", "2");
                            activity.startActivity(intent);
                        }
                        else if (items.get(position).mActivityCode.equals("PRNT_DIGPRLST_001")) {
                            // The raw display height is passed along with the collected ids so the
                            // helper can size the options it shows for this item.
                            int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
                            AppUtils.showProductOptions(activity, screenHeight, productName, subCatId, catId, keywordId, 0);

                        } else if (items.get(position).mActivityCode.equals("PRNT_CUSTOM_MGC_001")) {
                            activity.startActivity(new Intent(activity, ActivityMaskableGlassCover.class)
                                    .putExtra("subcatId", "" + subCatId)
                                    .putExtra("catId", "" + catId)
                                    .putExtra("video_url", videoUrl));
                        }
                        //for all
                        else {
                            // Fallback for every code not matched above, including a null-free but
                            // unknown code.
                            Intent intent = new Intent(activity, ProductListActivity.class);
                            intent.putExtra("product_name", productName);
                            intent.putExtra("product_sub_cid", subCatId + "");
                            intent.putExtra("catId", catId + "");
                            intent.putExtra("keywordId", keywordId);
                            intent.putExtra("Status", "2");
                            activity.startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    public CategoryListAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the inflated tile itself.
        return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_adp_all_categories, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero tiles instead of failing.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public class CategoryFilter extends Filter {
        public CategoryFilter() {
        }

        @Override
        public FilterResults performFiltering(CharSequence filterString) {
            // Lowercasing the query here and the fields below makes the match case-insensitive;
            // "MUG" and "mug" give the same results.
            filterString = filterString.toString().toLowerCase();
            FilterResults results = new FilterResults();
            ArrayList<ProductModel.ProductItem> filteredArrList = filteredItems;
            int count = filteredArrList.size();
            // Sized to the full list, the most that can match.
            final ArrayList<ProductModel.ProductItem> nlist = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                ProductModel.ProductItem filterableString = filteredArrList.get(i);
                // The title is tested only when non-null, and the category name is the fallback
                // test; a query "mug" keeps an item titled "Coffee Mug" or one whose category name
                // is "Mugs".
                if ((filterableString.mTitle != null && (filterableString.mTitle.toLowerCase()).contains(filterString)) || (filterableString.mCatName.toLowerCase()).toLowerCase().contains(filterString)) {
                    nlist.add(filterableString);
                }
            }
            results.values = nlist;
            // The count mirrors the match list so callers can read the size without casting
            // values.
            results.count = nlist.size();

            return results;

        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The matches become the displayed list, so positions bound after this refer to the
            // filtered order.
            items = (ArrayList<ProductModel.ProductItem>) results.values;
            if (items.size() != 0) {
                // Depends on the static binding of the categories screen being set, and toggles
                // its empty view so that exactly one of the list and the empty view is visible.
                ActivityAllCategories.binding.s.setVisibility(View.GONE);
                ActivityAllCategories.binding.v.setVisibility(View.VISIBLE);
            } else {
                ActivityAllCategories.binding.v.setVisibility(View.GONE);
                ActivityAllCategories.binding.s.setVisibility(View.VISIBLE);
            }
            // The whole list object was replaced, so a full refresh is used instead of per-item
            // updates.
            CategoryListAdapter.this.notifyDataSetChanged();
        }
    }
}
