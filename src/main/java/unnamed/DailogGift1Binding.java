/*
 * Data binding for the offer dialog layout. mapBindings fills a six-slot array: slot 0 is the root
 * RelativeLayout, and slots 1 to 5 hold the call-to-action text, close button, offer image, Lottie
 * animation and video view in the order the id map assigns. Each view is stored under two fields,
 * a descriptive name and one of r to v, and both fields refer to the same object. There are no
 * variables, so the only state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solririo.nameart.R;

/** Binding of the dashboard offer dialog (dailog_gift1, root tagged layout/dailog_gift1_0); r to v are the short names DashboardActivity reads. */
public class DailogGift1Binding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // These slot numbers decide the casts in the private constructor, so changing a number
        // here without changing the matching cast there breaks them.
        VIEWS_WITH_IDS.put(R.id.tvOfferCta, 1);
        VIEWS_WITH_IDS.put(R.id.imOfferClose, 2);
        VIEWS_WITH_IDS.put(R.id.imOffer, 3);
        VIEWS_WITH_IDS.put(R.id.lottieOffer, 4);
        VIEWS_WITH_IDS.put(R.id.videoOffer, 5);
    }

    public final TextView tvOfferCta;
    public final ImageView imOfferClose;
    public final ImageView imOffer;
    public final LottieAnimationView lottieOffer;
    public final VideoView videoOffer;
    public final TextView r;
    public final ImageView s;
    public final ImageView t;
    public final LottieAnimationView u;
    public final VideoView v;
    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    public DailogGift1Binding(DataBindingComponent bindingComponent, View root) {
        // 6 is the array length: the root at slot 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private DailogGift1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvOfferCta = (TextView) bindings[1];
        this.imOfferClose = (ImageView) bindings[2];
        this.imOffer = (ImageView) bindings[3];
        this.lottieOffer = (LottieAnimationView) bindings[4];
        this.videoOffer = (VideoView) bindings[5];
        // Each alias reads a final field assigned just above, so these lines must stay after those
        // casts.
        this.r = tvOfferCta;
        this.s = imOfferClose;
        this.t = imOffer;
        this.u = lottieOffer;
        this.v = videoOffer;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, after which setRootTag stores this binding on the root
        // view.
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
        // Returns false for every variable id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
