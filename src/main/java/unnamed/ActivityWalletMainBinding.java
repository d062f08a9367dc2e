/*
 * Turns the wallet layout into typed view fields and tracks a pending rebind with one dirty flag.
 * The public constructor has mapBindings fill a five-slot array, with the root at slot 0 and the
 * four id-mapped views at slots 1 to 4, and the private constructor casts each slot into its
 * field. invalidateAll sets the flag and requests a rebind, and executeBindings clears it. The
 * layout declares no variables, so setVariable and onFieldChange always return false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.solririo.nameart.R;

/** Binding of activity_wallet_main: the wallet balance and its history. */
public class ActivityWalletMainBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // Each value is the slot mapBindings writes that view into, and it must agree with the
        // cast in the private constructor: R.id.rvWallet goes to slot 4, so bindings[4] becomes
        // walletRecycler.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ivWalletBack, 1);
        VIEWS_WITH_IDS.put(R.id.tvWalletAmount, 2);
        VIEWS_WITH_IDS.put(R.id.llWalletEmpty, 3);
        VIEWS_WITH_IDS.put(R.id.rvWallet, 4);
    }

    public final ImageView backButton;
    public final TextView walletAmountText;
    public final LinearLayout emptyView;
    public final RecyclerView walletRecycler;
    public final LinearLayout rootLayout;
    /**
     * Starting at -1 keeps hasPendingBindings true from construction until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public ActivityWalletMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityWalletMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.walletAmountText = (TextView) bindings[2];
        this.emptyView = (LinearLayout) bindings[3];
        this.walletRecycler = (RecyclerView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapBindings has read it, then setRootTag tags the
        // root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
