/*
 * Shows a list of selection items by name and narrows it to the names that contain the typed text.
 * The constructor keeps the full list in allItems and starts shownItems as that same list. The
 * filter builds a new match list from allItems, and publishResults swaps that list into
 * shownItems, so each search starts from every item rather than from the last result. Binding
 * reads shownItems by position, and a row tap passes its item to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The brands (or models) of a product's selection view in a list that the search field filters by
 * name; a tap hands the item to the BrandClickListener.
 */
public class BrandAdapter2 extends RecyclerView.Adapter<BrandAdapter2.BrandHolder> implements Filterable {

    public interface BrandClickListener {
        void onItemClick(Product.SelectionItem item);
    }

    private final Context context;
    private final ArrayList<Product.SelectionItem> allItems;
    private List<Product.SelectionItem> shownItems;
    private final BrandClickListener listener;

    public BrandAdapter2(Context context, ArrayList<Product.SelectionItem> items, BrandClickListener listener) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and the filter work on an empty list
        // instead of null.
        this.allItems = items != null ? items : new ArrayList<>();
        this.shownItems = this.allItems;
        this.listener = listener;
    }

    @Override
    public BrandHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrandHolder(LayoutInflater.from(context).inflate(R.layout.row_brand_item2, parent, false));
    }

    @Override
    public void onBindViewHolder(BrandHolder holder, int position) {
        final Product.SelectionItem item = shownItems.get(position);
        holder.name.setText(item.getName());
        // The lambda captures the item bound now; when the holder is recycled, the next bind
        // replaces the listener.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null or blank query matches every item. Otherwise the query is trimmed and
                // lowercased and compared against each lowercased name, so " Gal " becomes "gal"
                // and matches "Galaxy S21". Items with a null name match only the empty query.
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase();
                List<Product.SelectionItem> matches = new ArrayList<>();
                for (Product.SelectionItem item : allItems) {
                    if (query.isEmpty() || (item.getName() != null && item.getName().toLowerCase().contains(query))) {
                        matches.add(item);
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
                // Replaces the shown list with the new matches and redraws every row; allItems is
                // left untouched.
                shownItems = (List<Product.SelectionItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class BrandHolder extends RecyclerView.ViewHolder {
        final TextView name;

        BrandHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvBrandName);
        }
    }
}
