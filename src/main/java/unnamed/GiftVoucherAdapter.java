/*
 * Binds each cart gift voucher to a row. The picture address is the image base address, then the
 * gift voucher folder, then the voucher's image name. The row also shows the gift title, the
 * product name, the list price struck through and the gift price, both prices after a rupee sign.
 * A tap on the remove control reports the row's current position to the GiftListener, and the
 * adapter itself never changes vouchers.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solririo.nameart.R;

import java.util.ArrayList;

/**
 * The gift vouchers added to the cart (cart and checkout): image, name, list price and gift price,
 * and a remove control whose tap goes to the listener with the row position.
 */
public class GiftVoucherAdapter extends RecyclerView.Adapter<GiftVoucherAdapter.ViewHolder> {

    /** Told about taps on a voucher row's controls (LLRemoveGiftVoucher). */
    public interface GiftListener {
        void onGiftClick(View v, int position);
    }

    public Activity activity;
    public ArrayList<CartResponse.GiftVoucher> vouchers;
    public GiftListener listener;

    public GiftVoucherAdapter(Activity activity, ArrayList<CartResponse.GiftVoucher> vouchers, GiftListener listener, Activity context) {
        this.activity = activity;
        this.vouchers = vouchers;
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CartGiftRowListBinding binding;

        public ViewHolder(CartGiftRowListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CartGiftRowListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.cart_gift_row_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CartGiftRowListBinding row = holder.binding;
        CartResponse.GiftVoucher voucher = vouchers.get(position);
        // Read on each bind, so the address uses the preferences as they stand when the row is
        // shown.
        AppPreferences prefs = new AppPreferences(activity);
        Glide.with(activity).load(prefs.getBaseUrlImages() + prefs.getGiftVoucher() + voucher.getImages())
                .placeholder(R.drawable.def_port)
                .error(R.drawable.def_port)
                .into(row.giftImage);
        row.giftTitle.setText(voucher.getGiftTitel());
        row.productName.setText(voucher.getProductName());
        row.mrpPrice.setText("\u20b9 " + voucher.getMrpPrice());
        // OR adds strike-through to the flags the view already has, so repeated binds of a
        // recycled row keep it without losing other flags.
        row.mrpPrice.setPaintFlags(row.mrpPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        row.sharePrice.setText("\u20b9 " + voucher.getSharePrice());
        row.llRemoveGiftVoucher.setOnClickListener(v -> {
            // Uses the live adapter position, so the listener gets the right index even after
            // earlier rows were removed. A tap on a row that has left the list is ignored.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                listener.onGiftClick(v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return vouchers == null ? 0 : vouchers.size();
    }
}
