/*
 * Binds the landing layout: seven TextViews and an included toolbar under a LinearLayout root.
 * mapBindings fills a 9-slot array, with slot 0 the root, slot 1 the toolbar binding and slots 2
 * to 8 the IDs in VIEW_INDEX_MAP. The private constructor then casts each slot into a public
 * field. Rebinding keeps no state of its own beyond dirtyFlags; each invalidate or execute call is
 * passed on to the toolbar binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/**
 * Binding of layout/activity_ipl_landing.xml: the IPL landing screen: one button per product kind.
 */
public class ActivityIplLandingBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    static {
        // The toolbar include sits in slot 0 and is bound into slot 1; 9 equals the slot count
        // given to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        VIEW_INDEX_MAP.put(R.id.ipl_combo_pack, 2);
        VIEW_INDEX_MAP.put(R.id.ipl_4d_case, 3);
        VIEW_INDEX_MAP.put(R.id.ipl_mobile_case, 4);
        VIEW_INDEX_MAP.put(R.id.ipl_mug, 5);
        VIEW_INDEX_MAP.put(R.id.ipl_tshirt, 6);
        VIEW_INDEX_MAP.put(R.id.ipl_popsocket, 7);
        VIEW_INDEX_MAP.put(R.id.ipl_4d_custom_case, 8);
    }

    public final ToolbarBinding toolbar;
    public final TextView iplComboPack;
    public final TextView ipl4dCase;
    public final TextView iplMobileCase;
    public final TextView iplMug;
    public final TextView iplTshirt;
    public final TextView iplPopsocket;
    public final TextView ipl4dCustomCase;
    public final LinearLayout rootLayout;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ActivityIplLandingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_INDEX_MAP));
    }

    private ActivityIplLandingBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 1);
        this.toolbar = (ToolbarBinding) objs[1];
        this.iplComboPack = (TextView) objs[2];
        this.ipl4dCase = (TextView) objs[3];
        this.iplMobileCase = (TextView) objs[4];
        this.iplMug = (TextView) objs[5];
        this.iplTshirt = (TextView) objs[6];
        this.iplPopsocket = (TextView) objs[7];
        this.ipl4dCustomCase = (TextView) objs[8];
        // Makes the toolbar a child binding. This must come after the toolbar field is assigned,
        // because invalidateAll below calls toolbar.invalidateAll and would fail on a null field.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the toolbar still has work. The toolbar is asked
        // outside the lock, so its answer is not tied to the flag read above.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 2, not the starting -1. executeBindings clears the value to 0 whatever its bits
            // are, and hasPendingBindings only tests for nonzero, so any nonzero value marks the
            // whole binding dirty.
            dirtyFlags = 2;
        }
        toolbar.invalidateAll();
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
