/*
 * Shows keyword chips in a RecyclerView and remembers one chosen index. When a row is bound, the
 * chip at selectedPosition gets the primary colour with white text, and every other chip is white
 * with black text. A tap moves selectedPosition to the tapped chip and rebinds every row so the
 * old chip loses its colour. It then passes the keyword's id, name and position to the listener,
 * if one is set.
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
 * A row of keyword chips above a product list. The chosen chip is marked; a tap marks it and
 * tells the listener.
 */
public class KeywordAdapter extends RecyclerView.Adapter<KeywordAdapter.KeywordViewHolder> {

    private final Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear after the
     * next notify call.
     */
    private final ArrayList<Keyword> keywords;
    /**
     * Starts at 0 with the two-argument constructor, so the first chip is marked. A value outside
     * the list's range marks no chip.
     */
    private int selectedPosition;
    private KeywordClickListener listener;

    public KeywordAdapter(Context context, ArrayList<Keyword> keywords) {
        this(context, keywords, 0);
    }

    public KeywordAdapter(Context context, ArrayList<Keyword> keywords, int selectedPosition) {
        this.context = context;
        this.keywords = keywords;
        this.selectedPosition = selectedPosition;
    }

    public void setListener(KeywordClickListener listener) {
        this.listener = listener;
    }

    public class KeywordViewHolder extends RecyclerView.ViewHolder {
        public final TextView keywordText;

        public KeywordViewHolder(View view) {
            super(view);
            keywordText = view.findViewById(R.id.tvKeyword);
        }
    }

    @Override
    public KeywordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KeywordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_filter_cat_list, parent, false));
    }

    @Override
    public void onBindViewHolder(KeywordViewHolder holder, int position) {
        Keyword keyword = keywords.get(position);
        holder.keywordText.setText(keyword.getKeywordName());
        boolean selected = position == selectedPosition;
        holder.keywordText.setBackgroundColor(selected ? ContextCompat.getColor(context, R.color.colorPrimary) : Color.WHITE);
        holder.keywordText.setTextColor(selected ? Color.WHITE : Color.BLACK);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position when the tap happens rather than using the bound position, which
            // can be out of date after rows move. NO_POSITION means the holder has no current
            // place in the data, so the tap is ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = pos;
            // Redraws every chip. For example, with chip 0 chosen, a tap on chip 2 sets
            // selectedPosition to 2, and this rebind turns chip 0 white and chip 2 the primary
            // colour.
            notifyDataSetChanged();
            // Without a listener the chip is still marked, but no one is told.
            if (listener != null) {
                listener.onKeywordClick(v, keywords.get(pos).getId(), keywords.get(pos).getKeywordName(), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return keywords.size();
    }
}
