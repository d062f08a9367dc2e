/*
 * Wraps the inflated pager page so callers reach its product image, product name and five star
 * images as fields, with no data bound. mapBindings walks the view tree once and fills an
 * eight-slot array, with the root at slot 0. The private constructor casts each slot into its
 * field in map order. The dirty flags only say whether a binding pass is owed after construction
 * or invalidateAll; setVariable and onFieldChange accept nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/**
 * Binding of layout/viewpager_item_1.xml, as the data binder mapper creates it.
 */
public class ViewpagerItem1Binding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Slot numbers here must match the casts in the private constructor: the image at 1, the name
     * at 2 and stars one to five at 3 to 7.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS.put(R.id.productImage, 1);
        VIEWS_WITH_IDS.put(R.id.productNameText, 2);
        VIEWS_WITH_IDS.put(R.id.starOne, 3);
        VIEWS_WITH_IDS.put(R.id.starTwo, 4);
        VIEWS_WITH_IDS.put(R.id.starThree, 5);
        VIEWS_WITH_IDS.put(R.id.starFour, 6);
        VIEWS_WITH_IDS.put(R.id.starFive, 7);
    }

    public final ImageView productImage;
    public final TextView productNameText;
    public final ImageView starOne;
    public final ImageView starTwo;
    public final ImageView starThree;
    public final ImageView starFour;
    public final ImageView starFive;
    public final LinearLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ViewpagerItem1Binding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the root plus the seven mapped ids; views beyond the array would not be
        // collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private ViewpagerItem1Binding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.productImage = (ImageView) objs[1];
        this.productNameText = (TextView) objs[2];
        // The stars are separate fields, not an array, so code that shows a rating has to set each
        // of the five views itself.
        this.starOne = (ImageView) objs[3];
        this.starTwo = (ImageView) objs[4];
        this.starThree = (ImageView) objs[5];
        this.starFour = (ImageView) objs[6];
        this.starFive = (ImageView) objs[7];
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.rootView = (LinearLayout) objs[0];
        // The root's layout tag is cleared and root is tagged with this binding, so the binding
        // can be found again from the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a rebind, so hasPendingBindings is true until
        // executeBindings sets the flags to 0.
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
        // No variable is accepted; false tells the caller the id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
