/*
 * Shows image thumbnails from local file paths in one of two row layouts, chosen once by
 * removable. Each holder carries the row's image view and either a cancel button or a selection
 * mark, with the other left null, and binding tests which one is present. Taps are forwarded with
 * the adapter position read at tap time. removeItem and setSelectedPosition change the list or the
 * mark and tell RecyclerView which rows to rebind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solririo.nameart.R;

import java.io.File;
import java.util.ArrayList;

/**
 * A strip of image thumbnails from file paths. With removable set, each thumbnail has a cancel
 * button; otherwise the selected one is marked. Taps on a thumbnail or its cancel button go to the
 * OnItemChildClickListener with the tapped view.
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailHolder> {

    private final Context context;
    private final ArrayList<String> imagePaths;
    private final boolean removable;
    private OnItemChildClickListener listener;
    /**
     * Starts at 0, so the first thumbnail is marked in the non-removable layout.
     */
    private int selectedPosition = 0;

    public ThumbnailAdapter(Context context, ArrayList<String> imagePaths, boolean removable) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.removable = removable;
    }

    public void setOnItemClickListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }

    /** Marks position; the whole strip redraws, as the list may have just lost an item (a delete). */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Out-of-range positions, such as NO_POSITION, are ignored.
        if (position < 0 || position >= imagePaths.size()) {
            return;
        }
        imagePaths.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift down a position and are rebound so their taps report
        // the new indexes. For example, removing index 1 from 5 paths leaves 4 and rebinds 3 rows
        // starting at 1.
        notifyItemRangeChanged(position, imagePaths.size() - position);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // removable is fixed at construction, so every holder of one adapter has the same layout
        // and viewType goes unused.
        if (removable) {
            ItemRatinguploadImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_ratingupload_image, parent, false);
            return new ThumbnailHolder(binding.getRoot(), binding.imageView, binding.cancelButton, null);
        }
        ItemRatingImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_rating_image, parent, false);
        return new ThumbnailHolder(binding.getRoot(), binding.imageView, null, binding.selectedFrame);
    }

    @Override
    public void onBindViewHolder(final ThumbnailHolder holder, int position) {
        Glide.with(context).load(new File(imagePaths.get(position))).placeholder(R.drawable.def_port).into(holder.imageView);
        if (holder.selectedMark != null) {
            // INVISIBLE rather than GONE keeps the mark's space, so every row keeps the same size.
            holder.selectedMark.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        }
        holder.imageView.setOnClickListener(v -> {
            if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The thumbnail and its cancel button both report through this one callback, and
                // the listener tells them apart by the view it receives.
                listener.onItemChildClick(v, holder.getAdapterPosition());
            }
        });
        if (holder.cancelButton != null) {
            holder.cancelButton.setOnClickListener(v -> {
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onItemChildClick(v, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return imagePaths == null ? 0 : imagePaths.size();
    }

    public static class ThumbnailHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final ImageView cancelButton;
        final View selectedMark;

        ThumbnailHolder(View itemView, ImageView imageView, ImageView cancelButton, View selectedMark) {
            super(itemView);
            this.imageView = imageView;
            this.cancelButton = cancelButton;
            this.selectedMark = selectedMark;
        }
    }
}
