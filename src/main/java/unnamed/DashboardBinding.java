/*
 * Holds typed references to the dashboard's views, each under two field names that point at the
 * same object. The class is abstract with a protected constructor, so it is built only through a
 * subclass, which passes in the inflated views. The constructor stores them and hands the
 * component, root and local field count to ViewDataBinding. It has no binding logic of its own: it
 * sets no root tag and no dirty flags and requests no rebind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/** Views of the dashboard (activity_dashboard): the included app bar and the drawer. */
public abstract class DashboardBinding extends ViewDataBinding {

    /**
     * A nested binding rather than a view, so the included layout's views are reached through its
     * own fields.
     */
    public final HomeScreenBindingBase appBarMain;
    public final DrawerLayout drawerLayout;
    public final ImageView imUser;
    public final ImageView imLoginOut;
    public final LinearLayout linearLayoutHeader;
    public final LinearLayout llAllCategories;
    public final LinearLayout llFavItems;
    public final LinearLayout llLoginOut;
    public final LinearLayout llMyAccount;
    public final LinearLayout llMyCart;
    public final LinearLayout llNavFbPage;
    public final LinearLayout llNavInstaPage;
    public final LinearLayout llOrders;
    public final LinearLayout llPrivacyPolicy;
    public final LinearLayout llQrScanner;
    public final LinearLayout llRefundCancel;
    public final LinearLayout llTerms;
    public final TextView tvUserName;
    public final TextView tvLoginOut;
    /** The same views under the short names DashboardActivity reads (v to H: the drawer rows). */
    public final HomeScreenBindingBase r;
    public final DrawerLayout s;
    public final ImageView t;
    public final ImageView u;
    /**
     * Holds linearLayoutHeader, so v to H are the header followed by the twelve ll rows, in
     * constructor order.
     */
    public final LinearLayout v;
    public final LinearLayout w;
    public final LinearLayout x;
    public final LinearLayout y;
    public final LinearLayout z;
    public final LinearLayout A;
    public final LinearLayout B;
    public final LinearLayout C;
    public final LinearLayout D;
    public final LinearLayout E;
    public final LinearLayout F;
    public final LinearLayout G;
    public final LinearLayout H;
    public final TextView I;
    public final TextView J;

    /**
     * Arguments arrive in field order and are stored as given, with no null check, so a null view
     * leaves both of its fields null.
     */
    protected DashboardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            HomeScreenBindingBase appBarMain,
            DrawerLayout drawerLayout,
            ImageView imUser,
            ImageView imLoginOut,
            LinearLayout linearLayoutHeader,
            LinearLayout llAllCategories,
            LinearLayout llFavItems,
            LinearLayout llLoginOut,
            LinearLayout llMyAccount,
            LinearLayout llMyCart,
            LinearLayout llNavFbPage,
            LinearLayout llNavInstaPage,
            LinearLayout llOrders,
            LinearLayout llPrivacyPolicy,
            LinearLayout llQrScanner,
            LinearLayout llRefundCancel,
            LinearLayout llTerms,
            TextView tvUserName,
            TextView tvLoginOut) {
        super(bindingComponent, root, localFieldCount);
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.imUser = imUser;
        this.imLoginOut = imLoginOut;
        this.linearLayoutHeader = linearLayoutHeader;
        this.llAllCategories = llAllCategories;
        this.llFavItems = llFavItems;
        this.llLoginOut = llLoginOut;
        this.llMyAccount = llMyAccount;
        this.llMyCart = llMyCart;
        this.llNavFbPage = llNavFbPage;
        this.llNavInstaPage = llNavInstaPage;
        this.llOrders = llOrders;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llQrScanner = llQrScanner;
        this.llRefundCancel = llRefundCancel;
        this.llTerms = llTerms;
        this.tvUserName = tvUserName;
        this.tvLoginOut = tvLoginOut;
        // Each letter field takes the same argument as the long-named field in the same position,
        // r for appBarMain through J for tvLoginOut. Reordering either list alone would pair a
        // name with the wrong view, with no compile error when the two types match.
        this.r = appBarMain;
        this.s = drawerLayout;
        this.t = imUser;
        this.u = imLoginOut;
        this.v = linearLayoutHeader;
        this.w = llAllCategories;
        this.x = llFavItems;
        this.y = llLoginOut;
        this.z = llMyAccount;
        this.A = llMyCart;
        this.B = llNavFbPage;
        this.C = llNavInstaPage;
        this.D = llOrders;
        this.E = llPrivacyPolicy;
        this.F = llQrScanner;
        this.G = llRefundCancel;
        this.H = llTerms;
        this.I = tvUserName;
        this.J = tvLoginOut;
    }
}
