/*
 * Binds each catalogue category to a row, decoding its image from disk on every bind and choosing
 * the row background by comparing the position with selectedPosition. A tap moves
 * selectedPosition, redraws all rows, then reports the new position.
 */
package unnamed;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;

import java.io.File;
import java.util.List;

/**
 * The mug categories of the mug catalogue, each with its image (a file under rootDir and the given folder) and name; the one at
 * selectedPosition is marked, and a tap hands its position to the listener.
 */
public class MugCategoryAdapter extends RecyclerView.Adapter<MugCategoryAdapter.ItemHolder> {

    public interface OnCategoryClickListener {
        void onCategoryClick(int position);
    }

    private final Activity activity;
    private final List<MugCatalog.Details> items;
    private final OnCategoryClickListener listener;
    private final String folder;
    /**
     * Starts at 0, so the first row is marked before any tap; setting it from outside redraws
     * nothing until the adapter is notified.
     */
    public int selectedPosition = 0;

    public MugCategoryAdapter(Activity activity, List<MugCatalog.Details> items, OnCategoryClickListener listener, String folder) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.folder = folder;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_mug_cat_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        MugCatalog.Details item = items.get(position);
        holder.name.setText(item.name);
        // Built by plain concatenation with no separator added, so folder must carry its own
        // slashes. For example, folder "mug_custom/" and image "cat1.webp" give rootDir +
        // "mug_custom/cat1.webp".
        File image = new File(AppUtils.rootDir + folder + item.image);
        // A null image would make the path contain the text "null", so it is checked first; a
        // missing file or a directory also falls back to def_port.
        if (item.image != null && image.isFile()) {
            // Decoding runs on the main thread at full size on every bind; a file that cannot be
            // decoded yields null and leaves the image empty.
            holder.image.setImageBitmap(BitmapFactory.decodeFile(image.getAbsolutePath()));
        } else {
            holder.image.setImageResource(R.drawable.def_port);
        }
        holder.itemView.setBackgroundResource(position == selectedPosition
                ? R.drawable.bg_selected_rectangle_mug_option : R.drawable.dialog_font_unsel);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at tap time rather than the bound one, because rows may have
            // moved since binding.
            int pos = holder.getAdapterPosition();
            // NO_POSITION appears while the row is being removed or relaid out, so the tap is
            // ignored.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = pos;
            // Redraws every row so that the old selection loses its highlight.
            notifyDataSetChanged();
            // Called after the selection is updated, so the listener sees the new
            // selectedPosition; a null listener would throw here.
            listener.onCategoryClick(pos);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return items == null ? 0 : items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ItemHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivCat);
            name = itemView.findViewById(R.id.tvCatName);
        }
    }
}
