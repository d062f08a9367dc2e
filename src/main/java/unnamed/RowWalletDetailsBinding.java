/*
 * Binds a wallet entry row of four TextViews, for amount, type, remark and date, under a
 * LinearLayout root. mapBindings gathers the views into a five-slot array using the ids registered
 * in the static block, and the constructor casts them into the fields. The field names differ from
 * the ids: tvAmount reads the view registered under tvWalletEntryAmount. With no variables, a
 * rebind only clears dirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solririo.nameart.R;

/** Binding of row_wallet_details: one wallet entry. */
public class RowWalletDetailsBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tvWalletEntryAmount, 1);
        VIEWS_WITH_IDS.put(R.id.tvWalletEntryType, 2);
        VIEWS_WITH_IDS.put(R.id.tvWalletEntryRemark, 3);
        // Slots 1 to 4 fix which bindings index each field reads; reordering these puts without
        // changing the constructor would swap texts.
        VIEWS_WITH_IDS.put(R.id.tvWalletEntryDate, 4);
    }

    public final TextView tvAmount;
    public final TextView tvType;
    public final TextView tvRemark;
    public final TextView tvDate;
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public RowWalletDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5: the root plus four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private RowWalletDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Fields are matched by slot number, not by name; for example, tvType is bindings[2], the
        // view registered under tvWalletEntryType.
        this.tvAmount = (TextView) bindings[1];
        this.tvType = (TextView) bindings[2];
        this.tvRemark = (TextView) bindings[3];
        this.tvDate = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests the rebind that clears it.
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
        // The layout defines no variables, so every id reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
