/*
 * Binds a list of products into rows that stack a product thumbnail under a phone-model mask, with
 * name, selling price, struck-through MRP and discount. Image URLs join AppPreferences base paths
 * with each product's SKU and thumbnail name. The mask folder comes from a config value plus the
 * mask subcategory id given at construction. That id, the brand and the model are shared by every
 * row and passed on, with the tapped product's ids and position, to ProductDetailsActivity.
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
 * The related designs under a design's details when it is shown on a chosen phone model: each
 * drawn over the model's mask, named with the brand and model. A tap opens its details on the
 * same model.
 */
public class ProductVariantAdapter extends RecyclerView.Adapter<ProductVariantAdapter.VariantViewHolder> {

    private final Context context;
    private final List<Product> products;
    private final String maskSubCatId;
    private final String brandName;
    private final String modelName;
    private final AppPreferences prefs;

    public ProductVariantAdapter(Context context, List<Product> products, String maskSubCatId, String brandName, String modelName) {
        this.context = context;
        this.products = products;
        this.maskSubCatId = maskSubCatId;
        this.brandName = brandName;
        this.modelName = modelName;
        this.prefs = new AppPreferences(context.getApplicationContext());
    }

    public class VariantViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView mask;
        public final TextView name;
        public final TextView price;
        public final TextView mrp;
        public final TextView discount;

        public VariantViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivProduct);
            mask = view.findViewById(R.id.ivMockup);
            name = view.findViewById(R.id.tvName);
            price = view.findViewById(R.id.tvPrice);
            mrp = view.findViewById(R.id.tvMrp);
            discount = view.findViewById(R.id.tvDiscount);
        }
    }

    @Override
    public VariantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new VariantViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_list_two_layer_layout1, parent, false));
    }

    @Override
    public void onBindViewHolder(VariantViewHolder holder, int position) {
        Product product = products.get(position);
        // The thumbnail path is base + product image folder + SKU + "/" + thumbnail, so SKU "S1"
        // with "t.png" ends in "S1/t.png"; a failed load shows the default drawable.
        Glide.with(context)
                .load(prefs.getBaseUrlImages() + prefs.getProductImage() + product.getSku() + "/" + product.getThumbImg())
                .placeholder(R.drawable.new_def_port)
                .error(R.drawable.new_def_port)
                .into(holder.image);
        // The mask file shares the product thumbnail's name with an "ms_" prefix, in the folder
        // named by maskSubCatId, so "t.png" loads "ms_t.png" there; no placeholder or error
        // drawable is set for it.
        Glide.with(context)
                .load(prefs.getBaseUrlImages() + AppUtils.getConfigValue(context, "maskNmocup_mobile_path") + maskSubCatId + "/ms_" + product.getThumbImg())
                .into(holder.mask);
        // With brand "B" and model "M1", a product named "Heart" reads "Heart B M1".
        holder.name.setText(product.getName() + " " + brandName + " " + modelName);
        holder.price.setText("\u20B9" + product.getSp());
        holder.mrp.setText("\u20B9" + product.getMrp());
        // OR-ing keeps the view's existing paint flags and only adds strike-through.
        holder.mrp.setPaintFlags(holder.mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.discount.setText(product.getProductDiscount() + " off");
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time because the position given to onBindViewHolder goes
            // stale after inserts or removals; NO_POSITION means the item was removed or the
            // adapter is awaiting layout.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            Product clicked = products.get(pos);
            // The details screen shows AppState.currentProduct when set; this one must be fetched.
            AppState.currentProduct = null;
            Intent intent = new Intent(context, ProductDetailsActivity.class);
            intent.putExtra("product_id", "" + clicked.getId());
            intent.putExtra("cat_id", "" + clicked.getCatId());
            intent.putExtra("sub_cat_id", "" + clicked.getSubcatId());
            intent.putExtra("pos", pos);
            intent.putExtra("sub_cat_id_maskin", maskSubCatId);
            // String concatenation turns a null brand or model into the text "null" rather than a
            // missing extra.
            intent.putExtra("product_substing_name_brand", "" + brandName);
            intent.putExtra("product_substing_name_model", "" + modelName);
            // Starting an activity from a non-Activity context, such as the application context,
            // needs FLAG_ACTIVITY_NEW_TASK or Android throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
