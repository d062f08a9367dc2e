/*
 * Binds a scanner layout made of a FrameLayout root and a CodeScannerView. mapBindings finds both
 * views in a two-slot array; the scanner view at slot 1 goes to the ActivityScannerBinding
 * constructor, and the root is kept here. No variables are bound, so executeBindings only resets
 * dirtyFlags, which hasPendingBindings checks.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.solririo.nameart.R;

/**
 * Binding of layout/scanner_view.xml, as the data binder mapper creates it.
 */
public class ScannerViewBinding extends ActivityScannerBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        // The scanner view takes slot 1, the index passed up to the parent constructor.
        VIEWS_WITH_IDS.put(R.id.scannerView, 1);
    }

    public final FrameLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ScannerViewBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 2 holds the root at 0 and the scanner view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private ScannerViewBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The cast runs inside the super call, so a layout with another view type under
        // scannerView throws before rootView is set.
        super(bindingComponent, root, 0
            , (CodeScannerView) objs[1]);
        this.rootView = (FrameLayout) objs[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a rebind, after which executeBindings sets it to 0.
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
        // No variables are declared, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
