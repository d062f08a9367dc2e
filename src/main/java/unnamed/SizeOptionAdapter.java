/*
 * Shows a product option's sizes as tappable chips and tracks a single selection. onBindViewHolder
 * colours each chip from selectedPosition and installs a tap handler. The handler moves the
 * selection, redraws just the old and new chips, then reports the tapped item to the optional
 * listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;

import java.util.ArrayList;

/**
 * The size choices of a product option as a row of chips. The tapped chip is marked and the
 * listener gets its item.
 */
public class SizeOptionAdapter extends RecyclerView.Adapter<SizeOptionAdapter.SizeViewHolder> {

    public interface OnSizeSelectedListener {
        void onSizeSelected(Product.SelectionItem item);
    }

    private final Context context;
    private final ArrayList<Product.SelectionItem> sizes;
    private final OnSizeSelectedListener listener;
    /**
     * NO_POSITION until the first tap, so no chip starts out marked.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public SizeOptionAdapter(Context context, ArrayList<Product.SelectionItem> sizes, OnSizeSelectedListener listener) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and binding never see null.
        this.sizes = sizes != null ? sizes : new ArrayList<>();
        this.listener = listener;
    }

    public class SizeViewHolder extends RecyclerView.ViewHolder {
        public final TextView sizeText;

        public SizeViewHolder(View view) {
            super(view);
            sizeText = view.findViewById(R.id.tvSize);
        }
    }

    @Override
    public SizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SizeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_size_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(SizeViewHolder holder, int position) {
        Product.SelectionItem item = sizes.get(position);
        holder.sizeText.setText(item.getName());
        boolean selected = position == selectedPosition;
        holder.sizeText.setBackgroundColor(selected ? ContextCompat.getColor(context, R.color.colorPrimary) : Color.WHITE);
        holder.sizeText.setTextColor(selected ? Color.WHITE : Color.BLACK);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind time, so it stays
            // right after items move. NO_POSITION means the row is being removed, and the tap is
            // ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            int old = selectedPosition;
            selectedPosition = pos;
            if (old != RecyclerView.NO_POSITION) {
                // Only two rows are redrawn. For example, with chip 2 selected, tapping chip 4
                // rebinds 2 (back to white) and 4 (primary colour); the very first tap has no old
                // chip to redraw.
                notifyItemChanged(old);
            }
            notifyItemChanged(pos);
            if (listener != null) {
                listener.onSizeSelected(sizes.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return sizes.size();
    }
}
