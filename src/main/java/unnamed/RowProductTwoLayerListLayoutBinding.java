/*
 * Finds the twelve identified views of a two-layer product row and hands them to
 * RowProductBinding, which stores them in the fields it declares; this class keeps only the root
 * FrameLayout. The public constructor asks mapBindings for 13 slots, and the private one casts
 * slots 1 to 12 straight into the superclass parameters. It then clears the root tag, registers
 * the binding on the root and requests a first rebind. Nothing is bound to data, so
 * executeBindings only resets dirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/**
 * Binding of layout/row_product_two_layer_list_layout.xml, as the data binder mapper creates it.
 */
public class RowProductTwoLayerListLayoutBinding extends RowProductBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    static {
        INCLUDES = null;
        // The slot numbers line up with RowProductBinding's constructor order. For example,
        // progressbar feeds placeholderView, ivProduct in slot 5 feeds productImage, and ivMockup
        // in slot 6 feeds mockupImage.
        VIEW_INDEX_MAP.put(R.id.progressbar, 1);
        VIEW_INDEX_MAP.put(R.id.cardView, 2);
        VIEW_INDEX_MAP.put(R.id.tvBadge, 3);
        VIEW_INDEX_MAP.put(R.id.ivLike, 4);
        VIEW_INDEX_MAP.put(R.id.ivProduct, 5);
        VIEW_INDEX_MAP.put(R.id.ivMockup, 6);
        VIEW_INDEX_MAP.put(R.id.tvName, 7);
        VIEW_INDEX_MAP.put(R.id.tvPrice, 8);
        VIEW_INDEX_MAP.put(R.id.tvMrp, 9);
        VIEW_INDEX_MAP.put(R.id.tvDiscount, 10);
        VIEW_INDEX_MAP.put(R.id.llOffer, 11);
        VIEW_INDEX_MAP.put(R.id.tvTimer, 12);
    }

    public final FrameLayout rootLayout;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public RowProductTwoLayerListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_INDEX_MAP));
    }

    private RowProductTwoLayerListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The casts are positional, so swapping two of them would store a view in the wrong
        // RowProductBinding field, or throw ClassCastException when the layout's view class
        // differs.
        super(bindingComponent, root, 0
            , (ProgressBar) objs[1]
            , (CardView) objs[2]
            , (TextView) objs[3]
            , (ImageView) objs[4]
            , (ImageView) objs[5]
            , (ImageView) objs[6]
            , (TextView) objs[7]
            , (TextView) objs[8]
            , (TextView) objs[9]
            , (TextView) objs[10]
            , (LinearLayout) objs[11]
            , (TextView) objs[12]
            );
        this.rootLayout = (FrameLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and asks ViewDataBinding for a rebind, which clears the flag again.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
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
