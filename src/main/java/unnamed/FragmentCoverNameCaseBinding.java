/*
 * Finds the sixteen id-carrying views of the name case cover screen in one pass over the inflated
 * tree and hands them to the CoverNameCaseBinding base, keeping the root frame itself. The layout
 * has no variables or observed fields, so binding is only dirty-flag bookkeeping. The constructor
 * marks the binding dirty and asks for a rebind, executeBindings clears the flag, and
 * hasPendingBindings reports it. Each flag access holds the instance lock, so a read and a write
 * from different threads never interleave.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.solririo.nameart.R;
import com.yalantis.ucrop.view.UCropView;

/**
 * Binding of layout/fragment_cover_name_case.xml, as the data binder mapper creates it.
 */
public class FragmentCoverNameCaseBinding extends CoverNameCaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so these run from 1 to 16 and the array length passed below is 17.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS.put(R.id.nameCaseCrop, 1);
        VIEWS_WITH_IDS.put(R.id.nameCaseMask, 2);
        VIEWS_WITH_IDS.put(R.id.ivNameCaseMobile, 3);
        VIEWS_WITH_IDS.put(R.id.flNameCasePreview, 4);
        VIEWS_WITH_IDS.put(R.id.rlNameCaseSource, 5);
        VIEWS_WITH_IDS.put(R.id.rvNameCaseFonts, 6);
        VIEWS_WITH_IDS.put(R.id.llFontPanel, 7);
        VIEWS_WITH_IDS.put(R.id.tvNameCaseText, 8);
        VIEWS_WITH_IDS.put(R.id.ivNameCaseDone, 9);
        VIEWS_WITH_IDS.put(R.id.ivNameCaseVideo, 10);
        VIEWS_WITH_IDS.put(R.id.flNameCaseVideo, 11);
        VIEWS_WITH_IDS.put(R.id.vvNameCase, 12);
        VIEWS_WITH_IDS.put(R.id.llNameCaseContent, 13);
        VIEWS_WITH_IDS.put(R.id.ivNameCaseCloseVideo, 14);
        VIEWS_WITH_IDS.put(R.id.ivNameCaseBack, 15);
        VIEWS_WITH_IDS.put(R.id.tvNameCaseTitle, 16);
    }

    public final FrameLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public FragmentCoverNameCaseBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns 17 slots: slot 0 is the root and slot n
        // is the view whose id maps to n in VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentCoverNameCaseBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The casts follow the slot numbers in VIEWS_WITH_IDS. If the map or a view's type in the
        // layout changes without this list changing with it, building the binding fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (UCropView) objs[1]
            , (MaskableFrameLayout) objs[2]
            , (ImageView) objs[3]
            , (FrameLayout) objs[4]
            , (RelativeLayout) objs[5]
            , (RecyclerView) objs[6]
            , (LinearLayout) objs[7]
            , (TextView) objs[8]
            , (ImageView) objs[9]
            , (ImageView) objs[10]
            , (FrameLayout) objs[11]
            , (VideoView) objs[12]
            , (LinearLayout) objs[13]
            , (ImageView) objs[14]
            , (ImageView) objs[15]
            , (TextView) objs[16]);
        this.rootView = (FrameLayout) objs[0];
        // Clears the tag that mapBindings read from the root, then setRootTag stores this binding
        // on the root view so it can later be looked up from that view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so the coming frame runs executeBindings and
        // hasPendingBindings turns false.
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variable, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
