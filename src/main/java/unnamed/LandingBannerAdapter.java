/*
 * Supplies the banner pages for a slider. Each bind builds the picture address from two stored
 * preference values and the banner's image name, then loads it with Glide. A tap reports only the
 * position, so the listener has to map that back to a banner.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solririo.nameart.R;

import java.util.ArrayList;

/**
 * The pages of a landing screen's banner slider: one banner picture a page; a tap tells the
 * listener which banner it was.
 */
public class LandingBannerAdapter extends RecyclerView.Adapter<LandingBannerAdapter.BannerViewHolder> {

    private final Activity activity;
    private final ArrayList<ActivityItem> banners;
    /**
     * Supplies the two address prefixes read on every bind. It is built from the application
     * context rather than the activity.
     */
    private final AppPreferences prefs;
    private OnItemClickListener listener;

    public LandingBannerAdapter(Activity activity, ArrayList<ActivityItem> banners) {
        this.activity = activity;
        this.banners = banners;
        this.prefs = new AppPreferences(activity.getApplicationContext());
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView bannerImage;

        public BannerViewHolder(View view) {
            super(view);
            bannerImage = view.findViewById(R.id.ivBanner);
        }
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_landing_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        // The address is plain concatenation, base images plus banner list plus image name, with
        // no separator added, so any slash must already be part of those values. The same
        // placeholder shows while loading and after a failure, and Glide.with(activity) ties the
        // load to the activity's lifecycle.
        Glide.with(activity)
                .load(prefs.getBaseUrlImages() + prefs.getBannerList() + banners.get(position).getImage())
                .placeholder(R.drawable.def_port)
                .error(R.drawable.def_port)
                .into(holder.bannerImage);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time. The tap is dropped when the row has no current
            // position or no listener is set.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && listener != null) {
                listener.onItemClick(v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }
}
