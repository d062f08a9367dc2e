/*
 * Shows editable cart lines and turns taps on a row into requests to the cart screen's listener.
 * onBindViewHolder fills the row through the static bindProduct, which the read-only checkout list
 * also uses. It then sets click handlers that look up the line at the holder's current adapter
 * position when tapped. Plus and minus send the line's next quantity, while remove and wishlist go
 * through sendUpdate with the line's ids and options. The adapter changes no data itself; the
 * listener and the owner of items update the list.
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
import com.solririo.nameart.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart's lines: image, name, options, unit price, quantity with plus and minus, and remove
 * or move to the wishlist. Each action goes to the listener, which sends it to the server.
 */
public class CartItemAdapter extends RecyclerView.Adapter<CartItemAdapter.CartViewHolder> {

    /** What the cart screen does for a row's actions. */
    public interface CartItemListener {

        /** Plus (status "8") or minus ("9"); qty is the line's new quantity. */
        void onQuantityClick(View v, MyTextView txtquantity, int position, String status, String productId, String qty, String cartId);

        /** Remove the line (status "0") or move it to the wishlist ("2"). */
        void onCartItemUpdate(int position, String status, String productId, String qty, String catId, String subcatId, String extraParams, String cartId);
    }

    public Activity activity;
    public List<CartResponse.ProductItem> items;
    public CartItemListener listener;

    public CartItemAdapter(Activity activity, List<CartResponse.ProductItem> items, CartItemListener listener, ArrayList<String> localCartIds) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    public class CartViewHolder extends RecyclerView.ViewHolder {
        public CartRowlistBinding binding;

        public CartViewHolder(CartRowlistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CartRowlistBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.cart_rowlist, parent, false);
        return new CartViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CartViewHolder holder, int position) {
        CartRowlistBinding row = holder.binding;
        CartResponse.ProductItem item = items.get(position);
        bindProduct(activity, row, item);

        row.imgQTYPlus.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind, so a row that moved after an
            // insert or removal still acts on its own line. NO_POSITION means the holder's
            // position is unknown, for example while it is being removed, and the tap is dropped.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            CartResponse.ProductItem line = items.get(pos);
            // A line with qty "3" sends status "8" and qty "4"; a qty that does not parse counts
            // as 1 and sends "2".
            listener.onQuantityClick(v, row.qtyText, pos, "8", line.productId, String.valueOf(quantity(line) + 1), line.cartId);
        });
        row.imgQTYRemove.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            CartResponse.ProductItem line = items.get(pos);
            // The quantity does not go below one; removing the line is its own action.
            if (quantity(line) > 1) {
                listener.onQuantityClick(v, row.qtyText, pos, "9", line.productId, String.valueOf(quantity(line) - 1), line.cartId);
            }
        });
        row.removeButton.setOnClickListener(v -> sendUpdate(holder, "0"));
        row.wishlistButton.setOnClickListener(v -> sendUpdate(holder, "2"));
    }

    /**
     * Shared by remove ("0") and wishlist ("2"). It sends the line's current qty unchanged,
     * together with its category, subcategory, options and cart id.
     */
    private void sendUpdate(CartViewHolder holder, String status) {
        int pos = holder.getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        CartResponse.ProductItem line = items.get(pos);
        listener.onCartItemUpdate(pos, status, line.productId, line.qty, line.catId, line.subcatId, line.extraParams, line.cartId);
    }

    /** Fills a cart row with the line's image, name, options, prices and quantity. */
    public static void bindProduct(Activity activity, CartRowlistBinding row, CartResponse.ProductItem item) {
        AppPreferences prefs = new AppPreferences(activity);
        // A line with a non-empty track id takes its image from the custom-order folder, and any
        // other line from the product folder. The URL is base + folder + sku + "/" + thumb, and
        // the default picture shows while loading and on error.
        String folder = item.trackId != null && !item.trackId.equals("") ? prefs.getCustomOrderImage() : prefs.getProductImage();
        Glide.with(activity).asBitmap()
                .load(prefs.getBaseUrlImages() + folder + item.sku + "/" + item.thumbImg)
                .placeholder(R.drawable.def_port)
                .error(R.drawable.def_port)
                .into(row.productImage);
        row.nameText.setText(item.name);
        if (item.extraParams != null && !item.extraParams.equals("")) {
            row.paramsText.setVisibility(View.VISIBLE);
            // Options arrive comma separated and are shown one per line, so "Size:M,Colour:Red"
            // shows as two lines.
            row.paramsText.setText(item.extraParams.replace(",", "\n"));
        } else {
            row.paramsText.setVisibility(View.GONE);
        }
        row.priceText.setText("\u20b9 " + item.sp);
        row.mrpText.setText("\u20b9 " + item.mrp);
        // ORs the strike-through flag into the existing paint flags, so the MRP shows crossed out
        // while the other flags stay set.
        row.mrpText.setPaintFlags(row.mrpText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (item.productDiscount != null && !item.productDiscount.equals("")) {
            row.discountText.setText(item.productDiscount + " off");
        } else {
            row.discountText.setText("");
        }
        row.qtyText.setText(item.qty);
        if (item.deliverDate != null && !item.deliverDate.equals("")) {
            row.deliveryText.setVisibility(View.VISIBLE);
            row.deliveryText.setText("Delivery by " + item.deliverDate);
        } else {
            row.deliveryText.setVisibility(View.GONE);
        }
    }

    /**
     * Reads qty as an int. Null or non-numeric text counts as 1, which also keeps the minus button
     * from sending anything for that line.
     */
    private static int quantity(CartResponse.ProductItem item) {
        try {
            return Integer.parseInt(item.qty);
        } catch (RuntimeException e) {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
