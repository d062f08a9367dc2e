/*
 * Shows the items of a CaseDataSource as rows inflated from a data-binding layout, each with an
 * image and a name. A tap on a row looks the item up again by position and hands its name, that
 * position and its keyword id to the OnItemClickListener, in that order.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;

public class CaseAdapter extends RecyclerView.Adapter<CaseAdapter.CaseViewHolder> {
    public OnItemClickListener listener;
    public CaseDataSource dataSource;

    public CaseAdapter(Activity activity, CaseDataSource dataSource, OnItemClickListener listener) {
        this.listener = listener;
        this.dataSource = dataSource;
    }

    public interface OnItemClickListener {
        void onItemClick(String id, int caseType, String view);
    }

    /**
     * The item is read from the data source when the click happens, using the position captured
     * when the row was bound.
     */
    private void notifyItemClicked(int adapterPosition, View v) {
        listener.onItemClick(dataSource.getItems().get(adapterPosition).getName(), adapterPosition, dataSource.getItems().get(adapterPosition).getKeywordId());
    }

    public class CaseViewHolder extends RecyclerView.ViewHolder {
        public CaseLayoutBinding binding;

        public CaseViewHolder(CaseLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(CaseViewHolder holder, int position) {
        CaseLayoutBinding binding = holder.binding;
        binding.caseImage.setImageResource(dataSource.getItems().get(position).getImage());
        binding.caseTitle.setText(dataSource.getItems().get(position).getName());
        // The lambda captures the bind-time position, so a rebind is needed for a moved row to
        // report its new position.
        binding.caseItem.setOnClickListener((v) -> {
            notifyItemClicked(position, v);
        });

    }

    @Override
    public CaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CaseLayoutBinding caseLayoutBinding = (CaseLayoutBinding) DataBindingUtil.inflate(LayoutInflater
                .from(parent.getContext()), R.layout.layout_adp_4d_case, parent, false);
        return new CaseViewHolder(caseLayoutBinding);
    }

    @Override
    public int getItemCount() {
        // The count is read from the data source's list on every call, so the adapter always
        // reflects that list's current size.
        return dataSource.getItems().size();
    }
}
