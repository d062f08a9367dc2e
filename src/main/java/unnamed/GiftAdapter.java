/*
 * Shows GiftItem rows, each with a Glide-loaded image, a struck-through MRP, a share price, a
 * product name and a fixed delivery note. The image URL joins the images base URL and gift voucher
 * path from AppPreferences with the item's image name. The list is held by reference, so its size
 * and contents at bind time decide what appears.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solririo.nameart.R;

import java.util.ArrayList;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftViewHolder> {
    public ArrayList<GiftItem> items;
    public Activity activity;


    /**
     * Only the first activity is stored; it serves both Glide and the AppPreferences lookups made
     * on every bind.
     */
    public GiftAdapter(Activity activity, ArrayList<GiftItem> arrayItems, Activity context) {
        this.activity = activity;
        this.items = arrayItems;
        new AppPreferences(activity.getApplicationContext());
    }


    public class GiftViewHolder extends RecyclerView.ViewHolder {
        public OrderGiftRowBinding binding;

        public GiftViewHolder(OrderGiftRowBinding mBinding) {
            super(mBinding.getRoot());
            this.binding = mBinding;

        }

    }


    @Override
    public void onBindViewHolder(GiftViewHolder holder, int position) {

        // Any exception while binding is printed and swallowed, which can leave a recycled row
        // showing part of its old content.
        try {
            OrderGiftRowBinding bindings = holder.binding;
            // The strike-through flag is OR-ed into the existing paint flags, so other flags stay
            // and repeating it on a recycled row changes nothing.
            bindings.mrpPrice.setPaintFlags(bindings.mrpPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            GiftItem cartItem = items.get(position);
            // The URL is base images URL + gift voucher path + item image, with def_port shown
            // while loading.
            Glide.with(activity).load(new AppPreferences(activity).getBaseUrlImages() +
                    new AppPreferences(activity).getGiftVoucher() + cartItem.getImages()).placeholder(R.drawable.def_port).into(bindings.giftImage);
            bindings.mrpPrice.setText(" ₹ " + cartItem.getMrpPrice());
            bindings.sharePrice.setText("₹ " + cartItem.getSharePrice());
            bindings.productName.setText(cartItem.getProductName());
            bindings.deliveryText.setText("Delivery within 5-7 Days");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding bindings = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.order_gift_row_list,
                parent,
                false);
        // The cast throws ClassCastException if the inflated layout's binding is not an
        // OrderGiftRowBinding.
        return new GiftViewHolder((OrderGiftRowBinding) bindings);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
