/*
 * Concrete binding of the maskable-cover customizing layout. mapBindings collects the root in slot
 * 0 and seventeen mapped views in slots 1 to 17. The constructor casts each and passes them in
 * slot order to ActivityMaskableCoverBinding, keeping only the root itself. The layout has no
 * variables, so executeBindings only clears dirtyFlags, and setVariable and onFieldChange accept
 * nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.solririo.nameart.R;
import com.yalantis.ucrop.view.UCropView;

/**
 * Binding of layout/activity_customize_maskable_cover.xml, as the data binder mapper creates it.
 */
public class ActivityCustomizeMaskableCoverBinding extends ActivityMaskableCoverBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * View id to array slot. The seventeen entries use slots 1 to 17, since slot 0 is the root.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS.put(R.id.ucropView, 1);
        VIEWS_WITH_IDS.put(R.id.maskLayout, 2);
        VIEWS_WITH_IDS.put(R.id.ivCaseFrame, 3);
        VIEWS_WITH_IDS.put(R.id.captureLayout, 4);
        VIEWS_WITH_IDS.put(R.id.videoView, 5);
        VIEWS_WITH_IDS.put(R.id.videoLayout, 6);
        VIEWS_WITH_IDS.put(R.id.contentLayout, 7);
        VIEWS_WITH_IDS.put(R.id.editLayout, 8);
        VIEWS_WITH_IDS.put(R.id.caseLayout, 9);
        VIEWS_WITH_IDS.put(R.id.fab1, 10);
        VIEWS_WITH_IDS.put(R.id.fab2, 11);
        VIEWS_WITH_IDS.put(R.id.im_back, 12);
        VIEWS_WITH_IDS.put(R.id.im_Ok, 13);
        VIEWS_WITH_IDS.put(R.id.ll_Add_Photo, 14);
        VIEWS_WITH_IDS.put(R.id.ivPlayVideo, 15);
        VIEWS_WITH_IDS.put(R.id.ivCloseVideo, 16);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 17);
    }

    public final FrameLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ActivityCustomizeMaskableCoverBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the array size: the root plus seventeen mapped views. It must be one more than the
        // largest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityCustomizeMaskableCoverBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The casts go to the base constructor positionally. Their order must match both the slot
        // numbers in VIEWS_WITH_IDS and the base parameter order. A mismatch between views of the
        // same type compiles but wires the wrong view, and one of a different type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (UCropView) objs[1]
            , (MaskableFrameLayout) objs[2]
            , (ImageView) objs[3]
            , (FrameLayout) objs[4]
            , (VideoView) objs[5]
            , (FrameLayout) objs[6]
            , (LinearLayout) objs[7]
            , (LinearLayout) objs[8]
            , (FrameLayout) objs[9]
            , (ImageView) objs[10]
            , (ImageView) objs[11]
            , (ImageView) objs[12]
            , (ImageView) objs[13]
            , (LinearLayout) objs[14]
            , (ImageView) objs[15]
            , (ImageView) objs[16]
            , (TextView) objs[17]);
        // The layout's root is a FrameLayout. Slot 0 is always the root.
        this.rootView = (FrameLayout) objs[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1 and requests a rebind, so a binding is pending until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock on this, matching the locked access in hasPendingBindings and
            // invalidateAll.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending bind.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is never a change to handle.
        return false;
    }
}
