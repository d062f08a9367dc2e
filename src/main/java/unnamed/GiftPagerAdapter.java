/*
 * Feeds a ViewPager2 with one large image page per entry of images, loading each with Glide into
 * the page's image view. A default portrait picture shows while an image loads and when it fails.
 * imageUrl turns an entry into a loadable address and is shared with the thumbnail strip, so both
 * show the same picture for a position.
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
 * Pages of large gift images. An entry that is not a full address is a path below the server's
 * image address.
 */
public class GiftPagerAdapter extends RecyclerView.Adapter<GiftPagerAdapter.ViewHolder> {

    public Activity activity;
    public List<String> images;

    public GiftPagerAdapter(Activity activity, List<String> images) {
        this.activity = activity;
        this.images = images;
    }

    public GiftPagerAdapter(Activity activity, ViewPager2 pager, List<String> images) {
        this(activity, images);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public AdapterGgiftImageLargeBinding binding;

        public ViewHolder(AdapterGgiftImageLargeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterGgiftImageLargeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_ggift_image_large, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // def_port is shown while loading and on failure, so a recycled page does not keep showing
        // the previous page's picture.
        Glide.with(activity).load(imageUrl(activity, images.get(position)))
                .placeholder(R.drawable.def_port)
                .error(R.drawable.def_port)
                .into(holder.binding.imageView);
    }

    static String imageUrl(Activity activity, String image) {
        if (image != null && (image.startsWith("http://") || image.startsWith("https://"))) {
            return image;
        }
        return new AppPreferences(activity).getBaseUrlImages() + image;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the pager shows no pages.
        return images == null ? 0 : images.size();
    }
}
