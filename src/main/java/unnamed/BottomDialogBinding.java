/*
 * Connects the size chart sheet's views to fields. The public constructor has mapBindings collect
 * the root and three id'd views into an array, and the private one casts each slot into its field.
 * The layout declares no variables, so a binding pass only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/**
 * Binding of layout/bottom_dialog.xml: the size chart sheet: a web page with a loading bar and a close button.
 */
public class BottomDialogBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    static {
        INCLUDES = null;
        // Each id maps to its slot in the mapBindings array. Slot 0 is left for the root, which is
        // why mapBindings is asked for 4 slots.
        VIEW_INDEX_MAP.put(R.id.ivClose, 1);
        VIEW_INDEX_MAP.put(R.id.llLoading, 2);
        VIEW_INDEX_MAP.put(R.id.wbvSizeChart, 3);
    }

    public final ImageView closeButton;
    /** The custom order screen's name for the close button. */
    public final ImageView tvCancelBottom;
    public final ProgressBar llLoading;
    public final WebView wbvSizeChart;
    public final LinearLayout rootLayout;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public BottomDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_INDEX_MAP));
    }

    private BottomDialogBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0);
        this.closeButton = (ImageView) objs[1];
        // Both names refer to the same ImageView, so a listener set through either one applies to
        // the single close button.
        this.tvCancelBottom = this.closeButton;
        this.llLoading = (ProgressBar) objs[2];
        this.wbvSizeChart = (WebView) objs[3];
        this.rootLayout = (LinearLayout) objs[0];
        // setRootTag records this binding on the root so it can be found again from that view.
        // invalidateAll then marks the binding dirty, so a first pass runs.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
