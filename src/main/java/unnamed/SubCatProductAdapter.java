/*
 * Lists one brand's models in a grid and opens the chosen model's designs. The constructor keeps
 * the full list in models and shows it through shownModels. The filter builds a new list of
 * matches from models and swaps it into shownModels, while refresh swaps the full list back. Tiles
 * and taps always read shownModels. openModel packs the category, brand and model into extras for
 * ProductTwoLayersListActivity and is static, so SubCategoryAdapter's search results reuse it.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductTwoLayersListActivity;
import com.solririo.nameart.R;

import java.util.ArrayList;

/**
 * The phone models of one brand, a grid of spanCount columns. A tap opens the designs of the
 * category drawn over the chosen model's mask; the name filter narrows the grid.
 */
public class SubCatProductAdapter extends RecyclerView.Adapter<SubCatProductAdapter.ModelViewHolder> implements Filterable {

    private final Activity activity;
    private final ArrayList<BrandItem> models;
    /**
     * Either models itself or the last filter result; grid positions index this list.
     */
    private ArrayList<BrandItem> shownModels;
    private final String catId;
    private final int spanCount;
    private final AppPreferences prefs;

    public SubCatProductAdapter(Activity activity, ArrayList<BrandItem> models, String catId, int spanCount) {
        this.activity = activity;
        this.models = models;
        this.shownModels = models;
        this.catId = catId;
        // A span count of zero or less falls back to 2, which also keeps the tile-size division
        // below from dividing by zero.
        this.spanCount = spanCount > 0 ? spanCount : 2;
        this.prefs = new AppPreferences(activity.getApplicationContext());
    }

    /** Shows the whole list again, as it is now. */
    public void refresh() {
        shownModels = models;
        notifyDataSetChanged();
    }

    public class ModelViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public ModelViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivModel);
            name = view.findViewById(R.id.tvModelName);
        }
    }

    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mobile_sub_cat_layout, parent, false);
        // Square tiles: the width of one column.
        int size = activity.getResources().getDisplayMetrics().widthPixels / spanCount;
        // The height is three quarters of a column's width. For example, a 1080-pixel-wide screen
        // with 2 columns gives 540, so the image is 405 pixels tall.
        view.findViewById(R.id.ivModel).getLayoutParams().height = size * 3 / 4;
        return new ModelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ModelViewHolder holder, int position) {
        BrandItem model = shownModels.get(position);
        holder.name.setText(model.getName());
        Glide.with(activity)
                .load(prefs.getBaseUrlImages() + prefs.getCategoryList() + model.getImage())
                .placeholder(R.drawable.def_port)
                .error(R.drawable.def_port)
                .into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // The brand name comes from the hosting activity's brand_name extra and may be null.
            openModel(activity, catId, activity.getIntent().getStringExtra("brand_name"), shownModels.get(pos));
        });
    }

    /** Opens the designs of category catId drawn over the mask of the brand's model. */
    public static void openModel(Activity activity, String catId, String brandName, BrandItem clicked) {
        Intent intent = new Intent(activity, ProductTwoLayersListActivity.class);
        // With a null brand name the title is just the model's name; otherwise brand "A" and model
        // "X1" give "A X1".
        intent.putExtra("product_name", (brandName != null ? brandName + " " : "") + clicked.getName());
        intent.putExtra("catId", "" + catId);
        intent.putExtra("product_sub_cid", "");
        intent.putExtra("Status", "2");
        // The model's id travels under product_sub_cid_maskin, while product_sub_cid is left
        // empty.
        intent.putExtra("product_sub_cid_maskin", clicked.getId());
        intent.putExtra("product_substing_name_brand", brandName != null ? brandName : "");
        intent.putExtra("product_substing_name_model", clicked.getName());
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return shownModels.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null query becomes empty, and an empty query matches every model that has a
                // name. Models whose name is null never appear in a filter result.
                String query = constraint == null ? "" : constraint.toString().toLowerCase();
                ArrayList<BrandItem> matches = new ArrayList<>();
                for (BrandItem model : models) {
                    if (model.getName() != null && model.getName().toLowerCase().contains(query)) {
                        matches.add(model);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread after performFiltering; the matches replace shownModels
                // until refresh restores the full list.
                shownModels = (ArrayList<BrandItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
