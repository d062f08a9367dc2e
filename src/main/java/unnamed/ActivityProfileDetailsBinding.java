/*
 * Turns the inflated profile-details form into typed references: an included toolbar_order binding
 * plus three EditText inputs, gender choice layouts, a date text, images and an update button.
 * mapBindings fills a 15-slot array (the root at 0, the include at 1, thirteen ids at 2 to 14),
 * and the constructor casts each slot into a field. No form value is bound from data.
 * executeBindings clears dirtyFlags and forwards to the toolbar. hasPendingBindings reports this
 * binding's flag first and the toolbar's state second.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solririo.nameart.R;

/** Binding of activity_profile_details: the user's name, email, mobile, gender and date of birth. */
public class ActivityProfileDetailsBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // 15 slots: index 0 for the root, 1 for the include, and 2 through 14 for the ids in
        // VIEWS_WITH_IDS.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(0, new String[]{"toolbar_order"}, new int[]{1}, new int[]{R.layout.toolbar_order});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.btnUpdate, 2);
        VIEWS_WITH_IDS.put(R.id.ivUpdateNo, 3);
        VIEWS_WITH_IDS.put(R.id.tvDate, 4);
        VIEWS_WITH_IDS.put(R.id.ivCalender, 5);
        VIEWS_WITH_IDS.put(R.id.rlProfile, 6);
        VIEWS_WITH_IDS.put(R.id.ll_Male, 7);
        VIEWS_WITH_IDS.put(R.id.ll_Female, 8);
        VIEWS_WITH_IDS.put(R.id.llGenderSelect, 9);
        VIEWS_WITH_IDS.put(R.id.ivGender, 10);
        VIEWS_WITH_IDS.put(R.id.tvGender, 11);
        VIEWS_WITH_IDS.put(R.id.etMobile, 12);
        VIEWS_WITH_IDS.put(R.id.etEmail, 13);
        VIEWS_WITH_IDS.put(R.id.etFullName, 14);
    }

    public final ToolbarOrderBinding toolbar;
    public final TextView btnUpdate;
    public final ImageView ivUpdateNo;
    public final TextView tvDate;
    public final ImageView ivCalender;
    public final RelativeLayout rlProfile;
    public final LinearLayout llMale;
    public final LinearLayout llFemale;
    public final LinearLayout llGenderSelect;
    public final ImageView ivGender;
    public final TextView tvGender;
    public final EditText etMobile;
    public final EditText etEmail;
    public final EditText etFullName;
    public final LinearLayout rootLayout;
    /**
     * All bits are set at first, but invalidateAll at the end of the constructor replaces this
     * with 2.
     */
    public long dirtyFlags = -1L;

    public ActivityProfileDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityProfileDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, the same as the number of includes.
        super(bindingComponent, root, 1);
        // Every cast depends on the view type in the layout. A mismatch throws ClassCastException,
        // and a slot that mapBindings left unfilled yields null.
        this.toolbar = (ToolbarOrderBinding) bindings[1];
        this.btnUpdate = (TextView) bindings[2];
        this.ivUpdateNo = (ImageView) bindings[3];
        this.tvDate = (TextView) bindings[4];
        this.ivCalender = (ImageView) bindings[5];
        this.rlProfile = (RelativeLayout) bindings[6];
        this.llMale = (LinearLayout) bindings[7];
        this.llFemale = (LinearLayout) bindings[8];
        this.llGenderSelect = (LinearLayout) bindings[9];
        this.ivGender = (ImageView) bindings[10];
        this.tvGender = (TextView) bindings[11];
        this.etMobile = (EditText) bindings[12];
        this.etEmail = (EditText) bindings[13];
        this.etFullName = (EditText) bindings[14];
        // Must follow the toolbar assignment, because it registers that binding as contained in
        // this one.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings matched on the root. setRootTag then stores this
        // binding on root for lookup from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll calls toolbar.invalidateAll, and toolbar must already be
        // set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The flag is cleared before the include runs, all inside one call, so a pending request
        // covers both.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 only needs to be nonzero, because no method here reads individual bits.
            dirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
