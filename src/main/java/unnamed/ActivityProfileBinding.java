/*
 * Turns the inflated profile-menu layout into typed references: one included toolbar_order binding
 * and fourteen views. mapBindings fills a 16-slot array with the root at slot 0, the include at
 * slot 1 and the ids from VIEWS_WITH_IDS at slots 2 to 15. The constructor casts each slot into a
 * field in slot order. Nothing is bound from data. The dirty flag, together with the include's own
 * state, only tracks whether work is pending.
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

/** Binding of activity_profile, the profile menu; its fields keep the short names the screen reads. */
public class ActivityProfileBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Size 16 equals the slot count given to mapBindings. The toolbar_order include sits under
        // the root and lands in slot 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        INCLUDES.setIncludes(0, new String[]{"toolbar_order"}, new int[]{1}, new int[]{R.layout.toolbar_order});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.LLCart, 2);
        VIEWS_WITH_IDS.put(R.id.LLHelp, 3);
        VIEWS_WITH_IDS.put(R.id.LLHome, 4);
        VIEWS_WITH_IDS.put(R.id.LLOrderList, 5);
        VIEWS_WITH_IDS.put(R.id.LLQrScanner, 6);
        VIEWS_WITH_IDS.put(R.id.LLWishList, 7);
        VIEWS_WITH_IDS.put(R.id.btnLogout, 8);
        VIEWS_WITH_IDS.put(R.id.ivProfile, 9);
        VIEWS_WITH_IDS.put(R.id.ll_ChangeAddress, 10);
        VIEWS_WITH_IDS.put(R.id.ll_Profile, 11);
        VIEWS_WITH_IDS.put(R.id.llWallet, 12);
        VIEWS_WITH_IDS.put(R.id.tvUserDetail, 13);
        VIEWS_WITH_IDS.put(R.id.tvUserName, 14);
        VIEWS_WITH_IDS.put(R.id.ivUserMobile, 15);
    }

    /**
     * The one-letter fields follow slot order: y holds slot 1, and r through F hold slots 2 to 15
     * in declaration order.
     */
    public final ToolbarOrderBinding y;
    public final LinearLayout r;
    public final LinearLayout s;
    public final LinearLayout t;
    public final LinearLayout u;
    public final LinearLayout v;
    public final LinearLayout w;
    public final TextView x;
    public final ImageView z;
    public final LinearLayout A;
    public final LinearLayout B;
    public final LinearLayout C;
    public final TextView D;
    public final TextView E;
    public final View F;
    public final LinearLayout rootLayout;
    /**
     * Starts with all 64 bits set, but the constructor's invalidateAll overwrites it with 2 before
     * construction ends.
     */
    public long dirtyFlags = -1L;

    public ActivityProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, matching the single include.
        super(bindingComponent, root, 1);
        this.y = (ToolbarOrderBinding) bindings[1];
        this.r = (LinearLayout) bindings[2];
        this.s = (LinearLayout) bindings[3];
        this.t = (LinearLayout) bindings[4];
        this.u = (LinearLayout) bindings[5];
        this.v = (LinearLayout) bindings[6];
        this.w = (LinearLayout) bindings[7];
        this.x = (TextView) bindings[8];
        this.z = (ImageView) bindings[9];
        this.A = (LinearLayout) bindings[10];
        this.B = (LinearLayout) bindings[11];
        this.C = (LinearLayout) bindings[12];
        this.D = (TextView) bindings[13];
        this.E = (TextView) bindings[14];
        // F is typed as a plain View, so the cast for slot 15 accepts any view class.
        this.F = (View) bindings[15];
        // Links y as contained in this binding so that y's rebind requests reach this one. y must
        // already be assigned.
        setContainedBinding(this.y);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last because invalidateAll calls y.invalidateAll, which would throw
        // NullPointerException if y were still unset.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag under the lock that also guards invalidateAll and
            // hasPendingBindings, then runs y's pending bindings.
            dirtyFlags = 0L;
        }
        executeBindingsOn(y);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flag is 0, so the answer then depends wholly on the
        // include.
        return y.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 only needs to be nonzero, because no method here reads individual bits.
            dirtyFlags = 2L;
        }
        y.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
