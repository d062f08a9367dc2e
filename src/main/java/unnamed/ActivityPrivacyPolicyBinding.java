/*
 * Wraps activity_privacy_policy, with mapBindings filling five slots. Slots 1 to 4 go to
 * PrivacyPolicyBinding as the title, back image, web view and progress bar, and slot 0 is the root
 * LinearLayout. The title and back image are also kept in this class's own fields, which hold the
 * same objects that were passed up. With no variables, the only state is the dirty flag, which
 * invalidateAll sets and executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/**
 * Binding of layout/activity_privacy_policy.xml, as the data binder mapper creates it.
 */
public class ActivityPrivacyPolicyBinding extends PrivacyPolicyBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        // The view with id im_back lands in slot 2 and in the field imBack.
        VIEWS_WITH_IDS.put(R.id.tvTitle, 1);
        VIEWS_WITH_IDS.put(R.id.im_back, 2);
        VIEWS_WITH_IDS.put(R.id.webView, 3);
        VIEWS_WITH_IDS.put(R.id.progressBar, 4);
    }

    public final TextView tvTitle;
    public final ImageView imBack;
    public final LinearLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ActivityPrivacyPolicyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityPrivacyPolicyBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0
            , (TextView) objs[1]
            , (ImageView) objs[2]
            , (WebView) objs[3]
            , (ProgressBar) objs[4]);
        // These are the same array elements as the superclass arguments, so both references point
        // at one view.
        this.tvTitle = (TextView) objs[1];
        this.imBack = (ImageView) objs[2];
        this.rootView = (LinearLayout) objs[0];
        this.rootView.setTag(null);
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
            // The flag is -1 before construction finishes, 1 after invalidateAll and 0 after
            // executeBindings; only 0 makes this return false.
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
