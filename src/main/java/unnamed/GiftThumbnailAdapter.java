/*
 * Shows one thumbnail per image, loaded the same way as the pager pages through
 * GiftPagerAdapter.imageUrl. The row at selectedPosition gets the primary color as a frame and the
 * other rows get white. A tap moves selectedPosition, rebinds every row so only the new one is
 * framed, then hands the position and the pager to the image listener.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.solririo.nameart.R;

import java.util.List;

/**
 * A strip of gift thumbnails under the gift pager. The thumbnail at selectedPosition is framed; a
 * tap selects it and tells the listener, which turns the pager to it.
 */
public class GiftThumbnailAdapter extends RecyclerView.Adapter<GiftThumbnailAdapter.ViewHolder> {

    public Activity activity;
    public ViewPager2 pager;
    public List<String> images;
    /**
     * Starts at 0, so the first thumbnail is framed before any tap. Only taps change it.
     */
    public int selectedPosition = 0;
    public ProductImageListener imageListener;

    public GiftThumbnailAdapter(Activity activity, ViewPager2 pager, List<String> images) {
        this.activity = activity;
        this.pager = pager;
        this.images = images;
    }

    public void setImageListener(ProductImageListener imageListener) {
        this.imageListener = imageListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RowOgiftImageListBinding binding;

        public ViewHolder(RowOgiftImageListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowOgiftImageListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_ogift_image_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RowOgiftImageListBinding row = holder.binding;
        Glide.with(activity).load(GiftPagerAdapter.imageUrl(activity, images.get(position)))
                .placeholder(R.drawable.def_port)
                .error(R.drawable.def_port)
                .into(row.thumbImage);
        // Set on every bind, because a recycled row may still carry the frame of another position.
        row.thumbLayout.setBackgroundColor(activity.getResources().getColor(position == selectedPosition ? R.color.colorPrimary : R.color.white));
        row.thumbLayout.setOnClickListener(v -> {
            // The position is read at tap time, not captured in onBindViewHolder, because rows can
            // move after binding. NO_POSITION means the row is no longer tied to an item, so the
            // tap is dropped.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = pos;
            // A full refresh clears the old frame and draws the new one, whichever rows they are
            // on.
            notifyDataSetChanged();
            // The listener is optional; without it the pager does not turn.
            if (imageListener != null) {
                imageListener.selectPagerItem(pos, pager);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }
}
