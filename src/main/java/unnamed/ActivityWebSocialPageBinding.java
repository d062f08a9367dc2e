/*
 * Gives typed access to the social page layout's WebView and its FrameLayout root. mapBindings
 * fills a two-slot array, with the root at 0 and the WebView at 1. The private constructor casts
 * both, tags the root with this binding and marks it dirty. The layout has no variables, so
 * executeBindings only clears the flag, and setVariable and onFieldChange report false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solririo.nameart.R;

/**
 * Binding of layout/activity_web_social_page.xml, as the data binder mapper creates it.
 */
public class ActivityWebSocialPageBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        // Slot 1 here must match the objs[1] cast in the private constructor; the root takes slot
        // 0, hence a count of 2 in mapBindings.
        VIEWS_WITH_IDS.put(R.id.webView, 1);
    }

    public final WebView webView;
    public final FrameLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ActivityWebSocialPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityWebSocialPageBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0);
        this.webView = (WebView) objs[1];
        this.rootView = (FrameLayout) objs[0];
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasPendingBindings return true until the requested rebind runs
            // executeBindings and sets the flag back to 0.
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
