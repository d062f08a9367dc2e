/*
 * Holds references to a selection row's card, title, subtitle and text views. mapBindings walks
 * the inflated tree into a six-slot array, and the constructor casts each slot to its field, tags
 * the root with this binding and marks it dirty. There are no bound expressions, so each rebind
 * only clears dirtyFlags.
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
 * Binding of layout/row_multi_selection_view.xml, as the data binder mapper creates it.
 */
public class RowMultiSelectionViewBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        // Slot numbers for the ids; slot 0 is the root, and the private constructor's casts must
        // use the same numbers.
        VIEWS_WITH_IDS.put(R.id.cardCase1, 1);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 2);
        VIEWS_WITH_IDS.put(R.id.tvSubTitle, 3);
        VIEWS_WITH_IDS.put(R.id.llCase1Brand, 4);
        VIEWS_WITH_IDS.put(R.id.spinnerCategoriesCase1, 5);
    }

    /**
     * Set from slot 0, the same root view that rootView holds.
     */
    public final LinearLayout llCouple;
    public final CardView cardCase1;
    public final TextView tvTitle;
    public final TextView tvSubTitle;
    public final RelativeLayout llCase1Brand;
    public final TextView spinnerCategoriesCase1;
    public final LinearLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public RowMultiSelectionViewBinding(DataBindingComponent bindingComponent, View root) {
        // 6 = the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private RowMultiSelectionViewBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0);
        this.llCouple = (LinearLayout) objs[0];
        this.cardCase1 = (CardView) objs[1];
        this.tvTitle = (TextView) objs[2];
        this.tvSubTitle = (TextView) objs[3];
        this.llCase1Brand = (RelativeLayout) objs[4];
        // The view with id spinnerCategoriesCase1 is cast to TextView, so the layout must put a
        // TextView or a subclass there, or the cast throws.
        this.spinnerCategoriesCase1 = (TextView) objs[5];
        this.rootView = (LinearLayout) objs[0];
        // Clears the layout tag that found the root; setRootTag then stores this binding on it.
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
            // Called from the constructor, this replaces the initial -1 with 1; any nonzero value
            // counts as pending.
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
