/*
 * Maps this dialog's views into typed fields. mapBindings walks the inflated tree into four slots:
 * the root at 0, and the icon, the text box and the list at the slots VIEWS_WITH_IDS gives their
 * ids. No variables or observed fields exist, so the dirty flag only records whether the one
 * scheduled pass has run, and callers set text and adapters on the fields directly.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;

/**
 * Binding of layout/dailog_select_brand.xml, as the data binder mapper creates it.
 */
public class DailogSelectBrandBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        // Each id's number is its slot in the array from mapBindings, and the constructor reads
        // slots 1 to 3 by these numbers, so changing one here means changing it there too.
        VIEWS_WITH_IDS.put(R.id.serc, 1);
        VIEWS_WITH_IDS.put(R.id.txtSearch, 2);
        VIEWS_WITH_IDS.put(R.id.rvSelectBrand, 3);
    }

    /**
     * Same object as rootView, since both read slot 0.
     */
    public final FrameLayout mainFL;
    public final ImageView serc;
    public final EditText txtSearch;
    public final RecyclerView rvSelectBrand;
    public final FrameLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public DailogSelectBrandBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private DailogSelectBrandBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0);
        this.mainFL = (FrameLayout) objs[0];
        this.serc = (ImageView) objs[1];
        this.txtSearch = (EditText) objs[2];
        this.rvSelectBrand = (RecyclerView) objs[3];
        this.rootView = (FrameLayout) objs[0];
        // Clears the plain tag mapBindings used to find the root; setRootTag then stores this
        // binding on the root.
        this.rootView.setTag(null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
