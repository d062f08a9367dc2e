/*
 * Wraps the inflated review page so callers reach its product image and name, an image list, the
 * add-image and submit buttons, the title and comment inputs and five star images as fields, with
 * no data bound. mapBindings walks the view tree once into a thirteen-slot array, with the root at
 * slot 0. The private constructor casts each slot into its field in map order. The dirty-flag
 * methods track only whether a binding pass is pending; no variables or observable fields are
 * involved.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;

/**
 * Binding of layout/viewpager_item_2.xml, as the data binder mapper creates it.
 */
public class ViewpagerItem2Binding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Each id's slot must match the cast in the private constructor: the product views at 1 and 2,
     * the recycler at 3, the buttons at 4 and 5, the inputs at 6 and 7 and the stars at 8 to 12.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS.put(R.id.productImage, 1);
        VIEWS_WITH_IDS.put(R.id.productNameText, 2);
        VIEWS_WITH_IDS.put(R.id.imagesRecycler, 3);
        VIEWS_WITH_IDS.put(R.id.addImageButton, 4);
        VIEWS_WITH_IDS.put(R.id.submitButton, 5);
        VIEWS_WITH_IDS.put(R.id.titleInput, 6);
        VIEWS_WITH_IDS.put(R.id.commentInput, 7);
        VIEWS_WITH_IDS.put(R.id.starOne, 8);
        VIEWS_WITH_IDS.put(R.id.starTwo, 9);
        VIEWS_WITH_IDS.put(R.id.starThree, 10);
        VIEWS_WITH_IDS.put(R.id.starFour, 11);
        VIEWS_WITH_IDS.put(R.id.starFive, 12);
    }

    public final ImageView productImage;
    public final TextView productNameText;
    public final RecyclerView imagesRecycler;
    public final ImageView addImageButton;
    public final Button submitButton;
    public final EditText titleInput;
    public final EditText commentInput;
    public final ImageView starOne;
    public final ImageView starTwo;
    public final ImageView starThree;
    public final ImageView starFour;
    public final ImageView starFive;
    public final ScrollView rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ViewpagerItem2Binding(DataBindingComponent bindingComponent, View root) {
        // The 13 is the root plus the twelve mapped ids. Adding a view to the map means raising
        // this count and adding a cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    private ViewpagerItem2Binding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The 0 means no observable fields are watched, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        this.productImage = (ImageView) objs[1];
        this.productNameText = (TextView) objs[2];
        // The RecyclerView is only handed over; no adapter or layout manager is set here, so the
        // screen using this page must supply both.
        this.imagesRecycler = (RecyclerView) objs[3];
        // addImageButton is an ImageView while submitButton is a Button; each cast throws
        // ClassCastException if the layout's view under that id has another type.
        this.addImageButton = (ImageView) objs[4];
        this.submitButton = (Button) objs[5];
        this.titleInput = (EditText) objs[6];
        this.commentInput = (EditText) objs[7];
        this.starOne = (ImageView) objs[8];
        this.starTwo = (ImageView) objs[9];
        this.starThree = (ImageView) objs[10];
        this.starFour = (ImageView) objs[11];
        this.starFive = (ImageView) objs[12];
        // The root must be a ScrollView, or this cast throws ClassCastException.
        this.rootView = (ScrollView) objs[0];
        // The root's layout tag is cleared and root is tagged with this binding, so the binding
        // can be found again from the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings sets it to 0.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so clearing the flags is the whole pass.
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
