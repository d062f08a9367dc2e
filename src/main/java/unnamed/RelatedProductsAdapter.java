/*
 * Each row shows the product at its position. A tap reads the position again, clears
 * AppState.currentProduct and starts ProductDetailsActivity with the product's ids as text extras.
 * Pictures come through Glide from preference paths plus the SKU and thumbnail name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;
import com.solririo.nameart.R;

import java.util.List;

/**
 * The related products under a product's details, in a horizontal row: picture, name and prices.
 * A tap opens that product's details.
 */
public class RelatedProductsAdapter extends RecyclerView.Adapter<RelatedProductsAdapter.RelatedViewHolder> {

    private final Context context;
    private final List<Product> products;
    private final AppPreferences prefs;

    public RelatedProductsAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
        // Preferences use the application context. context itself loads images and starts the
        // activity, and may or may not be an Activity.
        this.prefs = new AppPreferences(context.getApplicationContext());
    }

    public class RelatedViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final TextView price;
        public final TextView mrp;
        public final TextView discount;

        public RelatedViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivProduct);
            name = view.findViewById(R.id.tvName);
            price = view.findViewById(R.id.tvPrice);
            mrp = view.findViewById(R.id.tvMrp);
            discount = view.findViewById(R.id.tvDiscount);
        }
    }

    @Override
    public RelatedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RelatedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_list_layout1, parent, false));
    }

    @Override
    public void onBindViewHolder(RelatedViewHolder holder, int position) {
        Product product = products.get(position);
        // The URL is the base images URL, then the product image folder, then SKU, "/" and
        // thumbnail; SKU S12 with thumbnail t.jpg ends in "S12/t.jpg". def_port shows while
        // loading or on failure.
        Glide.with(context)
                .load(prefs.getBaseUrlImages() + prefs.getProductImage() + product.getSku() + "/" + product.getThumbImg())
                .placeholder(R.drawable.def_port)
                .error(R.drawable.def_port)
                .into(holder.image);
        holder.name.setText(product.getName());
        holder.price.setText("\u20B9" + product.getSp());
        holder.mrp.setText("\u20B9" + product.getMrp());
        // ORs the strike-through bit into the existing flags, leaving the other paint flags
        // unchanged. Every row sets it, so reused holders stay struck through.
        holder.mrp.setPaintFlags(holder.mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.discount.setText(product.getProductDiscount() + " off");
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time because the bound position can be stale after items
            // move. NO_POSITION, meaning the row is being removed or not laid out, makes the tap
            // do nothing.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            Product clicked = products.get(pos);
            // The details screen shows AppState.currentProduct when set; this one must be fetched.
            AppState.currentProduct = null;
            Intent intent = new Intent(context, ProductDetailsActivity.class);
            // "" + value turns any id type into text, e.g. 42 into "42", and a null id becomes
            // "null".
            intent.putExtra("product_id", "" + clicked.getId());
            intent.putExtra("cat_id", "" + clicked.getCatId());
            intent.putExtra("sub_cat_id", "" + clicked.getSubcatId());
            intent.putExtra("pos", pos);
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // products must not be null here.
        return products.size();
    }
}
