/*
 * Shows phone brands or models in a RecyclerView and filters them by name. The full list stays in
 * brands, while rows read from shownBrands. The filter builds a new match list from brands and
 * swaps it into shownBrands, and refresh points shownBrands back at brands. The row layout and the
 * tap action both depend only on whether a listener was given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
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
import com.solririo.nameart.Activity.ProductListAndDetails.MobileCase_SubCat_MainActivity;
import com.solririo.nameart.R;

import java.util.ArrayList;

/**
 * Phone brands (or models) from the local store. Without a listener it is the brand grid: a tap
 * opens the brand's model list. With a listener it is the pick list of a brand/model dialog: a
 * tap hands the item to the listener. The name filter narrows either.
 */
public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.BrandViewHolder> implements Filterable {

    public interface OnBrandSelectedListener {
        void onBrandSelected(BrandItem brand);
    }

    private final Context context;
    private final ArrayList<BrandItem> brands;
    /**
     * Either the same list object as brands or the latest filter result; every position argument
     * indexes into this list.
     */
    private ArrayList<BrandItem> shownBrands;
    private final OnBrandSelectedListener listener;
    private final AppPreferences prefs;

    public BrandAdapter(Context context, ArrayList<BrandItem> brands) {
        this(context, brands, null);
    }

    public BrandAdapter(Context context, ArrayList<BrandItem> brands, OnBrandSelectedListener listener) {
        this.context = context;
        this.brands = brands;
        this.shownBrands = brands;
        this.listener = listener;
        this.prefs = new AppPreferences(context.getApplicationContext());
    }

    /** Shows the whole list again, as it is now. */
    public void refresh() {
        shownBrands = brands;
        notifyDataSetChanged();
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public BrandViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivBrand);
            name = view.findViewById(R.id.tvBrandName);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type, fixed by the listener: 0 for the grid cell, 1 for the
        // dialog row.
        return listener == null ? 0 : 1;
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.row_mobile_cat_layout : R.layout.row_spinner_layout;
        return new BrandViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        BrandItem brand = shownBrands.get(position);
        holder.name.setText(brand.getName());
        // findViewById returns null when the inflated row has no ivBrand view, so the image load
        // is skipped for such rows.
        if (holder.image != null) {
            Glide.with(context)
                    .load(prefs.getBaseUrlImages() + prefs.getCategoryList() + brand.getImage())
                    .placeholder(R.drawable.def_port)
                    .error(R.drawable.def_port)
                    .into(holder.image);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind time, because a filter may
            // have changed the list since then. NO_POSITION means the row is mid-update, so the
            // tap is ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            BrandItem clicked = shownBrands.get(pos);
            if (listener != null) {
                listener.onBrandSelected(clicked);
            } else if (context instanceof Activity) {
                Intent intent = new Intent(context, MobileCase_SubCat_MainActivity.class);
                // company_name carries the brand's id, not its name; the name goes in brand_name.
                intent.putExtra("company_name", clicked.getId());
                intent.putExtra("brand_name", clicked.getName());
                intent.putExtra("my_value", 2);
                intent.putExtra("catId", clicked.getParentId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shownBrands.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint becomes the empty string, which every non-null name contains.
                // Both sides are lowercased, so case is ignored: the query "SA" keeps "Samsung"
                // and drops "Nokia".
                String query = constraint == null ? "" : constraint.toString().toLowerCase();
                ArrayList<BrandItem> matches = new ArrayList<>();
                for (BrandItem brand : brands) {
                    // Brands with a null name never match, so even an empty query can show fewer
                    // rows than refresh does.
                    if (brand.getName() != null && brand.getName().toLowerCase().contains(query)) {
                        matches.add(brand);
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
                // Only shownBrands is replaced. brands keeps every item, so a later filter or
                // refresh starts from the full list.
                shownBrands = (ArrayList<BrandItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
