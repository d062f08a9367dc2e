package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductListActivity;
import com.solririo.nameart.R;

import java.util.ArrayList;

/**
 * A grid of categories from the local store (a landing screen's subcategories, or the search
 * results): picture and name of each. A tap hands the category to the listener when one is set,
 * else opens the category's product list, or for a search result (a phone model) its designs.
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {

    /** Told when a category is tapped: its picture, id and name. */
    public interface ProductClickListener {
        void onProductClick(View view, int position, String image, String categoryId, String categoryName);
    }

    private final Activity activity;
    private final ArrayList<BrandItem> categories;
    /** The parent category of all items, or null when each item's own parent is used. */
    private final String catId;
    private final AppPreferences prefs;
    private ProductClickListener listener;
    private boolean search;

    public SubCategoryAdapter(Activity activity, ArrayList<BrandItem> categories) {
        this(activity, categories, (String) null);
    }

    /** The search results' grid (the search screen passes view type 0); each result is a phone model and opens as from its brand. */
    public SubCategoryAdapter(Activity activity, ArrayList<BrandItem> categories, int viewType) {
        this(activity, categories, (String) null);
        search = true;
    }

    public SubCategoryAdapter(Activity activity, ArrayList<BrandItem> categories, String catId) {
        this.activity = activity;
        this.categories = categories;
        this.catId = catId;
        this.prefs = new AppPreferences(activity.getApplicationContext());
    }

    public void setListener(ProductClickListener listener) {
        this.listener = listener;
    }

    /** Redraws the grid after its list changed. */
    public void refresh() {
        notifyDataSetChanged();
    }

    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public SubCategoryViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivCat);
            name = view.findViewById(R.id.tvCatName);
        }
    }

    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mug_cat_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(SubCategoryViewHolder holder, int position) {
        BrandItem item = categories.get(position);
        holder.name.setText(item.getName());
        Glide.with(activity)
                .load(prefs.getBaseUrlImages() + prefs.getCategoryList() + item.getImage())
                .placeholder(R.drawable.def_port)
                .error(R.drawable.def_port)
                .into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            BrandItem clicked = categories.get(pos);
            if (listener != null) {
                listener.onProductClick(v, pos, clicked.getImage(), clicked.getId(), clicked.getName());
            } else if (search) {
                AnalyticsTracker store = new AnalyticsTracker(activity);
                SubCatProductAdapter.openModel(activity, store.getParentId(clicked.getParentId()), store.getCategoryName(clicked.getParentId()), clicked);
            } else {
                Intent intent = new Intent(activity, ProductListActivity.class);
                intent.putExtra("product_name", clicked.getName());
                intent.putExtra("product_sub_cid", clicked.getId());
                intent.putExtra("catId", catId != null ? catId : clicked.getParentId());
                intent.putExtra("Status", "2");
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
