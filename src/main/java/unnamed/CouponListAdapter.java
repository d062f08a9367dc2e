/*
 * RecyclerView adapter over a list of Coupon objects whose applicable flag has already been set.
 * Each row is inflated from adapter_coupon_list through data binding. Binding a row fills in the
 * code, the title and the HTML-rendered description. The row then shows either an Apply button
 * that passes the code to the listener or a not-applicable note.
 */
package unnamed;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;

import java.util.ArrayList;

/**
 * The coupon list: code, title and terms of each coupon. A coupon that applies to the cart has an
 * Apply control, which hands its code to the listener; the others say they do not apply.
 */
public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.ViewHolder> {

    /** Told which coupon code the user chose to apply. */
    public interface OnCouponApplyListener {
        void onApplyCoupon(String couponCode);
    }

    public Activity activity;
    public ArrayList<Coupon> coupons;
    public CategoryFilter filter;
    public OnCouponApplyListener listener;

    public CouponListAdapter(Activity activity, ArrayList<Coupon> coupons, CategoryFilter filter, OnCouponApplyListener listener) {
        this.activity = activity;
        this.coupons = coupons;
        this.filter = filter;
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public AdapterCouponListBinding binding;

        public ViewHolder(AdapterCouponListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterCouponListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_coupon_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AdapterCouponListBinding row = holder.binding;
        Coupon coupon = coupons.get(position);
        row.couponCodeText.setText(coupon.getCouponCode());
        row.titleText.setText(coupon.getTitle());
        // A null description is shown as empty text instead of being passed to Html.fromHtml.
        row.descriptionText.setText(coupon.getDescription() != null ? Html.fromHtml(coupon.getDescription()) : "");
        if (coupon.isIsapplychek()) {
            row.applyButton.setVisibility(View.VISIBLE);
            row.notApplicableText.setVisibility(View.GONE);
            // The lambda captures the coupon bound at this moment, so a tap applies that coupon's
            // code until the holder is bound again.
            row.applyButton.setOnClickListener(v -> listener.onApplyCoupon(coupon.getCouponCode()));
        } else {
            row.applyButton.setVisibility(View.GONE);
            // Holders are recycled, so the click listener must be cleared here. Otherwise a row
            // that once showed an applicable coupon would keep its old handler while hidden.
            row.applyButton.setOnClickListener(null);
            row.notApplicableText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any coupons arrive, and
        // onBindViewHolder is then never reached.
        return coupons == null ? 0 : coupons.size();
    }
}
