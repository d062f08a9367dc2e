/*
 * Binds the order layout: a RelativeLayout root, an included toolbar_order binding, and seventeen
 * views made up of MyTextViews, ImageViews, LinearLayouts and a RecyclerView. mapBindings fills a
 * 19-slot array, with slot 0 the root, slot 1 the toolbar binding and slots 2 to 18 from
 * VIEWS_WITH_IDS. The private constructor casts each slot into a public field. The binding holds
 * no variables; each rebind clears dirtyFlags and forwards to the toolbar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;
import com.solririo.nameart.widget.MyTextView;

/** Binding of activity_my_order, the order tracking screen. */
public class ActivityMyOrderBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The toolbar_order include lives inside slot 0 and binds into slot 1; 19 is the slot
        // count mapBindings uses.
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        INCLUDES.setIncludes(0,
                new String[]{"toolbar_order"},
                new int[]{1},
                new int[]{R.layout.toolbar_order});
        // Slot numbers must match the constructor's casts. For example, R.id.rvTimeline maps to
        // slot 7, which is cast to RecyclerView, and R.id.btnContact maps to slot 18, which is
        // cast to MyTextView.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tvOrderId, 2);
        VIEWS_WITH_IDS.put(R.id.imgStatus, 3);
        VIEWS_WITH_IDS.put(R.id.tvStatus, 4);
        VIEWS_WITH_IDS.put(R.id.tvStatusDate, 5);
        VIEWS_WITH_IDS.put(R.id.layoutProgress, 6);
        VIEWS_WITH_IDS.put(R.id.rvTimeline, 7);
        VIEWS_WITH_IDS.put(R.id.layoutFinished, 8);
        VIEWS_WITH_IDS.put(R.id.layoutPlaceholder, 9);
        VIEWS_WITH_IDS.put(R.id.layoutProduct, 10);
        VIEWS_WITH_IDS.put(R.id.imgProduct, 11);
        VIEWS_WITH_IDS.put(R.id.tvProductName, 12);
        VIEWS_WITH_IDS.put(R.id.tvExtraParams, 13);
        VIEWS_WITH_IDS.put(R.id.tvPrice, 14);
        VIEWS_WITH_IDS.put(R.id.tvMrp, 15);
        VIEWS_WITH_IDS.put(R.id.tvDiscount, 16);
        VIEWS_WITH_IDS.put(R.id.tvQty, 17);
        VIEWS_WITH_IDS.put(R.id.btnContact, 18);
    }

    public final ToolbarOrderBinding toolbar;
    public final MyTextView tvOrderId;
    public final ImageView imgStatus;
    public final MyTextView tvStatus;
    public final MyTextView tvStatusDate;
    public final LinearLayout layoutProgress;
    public final RecyclerView rvTimeline;
    public final LinearLayout layoutFinished;
    public final LinearLayout layoutPlaceholder;
    public final LinearLayout layoutProduct;
    public final ImageView imgProduct;
    public final MyTextView tvProductName;
    public final MyTextView tvExtraParams;
    public final MyTextView tvPrice;
    public final MyTextView tvMrp;
    public final MyTextView tvDiscount;
    public final MyTextView tvQty;
    public final MyTextView btnContact;
    public final RelativeLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll sets it to 1, executeBindings
     * clears it to 0, and any nonzero value makes hasPendingBindings return true.
     */
    public long dirtyFlags = -1L;

    public ActivityMyOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityMyOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 goes to ViewDataBinding, but onFieldChange below always returns
        // false, so no field change leads to a rebind.
        super(bindingComponent, root, 1);
        this.toolbar = (ToolbarOrderBinding) bindings[1];
        this.tvOrderId = (MyTextView) bindings[2];
        this.imgStatus = (ImageView) bindings[3];
        this.tvStatus = (MyTextView) bindings[4];
        this.tvStatusDate = (MyTextView) bindings[5];
        this.layoutProgress = (LinearLayout) bindings[6];
        this.rvTimeline = (RecyclerView) bindings[7];
        this.layoutFinished = (LinearLayout) bindings[8];
        this.layoutPlaceholder = (LinearLayout) bindings[9];
        this.layoutProduct = (LinearLayout) bindings[10];
        this.imgProduct = (ImageView) bindings[11];
        this.tvProductName = (MyTextView) bindings[12];
        this.tvExtraParams = (MyTextView) bindings[13];
        this.tvPrice = (MyTextView) bindings[14];
        this.tvMrp = (MyTextView) bindings[15];
        this.tvDiscount = (MyTextView) bindings[16];
        this.tvQty = (MyTextView) bindings[17];
        this.btnContact = (MyTextView) bindings[18];
        // Makes the toolbar a child binding. It must follow the toolbar assignment, because
        // invalidateAll below calls toolbar.invalidateAll and would fail on a null field.
        setContainedBinding(this.toolbar);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding or the toolbar still has work. The toolbar is checked outside
        // the lock, so its answer is not tied to the flag read above.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
