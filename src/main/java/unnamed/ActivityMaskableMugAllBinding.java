/*
 * Gives typed references to the 27 identified views of a mug-editing layout plus its FrameLayout
 * root, with no includes and no bound variables. mapBindings walks the inflated tree once and
 * fills a 28-slot array: slot 0 is the tagged root and slots 1 to 27 are the views whose IDs
 * appear in VIEWS_WITH_IDS. The private constructor casts each slot into a public final field.
 * There is no binding work: executeBindings only clears dirtyFlags, and invalidateAll only sets
 * the flag and asks for a rebind, so callers work with the fields directly.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.R;

/**
 * Binding of layout/activity_maskable_mug_all.xml, as the data binder mapper creates it.
 */
public class ActivityMaskableMugAllBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // No include tags, so null is passed to mapBindings.
        INCLUDES = null;
        // Slot numbers here must match the casts in the private constructor. A view whose ID is
        // missing from this map and that carries no binding tag is not captured, and its slot
        // stays null.
        VIEWS_WITH_IDS.put(R.id.llMaskContainer, 1);
        VIEWS_WITH_IDS.put(R.id.flMugScreenshot, 2);
        VIEWS_WITH_IDS.put(R.id.ivMugPreview, 3);
        VIEWS_WITH_IDS.put(R.id.rvMugCategory, 4);
        VIEWS_WITH_IDS.put(R.id.rvMugSubcat, 5);
        VIEWS_WITH_IDS.put(R.id.llCatPanel, 6);
        VIEWS_WITH_IDS.put(R.id.llCatOpen, 7);
        VIEWS_WITH_IDS.put(R.id.ivCheck, 8);
        VIEWS_WITH_IDS.put(R.id.llFabUpDown, 9);
        VIEWS_WITH_IDS.put(R.id.ivFabOptions, 10);
        VIEWS_WITH_IDS.put(R.id.llColumn1, 11);
        VIEWS_WITH_IDS.put(R.id.llColumn2, 12);
        VIEWS_WITH_IDS.put(R.id.llColumn3, 13);
        VIEWS_WITH_IDS.put(R.id.llColumn4, 14);
        VIEWS_WITH_IDS.put(R.id.ivColumn1, 15);
        VIEWS_WITH_IDS.put(R.id.ivColumn2, 16);
        VIEWS_WITH_IDS.put(R.id.ivColumn3, 17);
        VIEWS_WITH_IDS.put(R.id.ivColumn4, 18);
        VIEWS_WITH_IDS.put(R.id.llColumnPanel, 19);
        VIEWS_WITH_IDS.put(R.id.llCloseOverlay, 20);
        VIEWS_WITH_IDS.put(R.id.ivSave, 21);
        VIEWS_WITH_IDS.put(R.id.flVideoPanel, 22);
        VIEWS_WITH_IDS.put(R.id.videoView, 23);
        VIEWS_WITH_IDS.put(R.id.ivPlayVideo, 24);
        VIEWS_WITH_IDS.put(R.id.ivCloseVideo, 25);
        VIEWS_WITH_IDS.put(R.id.llMugContent, 26);
        VIEWS_WITH_IDS.put(R.id.ivBack, 27);
    }

    /**
     * Field names differ from the IDs, so follow the slot. R.id.llMugContent maps to slot 26,
     * which the constructor stores in errorView, and R.id.ivCheck maps to slot 8, stored in
     * checkButton.
     */
    public final LinearLayout maskContainer;
    public final FrameLayout screenshotView;
    public final ImageView previewImage;
    public final RecyclerView categoryList;
    public final RecyclerView subcatList;
    public final LinearLayout catPanel;
    public final LinearLayout catOpenButton;
    public final ImageView checkButton;
    public final LinearLayout fabUpDown;
    public final ImageView fabButton;
    public final LinearLayout columnButton1;
    public final LinearLayout columnButton2;
    public final LinearLayout columnButton3;
    public final LinearLayout columnButton4;
    public final ImageView column1Icon;
    public final ImageView column2Icon;
    public final ImageView column3Icon;
    public final ImageView column4Icon;
    public final LinearLayout columnPanel;
    public final LinearLayout closeOverlay;
    public final ImageView saveButton;
    public final FrameLayout videoPanel;
    public final VideoView videoView;
    public final ImageView playVideoButton;
    public final ImageView closeVideoButton;
    public final LinearLayout errorView;
    public final ImageView backButton;
    public final FrameLayout rootView;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ActivityMaskableMugAllBinding(DataBindingComponent bindingComponent, View root) {
        // 28 is one more than the highest slot in VIEWS_WITH_IDS, because slot 0 is the root; the
        // array must be at least this large to hold slot 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityMaskableMugAllBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0);
        this.maskContainer = (LinearLayout) objs[1];
        this.screenshotView = (FrameLayout) objs[2];
        this.previewImage = (ImageView) objs[3];
        this.categoryList = (RecyclerView) objs[4];
        this.subcatList = (RecyclerView) objs[5];
        this.catPanel = (LinearLayout) objs[6];
        this.catOpenButton = (LinearLayout) objs[7];
        this.checkButton = (ImageView) objs[8];
        this.fabUpDown = (LinearLayout) objs[9];
        this.fabButton = (ImageView) objs[10];
        this.columnButton1 = (LinearLayout) objs[11];
        this.columnButton2 = (LinearLayout) objs[12];
        this.columnButton3 = (LinearLayout) objs[13];
        this.columnButton4 = (LinearLayout) objs[14];
        this.column1Icon = (ImageView) objs[15];
        this.column2Icon = (ImageView) objs[16];
        this.column3Icon = (ImageView) objs[17];
        this.column4Icon = (ImageView) objs[18];
        this.columnPanel = (LinearLayout) objs[19];
        this.closeOverlay = (LinearLayout) objs[20];
        this.saveButton = (ImageView) objs[21];
        this.videoPanel = (FrameLayout) objs[22];
        this.videoView = (VideoView) objs[23];
        this.playVideoButton = (ImageView) objs[24];
        this.closeVideoButton = (ImageView) objs[25];
        this.errorView = (LinearLayout) objs[26];
        this.backButton = (ImageView) objs[27];
        // Slot 0 is the root FrameLayout. Clearing its tag drops the layout tag that mapBindings
        // read, and setRootTag then attaches this binding to root.
        this.rootView = (FrameLayout) objs[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No view is updated here; clearing the flags is all a rebind does.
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
        // Requests a rebind after marking dirty. The rebind runs executeBindings, which only
        // clears the flag again.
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
