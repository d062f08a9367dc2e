/*
 * Turns the wishlist layout into typed view fields and keeps one dirty flag for pending rebinds.
 * mapBindings fills a seven-slot array from the root and the six id-mapped views. The private
 * constructor casts slot 0 to the RelativeLayout root and slots 1 to 6 to the views. Three fields
 * share the MyTextView type, so their slot order alone decides which view each one holds. With no
 * layout variables, executeBindings only clears the flag, and setVariable and onFieldChange always
 * return false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;
import com.solririo.nameart.widget.MyTextView;

/** Binding of activity_wishlist: back (imageView), title (myTextView2), item count (myTextView1), home (textView), the list, the empty view (linearLayout). */
public class ActivityWishlistBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot numbers here pair with the casts below: R.id.myTextView2 sits at 2, so bindings[2]
        // becomes myTextView2. A mismatch would assign the wrong view or fail the cast.
        VIEWS_WITH_IDS.put(R.id.imageView, 1);
        VIEWS_WITH_IDS.put(R.id.myTextView2, 2);
        VIEWS_WITH_IDS.put(R.id.myTextView1, 3);
        VIEWS_WITH_IDS.put(R.id.textView, 4);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 5);
        VIEWS_WITH_IDS.put(R.id.linearLayout, 6);
    }

    public final ImageView imageView;
    public final MyTextView myTextView2;
    public final MyTextView myTextView1;
    public final MyTextView textView;
    public final RecyclerView recyclerView;
    public final LinearLayout linearLayout;
    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    public ActivityWishlistBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 for the root plus the six views listed in VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityWishlistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageView = (ImageView) bindings[1];
        this.myTextView2 = (MyTextView) bindings[2];
        this.myTextView1 = (MyTextView) bindings[3];
        this.textView = (MyTextView) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.linearLayout = (LinearLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marking everything dirty here schedules the first rebind right after construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
