/*
 * Binds a cover-editing layout whose root is a FrameLayout and which embeds one
 * mobile_selation_glasscover_dailog layout. mapBindings fills a 21-slot array: slot 0 is the root,
 * slot 1 the included binding, and slots 2 to 20 the views named in VIEWS_WITH_IDS. The private
 * constructor passes slots 2 to 20 in order to the MaskableGlassCoverBinding constructor, with
 * slot 1 last. The contained brandPanel binding, held by the base class, receives every invalidate
 * and execute call this binding gets, and neither binding declares variables.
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
 * Binding of layout/activity_maskable_glass_cover.xml, as the data binder mapper creates it.
 */
public class ActivityMaskableGlassCoverBinding extends MaskableGlassCoverBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The include lives inside slot 0 and is bound into slot 1; 21 matches the slot count
        // passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        INCLUDES.setIncludes(0, new String[]{"mobile_selation_glasscover_dailog"}, new int[]{1}, new int[]{R.layout.mobile_selation_glasscover_dailog});
        // The private constructor casts by position, so these numbers must stay in step with it.
        // For example, R.id.im_Edit maps to slot 16, which is cast to ImageView, and R.id.txtTitle
        // maps to slot 20, which is cast to TextView.
        VIEWS_WITH_IDS.put(R.id.ucropView, 2);
        VIEWS_WITH_IDS.put(R.id.maskableView, 3);
        VIEWS_WITH_IDS.put(R.id.frameImage, 4);
        VIEWS_WITH_IDS.put(R.id.captureLayout, 5);
        VIEWS_WITH_IDS.put(R.id.videoView, 6);
        VIEWS_WITH_IDS.put(R.id.videoLayout, 7);
        VIEWS_WITH_IDS.put(R.id.mainLayout, 8);
        VIEWS_WITH_IDS.put(R.id.imageLayout, 9);
        VIEWS_WITH_IDS.put(R.id.optionsLayout, 10);
        VIEWS_WITH_IDS.put(R.id.fab1, 11);
        VIEWS_WITH_IDS.put(R.id.fab2, 12);
        VIEWS_WITH_IDS.put(R.id.fab3, 13);
        VIEWS_WITH_IDS.put(R.id.im_back, 14);
        VIEWS_WITH_IDS.put(R.id.im_Ok, 15);
        VIEWS_WITH_IDS.put(R.id.im_Edit, 16);
        VIEWS_WITH_IDS.put(R.id.ll_Add_Photo, 17);
        VIEWS_WITH_IDS.put(R.id.imPlayVideo, 18);
        VIEWS_WITH_IDS.put(R.id.imCloseVideo, 19);
        VIEWS_WITH_IDS.put(R.id.txtTitle, 20);
    }

    public final FrameLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ActivityMaskableGlassCoverBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityMaskableGlassCoverBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Passes 1 as the local field count. The view arguments follow slot order 2 through 20,
        // and the included binding from slot 1 comes last, so this list must match the base
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (UCropView) objs[2]
            , (MaskableFrameLayout) objs[3]
            , (ImageView) objs[4]
            , (FrameLayout) objs[5]
            , (VideoView) objs[6]
            , (FrameLayout) objs[7]
            , (LinearLayout) objs[8]
            , (FrameLayout) objs[9]
            , (LinearLayout) objs[10]
            , (ImageView) objs[11]
            , (ImageView) objs[12]
            , (ImageView) objs[13]
            , (ImageView) objs[14]
            , (ImageView) objs[15]
            , (ImageView) objs[16]
            , (LinearLayout) objs[17]
            , (ImageView) objs[18]
            , (ImageView) objs[19]
            , (TextView) objs[20]
            , (MobileSelationGlasscoverDailogBinding) objs[1]);
        this.rootView = (FrameLayout) objs[0];
        this.rootView.setTag(null);
        // Registers brandPanel as a child only after the base constructor has set it. The
        // invalidateAll call just below already forwards to it.
        setContainedBinding(this.brandPanel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(brandPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or brandPanel still has work. The child is asked outside the
        // lock.
        if (brandPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        brandPanel.invalidateAll();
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
