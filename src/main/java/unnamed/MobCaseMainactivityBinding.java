/*
 * Inflates the brand grid screen's binding by mapping its tagged views into a five-slot array, one
 * slot per view or included binding. The concrete views go to MobCaseMainBinding, and the included
 * toolbar binding is tied to this one, so invalidating or executing this binding also reaches the
 * toolbar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lapism.searchview.SearchView;
import com.solririo.nameart.R;

/**
 * Binding of layout/mob_case_mainactivity.xml, as the data binder mapper creates it.
 */
public class MobCaseMainactivityBinding extends MobCaseMainBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    static {
        // Five slots: 0 is the root, 1 to 3 are the views with ids, and 4 is the included toolbar
        // binding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // Tells mapBindings to inflate toolbar_mobile_cat inside the view at slot 0 and to store
        // its binding at slot 4.
        INCLUDES.setIncludes(0, new String[] {"toolbar_mobile_cat"}, new int[] {4}, new int[] {R.layout.toolbar_mobile_cat});
        VIEW_INDEX_MAP.put(R.id.progressbar, 1);
        VIEW_INDEX_MAP.put(R.id.rv_brand, 2);
        VIEW_INDEX_MAP.put(R.id.searchView, 3);
    }

    public final RelativeLayout rootLayout;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public MobCaseMainactivityBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills the array that the private constructor
        // casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_INDEX_MAP));
    }

    private MobCaseMainactivityBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 1
            , (ProgressBar) objs[1]
            , (RecyclerView) objs[2]
            , (SearchView) objs[3]
            , (ToolbarMobileCatBinding) objs[4]
            );
        // Registers the toolbar binding as contained in this one, so its rebinds are driven from
        // here.
        setContainedBinding(this.w);
        this.rootLayout = (RelativeLayout) objs[0];
        // Clears the root's binding tag once it has been read, leaving the view untagged.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 2 in place of the initial -1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the toolbar is bound, so an invalidate
            // arriving after this point sets them again and is not lost.
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(w);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending also when only the toolbar has unbound changes.
        return w.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Invalidates the toolbar as well, so both bind on the next pass.
        w.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
