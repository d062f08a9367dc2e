/*
 * Fills the strip of a product's thumbnails and keeps track of which one is selected.
 * onBindViewHolder builds each image URL from the stored preferences, the SKU and the image name,
 * then paints the selected row's background in the accent colour. A tap stores the new index in
 * selectedPosition, redraws the whole strip, and passes the index to an optional IndexListener.
 * Code outside the adapter can also set selectedPosition and then call refresh to move the
 * highlight.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solririo.nameart.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of a product's image thumbnails (a video shows as a video tile). The selected
 * thumbnail is framed; a tap selects it and tells the index listener.
 */
public class ProductImageAdapter2 extends RecyclerView.Adapter<ProductImageAdapter2.ThumbViewHolder> {

    private final Context context;
    private final List<Product.ProductImage> images;
    private final String sku;
    private final AppPreferences prefs;
    private IndexListener indexListener;
    /**
     * Read on every bind to choose each row's background. Starting at 0 means the first thumbnail
     * is highlighted before any tap.
     */
    public int selectedPosition = 0;

    /** renamedImages: the large copies' names of the same images, which the pager shows. */
    public ProductImageAdapter2(Context context, List<Product.ProductImage> images, String sku, ArrayList<Product.ProductImage> renamedImages) {
        this.context = context;
        this.images = images;
        this.sku = sku;
        // Built from the application context. It supplies the image base URL and the product image
        // path used in every thumbnail URL.
        this.prefs = new AppPreferences(context.getApplicationContext());
    }

    public void setIndexListener(IndexListener indexListener) {
        this.indexListener = indexListener;
    }

    /** Redraws the strip, e.g. after selectedPosition changed. */
    public void refresh() {
        notifyDataSetChanged();
    }

    public class ThumbViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumb;

        public ThumbViewHolder(View view) {
            super(view);
            thumb = view.findViewById(R.id.ivThumb);
        }
    }

    @Override
    public ThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_image_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ThumbViewHolder holder, int position) {
        String image = images.get(position).getImages();
        // Only names ending in .webp, .png or .jpg are loaded as pictures. For example, "a.jpg"
        // loads from base URL + product image path + sku + "/a.jpg". Any other name, including
        // null, shows the video tile.
        if (image != null && (image.endsWith(".webp") || image.endsWith(".png") || image.endsWith(".jpg"))) {
            Glide.with(context)
                    .load(prefs.getBaseUrlImages() + prefs.getProductImage() + sku + "/" + image)
                    .placeholder(R.drawable.def_port)
                    .error(R.drawable.def_port)
                    .into(holder.thumb);
        } else {
            holder.thumb.setImageResource(R.drawable.ic_video_thumb);
        }
        // Every row is given a background, white when not selected, so a recycled row never keeps
        // a stale highlight.
        holder.itemView.setBackgroundColor(position == selectedPosition
                ? ContextCompat.getColor(context, R.color.colorAccent) : ContextCompat.getColor(context, R.color.white));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than taken from the bound position, because
            // rows can move after binding. NO_POSITION means the holder is no longer in the
            // adapter, so the tap is ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = pos;
            // A full redraw is needed so the previously selected row turns white as well as the
            // new one being highlighted.
            notifyDataSetChanged();
            if (indexListener != null) {
                indexListener.onIndexChanged(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
