/*
 * Feeds a RecyclerView with one banner row per RemoteImage in the products list.
 * onCreateViewHolder inflates row_comingsoon_layout through data binding and wraps it in a
 * ComingSoonViewHolder. onBindViewHolder then loads the item's image into that row with Glide,
 * building the address from values read from AppPreferences. The list passed to the constructor is
 * the one held, so getItemCount follows its current size.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.solririo.nameart.R;

import java.util.ArrayList;

public class ComingSoonAdapter extends RecyclerView.Adapter<ComingSoonAdapter.ComingSoonViewHolder> {
    public Activity activity;
    public ArrayList<RemoteImage> products=new ArrayList<>();
    public Display display;
    /**
     * Requires an Activity, since it is used both as the Glide context and to reach the window
     * service for the default display.
     */
    public ComingSoonAdapter(Activity context, ArrayList<RemoteImage> products)
    {
        this.activity=context;
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        this.products=products;
        display = wm.getDefaultDisplay();
        DisplayMetrics dmd = new DisplayMetrics();
        display.getMetrics(dmd);
        int displayWidth=dmd.widthPixels/2;

    }
    @Override
    public void onBindViewHolder(@NonNull ComingSoonViewHolder holder, int position)
    {RowComingsoonLayoutBinding bind=holder.binding;
        RemoteImage item=products.get(position);

            // The URL is the image base URL, then the coming-soon banner path, then the item's own
            // image name, joined with no separator added; def_land shows while loading and if the
            // load fails.
            Glide.with(activity)
                    .asBitmap()
                    .load(new AppPreferences(activity).getBaseUrlImages()+new AppPreferences(activity).getComingSoonBanner()+item.getImages())
                    .placeholder(R.drawable.def_land)
                    .error(R.drawable.def_land)
                    .into(bind.imageView);

   }
    @NonNull
    @Override
    public ComingSoonViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType)
    {
        RowComingsoonLayoutBinding binding= (RowComingsoonLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_comingsoon_layout,parent,false);

        return new ComingSoonViewHolder(binding);
    }

    @Override
    public int getItemCount() {

        return products.size();
    }

  public class ComingSoonViewHolder extends RecyclerView.ViewHolder {
        public RowComingsoonLayoutBinding binding;
        /**
         * Keeps the binding so onBindViewHolder can reach imageView without looking views up
         * again.
         */
        public ComingSoonViewHolder(@NonNull RowComingsoonLayoutBinding binding) {
            super(binding.getRoot());


            this.binding=binding;
        }
    }
}
