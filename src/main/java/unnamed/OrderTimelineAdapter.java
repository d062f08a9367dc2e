/*
 * Shows an order's tracking steps in a RecyclerView, one data-bound row per OrderStatusItem.
 * onBindViewHolder picks one color from the step's done flag and applies it to the title, the icon
 * and the connecting line, then shows the date only when it has text. The step list is kept by
 * reference, so the caller's changes appear after the adapter is notified.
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

/** An order's tracking timeline: one row per step, green when reached, grey when still ahead. */
public class OrderTimelineAdapter extends RecyclerView.Adapter<OrderTimelineAdapter.ViewHolder> {

    public Activity activity;
    /**
     * Not copied: the caller's list is used directly, so it must not change without a notify call.
     */
    public ArrayList<OrderStatusItem> steps;

    public OrderTimelineAdapter(Activity activity, ArrayList<OrderStatusItem> steps) {
        this.activity = activity;
        this.steps = steps;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RowMyOrderLayoutBinding binding;

        public ViewHolder(RowMyOrderLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        RowMyOrderLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_my_order_layout, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RowMyOrderLayoutBinding row = holder.binding;
        OrderStatusItem step = steps.get(position);
        // For example, a step with done true gets R.color.green, and a step still ahead gets
        // R.color.text_gray.
        int color = activity.getResources().getColor(step.done ? R.color.green : R.color.text_gray);
        row.titleText.setText(step.title);
        row.titleText.setTextColor(color);
        row.statusIcon.setColorFilter(color);
        row.lineView.setBackgroundColor(color);
        // The connecting line runs down to the next step, so the last step has none.
        row.lineView.setVisibility(position == steps.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // Both branches set visibility because rows are reused; without the GONE branch, a
        // recycled row would keep showing an earlier step's date.
        if (step.date != null && !step.date.equals("")) {
            row.dateText.setVisibility(View.VISIBLE);
            row.dateText.setText(step.date);
        } else {
            row.dateText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return steps == null ? 0 : steps.size();
    }
}
