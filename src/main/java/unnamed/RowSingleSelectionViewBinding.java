/*
 * Binds a row whose LinearLayout root holds a CardView, two RelativeLayout groups and four
 * TextViews. mapBindings collects these views into an eight-slot array using the ids registered in
 * the static block, and the private constructor casts each slot to its field. The root is stored
 * twice, as llMain and as rootView. After construction invalidateAll schedules a rebind;
 * executeBindings then has nothing to apply and only clears dirtyFlags, which hasPendingBindings
 * reads under the same lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/**
 * Binding of layout/row_single_selection_view.xml, as the data binder mapper creates it.
 */
public class RowSingleSelectionViewBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS.put(R.id.llComboCase, 1);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 2);
        VIEWS_WITH_IDS.put(R.id.tvSubTitle, 3);
        VIEWS_WITH_IDS.put(R.id.llBrand, 4);
        VIEWS_WITH_IDS.put(R.id.llModel, 5);
        VIEWS_WITH_IDS.put(R.id.spinnerCategoriesCase1, 6);
        // Slots run from 1 to 7. The order of these puts fixes which array index the constructor
        // casts for each field.
        VIEWS_WITH_IDS.put(R.id.spinnerSubCategoriesCase1, 7);
    }

    public final LinearLayout llMain;
    public final CardView llComboCase;
    public final TextView tvTitle;
    public final TextView tvSubTitle;
    public final RelativeLayout llBrand;
    public final RelativeLayout llModel;
    public final TextView spinnerCategoriesCase1;
    public final TextView spinnerSubCategoriesCase1;
    public final LinearLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public RowSingleSelectionViewBinding(DataBindingComponent bindingComponent, View root) {
        // Size 8: the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private RowSingleSelectionViewBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0);
        // llMain and rootView both take index 0, so they refer to the same root view.
        this.llMain = (LinearLayout) objs[0];
        this.llComboCase = (CardView) objs[1];
        this.tvTitle = (TextView) objs[2];
        this.tvSubTitle = (TextView) objs[3];
        this.llBrand = (RelativeLayout) objs[4];
        this.llModel = (RelativeLayout) objs[5];
        // Both spinner ids are cast to TextView, so the layout must declare TextViews under those
        // ids or the cast throws ClassCastException.
        this.spinnerCategoriesCase1 = (TextView) objs[6];
        this.spinnerSubCategoriesCase1 = (TextView) objs[7];
        this.rootView = (LinearLayout) objs[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so a rebind only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, both the initial -1 and the 1 set by
            // invalidateAll.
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
        // Returns false for every id because the layout defines no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever triggers a
        // rebind.
        return false;
    }
}
