/*
 * Gives typed handles to the eleven identified views of a product list row and forwards them to
 * ProductListItemBinding, keeping only the root FrameLayout on this class. The public constructor
 * asks mapBindings for 12 slots, and the private one casts slots 1 to 11 into the superclass
 * constructor. It then clears the root tag, registers the binding on the root and requests the
 * first rebind. With no variables and no observed fields, a rebind changes no view and only clears
 * dirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/**
 * Binding of layout/row_product_list_layout.xml, as the data binder mapper creates it.
 */
public class RowProductListLayoutBinding extends ProductListItemBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    static {
        INCLUDES = null;
        // Slot numbers start at 1 because slot 0 holds the root; eleven ids plus the root give the
        // 12 passed to mapBindings.
        VIEW_INDEX_MAP.put(R.id.llExtra, 1);
        VIEW_INDEX_MAP.put(R.id.cardView, 2);
        VIEW_INDEX_MAP.put(R.id.tvBadge, 3);
        VIEW_INDEX_MAP.put(R.id.ivFavorite, 4);
        VIEW_INDEX_MAP.put(R.id.ivThumb, 5);
        VIEW_INDEX_MAP.put(R.id.tvName, 6);
        VIEW_INDEX_MAP.put(R.id.tvPrice, 7);
        VIEW_INDEX_MAP.put(R.id.tvMrp, 8);
        VIEW_INDEX_MAP.put(R.id.tvDiscount, 9);
        VIEW_INDEX_MAP.put(R.id.llOffer, 10);
        VIEW_INDEX_MAP.put(R.id.tvTimer, 11);
    }

    public final FrameLayout rootLayout;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public RowProductListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_INDEX_MAP));
    }

    private RowProductListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The zero is the local field count. The casts are positional: llExtra in slot 1 and
        // llOffer in slot 10 go in as LinearLayout, and ivFavorite and ivThumb go in as ImageView.
        // A mismatch with the layout's actual view class throws ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) objs[1]
            , (CardView) objs[2]
            , (TextView) objs[3]
            , (ImageView) objs[4]
            , (ImageView) objs[5]
            , (TextView) objs[6]
            , (TextView) objs[7]
            , (TextView) objs[8]
            , (TextView) objs[9]
            , (LinearLayout) objs[10]
            , (TextView) objs[11]
            );
        this.rootLayout = (FrameLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Returns false for every id because this binding holds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
