/*
 * Shows one product and lets the user add it to the cart, move it from the wishlist or start a
 * customize flow; the product comes either from AppState.currentProduct or from a Retrofit POST.
 * Setup runs in a fixed order: onCreate shows a shimmer placeholder, onPostCreate creates
 * preferences and productRepo, and onResume later swaps in the real layout, then calls setupViews
 * and loads the data. fillData binds the price, offer, images and description, and
 * setupDynamicViews inflates option rows into llDynamicViews. Each required control in those rows
 * is tagged "0" until the user satisfies it and "1" afterwards. collectSelectionDetails and
 * buildCartParams scan those tags and join the choices into the extra_params text that addToCart
 * sends. Button labels and hints follow the static cartStatus, wishlistStatus and isPreview
 * fields, which several methods rewrite.
 */
package com.solririo.nameart.Activity.ProductListAndDetails;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.common.base.Joiner;
import com.solririo.nameart.Activity.CartWishlist.CartActivity;
import com.solririo.nameart.Activity.CartWishlist.WishlistActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.LoginDialogActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.SplashActivity;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import unnamed.BrandItem;
import unnamed.ProductImageListener;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import unnamed.FavouriteRequest;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import unnamed.RetrofitClient;
import retrofit2.Call;
import unnamed.IndexListener;
import androidx.core.app.ActivityCompat;
import unnamed.ApiService;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import unnamed.RemoteConfigResponse;
import retrofit2.Callback;
import unnamed.AnalyticsEvents;
import unnamed.AppUtils;
import com.squareup.picasso.Picasso;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.FontListAdapter;
import unnamed.ProductImageAdapter2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.media.MediaPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import unnamed.MessageUtils;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import unnamed.ProductDetailAdapter;
import com.squareup.picasso.RequestCreator;
import com.google.android.exoplayer2.Tracks;
import unnamed.BottomDialogBinding;
import unnamed.SizeOptionAdapter;
import unnamed.ProductResponse;
import com.google.gson.JsonObject;
import unnamed.AdHelper;
import com.google.android.exoplayer2.Player;
import unnamed.BrandAdapter;
import com.google.android.exoplayer2.PlaybackParameters;
import unnamed.BrandAdapter2;
import unnamed.ViewCountResponse;
import androidx.databinding.DataBindingUtil;
import unnamed.ApiResponse2;
import unnamed.Product;
import unnamed.AppPreferences;
import unnamed.RatingAdapter;
import unnamed.ReviewResponse;
import com.google.android.exoplayer2.util.Util;
import unnamed.SafeClickListener;
import androidx.core.content.ContextCompat;
import retrofit2.Response;
import unnamed.CartRequest;
import unnamed.AppState;
import com.bumptech.glide.Glide;
import unnamed.DemoBinding;
import unnamed.RelatedProductsAdapter;
import unnamed.LoadingDialog;
import com.google.android.exoplayer2.DefaultLoadControl;
import unnamed.ProductVariantAdapter;
import unnamed.ActivityProductComboDetailsNewBinding;
import unnamed.AnalyticsTracker;
import unnamed.DividerDecoration;

/**
 * Handles its own button clicks through View.OnClickListener. onIndexChanged receives the index of
 * the tapped gallery thumbnail, and selectPagerItem receives pager moves. Most state lives in
 * public fields so that the nested listeners created below can read and update it.
 */
public class ProductDetailsActivity extends AppCompatActivity implements View.OnClickListener, IndexListener, ProductImageListener {
    /**
     * Set to the newest instance in onPostCreate, so it always points at the most recently created
     * product screen.
     */
    public static ProductDetailsActivity instance;
    /**
     * Replaced by a new AnalyticsTracker in each onPostCreate. Every cart count, cart status,
     * wishlist status and locally saved cart or wishlist entry in this class is read or written
     * through it.
     */
    public static AnalyticsTracker productRepo;
    /**
     * The gallery entry last chosen in onIndexChanged.
     */
    public static Product.ProductImage currentProductImage;
    /**
     * "0" means the product is not wishlisted, and any other value means it is. onCartActionResult
     * sets it to "1" or "0", and fillData and the login result reload it from productRepo.
     */
    public static String wishlistStatus = "0";
    /**
     * "0" means this product, with its current option text, is not in the cart. Any other value
     * makes the buy and cart buttons open the cart instead of validating the options.
     */
    public static String cartStatus = "0";
    /**
     * The cart badge count kept as text. onCartActionResult runs it through Integer.parseInt, so
     * it must hold a numeric string when a cart add succeeds.
     */
    public static String cartCount = "0";
    /**
     * Pending-action code handed to the login flow through AppState.pendingAction: 0 when a
     * preview row exists, 2 for the wishlist heart, 1 otherwise.
     */
    public static int wishlistAction = 0;
    /**
     * True once a visible type "1" selection row is marked as preview. While true, the cart hint
     * reads "CUSTOMIZE COVER", which sends handleCartClick into the mockup download path. It is
     * reset on back, on destroy and after every parsed cart response.
     */
    public static boolean isPreview = false;
    /**
     * Static player that is paused and released on back and when the gallery switches to an image;
     * a click on the main image sets it to null.
     */
    public static MediaPlayer playbackController;
    /**
     * Raw display height in pixels, set in setupViews. Media heights (65%), picker dialog heights
     * (75%) and the scroll thresholds are all derived from it.
     */
    public int screenHeight;
    /**
     * One slot per option group of a type "2" row, filled by the size listener with text such as
     * "Size : XL". Guava's Joiner throws NullPointerException on a null element, so joining fails
     * while any slot is still empty; callers either catch that and treat the summary as "" or join
     * only after every size row is tagged "1".
     */
    public StringBuilder[] selectedOptions;
    public DemoBinding demoBinding;
    public AlertDialog zipDialog;
    public Dialog brandDialog;
    public SimpleExoPlayer exoPlayer;
    public ProductDetailAdapter productDetailAdapter;
    public ProductImageAdapter2 imageAdapter;
    public String selectedBrandId = "1";
    public LoadingDialog progressDialog;
    public ActivityProductComboDetailsNewBinding binding;
    /**
     * Number of required controls built by setupDynamicViews. Each control gets the current value
     * as its view id before the counter is incremented. Validation proceeds only when the count of
     * "1"-tagged controls equals this number.
     */
    public Integer viewIdCounter = 0;
    /**
     * Running total during a validation scan: +1 for every control tagged "1" and -1 for every
     * control tagged "0".
     */
    public int selectedCount = 0;
    /**
     * "Buy", "Cart" or "Fav", set by the tapped control. After a successful add, "Buy" opens the
     * cart screen; "Fav" makes the pending login action 2.
     */
    public String buyAction = "";
    /**
     * Pieces of extra_params, each ending with a comma, for example "Font Name : Roboto," and
     * "Full Name : Sam,".
     */
    public StringBuilder fullNameDetail = new StringBuilder(), fontDetail = new StringBuilder();
    /**
     * Brand, model or type choices in display order, e.g. "Brand 1 : X,Model 1 : Y,". It is
     * rebuilt from scratch by each validation scan.
     */
    public StringBuilder brandModelDetail = new StringBuilder();
    /**
     * The last size choice, e.g. "Size : XL". The same builder object is also stored into
     * selectedOptions.
     */
    public StringBuilder sizeDetail = new StringBuilder();
    /**
     * The full text sent as extra_params: brand/model text, joined sizes, font and then full name.
     */
    public StringBuilder extraParams = new StringBuilder();
    public TextView tvRateProduct;
    public ReviewResponse reviewData;
    public Product product;
    public RelatedProductsAdapter defaultAdapter;
    public ProductVariantAdapter variantAdapter;
    public AppPreferences preferences;
    /**
     * Taken from the "sub_cat_id_maskin" extra, or "" when absent. When it is non-empty, the
     * screen shows a mask overlay image, uses ProductVariantAdapter, hides the wishlist button and
     * adds "Brand 1"/"Model 1" from brandName and modelName to the option text.
     */
    public String maskSubCatId = "";
    /**
     * Checked before sharing. A denied check asks for all three permissions with request code 1,
     * which onRequestPermissionsResult handles.
     */
    public String[] requiredPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    public TextView tvRatedUsers;
    public TextView tvStarValue;
    public LinearLayout llRatingBars;
    public RatingAdapter ratingAdapter;
    /**
     * Read from intent extras in onPostCreate, each defaulting to "". brandName and modelName are
     * also appended to the product title.
     */
    public String catId = "", modelName = "", brandName = "";
    /**
     * Layout stage: 0 before the first onCreate, 1 once the placeholder layout is shown, and 3
     * once onResume has inflated the real layout. Only the step from 1 to 3 inflates the real
     * layout.
     */
    public int initStep = 0;
    /**
     * 0 until the first delayed resume runs setupViews and loads the product; after that, later
     * resumes only refresh the badge and adapters.
     */
    public int resumeState = 0;
    public ArrayList<Product.SelectionGroup> selectionItems = new ArrayList<>();
    /**
     * Passed to ProductImageAdapter2 together with the product's images.
     */
    public ArrayList<Product.ProductImage> productImageList = new ArrayList<>();
    /**
     * Filled at most once per screen by fillData from the remote-config coupon list; the lookup is
     * skipped while either field is non-empty.
     */
    public String couponName = "";
    public String couponCode = "";
    /**
     * The offer countdown. It is cancelled before a new one starts and again in onDestroy.
     */
    private CountDownTimer offerTimer;

    // Puts the given alpha (0..1) into the top byte of the color
    public static int withAlpha(float alphaPercent, int color) {
        // Scales 0..1 to 0..255 and clamps it, so 0.5 gives 127 and 1.3 gives 255.
        int alpha = Math.min(255, Math.max(0, (int) (alphaPercent * 255)));
        // Keeps the color's RGB and replaces its alpha: 127 with white 0xFFFFFFFF gives
        // 0x7FFFFFFF.
        return ((alpha << 24) | (color & 0x00FFFFFF));
    }

    /**
     * Called after a network load and when an already loaded AppState.currentProduct is reused; it
     * rebinds the whole screen through fillData.
     */
    public void refreshProductView() {
        fillData();
    }

    /**
     * Fills the horizontal related-products list from the shared AppState.relatedProducts. With a
     * mask sub-category, ProductVariantAdapter also gets the mask id, brand and model.
     */
    public void setupRecommendations() {
        new ArrayList<>();
        if (maskSubCatId != null && !maskSubCatId.equalsIgnoreCase("")) {
            variantAdapter = new ProductVariantAdapter(this, AppState.relatedProducts, maskSubCatId, brandName, modelName);
            binding.rvRelatedProducts.setAdapter(variantAdapter);
        } else {
            defaultAdapter = new RelatedProductsAdapter(this, AppState.relatedProducts);
            binding.rvRelatedProducts.setAdapter(defaultAdapter);
        }
    }

    /**
     * Scroll target = container top + bottom of the child at the given position + 100 px. For
     * example, a container at y 800 and a child bottom of 400 give 1300.
     */
    public final void scrollToView(final View viewToScroll, final int index) {
        try {
            binding.nestedScrollView.setSmoothScrollingEnabled(true);
            // Position comes only from the index, used as a child position in llDynamicViews. If
            // no child is there, getChildAt returns null, and the catch below swallows the
            // resulting NullPointerException.
            float y = binding.llDynamicViews.getY() + binding.llDynamicViews.getChildAt(index).getBottom() + 100;
            int targetY = (int) y;
            // The first row scrolls only when the target lies above the screen height. Later rows
            // scroll only when the target lies below it, so a control already in the top screen is
            // left where it is.
            if (index == 0) {
                if (screenHeight > targetY) binding.nestedScrollView.smoothScrollTo(0, targetY);
            } else {
                if (screenHeight < targetY) binding.nestedScrollView.smoothScrollTo(0, targetY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flattens a view tree. A leaf returns [leaf]. A group adds itself before each child's own
     * list, so group G with leaf A and group B holding leaf C gives [G, A, G, B, C], and an empty
     * group gives []. Callers only test the entries with instanceof.
     */
    public final ArrayList<View> collectChildViews(View v) {

        if (!(v instanceof ViewGroup)) {
            ArrayList<View> viewArrayList = new ArrayList<View>();
            viewArrayList.add(v);
            return viewArrayList;
        }
        ArrayList<View> result = new ArrayList<View>();
        ViewGroup vp = (ViewGroup) v;
        for (int i = 0; i < vp.getChildCount(); i++) {
            View view = vp.getChildAt(i);
            ArrayList<View> tempArrayList = new ArrayList<View>();
            tempArrayList.add(v);
            tempArrayList.addAll(collectChildViews(view));
            result.addAll(tempArrayList);
        }
        return result;
    }

    /**
     * Replaces the static cartCount with productRepo's count; null or "0" hides the badge.
     */
    public void updateCartBadge(ActivityProductComboDetailsNewBinding binding) {
        cartCount = productRepo.getCartCount();
        if (cartCount != null && !cartCount.equals("0")) {
            binding.tvCartCount.setVisibility(View.VISIBLE);
            binding.tvCartCount.setText("" + cartCount);
        } else {
            binding.tvCartCount.setVisibility(View.GONE);
        }
    }

    /**
     * Adds each view's left and top while climbing parents until the parent equals targetRoot. For
     * example, a view at top 40 inside a layout at top 300 gives y 340. targetRoot must be an
     * ancestor, because each parent is cast to ViewGroup.
     */
    public final void accumulateOffset(ViewGroup targetRoot, ViewParent realParent, View currentView, Point offset) {
        ViewGroup realParentGroup = (ViewGroup) realParent;
        offset.x += currentView.getLeft();
        offset.y += currentView.getTop();

        // Stops once the current parent is the root, so the root's own offset is not counted.
        if (realParentGroup.equals(targetRoot)) return;

        accumulateOffset(targetRoot, realParentGroup.getParent(), realParentGroup, offset);
    }

    /**
     * Loads the product with a POST whose base URL and path both come from the
     * "product-details-new" config entry. A missing intent extra becomes the text "null" through
     * string concatenation. Success shows the content and calls refreshProductView. An
     * unsuccessful reply, a network failure or an exception shows the no-data view instead.
     */
    public void fetchProductDetails() {
        try {
            ApiService apiService = RetrofitClient.getClient(AppUtils.getConfigUrl(this, "product-details-new")).create(ApiService.class);
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("product_id", "" + getIntent().getStringExtra("product_id"));
            requestParams.addProperty("cat_id", "" + getIntent().getStringExtra("cat_id"));
            requestParams.addProperty("subcat_id", "" + getIntent().getStringExtra("sub_cat_id"));
            requestParams.addProperty("image_status", "2");
            requestParams.addProperty("users_id", "" + preferences.getUsersId());
            // Sends the device's Settings.Secure.ANDROID_ID as device_token.
            requestParams.addProperty("device_token", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            String params = "=product-details-new=" + requestParams.toString();
            apiService.postProductDetails(AppUtils.getConfigValue(this, "product-details-new"), requestParams).enqueue(new Callback<ProductResponse>() {
                @Override
                public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                    try {
                        // A reply without a body makes getData throw; the catch below then shows
                        // the no-data view.
                        ProductResponse productResponse = response.body();
                        // AppState.currentProduct is replaced before success is checked, so an
                        // unsuccessful reply still overwrites it with whatever data it carries.
                        AppState.currentProduct = productResponse.getData();
                        if (productResponse.getSuccess()) {
                            product = productResponse.getData();
                            // The details section is visible only when the list has items;
                            // fillData hides it again when the list is empty.
                            if (product.getProductDetails() != null && product.getProductDetails().size() != 0) {
                                binding.llProductDetails.setVisibility(View.VISIBLE);
                            } else {
                                binding.llProductDetails.setVisibility(View.GONE);
                            }
                            binding.llNoData.setVisibility(View.GONE);
                            binding.shimmerLayout.setVisibility(View.GONE);
                            binding.shimmerLayout.stopShimmer();
                            binding.flContent.setVisibility(View.VISIBLE);
                            binding.llToolbar.setVisibility(View.VISIBLE);
                            // Cart count is read before refreshProductView because
                            // updateButtonLabels shows it.
                            cartCount = productRepo.getCartCount();
                            refreshProductView();
                        } else {
                            // Error path: shows the no-data view and a toast with the server
                            // message.
                            binding.llNoData.setVisibility(View.VISIBLE);
                            binding.flContent.setVisibility(View.GONE);
                            MessageUtils.showToast(ProductDetailsActivity.this, productResponse.getMessage());
                            MessageUtils.log("Tag-" + getClass().getSimpleName(), "!success: " + productResponse.getMessage());
                        }
                    } catch (Exception e) {
                        binding.llNoData.setVisibility(View.VISIBLE);
                        binding.flContent.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ProductResponse> call, Throwable t) {
                    // Network failure: no retry here, only the no-data view.
                    binding.llNoData.setVisibility(View.VISIBLE);
                    binding.flContent.setVisibility(View.GONE);
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            binding.llNoData.setVisibility(View.VISIBLE);
            binding.flContent.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Uses the deprecated Display.getSize, which gives the size without some system decorations.
     */
    public Point getScreenSize(Context context) {
        Point screenSize = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(screenSize);
        return screenSize;
    }

    /**
     * Hides the still image and mask and shows the player. A player created earlier is reused;
     * otherwise a SimpleExoPlayer is built once and kept in exoPlayer until back, destroy, a cart
     * jump or a main-image click releases it.
     */
    public final void playVideo(String videoUrl) {
        if (exoPlayer != null) {
            binding.imgProduct.setVisibility(View.GONE);
            binding.imgMask.setVisibility(View.GONE);
            binding.playerView.setVisibility(View.VISIBLE);
            // setMediaItem replaces whatever the existing player held, and prepare must follow it
            // before playback can start.
            exoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl)));
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
        } else {
            binding.imgProduct.setVisibility(View.GONE);
            binding.imgMask.setVisibility(View.GONE);
            binding.playerView.setVisibility(View.VISIBLE);
            // First use: builds the player with default renderers, track selector and load
            // control.
            exoPlayer = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this)).setTrackSelector(new DefaultTrackSelector(this)).setLoadControl(new DefaultLoadControl()).build();
            // Progressive (single-file) source whose HTTP user agent includes the app_name string.
            ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(getBaseContext(), Util.getUserAgent(getBaseContext(), getBaseContext().getString(R.string.app_name))), new DefaultExtractorsFactory());
            exoPlayer.setMediaSource(mediaSourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl))));
            binding.playerView.setPlayer(exoPlayer);
            exoPlayer.setPlayWhenReady(true);
            exoPlayer.prepare();
            // Only the error callback acts; the other overrides are empty.
            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlayerError(PlaybackException playbackError) {
                    // After stop the player stays assigned, so the next playVideo reuses it
                    // through setMediaItem and prepare.
                    exoPlayer.stop();
                }

                @Override
                public void onPlayerStateChanged(boolean z, int i) {
                    String str = "onPlayerStateChanged==" + z + "==" + i;
                }

                @Override
                public void onRepeatModeChanged(int i) {
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean z) {
                }

                @Override
                public void onLoadingChanged(boolean z) {
                }

                @Override
                public void onPositionDiscontinuity(int i) {
                }

                public void onSeekProcessed() {
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackSettings) {
                }

                @Override
                public void onTracksChanged(Tracks tracks) {
                }

                @Override
                public void onTimelineChanged(Timeline playerTimeline, int i) {
                }
            });
            binding.playerView.setClickable(true);
        }
    }

    /**
     * Must run after binding is inflated, which onResume does. It wires the click handlers, sizes
     * the media views and installs the scroll listener that fades the toolbar.
     */
    public final void setupViews() {
        // These rating views are looked up by id rather than through binding; fetchReviews and
        // bindReviewSummary use them.
        tvRateProduct = findViewById(R.id.tv_rateproduct);
        tvRatedUsers = findViewById(R.id.userforrated);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.imagejo);
        llRatingBars = findViewById(R.id.line11);

        tvStarValue = findViewById(R.id.starvalue);
        // An empty array joins to "", so until a type "2" row exists the option summary stays
        // empty rather than failing.
        selectedOptions = new StringBuilder[0];
        // Strikes through the MRP so it reads as the price before discount.
        binding.tvMrp.setPaintFlags(binding.tvMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.rvProductDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvRelatedProducts.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvProductImages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getDrawable(ProductDetailsActivity.this, R.drawable.recycler_divider));
        binding.rvReviews.addItemDecoration(itemDecoration);

        tvRateProduct.setOnClickListener(this);
        binding.llRating.setOnClickListener(this);
        binding.llCart.setOnClickListener(this);
        binding.llAddToCart.setOnClickListener(this);
        binding.llAddToCart1.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);

        binding.btnBuyNow.setOnClickListener(this);
        binding.btnBuyNow1.setOnClickListener(this);
        binding.imgProduct.setOnClickListener(this);

        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.shimmerLayout.startShimmer();
        // getHeight on the default display gives raw pixels; e.g. 2000 is stored and gives a media
        // limit of 1300 below.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,  // Width (match_parent)
                FrameLayout.LayoutParams.WRAP_CONTENT    // Height (wrap_content)
        );
        params.gravity = Gravity.CENTER;
        // 65% of the screen: 2000 * 65 / 100 = 1300 px. Integer math truncates, so 1999 gives
        // 1299.
        binding.imgProduct.setMaxHeight(screenHeight * 65 / 100);
        binding.imgProduct.setLayoutParams(params);
        binding.imgMask.setMaxHeight(screenHeight * 65 / 100);
        binding.imgMask.setLayoutParams(params);
        binding.playerView.setMinimumHeight(screenHeight * 65 / 100);
        binding.playerView.setLayoutParams(params);
        // Scroll distance at which the toolbar becomes fully opaque; for a 2000 px screen, 2000 /
        // 2 + 50 = 1050.
        int scrollDistance2 = (int) screenHeight / 2 + 50;
        preferences.setVersion61(true);
        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int colorWhite = ProductDetailsActivity.this.getResources().getColor(R.color.white);
                // Ratio of scroll to that distance, capped at 1. Scrolling 525 of 1050 gives 0.5,
                // i.e. a half-transparent white toolbar.
                float alpha2 = Math.min(1.0f, ((float) binding.nestedScrollView.getScrollY() / scrollDistance2));
                binding.llToolbar.setBackgroundColor(withAlpha(alpha2, colorWhite));
                // The toolbar title appears from 87% opacity, i.e. after 0.87 * 1050 ≈ 914 px of
                // scroll.
                if (alpha2 >= 0.87F) {
                    binding.tvToolbarTitle.setVisibility(View.VISIBLE);
                } else {
                    binding.tvToolbarTitle.setVisibility(View.INVISIBLE);
                }
                // The floating bottom bar is shown only while the inline buttons are not fully on
                // screen, so the two button sets do not both show.
                if (isViewFullyVisible(binding.llButtons)) {
                    binding.llBottomBar.setVisibility(View.GONE);
                } else {
                    binding.llBottomBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * getDrawingRect on the scroll view includes its scroll offset, so its top and bottom mark the
     * visible slice of the content. They are compared with the target's Y inside its own parent.
     */
    public final boolean isViewFullyVisible(View target) {
        Rect scrollBounds = new Rect();
        binding.nestedScrollView.getDrawingRect(scrollBounds);

        float top = target.getY();
        float bottom = top + target.getHeight();

        // Check if view is fully visible
        return scrollBounds.top < top && scrollBounds.bottom > bottom;
    }

    /**
     * Measures the layout to exactly the display size, lays it out at its current width and height
     * and draws it into an ARGB_8888 bitmap. That bitmap takes 4 bytes per pixel, so 1080x1920
     * takes about 8.3 MB.
     */
    public Bitmap captureLayoutBitmap(FrameLayout layout) {
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        layout.measure(View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, layout.getWidth(), layout.getHeight());
        Bitmap createBitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    /**
     * Refresh path: updates the badge and the button labels from productRepo, reshuffles and
     * rebinds related products, then shows or hides the content by AppState.currentProduct.
     */
    public void onDataLoaded(String productId, String categoryId, String subCatId) {
        updateCartBadge(binding);
        refreshSelectionDetails();
        if (AppState.relatedProducts.size() != 0) {
            Collections.shuffle(AppState.relatedProducts);
            binding.llRelatedProducts.setVisibility(View.VISIBLE);
            setupRecommendations();
        } else {
            binding.llRelatedProducts.setVisibility(View.GONE);
        }
        updateProductVisibility();
    }

    /**
     * Opens a searchable list of brands or models, 75% of the screen tall and 90% wide. textView
     * must already have a hint, because the hint is copied into the search box.
     */
    public final void showBrandPicker(ArrayList<BrandItem> brands, TextView textView, CardView cardView, String tag, int type) {
        brandDialog = new Dialog(this, R.style.AppTheme_UserDialog1);
        brandDialog.setContentView(R.layout.dailog_select_brand);
        brandDialog.setCancelable(true);
        brandDialog.setCanceledOnTouchOutside(true);
        FrameLayout mainFL = brandDialog.findViewById(R.id.mainFL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,  // Width (match_parent)
                screenHeight * 75 / 100
                , Gravity.TOP);
        mainFL.setLayoutParams(params);
        mainFL.setPadding(10, 10, 10, 10);

        RecyclerView rvSelect = brandDialog.findViewById(R.id.rvSelectBrand);
        EditText txtSearch = brandDialog.findViewById(R.id.txtSearch);
        txtSearch.setHint("" + textView.getHint().toString());

        // On selection, writes the name and the id tag into the field and stores the id in
        // selectedBrandId, which handleCartClick later uses to find the mockup archive. The card
        // receives the caller's tag: the brand picker passes "0" and the model picker "1", so a
        // row counts as complete only after a model is picked.
        BrandAdapter.OnBrandSelectedListener brandListener = new BrandAdapter.OnBrandSelectedListener() {
            @Override
            public void onBrandSelected(BrandItem brand) {
                textView.setText(brand.getName());
                textView.setTag(brand.getId());
                selectedBrandId = brand.getId();
                cardView.setTag(tag);
                brandDialog.dismiss();
                // Type 1 is the model picker; only that choice refreshes the cart status and
                // labels.
                if (type == 1) {
                    refreshSelectionDetails();
                }
            }
        };

        rvSelect.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        BrandAdapter brandAdapter = new BrandAdapter(this, brands, brandListener);
        rvSelect.setAdapter(brandAdapter);
        txtSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {

            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Each keystroke filters the adapter with the current query.
                brandAdapter.getFilter().filter(charSequence);
            }
        });
        sizeDialogWidth(brandDialog);
        brandDialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        brandDialog.show();
    }

    /**
     * Same dialog as showBrandPicker, but over a row's own selection items. Any pick tags the card
     * with the caller's tag ("1" from type "3" rows) and always refreshes the cart status.
     */
    public final void showSelectionPicker(ArrayList<Product.SelectionItem> brands, TextView textView, CardView cardView, String tag, int type) {
        brandDialog = new Dialog(this, R.style.AppTheme_UserDialog1);
        brandDialog.setContentView(R.layout.dailog_select_brand);
        brandDialog.setCancelable(true);
        brandDialog.setCanceledOnTouchOutside(true);
        FrameLayout mainFL = brandDialog.findViewById(R.id.mainFL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,  // Width (match_parent)
                screenHeight * 75 / 100
                , Gravity.TOP);
        mainFL.setLayoutParams(params);
        mainFL.setPadding(10, 10, 10, 10);

        RecyclerView rvSelect = brandDialog.findViewById(R.id.rvSelectBrand);
        EditText txtSearch = brandDialog.findViewById(R.id.txtSearch);
        ImageView serc = brandDialog.findViewById(R.id.serc);
        txtSearch.setHint("" + textView.getHint().toString());
        serc.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                Toast.makeText(ProductDetailsActivity.this, "in your apk...", Toast.LENGTH_SHORT).show();
            }
        });
        // The field gets the fixed tag "Tag" instead of an id; selectedBrandId is left unchanged
        // here.
        BrandAdapter2.BrandClickListener brandListener = new BrandAdapter2.BrandClickListener() {
            @Override
            public void onItemClick(Product.SelectionItem brand) {
                textView.setText(brand.getName());
                textView.setTag("Tag");
                cardView.setTag(tag);
                brandDialog.dismiss();
                refreshSelectionDetails();
            }
        };

        rvSelect.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        BrandAdapter2 brandAdapter = new BrandAdapter2(this, brands, brandListener);
        rvSelect.setAdapter(brandAdapter);
        txtSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {

            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                brandAdapter.getFilter().filter(charSequence);
            }
        });
        sizeDialogWidth(brandDialog);
        brandDialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        brandDialog.show();
    }

    /**
     * Sets the dialog window width to 90% of the screen, e.g. 1080 px gives 972 px.
     */
    public final void sizeDialogWidth(Dialog dialog) {
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (((double) getScreenSize(this).x) * 0.9d);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Compresses at quality 100 in memory, then writes to a share folder under AppUtils' external
     * directory. Any existing file with the same name is replaced. Returns the path, or "" if any
     * step throws.
     */
    public String saveBitmapToDisk(Bitmap source, String filename, Bitmap.CompressFormat format) {
        try {
            String file_path = Environment.getExternalStorageDirectory().toString();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Quality 100 has no effect on lossless formats, but it sets the highest quality for
            // lossy WEBP or JPEG.
            source.compress(format, 100, bytes);

            File dir = new File(AppUtils.getExternalDir("/.Artlane/Share/"));

            if (!dir.exists()) {
                dir.mkdirs();
            }
            File myFile = new File(dir, filename);
            MessageUtils.log("TAG", "File name : " + myFile.getAbsolutePath());
            // Deleting first makes sure each share overwrites the previous file of the same name.
            if (myFile.exists()) {
                myFile.delete();
            }
            myFile.createNewFile();
            FileOutputStream fo;
            fo = new FileOutputStream(myFile);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }
            MessageUtils.log("Success", "Final Image Saved - " + filename);
            return myFile.getPath().toString();
        } catch (Exception e) {
            MessageUtils.log("error", "SAve to disk");
            e.printStackTrace();
            // Callers turn "" into a File, and the share step then fails inside its own try block.
            return "";
        }
    }

    /**
     * Scrolls so the view's bottom sits about 250 px below the top of the visible area. For
     * example, an offset y of 1200 and a height of 300 give a target of 1250.
     */
    public final void scrollToViewPosition(NestedScrollView scrollView, View view) {
        ViewGroup childLayout = scrollView;

        Point point = new Point();
        accumulateOffset(childLayout, view.getParent(), view, point);

        scrollView.smoothScrollTo(0, point.y + (view.getHeight() - 250));
    }

    /**
     * The label text stays "ADD TO CART" in both modes; only the hint changes. handleCartClick
     * reads the hint "CUSTOMIZE COVER" to pick the customize flow, so this hint carries the mode.
     */
    public void updateCartButtons(boolean previewMode) {
        if (previewMode) {
            binding.tvAddToCart.setText("ADD TO CART");
            binding.tvAddToCart.setHint("CUSTOMIZE COVER");
            binding.tvAddToCart1.setText("ADD TO CART");
            binding.tvAddToCart1.setHint("CUSTOMIZE COVER");
        } else {
            binding.tvAddToCart.setText("ADD TO CART");
            binding.tvAddToCart.setHint("ADD TO CART");
            binding.tvAddToCart1.setText("ADD TO CART");
            binding.tvAddToCart1.setHint("ADD TO CART");
        }
    }

    /**
     * Zero hides the badge; any other quantity is shown as is. Failures are logged and ignored.
     */
    public void updateCartCount(int totalCartQTY, int totalCartTotal) {
        try {
            MessageUtils.log("Tag-", "cart_count" + totalCartQTY);
            if (totalCartQTY != 0) {
                binding.tvCartCount.setVisibility(View.VISIBLE);
                binding.tvCartCount.setText("" + totalCartQTY);
            } else {
                binding.tvCartCount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the option rows from product.getSelectionView(). Type "1" adds brand/model cards,
     * "2" size groups, "3" single-choice cards and "4" name plus font rows. Every required control
     * starts tagged "0" with the next viewIdCounter value as its id. Any group, even hidden or of
     * an unknown type, is followed by a divider row.
     */
    public void setupDynamicViews() {
        // Reset with the view list so ids restart at 0 and the total matches only the rows built
        // now.
        viewIdCounter = 0;
        // Clears earlier rows so a repeated fillData does not duplicate them.
        binding.llDynamicViews.removeAllViews();
        if (product.getSelectionView() != null) {
            if (product.getSelectionView().size() == 0) {

            } else {
                // selectionViewIndex is a final copy because the click listeners below run later
                // and need the group they belong to.
                for (int rowViewIndex = 0; rowViewIndex < product.getSelectionView().size(); rowViewIndex++) {
                    final int selectionViewIndex = rowViewIndex;
                    String str = "setDynamicView: " + product.getSelectionView().get(rowViewIndex);
                    if (product.getSelectionView().get(rowViewIndex).ViewType.equals("1")) {
                        if (product.getSelectionView().get(rowViewIndex).IsShow) {
                            // A preview group switches the whole screen to customize mode and
                            // downloads the customize font into the "Fonts" folder; a failed
                            // download is only logged.
                            if (product.getSelectionView().get(rowViewIndex).isPreview) {
                                ProductDetailsActivity.isPreview = true;
                                binding.tvAddToCart.setText("ADD TO CART");
                                binding.tvAddToCart.setHint("CUSTOMIZE COVER");
                                binding.tvAddToCart1.setText("ADD TO CART");
                                binding.tvAddToCart1.setHint("CUSTOMIZE COVER");
                                try {
                                    File dir = new File(AppUtils.storageDir + "/" + "Fonts");
                                    if (!dir.exists()) {
                                        dir.mkdirs();
                                    }
                                    AppUtils.downloadNameCaseFont(this, "Fonts", preferences.getCustomizeFont());
                                    String str1 = "=dd==" + dir + "==" + preferences.getCustomizeFont();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                binding.tvAddToCart.setText("ADD TO CART");
                                binding.tvAddToCart.setHint("ADD TO CART");
                                binding.tvAddToCart1.setText("ADD TO CART");
                                binding.tvAddToCart1.setHint("ADD TO CART");
                            }
                            // The header row is added only when the group has entries.
                            if (product.getSelectionView().get(rowViewIndex).Data.size() != 0) {
                                LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View rowView = inflater.inflate(R.layout.row_text, null);
                                binding.llDynamicViews.addView(rowView);
                            }
                            // One brand/model card per entry, each tagged "0" and counted once.
                            for (int subViewIndex = 0; subViewIndex < product.getSelectionView().get(rowViewIndex).Data.size(); subViewIndex++) {
                                LayoutInflater inflater1 = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View rowView2 = inflater1.inflate(R.layout.row_single_selection_view, null);
                                TextView tvTitle = rowView2.findViewById(R.id.tvTitle);
                                TextView tvSubTitle = rowView2.findViewById(R.id.tvSubTitle);
                                TextView brandNameText = rowView2.findViewById(R.id.spinnerCategoriesCase1);
                                TextView modelNameText = rowView2.findViewById(R.id.spinnerSubCategoriesCase1);
                                RelativeLayout brandSelectView = rowView2.findViewById(R.id.llBrand);
                                RelativeLayout modelSelectView = rowView2.findViewById(R.id.llModel);
                                CardView cardView = rowView2.findViewById(R.id.llComboCase);
                                LinearLayout llComboTabs = rowView2.findViewById(R.id.llMain);
                                llComboTabs.setTag("type1");
                                tvTitle.setText(product.getSelectionView().get(rowViewIndex).Data.get(subViewIndex).Title);
                                tvSubTitle.setText(product.getSelectionView().get(rowViewIndex).Data.get(subViewIndex).SubTitle);
                                cardView.setTag("0");
                                cardView.setId(viewIdCounter);
                                // Choosing a brand reopens the top-level list and clears the
                                // model. The card goes back to "0", so any model picked earlier
                                // has to be picked again.
                                brandSelectView.setOnClickListener(new SafeClickListener() {
                                    @Override
                                    public void onSafeClick(View view) {
                                        if (product.getSelectionView().get(selectionViewIndex).isPreview) {
                                            binding.tvAddToCart.setText("ADD TO CART");
                                            binding.tvAddToCart.setHint("CUSTOMIZE COVER");
                                            binding.tvAddToCart1.setText("ADD TO CART");
                                            binding.tvAddToCart1.setHint("CUSTOMIZE COVER");
                                        } else {
                                            binding.tvAddToCart.setText("ADD TO CART");
                                            binding.tvAddToCart.setHint("ADD TO CART");
                                            binding.tvAddToCart1.setText("ADD TO CART");
                                            binding.tvAddToCart1.setHint("ADD TO CART");
                                        }
                                        // The parent id "1" is passed for the first level of this
                                        // list.
                                        ArrayList<BrandItem> list = (ArrayList<BrandItem>) productRepo.getSubCategories("1", "1");
                                        showBrandPicker(list, brandNameText, cardView, "0", 0);
                                        modelNameText.setText("");
                                        cardView.setTag("0");
                                    }
                                });
                                // The model list depends on the chosen brand: its id, stored in
                                // the brand field's tag by showBrandPicker, is the parent passed
                                // to getSubCategories.
                                modelSelectView.setOnClickListener(new SafeClickListener() {
                                    @Override
                                    public void onSafeClick(View view) {
                                        if (product.getSelectionView().get(selectionViewIndex).isPreview) {
                                            binding.tvAddToCart.setText("ADD TO CART");
                                            binding.tvAddToCart.setHint("CUSTOMIZE COVER");
                                            binding.tvAddToCart1.setText("ADD TO CART");
                                            binding.tvAddToCart1.setHint("CUSTOMIZE COVER");
                                        } else {
                                            binding.tvAddToCart.setText("ADD TO CART");
                                            binding.tvAddToCart.setHint("ADD TO CART");
                                            binding.tvAddToCart1.setText("ADD TO CART");
                                            binding.tvAddToCart1.setHint("ADD TO CART");
                                        }
                                        // With no brand chosen yet, the brand box shakes and a
                                        // toast asks for it instead of opening the list.
                                        if (brandNameText.getText().toString().length() > 0) {
                                            ArrayList<BrandItem> list = (ArrayList<BrandItem>) productRepo.getSubCategories(brandNameText.getTag().toString(), "1");
                                            showBrandPicker(list, modelNameText, cardView, "1", 1);
                                        } else {
                                            Animation anim = AnimationUtils.loadAnimation(ProductDetailsActivity.this, R.anim.shake);
                                            brandSelectView.startAnimation(anim);
                                            Toast.makeText(ProductDetailsActivity.this, "Brand Must be Selected.", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                                viewIdCounter = viewIdCounter + 1;
                                binding.llDynamicViews.addView(rowView2);
                            }
                        }
                    } else if (product.getSelectionView().get(rowViewIndex).ViewType.equals("2")) {
                        // Type "2": one header with a size-chart link, then one size row per
                        // option group. Each row is tagged "0" until a size is tapped.
                        if (product.getSelectionView().get(rowViewIndex).IsShow) {
                            if (product.getSelectionView().get(rowViewIndex).Data.size() != 0) {
                                // Each visible type "2" group replaces the array with one empty
                                // slot per option group; slots stay null until the size listener
                                // fills them.
                                selectedOptions = new StringBuilder[product.getSelectionView().get(rowViewIndex).Data.size()];
                                LayoutInflater inflater1 = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View rowView2 = inflater1.inflate(R.layout.row_selection_layout1, null);
                                binding.llDynamicViews.addView(rowView2);
                                LinearLayout sizeChartLayout = rowView2.findViewById(R.id.LLSizeChart);
                                // Opens the group's PDF file, prefixed by the stored domain, in a
                                // bottom sheet. A null or empty file name does nothing, and errors
                                // are swallowed.
                                sizeChartLayout.setOnClickListener(new SafeClickListener() {
                                    @Override
                                    public void onSafeClick(View view) {
                                        try {
                                            if (product.getSelectionView().get(selectionViewIndex).PdfFile != null) {
                                                if (!product.getSelectionView().get(selectionViewIndex).PdfFile.equals("")) {
                                                    String str = "setDynamicView: " + preferences.getDomain() + product.getSelectionView().get(selectionViewIndex).PdfFile;
                                                    showSizeChart(preferences.getDomain() + product.getSelectionView().get(selectionViewIndex).PdfFile);
                                                }
                                            }
                                        } catch (Exception e) {
                                            String str = "setDynamicView: " + e.getMessage();
                                        }
                                    }
                                });
                                for (int selectionIndex = 0; selectionIndex < product.getSelectionView().get(rowViewIndex).Data.size(); selectionIndex++) {
                                    selectionItems.addAll(product.getSelectionView().get(rowViewIndex).Data);

                                    Product.SelectionGroup selectionGroup = product.getSelectionView().get(rowViewIndex).Data.get(selectionIndex);
                                    LayoutInflater inflater2 = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View rowView3 = inflater2.inflate(R.layout.row_selection_layout, null);
                                    TextView textView = rowView3.findViewById(R.id.txtTitle);
                                    RecyclerView rvSize = rowView3.findViewById(R.id.rv_size);
                                    LinearLayout llSize = rowView3.findViewById(R.id.LLSize);
                                    textView.setText(selectionGroup.Title);
                                    // Overwritten for every option group, so it ends up holding
                                    // the title of the last group built.
                                    AppState.selectedTitle = selectionGroup.Title;
                                    llSize.setTag("0");
                                    final int optionIndex = selectionIndex;
                                    // A size tap stores e.g. "Size : XL" in this group's slot,
                                    // marks the row "1" and recomputes the cart status for the new
                                    // choice.
                                    SizeOptionAdapter.OnSizeSelectedListener sizeListener = new SizeOptionAdapter.OnSizeSelectedListener() {
                                        @Override
                                        public void onSizeSelected(Product.SelectionItem selectedItem) {
                                            updateCartButtons(isPreview);
                                            sizeDetail = new StringBuilder();
                                            sizeDetail.append(selectionGroup.Title + " : " + selectedItem.Name);
                                            preferences.setSizeEnabled(true);
                                            llSize.setTag("1");
                                            selectedOptions[optionIndex] = sizeDetail;
                                            refreshSelectionDetails();
                                        }
                                    };
                                    SizeOptionAdapter sizeChartAdapter = new SizeOptionAdapter(ProductDetailsActivity.this, selectionGroup.SelectionData, sizeListener);
                                    rvSize.setLayoutManager(new LinearLayoutManager(ProductDetailsActivity.this, RecyclerView.HORIZONTAL, false));
                                    rvSize.setAdapter(sizeChartAdapter);
                                    // The size row is the required control here, so it takes the
                                    // id and the counter step.
                                    llSize.setId(viewIdCounter);
                                    viewIdCounter = viewIdCounter + 1;
                                    binding.llDynamicViews.addView(rowView3);
                                }
                            }
                        }
                    } else if (product.getSelectionView().get(rowViewIndex).ViewType.equals("3")) {
                        // Type "3": one card per entry. Each card opens its own selection list and
                        // is tagged "1" by showSelectionPicker. The row is tagged "type3", so
                        // validation writes "Type n" instead of "Brand n".
                        if (product.getSelectionView().get(rowViewIndex).IsShow) {
                            for (int subViewIndex = 0; subViewIndex < product.getSelectionView().get(rowViewIndex).Data.size(); subViewIndex++) {
                                LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View rowView5 = inflater.inflate(R.layout.row_multi_selection_view, null);
                                LinearLayout llCoupleCase = rowView5.findViewById(R.id.llCouple);
                                llCoupleCase.setTag("type3");
                                TextView tvTitle = rowView5.findViewById(R.id.tvTitle);
                                TextView tvSubTitle = rowView5.findViewById(R.id.tvSubTitle);
                                CardView cardViewCase1 = rowView5.findViewById(R.id.cardCase1);
                                RelativeLayout llCase1 = rowView5.findViewById(R.id.llCase1Brand);
                                TextView tvCase1 = rowView5.findViewById(R.id.spinnerCategoriesCase1);
                                cardViewCase1.setTag("0");
                                cardViewCase1.setId(viewIdCounter);
                                final int dataIndex = subViewIndex;
                                llCase1.setOnClickListener(new SafeClickListener() {
                                    @Override
                                    public void onSafeClick(View view) {
                                        updateCartButtons(isPreview);
                                        ArrayList<Product.SelectionItem> list = product.getSelectionView().get(selectionViewIndex).getData().get(dataIndex).getSelectionData();
                                        showSelectionPicker(list, tvCase1, cardViewCase1, "1", dataIndex);
                                    }
                                });
                                // The entry title becomes the field hint, which
                                // showSelectionPicker then copies into its search box.
                                tvCase1.setHint("" + product.getSelectionView().get(rowViewIndex).Data.get(subViewIndex).Title);
                                tvTitle.setText(product.getSelectionView().get(rowViewIndex).Data.get(subViewIndex).Title);
                                tvSubTitle.setText(product.getSelectionView().get(rowViewIndex).Data.get(subViewIndex).SubTitle);
                                viewIdCounter = viewIdCounter + 1;
                                binding.llDynamicViews.addView(rowView5);
                            }
                        }
                    } else if (product.getSelectionView().get(rowViewIndex).ViewType.equals("4")) {
                        // Type "4": makes sure the font folder exists and starts the font download
                        // before the rows list that folder.
                        if (product.getSelectionView().get(rowViewIndex).IsShow) {
                            try {
                                File dir = new File(AppUtils.storageDir + "/" + "4DNameCaseFonts");
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }
                                String str1 = "setDynamicView: " + preferences.getVersion44();
                                AppUtils.downloadNameCaseFont(this, "4DNameCaseFonts", preferences.getVersion44());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Each entry needs two controls, the name box and the font picker, so
                            // the counter advances by 2 per entry.
                            for (int i3 = 0; i3 < product.getSelectionView().get(rowViewIndex).Data.size(); i3++) {
                                LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View rowView5 = inflater.inflate(R.layout.layout_row_4dcase, null);
                                LinearLayout linearLayout = rowView5.findViewById(R.id.custom_name_font_selection);
                                RelativeLayout llEditText = rowView5.findViewById(R.id.llEditText);
                                EditText etFullName = rowView5.findViewById(R.id.etFullName);
                                RecyclerView recyclerView2 = rowView5.findViewById(R.id.rv_font);
                                LinearLayout linearLayout2 = rowView5.findViewById(R.id.llFontDownload);
                                llEditText.setTag("0");
                                llEditText.setId(viewIdCounter);
                                viewIdCounter = viewIdCounter + 1;
                                linearLayout2.setTag("0");
                                linearLayout2.setId(viewIdCounter);
                                // Typing sets "0" in beforeTextChanged and onTextChanged and "1"
                                // in afterTextChanged. Any edit, even deleting everything,
                                // therefore ends with the box tagged "1".
                                etFullName.addTextChangedListener(new TextWatcher() {
                                    public void afterTextChanged(Editable editable) {
                                        updateCartButtons(isPreview);
                                        String str = "afterTextChanged: text : " + editable;
                                        llEditText.setTag("1");
                                    }

                                    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                        llEditText.setTag("0");
                                        String str = "beforeTextChanged: text : " + charSequence + " : count : " + i2;
                                    }

                                    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                                        String str = "onTex tChanged: text : " + charSequence + " : count : " + i3;
                                        llEditText.setTag("0");
                                    }
                                });
                                // Picking a font applies the file as the typeface of the name box,
                                // marks the font row "1" and stores "Font Name : X,".
                                FontListAdapter.FontSelectListener fontListener = new FontListAdapter.FontSelectListener() {
                                    @Override
                                    public void onFontSelected(int position, String fontName, String fontPath) {
                                        updateCartButtons(isPreview);
                                        Typeface tf3 = Typeface.createFromFile(fontPath);
                                        etFullName.setTypeface(tf3);
                                        linearLayout2.setTag("1");
                                        fontDetail = new StringBuilder();
                                        fontDetail.append("Font Name : " + fontName);
                                        fontDetail.append(",");
                                        refreshSelectionDetails();
                                    }
                                };
                                ArrayList<String> fontFiles = new ArrayList<>();
                                // Lists whatever font files already exist in the folder; list
                                // returns null when the folder is missing, which leaves the
                                // adapter empty.
                                String[] fontNames = (new File(AppUtils.storageDir + "/" + "4DNameCaseFonts" + "/")).list();
                                if (fontNames != null) {
                                    fontFiles.addAll(Arrays.asList(fontNames));
                                }
                                FontListAdapter fontAdapter = new FontListAdapter(this, fontFiles, fontListener);
                                recyclerView2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                                recyclerView2.setAdapter(fontAdapter);
                                viewIdCounter = viewIdCounter + 1;
                                binding.llDynamicViews.addView(rowView5);
                            }
                        }
                    }
                    // A divider follows every group, even hidden ones, so each selection group
                    // adds one child to llDynamicViews.
                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View rowView = inflater.inflate(R.layout.row_divider, null);
                    binding.llDynamicViews.addView(rowView);
                }
            }
        }
    }

    /**
     * Shows a bottom sheet with a JavaScript-enabled WebView. Inside this method `binding` is the
     * local sheet binding, not the activity's field. The loader hides when the page finishes, and
     * the close button cancels the sheet.
     */
    public void showSizeChart(String url) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        final BottomDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.bottom_dialog, null, false);
        mBottomSheetDialog.getBehavior().setFitToContents(true);
        mBottomSheetDialog.getBehavior().setHideable(true);
        mBottomSheetDialog.setContentView(binding.getRoot());
        binding.wbvSizeChart.getSettings().setJavaScriptEnabled(true);
        binding.llLoading.setVisibility(View.VISIBLE);
        binding.wbvSizeChart.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.llLoading.setVisibility(View.GONE);
            }


            // Handle error when the page fails to load
            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            }

            // This is for devices on API level below Marshmallow (API 23)
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }
        });
        // The load starts after the client is set, so onPageFinished is reported to that client.
        binding.wbvSizeChart.loadUrl(url);
        binding.closeButton.setOnClickListener(v -> mBottomSheetDialog.cancel());
        mBottomSheetDialog.show();
    }

    /**
     * Sends one cart/wishlist request with the given status and shows a LoadingDialog until the
     * reply. Statuses used in this class: "1" add to cart, "3" add to wishlist, "4" remove from
     * wishlist, "5" from the "MOVE TO CART" label. extra_params joins brandModelDetail, the size
     * slots, fontDetail and fullNameDetail, e.g. "Brand 1 : X,Model 1 : Y," + "Size : XL" + "Font
     * Name : F," + "Full Name : N,".
     */
    public void addToCart(final String productId, final String cartAction, final String catId, final String subCatId) {
        progressDialog = new LoadingDialog();
        progressDialog.show(ProductDetailsActivity.this, "");
        try {
            ApiService apiService = RetrofitClient.getClient(AppUtils.getConfigUrl(this, "cart-wishlist-new_v8-test")).create(ApiService.class);
            String userId = preferences.getUsersId();

            extraParams = new StringBuilder();
            extraParams.append(brandModelDetail);
            String optionSummary = "";
            try {
                if (selectedOptions != null) {
                    // With any empty slot Joiner throws, and the catch below sends the rest
                    // without the sizes.
                    optionSummary = Joiner.on(",").join(selectedOptions);
                }
            } catch (Exception e) {
                optionSummary = "";
            }
            extraParams.append(optionSummary);
            extraParams.append(fontDetail);
            extraParams.append(fullNameDetail);

            String str6 = "p===" + extraParams.toString();

            final JsonObject params = new JsonObject();
            params.addProperty("users_id", userId);
            params.addProperty("product_id", productId);
            params.addProperty("qty", "1");
            params.addProperty("status", cartAction);
            params.addProperty("extra_params", extraParams.toString());
            params.addProperty("gift_voucher_id", "");
            params.addProperty("coupon_code", "");
            params.addProperty("app_version", "12.7");
            params.addProperty("app_id", "com.solririo.nameart");
            params.addProperty("device_type", "android");
            params.addProperty("cat_id", catId);
            params.addProperty("subcat_id", subCatId);
            params.addProperty("device_token", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            params.addProperty("app_type", "2");
            final String urlLog = "==cart-wishlist-new_v8-test==" + params.toString() + "==exterapera==" + extraParams.toString();

            apiService.cartWishlist(AppUtils.getConfigValue(this, "cart-wishlist-new_v8-test"), params).enqueue(new Callback<ApiResponse2>() {
                @Override
                public void onResponse(Call<ApiResponse2> call, Response<ApiResponse2> response) {
                    try {
                        // Dismissed first so the dialog closes even when parsing the reply fails.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ApiResponse2 cartResponse = response.body();
                        // Any parsed reply, successful or not, clears preview mode.
                        isPreview = false;
                        if (cartResponse.getSuccess()) {
                            MessageUtils.showToast(ProductDetailsActivity.this, cartResponse.getMessage());
                            // Buy releases the player, logs the purchase value from
                            // product.getSp(), clears the shared product and opens the cart with
                            // request code 101.
                            if (buyAction.equalsIgnoreCase("Buy")) {
                                if (exoPlayer != null) {
                                    exoPlayer.stop();
                                    exoPlayer.release();
                                    exoPlayer = null;
                                }
                                AnalyticsEvents.logAddToCart(ProductDetailsActivity.this, Double.parseDouble(product.getSp()));
                                AnalyticsEvents.logFbAddToCart(ProductDetailsActivity.this, product, preferences.getUsersId(), product.getSp());
                                AppState.currentProduct = null;
                                startActivityForResult(new Intent(ProductDetailsActivity.this, CartActivity.class).putExtra("PId", product.getId()), 101);
                            }
                            if (cartAction.equals("3")) {
                                AnalyticsEvents.logFbAddToWishlist(ProductDetailsActivity.this, product, preferences.getUsersId(), product.getSp());
                                AnalyticsEvents.logAddToWishlist(ProductDetailsActivity.this, preferences.getUsersId(), productId, "1");
                            }
                            // cartId is "" when the reply carries no data or no id; saveCartItem
                            // stores whichever value arrives.
                            if (cartResponse.getData() != null) {
                                if (cartResponse.getData().getCartId() != null) {
                                    onCartActionResult(cartAction, cartResponse.getSuccess(), cartResponse.getData().getCartId());
                                } else {
                                    onCartActionResult(cartAction, cartResponse.getSuccess(), "");
                                }
                            } else {
                                onCartActionResult(cartAction, cartResponse.getSuccess(), "");
                            }
                            // Runs after onCartActionResult, so productRepo's count replaces the
                            // +1 badge that method may have set.
                            updateCartBadge(binding);
                        } else {
                            MessageUtils.showToast(ProductDetailsActivity.this, cartResponse.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse2> call, Throwable t) {
                    // On network failure only the dialog closes; labels and state stay as they
                    // were.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            e.printStackTrace();
        }
    }

    /**
     * Shows the count as text and animates the bar from 0 to the target over one second. For
     * example, 30 five-star ratings of 120 fill a quarter of the bar.
     */
    public final void animateProgress(ProgressBar progressBar, int targetProgress, int maxProgress, TextView textView) {
        textView.setText(" " + targetProgress);
        progressBar.setProgress(0);
        progressBar.setMax(maxProgress);
        ValueAnimator animator = ValueAnimator.ofInt(0, targetProgress);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> progressBar.setProgress((int) animation.getAnimatedValue()));
        animator.start();
    }

    /**
     * Saves a local cart entry whose extra_params text is built in the same order as addToCart. A
     * failed join leaves the sizes out. Integer.valueOf throws NumberFormatException for a
     * non-numeric product id.
     */
    public final void saveCartItem(String cartId) {
        String optionSummary = "";
        StringBuilder sb = new StringBuilder();
        sb.append(brandModelDetail);
        try {
            if (selectedOptions != null) {
                optionSummary = Joiner.on(",").join(selectedOptions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sb.append(optionSummary);
        sb.append(fontDetail);
        sb.append(fullNameDetail);
        CartRequest req = new CartRequest();
        req.setCatId(product.getCatId());
        req.setSubcatId(product.getSubcatId());
        req.setProductId(Integer.valueOf(product.getId()));
        req.setCartId(cartId);
        req.setExtra_params(sb.toString());
        productRepo.addCartItem(req);
    }

    /**
     * Saves a local wishlist entry. The id goes through Integer and back to text, so "007" would
     * be stored as "7".
     */
    public final void addToFavourites() {
        FavouriteRequest req = new FavouriteRequest();
        req.setCatId(product.getCatId());
        req.setSubcatId(product.getSubcatId());
        req.setProductId(Integer.valueOf(product.getId()));
        productRepo.addToWishlist("" + req.getProductId(), req.getCatId(), req.getSubcatId());
    }

    public void collectSelectionDetails() {
        // Counts from zero on every tap so earlier scans cannot add up.
        selectedCount = 0;
        brandModelDetail = new StringBuilder();
        ArrayList<View> brandModelViewList1 = new ArrayList<View>();
        // The mask brand and model always come first in the option text.
        if (maskSubCatId != null && !maskSubCatId.equalsIgnoreCase("")) {
            brandModelDetail.append("Brand 1 : " + brandName);
            brandModelDetail.append(",");
            brandModelDetail.append("Model 1 : " + modelName);
            brandModelDetail.append(",");
        }

        String str = "e1===" + brandModelDetail.toString();

        // Without selection rows there is nothing to validate, so it proceeds directly.
        if (product.getSelectionView() == null || product.getSelectionView().size() == 0) {
            handleCartClick();
        } else {
            // Every child of llDynamicViews, dividers included, is cast to ViewGroup, and only its
            // direct children are checked for tags.
            for (int viewIndex = 0; viewIndex < binding.llDynamicViews.getChildCount(); viewIndex++) {
                // A non-ViewGroup child here would throw ClassCastException.
                ViewGroup viewGroup = (ViewGroup) binding.llDynamicViews.getChildAt(viewIndex);
                for (int zqxcsd = 0; zqxcsd < viewGroup.getChildCount(); zqxcsd++) {
                    View acfvfds = viewGroup.getChildAt(zqxcsd);
                    // Tag "1" counts the control and collects its text. Tag "0" subtracts one and
                    // points the user at the control. Other tags and untagged views are skipped.
                    if (acfvfds.getTag() != null && acfvfds.getTag().toString().equals("1")) {
                        // CardView is tested first; brand/model cards and type "3" cards both end
                        // up here.
                        if (acfvfds instanceof CardView) {
                            selectedCount++;
                            TextView dfvvv = acfvfds.findViewById(R.id.spinnerCategoriesCase1);
                            TextView xcfcvvgb = acfvfds.findViewById(R.id.spinnerSubCategoriesCase1);
                            if (dfvvv != null) {
                                // The row's tag decides the label: "type3" rows write "Type n",
                                // others "Brand n". For example, two completed brand cards give
                                // "Brand 1 : X,Model 1 : Y,Brand 2 : …".
                                if (viewGroup.getTag().toString().equals("type3")) {
                                    brandModelDetail.append("Type " + selectedCount + " : " + dfvvv.getText().toString());
                                    brandModelDetail.append(",");
                                } else {
                                    brandModelDetail.append("Brand " + selectedCount + " : " + dfvvv.getText().toString());
                                    brandModelDetail.append(",");
                                }
                            }
                            if (xcfcvvgb != null) {
                                brandModelDetail.append("Model " + selectedCount + " : " + xcfcvvgb.getText().toString());
                                brandModelDetail.append(",");
                            }
                        } else if (acfvfds instanceof LinearLayout) {
                            // Size rows and font rows are LinearLayouts; they only add to the
                            // count, because their text is already in selectedOptions and
                            // fontDetail.
                            selectedCount++;
                            ArrayList<View> llFontSelectionList = collectChildViews(acfvfds);
                            for (int cxvcxvcv = 0; cxvcxvcv < llFontSelectionList.size(); cxvcxvcv++) {
                                if (llFontSelectionList.get(cxvcxvcv) instanceof RecyclerView) {

                                }
                            }
                        } else if (acfvfds instanceof RelativeLayout) {
                            // The name box container is a RelativeLayout; its EditText supplies
                            // "Full Name : …,".
                            selectedCount++;
                            ArrayList<View> llFontSelectionList = collectChildViews(acfvfds);
                            for (int cxvcxvcv = 0; cxvcxvcv < llFontSelectionList.size(); cxvcxvcv++) {
                                if (llFontSelectionList.get(cxvcxvcv) instanceof EditText) {
                                    EditText etFullName = acfvfds.findViewById(R.id.etFullName);
                                    fullNameDetail = new StringBuilder();
                                    fullNameDetail.append("Full Name : " + etFullName.getText().toString());
                                    fullNameDetail.append(",");
                                }
                            }
                        }
                        // Proceeds as soon as the count reaches the total. With 3 controls all "1"
                        // the count reaches 3 on the third. With one "0" among 4 controls the
                        // count tops out at 2, and the cart step never runs.
                        if (selectedCount == viewIdCounter) {
                            handleCartClick();
                        }
                    } else if (acfvfds.getTag() != null && acfvfds.getTag().toString().equals("0")) {
                        // Incomplete card: subtracts one, scrolls using the card's id as a row
                        // position, and shakes it.
                        if (acfvfds instanceof CardView) {
                            selectedCount--;
                            scrollToView(acfvfds, acfvfds.getId());
                            acfvfds.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                        } else if (acfvfds instanceof LinearLayout) {
                            selectedCount--;
                            scrollToView(acfvfds, acfvfds.getId());
                            ArrayList<View> llFontSelectionList = collectChildViews(acfvfds);
                            for (int cxvcxvcv = 0; cxvcxvcv < llFontSelectionList.size(); cxvcxvcv++) {
                                if (llFontSelectionList.get(cxvcxvcv) instanceof RecyclerView) {
                                    Animation anim = AnimationUtils.loadAnimation(this, R.anim.shake);
                                    llFontSelectionList.get(cxvcxvcv).startAnimation(anim);
                                }
                            }
                        } else if (acfvfds instanceof RelativeLayout) {
                            selectedCount--;
                            // Name boxes use the offset-based scroll, which finds the box's
                            // position through its real ancestors.
                            scrollToViewPosition(binding.nestedScrollView, acfvfds);
                            acfvfds.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                        }
                    }
                }
            }
        }

    }

    /**
     * Runs the same tag scan as collectSelectionDetails without starting the cart step. Once every
     * control is "1" it writes the joined option text into AppState.extraParams, which
     * handleCartClick relies on before the customize or login flow.
     */
    public void buildCartParams() {
        selectedCount = 0;
        brandModelDetail = new StringBuilder();
        ArrayList<View> brandModelViewList1 = new ArrayList<View>();
        if (maskSubCatId != null && !maskSubCatId.equalsIgnoreCase("")) {
            brandModelDetail.append("Brand 1 : " + brandName);
            brandModelDetail.append(",");
            brandModelDetail.append("Model 1 : " + modelName);
            brandModelDetail.append(",");
        }

        String str = "e2===" + brandModelDetail.toString();

        if (product.getSelectionView() != null) {
            if (product.getSelectionView().size() == 0) {

            } else {
                for (int viewIndex = 0; viewIndex < binding.llDynamicViews.getChildCount(); viewIndex++) {
                    ViewGroup viewGroup = (ViewGroup) binding.llDynamicViews.getChildAt(viewIndex);
                    for (int zqxcsd = 0; zqxcsd < viewGroup.getChildCount(); zqxcsd++) {
                        View acfvfds = viewGroup.getChildAt(zqxcsd);
                        if (acfvfds.getTag() != null && acfvfds.getTag().toString().equals("1")) {
                            if (acfvfds instanceof CardView) {
                                selectedCount++;
                                TextView dfvvv = acfvfds.findViewById(R.id.spinnerCategoriesCase1);
                                TextView xcfcvvgb = acfvfds.findViewById(R.id.spinnerSubCategoriesCase1);
                                if (dfvvv != null) {
                                    if (viewGroup.getTag().toString().equals("type3")) {
                                        brandModelDetail.append("Type " + selectedCount + " : " + dfvvv.getText().toString());
                                        brandModelDetail.append(",");
                                    } else {
                                        brandModelDetail.append("Brand " + selectedCount + " : " + dfvvv.getText().toString());
                                        brandModelDetail.append(",");
                                    }
                                }
                                if (xcfcvvgb != null) {
                                    brandModelDetail.append("Model " + selectedCount + " : " + xcfcvvgb.getText().toString());
                                    brandModelDetail.append(",");
                                }
                            } else if (acfvfds instanceof LinearLayout) {
                                selectedCount++;
                                ArrayList<View> llFontSelectionList = collectChildViews(acfvfds);
                                for (int cxvcxvcv = 0; cxvcxvcv < llFontSelectionList.size(); cxvcxvcv++) {
                                    if (llFontSelectionList.get(cxvcxvcv) instanceof RecyclerView) {

                                    }
                                }
                            } else if (acfvfds instanceof RelativeLayout) {
                                selectedCount++;
                                ArrayList<View> llFontSelectionList = collectChildViews(acfvfds);
                                for (int cxvcxvcv = 0; cxvcxvcv < llFontSelectionList.size(); cxvcxvcv++) {
                                    if (llFontSelectionList.get(cxvcxvcv) instanceof EditText) {
                                        EditText etFullName = acfvfds.findViewById(R.id.etFullName);
                                        fullNameDetail = new StringBuilder();
                                        fullNameDetail.append("Full Name : " + etFullName.getText().toString());
                                        fullNameDetail.append(",");
                                    }
                                }
                            }
                            // At this point every counted control is tagged "1"; each size row
                            // gets its "1" in the same callback that fills its slot, so the join
                            // below has no null slots to throw on.
                            if (selectedCount == viewIdCounter) {
                                extraParams = new StringBuilder();
                                extraParams.append(brandModelDetail);
                                String optionSummary;
                                if (selectedOptions != null) {
                                    optionSummary = Joiner.on(",").join(selectedOptions);
                                } else {
                                    optionSummary = "";
                                }
                                extraParams.append(optionSummary);
                                extraParams.append(fontDetail);
                                extraParams.append(fullNameDetail);

                                // Shared through AppState so later screens can read the chosen
                                // options.
                                AppState.extraParams = extraParams.toString();
                                String str1 = "AddToCartWishList: " + optionSummary;
                            }
                        } else if (acfvfds.getTag() != null && acfvfds.getTag().toString().equals("0")) {
                            if (acfvfds instanceof CardView) {
                                selectedCount--;
                                scrollToView(acfvfds, acfvfds.getId());
                                acfvfds.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                            } else if (acfvfds instanceof LinearLayout) {
                                selectedCount--;
                                scrollToView(acfvfds, acfvfds.getId());
                                ArrayList<View> llFontSelectionList = collectChildViews(acfvfds);
                                for (int cxvcxvcv = 0; cxvcxvcv < llFontSelectionList.size(); cxvcxvcv++) {
                                    if (llFontSelectionList.get(cxvcxvcv) instanceof RecyclerView) {
                                        Animation anim = AnimationUtils.loadAnimation(this, R.anim.shake);
                                        llFontSelectionList.get(cxvcxvcv).startAnimation(anim);
                                    }
                                }
                            } else if (acfvfds instanceof RelativeLayout) {
                                selectedCount--;
                                scrollToViewPosition(binding.nestedScrollView, acfvfds);
                                acfvfds.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Reports a product view with price as "mrp/sp, discount", e.g. "499/299, 40%", and image as
     * "sku/thumb". The reply is only read for its success flag, and all errors are printed and
     * ignored.
     */
    public void trackProductView(final String productId, Product product) {
        try {
            ApiService apiService = RetrofitClient.getClient(AppUtils.getConfigUrl(this, "product-view-count-prntshoppings")).create(ApiService.class);
            final JsonObject params = new JsonObject();
            params.addProperty("cat_id", product.getCatId());
            params.addProperty("subcat_id", product.getSubcatId());
            params.addProperty("product_id", productId);
            params.addProperty("product_name", "" + product.getName());
            params.addProperty("users_id", "" + preferences.getUsersId());
            params.addProperty("price", product.getMrp() + "/" + product.getSp() + ", " + product.getProductDiscount());
            params.addProperty("image", product.getSku() + "/" + product.getThumbImg());
            apiService.postViewCount(AppUtils.getConfigValue(this, "product-view-count-prntshoppings"), params).enqueue(new Callback<ViewCountResponse>() {
                @Override
                public void onResponse(Call<ViewCountResponse> call, Response<ViewCountResponse> response) {
                    try {
                        response.body().getSuccess().booleanValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ViewCountResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleCartClick() {
        // Cart actions run only when the stored version text equals "12.7"; any other value logs
        // the user out instead.
        if (preferences.getVersion().equals("12.7")) {
            // extra_params is "" without selection rows; otherwise buildCartParams rebuilds it
            // from the current tags.
            if (product.getSelectionView() != null) {
                if (product.getSelectionView().size() == 0) {
                    AppState.extraParams = "";
                } else {
                    buildCartParams();
                }
            } else {
                AppState.extraParams = "";
            }
            if (preferences.isLoggedIn()) {
                // The label text picks the action: "GO TO CART" opens the cart, "MOVE TO CART"
                // sends status "5", and anything else adds to the cart or starts customizing.
                if (binding.tvAddToCart.getText().toString().equals("GO TO CART") || binding.tvAddToCart1.getText().toString().equals("GO TO CART")) {
                    if (exoPlayer != null) {
                        exoPlayer.stop();
                        exoPlayer.release();
                        exoPlayer = null;
                    }
                    AppState.currentProduct = null;
                    startActivityForResult(new Intent(ProductDetailsActivity.this, CartActivity.class).putExtra("PId", product.getId()), 101);
                } else if (binding.tvAddToCart.getText().toString().equals("MOVE TO CART") || binding.tvAddToCart1.getText().toString().equals("MOVE TO CART")) {
                    addToCart("" + product.getId(), "5", product.getCatId(), product.getSubcatId());
                } else {
                    // Customize mode is read from the hint, not the label, because both modes show
                    // the label "ADD TO CART".
                    if (binding.tvAddToCart.getHint().toString().equalsIgnoreCase("CUSTOMIZE COVER") || binding.tvAddToCart1.getHint().toString().equalsIgnoreCase("CUSTOMIZE COVER")) {
                        AppState.customizeProductId = "" + product.getId();
                        AppUtils.logBuffer = brandModelDetail;
                        ArrayList<String> mockupImages = new ArrayList<>();
                        // The mockup archive is looked up by the brand last chosen in
                        // showBrandPicker; selectedBrandId starts at "1".
                        String zipName = productRepo.getMockupName(selectedBrandId);
                        String zipPath = productRepo.getMockupPath(selectedBrandId);
                        // Two downloads: the brand's mockup archive, then the product's own mockup
                        // image, both under the base image URL.
                        mockupImages.add(preferences.getBaseUrlImages() + preferences.getProductImage() + zipPath + "/" + zipName);
                        mockupImages.add(preferences.getBaseUrlImages() + preferences.getProductImage() + product.getSku() + "/" + product.getMocupImage());
                        String name = "===1=" + zipName;
                        String path = "===2=" + zipPath;

                        // An empty name or path means no archive exists for this brand, so the
                        // user sees a notice instead of a download.
                        if (zipName.equals("") || zipPath.equals("")) {
                            showZipNotAvailable();
                        } else {
                            AppUtils.downloadNameCaseZips(this, mockupImages, product.getCatId(), "MobileCase", AppUtils.rootDir);
                        }
                    } else {
                        addToCart("" + product.getId(), "1", product.getCatId(), product.getSubcatId());

                        AnalyticsEvents.logCustomEvent(ProductDetailsActivity.this, "ProductDetailActivity", "AddToCartClick", "ButtonClick");
                    }
                }
            } else {
                // Logged out: stores the intended action and product in AppState, pauses the video
                // and opens the login dialog with request code 100. The login result later reloads
                // the statuses.
                if (ProductDetailsActivity.isPreview) {
                    ProductDetailsActivity.wishlistAction = 0;
                } else {
                    if (buyAction.equals("Fav")) {
                        ProductDetailsActivity.wishlistAction = 2;
                    } else {
                        ProductDetailsActivity.wishlistAction = 1;
                    }
                }
                AppState.pendingProductId = product.getId();
                AppState.pendingQty = "1";
                AppState.pendingCatId = product.getCatId();
                AppState.pendingSubcatId = product.getSubcatId();
                AppState.pendingAction = ProductDetailsActivity.wishlistAction;

                if (exoPlayer != null) {
                    exoPlayer.setPlayWhenReady(false);
                }
                startActivityForResult(new Intent(ProductDetailsActivity.this, LoginDialogActivity.class), 100);
            }
        } else {
            AppUtils.logoutUser(this);
        }
    }

    /**
     * Resulting labels: cart status not "0" → "GO TO CART". Cart "0" with preview → "ADD TO CART"
     * with hint "CUSTOMIZE COVER". Cart "0", wishlisted, no preview → "MOVE TO CART". Otherwise
     * "ADD TO CART". The wishlist icon follows wishlistStatus.
     */
    public final void updateButtonLabels() {
        String drop = "==" + cartStatus + "==" + wishlistStatus;
        if (cartStatus.equalsIgnoreCase("0")) {
            if (isPreview) {
                binding.tvAddToCart.setText("ADD TO CART");
                binding.tvAddToCart.setHint("CUSTOMIZE COVER");
                binding.tvAddToCart1.setText("ADD TO CART");
                binding.tvAddToCart1.setHint("CUSTOMIZE COVER");
            } else {
                binding.tvAddToCart.setText("ADD TO CART");
                binding.tvAddToCart.setHint("ADD TO CART");
                binding.tvAddToCart1.setText("ADD TO CART");
                binding.tvAddToCart1.setHint("ADD TO CART");
            }
        } else {
            binding.tvAddToCart.setText("GO TO CART");
            binding.tvAddToCart.setHint("GO TO CART");
            binding.tvAddToCart1.setText("GO TO CART");
            binding.tvAddToCart1.setHint("GO TO CART");
        }
        // This block sets the labels again from both statuses, so the labels set above are always
        // replaced.
        if (wishlistStatus.equalsIgnoreCase("0")) {
            binding.imgWishlist.setImageResource(R.drawable.ic_like_2);
            if (cartStatus.equalsIgnoreCase("0")) {
                if (isPreview) {
                    binding.tvAddToCart.setText("ADD TO CART");
                    binding.tvAddToCart.setHint("CUSTOMIZE COVER");
                    binding.tvAddToCart1.setText("ADD TO CART");
                    binding.tvAddToCart1.setHint("CUSTOMIZE COVER");
                } else {
                    binding.tvAddToCart.setText("ADD TO CART");
                    binding.tvAddToCart.setHint("ADD TO CART");
                    binding.tvAddToCart1.setText("ADD TO CART");
                    binding.tvAddToCart1.setHint("ADD TO CART");
                }
            } else {
                binding.tvAddToCart.setText("GO TO CART");
                binding.tvAddToCart.setHint("GO TO CART");
                binding.tvAddToCart1.setText("GO TO CART");
                binding.tvAddToCart1.setHint("GO TO CART");
            }
        } else {
            binding.imgWishlist.setImageResource(R.drawable.ic_like_1);
            if (cartStatus.equalsIgnoreCase("0")) {
                if (isPreview) {
                    binding.tvAddToCart.setText("ADD TO CART");
                    binding.tvAddToCart.setHint("CUSTOMIZE COVER");
                    binding.tvAddToCart1.setText("ADD TO CART");
                    binding.tvAddToCart1.setHint("CUSTOMIZE COVER");
                } else {
                    binding.tvAddToCart.setText("MOVE TO CART");
                    binding.tvAddToCart.setHint("MOVE TO CART");
                    binding.tvAddToCart1.setText("MOVE TO CART");
                    binding.tvAddToCart1.setHint("MOVE TO CART");
                }
            } else {
                binding.tvAddToCart.setText("GO TO CART");
                binding.tvAddToCart.setHint("GO TO CART");
                binding.tvAddToCart1.setText("GO TO CART");
                binding.tvAddToCart1.setHint("GO TO CART");
            }
        }
        // Shows the static cartCount, which must be non-null here.
        if (!cartCount.equals("0")) {
            binding.tvCartCount.setVisibility(View.VISIBLE);
            binding.tvCartCount.setText("" + cartCount);
        } else {
            binding.tvCartCount.setVisibility(View.GONE);
        }
    }

    /**
     * Recomputes cartStatus for the current choices and then the labels. The builders declared
     * inside shadow the fields of the same name, so the fields stay untouched.
     */
    public void refreshSelectionDetails() {
        StringBuilder brandModelDetail = new StringBuilder();
        String optionSummary;
        try {
            // A join with any empty slot throws; the catch turns that into "" and the card-based
            // key below is used.
            if (selectedOptions != null) {
                optionSummary = Joiner.on(",").join(selectedOptions);
            } else {
                optionSummary = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            optionSummary = "";
        }
        // With no size choices, the lookup key is built from every card's brand and model text,
        // whatever its tag, e.g. "Brand 1 : X,Model 1 : Y,".
        if (optionSummary.equals("")) {
            ArrayList<View> brandModelViewList1 = new ArrayList<View>();
            int Q = 0;
            StringBuilder fullNameDetail = new StringBuilder();
            for (int viewIndex = 0; viewIndex < binding.llDynamicViews.getChildCount(); viewIndex++) {
                ViewGroup viewGroup = (ViewGroup) binding.llDynamicViews.getChildAt(viewIndex);
                for (int zqxcsd = 0; zqxcsd < viewGroup.getChildCount(); zqxcsd++) {
                    View acfvfds = viewGroup.getChildAt(zqxcsd);
                    if (acfvfds instanceof CardView) {
                        Q++;
                        TextView dfvvv = acfvfds.findViewById(R.id.spinnerCategoriesCase1);
                        TextView xcfcvvgb = acfvfds.findViewById(R.id.spinnerSubCategoriesCase1);
                        if (dfvvv != null) {
                            brandModelDetail.append("Brand " + Q + " : " + dfvvv.getText().toString());
                            brandModelDetail.append(",");
                        }
                        if (xcfcvvgb != null) {
                            brandModelDetail.append("Model " + Q + " : " + xcfcvvgb.getText().toString());
                            brandModelDetail.append(",");
                        }
                    } else if (acfvfds instanceof RelativeLayout) {
                        // Only the name box is read here; font rows add nothing to the key.
                        ArrayList<View> llFontSelectionList = collectChildViews(acfvfds);
                        for (int cxvcxvcv = 0; cxvcxvcv < llFontSelectionList.size(); cxvcxvcv++) {
                            if (llFontSelectionList.get(cxvcxvcv) instanceof EditText) {
                                EditText etFullName = acfvfds.findViewById(R.id.etFullName);
                                fullNameDetail = new StringBuilder();
                                fullNameDetail.append("Full Name : " + etFullName.getText().toString());
                                fullNameDetail.append(",");
                            }
                        }
                    }
                }
            }
            // Font and name join the key only when a name box exists.
            if (!fullNameDetail.toString().equals("")) {
                brandModelDetail.append(fontDetail);
                brandModelDetail.append(fullNameDetail);
            }
            // The mask brand and model go at the end of this key.
            if (maskSubCatId != null && !maskSubCatId.equalsIgnoreCase("")) {
                brandModelDetail.append("Brand 1 : " + brandName);
                brandModelDetail.append(",");
                brandModelDetail.append("Model 1 : " + modelName);
                brandModelDetail.append(",");
            }

            String str8 = "if==" + brandModelDetail.toString();
            cartStatus = productRepo.getCartStatus(product.id, brandModelDetail.toString());
        } else {
            String str7 = "elees==" + optionSummary;
            // With sizes chosen, the joined size text alone is the lookup key, e.g. "Size :
            // M,Color : Red".
            cartStatus = productRepo.getCartStatus(product.id, optionSummary);
        }
        updateButtonLabels();
    }


    /**
     * Shows a transparent-background notice sized to 90% of both screen dimensions; the OK button
     * dismisses it.
     */
    public final void showZipNotAvailable() {
        View view = LayoutInflater.from(this).inflate(R.layout.dailog_zip_not_abl, null, false);
        zipDialog = new AlertDialog.Builder(this, R.style.MinWidth).create();
        zipDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        zipDialog.setView(view);
        zipDialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9), (int) (getResources().getDisplayMetrics().heightPixels * 0.9));
        zipDialog.setCancelable(true);
        LinearLayout llOK = view.findViewById(R.id.llOK);
        llOK.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                zipDialog.dismiss();
            }
        });
        zipDialog.show();
    }

    /**
     * On API 24 and later, returns the first coupon whose EXId equals categoryId exactly
     * (case-sensitive), or null. Below that, it returns null after possibly filling couponName and
     * couponCode itself.
     */
    public RemoteConfigResponse.CouponCode findCouponByCategory(
            Collection<RemoteConfigResponse.CouponCode> list, String categoryId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Use Java 8 Streams
            return list.stream()
                    .filter(c -> categoryId.equals(c.EXId))
                    .findFirst()
                    .orElse(null);
        }
        // Older devices scan the config list only while both fields are empty. A case-insensitive
        // match on the intent's cat_id or sub_cat_id writes the fields, and the last match wins.
        try {
            if (String.valueOf(couponName).equals("") && String.valueOf(couponCode).equals("")
                    && preferences.getCustomConfig().data.getExtraDatajson() != null) {
                for (int i = 0; i < preferences.getCustomConfig().data.getExtraDatajson().getCoupenCodeMessege().size(); i++) {
                    if (preferences.getCustomConfig().data.getExtraDatajson().getCoupenCodeMessege().get(i).getEXId().equalsIgnoreCase(getIntent().getStringExtra("cat_id"))
                            || preferences.getCustomConfig().data.getExtraDatajson().getCoupenCodeMessege().get(i).getEXId().equalsIgnoreCase(getIntent().getStringExtra("sub_cat_id"))) {
                        preferences.getCustomConfig().data.getExtraDatajson().getCoupenCodeMessege().get(i).getEXId();
                        couponName = preferences.getCustomConfig().data.getExtraDatajson().getCoupenCodeMessege().get(i).getEXName();
                        couponCode = preferences.getCustomConfig().data.getExtraDatajson().getCoupenCodeMessege().get(i).getEXCode();
                    }
                }
                String str = "---strCopencode---: " + couponCode + "---strCopenname---: " + couponName;
            }
            String str1 = "---strCopencode000---: " + couponCode + "---strCopenname000---: " + couponName;
        } catch (Exception e) {
            e.getMessage();
        }
        // Reached only below API 24, so the caller's own coupon assignment is skipped there.
        return null;
    }

    /**
     * Moves the given pager to the requested page.
     */
    @Override
    public void selectPagerItem(int position, ViewPager2 pager) {
        pager.setCurrentItem(position);
    }

    /**
     * Shows the content when AppState holds a product, otherwise the no-data view.
     */
    public void updateProductVisibility() {
        if (AppState.currentProduct != null) {
            cartCount = productRepo.getCartCount();
            binding.llNoData.setVisibility(View.GONE);
            binding.shimmerLayout.setVisibility(View.GONE);
            binding.shimmerLayout.stopShimmer();
            binding.flContent.setVisibility(View.VISIBLE);
            binding.llToolbar.setVisibility(View.VISIBLE);
        } else {
            binding.llNoData.setVisibility(View.VISIBLE);
            binding.flContent.setVisibility(View.GONE);
        }
    }

    /**
     * Loads rating totals and reviews for the intent's product. product must already be set,
     * because its category ids are sent. Any failure leaves the rating sections as fillData hid
     * them.
     */
    public void fetchReviews() {

        try {
            ApiService apiService = RetrofitClient.getClient(AppUtils.getConfigUrl(this, "prntshoppingrat-review-rating-list")).create(ApiService.class);
            final JsonObject params = new JsonObject();
            params.addProperty("product_id", "" + getIntent().getStringExtra("product_id"));
            params.addProperty("cat_id", product.getCatId());
            params.addProperty("subcat_id", product.getSubcatId());
            params.addProperty("device_token", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            apiService.postReviewRating(AppUtils.getConfigValue(this, "prntshoppingrat-review-rating-list"), params).enqueue(new Callback<ReviewResponse>() {
                @Override
                public void onResponse(Call<ReviewResponse> call, Response<ReviewResponse> response) {
                    try {
                        ReviewResponse reviewResponse = response.body();
                        // A successful reply is kept in reviewData for bindReviewSummary.
                        if (reviewResponse.success) {
                            reviewData = reviewResponse;
                            // Zero ratings hide the rating widgets and the review list but keep
                            // the review section itself visible.
                            if (reviewResponse.data.totalRating.equals("0")) {
                                binding.llRating.setVisibility(View.GONE);
                                llRatingBars.setVisibility(View.GONE);
                                binding.llRatingSummary.setVisibility(View.GONE);
                                binding.viewRatingDivider.setVisibility(View.GONE);
                                binding.llReviews.setVisibility(View.VISIBLE);
                                binding.rvReviews.setVisibility(View.GONE);
                                binding.tvAllReviews.setVisibility(View.GONE);
                            } else {
                                binding.llRating.setVisibility(View.VISIBLE);
                                llRatingBars.setVisibility(View.VISIBLE);
                                binding.llRatingSummary.setVisibility(View.VISIBLE);
                                binding.viewRatingDivider.setVisibility(View.VISIBLE);
                                binding.llReviews.setVisibility(View.VISIBLE);
                                binding.rvReviews.setVisibility(View.VISIBLE);
                                binding.tvRating.setText("" + reviewData.data.rating);
                                binding.tvReviewCount.setText(reviewData.data.totalComments + " Reviews");
                            }
                            // Called in both success cases; with zero ratings every bar gets a max
                            // of 0.
                            bindReviewSummary();
                        } else {
                            // Unsuccessful reply: hides all rating views and logs the message.
                            binding.llRatingSummary.setVisibility(View.GONE);
                            binding.viewRatingDivider.setVisibility(View.GONE);
                            binding.tvAllReviews.setVisibility(View.GONE);
                            llRatingBars.setVisibility(View.GONE);
                            binding.llRating.setVisibility(View.GONE);
                            binding.rvReviews.setVisibility(View.GONE);
                            MessageUtils.log("Tag-" + getClass().getSimpleName(), "!success: " + reviewResponse.message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ReviewResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the summary text and the five star bars from reviewData, then the review list.
     * Integer.parseInt throws on non-numeric counts, and the exception surfaces in fetchReviews'
     * catch.
     */
    public void bindReviewSummary() {

        // Produces e.g. "120 Rating \n  &  \n 45 Reviews." over three lines.
        tvRatedUsers.setText(reviewData.data.totalRating + " Rating \n  &  \n " + reviewData.data.totalComments + " Reviews.");
        tvStarValue.setText(reviewData.data.rating + " ");

        ProgressBar r5d = findViewById(R.id.progressBar5);
        // Each bar's maximum is the total rating count, so a bar's fill is its star count's share
        // of all ratings.
        animateProgress(r5d, Integer.parseInt(reviewData.data.numRating.fiveStar), Integer.parseInt(reviewData.data.totalRating), (TextView) findViewById(R.id.count5));

        ProgressBar r4d = findViewById(R.id.progressBar4);
        animateProgress(r4d, Integer.parseInt(reviewData.data.numRating.fourStar), Integer.parseInt(reviewData.data.totalRating), (TextView) findViewById(R.id.count4));

        ProgressBar r3d = findViewById(R.id.progressBar3);
        animateProgress(r3d, Integer.parseInt(reviewData.data.numRating.threeStar), Integer.parseInt(reviewData.data.totalRating), (TextView) findViewById(R.id.count3));

        ProgressBar r2d = findViewById(R.id.progressBar2);
        animateProgress(r2d, Integer.parseInt(reviewData.data.numRating.secondStar), Integer.parseInt(reviewData.data.totalRating), (TextView) findViewById(R.id.count2));

        ProgressBar r1d = findViewById(R.id.progressBar1);
        animateProgress(r1d, Integer.parseInt(reviewData.data.numRating.firstStar), Integer.parseInt(reviewData.data.totalRating), (TextView) findViewById(R.id.count1));

        binding.tvAllReviews.setText("All " + reviewData.data.totalComments + " reviews");

        ratingAdapter = new RatingAdapter(this, reviewData.data.ratingJson, product.getCatId(), product.getSubcatId());
        binding.rvReviews.setLayoutManager(new LinearLayoutManager(ProductDetailsActivity.this));
        binding.rvReviews.setAdapter(ratingAdapter);
    }

    /**
     * Request code 101 is the cart screen and 100 the login dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from the cart with RESULT_OK: the product's returned quantity sets the badge
        // first, then "cart_count" overrides it. Each step has its own catch, so a missing extra
        // skips only that step.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            try {
                // Matched as text: the int extra "PId" becomes e.g. "42" and is compared with the
                // product id.
                if (product.getId().equals("" + data.getIntExtra("PId", 0))) {
                    // A quantity of 0 means the product left the cart, so the badge hides and the
                    // labels go back to add mode.
                    if (data.getIntExtra("Pquatity", 0) != 0) {
                        binding.tvCartCount.setVisibility(View.VISIBLE);
                        MessageUtils.log("Tag-", "cart_count" + data.getIntExtra("cart_count", 0));
                        binding.tvCartCount.setText("" + data.getIntExtra("Pquatity", 0));
                    } else {
                        binding.tvCartCount.setVisibility(View.GONE);
                        updateCartButtons(isPreview);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A missing "cart_count" extra makes equals throw on null, which the catch below
                // absorbs.
                if (!data.getStringExtra("cart_count").equals("0")) {
                    MessageUtils.log("Tag-", "cart_count" + data.getStringExtra("cart_count"));
                    binding.tvCartCount.setVisibility(View.VISIBLE);
                    binding.tvCartCount.setText("" + data.getStringExtra("cart_count"));
                } else {
                    binding.tvCartCount.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 100) {
            // After login, whatever the result code, reloads the wishlist status and cart count
            // and recomputes the labels.
            try {
                if (product != null) {
                    wishlistStatus = productRepo.getWishlistStatus(product.getId());
                    cartCount = productRepo.getCartCount();
                    refreshSelectionDetails();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets the static flags and shared AppState fields so the next product screen starts clean.
     * It also releases both players and closes the notice dialog.
     */
    @Override
    public void onBackPressed() {
        initStep = 0;
        resumeState = 0;
        preferences.setSizeEnabled(false);
        preferences.setSizeLabel("");
        AppState.selectedVariant = "";
        ProductDetailsActivity.isPreview = false;
        ProductDetailsActivity.wishlistAction = 0;
        AppState.pendingAction = 0;
        // Related-product lists are redrawn so they pick up the cleared state.
        if (defaultAdapter != null) {
            defaultAdapter.notifyDataSetChanged();
        }
        if (variantAdapter != null) {
            variantAdapter.notifyDataSetChanged();
        }
        AppState.currentProduct = null;
        if (ProductDetailsActivity.playbackController != null) {
            if (ProductDetailsActivity.playbackController.isPlaying()) {
                ProductDetailsActivity.playbackController.pause();
            }
            ProductDetailsActivity.playbackController.release();
        }
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        if (zipDialog != null) {
            if (zipDialog.isShowing()) {
                zipDialog.dismiss();
            }
        }
        // A screen opened from a deep link returns to the dashboard once; the flag is cleared
        // first so this happens only once.
        if (preferences.isDeeplinkData()) {
            preferences.setDeeplinkData(false);
            startActivity(new Intent(ProductDetailsActivity.this, DashboardActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Dispatches by view id. Buy and cart buttons set buyAction and go through onBuyOrCartClick,
     * the header cart icon opens the cart or login, and the main image opens the full-screen
     * gallery.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.LLCart) {
            // Same version gate as handleCartClick: a mismatch logs the user out.
            if (preferences.getVersion().equals("12.7")) {
                if (preferences.isLoggedIn()) {
                    if (exoPlayer != null) {
                        exoPlayer.stop();
                        exoPlayer.release();
                        exoPlayer = null;
                    }
                    AppState.currentProduct = null;
                    startActivityForResult(new Intent(ProductDetailsActivity.this, CartActivity.class).putExtra("PId", product.getId()), 101);
                } else {
                    if (exoPlayer != null) {
                        exoPlayer.setPlayWhenReady(false);
                    }
                    startActivityForResult(new Intent(ProductDetailsActivity.this, LoginDialogActivity.class), 100);
                }
            } else {
                AppUtils.logoutUser(this);
            }
        } else if (id == R.id.btnBuyNow || id == R.id.btnBuyNow1) {
            ProductDetailsActivity.this.buyAction = "Buy";
            ProductDetailsActivity.this.onBuyOrCartClick();
        } else if (id == R.id.imgBack) {
            onBackPressed();
        } else if (id == R.id.imgProduct) {
            // Masked products ignore taps on the main image.
            if (maskSubCatId == null || maskSubCatId.equalsIgnoreCase("")) {
                ProductDetailsActivity.playbackController = null;
                if (exoPlayer != null) {
                    exoPlayer.stop();
                    exoPlayer.release();
                    exoPlayer = null;
                }
                // Nothing happens offline.
                if (AdHelper.isNetworkAvailable(ProductDetailsActivity.this)) {
                    // Opened from the wishlist, or with no shared product, a tap reloads the
                    // details instead of opening the gallery.
                    if ("fromWishList".equals(getIntent().getStringExtra("click"))) {
                        binding.llDynamicViews.removeAllViews();
                        fetchProductDetails();
                    } else if (AppState.currentProduct == null) {
                        binding.llDynamicViews.removeAllViews();
                        fetchProductDetails();
                    } else {
                        // The gallery screen is opened only while AppState.currentProduct is set.
                        startActivity(new Intent(ProductDetailsActivity.this, ProductDetailsImageActivity.class));
                    }
                }
            }
        } else if (id == R.id.llAddToCart || id == R.id.llAddToCart1) {
            ProductDetailsActivity.this.buyAction = "Cart";
            ProductDetailsActivity.this.onBuyOrCartClick();
        } else if (id == R.id.tv_rateproduct) {
            // Rating from here is not allowed; a message says to purchase first.
            MessageUtils.showMessage(ProductDetailsActivity.this, "Purchase Product to give Ratings");
        }
    }

    /**
     * requestWindowFeature must come before any content view is set, or Android throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A fresh screen shows the placeholder layout; binding stays null until onResume's posted
        // step inflates the real layout. Code that touches binding must not run before that.
        if (initStep == 0) {
            initStep = 1;
            demoBinding = DataBindingUtil.setContentView(this, R.layout.demo_time);
            demoBinding.shimmerLayout.startShimmer();
        } else {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_product_combo_details_new);
        }
    }

    /**
     * Clears the static preview flag and the shared product, closes the loading dialog and
     * releases the player and offer timer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ProductDetailsActivity.isPreview = false;
        AppState.currentProduct = null;
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        if (offerTimer != null) {
            offerTimer.cancel();
            offerTimer = null;
        }
        // Glide's memory cache is cleared only when the screen is destroyed without finishing,
        // such as a configuration change.
        if (!isFinishing()) {
            Glide.get(getApplicationContext()).clearMemory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Runs after onCreate and before onResume. It creates preferences and productRepo, which every
     * later step uses, and copies the intent extras into fields, each defaulting to "".
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Registers this screen in the static field and on AppController.
        instance = ProductDetailsActivity.this;
        AppController.getInstance().productDetailsActivity = ProductDetailsActivity.this;
        preferences = new AppPreferences(getApplicationContext());
        productRepo = new AnalyticsTracker(this);
        if (getIntent().hasExtra("sub_cat_id_maskin")) {
            maskSubCatId = getIntent().getStringExtra("sub_cat_id_maskin");
        } else {
            maskSubCatId = "";
        }
        if (getIntent().hasExtra("cat_id")) {
            catId = getIntent().getStringExtra("cat_id");
        } else {
            catId = "";
        }
        if (getIntent().hasExtra("sub_cat_id")) {
            String subCatId = getIntent().getStringExtra("sub_cat_id");
        }
        if (getIntent().hasExtra("product_substing_name_brand")) {
            brandName = getIntent().getStringExtra("product_substing_name_brand");
        } else {
            brandName = "";
        }
        if (getIntent().hasExtra("product_substing_name_model")) {
            modelName = getIntent().getStringExtra("product_substing_name_model");
        } else {
            modelName = "";
        }

        String str = "==ProdetaILimagsuvid==" + maskSubCatId + "==" + modelName + "==" + brandName;

        // An empty local category table triggers a category list fetch using the version from the
        // stored config.
        if (productRepo.getCategoryCount() == 0) {
            JsonObject params = new JsonObject();
            AppUtils.fetchCategoryList(preferences, this, preferences.getCustomConfig().getData().catJson.catVersion, params);
        }

    }

    /**
     * Request code 1 comes from the share buttons. A grant (result 0, PERMISSION_GRANTED)
     * downloads the name-case fonts and re-runs the resume work a second later.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requestCode2, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requestCode2, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                File dir = new File(AppUtils.storageDir + "/" + "4DNameCaseFonts");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String str = "setDynamicView: " + preferences.getVersion44();
                AppUtils.downloadNameCaseFont(this, "4DNameCaseFonts", preferences.getVersion44());
                MessageUtils.showMessage(this, "Permission is granted.");
                // Since resumeState is already 1, this re-run skips setup and only refreshes the
                // badge, the adapters and the offline check.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ProductDetailsActivity.this.onResume();
                    }
                }, 1000);
            } else {
                MessageUtils.showMessage(this, "Permission is denied !");
            }
        }

    }

    /**
     * Waits 100 ms on a background thread, then posts the work back to the main thread through a
     * Handler created here on the main thread, as view work requires.
     */
    @Override
    public void onResume() {
        super.onResume();
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                synchronized (this) {
                    try {
                        wait(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.post(new Runnable() {
                        public void run() {
                            // Only the first resume after the placeholder swaps in the real layout
                            // and moves initStep to 3.
                            if (initStep == 1) {
                                initStep = 3;
                                binding = DataBindingUtil.setContentView(ProductDetailsActivity.this, R.layout.activity_product_combo_details_new);
                            }
                            AppController.getInstance().currentActivity = ProductDetailsActivity.this;
                            SplashActivity.resumeState = 6;
                            preferences.setSizeEnabled(false);
                            if (defaultAdapter != null) {
                                defaultAdapter.notifyDataSetChanged();
                            }
                            if (variantAdapter != null) {
                                variantAdapter.notifyDataSetChanged();
                            }

                            updateCartBadge(binding);

                            // The first pass wires the views and loads the product; later passes
                            // skip both.
                            if (resumeState == 0) {
                                resumeState = 1;
                                setupViews();
                                if (AdHelper.isNetworkAvailable(ProductDetailsActivity.this)) {
                                    binding.llDynamicViews.removeAllViews();
                                    // Opening from the wishlist always refetches. Otherwise a
                                    // product already in AppState is reused without a request, and
                                    // only a missing one is fetched.
                                    if ("fromWishList".equals(getIntent().getStringExtra("click"))) {
                                        fetchProductDetails();
                                    } else {
                                        if (AppState.currentProduct != null) {
                                            if (AppState.currentProduct != null) {
                                                product = AppState.currentProduct;
                                                refreshProductView();
                                            } else {
                                                fetchProductDetails();
                                            }
                                        } else {
                                            fetchProductDetails();
                                        }
                                    }
                                } else {
                                    // Offline on the first pass: only the loading view is shown,
                                    // and no product is loaded.
                                    AppController.getInstance().showLoading(ProductDetailsActivity.this);
                                }
                            } else {
                                if (!AdHelper.isNetworkAvailable(ProductDetailsActivity.this)) {
                                    AppController.getInstance().showLoading(ProductDetailsActivity.this);
                                }
                            }

                        }
                    });
                }
            }
        };

        new Thread(runnable).start();
    }

    /**
     * Binds a loaded product onto the screen: coupon, statuses, option rows, delivery, images,
     * prices, offer timer, description, listeners, related items, reviews and gallery. It then
     * sets visibility and recomputes the labels. product must be set and have at least one image,
     * because images get(0) is read.
     */
    public void fillData() {
        try {
            binding.playerView.setVisibility(View.GONE);
            binding.imgProduct.setVisibility(View.VISIBLE);
            // Masked products hide the wishlist button.
            if (maskSubCatId != null && !maskSubCatId.equalsIgnoreCase("")) {
                binding.llWishlist.setVisibility(View.INVISIBLE);
            } else {
                binding.llWishlist.setVisibility(View.VISIBLE);
            }
            // The coupon lookup runs only while no coupon is set, so at most one match is applied
            // per screen.
            if (String.valueOf(couponName).equals("") && String.valueOf(couponCode).equals("")
                    && preferences.getCustomConfig().data.getExtraDatajson() != null) {
                RemoteConfigResponse.CouponCode foundCoupon = findCouponByCategory(preferences.getCustomConfig().data.getExtraDatajson().getCoupenCodeMessege(), catId);
                if (foundCoupon != null) {
                    foundCoupon.getEXId();
                    couponName = foundCoupon.getEXName();
                    couponCode = foundCoupon.getEXCode();
                    String str0 = "==cat_id0==" + foundCoupon.getEXId();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // Statuses are reloaded before the rows are rebuilt, so the final label refresh uses
        // current data.
        wishlistStatus = productRepo.getWishlistStatus(product.getId());
        cartCount = productRepo.getCartCount();
        setupDynamicViews();
        trackProductView(getIntent().getStringExtra("product_id"), product);
        // A non-"0" charge wins, then a non-"0" delivery charge; otherwise a struck-through "₹ 0"
        // marks free delivery.
        if (product.getCharge() != null && !product.getCharge().equals("0")) {
            binding.llDeliveryCharge.setVisibility(View.VISIBLE);
            binding.llFreeDelivery.setVisibility(View.GONE);
            binding.tvDeliveryCharge.setText("\u20b9 " + product.getCharge());
        } else if (product.getDeliveryCharge() != null && !product.getDeliveryCharge().equals("0")) {
            binding.llDeliveryCharge.setVisibility(View.VISIBLE);
            binding.llFreeDelivery.setVisibility(View.GONE);
            binding.tvDeliveryCharge.setText("\u20b9 " + product.getDeliveryCharge());
        } else {
            binding.llDeliveryCharge.setVisibility(View.GONE);
            binding.llFreeDelivery.setVisibility(View.VISIBLE);
            binding.tvFreeDeliveryCharge.setText("\u20b9 0");
            binding.tvFreeDeliveryCharge.setPaintFlags(binding.tvFreeDeliveryCharge.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Image loads are skipped while the screen is finishing.
        if (!isFinishing()) {
            String str = "==ProdetaILimag==" + preferences.getBaseUrlImages() + preferences.getProductImage() + product.getSku() + "/"
                    + product.getProductImages().get(0).getImages();
            // The mask overlay URL is the base URL + the configured mask path + maskSubCatId +
            // "/ms_" + the first image's file name.
            if (maskSubCatId != null && !maskSubCatId.equalsIgnoreCase("")) {
                String str1 = "==ProdetaILimagMask==" + preferences.getBaseUrlImages() + AppUtils.getConfigValue(this, "maskNmocup_mobile_path") + maskSubCatId + "/ms_"
                        + product.getProductImages().get(0).getImages();
                binding.imgMask.setVisibility(View.VISIBLE);
                RequestCreator maskRequest = Picasso.with(getApplicationContext())
                        .load(preferences.getBaseUrlImages() + AppUtils.getConfigValue(this, "maskNmocup_mobile_path") + maskSubCatId + "/ms_"
                                + product.getProductImages().get(0).getImages());
                maskRequest.placeholder(R.drawable.new_def_port);
                maskRequest.error(R.drawable.new_def_port);
                maskRequest.into(binding.imgMask, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        binding.pbImage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        binding.pbImage.setVisibility(View.GONE);
                    }
                });
            }
            // The main image is the base URL + product image path + SKU + "/" + the first image's
            // file name; the progress bar hides on success or error.
            RequestCreator imageRequest = Picasso.with(getApplicationContext())
                    .load(preferences.getBaseUrlImages() + preferences.getProductImage() + product.getSku() + "/" + product.getProductImages().get(0).getImages());
            imageRequest.placeholder(R.drawable.def_port);
            imageRequest.error(R.drawable.def_port);
            imageRequest.into(binding.imgProduct, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    binding.pbImage.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    binding.pbImage.setVisibility(View.GONE);
                }
            });
        }
        // An offer end time in the future switches the price and discount to the offer values.
        if (product.getOfExTime() != null && AppUtils.millisUntil(product.getOfExTime()) > 0L) {
            binding.tvProductName.setText(product.getName() + " " + brandName + " " + modelName);
            binding.tvToolbarTitle.setText(product.getName() + " " + brandName + " " + modelName);
            binding.tvPrice.setText("\u20b9" + product.getOfSp());
            binding.tvMrp.setText("\u20b9" + product.getMrp());
            binding.tvDiscount.setText(product.getOfDiscount() + " off");
        } else {
            binding.tvProductName.setText(product.getName() + " " + brandName + " " + modelName);
            binding.tvToolbarTitle.setText(product.getName() + " " + brandName + " " + modelName);
            binding.tvPrice.setText("\u20b9" + product.getSp());
            binding.tvMrp.setText("\u20b9" + product.getMrp());
            binding.tvDiscount.setText(product.getProductDiscount() + " off");
        }
        String str2 = "fillData:   : ExTime :" + product.getOfExTime() + " : StartToTime : " + product.getOfStTime();
        // The banner and countdown need both a start time already passed and an end time still
        // ahead; otherwise the banner hides.
        if (product.getOfStTime() != null && !product.getOfStTime().equals("") && AppUtils.millisUntil(product.getOfStTime()) < 0L) {
            String str3 = product.getOfStTime() + " : Offer Start : Difference : " + AppUtils.millisUntil(product.getOfStTime());
            String str4 = product.getOfExTime() + " : Offer not Expire : Difference 11: " + AppUtils.millisUntil("2021-12-04 01:18:00");
            if (product.getOfExTime() != null && !product.getOfExTime().equals("") && AppUtils.millisUntil(product.getOfExTime()) > 0L) {
                String str5 = product.getOfExTime() + " : Offer not Expire : Difference : " + AppUtils.millisUntil(product.getOfExTime());
                binding.llOffer.setVisibility(View.VISIBLE);
                binding.tvPrice.setText("\u20b9" + product.getOfSp());
                binding.tvDiscount.setText(product.getOfDiscount() + " off");
                try {
                    // A countdown from an earlier fillData is cancelled so only one timer updates
                    // the text.
                    if (offerTimer != null) {
                        offerTimer.cancel();
                    }
                    // Counts down to the offer end in one-second ticks; onFinish leaves the last
                    // text in place.
                    offerTimer = new CountDownTimer(AppUtils.millisUntil(product.getOfExTime()), 1000L) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            try {
                                // Splits the remaining time: 93784000 ms gives 1 day, 2 hours, 3
                                // minutes and 4 seconds, shown as "1 Days 02 : 03 : 04".
                                int seconds = (int) (millisUntilFinished / 1000L) % 60;
                                int minutes = (int) (millisUntilFinished / 60000L % 60L);
                                int hours = (int) (millisUntilFinished / 3600000L % 24L);
                                String days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished) + " Days";
                                String hoursText = String.format("%1$02d", Integer.valueOf(hours)) + " : ";
                                String minutesText = String.format("%1$02d", Integer.valueOf(minutes)) + " : ";
                                String secondsText = String.format("%1$02d", Integer.valueOf(seconds));
                                binding.tvOfferTimer.setText(new StringBuilder().append(days).append(" ")
                                        .append(hoursText + minutesText + secondsText).toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFinish() {
                        }
                    }.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                binding.llOffer.setVisibility(View.GONE);
            }
        } else {
            binding.llOffer.setVisibility(View.GONE);
        }
        // The description is server HTML loaded with no base URL, so relative links in it have
        // nothing to resolve against.
        binding.wvDescription.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        binding.wvDescription.loadDataWithBaseURL(null, product.getDesc(), "text/html", "utf-8", null);
        // Rating views start hidden; fetchReviews shows them when there is data.
        binding.llRatingSummary.setVisibility(View.GONE);
        binding.viewRatingDivider.setVisibility(View.GONE);
        binding.tvAllReviews.setVisibility(View.GONE);
        llRatingBars.setVisibility(View.GONE);
        binding.llRating.setVisibility(View.GONE);
        binding.rvReviews.setVisibility(View.GONE);
        // With details, the adapter is bound; without them, the section hides.
        if (product.getProductDetails() != null && product.getProductDetails().size() != 0) {
            productDetailAdapter = new ProductDetailAdapter(this, (ArrayList) product.getProductDetails());
            binding.rvProductDetails.setAdapter(productDetailAdapter);
        } else {
            binding.llProductDetails.setVisibility(View.GONE);
        }
        // The wishlist heart sends status "3" to add or "4" to remove when logged in. When logged
        // out, it stores a pending wishlist action with empty extra params and opens login.
        binding.llWishlist.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                buyAction = "Fav";
                selectedCount = 0;
                brandModelDetail = new StringBuilder();
                // A version mismatch clears the stored user fields and asks for login again.
                if (preferences.getVersion().equals("12.7")) {
                    if (preferences.isLoggedIn()) {
                        if (ProductDetailsActivity.wishlistStatus.equalsIgnoreCase("0")) {
                            addToCart("" + product.getId(), "3", product.getCatId(), product.getSubcatId());
                        } else {
                            addToCart("" + product.getId(), "4", product.getCatId(), product.getSubcatId());
                        }
                    } else {
                        // Inside this listener buyAction was just set to "Fav", so the pending
                        // action is 2 unless preview mode forces 0.
                        if (ProductDetailsActivity.isPreview) {
                            ProductDetailsActivity.wishlistAction = 0;
                        } else if (buyAction.equals("Fav")) {
                            ProductDetailsActivity.wishlistAction = 2;
                        } else {
                            ProductDetailsActivity.wishlistAction = 1;
                        }
                        AppState.pendingProductId = product.getId();
                        AppState.pendingQty = "1";
                        AppState.pendingCatId = product.getCatId();
                        AppState.pendingSubcatId = product.getSubcatId();
                        AppState.pendingAction = ProductDetailsActivity.wishlistAction;
                        AppState.extraParams = "";
                        if (exoPlayer != null) {
                            exoPlayer.setPlayWhenReady(false);
                        }
                        startActivityForResult(new Intent(ProductDetailsActivity.this, LoginDialogActivity.class), 100);
                    }
                } else {
                    preferences.setLoggedIn(false);
                    preferences.setUsername("");
                    preferences.setUserEmail("");
                    preferences.setMno("");
                    preferences.setFullAddress("");
                    preferences.setAuthToken("");
                    preferences.setUserImage("");
                    if (exoPlayer != null) {
                        exoPlayer.setPlayWhenReady(false);
                    }
                    startActivityForResult(new Intent(ProductDetailsActivity.this, LoginDialogActivity.class), 100);
                }
            }
        });
        // Both share buttons check the three permissions first; a missing one starts the request
        // that onRequestPermissionsResult handles.
        binding.imgShare.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (AppState.hasPermissions(ProductDetailsActivity.this, requiredPermissions)) {
                    shareProduct();
                } else {
                    ActivityCompat.requestPermissions(ProductDetailsActivity.this, requiredPermissions, 1);
                }
            }
        });
        binding.llShare.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (AppState.hasPermissions(ProductDetailsActivity.this, requiredPermissions)) {
                    shareProduct();
                } else {
                    ActivityCompat.requestPermissions(ProductDetailsActivity.this, requiredPermissions, 1);
                }
            }
        });
        // Tapping the header toggles the details list and turns the arrow 90 degrees while it is
        // open.
        binding.llDetailsHeader.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (binding.rvProductDetails.getVisibility() == View.GONE) {
                    binding.imgDetailsArrow.setRotation(90.0F);
                    binding.rvProductDetails.setVisibility(View.VISIBLE);
                } else {
                    binding.imgDetailsArrow.setRotation(0.0F);
                    binding.rvProductDetails.setVisibility(View.GONE);
                }
            }
        });
        // Related products are reshuffled on every fill, so their order changes each time.
        if (AppState.relatedProducts.size() != 0) {
            Collections.shuffle(AppState.relatedProducts);
            binding.llRelatedProducts.setVisibility(View.VISIBLE);
            setupRecommendations();
        } else {
            binding.llRelatedProducts.setVisibility(View.GONE);
        }
        fetchReviews();
        // The thumbnail gallery shows only when the product has more than one image.
        if (product.getProductImages().size() > 1) {
            binding.llProductImages.setVisibility(View.VISIBLE);
            binding.rvProductImages.setVisibility(View.VISIBLE);
            // An MP4 mask file is added as an extra gallery entry so it can be played from the
            // thumbnails.
            if (product.getMaskImage() != null && !product.getMaskImage().equals("")) {
                String str6 = "=111=" + product.getMaskImage();
                if (product.getMaskImage().endsWith(".mp4")) {
                    Product.ProductImage videoImage = new Product.ProductImage();
                    videoImage.setImages("" + product.getMaskImage());
                    // The check on the last entry keeps a repeated fillData from appending the
                    // video twice.
                    if (!product.getProductImages().get(product.getProductImages().size() - 1).getImages().contains(".mp4")) {
                        product.getProductImages().add(videoImage);
                    }
                }
            }
            imageAdapter = new ProductImageAdapter2(this, product.getProductImages(), product.getSku(), productImageList);
            binding.rvProductImages.setAdapter(imageAdapter);
            imageAdapter.setIndexListener(this);
        } else {
            binding.rvProductImages.setVisibility(View.GONE);
            binding.llProductImages.setVisibility(View.GONE);
        }
        // Runs last so the labels reflect the statuses loaded and the rows built above.
        updateProductVisibility();
        refreshSelectionDetails();
    }

    /**
     * Captures the share layout, then after 300 ms saves it as WEBP under the first image's file
     * name and sends it with ACTION_SEND.
     */
    public void shareProduct() {
        // Captured right away, before the delayed save runs.
        Bitmap bitmap = captureLayoutBitmap(binding.flShareImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = new File(saveBitmapToDisk(bitmap, product.getProductImages().get(0).getImages(),
                            Bitmap.CompressFormat.WEBP));
                    // FileProvider turns the file into a content URI, which the receiving app can
                    // read only because of the grant flag below.
                    Uri uri = FileProvider.getUriForFile(ProductDetailsActivity.this, "com.solririo.nameart.provider", file);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    String shareTitle = product.getName() + "\n";
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.putExtra(Intent.EXTRA_TEXT,
                            shareTitle
                                    + "Artlane - Best Printing and Personalized Product.\nhttps://play.google.com/store/apps/details?id=com.solririo.nameart");
                    // Without this flag the receiving app could not open the shared content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 300L);
    }

    /**
     * Chooses between the video player and the still images by the file extension of the chosen
     * entry.
     */
    @Override
    public void onIndexChanged(int position) {
        currentProductImage = product.getProductImages().get(position);
        String str = "setProductImage: " + currentProductImage.getImages();
        if (!isFinishing()) {
            // Anything not ending in .webp, .png or .jpg plays as a video, e.g. "clip.mp4". The
            // check is case-sensitive, so "a.JPG" also goes to the player.
            if (!currentProductImage.getImages().endsWith(".webp") && !currentProductImage.getImages().endsWith(".png")
                    && !currentProductImage.getImages().endsWith(".jpg")) {
                String str1 = "==ProdetaILimagvideo==" + new AppPreferences(this).getBaseUrlImages() + new AppPreferences(this).getProductImage() + product.getSku() + "/"
                        + product.getProductImages().get(position).getImages();
                // The video URL uses the same base URL, product path and SKU prefix as the images.
                playVideo(new AppPreferences(this).getBaseUrlImages() + new AppPreferences(this).getProductImage() + product.getSku() + "/"
                        + product.getProductImages().get(position).getImages());
            } else {
                if (ProductDetailsActivity.playbackController != null) {
                    if (ProductDetailsActivity.playbackController.isPlaying()) {
                        ProductDetailsActivity.playbackController.pause();
                    }
                    ProductDetailsActivity.playbackController.release();
                }
                // The player is only paused here, not released, so it can be reused for the next
                // video.
                if (exoPlayer != null) {
                    exoPlayer.setPlayWhenReady(false);
                }
                binding.imgProduct.setVisibility(View.VISIBLE);
                // The mask overlay returns only for masked products.
                if (maskSubCatId != null && !maskSubCatId.equalsIgnoreCase("")) {
                    binding.imgMask.setVisibility(View.VISIBLE);
                }
                binding.playerView.setVisibility(View.GONE);
                binding.pbImage.setVisibility(View.VISIBLE);
                String str2 = "==ProdetaILimag==" + new AppPreferences(this).getBaseUrlImages() + new AppPreferences(this).getProductImage() + product.getSku() + "/"
                        + product.getProductImages().get(position).getImages();
                RequestCreator imageRequest = Picasso.with(getApplicationContext())
                        .load(new AppPreferences(this).getBaseUrlImages() + new AppPreferences(this).getProductImage() + product.getSku() + "/"
                                + product.getProductImages().get(position).getImages());
                imageRequest.placeholder(R.drawable.def_port);
                imageRequest.error(R.drawable.def_port);
                imageRequest.into(binding.imgProduct, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        binding.pbImage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        binding.pbImage.setVisibility(View.GONE);
                    }
                });
                // The mask is reloaded for the chosen entry; once it loads or fails, the
                // first-load shimmer is hidden too.
                if (maskSubCatId != null && !maskSubCatId.equalsIgnoreCase("")) {
                    binding.imgMask.setVisibility(View.VISIBLE);
                    RequestCreator maskRequest = Picasso.with(getApplicationContext())
                            .load(new AppPreferences(this).getBaseUrlImages() + AppUtils.getConfigValue(this, "maskNmocup_mobile_path") + maskSubCatId + "/ms_"
                                    + product.getProductImages().get(position).getImages());
                    maskRequest.placeholder(R.drawable.new_def_port);
                    maskRequest.error(R.drawable.new_def_port);
                    maskRequest.into(binding.imgMask, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            binding.pbImage.setVisibility(View.GONE);
                            binding.shimmerLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            binding.pbImage.setVisibility(View.GONE);
                            binding.shimmerLayout.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }
    }

    /**
     * Products not yet in the cart go through option validation first; products already in the
     * cart go to the cart screen.
     */
    public void onBuyOrCartClick() {
        if (cartStatus.equalsIgnoreCase("0")) {
            collectSelectionDetails();
        } else {
            // The player is released before leaving because the cart screen replaces this one in
            // front.
            if (exoPlayer != null) {
                exoPlayer.stop();
                exoPlayer.release();
                exoPlayer = null;
            }
            Intent intent = new Intent(this, CartActivity.class);
            intent.putExtra("PId", product.getId());
            startActivityForResult(intent, 101);
        }
    }

    /**
     * Applies a successful cart or wishlist reply. addToCart calls this only after success, so the
     * final two branches are reached only for other status codes. Each branch updates the
     * statuses, the local store, the labels and any open list or wishlist screens.
     */
    public void onCartActionResult(String cartAction, boolean success, String cartId) {
        String str = "===" + cartAction + "===" + success;
        // Status "3" marks the product wishlisted, tells the list and wishlist screens about
        // position "pos", and saves the wishlist entry locally.
        if (cartAction.equals("3") && success) {
            wishlistStatus = "1";
            binding.imgWishlist.setImageResource(R.drawable.ic_like_1);
            int position = getIntent().getIntExtra("pos", 0);
            ProductListActivity productList = ProductListActivity.instance;
            if (productList != null) {
                productList.onFilterToggled(1, position, getIntent().getStringExtra("product_id"));
            }
            if (getIntent().hasExtra("click")) {
                WishlistActivity wishlist = WishlistActivity.instance;
                if (wishlist != null) {
                    wishlist.updateWishlistItem(1, position, getIntent().getStringExtra("product_id"));
                }
            }
            // The local wishlist copy is saved after the other screens have been told.
            addToFavourites();
            if (cartStatus.equalsIgnoreCase("0")) {
                if (isPreview) {
                    binding.tvAddToCart.setText("ADD TO CART");
                    binding.tvAddToCart.setHint("CUSTOMIZE COVER");
                    binding.tvAddToCart1.setText("ADD TO CART");
                    binding.tvAddToCart1.setHint("CUSTOMIZE COVER");
                } else {
                    binding.tvAddToCart.setText("MOVE TO CART");
                    binding.tvAddToCart.setHint("MOVE TO CART");
                    binding.tvAddToCart1.setText("MOVE TO CART");
                    binding.tvAddToCart1.setHint("MOVE TO CART");
                }
            } else {
                binding.tvAddToCart.setText("GO TO CART");
                binding.tvAddToCart.setHint("GO TO CART");
                binding.tvAddToCart1.setText("GO TO CART");
                binding.tvAddToCart1.setHint("GO TO CART");
            }
        } else if (cartAction.equals("4") && success) {
            // Status "4" clears the wishlist state and removes the local entry.
            wishlistStatus = "0";
            productRepo.removeItem(product.getId(), product.getCatId(), product.getSubcatId());
            binding.imgWishlist.setImageResource(R.drawable.ic_like_2);
            int position = getIntent().getIntExtra("pos", 0);
            ProductListActivity productList = ProductListActivity.instance;
            if (productList != null) {
                productList.onFilterToggled(0, position, getIntent().getStringExtra("product_id"));
            }
            if (getIntent().hasExtra("click")) {
                WishlistActivity wishlist = WishlistActivity.instance;
                if (wishlist != null) {
                    wishlist.updateWishlistItem(0, position, getIntent().getStringExtra("product_id"));
                }
            }
            if (cartStatus.equalsIgnoreCase("0")) {
                if (isPreview) {
                    binding.tvAddToCart.setText("ADD TO CART");
                    binding.tvAddToCart.setHint("CUSTOMIZE COVER");
                    binding.tvAddToCart1.setText("ADD TO CART");
                    binding.tvAddToCart1.setHint("CUSTOMIZE COVER");
                } else {
                    binding.tvAddToCart.setText("ADD TO CART");
                    binding.tvAddToCart.setHint("ADD TO CART");
                    binding.tvAddToCart1.setText("ADD TO CART");
                    binding.tvAddToCart1.setHint("ADD TO CART");
                }
            } else {
                binding.tvAddToCart.setText("GO TO CART");
                binding.tvAddToCart.setHint("GO TO CART");
                binding.tvAddToCart1.setText("GO TO CART");
                binding.tvAddToCart1.setHint("GO TO CART");
            }
        } else if (cartAction.equals("5") && success) {
            // Status "5" moves the product from the wishlist into the cart. It removes the
            // wishlist entry, marks the product in the cart and saves the cart item with the
            // returned id.
            productRepo.removeItem(product.getId(), product.getCatId(), product.getSubcatId());
            wishlistStatus = "0";
            cartStatus = "1";
            saveCartItem(cartId);
            binding.imgWishlist.setImageResource(R.drawable.ic_like_2);
            int position = getIntent().getIntExtra("pos", 0);
            ProductListActivity productList = ProductListActivity.instance;
            if (productList != null) {
                productList.onFilterToggled(0, position, getIntent().getStringExtra("product_id"));
            } else if (getIntent().hasExtra("click") && WishlistActivity.instance != null
                    && getIntent().getStringExtra("click").equals("fromWishList")) {
                // Opened from the wishlist with no list screen open: updates the wishlist row and
                // closes this screen.
                WishlistActivity.instance.updateWishlistItem(0, position, getIntent().getStringExtra("product_id"));
                finish();
            }
            binding.tvAddToCart.setText("GO TO CART");
            binding.tvAddToCart.setHint("GO TO CART");
            binding.tvAddToCart1.setText("GO TO CART");
            binding.tvAddToCart1.setHint("GO TO CART");
            // The badge shows the stored count plus one, e.g. "2" gives 3; addToCart then replaces
            // it with productRepo's count.
            int newCount = Integer.parseInt(cartCount) + 1;
            binding.tvCartCount.setVisibility(View.VISIBLE);
            binding.tvCartCount.setText("" + newCount);
        } else if (cartAction.equals("1") && success) {
            // Status "1" is a plain add to cart: marks the product in the cart, saves it locally,
            // raises the badge and logs the purchase value.
            cartStatus = "1";
            saveCartItem(cartId);
            binding.tvAddToCart.setText("GO TO CART");
            binding.tvAddToCart.setHint("GO TO CART");
            binding.tvAddToCart1.setText("GO TO CART");
            binding.tvAddToCart1.setHint("GO TO CART");
            int newCount = Integer.parseInt(cartCount) + 1;
            binding.tvCartCount.setVisibility(View.VISIBLE);
            binding.tvCartCount.setText("" + newCount);
            AnalyticsEvents.logAddToCart(this, Double.parseDouble(product.getSp()));
            AnalyticsEvents.logFbAddToCart(this, product, preferences.getUsersId(), product.getSp());
        } else if (isPreview) {
            // Fallback for other statuses: labels go back to add mode, following the current
            // preview flag.
            binding.tvAddToCart.setText("ADD TO CART");
            binding.tvAddToCart.setHint("CUSTOMIZE COVER");
            binding.tvAddToCart1.setText("ADD TO CART");
            binding.tvAddToCart1.setHint("CUSTOMIZE COVER");
        } else {
            binding.tvAddToCart.setText("ADD TO CART");
            binding.tvAddToCart.setHint("ADD TO CART");
            binding.tvAddToCart1.setText("ADD TO CART");
            binding.tvAddToCart1.setHint("ADD TO CART");
        }
    }

}
