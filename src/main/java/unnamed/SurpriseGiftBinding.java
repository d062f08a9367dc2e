/*
 * Binds the surprise gift layout, whose root is a LinearLayout. mapBindings fills 18 slots from
 * the root view using VIEW_INDEX_MAP; slot 0 becomes rootLayout, and slots 1 to 17 go to the
 * ActivityOrderSuccessfulBinding base constructor. With no variables, included layouts or observed
 * fields, executeBindings only clears dirtyFlags, and hasPendingBindings reports whether they are
 * nonzero. invalidateAll sets them to 1 and requests a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solririo.nameart.R;

public class SurpriseGiftBinding extends ActivityOrderSuccessfulBinding {

    
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    
    /**
     * Ids map to slots 1 to 17; slot 0 is left for the root view.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    static {
        VIEW_INDEX_MAP.put(R.id.im_back, 1);
        VIEW_INDEX_MAP.put(R.id.txts3, 2);
        VIEW_INDEX_MAP.put(R.id.txts2, 3);
        VIEW_INDEX_MAP.put(R.id.txts1, 4);
        VIEW_INDEX_MAP.put(R.id.surprise_gift, 5);
        VIEW_INDEX_MAP.put(R.id.main_img, 6);
        VIEW_INDEX_MAP.put(R.id.lottifree, 7);
        VIEW_INDEX_MAP.put(R.id.llright, 8);
        VIEW_INDEX_MAP.put(R.id.gif_text1, 9);
        VIEW_INDEX_MAP.put(R.id.gif_text, 10);
        VIEW_INDEX_MAP.put(R.id.gif_text2, 11);
        VIEW_INDEX_MAP.put(R.id.gif_text3, 12);
        VIEW_INDEX_MAP.put(R.id.llleft, 13);
        VIEW_INDEX_MAP.put(R.id.lloip, 14);
        VIEW_INDEX_MAP.put(R.id.btnStartShopping2, 15);
        VIEW_INDEX_MAP.put(R.id.btnMyOrder, 16);
        VIEW_INDEX_MAP.put(R.id.btnStartShopping, 17);
    }

    
    public final LinearLayout rootLayout;
    
    public long dirtyFlags = -1;

    public SurpriseGiftBinding(DataBindingComponent bindingComponent, View root) {
        // 18 equals the root plus the 17 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_INDEX_MAP));
    }
    public SurpriseGiftBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Arguments follow the base constructor's parameter order, not slot order, so slot 16
        // comes first. Each cast must match the view type stored at that slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) objs[16]
            , (LinearLayout) objs[17]
            , (TextView) objs[15]
            , (TextView) objs[10]
            , (TextView) objs[9]
            , (TextView) objs[11]
            , (TextView) objs[12]
            , (ImageView) objs[1]
            , (LinearLayout) objs[13]
            , (TextView) objs[14]
            , (LinearLayout) objs[8]
            , (LottieAnimationView) objs[7]
            , (ImageView) objs[6]
            , (RelativeLayout) objs[5]
            , (TextView) objs[4]
            , (TextView) objs[3]
            , (TextView) objs[2]
            );
        // The root is cast to LinearLayout, unlike the RelativeLayout roots of the other two
        // screens.
        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
