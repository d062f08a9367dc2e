/*
 * Binds the brand selection dialog layout by mapping the root and five id views into a six-slot
 * array, then casting each slot into a typed field. The layout has no variables or observed
 * fields, so the bind cycle only sets and clears a dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/**
 * Binding of layout/mobile_selation_glasscover_dailog.xml, as the data binder mapper creates it.
 */
public class MobileSelationGlasscoverDailogBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // No included layouts, so mapBindings is given null.
        INCLUDES = null;
        // Slot numbers 1 to 5 must line up with the objs indexes cast in the private constructor.
        VIEWS_WITH_IDS.put(R.id.txtBrand, 1);
        VIEWS_WITH_IDS.put(R.id.imClose, 2);
        VIEWS_WITH_IDS.put(R.id.btnDone, 3);
        VIEWS_WITH_IDS.put(R.id.brandCard, 4);
        VIEWS_WITH_IDS.put(R.id.brandSelector, 5);
    }

    public final LinearLayout panelLayout;
    public final TextView txtBrand;
    public final ImageView imClose;
    public final Button btnDone;
    public final CardView brandCard;
    public final LinearLayout brandSelector;
    public final LinearLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public MobileSelationGlasscoverDailogBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five id views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private MobileSelationGlasscoverDailogBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Zero local fields, since nothing observable is watched.
        super(bindingComponent, root, 0);
        // panelLayout and rootView both take slot 0, so they refer to the same root view.
        this.panelLayout = (LinearLayout) objs[0];
        this.txtBrand = (TextView) objs[1];
        this.imClose = (ImageView) objs[2];
        this.btnDone = (Button) objs[3];
        this.brandCard = (CardView) objs[4];
        this.brandSelector = (LinearLayout) objs[5];
        this.rootView = (LinearLayout) objs[0];
        // Clears the root's binding tag after mapping.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a bind that only clears it again.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so clearing the flag is all that marks the bind as done.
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
        // No child bindings exist, so only the own flag counts.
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
