/*
 * Binds product offers into RecyclerView rows. Each row shows image, name, prices and discount. A
 * live countdown appears only while the offer's start time has passed and its expiry has not.
 * allItems holds the full list and items the visible one. OfferFilter builds a new list from
 * allItems by name or selling price and swaps it into items. Tapping a row stores the product in
 * AppState and opens ProductDetailsActivity with its ids and position.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;
import com.solririo.nameart.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class OfferListAdapter extends RecyclerView.Adapter<OfferListAdapter.OfferViewHolder> implements Filterable {
    /**
     * Unfiltered source that OfferFilter always reads; items is what getItemCount and fillData
     * use, and the constructor points both at the same passed-in list until the first filter
     * result replaces items.
     */
    public ArrayList<Product> allItems;
    public ArrayList<Product> items;
    public OfferFilter filter = new OfferFilter();
    public Display display;
    public Activity activity;
    public AppPreferences sessionManager;

    public class OfferViewHolder extends RecyclerView.ViewHolder {
        public RowOfferListBinding binding;
        /**
         * Timer currently writing this holder's timerText; fillData cancels it before rebinding
         * because holders are recycled and an old timer would keep drawing another product's
         * countdown.
         */
        public CountDownTimer countDownTimer;

        public OfferViewHolder(RowOfferListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public OfferListAdapter(Activity activity1, ArrayList<Product> modelList)
    {
        activity = activity1;
        allItems = modelList;
        items = modelList;
        // Preferences supply the image base URL and product image path used when building each
        // row's thumbnail URL.
        sessionManager = new AppPreferences(activity.getApplicationContext());
        new SessionManager(activity);
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels / 2;

    }

    /**
     * Static accessor the click listener uses to reach the owning activity for logging and
     * starting the details screen.
     */
    public static Activity getActivity(OfferListAdapter adapter) {
        return adapter.activity;
    }


    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowOfferListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_offer_list_layout, parent, false);
        OfferViewHolder holder = new OfferViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {
        try {
            // Binds using the holder's current adapter position rather than the passed one; any
            // exception is printed and the row keeps whatever it showed before.
            fillData(holder, holder.getAdapterPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fillData(OfferViewHolder holder, int position) {
        try {
            RowOfferListBinding binding = holder.binding;
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
                holder.countDownTimer = null;
            }
            // Resets views a recycled holder may have left in another state before this product's
            // data is applied.
            binding.statusView.setVisibility(View.GONE);
            binding.itemLayout.setVisibility(View.VISIBLE);
            final Product product = items.get(position);

            String msg = "fillData : ExTime : " + product.getOfExTime();

            msg = "fillData : StartToTime : " + product.getOfStTime() + " : Difference : " + AppUtils.millisUntil("2021-12-04 10:54:00");


            binding.overlayView.setVisibility(View.GONE);

            // The indicator shows unless the mockup name is non-empty and ends in .zip, so "a.png"
            // shows it and "a.zip" hides it.
            if (product.getMocupImage() == null || product.getMocupImage().equals("") || !product.getMocupImage().endsWith(".zip")) {
                binding.mockupIndicator.setVisibility(View.VISIBLE);
            } else {
                binding.mockupIndicator.setVisibility(View.GONE);
            }


            // URL is base URL, product image path, SKU, a slash and the thumbnail name; def_port
            // is shown while loading and on failure.
            Glide.with(activity).asBitmap().load(sessionManager.getBaseUrlImages() + sessionManager.getProductImage() + product.getSku() + "/" + product.getThumbImg()).
                    placeholder(R.drawable.def_port).error(R.drawable.def_port).into(binding.productImage);

            binding.productName.setText(product.getName());

            binding.sellingPrice.setText("₹" + product.getSp());

            binding.mrpPrice.setText("₹" + product.getMrp());
            // ORs in the strike-through flag so existing paint flags are kept.
            binding.mrpPrice.setPaintFlags(binding.mrpPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            binding.discountText.setText("" + product.getProductDiscount() + " off");

            // The listener captures this bind's product and position, so a tap opens whatever the
            // row showed when last bound.
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppState.selectedProduct = product;
                    AnalyticsEvents.logCustomEvent(getActivity(OfferListAdapter.this),"ProductListAdapter","Product Click","ProductDetailsActivity -> "+product.getId());
                    Intent intent = new Intent(getActivity(OfferListAdapter.this), ProductDetailsActivity.class);
                    intent.putExtra("product_id", "" + product.getId());
                    intent.putExtra("cat_id", "" + product.getCatId());
                    intent.putExtra("sub_cat_id", "" + product.getSubcatId());
                    intent.putExtra("pos", position);

                    getActivity(OfferListAdapter.this).startActivity(intent);
                }
            });

            msg = "fillData:  " + position + " : ExTime :" + product.getOfExTime() + " : StartToTime : " + product.getOfStTime();


            // The offer is active only when a start time is present and millisUntil of it is
            // negative, meaning it has passed, and the expiry below is present and still positive.
            // Example: start an hour ago, expiry two days ahead shows offer prices and a timer.
            if (product.getOfStTime() != null && !product.getOfStTime().equals("") && AppUtils.millisUntil(product.getOfStTime()) < 0) {

                msg = product.getOfStTime() + " : Offer Start : Difference : " + AppUtils.millisUntil(product.getOfStTime());


                msg = product.getOfExTime() + " : Offer not Expire : Difference 11: " + AppUtils.millisUntil("2021-12-04 01:18:00");


                if (product.getOfExTime() != null && !product.getOfExTime().equals("") && AppUtils.millisUntil(product.getOfExTime()) > 0) {


                    msg = product.getOfExTime() + " : Offer not Expire : Difference : " + AppUtils.millisUntil(product.getOfExTime());

                    binding.offerLayout.setVisibility(View.VISIBLE);
                    binding.sellingPrice.setText("₹" + product.getOfSp());
                    binding.discountText.setText("" + product.getOfDiscount() + " off");

                    try {


                        // Runs for the milliseconds left until expiry, ticking every 1000 ms.
                        holder.countDownTimer = new CountDownTimer(AppUtils.millisUntil(product.getOfExTime()), 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The timer stops once the screen is destroyed.
                                if (activity.isDestroyed()) {
                                    cancel();
                                    return;
                                }

                                try {
                                    // Splits the remaining time into fields, for example
                                    // 93,784,000 ms gives 1 day, 2 hours, 3 minutes and 4 seconds,
                                    // shown as "1 Days" then "02 : 03 : 04".
                                    int seconds = (int) (millisUntilFinished / 1000) % 60;
                                    int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                                    int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);


                                    String day = TimeUnit.MILLISECONDS.toDays(millisUntilFinished) + " Days";
                                    String hr = String.format("%1$02d", hours) + " : ";
                                    String min = String.format("%1$02d", minutes) + " : ";
                                    String sec = String.format("%1$02d", seconds);
                                    binding.timerText.setText(day + "\n" + hr + min + sec);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                            @Override
                            public void onFinish() {

                            }
                        }.start();
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }




                } else {
                    // Expiry missing or passed hides the offer block, while the regular prices set
                    // earlier stay.
                    binding.offerLayout.setVisibility(View.GONE);
                }


            } else {
                // Also hidden when the start is missing or not yet reached, since a recycled row
                // may still show another product's offer.
                binding.offerLayout.setVisibility(View.GONE);
            }



        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // Counts the visible, possibly filtered, list rather than allItems.
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class OfferFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // Lowercases the query so matching ignores case; an empty query is contained in every
            // name and keeps all products.
            String filterString = charSequence.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Reads allItems each time, so each query filters the full list rather than narrowing
            // the previous result.
            final ArrayList<Product> list = allItems;

            int count = list.size();
            final ArrayList<Product> nlist = new ArrayList<>(count);

            Product filterableString;


            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);
                // Substring match on name or selling price text, so "rose" matches "Red Rose
                // Frame" and "49" matches a price of "499".
                if (filterableString.getName().toLowerCase().contains(filterString) || filterableString.getSp().toLowerCase().contains(filterString)) {
                    nlist.add(filterableString);
                }
            }
            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Replaces the visible list with the new result and rebinds every row, which also
            // restarts timers for shown offers.
            items = (ArrayList<Product>) filterResults.values;
            notifyDataSetChanged();
        }
    }
}
