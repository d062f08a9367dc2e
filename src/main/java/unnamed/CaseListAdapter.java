/*
 * Connects a CaseDataSource to a RecyclerView. Each row is inflated from a data-bound layout,
 * shows an item's image resource and name, and forwards a tap on its container to a
 * CaseClickListener. The data source is read again on every count, bind and click, so the list
 * matches whatever getItems() returns at that moment, and changes appear on screen only after a
 * notify call.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;

public class CaseListAdapter extends RecyclerView.Adapter<CaseListAdapter.CaseViewHolder> {
    public CaseClickListener listener;
    public CaseDataSource dataSource;

    /**
     * Looks the item up by position at click time, so the listener gets the name and keyword id of
     * whatever item sits at that index now. An index past the end of the list throws.
     */
    private void onItemClick(int pos, View v) {
        listener.onCaseClick(dataSource.getItems().get(pos).getName(), pos, dataSource.getItems().get(pos).getKeywordId());
    }

    public interface CaseClickListener{
        void onCaseClick(String caseName, int index, String objHtml);
    }



    public class CaseViewHolder extends RecyclerView.ViewHolder {
        public CaseItemBinding binding;
        public CaseViewHolder(CaseItemBinding mBinding) {
            super(mBinding.getRoot());
            this.binding=mBinding;

        }

    }

    public CaseListAdapter(Activity activity, CaseDataSource dataSource, CaseClickListener listener) {

        this.listener = listener;
        this.dataSource = dataSource;
    }


    @Override
    public CaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CaseItemBinding binding = (CaseItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_adp_4d_case_view, parent,false);
        CaseViewHolder holder = new CaseViewHolder(binding);
        return holder;
    }


    @Override
    public void onBindViewHolder(CaseViewHolder holder, int position) {
        CaseItemBinding binding=holder.binding;

        binding.caseImage.setImageResource(dataSource.getItems().get(position).getImage());
        binding.caseName.setText(dataSource.getItems().get(position).getName());

        // The lambda captures the position from this bind, so if items move without a rebind, a
        // tap reports the old index.
        binding.caseContainer.setOnClickListener(v -> onItemClick(position,v));

    }

    @Override
    public int getItemCount() {
        return dataSource.getItems().size();
    }


}
