package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The dashboard's horizontal banner rows (RCB and TRCB blocks): one banner card per item. A tap
 * logs the click and opens the item's screen by the same routing as the pager banners
 * (ProductBannerAdapter).
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {

    public Activity activity;
    public ArrayList<ProductModel.ProductItem> items;
    public AppPreferences prefs;
    private final ProductBannerAdapter router;

    /** rowType: the dashboard passes 0 for both banner blocks, the one row form; blockId and sectionName name the block in click logs. */
    public BannerAdapter(Activity activity, ArrayList<ProductModel.ProductItem> items, int rowType, String blockId, String sectionName) {
        this.activity = activity;
        this.items = items;
        this.prefs = new AppPreferences(activity.getApplicationContext());
        this.router = new ProductBannerAdapter(activity, items, blockId, sectionName);
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowBannerLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_banner_layout, parent, false);
        return new BannerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        Picasso.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + items.get(position).mImage)
                .placeholder(R.drawable.def_land).error(R.drawable.def_land).into(holder.binding.bannerImage);
        final int itemPosition = position;
        holder.binding.bannerImage.setOnClickListener(view -> router.onItemClick(itemPosition, view));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public RowBannerLayoutBinding binding;

        public BannerViewHolder(RowBannerLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
