/*
 * Shows a list of WalletDetail entries in a RecyclerView, each inflated from row_wallet_details
 * through data binding. Each row's text and amount colour are worked out from the entry's type
 * when it is bound.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;

import java.util.ArrayList;

/** The wallet's history, one row per entry: what it was for, when, and the amount credited or debited. */
public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.WalletViewHolder> {

    public Activity activity;
    /**
     * Held by reference, not copied, so changes to this list appear only after the adapter is
     * notified of them.
     */
    public ArrayList<WalletDetail> entries;

    public WalletAdapter(Activity activity, ArrayList<WalletDetail> entries) {
        this.activity = activity;
        this.entries = entries;
    }

    public static class WalletViewHolder extends RecyclerView.ViewHolder {
        public RowWalletDetailsBinding binding;

        public WalletViewHolder(RowWalletDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public WalletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowWalletDetailsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_wallet_details, parent, false);
        return new WalletViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(WalletViewHolder holder, int position) {
        WalletDetail entry = entries.get(position);
        // The literal comes first, so a null type gives false rather than an exception. A null
        // type, or any type but "debit" in any case, is shown as credited.
        boolean debit = "debit".equalsIgnoreCase(entry.getType());
        holder.binding.tvRemark.setText(entry.getRemark());
        holder.binding.tvDate.setText(entry.getCreatedAt());
        holder.binding.tvType.setText(debit ? "Debited" : "Credited");
        // Example: type "DEBIT" with amount "50" shows "- 50" in red; type "credit" with "50"
        // shows "+ 50" in green.
        holder.binding.tvAmount.setText((debit ? "- " : "+ ") + entry.getAmount());
        holder.binding.tvAmount.setTextColor(ContextCompat.getColor(activity, debit ? R.color.red : R.color.green));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked to read from it.
        return entries != null ? entries.size() : 0;
    }
}
