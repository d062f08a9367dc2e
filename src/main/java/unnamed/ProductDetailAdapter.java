/*
 * Shows one row per product detail, with the detail's name on the left and its attributes' names
 * joined into one comma-separated value. RecyclerView asks getItemCount for the number of rows,
 * onCreateViewHolder inflates a row and caches its two TextViews, and onBindViewHolder fills that
 * row from the detail at the same index.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;

import java.util.ArrayList;

/**
 * A product's details as rows: each detail's name and its attributes' names.
 */
public class ProductDetailAdapter extends RecyclerView.Adapter<ProductDetailAdapter.DetailViewHolder> {

    private final Context context;
    /**
     * The list is kept by reference and not copied, and the adapter never calls a notify method
     * itself.
     */
    private final ArrayList<Product.ProductDetail> details;

    public ProductDetailAdapter(Context context, ArrayList<Product.ProductDetail> details) {
        this.context = context;
        this.details = details;
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView value;

        public DetailViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvDetailName);
            value = view.findViewById(R.id.tvDetailValue);
        }
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the parent supply layout params while leaving
        // RecyclerView to add the row itself.
        return new DetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_details_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        Product.ProductDetail detail = details.get(position);
        holder.name.setText(detail.getName());
        // The separator goes in only once the builder already holds text, so attributes A, B, C
        // give "A, B, C" with no leading comma. Null attributes give an empty string, which also
        // clears text left in a recycled holder.
        StringBuilder values = new StringBuilder();
        if (detail.getAttrs() != null) {
            for (Product.ProductAttribute attr : detail.getAttrs()) {
                if (values.length() != 0) {
                    values.append(", ");
                }
                values.append(attr.getAttrName());
            }
        }
        holder.value.setText(values.toString());
    }

    @Override
    public int getItemCount() {
        return details.size();
    }
}
