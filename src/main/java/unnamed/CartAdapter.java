/*
 * Shows cart lines read only. Each row reuses the cart row layout and hides its quantity buttons
 * and action bar when it is created. It is filled through CartItemAdapter.bindProduct, and then
 * its quantity text is overwritten with a "Qty : " label. Every row shares one click listener.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;

import java.util.ArrayList;

/** The cart's lines as checkout shows them: read only, a tap goes to the click listener. */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    public Activity activity;
    public ArrayList<CartResponse.ProductItem> items;
    public View.OnClickListener listener;

    public CartAdapter(Activity activity, ArrayList<CartResponse.ProductItem> items, View.OnClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CartRowlistBinding binding;

        public ViewHolder(CartRowlistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CartRowlistBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.cart_rowlist, parent, false);
        // These views are hidden once per created holder and binding never shows them again, so
        // recycled rows stay read only.
        binding.imgQTYPlus.setVisibility(View.GONE);
        binding.imgQTYRemove.setVisibility(View.GONE);
        binding.actionLayout.setVisibility(View.GONE);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CartItemAdapter.bindProduct(activity, holder.binding, items.get(position));
        // Runs after bindProduct has set the bare quantity, so a qty of "2" shows as "Qty : 2".
        holder.binding.qtyText.setText("Qty : " + items.get(position).qty);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
