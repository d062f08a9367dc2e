/*
 * Wraps activity_product_combo_details_new, the product details screen, and exposes 54 of its
 * views as final fields. They cover product media, price and offer rows, delivery, wishlist and
 * share actions, the description web view, details, ratings, reviews, related products, the
 * toolbar, the bottom bar, the empty state and the shimmer. The public constructor asks
 * mapBindings for a 55-slot array, and the private constructor casts each slot to its field in
 * VIEW_INDEX_MAP order. The layout declares no variables, so a binding pass only clears dirtyFlags
 * and setVariable refuses every id.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.solririo.nameart.R;

/**
 * Binding of layout/activity_product_combo_details_new.xml: the product details screen.
 */
public class ActivityProductComboDetailsNewBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps each view id to its slot, the same role VIEWS_WITH_IDS plays in the other bindings.
     * Values run from 1 to 54 without gaps, and slot 0 is kept for the root.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    static {
        INCLUDES = null;
        VIEW_INDEX_MAP.put(R.id.flContent, 1);
        VIEW_INDEX_MAP.put(R.id.nestedScrollView, 2);
        VIEW_INDEX_MAP.put(R.id.flShareImage, 3);
        VIEW_INDEX_MAP.put(R.id.imgProduct, 4);
        VIEW_INDEX_MAP.put(R.id.imgMask, 5);
        VIEW_INDEX_MAP.put(R.id.playerView, 6);
        VIEW_INDEX_MAP.put(R.id.pbImage, 7);
        VIEW_INDEX_MAP.put(R.id.llProductImages, 8);
        VIEW_INDEX_MAP.put(R.id.rvProductImages, 9);
        VIEW_INDEX_MAP.put(R.id.tvProductName, 10);
        // For example, R.id.tvPrice maps to 11, so mapBindings stores that view in objs[11] and
        // the constructor casts it to TextView for tvPrice. Changing this number without changing
        // the cast line would put another view in tvPrice or fail the cast.
        VIEW_INDEX_MAP.put(R.id.tvPrice, 11);
        VIEW_INDEX_MAP.put(R.id.tvMrp, 12);
        VIEW_INDEX_MAP.put(R.id.tvDiscount, 13);
        VIEW_INDEX_MAP.put(R.id.llOffer, 14);
        VIEW_INDEX_MAP.put(R.id.tvOfferTimer, 15);
        VIEW_INDEX_MAP.put(R.id.llDeliveryCharge, 16);
        VIEW_INDEX_MAP.put(R.id.tvDeliveryCharge, 17);
        VIEW_INDEX_MAP.put(R.id.llFreeDelivery, 18);
        VIEW_INDEX_MAP.put(R.id.tvFreeDeliveryCharge, 19);
        VIEW_INDEX_MAP.put(R.id.llWishlist, 20);
        VIEW_INDEX_MAP.put(R.id.imgWishlist, 21);
        VIEW_INDEX_MAP.put(R.id.llShare, 22);
        VIEW_INDEX_MAP.put(R.id.llDynamicViews, 23);
        VIEW_INDEX_MAP.put(R.id.llButtons, 24);
        VIEW_INDEX_MAP.put(R.id.llAddToCart, 25);
        VIEW_INDEX_MAP.put(R.id.tvAddToCart, 26);
        // Add-to-cart and buy-now appear twice, at 25 to 27 and again at 50 to 52 with a 1 suffix,
        // so each copy has its own slot and field.
        VIEW_INDEX_MAP.put(R.id.btnBuyNow, 27);
        VIEW_INDEX_MAP.put(R.id.wvDescription, 28);
        VIEW_INDEX_MAP.put(R.id.llProductDetails, 29);
        VIEW_INDEX_MAP.put(R.id.llDetailsHeader, 30);
        VIEW_INDEX_MAP.put(R.id.imgDetailsArrow, 31);
        VIEW_INDEX_MAP.put(R.id.rvProductDetails, 32);
        VIEW_INDEX_MAP.put(R.id.llRating, 33);
        VIEW_INDEX_MAP.put(R.id.tvRating, 34);
        VIEW_INDEX_MAP.put(R.id.tvReviewCount, 35);
        VIEW_INDEX_MAP.put(R.id.llRatingSummary, 36);
        VIEW_INDEX_MAP.put(R.id.viewRatingDivider, 37);
        VIEW_INDEX_MAP.put(R.id.llReviews, 38);
        VIEW_INDEX_MAP.put(R.id.rvReviews, 39);
        VIEW_INDEX_MAP.put(R.id.tvAllReviews, 40);
        VIEW_INDEX_MAP.put(R.id.llRelatedProducts, 41);
        VIEW_INDEX_MAP.put(R.id.rvRelatedProducts, 42);
        VIEW_INDEX_MAP.put(R.id.llToolbar, 43);
        VIEW_INDEX_MAP.put(R.id.imgBack, 44);
        VIEW_INDEX_MAP.put(R.id.tvToolbarTitle, 45);
        VIEW_INDEX_MAP.put(R.id.imgShare, 46);
        // The id is LLCart, while the field for slot 47 is llCart, cast to RelativeLayout.
        VIEW_INDEX_MAP.put(R.id.LLCart, 47);
        VIEW_INDEX_MAP.put(R.id.tvCartCount, 48);
        VIEW_INDEX_MAP.put(R.id.llBottomBar, 49);
        VIEW_INDEX_MAP.put(R.id.llAddToCart1, 50);
        VIEW_INDEX_MAP.put(R.id.tvAddToCart1, 51);
        VIEW_INDEX_MAP.put(R.id.btnBuyNow1, 52);
        VIEW_INDEX_MAP.put(R.id.llNoData, 53);
        // shimmerLayout takes the last slot, 54; the 55 passed to mapBindings is this slot count
        // plus one for the root.
        VIEW_INDEX_MAP.put(R.id.shimmerLayout, 54);
    }

    public final FrameLayout flContent;
    public final NestedScrollView nestedScrollView;
    public final FrameLayout flShareImage;
    public final ImageView imgProduct;
    public final ImageView imgMask;
    public final PlayerView playerView;
    public final ProgressBar pbImage;
    public final LinearLayout llProductImages;
    public final RecyclerView rvProductImages;
    public final TextView tvProductName;
    public final TextView tvPrice;
    public final TextView tvMrp;
    public final TextView tvDiscount;
    public final LinearLayout llOffer;
    public final TextView tvOfferTimer;
    public final LinearLayout llDeliveryCharge;
    public final TextView tvDeliveryCharge;
    public final LinearLayout llFreeDelivery;
    public final TextView tvFreeDeliveryCharge;
    public final LinearLayout llWishlist;
    public final ImageView imgWishlist;
    public final LinearLayout llShare;
    public final LinearLayout llDynamicViews;
    public final LinearLayout llButtons;
    public final LinearLayout llAddToCart;
    public final TextView tvAddToCart;
    public final TextView btnBuyNow;
    public final WebView wvDescription;
    public final LinearLayout llProductDetails;
    public final LinearLayout llDetailsHeader;
    public final ImageView imgDetailsArrow;
    public final RecyclerView rvProductDetails;
    public final LinearLayout llRating;
    public final TextView tvRating;
    public final TextView tvReviewCount;
    public final LinearLayout llRatingSummary;
    /**
     * viewRatingDivider is kept as a plain View, so any view type under that id passes the cast.
     */
    public final View viewRatingDivider;
    public final LinearLayout llReviews;
    public final RecyclerView rvReviews;
    public final TextView tvAllReviews;
    public final LinearLayout llRelatedProducts;
    public final RecyclerView rvRelatedProducts;
    public final LinearLayout llToolbar;
    public final ImageView imgBack;
    public final TextView tvToolbarTitle;
    public final ImageView imgShare;
    public final RelativeLayout llCart;
    public final TextView tvCartCount;
    public final LinearLayout llBottomBar;
    public final LinearLayout llAddToCart1;
    public final TextView tvAddToCart1;
    public final TextView btnBuyNow1;
    public final LinearLayout llNoData;
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * This is slot 0, which mapBindings finds through the root's layout tag rather than an id.
     */
    public final RelativeLayout rootLayout;

    /** -1 marks every bit dirty until the first executeBindings. */
    public long dirtyFlags = -1;

    public ActivityProductComboDetailsNewBinding(DataBindingComponent bindingComponent, View root) {
        // If an id here is missing from the inflated tree, its slot stays null and the matching
        // field is null too, because a cast accepts null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, INCLUDES, VIEW_INDEX_MAP));
    }

    private ActivityProductComboDetailsNewBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The 0 means no observed fields, which is why onFieldChange rejects every change.
        super(bindingComponent, root, 0);
        this.flContent = (FrameLayout) objs[1];
        this.nestedScrollView = (NestedScrollView) objs[2];
        this.flShareImage = (FrameLayout) objs[3];
        this.imgProduct = (ImageView) objs[4];
        this.imgMask = (ImageView) objs[5];
        // PlayerView is the ExoPlayer view class, so the view in slot 6 must be of that class.
        this.playerView = (PlayerView) objs[6];
        this.pbImage = (ProgressBar) objs[7];
        this.llProductImages = (LinearLayout) objs[8];
        this.rvProductImages = (RecyclerView) objs[9];
        this.tvProductName = (TextView) objs[10];
        this.tvPrice = (TextView) objs[11];
        this.tvMrp = (TextView) objs[12];
        this.tvDiscount = (TextView) objs[13];
        this.llOffer = (LinearLayout) objs[14];
        this.tvOfferTimer = (TextView) objs[15];
        this.llDeliveryCharge = (LinearLayout) objs[16];
        this.tvDeliveryCharge = (TextView) objs[17];
        this.llFreeDelivery = (LinearLayout) objs[18];
        this.tvFreeDeliveryCharge = (TextView) objs[19];
        this.llWishlist = (LinearLayout) objs[20];
        this.imgWishlist = (ImageView) objs[21];
        this.llShare = (LinearLayout) objs[22];
        this.llDynamicViews = (LinearLayout) objs[23];
        this.llButtons = (LinearLayout) objs[24];
        this.llAddToCart = (LinearLayout) objs[25];
        this.tvAddToCart = (TextView) objs[26];
        this.btnBuyNow = (TextView) objs[27];
        this.wvDescription = (WebView) objs[28];
        this.llProductDetails = (LinearLayout) objs[29];
        this.llDetailsHeader = (LinearLayout) objs[30];
        this.imgDetailsArrow = (ImageView) objs[31];
        this.rvProductDetails = (RecyclerView) objs[32];
        this.llRating = (LinearLayout) objs[33];
        this.tvRating = (TextView) objs[34];
        this.tvReviewCount = (TextView) objs[35];
        this.llRatingSummary = (LinearLayout) objs[36];
        this.viewRatingDivider = (View) objs[37];
        this.llReviews = (LinearLayout) objs[38];
        this.rvReviews = (RecyclerView) objs[39];
        this.tvAllReviews = (TextView) objs[40];
        this.llRelatedProducts = (LinearLayout) objs[41];
        this.rvRelatedProducts = (RecyclerView) objs[42];
        this.llToolbar = (LinearLayout) objs[43];
        this.imgBack = (ImageView) objs[44];
        this.tvToolbarTitle = (TextView) objs[45];
        this.imgShare = (ImageView) objs[46];
        this.llCart = (RelativeLayout) objs[47];
        this.tvCartCount = (TextView) objs[48];
        this.llBottomBar = (LinearLayout) objs[49];
        this.llAddToCart1 = (LinearLayout) objs[50];
        this.tvAddToCart1 = (TextView) objs[51];
        this.btnBuyNow1 = (TextView) objs[52];
        this.llNoData = (LinearLayout) objs[53];
        // Casts run in slot order; a ClassCastException at any one stops construction before the
        // root is tagged or invalidateAll runs.
        this.shimmerLayout = (ShimmerFrameLayout) objs[54];
        this.rootLayout = (RelativeLayout) objs[0];
        // Drops the layout tag string; setRootTag then stores this binding on the root so it can
        // be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules the first pass; until that pass runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so the pass makes no view updates; clearing the flag is
            // its only effect.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so a reader on
        // another thread sees the latest flag.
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
            // The flag is written before requestRebind, so the scheduled pass, and any
            // hasPendingBindings call in between, sees work pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is nothing to react to; false means no
        // rebind is requested.
        return false;
    }
}
