/*
 * RecyclerView adapter over a list of CaseDataSource cards. Each row is inflated from
 * layout_adp_4d_customise and shows the item's drawable, name and label. Its click handler looks
 * up the position only when tapped and passes that item's category name, the position and the
 * keyword id to the listener.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;

import java.util.ArrayList;

/**
 * The custom 4D case cards of the 4D case landing screen: picture, name and label of each card. A
 * tap reports the card's name, position and keyword id.
 */
public class CustomCaseAdapter extends RecyclerView.Adapter<CustomCaseAdapter.CustomCaseViewHolder> {

    public interface CustomCaseClickListener {
        void onCustomCaseClick(String categoryName, int position, String keywordId);
    }

    private final Activity activity;
    private final ArrayList<CaseDataSource> cases;
    private final CustomCaseClickListener listener;

    public CustomCaseAdapter(Activity activity, ArrayList<CaseDataSource> cases, CustomCaseClickListener listener) {
        this.activity = activity;
        this.cases = cases;
        this.listener = listener;
    }

    public class CustomCaseViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final TextView label;

        public CustomCaseViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivCustomCase);
            name = view.findViewById(R.id.tvCustomCase);
            label = view.findViewById(R.id.tvCustomLabel);
        }
    }

    @Override
    public CustomCaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomCaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adp_4d_customise, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomCaseViewHolder holder, int position) {
        CaseDataSource item = cases.get(position);
        // getImage supplies a drawable resource id, which is why it goes through setImageResource.
        holder.image.setImageResource(item.getImage());
        holder.name.setText(item.getCategoryName());
        holder.label.setText(item.getLabel());
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not captured during binding, so a card that moved
            // after binding still reports its current position and data.
            int pos = holder.getAdapterPosition();
            // NO_POSITION means the row is being removed or the adapter is waiting for a layout
            // pass. A tap in that state, or with no listener, is dropped.
            if (pos != RecyclerView.NO_POSITION && listener != null) {
                listener.onCustomCaseClick(cases.get(pos).getCategoryName(), pos, cases.get(pos).getKeywordId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read without a guard.
        return cases.size();
    }
}
