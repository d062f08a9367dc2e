/*
 * Holds, in final fields, the views of the main screen's top bar, content frames and bottom bar
 * that a subclass passes in through the constructor. Twenty of these views are also stored under
 * single-letter field names. Each such field refers to the same object as its long-named twin, so
 * reading either name gives the one view. The eleven views without a short name, such as the
 * toolbar, progress bar and content frame, can be read only by their long names. The class adds no
 * binding logic; it only forwards the binding component, root and field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/** Views of the dashboard's top bar, content frame and bottom bar (app_bar_main). */
public abstract class HomeScreenBindingBase extends ViewDataBinding {

    /**
     * Binding of a nested layout, so its own views are reached through that binding's fields. r
     * holds the same object.
     */
    public final MobileSelectionDialogBinding mobileSelectionDialog;
    public final ImageView apName;
    public final LinearLayout botttomNavigation;
    public final FrameLayout flContainer;
    public final FrameLayout flMi;
    public final ImageView iconProfile;
    public final ImageView imCart;
    public final ImageView imCartTop;
    public final ImageView imDrawer;
    public final ImageView imLike;
    public final ImageView imMenu;
    public final ImageView imOffer;
    /**
     * These two TextViews can also be reached as y and z respectively, so text set through either
     * name lands in the same view.
     */
    public final TextView imgCartDotsCount;
    public final TextView imgCartDotsCountTop;
    public final ImageView imgNotification;
    public final ImageView ivWallet;
    public final ImageView ivWhatsapp;
    public final ConstraintLayout llBtmCart;
    public final LinearLayout llBtmLike;
    public final LinearLayout llBtmMenu;
    public final LinearLayout llBtmOffer;
    public final LinearLayout llBtmProfile;
    public final ConstraintLayout llTopCart;
    /**
     * These two are ImageViews, unlike most ll-prefixed fields here, which are LinearLayout or
     * ConstraintLayout.
     */
    public final ImageView llTopLike;
    public final ImageView llTopProfile;
    public final ConstraintLayout llWallet;
    public final ImageView notiDot;
    public final ProgressBar progressbar;
    public final Toolbar toolbar;
    public final AppBarLayout topHeader;
    public final View view;
    /** The same views under the short names DashboardActivity reads. */
    public final MobileSelectionDialogBinding r;
    public final ImageView s;
    public final ImageView t;
    public final ImageView u;
    public final ImageView v;
    public final ImageView w;
    public final ImageView x;
    public final TextView y;
    public final TextView z;
    public final ImageView A;
    public final ImageView B;
    public final ConstraintLayout C;
    public final LinearLayout D;
    public final LinearLayout E;
    public final LinearLayout F;
    public final LinearLayout G;
    public final ConstraintLayout H;
    public final ImageView I;
    public final ImageView J;
    public final ConstraintLayout K;

    /**
     * Arguments are positional and many share a type: fourteen are ImageViews and five are
     * LinearLayouts. Swapping two of the same type still compiles but stores each view under the
     * other's name, so the caller must keep this exact order.
     */
    protected HomeScreenBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            MobileSelectionDialogBinding mobileSelectionDialog,
            ImageView apName,
            LinearLayout botttomNavigation,
            FrameLayout flContainer,
            FrameLayout flMi,
            ImageView iconProfile,
            ImageView imCart,
            ImageView imCartTop,
            ImageView imDrawer,
            ImageView imLike,
            ImageView imMenu,
            ImageView imOffer,
            TextView imgCartDotsCount,
            TextView imgCartDotsCountTop,
            ImageView imgNotification,
            ImageView ivWallet,
            ImageView ivWhatsapp,
            ConstraintLayout llBtmCart,
            LinearLayout llBtmLike,
            LinearLayout llBtmMenu,
            LinearLayout llBtmOffer,
            LinearLayout llBtmProfile,
            ConstraintLayout llTopCart,
            ImageView llTopLike,
            ImageView llTopProfile,
            ConstraintLayout llWallet,
            ImageView notiDot,
            ProgressBar progressbar,
            Toolbar toolbar,
            AppBarLayout topHeader,
            View view) {
        // localFieldCount is handed to ViewDataBinding, which sizes its tracking of observed
        // fields from it.
        super(bindingComponent, root, localFieldCount);
        this.mobileSelectionDialog = mobileSelectionDialog;
        this.apName = apName;
        this.botttomNavigation = botttomNavigation;
        this.flContainer = flContainer;
        this.flMi = flMi;
        this.iconProfile = iconProfile;
        this.imCart = imCart;
        this.imCartTop = imCartTop;
        this.imDrawer = imDrawer;
        this.imLike = imLike;
        this.imMenu = imMenu;
        this.imOffer = imOffer;
        this.imgCartDotsCount = imgCartDotsCount;
        this.imgCartDotsCountTop = imgCartDotsCountTop;
        this.imgNotification = imgNotification;
        this.ivWallet = ivWallet;
        this.ivWhatsapp = ivWhatsapp;
        this.llBtmCart = llBtmCart;
        this.llBtmLike = llBtmLike;
        this.llBtmMenu = llBtmMenu;
        this.llBtmOffer = llBtmOffer;
        this.llBtmProfile = llBtmProfile;
        this.llTopCart = llTopCart;
        this.llTopLike = llTopLike;
        this.llTopProfile = llTopProfile;
        this.llWallet = llWallet;
        this.notiDot = notiDot;
        this.progressbar = progressbar;
        this.toolbar = toolbar;
        this.topHeader = topHeader;
        this.view = view;
        // Each alias is assigned from the same parameter as its long-named field, not from a
        // separate lookup, so the two names always refer to one view. Both are final, so pointing
        // a name at another view means changing this constructor.
        this.r = mobileSelectionDialog;
        this.s = iconProfile;
        this.t = imCart;
        this.u = imDrawer;
        this.v = imLike;
        this.w = imMenu;
        this.x = imOffer;
        this.y = imgCartDotsCount;
        this.z = imgCartDotsCountTop;
        this.A = ivWallet;
        this.B = ivWhatsapp;
        this.C = llBtmCart;
        this.D = llBtmLike;
        this.E = llBtmMenu;
        this.F = llBtmOffer;
        this.G = llBtmProfile;
        this.H = llTopCart;
        this.I = llTopLike;
        this.J = llTopProfile;
        this.K = llWallet;
    }
}
