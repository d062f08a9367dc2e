package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.solririo.nameart.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.solririo.nameart.Activity.AllLandingScreens.Landing4DMobileCaseActivity;
import com.solririo.nameart.Activity.AllLandingScreens.LandingIPLActivity;
import com.solririo.nameart.Activity.AllLandingScreens.LandingMugMainActivity;
import com.solririo.nameart.Activity.CartWishlist.CartActivity;
import com.solririo.nameart.Activity.CustomizeScreens.ActivityMaskableGlassCover;
import com.solririo.nameart.Activity.DashboardAndLogin.CommingSoonActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.LoginDialogActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.MobileCase_MainActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductComboListActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductListActivity;
import com.solririo.nameart.Activity.VerificationScreens.ActivityVerifyMobile;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Both interfaces are met with empty methods, onClick and onProductReady, so registering this
 * fragment as either listener does nothing. Real taps go through the anonymous listeners each
 * builder attaches to its own cells, and those always call onItemClicked first and openItemTarget
 * second.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener, AppUtils.ProductCallback {
    /**
     * Created in onCreateView from the application context. It supplies the cached dashboard list,
     * the image and video base URLs, the dynamic view directory, login state, the stored version
     * string and the stored mobile number.
     */
    public AppPreferences prefs;
    /**
     * Static, so the list is shared by every instance and outlives the view. onCreateView resets
     * it to an empty list and refreshBlocks replaces it with the cached data. Click listeners
     * store a block index and read blocks.get(index) only at tap time, so the list must stay the
     * one the views were built from until the next rebuild.
     */
    public static ArrayList<ProductModel.DashboardItem> blocks;
    /**
     * Scratch fields that every builder overwrites, so after a rebuild view holds only the last
     * inflated block view. Listeners capture the local views found in each block, not these
     * fields, so overwriting them does not change earlier blocks.
     */
    public LayoutInflater inflater;
    public View view;
    /**
     * Both external-storage permissions must be granted before refreshBlocks builds a VDB block.
     * When either is missing the block adds no view at all, and nothing in this class requests the
     * permissions.
     */
    public String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Stays -1 until refreshBlocks visits its first block, then holds the index of the last block
     * visited. refreshBlocks never resets it, so once any data has been shown the content layout
     * stays visible even if a later refresh finds an empty cache.
     */
    public int currentBlock = -1;
    /**
     * Holds the last click record built by onItemClicked: a comma-separated line with time, block
     * type, item id, asset name and a constant "0", ending in a trailing comma.
     */
    public String trackingData = "";
    /**
     * Every Timer started by startAutoSlider is added here. cancelSliderTimers stops them all and
     * clears the list, so a pager whose view was removed no longer receives page changes.
     */
    private final List<Timer> sliderTimers = new ArrayList<>();

    /**
     * Navigation values written by openItemTarget from an item's params. They are cleared at the
     * start of each tap on an item that has params, and because they are static they stay readable
     * from other classes after this fragment is gone.
     */
    public static String keywordId = "";
    public static String catId = "";
    public static String subCatId = "";
    /**
     * Built by openItemTarget as a fixed site address followed by the item's video_url param, and
     * forwarded only when the glass cover screen is opened.
     */
    public static String videoUrl = "";

    public static String productId = "";
    /**
     * Ends each parsed tap as the item's own title when it is non-empty, otherwise its category
     * name; any name param read earlier in the same tap is replaced.
     */
    public static String title = "";
    public Activity activity;
    /**
     * Set only when openItemTarget takes the zip download route, to that item's activity code.
     * Every other route leaves the previous value in place.
     */
    public static String activityCode = "";

    /**
     * Created in onCreateView; onViewCreated reads its category timestamp and fetches the category
     * list only when that timestamp is 0.
     */
    public AnalyticsTracker store;
    /**
     * Fragment view binding: dynamicContainer receives every block view, scrollView is the outer
     * scroller, rootLayout hosts snackbars and is passed to TrendAdapter, and contentLayout and
     * placeholderLayout swap visibility depending on whether any block was visited.
     */
    public FragmentDashboardBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before onViewCreated and onResume, which rely on prefs and store being created
        // here. The placeholder starts visible and the content hidden; only refreshBlocks swaps
        // them. Resetting blocks to an empty list means that with no cached data onResume sees 0
        // blocks and 0 children and restarts videos instead of rebuilding.
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        activity = getActivity();
        prefs = new AppPreferences(getActivity().getApplicationContext());
        store = new AnalyticsTracker(getActivity());
        blocks = new ArrayList<>();
        new ArrayList<>();
        binding.contentLayout.setVisibility(View.GONE);
        binding.placeholderLayout.setVisibility(View.VISIBLE);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Records a tap on item pos of block position in three places: trackingData plus the log file,
     * AppUtils.logDashboardClick and AnalyticsEvents.logDashboardClick. The item's Lottie URL is
     * recorded when it is non-null and non-empty, otherwise its image name, and the analytics kind
     * is "lottie" or "image" to match. Both indexes are looked up in the static blocks list at the
     * moment of the tap.
     */
    public void onItemClicked(int position, int pos) {
        if (blocks.get(position).mItem.get(pos).mLottieUrl != null && !blocks.get(position).mItem.get(pos).mLottieUrl.equals("")) {
            // Example: block type "SLB", item id 7, Lottie URL "a.json" and current time T give
            // trackingData "T,SLB,7,a.json,0,". The fifth field is always "0" here, while the flag
            // passed to AppUtils.logDashboardClick is "1" on this branch and "0" on the image
            // branch.
            trackingData = AppUtils.currentDateTime() + "," + blocks.get(position).mBlockType + "," + blocks.get(position).mItem.get(pos).mId + "," + blocks.get(position).mItem.get(pos).mLottieUrl + "," + "0" + ",";
            AppUtils.logDashboardClick(getActivity(), "" + AppUtils.currentDateTime(), "" + blocks.get(position).mBlockType, "" + blocks.get(position).mItem.get(pos).mId, "" + blocks.get(position).mItem.get(pos).mLottieUrl, "" + 1);
            String trackingDatas = "onClick : " + "Dashboard_Click" + " : " + AppUtils.currentDateTime() + "," + blocks.get(position).mBlockType + "," + blocks.get(position).mItem.get(pos).mId + "," + blocks.get(position).mItem.get(pos).mLottieUrl + "," + 1;
            AnalyticsEvents.logDashboardClick(getActivity(), "lottie", "" + blocks.get(position).mItem.get(pos).mId, "" + blocks.get(position).mBlockType);
        } else {
            // Same layout as the Lottie branch with the image name in the fourth field: block
            // "TGB", item 3 and image "b.png" give "T,TGB,3,b.png,0,".
            trackingData = AppUtils.currentDateTime() + "," + blocks.get(position).mBlockType + "," + blocks.get(position).mItem.get(pos).mId + "," + blocks.get(position).mItem.get(pos).mImage + "," + "0" + ",";
            AppUtils.logDashboardClick(getActivity(), "" + AppUtils.currentDateTime(), "" + blocks.get(position).mBlockType, "" + blocks.get(position).mItem.get(pos).mId, "" + blocks.get(position).mItem.get(pos).mImage, "" + 0);
            String trackingDatas = "onClick : " + "Dashboard_Click" + " : " + AppUtils.currentDateTime() + "," + blocks.get(position).mBlockType + "," + blocks.get(position).mItem.get(pos).mId + "," + blocks.get(position).mItem.get(pos).mImage + "," + 0;
            AnalyticsEvents.logDashboardClick(getActivity(), "image", "" + blocks.get(position).mItem.get(pos).mId, "" + blocks.get(position).mBlockType);
        }

        // Runs after either branch, handing the file name AppUtils.logFileName and the finished
        // trackingData line to AppUtils.emptyWithContext.
        AppUtils.emptyWithContext(getActivity(), AppUtils.logFileName, trackingData);
    }


    @Override
    public void onResume() {
        // Rebuilds only when the container does not hold one view per block and AppUtils.isBusy is
        // false. refreshBlocks sets isBusy to true itself, so after the first build a mismatch no
        // longer rebuilds unless other code clears the flag. Counts can differ even after a full
        // build: SQOB, static, LTAB and VDB blocks add one view per item, and empty, unknown or
        // unpermitted blocks add none. Example: blocks [SLB, static with 3 items] give 4 children
        // for 2 blocks.
        super.onResume();

        try {
            // When the counts match, including 0 blocks and 0 children right after onCreateView
            // with no cached data, the existing videos are restarted instead of rebuilding the
            // views.
            if (blocks.size() == binding.dynamicContainer.getChildCount()) {
                playVideos();
            } else if (!AppUtils.isBusy) {
                refreshBlocks();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pauses every registered video, including entries from earlier builds. An exception
            // from one entry ends the loop, so later entries are left playing.
            for (int i = 0; i < AppUtils.itemList.size(); i++) {
                AppUtils.itemList.get(i).videoView.pause();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Timers are cancelled before the view is torn down so no task keeps posting page changes
        // to pagers belonging to a destroyed view.
        cancelSliderTimers();
        super.onDestroyView();
    }

    /**
     * Cancelling a Timer stops its future runs. The list is then cleared so rebuilds do not keep
     * growing it or cancel the same timers again.
     */
    private void cancelSliderTimers() {
        for (Timer t : sliderTimers) {
            t.cancel();
        }
        sliderTimers.clear();
    }

    /**
     * Restarts every video in AppUtils.itemList from 1 ms by seeking before start. Entries are
     * added by addVideoBlock and its download listener and are never removed in this class, so
     * views from earlier builds stay in the list across rebuilds.
     */
    public final void playVideos() {
        try {
            for (int i = 0; i < AppUtils.itemList.size(); i++) {
                AppUtils.itemList.get(i).videoView.seekTo(1);
                AppUtils.itemList.get(i).videoView.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the whole dashboard from the cache. The order matters: the old list is cleared, the
     * new one read, slider timers cancelled and the container emptied before any builder runs, so
     * no old timer keeps running and no stale view remains. Builders run in list order, so the
     * on-screen order equals the cached order. When the cache is null or empty, nothing is removed
     * and the container keeps its previous children.
     */
    public void refreshBlocks() {

        // Vertical orientation stacks the block views. Views inflated with a null parent carry no
        // layout params, so addView gives them a vertical LinearLayout's defaults: full width and
        // content height.
        binding.dynamicContainer.setOrientation(LinearLayout.VERTICAL);
        if (blocks != null && blocks.size() != 0) {
            // Clears the previous list object before the reference is replaced, so anything still
            // holding that old object sees it empty.
            blocks.clear();
        }
        // The cache may return null or an empty list; the next check guards both before any view
        // is removed.
        blocks = prefs.getDashboardData();
        if (blocks != null && blocks.size() != 0) {
            cancelSliderTimers();
            binding.dynamicContainer.removeAllViews();
            // Each block type has its own layout builder
            for (int i = 0; i < blocks.size(); i++) {
                // Set for every block, including ones whose builder adds nothing or whose type is
                // unknown, so currentBlock equals the last index whenever the list is non-empty.
                currentBlock = i;
                String mBlockType = blocks.get(i).mBlockType;
                // Type codes are matched exactly and case-sensitively. A null mBlockType throws
                // here, because a switch on a String calls hashCode on it, and any code not listed
                // falls to default and adds no view.
                switch (mBlockType) {
                    case "SLB":
                        addSliderBlock(i);
                        break;
                    case "SQTB":
                        addSquareTextBlock(i);
                        break;
                    case "TRB":
                        addTextGridBlock(i);
                        break;
                    case "THGB":
                        addThreeImageBlock(i);
                        break;
                    case "CSB":
                        addColumnBlock(i);
                        break;
                    case "RCB":
                        addRecyclerBannerBlock(i);
                        break;
                    case "CLB":
                        addCategoryListBlock(i);
                        break;
                    case "TRCB":
                        addBannerBackgroundBlock(i);
                        break;
                    case "SQOB":
                        addSquareOfferBlock(i);
                        break;
                    case "SGB":
                        addSquareGridBlock(i);
                        break;
                    case "STB":
                        addStripBlock(i);
                        break;
                    case "TGB":
                        addTwoImageBlock(i);
                        break;
                    case "EGB":
                        addEightItemBlock(i);
                        break;
                    case "FLGB":
                        addFlexGridBlock(i);
                        break;
                    case "RBSB":
                        addRoundBannerBlock(i);
                        break;
                    case "VDB":
                        // Video blocks need both storage permissions. Without them the block is
                        // skipped silently and no view is added for it.
                        if (AppState.hasPermissions(getActivity(), storagePermissions)) {
                            addVideoBlock(i);
                        }
                        break;
                    case "static":
                        addStaticImageBlock(i);
                        break;
                    case "LTAB":
                        addLottieTabBlock(i);
                        break;
                    default:
                        break;
                }
            }
        }

        // The placeholder stays only while no block has ever been visited; a list whose blocks all
        // add no view still shows the empty content layout.
        if (currentBlock == -1) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.placeholderLayout.setVisibility(View.VISIBLE);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.placeholderLayout.setVisibility(View.GONE);
        }
        // Both flags are written after every call, empty cache or not. isBusy being true is what
        // stops onResume from rebuilding again.
        AppState.refreshPending = false;
        AppUtils.isBusy = true;
    }


    /**
     * Builds an auto-advancing banner pager with an optional three-line header. The items go to
     * ProductBannerAdapter together with the block id and type; no click listener is attached
     * here, so taps inside the pager are whatever that adapter does.
     */
    public void addSliderBlock(final int position) {

        // The cast expects mItem to be an ArrayList at runtime. The inner null and size check
        // repeats the outer one on the cast list.
        if (blocks.get(position).mItem != null && blocks.get(position).mItem.size() != 0) {
            final ArrayList<ProductModel.ProductItem> productList = (ArrayList<ProductModel.ProductItem>) blocks.get(position).mItem;
            if (productList != null && productList.size() != 0) {
                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.dynamic_slb_layout, null);

                LinearLayout SliderDots = view.findViewById(R.id.SliderDots);
                ViewPager2 viewPager = view.findViewById(R.id.viewpager);
                LinearLayout llTextMain = view.findViewById(R.id.llTextMain);
                TextView title1 = view.findViewById(R.id.title1);
                TextView title2 = view.findViewById(R.id.title2);
                TextView title3 = view.findViewById(R.id.title3);

                // Each of the three header lines is shown only when its text is non-null and
                // non-empty, and any shown line also reveals llTextMain. With all three empty, the
                // header keeps whatever visibility the layout gives it. The same rule is repeated
                // in most builders below.
                if (blocks.get(position).mBlockTitle != null && !blocks.get(position).mBlockTitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title1.setVisibility(View.VISIBLE);
                    title1.setText(blocks.get(position).mBlockTitle + "");

                }
                if (blocks.get(position).mBlockSubtitle != null && !blocks.get(position).mBlockSubtitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title2.setVisibility(View.VISIBLE);
                    title2.setText("" + blocks.get(position).mBlockSubtitle);
                }
                if (blocks.get(position).mBlockSubtitle3 != null && !blocks.get(position).mBlockSubtitle3.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title3.setVisibility(View.VISIBLE);
                    title3.setText("" + blocks.get(position).mBlockSubtitle3);
                }


                // mId must be non-null, since toString is called on it; the same holds in every
                // builder that passes the block id.
                viewPager.setAdapter(new ProductBannerAdapter(getActivity(), productList, blocks.get(position).mId.toString(), blocks.get(position).mBlockType));

                // Dots and the timer are set up before the view is attached; the timer's first run
                // is immediate, so a page change is requested at once.
                startAutoSlider(SliderDots, viewPager, productList);
                binding.dynamicContainer.addView(view);


            }
        }
    }


    /**
     * Builds a two-cell block with an optional background. It needs at least two items, because
     * items 0 and 1 are read directly and any further items are ignored. Each cell shows the
     * item's Lottie animation when it has a URL, otherwise its image, and both the image and the
     * animation of a cell open the same item.
     */
    public void addTwoImageBlock(final int position) {

        if (blocks.get(position).mItem != null && blocks.get(position).mItem.size() != 0) {
            final ArrayList<ProductModel.ProductItem> productList = (ArrayList<ProductModel.ProductItem>) blocks.get(position).mItem;
            if (productList != null && productList.size() != 0) {
                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.dynamic_tgb_layout, null);

                LinearLayout llTextMain = view.findViewById(R.id.llTextMain);
                TextView title1 = view.findViewById(R.id.title1);
                TextView title2 = view.findViewById(R.id.title2);
                TextView title3 = view.findViewById(R.id.title3);
                ImageView img1 = view.findViewById(R.id.imgWoodenClock);
                ImageView img2 = view.findViewById(R.id.imgWoodenGanesh);
                ImageView backImg = view.findViewById(R.id.backImg);
                LottieAnimationView backanimation_view = view.findViewById(R.id.backanimation_view);
                LottieAnimationView animation_WoodenClock = view.findViewById(R.id.animation_WoodenClock);
                LottieAnimationView animation_WoodenGanesh = view.findViewById(R.id.animation_WoodenGanesh);
                LinearLayout LLPaddinglayout = view.findViewById(R.id.LLPaddinglayout);

                // A background whose value contains ".json" anywhere is loaded as a Lottie
                // animation from that value as given; any other non-empty value is a file name
                // joined to the image base paths. Both cases set a 16 px bottom padding, and with
                // no background neither view nor the padding is touched.
                if (blocks.get(position).mBgImage != null && !blocks.get(position).mBgImage.equals("") && blocks.get(position).mBgImage.contains(".json")) {
                    LLPaddinglayout.setPadding(0, 0, 0, 16);
                    backImg.setVisibility(View.GONE);
                    backanimation_view.setVisibility(View.VISIBLE);
                    // The listener runs once the JSON has loaded from the URL. A repeat count of
                    // -1 is Lottie's infinite value, so the background keeps looping for as long
                    // as the view lives.
                    LottieCompositionFactory.fromUrl(getActivity(), blocks.get(position).mBgImage).addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition lottieComposition) {
                            backanimation_view.playAnimation();
                            backanimation_view.loop(true);
                            backanimation_view.setRepeatCount(-1);
                            backanimation_view.setComposition(lottieComposition);
                        }
                    });
                } else if (blocks.get(position).mBgImage != null && !blocks.get(position).mBgImage.equals("")) {
                    LLPaddinglayout.setPadding(0, 0, 0, 16);
                    backImg.setVisibility(View.VISIBLE);
                    backanimation_view.setVisibility(View.GONE);
                    // Image URLs are plain concatenation with no separator added: base "B/" plus
                    // directory "D/" plus "x.png" gives "B/D/x.png", so both stored prefixes must
                    // end with their own slash. This background goes through Glide with def_port
                    // as placeholder and error image.
                    Glide.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + blocks.get(position).mBgImage)
                            .placeholder(R.drawable.def_port).error(R.drawable.def_port).into(backImg);
                }

                if (blocks.get(position).mBlockTitle != null && !blocks.get(position).mBlockTitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title1.setVisibility(View.VISIBLE);
                    title1.setText(blocks.get(position).mBlockTitle + "");

                }
                if (blocks.get(position).mBlockSubtitle != null && !blocks.get(position).mBlockSubtitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title2.setVisibility(View.VISIBLE);
                    title2.setText("" + blocks.get(position).mBlockSubtitle);
                }
                if (blocks.get(position).mBlockSubtitle3 != null && !blocks.get(position).mBlockSubtitle3.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title3.setVisibility(View.VISIBLE);
                    title3.setText("" + blocks.get(position).mBlockSubtitle3);
                }
                // The Lottie URL wins over the image. When both are empty, neither view's
                // visibility is changed and the cell keeps its layout defaults.
                if (productList.get(0).mLottieUrl != null && !productList.get(0).mLottieUrl.equals("")) {
                    img1.setVisibility(View.GONE);
                    animation_WoodenClock.setVisibility(View.VISIBLE);
                    animation_WoodenClock.setAnimationFromUrl(productList.get(0).mLottieUrl);
                } else if (productList.get(0).mImage != null && !productList.get(0).mImage.equals("")) {
                    img1.setVisibility(View.VISIBLE);
                    animation_WoodenClock.setVisibility(View.GONE);
                    // Cell 1 loads through Picasso while cell 2 and the background load through
                    // Glide; both use def_port for loading and failure.
                    RequestCreator build = Picasso.with(activity).
                            load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(0).mImage);
                    build.placeholder(R.drawable.def_port);
                    build.error(R.drawable.def_port);
                    build.into(img1);
                }
                if (productList.get(1).mLottieUrl != null && !productList.get(1).mLottieUrl.equals("")) {
                    img2.setVisibility(View.GONE);
                    animation_WoodenGanesh.setVisibility(View.VISIBLE);
                    animation_WoodenGanesh.setAnimationFromUrl(productList.get(1).mLottieUrl);
                } else if (productList.get(1).mImage != null && !productList.get(1).mImage.equals("")) {
                    img2.setVisibility(View.VISIBLE);
                    animation_WoodenGanesh.setVisibility(View.GONE);
                    Glide.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(1).mImage)
                            .placeholder(R.drawable.def_port).error(R.drawable.def_port).into(img2);

                }

                new ArrayList<>();
                // onItemClicked logs before openItemTarget navigates, so the tap is recorded even
                // when openItemTarget opens nothing. Image and animation of the same cell pass the
                // same item index.
                img1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        onItemClicked(position, 0);
                        openItemTarget(productList, 0, 0);
                    }
                });

                animation_WoodenClock.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        onItemClicked(position, 0);
                        openItemTarget(productList, 0, 0);
                    }
                });

                img2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        onItemClicked(position, 1);
                        openItemTarget(productList, 1, 1);
                    }
                });

                animation_WoodenGanesh.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        onItemClicked(position, 1);
                        openItemTarget(productList, 1, 1);
                    }
                });
                binding.dynamicContainer.addView(view);


            }
        }
    }

    /**
     * Builds a three-card block. It needs at least three items, since indexes 0 to 2 are read
     * directly. Only items 0 and 2 get a caption, in tv_Name1 and tv_Name2; the middle card has
     * none. Listeners sit on the cards, so a tap anywhere on a card, image or animation, opens its
     * item.
     */
    public void addThreeImageBlock(final int position) {
        if (blocks.get(position).mItem != null && blocks.get(position).mItem.size() != 0) {

            final ArrayList<ProductModel.ProductItem> productList = (ArrayList<ProductModel.ProductItem>) blocks.get(position).mItem;

            if (productList != null && productList.size() != 0) {

                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.dynamic_thgb_layout, null);
                LinearLayout llTextMain = view.findViewById(R.id.llTextMain);

                TextView title1 = view.findViewById(R.id.title1);
                TextView title2 = view.findViewById(R.id.title2);
                TextView title3 = view.findViewById(R.id.title3);
                if (blocks.get(position).mBlockTitle != null && !blocks.get(position).mBlockTitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title1.setVisibility(View.VISIBLE);
                    title1.setText(blocks.get(position).mBlockTitle + "");

                }
                if (blocks.get(position).mBlockSubtitle != null && !blocks.get(position).mBlockSubtitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title2.setVisibility(View.VISIBLE);
                    title2.setText("" + blocks.get(position).mBlockSubtitle);
                }
                if (blocks.get(position).mBlockSubtitle3 != null && !blocks.get(position).mBlockSubtitle3.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title3.setVisibility(View.VISIBLE);
                    title3.setText("" + blocks.get(position).mBlockSubtitle3);
                }
                CardView layout1 = view.findViewById(R.id.ll_Main1);
                CardView layout2 = view.findViewById(R.id.ll_Main2);
                CardView layout3 = view.findViewById(R.id.ll_Main3);
                ImageView img1 = view.findViewById(R.id.img1);
                ImageView img2 = view.findViewById(R.id.img2);
                ImageView img3 = view.findViewById(R.id.img3);

                LottieAnimationView animation_img1 = view.findViewById(R.id.animation_img1);
                LottieAnimationView animation_img2 = view.findViewById(R.id.animation_img2);
                LottieAnimationView animation_img3 = view.findViewById(R.id.animation_img3);
                TextView tv_Name1 = view.findViewById(R.id.tv_Name);
                TextView tv_Name2 = view.findViewById(R.id.tv_Name1);

                // An empty caption is hidden here, unlike the eight-item block, which keeps empty
                // captions visible.
                if (productList.get(0).mTitle != null && !productList.get(0).mTitle.equals("")) {
                    tv_Name1.setVisibility(View.VISIBLE);
                    tv_Name1.setText(productList.get(0).mTitle);
                } else {
                    tv_Name1.setVisibility(View.GONE);

                }

                // The second caption view shows item 2's title, not item 1's.
                if (productList.get(2).mTitle != null && !productList.get(2).mTitle.equals("")) {
                    tv_Name2.setVisibility(View.VISIBLE);
                    tv_Name2.setText(productList.get(2).mTitle);
                } else {
                    tv_Name2.setVisibility(View.GONE);
                }

                ImageView backImg = view.findViewById(R.id.backImg);
                LinearLayout LLPaddinglayout = view.findViewById(R.id.LLPaddinglayout);
                LottieAnimationView backanimation_view = view.findViewById(R.id.backanimation_view);
                // Background rule as in the two-image block, with a 10 px bottom padding; the
                // image path goes through Picasso here.
                if (blocks.get(position).mBgImage != null && !blocks.get(position).mBgImage.equals("") && blocks.get(position).mBgImage.contains(".json")) {
                    LLPaddinglayout.setPadding(0, 0, 0, 10);
                    backImg.setVisibility(View.GONE);
                    backanimation_view.setVisibility(View.VISIBLE);
                    LottieCompositionFactory.fromUrl(getActivity(), blocks.get(position).mBgImage).addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition lottieComposition) {
                            backanimation_view.playAnimation();
                            backanimation_view.loop(true);
                            backanimation_view.setRepeatCount(-1);
                            backanimation_view.setComposition(lottieComposition);
                        }
                    });
                } else if (blocks.get(position).mBgImage != null && !blocks.get(position).mBgImage.equals("")) {
                    LLPaddinglayout.setPadding(0, 0, 0, 10);
                    backImg.setVisibility(View.VISIBLE);
                    backanimation_view.setVisibility(View.GONE);
                    RequestCreator build = Picasso.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + blocks.get(position).mBgImage);
                    build.placeholder(R.drawable.def_port);
                    build.error(R.drawable.def_port);
                    build.into(backImg);
                }

                if (productList.get(0).mLottieUrl != null && !productList.get(0).mLottieUrl.equals("")) {
                    img1.setVisibility(View.GONE);
                    animation_img1.setVisibility(View.VISIBLE);
                    animation_img1.setAnimationFromUrl(productList.get(0).mLottieUrl);
                } else if (productList.get(0).mImage != null && !productList.get(0).mImage.equals("")) {
                    img1.setVisibility(View.VISIBLE);
                    animation_img1.setVisibility(View.GONE);
                    RequestCreator build = Picasso.with(activity).
                            load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(0).mImage);
                    build.placeholder(R.drawable.def_port);
                    build.error(R.drawable.def_port);
                    build.into(img1);
                }
                if (productList.get(1).mLottieUrl != null && !productList.get(1).mLottieUrl.equals("")) {
                    img2.setVisibility(View.GONE);
                    animation_img2.setVisibility(View.VISIBLE);
                    animation_img2.setAnimationFromUrl(productList.get(1).mLottieUrl);
                } else if (productList.get(1).mImage != null && !productList.get(1).mImage.equals("")) {
                    img2.setVisibility(View.VISIBLE);
                    animation_img2.setVisibility(View.GONE);
                    RequestCreator build2 = Picasso.with(activity).
                            load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(1).mImage);
                    build2.placeholder(R.drawable.def_port);
                    build2.error(R.drawable.def_port);
                    build2.into(img2);

                }

                if (productList.get(2).mLottieUrl != null && !productList.get(2).mLottieUrl.equals("")) {
                    img3.setVisibility(View.GONE);
                    animation_img3.setVisibility(View.VISIBLE);
                    animation_img3.setAnimationFromUrl(productList.get(2).mLottieUrl);
                } else if (productList.get(2).mImage != null && !productList.get(2).mImage.equals("")) {
                    img3.setVisibility(View.VISIBLE);
                    animation_img3.setVisibility(View.GONE);
                    RequestCreator build2 = Picasso.with(activity).
                            load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(2).mImage);
                    build2.placeholder(R.drawable.def_port);
                    build2.error(R.drawable.def_port);
                    build2.into(img3);

                }


                // Each card passes its item index both as the logged position and as the two
                // openItemTarget indexes.
                layout1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        onItemClicked(position, 0);
                        openItemTarget(productList, 0, 0);
                    }
                });

                layout2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        onItemClicked(position, 1);
                        openItemTarget(productList, 1, 1);
                    }
                });

                layout3.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        onItemClicked(position, 2);
                        openItemTarget(productList, 2, 2);
                    }
                });


                binding.dynamicContainer.addView(view);

            }
        }
    }

    /**
     * Fills an eight-cell grid from seven or eight items. A list of exactly seven hides cell 5 and
     * shifts items 4 to 6 into cells 6 to 8; any other size takes the eight-item path, which reads
     * indexes 0 to 7 and so needs at least eight items. Listeners pass the item index, not the
     * cell number, so in the seven-item case cell 6 opens item 4.
     */
    public void addEightItemBlock(final int position) {
        final ArrayList<ProductModel.ProductItem> productList;
        if (blocks.get(position).mItem != null && blocks.get(position).mItem.size() != 0) {
            productList = (ArrayList<ProductModel.ProductItem>) blocks.get(position).mItem;
            if (productList != null && productList.size() != 0) {

                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.dynamic_egb_layout, null);
                LinearLayout llTextMain = view.findViewById(R.id.llTextMain);

                TextView title1 = view.findViewById(R.id.title1);
                TextView title2 = view.findViewById(R.id.title2);
                TextView title3 = view.findViewById(R.id.title3);
                if (blocks.get(position).mBlockTitle != null && !blocks.get(position).mBlockTitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title1.setVisibility(View.VISIBLE);
                    title1.setText(blocks.get(position).mBlockTitle + "");

                }
                if (blocks.get(position).mBlockSubtitle != null && !blocks.get(position).mBlockSubtitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title2.setVisibility(View.VISIBLE);
                    title2.setText("" + blocks.get(position).mBlockSubtitle);
                }
                if (blocks.get(position).mBlockSubtitle3 != null && !blocks.get(position).mBlockSubtitle3.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title3.setVisibility(View.VISIBLE);
                    title3.setText("" + blocks.get(position).mBlockSubtitle3);
                }
                ImageView img1 = view.findViewById(R.id.img1);
                ImageView img2 = view.findViewById(R.id.img2);
                ImageView img3 = view.findViewById(R.id.img3);
                ImageView img4 = view.findViewById(R.id.img4);
                ImageView img5 = view.findViewById(R.id.img5);
                ImageView img6 = view.findViewById(R.id.img6);
                ImageView img7 = view.findViewById(R.id.img7);
                ImageView img8 = view.findViewById(R.id.img8);

                LottieAnimationView animation_img1 = view.findViewById(R.id.animation_img1);
                LottieAnimationView animation_img2 = view.findViewById(R.id.animation_img2);
                LottieAnimationView animation_img3 = view.findViewById(R.id.animation_img3);
                LottieAnimationView animation_img4 = view.findViewById(R.id.animation_img4);
                LottieAnimationView animation_img5 = view.findViewById(R.id.animation_img5);
                LottieAnimationView animation_img6 = view.findViewById(R.id.animation_img6);
                LottieAnimationView animation_img7 = view.findViewById(R.id.animation_img7);
                LottieAnimationView animation_img8 = view.findViewById(R.id.animation_img8);

                CardView layout1 = view.findViewById(R.id.ll_Main1);
                CardView layout2 = view.findViewById(R.id.ll_Main2);
                CardView layout3 = view.findViewById(R.id.ll_Main3);
                CardView layout4 = view.findViewById(R.id.ll_Main4);
                CardView layout5 = view.findViewById(R.id.ll_Main5);
                CardView layout6 = view.findViewById(R.id.ll_Main6);
                CardView layout7 = view.findViewById(R.id.ll_Main7);
                CardView layout8 = view.findViewById(R.id.ll_Main8);

                TextView tv_Name1 = view.findViewById(R.id.tv_Name1);
                TextView tv_Name2 = view.findViewById(R.id.tv_Name2);
                TextView tv_Name3 = view.findViewById(R.id.tv_Name3);
                TextView tv_Name4 = view.findViewById(R.id.tv_Name4);
                TextView tv_Name5 = view.findViewById(R.id.tv_Name5);
                TextView tv_Name6 = view.findViewById(R.id.tv_Name6);
                TextView tv_Name7 = view.findViewById(R.id.tv_Name7);
                TextView tv_Name8 = view.findViewById(R.id.tv_Name8);
                ImageView backImg = view.findViewById(R.id.backImg);
                LinearLayout LLPaddinglayout = view.findViewById(R.id.LLPaddinglayout);
                LottieAnimationView backanimation_view = view.findViewById(R.id.backanimation_view);
                if (blocks.get(position).mBgImage != null && !blocks.get(position).mBgImage.equals("") && blocks.get(position).mBgImage.contains(".json")) {
                    LLPaddinglayout.setPadding(0, 0, 0, 6);
                    backImg.setVisibility(View.GONE);
                    backanimation_view.setVisibility(View.VISIBLE);
                    LottieCompositionFactory.fromUrl(getActivity(), blocks.get(position).mBgImage).addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition lottieComposition) {
                            backanimation_view.playAnimation();
                            backanimation_view.loop(true);
                            backanimation_view.setRepeatCount(-1);
                            backanimation_view.setComposition(lottieComposition);
                        }
                    });
                } else if (blocks.get(position).mBgImage != null && !blocks.get(position).mBgImage.equals("")) {
                    LLPaddinglayout.setPadding(0, 0, 0, 6);
                    backImg.setVisibility(View.VISIBLE);
                    backanimation_view.setVisibility(View.GONE);
                    RequestCreator build = Picasso.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + blocks.get(position).mBgImage);
                    build.placeholder(R.drawable.def_port);
                    build.error(R.drawable.def_port);
                    build.into(backImg);
                }

                String str2 = "===" + productList.size();
                // Seven items leave the fifth cell out
                if (productList.size() == 7) {
                    // Captions stay visible even when the title is empty, leaving the layout's
                    // default text showing. tv_Name4 and tv_Name5 are not written in either
                    // branch.
                    if (productList.get(0).mTitle != null && !productList.get(0).mTitle.equals("")) {
                        tv_Name1.setVisibility(View.VISIBLE);
                        tv_Name1.setText(productList.get(0).mTitle);
                    } else {
                        tv_Name1.setVisibility(View.VISIBLE);
                    }

                    if (productList.get(1).mTitle != null && !productList.get(1).mTitle.equals("")) {
                        tv_Name2.setVisibility(View.VISIBLE);
                        tv_Name2.setText(productList.get(1).mTitle);
                    } else {
                        tv_Name2.setVisibility(View.VISIBLE);
                    }

                    if (productList.get(2).mTitle != null && !productList.get(2).mTitle.equals("")) {
                        tv_Name3.setVisibility(View.VISIBLE);
                        tv_Name3.setText(productList.get(2).mTitle);
                    } else {
                        tv_Name3.setVisibility(View.VISIBLE);
                    }


                    // Item 4 fills caption 6 because cell 5 is dropped in this branch; items 5 and
                    // 6 follow into captions 7 and 8.
                    if (productList.get(4).mTitle != null && !productList.get(4).mTitle.equals("")) {
                        tv_Name6.setVisibility(View.VISIBLE);
                        tv_Name6.setText(productList.get(4).mTitle);
                    } else {
                        tv_Name6.setVisibility(View.VISIBLE);
                    }

                    if (productList.get(5).mTitle != null && !productList.get(5).mTitle.equals("")) {
                        tv_Name7.setVisibility(View.VISIBLE);
                        tv_Name7.setText(productList.get(5).mTitle);
                    } else {
                        tv_Name7.setVisibility(View.VISIBLE);
                    }

                    if (productList.get(6).mTitle != null && !productList.get(6).mTitle.equals("")) {
                        tv_Name8.setVisibility(View.VISIBLE);
                        tv_Name8.setText(productList.get(6).mTitle);
                    } else {
                        tv_Name8.setVisibility(View.VISIBLE);
                    }

                    if (productList.get(0).mLottieUrl != null && !productList.get(0).mLottieUrl.equals("")) {
                        img1.setVisibility(View.GONE);
                        animation_img1.setVisibility(View.VISIBLE);
                        animation_img1.setAnimationFromUrl(productList.get(0).mLottieUrl);
                    } else if (productList.get(0).mImage != null && !productList.get(0).mImage.equals("")) {
                        img1.setVisibility(View.VISIBLE);
                        animation_img1.setVisibility(View.GONE);
                        RequestCreator build4 = Picasso.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(0).mImage);
                        build4.placeholder(R.drawable.def_port);
                        build4.error(R.drawable.def_port);
                        build4.into(img1);
                    }

                    if (productList.get(1).mLottieUrl != null && !productList.get(1).mLottieUrl.equals("")) {
                        img2.setVisibility(View.GONE);
                        animation_img2.setVisibility(View.VISIBLE);
                        animation_img2.setAnimationFromUrl(productList.get(1).mLottieUrl);
                    } else if (productList.get(1).mImage != null && !productList.get(1).mImage.equals("")) {
                        img2.setVisibility(View.VISIBLE);
                        animation_img2.setVisibility(View.GONE);
                        RequestCreator build5 = Picasso.with(activity)
                                .load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(1).mImage);
                        build5.placeholder(R.drawable.def_port);
                        build5.error(R.drawable.def_port);
                        build5.into(img2);
                    }


                    if (productList.get(2).mLottieUrl != null && !productList.get(2).mLottieUrl.equals("")) {
                        img3.setVisibility(View.GONE);
                        animation_img3.setVisibility(View.VISIBLE);
                        animation_img3.setAnimationFromUrl(productList.get(2).mLottieUrl);
                    } else if (productList.get(2).mImage != null && !productList.get(2).mImage.equals("")) {
                        img3.setVisibility(View.VISIBLE);
                        animation_img3.setVisibility(View.GONE);
                        RequestCreator build6 = Picasso.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(2).mImage);
                        build6.placeholder(R.drawable.def_port);
                        build6.error(R.drawable.def_port);
                        build6.into(img3);
                    }


                    if (productList.get(3).mLottieUrl != null && !productList.get(3).mLottieUrl.equals("")) {
                        img4.setVisibility(View.GONE);
                        animation_img4.setVisibility(View.VISIBLE);
                        animation_img4.setAnimationFromUrl(productList.get(3).mLottieUrl);
                    } else if (productList.get(3).mImage != null && !productList.get(3).mImage.equals("")) {
                        img4.setVisibility(View.VISIBLE);
                        animation_img4.setVisibility(View.GONE);
                        RequestCreator build7 = Picasso.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(3).mImage);
                        build7.placeholder(R.drawable.def_port);
                        build7.error(R.drawable.def_port);
                        build7.into(img4);
                    }

                    // Cell 5 is hidden whole: its card, image and animation are all set to GONE
                    // and layout5 gets no listener in this branch.
                    img5.setVisibility(View.GONE);
                    animation_img5.setVisibility(View.GONE);
                    layout5.setVisibility(View.GONE);

                    if (productList.get(4).mLottieUrl != null && !productList.get(4).mLottieUrl.equals("")) {
                        img6.setVisibility(View.GONE);
                        animation_img6.setVisibility(View.VISIBLE);
                        animation_img6.setAnimationFromUrl(productList.get(4).mLottieUrl);
                    } else if (productList.get(4).mImage != null && !productList.get(4).mImage.equals("")) {
                        img6.setVisibility(View.VISIBLE);
                        animation_img6.setVisibility(View.GONE);
                        RequestCreator build8 = Picasso.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(4).mImage);
                        build8.placeholder(R.drawable.def_port);
                        build8.error(R.drawable.def_port);
                        build8.into(img6);
                    }

                    if (productList.get(5).mLottieUrl != null && !productList.get(5).mLottieUrl.equals("")) {
                        img7.setVisibility(View.GONE);
                        animation_img7.setVisibility(View.VISIBLE);
                        animation_img7.setAnimationFromUrl(productList.get(5).mLottieUrl);
                    } else if (productList.get(5).mImage != null && !productList.get(5).mImage.equals("")) {
                        img7.setVisibility(View.VISIBLE);
                        animation_img7.setVisibility(View.GONE);
                        RequestCreator build9 = Picasso.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(5).mImage);
                        build9.placeholder(R.drawable.def_port);
                        build9.error(R.drawable.def_port);
                        build9.into(img7);
                    }

                    if (productList.get(6).mLottieUrl != null && !productList.get(6).mLottieUrl.equals("")) {
                        img8.setVisibility(View.GONE);
                        animation_img8.setVisibility(View.VISIBLE);
                        animation_img8.setAnimationFromUrl(productList.get(6).mLottieUrl);
                    } else if (productList.get(6).mImage != null && !productList.get(6).mImage.equals("")) {
                        img8.setVisibility(View.VISIBLE);
                        animation_img8.setVisibility(View.GONE);
                        RequestCreator build10 = Picasso.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(6).mImage);
                        build10.placeholder(R.drawable.def_port);
                        build10.error(R.drawable.def_port);
                        build10.into(img8);
                    }

                    // Cells 1 to 4 map straight to items 0 to 3.
                    layout1.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            onItemClicked(position, 0);
                            openItemTarget(productList, 0, 0);
                        }
                    });

                    layout2.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            onItemClicked(position, 1);
                            openItemTarget(productList, 1, 1);
                        }
                    });

                    layout3.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            onItemClicked(position, 2);
                            openItemTarget(productList, 2, 2);
                        }
                    });

                    layout4.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            onItemClicked(position, 3);
                            openItemTarget(productList, 3, 3);

                        }
                    });

                    // layout6 opens item 4, since the index passed is the item's position in
                    // productList; layout7 and layout8 likewise open items 5 and 6.
                    layout6.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            onItemClicked(position, 4);
                            openItemTarget(productList, 4, 4);
                        }
                    });

                    layout7.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            onItemClicked(position, 5);
                            openItemTarget(productList, 5, 5);
                        }
                    });

                    layout8.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            onItemClicked(position, 6);
                            openItemTarget(productList, 6, 6);

                        }
                    });
                } else {
                    // Eight-item path. Captions come from items 0, 1, 2, 5, 6 and 7; items 3 and 4
                    // get no caption text.
                    if (productList.get(0).mTitle != null && !productList.get(0).mTitle.equals("")) {
                        tv_Name1.setVisibility(View.VISIBLE);
                        tv_Name1.setText(productList.get(0).mTitle);
                    } else {
                        tv_Name1.setVisibility(View.VISIBLE);
                    }

                    if (productList.get(1).mTitle != null && !productList.get(1).mTitle.equals("")) {
                        tv_Name2.setVisibility(View.VISIBLE);
                        tv_Name2.setText(productList.get(1).mTitle);
                    } else {
                        tv_Name2.setVisibility(View.VISIBLE);
                    }

                    if (productList.get(2).mTitle != null && !productList.get(2).mTitle.equals("")) {
                        tv_Name3.setVisibility(View.VISIBLE);
                        tv_Name3.setText(productList.get(2).mTitle);
                    } else {
                        tv_Name3.setVisibility(View.VISIBLE);
                    }


                    // Item 5 fills caption 6 here, matching cell 6, while in the seven-item branch
                    // caption 6 took item 4.
                    if (productList.get(5).mTitle != null && !productList.get(5).mTitle.equals("")) {
                        tv_Name6.setVisibility(View.VISIBLE);
                        tv_Name6.setText(productList.get(5).mTitle);
                    } else {
                        tv_Name6.setVisibility(View.VISIBLE);
                    }

                    if (productList.get(6).mTitle != null && !productList.get(6).mTitle.equals("")) {
                        tv_Name7.setVisibility(View.VISIBLE);
                        tv_Name7.setText(productList.get(6).mTitle);
                    } else {
                        tv_Name7.setVisibility(View.VISIBLE);
                    }

                    if (productList.get(7).mTitle != null && !productList.get(7).mTitle.equals("")) {
                        tv_Name8.setVisibility(View.VISIBLE);
                        tv_Name8.setText(productList.get(7).mTitle);
                    } else {
                        tv_Name8.setVisibility(View.VISIBLE);
                    }

                    if (productList.get(0).mLottieUrl != null && !productList.get(0).mLottieUrl.equals("")) {
                        img1.setVisibility(View.GONE);
                        animation_img1.setVisibility(View.VISIBLE);
                        animation_img1.setAnimationFromUrl(productList.get(0).mLottieUrl);
                    } else if (productList.get(0).mImage != null && !productList.get(0).mImage.equals("")) {
                        img1.setVisibility(View.VISIBLE);
                        animation_img1.setVisibility(View.GONE);
                        RequestCreator build11 = Picasso.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(0).mImage);
                        build11.placeholder(R.drawable.def_port);
                        build11.error(R.drawable.def_port);
                        build11.into(img1);
                    }

                    if (productList.get(1).mLottieUrl != null && !productList.get(1).mLottieUrl.equals("")) {
                        img2.setVisibility(View.GONE);
                        animation_img2.setVisibility(View.VISIBLE);
                        animation_img2.setAnimationFromUrl(productList.get(1).mLottieUrl);
                    } else if (productList.get(1).mImage != null && !productList.get(1).mImage.equals("")) {
                        img2.setVisibility(View.VISIBLE);
                        animation_img2.setVisibility(View.GONE);
                        RequestCreator build12 = Picasso.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(1).mImage);
                        build12.placeholder(R.drawable.def_port);
                        build12.error(R.drawable.def_port);
                        build12.into(img2);
                    }


                    if (productList.get(2).mLottieUrl != null && !productList.get(2).mLottieUrl.equals("")) {
                        img3.setVisibility(View.GONE);
                        animation_img3.setVisibility(View.VISIBLE);
                        animation_img3.setAnimationFromUrl(productList.get(2).mLottieUrl);
                    } else if (productList.get(2).mImage != null && !productList.get(2).mImage.equals("")) {
                        img3.setVisibility(View.VISIBLE);
                        animation_img3.setVisibility(View.GONE);
                        RequestCreator build13 = Picasso.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(2).mImage);
                        build13.placeholder(R.drawable.def_port);
                        build13.error(R.drawable.def_port);
                        build13.into(img3);
                    }


                    if (productList.get(3).mLottieUrl != null && !productList.get(3).mLottieUrl.equals("")) {
                        img4.setVisibility(View.GONE);
                        animation_img4.setVisibility(View.VISIBLE);
                        animation_img4.setAnimationFromUrl(productList.get(3).mLottieUrl);
                    } else if (productList.get(3).mImage != null && !productList.get(3).mImage.equals("")) {
                        img4.setVisibility(View.VISIBLE);
                        animation_img4.setVisibility(View.GONE);
                        RequestCreator build14 = Picasso.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(3).mImage);
                        build14.placeholder(R.drawable.def_port);
                        build14.error(R.drawable.def_port);
                        build14.into(img4);
                    }

                    // Cell 5 is used on this path; item 4 goes into it with the same Lottie-first
                    // rule as the other cells.
                    if (productList.get(4).mLottieUrl != null && !productList.get(4).mLottieUrl.equals("")) {
                        img5.setVisibility(View.GONE);
                        animation_img5.setVisibility(View.VISIBLE);
                        animation_img5.setAnimationFromUrl(productList.get(4).mLottieUrl);
                    } else if (productList.get(4).mImage != null && !productList.get(4).mImage.equals("")) {
                        img5.setVisibility(View.VISIBLE);
                        animation_img5.setVisibility(View.GONE);
                        RequestCreator build15 = Picasso.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(4).mImage);
                        build15.placeholder(R.drawable.def_port);
                        build15.error(R.drawable.def_port);
                        build15.into(img5);
                    }

                    if (productList.get(5).mLottieUrl != null && !productList.get(5).mLottieUrl.equals("")) {
                        img6.setVisibility(View.GONE);
                        animation_img6.setVisibility(View.VISIBLE);
                        animation_img6.setAnimationFromUrl(productList.get(5).mLottieUrl);
                    } else if (productList.get(5).mImage != null && !productList.get(5).mImage.equals("")) {
                        img6.setVisibility(View.VISIBLE);
                        animation_img6.setVisibility(View.GONE);
                        RequestCreator build16 = Picasso.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(5).mImage);
                        build16.placeholder(R.drawable.def_port);
                        build16.error(R.drawable.def_port);
                        build16.into(img6);
                    }

                    if (productList.get(6).mLottieUrl != null && !productList.get(6).mLottieUrl.equals("")) {
                        img7.setVisibility(View.GONE);
                        animation_img7.setVisibility(View.VISIBLE);
                        animation_img7.setAnimationFromUrl(productList.get(6).mLottieUrl);
                    } else if (productList.get(6).mImage != null && !productList.get(6).mImage.equals("")) {
                        img7.setVisibility(View.VISIBLE);
                        animation_img7.setVisibility(View.GONE);
                        RequestCreator build17 = Picasso.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(6).mImage);
                        build17.placeholder(R.drawable.def_port);
                        build17.error(R.drawable.def_port);
                        build17.into(img7);
                    }

                    if (productList.get(7).mLottieUrl != null && !productList.get(7).mLottieUrl.equals("")) {
                        img8.setVisibility(View.GONE);
                        animation_img8.setVisibility(View.VISIBLE);
                        animation_img8.setAnimationFromUrl(productList.get(7).mLottieUrl);
                    } else if (productList.get(7).mImage != null && !productList.get(7).mImage.equals("")) {
                        img8.setVisibility(View.VISIBLE);
                        animation_img8.setVisibility(View.GONE);
                        RequestCreator build18 = Picasso.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(7).mImage);
                        build18.placeholder(R.drawable.def_port);
                        build18.error(R.drawable.def_port);
                        build18.into(img8);
                    }

                    layout1.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            onItemClicked(position, 0);
                            openItemTarget(productList, 0, 0);
                        }
                    });

                    layout2.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            onItemClicked(position, 1);
                            openItemTarget(productList, 1, 1);
                        }
                    });

                    layout3.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            onItemClicked(position, 2);
                            openItemTarget(productList, 2, 2);
                        }
                    });

                    layout4.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            onItemClicked(position, 3);
                            openItemTarget(productList, 3, 3);

                        }
                    });

                    // Every cell here opens the item with the same index as the cell minus one,
                    // e.g. layout5 opens item 4.
                    layout5.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            onItemClicked(position, 4);
                            openItemTarget(productList, 4, 4);

                        }
                    });

                    layout6.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            onItemClicked(position, 5);
                            openItemTarget(productList, 5, 5);
                        }
                    });

                    layout7.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            onItemClicked(position, 6);
                            openItemTarget(productList, 6, 6);
                        }
                    });

                    layout8.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            onItemClicked(position, 7);
                            openItemTarget(productList, 7, 7);

                        }
                    });

                }


                // One view is added for the whole grid, whichever branch ran.
                binding.dynamicContainer.addView(view);
            }
        }
    }

    /**
     * Shows the items in a horizontal row through CategoryAdapter2. It does not recheck the list
     * after the cast and sets no click listener itself, so taps are whatever the adapter does with
     * the block id and type it receives.
     */
    public void addCategoryListBlock(int position) {
        if (blocks.get(position).mItem != null && blocks.get(position).mItem.size() != 0) {
            ArrayList<ProductModel.ProductItem> productList = (ArrayList<ProductModel.ProductItem>) blocks.get(position).mItem;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.dynamic_clb_layout, null);
            RecyclerView recyclerViewCat = view.findViewById(R.id.rv_cat);
            LinearLayout llTextMain = view.findViewById(R.id.llTextMain);

            TextView title1 = view.findViewById(R.id.title1);
            TextView title2 = view.findViewById(R.id.title2);
            TextView title3 = view.findViewById(R.id.title3);

            if (blocks.get(position).mBlockTitle != null && !blocks.get(position).mBlockTitle.equals("")) {
                llTextMain.setVisibility(View.VISIBLE);
                title1.setVisibility(View.VISIBLE);
                title1.setText(blocks.get(position).mBlockTitle + "");

            }
            if (blocks.get(position).mBlockSubtitle != null && !blocks.get(position).mBlockSubtitle.equals("")) {
                llTextMain.setVisibility(View.VISIBLE);
                title2.setVisibility(View.VISIBLE);
                title2.setText("" + blocks.get(position).mBlockSubtitle);
            }
            if (blocks.get(position).mBlockSubtitle3 != null && !blocks.get(position).mBlockSubtitle3.equals("")) {
                llTextMain.setVisibility(View.VISIBLE);
                title3.setVisibility(View.VISIBLE);
                title3.setText("" + blocks.get(position).mBlockSubtitle3);
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            // AppState.reverseLayout is read at build time; with it true the row lays items out
            // from the end, so item 0 starts at the far side. Changing the flag later has no
            // effect until the next rebuild.
            layoutManager.setReverseLayout(AppState.reverseLayout);
            recyclerViewCat.setLayoutManager(layoutManager);

            recyclerViewCat.setAdapter(new CategoryAdapter2(getActivity(), productList, blocks.get(position).mId.toString(), blocks.get(position).mBlockType));
            recyclerViewCat.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView v, int newState) {

                    super.onScrollStateChanged(v, newState);
                    // Keep the outer scroll from taking over a horizontal drag
                    if (newState == 1) {
                        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so this runs when the
                        // user starts dragging the row, not while it settles or sits idle.
                        binding.scrollView.stopNestedScroll();
                    }
                }

                @Override
                public void onScrolled(RecyclerView view, int x, int y) {
                    super.onScrolled(view, x, y);


                }
            });
            binding.dynamicContainer.addView(view);
        }
    }

    /**
     * Uses the same layout, single-column grid and TrendAdapter as addStripBlock; only the type
     * code that selects it differs. binding.rootLayout is handed to the adapter together with the
     * block id and type.
     */
    public void addColumnBlock(final int position) {
        if (blocks.get(position).mItem != null && blocks.get(position).mItem.size() != 0) {

            final ArrayList<ProductModel.ProductItem> productList = (ArrayList<ProductModel.ProductItem>) blocks.get(position).mItem;
            if (productList != null && productList.size() != 0) {

                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.dynamic_stb_layout, null);
                LinearLayout llTextMain = view.findViewById(R.id.llTextMain);

                TextView title1 = view.findViewById(R.id.title1);
                TextView title2 = view.findViewById(R.id.title2);
                TextView title3 = view.findViewById(R.id.title3);

                if (blocks.get(position).mBlockTitle != null && !blocks.get(position).mBlockTitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title1.setVisibility(View.VISIBLE);
                    title1.setText(blocks.get(position).mBlockTitle + "");

                }
                if (blocks.get(position).mBlockSubtitle != null && !blocks.get(position).mBlockSubtitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title2.setVisibility(View.VISIBLE);
                    title2.setText("" + blocks.get(position).mBlockSubtitle);
                }
                if (blocks.get(position).mBlockSubtitle3 != null && !blocks.get(position).mBlockSubtitle3.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title3.setVisibility(View.VISIBLE);
                    title3.setText("" + blocks.get(position).mBlockSubtitle3);
                }


                RecyclerView trendRecyclerView = view.findViewById(R.id.rv_top_wear);
                // A span count of 1 makes the grid a single vertical column, one item per row.
                GridLayoutManager gm = new GridLayoutManager(getActivity(), 1);
                trendRecyclerView.setLayoutManager(gm);

                TrendAdapter trendItemAdapter = new TrendAdapter(getActivity(), productList, blocks.get(position).mId.toString(), blocks.get(position).mBlockType, binding.rootLayout);
                trendRecyclerView.setAdapter(trendItemAdapter);

                binding.dynamicContainer.addView(view);


            }
        }
    }

    /**
     * Horizontal banner row through BannerAdapter with an optional header. llMain is looked up but
     * left untouched, unlike in addBannerBackgroundBlock, which hides and shows it on scroll.
     */
    public void addRecyclerBannerBlock(int position) {
        if (blocks.get(position).mItem != null && blocks.get(position).mItem.size() != 0) {
            ArrayList<ProductModel.ProductItem> productList = (ArrayList<ProductModel.ProductItem>) blocks.get(position).mItem;
            if (productList != null && productList.size() != 0) {
                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.dynamic_rcb_layout, null);
                RecyclerView recyclerViewBanner = view.findViewById(R.id.rv_banner);
                LinearLayout llTextMain = view.findViewById(R.id.llTextMain);
                LinearLayout llMain = view.findViewById(R.id.llMain);
                TextView title1 = view.findViewById(R.id.title1);
                TextView title2 = view.findViewById(R.id.title2);
                TextView title3 = view.findViewById(R.id.title3);

                if (blocks.get(position).mBlockTitle != null && !blocks.get(position).mBlockTitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title1.setVisibility(View.VISIBLE);
                    title1.setText(blocks.get(position).mBlockTitle + "");

                }
                if (blocks.get(position).mBlockSubtitle != null && !blocks.get(position).mBlockSubtitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title2.setVisibility(View.VISIBLE);
                    title2.setText("" + blocks.get(position).mBlockSubtitle);
                }
                if (blocks.get(position).mBlockSubtitle3 != null && !blocks.get(position).mBlockSubtitle3.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title3.setVisibility(View.VISIBLE);
                    title3.setText("" + blocks.get(position).mBlockSubtitle3);
                }

                recyclerViewBanner.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                // Both banner builders pass 0 as the third adapter argument, along with the block
                // id and type.
                recyclerViewBanner.setAdapter(new BannerAdapter(getActivity(), productList, 0, blocks.get(position).mId.toString(), blocks.get(position).mBlockType));
                binding.dynamicContainer.addView(view);
            }
        }
    }

    /**
     * Three-column grid through CategoryAdapter with an optional background; the background uses a
     * 7 px bottom padding and the same ".json" rule as the other blocks.
     */
    public void addSquareGridBlock(final int position) {

        if (blocks.get(position).mItem != null && blocks.get(position).mItem.size() != 0) {
            final ArrayList<ProductModel.ProductItem> productList = (ArrayList<ProductModel.ProductItem>) blocks.get(position).mItem;
            if (productList != null && productList.size() != 0) {

                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.dynamic_sgb_layout, null);
                LinearLayout llTextMain = view.findViewById(R.id.llTextMain);

                TextView title1 = view.findViewById(R.id.title1);
                TextView title2 = view.findViewById(R.id.title2);
                TextView title3 = view.findViewById(R.id.title3);
                RecyclerView RvSquareBanner = view.findViewById(R.id.rv_top_wear);
                ImageView backImg = view.findViewById(R.id.backImg);
                LinearLayout LLPaddinglayout = view.findViewById(R.id.LLPaddinglayout);
                LottieAnimationView backanimation_view = view.findViewById(R.id.backanimation_view);
                if (blocks.get(position).mBgImage != null && !blocks.get(position).mBgImage.equals("") && blocks.get(position).mBgImage.contains(".json")) {
                    LLPaddinglayout.setPadding(0, 0, 0, 7);
                    backImg.setVisibility(View.GONE);
                    backanimation_view.setVisibility(View.VISIBLE);
                    LottieCompositionFactory.fromUrl(getActivity(), blocks.get(position).mBgImage).addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition lottieComposition) {
                            backanimation_view.playAnimation();
                            backanimation_view.loop(true);
                            backanimation_view.setRepeatCount(-1);
                            backanimation_view.setComposition(lottieComposition);
                        }
                    });
                } else if (blocks.get(position).mBgImage != null && !blocks.get(position).mBgImage.equals("")) {
                    LLPaddinglayout.setPadding(0, 0, 0, 7);
                    backImg.setVisibility(View.VISIBLE);
                    backanimation_view.setVisibility(View.GONE);
                    RequestCreator build = Picasso.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + blocks.get(position).mBgImage);
                    build.placeholder(R.drawable.def_port);
                    build.error(R.drawable.def_port);
                    build.into(backImg);
                }
                if (blocks.get(position).mBlockTitle != null && !blocks.get(position).mBlockTitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title1.setVisibility(View.VISIBLE);
                    title1.setText(blocks.get(position).mBlockTitle + "");

                }
                if (blocks.get(position).mBlockSubtitle != null && !blocks.get(position).mBlockSubtitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title2.setVisibility(View.VISIBLE);
                    title2.setText("" + blocks.get(position).mBlockSubtitle);
                }
                if (blocks.get(position).mBlockSubtitle3 != null && !blocks.get(position).mBlockSubtitle3.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title3.setVisibility(View.VISIBLE);
                    title3.setText("" + blocks.get(position).mBlockSubtitle3);
                }

                // Three spans fill rows left to right: 7 items give rows of 3, 3 and 1.
                GridLayoutManager g = new GridLayoutManager(getActivity(), 3);
                RvSquareBanner.setLayoutManager(g);
                RvSquareBanner.setAdapter(new CategoryAdapter(getActivity(), productList, blocks.get(position).mId.toString(), blocks.get(position).mBlockType));

                binding.dynamicContainer.addView(view);
            }
        }
    }

    /**
     * Banner row over a background image whose name is used without a null or empty check, so the
     * block expects mBgImage to be set. There is no llTextMain here; each title line is shown on
     * its own.
     */
    public void addBannerBackgroundBlock(int position) {
        if (blocks.get(position).mItem != null && blocks.get(position).mItem.size() != 0) {
            ArrayList<ProductModel.ProductItem> productList = (ArrayList<ProductModel.ProductItem>) blocks.get(position).mItem;
            if (productList != null && productList.size() != 0) {
                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.dynamic_rcb_layout_new, null);
                RecyclerView recyclerViewBanner = view.findViewById(R.id.rv_banner);
                LinearLayout llMain = view.findViewById(R.id.llMain);
                TextView title1 = view.findViewById(R.id.title1);
                TextView title2 = view.findViewById(R.id.title2);
                TextView title3 = view.findViewById(R.id.title3);
                ImageView bgMain = view.findViewById(R.id.bgMain);
                ImageView bgMain1 = view.findViewById(R.id.bgMain1);

                // The same background URL is loaded three times: Picasso into bgMain1, Picasso
                // into bgMain as its image, and Glide below into bgMain as its background.
                Picasso.with(getActivity()).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + blocks.get(position).mBgImage).into(bgMain1);
                Picasso.with(getActivity()).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + blocks.get(position).mBgImage).into(bgMain);

                llMain.setVisibility(View.VISIBLE);
                // onResourceReady receives the decoded drawable, which becomes bgMain's background
                // rather than its image, so it sits beneath whatever Picasso draws into the same
                // view.
                Glide.with(activity)
                        .load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + blocks.get(position).mBgImage)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable d, Transition<? super Drawable> transition) {
                                bgMain.setBackground(d);
                            }
                        });

                if (blocks.get(position).mBlockTitle != null && !blocks.get(position).mBlockTitle.equals("")) {
                    title1.setVisibility(View.VISIBLE);
                    title1.setText(blocks.get(position).mBlockTitle + "");

                }
                if (blocks.get(position).mBlockSubtitle != null && !blocks.get(position).mBlockSubtitle.equals("")) {
                    title2.setVisibility(View.VISIBLE);
                    title2.setText("" + blocks.get(position).mBlockSubtitle);
                }
                if (blocks.get(position).mBlockSubtitle3 != null && !blocks.get(position).mBlockSubtitle3.equals("")) {
                    title3.setVisibility(View.VISIBLE);
                    title3.setText("" + blocks.get(position).mBlockSubtitle3);
                }

                recyclerViewBanner.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                recyclerViewBanner.setAdapter(new BannerAdapter(getActivity(), productList, 0, blocks.get(position).mId.toString(), blocks.get(position).mBlockType));

                // Only onScrolled does work; the state callback just forwards to the default.
                recyclerViewBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView v, int newState) {
                        super.onScrollStateChanged(v, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView view, int x, int y) {
                        super.onScrolled(view, x, y);
                        // Hide the header once the list has scrolled past its start
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) view.getLayoutManager();
                        // First visible 0 keeps llMain shown, first visible 2 or more hides it,
                        // and at exactly 1 it hides only when no last visible item is reported
                        // (-1). Example: items 1 to 3 on screen give first 1 and last 3, so llMain
                        // stays visible; scrolling on to items 2 to 4 hides it. The cast holds
                        // because a LinearLayoutManager was set just above.
                        if (mLayoutManager.findFirstVisibleItemPosition() == 1 && mLayoutManager.findLastVisibleItemPosition() == -1) {
                            llMain.setVisibility(View.GONE);
                        } else if (mLayoutManager.findFirstVisibleItemPosition() > 1) {
                            llMain.setVisibility(View.GONE);
                        } else {
                            llMain.setVisibility(View.VISIBLE);
                        }
                    }
                });
                binding.dynamicContainer.addView(view);
            }
        }
    }

    /**
     * Adds one separate view per item rather than one per block, each repeating the block header
     * and showing that item's image. A block with three items adds three children, which is one
     * way onResume's block and child counts end up different.
     */
    public void addSquareOfferBlock(int position) {
        if (blocks.get(position).mItem != null && blocks.get(position).mItem.size() != 0) {
            final ArrayList<ProductModel.ProductItem> productList = (ArrayList<ProductModel.ProductItem>) blocks.get(position).mItem;
            // Unlike most builders there is no second null or size check; the outer check already
            // rejects a null or empty list.
            for (int i = 0; i < productList.size(); i++) {
                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.dynamic_sqob_layout, null);
                ImageView sqareImg = view.findViewById(R.id.square_banner);
                LinearLayout llTextMain = view.findViewById(R.id.llTextMain);

                TextView title1 = view.findViewById(R.id.title1);
                TextView title2 = view.findViewById(R.id.title2);
                TextView title3 = view.findViewById(R.id.title3);

                if (blocks.get(position).mBlockTitle != null && !blocks.get(position).mBlockTitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title1.setVisibility(View.VISIBLE);
                    title1.setText(blocks.get(position).mBlockTitle + "");

                }
                if (blocks.get(position).mBlockSubtitle != null && !blocks.get(position).mBlockSubtitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title2.setVisibility(View.VISIBLE);
                    title2.setText("" + blocks.get(position).mBlockSubtitle);
                }
                if (blocks.get(position).mBlockSubtitle3 != null && !blocks.get(position).mBlockSubtitle3.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title3.setVisibility(View.VISIBLE);
                    title3.setText("" + blocks.get(position).mBlockSubtitle3);
                }
                // The image is read from blocks.get(position).mItem rather than productList, which
                // is the same list object after the cast.
                RequestCreator build = Picasso.with(activity)
                        .load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + blocks.get(position).mItem.get(i).mImage);
                build.placeholder(R.drawable.def_port);
                build.error(R.drawable.def_port);
                build.into(sqareImg);
                // Copied into a final local so each listener keeps its own index; the loop counter
                // itself cannot be captured.
                final int pos = i;

                // Uses SafeClickListener's onSafeClick instead of a plain listener, and runs the
                // same log-then-open pair.
                sqareImg.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        onItemClicked(position, pos);
                        openItemTarget(productList, pos, pos);
                    }
                });

                binding.dynamicContainer.addView(view);
            }
        }
    }

    /**
     * Single-column TrendAdapter list inflated from dynamic_trb_layout. The third header line here
     * does not reveal llTextMain, so it shows only if the container is already visible from the
     * layout or from the first two lines.
     */
    public void addTextGridBlock(final int position) {
        if (blocks.get(position).mItem != null && blocks.get(position).mItem.size() != 0) {

            final ArrayList<ProductModel.ProductItem> productList = (ArrayList<ProductModel.ProductItem>) blocks.get(position).mItem;
            if (productList != null && productList.size() != 0) {

                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.dynamic_trb_layout, null);
                LinearLayout llTextMain = view.findViewById(R.id.llTextMain);

                TextView title1 = view.findViewById(R.id.title1);
                TextView title2 = view.findViewById(R.id.title2);
                TextView title3 = view.findViewById(R.id.title3);
                if (blocks.get(position).mBlockTitle != null && !blocks.get(position).mBlockTitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title1.setVisibility(View.VISIBLE);
                    title1.setText(blocks.get(position).mBlockTitle + "");

                }
                if (blocks.get(position).mBlockSubtitle != null && !blocks.get(position).mBlockSubtitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title2.setVisibility(View.VISIBLE);
                    title2.setText("" + blocks.get(position).mBlockSubtitle);
                }
                // No llTextMain call on this branch, unlike the two lines above.
                if (blocks.get(position).mBlockSubtitle3 != null && !blocks.get(position).mBlockSubtitle3.equals("")) {
                    title3.setVisibility(View.VISIBLE);
                    title3.setText("" + blocks.get(position).mBlockSubtitle3);
                }
                RecyclerView trendRecyclerView = view.findViewById(R.id.rv_top_wear);
                GridLayoutManager gm = new GridLayoutManager(getActivity(), 1);
                trendRecyclerView.setLayoutManager(gm);

                TrendAdapter trendItemAdapter = new TrendAdapter(getActivity(), productList, blocks.get(position).mId.toString(), blocks.get(position).mBlockType, binding.rootLayout);
                trendRecyclerView.setAdapter(trendItemAdapter);
                binding.dynamicContainer.addView(view);


            }
        }
    }

    /**
     * Four-column grid through DashboardRowAdapter with an optional background. A ".json"
     * background goes to animation_view and any other non-empty value into BgIMg, with no
     * visibility toggling and no padding change, unlike the other background blocks.
     */
    public void addFlexGridBlock(final int position) {

        if (blocks.get(position).mItem != null && blocks.get(position).mItem.size() != 0) {

            final ArrayList<ProductModel.ProductItem> productList = (ArrayList<ProductModel.ProductItem>) blocks.get(position).mItem;
            if (productList != null && productList.size() != 0) {

                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.dynamic_flgb_layout, null);
                LinearLayout llTextMain = view.findViewById(R.id.llTextMain);

                TextView title1 = view.findViewById(R.id.title1);
                TextView title2 = view.findViewById(R.id.title2);
                TextView title3 = view.findViewById(R.id.title3);
                RecyclerView RvSquareBanner = view.findViewById(R.id.rv_top_wear);
                LottieAnimationView animation_view = view.findViewById(R.id.animation_view);
                FrameLayout frameview = view.findViewById(R.id.frameview);
                ImageView BgIMg = view.findViewById(R.id.BgIMg);
                // Only animation_view is made visible here; BgIMg keeps its layout visibility.
                if (blocks.get(position).mBgImage != null && !blocks.get(position).mBgImage.equals("") && blocks.get(position).mBgImage.contains(".json")) {
                    animation_view.setVisibility(View.VISIBLE);
                    LottieCompositionFactory.fromUrl(getActivity(), blocks.get(position).mBgImage).addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition lottieComposition) {
                            animation_view.playAnimation();
                            animation_view.loop(true);
                            animation_view.setRepeatCount(-1);
                            animation_view.setComposition(lottieComposition);
                        }
                    });
                } else if (blocks.get(position).mBgImage != null && !blocks.get(position).mBgImage.equals("")) {
                    RequestCreator build = Picasso.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + blocks.get(position).mBgImage);
                    build.placeholder(R.drawable.def_port);
                    build.error(R.drawable.def_port);
                    build.into(BgIMg);
                }
                if (blocks.get(position).mBlockTitle != null && !blocks.get(position).mBlockTitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title1.setVisibility(View.VISIBLE);
                    title1.setText(blocks.get(position).mBlockTitle + "");

                }
                if (blocks.get(position).mBlockSubtitle != null && !blocks.get(position).mBlockSubtitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title2.setVisibility(View.VISIBLE);
                    title2.setText("" + blocks.get(position).mBlockSubtitle);
                }
                if (blocks.get(position).mBlockSubtitle3 != null && !blocks.get(position).mBlockSubtitle3.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title3.setVisibility(View.VISIBLE);
                    title3.setText("" + blocks.get(position).mBlockSubtitle3);
                }

                // Four spans fill rows left to right: 10 items give rows of 4, 4 and 2.
                GridLayoutManager g = new GridLayoutManager(getActivity(), 4);
                RvSquareBanner.setLayoutManager(g);
                DashboardRowAdapter singleRowAdapter = new DashboardRowAdapter(getActivity(), productList, blocks.get(position).mId.toString(), blocks.get(position).mBlockType);
                RvSquareBanner.setAdapter(singleRowAdapter);

                // The frame gets new FrameLayout params: full width, content height, centred, with
                // margins of 20 px left and right and 10 px top and bottom. Margins are raw
                // pixels, so their on-screen size changes with screen density.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(20, 10, 20, 10);
                params.gravity = Gravity.CENTER;
                frameview.setLayoutParams(params);
                binding.dynamicContainer.addView(view);


            }
        }
    }

    /**
     * Same layout, single column and adapter as addColumnBlock.
     */
    public void addStripBlock(final int position) {

        if (blocks.get(position).mItem != null && blocks.get(position).mItem.size() != 0) {

            final ArrayList<ProductModel.ProductItem> productList = (ArrayList<ProductModel.ProductItem>) blocks.get(position).mItem;

            if (productList != null && productList.size() != 0) {

                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.dynamic_stb_layout, null);
                LinearLayout llTextMain = view.findViewById(R.id.llTextMain);

                TextView title1 = view.findViewById(R.id.title1);
                TextView title2 = view.findViewById(R.id.title2);
                TextView title3 = view.findViewById(R.id.title3);

                if (blocks.get(position).mBlockTitle != null && !blocks.get(position).mBlockTitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title1.setVisibility(View.VISIBLE);
                    title1.setText(blocks.get(position).mBlockTitle + "");

                }
                if (blocks.get(position).mBlockSubtitle != null && !blocks.get(position).mBlockSubtitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title2.setVisibility(View.VISIBLE);
                    title2.setText("" + blocks.get(position).mBlockSubtitle);
                }
                if (blocks.get(position).mBlockSubtitle3 != null && !blocks.get(position).mBlockSubtitle3.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title3.setVisibility(View.VISIBLE);
                    title3.setText("" + blocks.get(position).mBlockSubtitle3);
                }

                RecyclerView trendRecyclerView = view.findViewById(R.id.rv_top_wear);
                GridLayoutManager gm = new GridLayoutManager(getActivity(), 1);
                trendRecyclerView.setLayoutManager(gm);

                TrendAdapter trendItemAdapter = new TrendAdapter(getActivity(), productList, blocks.get(position).mId.toString(), blocks.get(position).mBlockType, binding.rootLayout);
                trendRecyclerView.setAdapter(trendItemAdapter);

                binding.dynamicContainer.addView(view);


            }
        }
    }

    /**
     * Adds one full-width image view per item with no header. placeholder_viewpager is used both
     * while loading and on failure, and each image opens its own item.
     */
    public void addStaticImageBlock(int position) {

        if (blocks.get(position).mItem != null && blocks.get(position).mItem.size() != 0) {
            final ArrayList<ProductModel.ProductItem> productList = (ArrayList<ProductModel.ProductItem>) blocks.get(position).mItem;

            if (productList != null && productList.size() != 0) {
                // The loop adds one container child per item, so a static block with 3 items adds
                // 3 children.
                for (int i = 0; i < productList.size(); i++) {
                    inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dynamic_static_layout, null);
                    ImageView staticImg = view.findViewById(R.id.staticImg);
                    RequestCreator build = Picasso.with(activity)
                            .load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + blocks.get(position).mItem.get(i).mImage);
                    build.placeholder(R.drawable.placeholder_viewpager);
                    build.error(R.drawable.placeholder_viewpager);
                    build.into(staticImg);
                    new ArrayList<>();
                    final int pos = i;
                    staticImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClicked(position, pos);
                            openItemTarget(productList, pos, pos);
                        }
                    });

                    binding.dynamicContainer.addView(view);
                }


            }


        }
    }

    /**
     * Adds one animation view per item, each repeating the block header and loading its item's
     * Lottie URL. The URL is used without a null or empty check, so every item here is expected to
     * carry one.
     */
    public void addLottieTabBlock(int position) {
        if (blocks.get(position).mItem != null && blocks.get(position).mItem.size() != 0) {
            final ArrayList<ProductModel.ProductItem> productList = (ArrayList<ProductModel.ProductItem>) blocks.get(position).mItem;
            for (int i = 0; i < productList.size(); i++) {
                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.dynamic_ltab_layout, null);
                LinearLayout llTextMain = view.findViewById(R.id.llTextMain);

                TextView title1 = view.findViewById(R.id.title1);
                TextView title2 = view.findViewById(R.id.title2);
                TextView title3 = view.findViewById(R.id.title3);
                LottieAnimationView lottieAnimationView = view.findViewById(R.id.animation_view);
                // Loops forever once loaded; repeat count -1 is Lottie's infinite value.
                LottieCompositionFactory.fromUrl(getActivity(), blocks.get(position).mItem.get(i).mLottieUrl).addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition lottieComposition) {
                        lottieAnimationView.playAnimation();
                        lottieAnimationView.loop(true);
                        lottieAnimationView.setRepeatCount(-1);
                        lottieAnimationView.setComposition(lottieComposition);
                    }
                });
                if (blocks.get(position).mBlockTitle != null && !blocks.get(position).mBlockTitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title1.setVisibility(View.VISIBLE);
                    title1.setText(blocks.get(position).mBlockTitle + "");

                }
                if (blocks.get(position).mBlockSubtitle != null && !blocks.get(position).mBlockSubtitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title2.setVisibility(View.VISIBLE);
                    title2.setText("" + blocks.get(position).mBlockSubtitle);
                }
                if (blocks.get(position).mBlockSubtitle3 != null && !blocks.get(position).mBlockSubtitle3.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title3.setVisibility(View.VISIBLE);
                    title3.setText("" + blocks.get(position).mBlockSubtitle3);
                }
                final int pos = i;

                // Each animation opens its own item through the captured index.
                lottieAnimationView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        onItemClicked(position, pos);
                        openItemTarget(productList, pos, pos);
                    }
                });

                binding.dynamicContainer.addView(view);
            }

        }
    }

    /**
     * Adds one video view per item. A file already in VideoDownloader.videoFolder plays at once;
     * otherwise the thumbnail shows and a VideoDownloader is created to fetch it, and its listener
     * swaps to the video when it finishes. Any exception ends the whole block, so items after the
     * failing one add no view.
     */
    public void addVideoBlock(final int position) {
        try {
            if (blocks.get(position).mItem != null && blocks.get(position).mItem.size() != 0) {
                final ArrayList<ProductModel.ProductItem> productList = (ArrayList<ProductModel.ProductItem>) blocks.get(position).mItem;

                if (productList != null && productList.size() != 0) {
                    new ArrayList<>();
                    for (int i = 0; i < productList.size(); i++) {
                        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Inflated with a null parent, so the root gets the container's default
                        // params when it is added at the end of the loop.
                        DynamicVdbLayoutBinding videoBinding = DataBindingUtil.inflate(inflater, R.layout.dynamic_vdb_layout, null, false);
                        VideoView videoViewBanner = videoBinding.videoView;
                        if (blocks.get(position).mBlockTitle != null && !blocks.get(position).mBlockTitle.equals("")) {
                            videoBinding.titleLayout.llTextMain.setVisibility(View.VISIBLE);
                            videoBinding.titleLayout.title1.setVisibility(View.VISIBLE);
                            videoBinding.titleLayout.title1.setText(blocks.get(position).mBlockTitle + "");

                        }
                        if (blocks.get(position).mBlockSubtitle != null && !blocks.get(position).mBlockSubtitle.equals("")) {
                            videoBinding.titleLayout.llTextMain.setVisibility(View.VISIBLE);
                            videoBinding.titleLayout.title2.setVisibility(View.VISIBLE);
                            videoBinding.titleLayout.title2.setText("" + blocks.get(position).mBlockSubtitle);
                        }
                        if (blocks.get(position).mBlockSubtitle3 != null && !blocks.get(position).mBlockSubtitle3.equals("")) {
                            videoBinding.titleLayout.llTextMain.setVisibility(View.VISIBLE);
                            videoBinding.titleLayout.title3.setVisibility(View.VISIBLE);
                            videoBinding.titleLayout.title3.setText("" + blocks.get(position).mBlockSubtitle3);
                        }


                        // Local path is the folder, a slash and the item's image name: folder "F"
                        // and name "v.mp4" give "F/v.mp4". The same name is used for the remote
                        // address below.
                        String videoFilePath = VideoDownloader.videoFolder + "/" + productList.get(i).mImage;

                        String logMessage = "CreateVDBBlock: Video :  " + videoFilePath;

                        // Play the video directly when it was already downloaded, otherwise show its thumbnail and fetch it
                        if (new File(videoFilePath).exists()) {
                            // Playback starts before the view is attached; the container adds it
                            // at the end of this loop iteration.
                            VideoItem videoModel = new VideoItem();
                            final int pos = i;

                            // Tapping the playing video logs and opens the item, the same as
                            // tapping its thumbnail.
                            videoBinding.videoView.setOnClickListener(v -> onVideoClick(position, pos, productList, v));

                            videoBinding.videoView.setVideoURI(Uri.parse(videoFilePath));
                            videoBinding.videoView.start();

                            // Once prepared, the player loops, both volume channels are set to 0
                            // so it plays muted, and the view's background is set to fully
                            // transparent.
                            videoBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.setLooping(true);
                                    videoBinding.videoView.setBackgroundColor(0x00000000);
                                    mp.setVolume(0, 0);
                                }

                            });

                            // Returning true marks the error as handled, so VideoView shows no
                            // error dialog of its own and the view is left without playback.
                            videoBinding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    return true;
                                }
                            });

                            videoBinding.videoView.setVisibility(View.VISIBLE);
                            videoBinding.thumbnailImage.setVisibility(View.GONE);
                            // filePath is the remote address, the video base URL plus the dynamic
                            // view directory plus the file name, while downloadpath is the local
                            // file; both end in the same name.
                            videoModel.filePath = prefs.getVideoBaseUrl() + prefs.getDynamicviewUrlImages() + productList.get(pos).mImage;
                            videoModel.videoUrl = productList.get(pos).mImage;
                            videoModel.videoView = videoBinding.videoView;
                            videoModel.imageView = videoBinding.thumbnailImage;
                            videoModel.downloadpath = videoFilePath;
                            // Registering puts this view in the set that onPause pauses and
                            // playVideos restarts.
                            AppUtils.itemList.add(videoModel);
                        } else {
                            // Download path: the thumbnail shows until the file is ready, and the
                            // video view stays gone.
                            videoBinding.thumbnailImage.setVisibility(View.VISIBLE);
                            videoBinding.videoView.setVisibility(View.GONE);


                            RequestCreator build = Picasso.with(activity)
                                    .load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(i).mVideoThumb);
                            build.placeholder(R.drawable.def_port);
                            // A failed thumbnail shows bg_border_filter_cat_item2 instead of
                            // def_port, which is still used while loading.
                            build.error(R.drawable.bg_border_filter_cat_item2);
                            build.into(videoBinding.thumbnailImage);


                            // Uses only the views stored on the model, not the loop variables, so
                            // it works whenever the download finishes. It hides the thumbnail,
                            // plays the file at model.downloadpath with the same loop and mute
                            // settings, and registers the model for pause and resume.
                            VideoDownloader.DownloadListener videoLoadListener = new VideoDownloader.DownloadListener() {
                                @Override
                                public void onDownloadComplete(String path, VideoItem model) {
                                    model.imageView.setVisibility(View.GONE);
                                    model.videoView.setVisibility(View.VISIBLE);
                                    model.videoView.setVideoURI(Uri.parse(model.downloadpath));
                                    model.videoView.start();
                                    model.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            mp.setLooping(true);
                                            model.videoView.setBackgroundColor(0x00000000);
                                            mp.setVolume(0, 0);
                                        }
                                    });
                                    // Registered only after download, so onPause and playVideos do
                                    // not reach this view before then.
                                    AppUtils.itemList.add(model);
                                }
                            };
                            VideoItem videoModel = new VideoItem();
                            videoModel.filePath = prefs.getVideoBaseUrl() + prefs.getDynamicviewUrlImages() + productList.get(i).mImage;
                            videoModel.videoUrl = productList.get(i).mImage;
                            videoModel.videoView = videoBinding.videoView;
                            videoModel.imageView = videoBinding.thumbnailImage;
                            // The downloader receives the activity, the listener and the model;
                            // this method keeps no reference to it.
                            new VideoDownloader(activity, videoLoadListener, videoModel);

                            final int pos = i;
                            // The thumbnail stays clickable while the download runs, so the item
                            // can be opened before its video is ready.
                            videoBinding.thumbnailImage.setOnClickListener(v -> onVideoImageClick(position, pos, productList, v));

                        }


                        binding.dynamicContainer.addView(videoBinding.getRoot());
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the tap and opens the item; the tapped view is passed along but does not affect the
     * result.
     */
    private void onVideoClick(int positions, int pos, ArrayList<ProductModel.ProductItem> productList, View view) {
        onItemClicked(positions, pos);
        openItemTarget(productList, pos, pos);
    }

    /**
     * Same as onVideoClick, attached to the thumbnail instead of the video view.
     */
    private void onVideoImageClick(int position, int pos, ArrayList<ProductModel.ProductItem> productList,
                                   View view) {
        onItemClicked(position, pos);
        openItemTarget(productList, pos, pos);
    }

    /**
     * Two-cell block with an optional background, laid out like the two-image block but loading
     * every image through Picasso and using a 10 px bottom padding. It needs at least two items,
     * since items 0 and 1 are read directly.
     */
    public void addSquareTextBlock(int position) {

        if (blocks.get(position).mItem != null && blocks.get(position).mItem.size() != 0) {
            final ArrayList<ProductModel.ProductItem> productList = (ArrayList<ProductModel.ProductItem>) blocks.get(position).mItem;
            if (productList != null && productList.size() != 0) {

                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.dynamic_sqtb_layout, null);
                LinearLayout llTextMain = view.findViewById(R.id.llTextMain);

                TextView title1 = view.findViewById(R.id.title1);
                TextView title2 = view.findViewById(R.id.title2);
                TextView title3 = view.findViewById(R.id.title3);

                ImageView img1 = view.findViewById(R.id.img1);
                ImageView img2 = view.findViewById(R.id.img2);

                LottieAnimationView animation_img1 = view.findViewById(R.id.animation_img1);
                LottieAnimationView animation_img2 = view.findViewById(R.id.animation_img2);
                ImageView backImg = view.findViewById(R.id.backImg);
                LinearLayout LLPaddinglayout = view.findViewById(R.id.LLPaddinglayout);
                LottieAnimationView backanimation_view = view.findViewById(R.id.backanimation_view);
                if (blocks.get(position).mBgImage != null && !blocks.get(position).mBgImage.equals("") && blocks.get(position).mBgImage.contains(".json")) {
                    LLPaddinglayout.setPadding(0, 0, 0, 10);
                    backImg.setVisibility(View.GONE);
                    backanimation_view.setVisibility(View.VISIBLE);
                    LottieCompositionFactory.fromUrl(getActivity(), blocks.get(position).mBgImage).addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition lottieComposition) {
                            backanimation_view.playAnimation();
                            backanimation_view.loop(true);
                            backanimation_view.setRepeatCount(-1);
                            backanimation_view.setComposition(lottieComposition);
                        }
                    });
                } else if (blocks.get(position).mBgImage != null && !blocks.get(position).mBgImage.equals("")) {
                    LLPaddinglayout.setPadding(0, 0, 0, 10);
                    backImg.setVisibility(View.VISIBLE);
                    backanimation_view.setVisibility(View.GONE);
                    RequestCreator build = Picasso.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + blocks.get(position).mBgImage);
                    build.placeholder(R.drawable.def_port);
                    build.error(R.drawable.def_port);
                    build.into(backImg);
                }
                if (blocks.get(position).mBlockTitle != null && !blocks.get(position).mBlockTitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title1.setVisibility(View.VISIBLE);
                    title1.setText(blocks.get(position).mBlockTitle + "");

                }
                if (blocks.get(position).mBlockSubtitle != null && !blocks.get(position).mBlockSubtitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title2.setVisibility(View.VISIBLE);
                    title2.setText("" + blocks.get(position).mBlockSubtitle);
                }
                if (blocks.get(position).mBlockSubtitle3 != null && !blocks.get(position).mBlockSubtitle3.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title3.setVisibility(View.VISIBLE);
                    title3.setText("" + blocks.get(position).mBlockSubtitle3);
                }


                // Lottie URL wins over the image; with both empty the cell keeps its layout
                // defaults. Image and animation of each cell open the same item.
                if (productList.get(0).mLottieUrl != null && !productList.get(0).mLottieUrl.equals("")) {
                    img1.setVisibility(View.GONE);
                    animation_img1.setVisibility(View.VISIBLE);
                    animation_img1.setAnimationFromUrl(productList.get(0).mLottieUrl);
                } else if (productList.get(0).mImage != null && !productList.get(0).mImage.equals("")) {
                    img1.setVisibility(View.VISIBLE);
                    animation_img1.setVisibility(View.GONE);
                    RequestCreator build2 = Picasso.with(activity).
                            load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(0).mImage);
                    build2.placeholder(R.drawable.def_port);
                    build2.error(R.drawable.def_port);
                    build2.into(img1);
                }
                if (productList.get(1).mLottieUrl != null && !productList.get(1).mLottieUrl.equals("")) {
                    img2.setVisibility(View.GONE);
                    animation_img2.setVisibility(View.VISIBLE);
                    animation_img2.setAnimationFromUrl(productList.get(1).mLottieUrl);
                } else if (productList.get(1).mImage != null && !productList.get(1).mImage.equals("")) {
                    img2.setVisibility(View.VISIBLE);
                    animation_img2.setVisibility(View.GONE);
                    RequestCreator build3 = Picasso.with(activity).
                            load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(1).mImage);
                    build3.placeholder(R.drawable.def_port);
                    build3.error(R.drawable.def_port);
                    build3.into(img2);
                }

                img1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        onItemClicked(position, 0);
                        openItemTarget(productList, 0, 0);
                    }
                });

                animation_img1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        onItemClicked(position, 0);
                        openItemTarget(productList, 0, 0);
                    }
                });

                img2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        onItemClicked(position, 1);
                        openItemTarget(productList, 1, 1);
                    }
                });

                animation_img2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        onItemClicked(position, 1);
                        openItemTarget(productList, 1, 1);
                    }
                });
                binding.dynamicContainer.addView(view);


            }
        }
    }

    /**
     * Two images over a background image with an optional header and no Lottie support. It needs
     * at least two items and a set mBgImage, since all three are loaded without checks.
     */
    public void addRoundBannerBlock(final int position) {
        if (blocks.get(position).mItem != null && blocks.get(position).mItem.size() != 0) {
            final ArrayList<ProductModel.ProductItem> productList = (ArrayList<ProductModel.ProductItem>) blocks.get(position).mItem;
            if (productList != null && productList.size() != 0) {
                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.dynamic_dashboard_offer_layout, null);
                LinearLayout llTextMain = view.findViewById(R.id.llTextMain);

                TextView title1 = view.findViewById(R.id.title1);
                TextView title2 = view.findViewById(R.id.title2);
                TextView title3 = view.findViewById(R.id.title3);
                ImageView img1 = view.findViewById(R.id.Img1);
                ImageView img2 = view.findViewById(R.id.Img2);
                ImageView backImg = view.findViewById(R.id.backImg);
                if (blocks.get(position).mBlockTitle != null && !blocks.get(position).mBlockTitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title1.setVisibility(View.VISIBLE);
                    title1.setText(blocks.get(position).mBlockTitle + "");

                }
                if (blocks.get(position).mBlockSubtitle != null && !blocks.get(position).mBlockSubtitle.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title2.setVisibility(View.VISIBLE);
                    title2.setText("" + blocks.get(position).mBlockSubtitle);
                }
                if (blocks.get(position).mBlockSubtitle3 != null && !blocks.get(position).mBlockSubtitle3.equals("")) {
                    llTextMain.setVisibility(View.VISIBLE);
                    title3.setVisibility(View.VISIBLE);
                    title3.setText("" + blocks.get(position).mBlockSubtitle3);
                }
                // Every image here uses def_port both while loading and on failure.
                RequestCreator build = Picasso.with(activity)
                        .load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(0).mImage);
                build.placeholder(R.drawable.def_port);
                build.error(R.drawable.def_port);
                build.into(img1);

                RequestCreator builds = Picasso.with(activity)
                        .load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + productList.get(1).mImage);
                builds.placeholder(R.drawable.def_port);
                builds.error(R.drawable.def_port);
                builds.into(img2);

                // The background is loaded into backImg whether or not the block supplies one; no
                // visibility is changed.
                RequestCreator buildmain = Picasso.with(activity)
                        .load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() +
                                blocks.get(position).mBgImage);
                buildmain.placeholder(R.drawable.def_port);
                buildmain.error(R.drawable.def_port);
                buildmain.into(backImg);
                img1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        onItemClicked(position, 0);
                        openItemTarget(productList, 0, 0);
                    }
                });
                img2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        onItemClicked(position, 1);
                        openItemTarget(productList, 1, 1);
                    }
                });
                binding.dynamicContainer.addView(view);
            }
        }
    }

    /**
     * Required by AppUtils.ProductCallback; a download result reported here changes nothing in the
     * dashboard.
     */
    @Override
    public void onProductReady(boolean isDownloadCompleted, String pName, String zipPath, String filePath, String from) {
    }

    /**
     * Adds one dot per item to SliderDots, marks the first as selected, keeps every page alive and
     * starts a timer that advances the pager every 5000 ms, wrapping from the last page to the
     * first. It needs at least one item, since dots[0] is written; with none the exception is
     * caught and no timer starts.
     */
    public void startAutoSlider(final LinearLayout SliderDots, final ViewPager2 viewPager, final ArrayList<ProductModel.ProductItem> product) {
        try {
            final ImageView dots[] = new ImageView[product.size()];
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new ImageView(activity);
                dots[i].setBackgroundResource(R.drawable.toolbar_icon_bg);
                dots[i].setImageResource(R.drawable.dot_default);
                // Dots are 12 by 12 pixels with 5 px left and right margins, so their size does
                // not scale with density.
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(12,
                        12);
                params2.setMargins(5, 0, 5, 0);
                SliderDots.addView(dots[i], params2);
                // Called on every pass, so the dot row is drawn above its siblings regardless of
                // layout order.
                SliderDots.bringToFront();
            }
            // Marking dot 0 before any page callback makes the first page show as selected right
            // away.
            dots[0].setBackgroundResource(R.drawable.toolbar_icon_bg);
            dots[0].setImageResource(R.drawable.dot_selected);


            // An offscreen limit equal to the item count keeps every page built, so pages are not
            // recreated as the timer cycles through them.
            viewPager.setOffscreenPageLimit(product.size());
            // A Handler created without a Looper binds to the current thread; this runs during
            // refreshBlocks on the main thread, so Update touches the pager there rather than on
            // the Timer's own thread.
            final Handler handler = new Handler();
            final Runnable Update = new Runnable() {
                @Override
                public void run() {
                    // With 3 items the pager moves 0 to 1 to 2, and on the tick after reaching 2
                    // it goes back to 0. With 1 item the current page is always the last, so every
                    // tick sets page 0 again.
                    if (viewPager.getCurrentItem() == product.size() - 1) {
                        viewPager.setCurrentItem(0);
                    } else {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                    }
                }
            };

            // Advance the pager every five seconds
            Timer swipeTimer = new Timer();
            sliderTimers.add(swipeTimer);
            // First run with no delay, then every 5000 ms with fixed delay between runs. The Timer
            // thread only posts Update, never touching views itself.
            swipeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Each tick only posts; if the handler's thread is busy, page changes are
                    // delayed rather than run off the main thread.
                    handler.post(Update);
                }
            }, 0, 5000);


            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

                @Override
                public void onPageScrollStateChanged(int position) {
                    super.onPageScrollStateChanged(position);

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    // Resets every dot to the default image before marking the selected one, so
                    // exactly one dot shows as selected.
                    for (int i = 0; i < product.size(); i++) {
                        dots[i].setBackgroundResource(R.drawable.toolbar_icon_bg);
                        dots[i].setImageResource(R.drawable.dot_default);
                    }
                    // Positions run from 0 to size - 1, so the modulo leaves them unchanged: with
                    // 3 items, position 2 selects dot 2.
                    dots[position % dots.length].setBackgroundResource(R.drawable.toolbar_icon_bg);
                    dots[position % dots.length].setImageResource(R.drawable.dot_selected);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Reads the item's navigation params and opens the screen its activity code points to
    public void openItemTarget(ArrayList<ProductModel.ProductItem> productList, int position, int pos) {
        // Does nothing unless the item at position has params. The check reads item position while
        // the parsing reads item pos; every caller in this class passes the same index twice.
        if (productList.get(position).mParam != null && productList.get(position).mParam.size() != 0) {
            List catList = productList.get(pos).mParam;
            String type = "";
            String code = "";
            // Cleared only for items that have params, so the static ids hold values from this
            // item alone; title is not cleared here but is always replaced further down.
            catId = ""; subCatId = ""; productId = ""; keywordId = ""; videoUrl = "";
            for (int i = 0; i < catList.size(); i++) {
                try {
                    // Each param entry is turned back into text and parsed as a JSON object, so
                    // entries must print as valid JSON. A parse failure skips that entry, resets
                    // keywordId and moves on to the next entry.
                    JSONObject jsonObj = new JSONObject("" + productList.get(pos).mParam.get(i).toString());
                    Iterator itr = jsonObj.keys();
                    while (itr.hasNext()) {
                        // Later entries overwrite earlier ones for the same key. Only "pid" is
                        // matched ignoring case; the other keys must match exactly. The ids are
                        // cleared at the start of each click, so a key that never appears stays empty.
                        String key = (String) itr.next();
                        try {
                            if (key.equals("cat_id")) {
                                // cat_id, subcat_id and pid treat a JSON null as empty; the other
                                // keys take String.valueOf of the value, so a JSON null becomes
                                // the text "null". Numbers become their text, e.g. 12 becomes
                                // "12".
                                if (!jsonObj.isNull(key) && !String.valueOf(jsonObj.get(key)).equals("")) {
                                    catId = String.valueOf(jsonObj.get(key));
                                } else {
                                    catId = "";
                                }
                            }
                            if (key.equals("subcat_id")) {
                                if (!jsonObj.isNull(key) && !String.valueOf(jsonObj.get(key)).equals("")) {
                                    subCatId = String.valueOf(jsonObj.get(key));
                                } else {
                                    subCatId = "";
                                }

                            }
                            if (key.equalsIgnoreCase("pid")) {
                                if (!jsonObj.isNull(key) && !String.valueOf(jsonObj.get(key)).equals("")) {
                                    productId = String.valueOf(jsonObj.get(key));
                                } else {
                                    productId = "";
                                }

                            }
                            if (key.equals("name")) {
                                // No null check here: a name of JSON null sets title to "null",
                                // which is replaced anyway once parsing ends.
                                if (!String.valueOf(jsonObj.get(key)).equals("")) {
                                    title = String.valueOf(jsonObj.get(key));
                                } else {
                                    title = "";
                                }

                            }
                            if (key.equals("keyword_id")) {
                                if (!String.valueOf(jsonObj.get(key)).equals("")) {
                                    keywordId = String.valueOf(jsonObj.get(key));
                                } else {
                                    keywordId = "";
                                }

                            }
                            if (key.equals("video_url")) {
                                if (!String.valueOf(jsonObj.get(key)).equals("")) {
                                    // The value is appended to a fixed site address, and the
                                    // result is forwarded only to the glass cover screen.
                                    videoUrl = "https://vimeo.com/" + jsonObj.get(key);
                                } else {
                                    videoUrl = "";
                                }

                            }
                            if (key.equals("type")) {
                                if (!String.valueOf(jsonObj.get(key)).equals("")) {
                                    type = String.valueOf(jsonObj.get(key));
                                } else {
                                    type = "";
                                }

                            }
                            if (key.equals("code")) {
                                if (!String.valueOf(jsonObj.get(key)).equals("")) {
                                    code = String.valueOf(jsonObj.get(key));
                                } else {
                                    code = "";
                                }

                            }
                        } catch (Exception u) {
                            // A failure on one key resets keywordId and continues with the next
                            // key of the same object.
                            keywordId = "";
                            u.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    // Entry-level failure: ids already read from earlier entries stay, only
                    // keywordId is reset.
                    keywordId = "";
                    e.printStackTrace();
                }

            }
            // Any name param is discarded here: the item's title is used when non-empty, otherwise
            // its category name, which may itself be null.
            if (productList.get(position).mTitle != null && !productList.get(position).mTitle.equals("")) {
                title = productList.get(position).mTitle;
            } else {
                title = productList.get(position).mCatName;
            }
            String s = "==DashFargment==" + title + "==" + subCatId + "==" + catId + "==" + keywordId;
            String s1 = "======" + productList.get(position).mActivityCode;
            // An item must carry cat_id or subcat_id; with both empty nothing opens, not even
            // product details for a pid or a code copy, though the caller has already logged the
            // tap.
            if (catId == null || catId.equals("")) {
                if (subCatId == null || subCatId.equals("")) {
                    return;
                }
            }
            // The zip route is checked first and wins over every activity code. It needs mZipUrl
            // and mZipFile non-null, both non-empty and a file name ending in ".zip". catId fills
            // two argument positions, subCatId the next, and the case type name derived from the
            // activity code goes last.
            if (!productList.get(position).mZipUrl.equals("") && !productList.get(position).mZipFile.equals("") && productList.get(position).mZipFile.endsWith(".zip")) {
                new AppUtils(getActivity(), false);
                AppUtils.downloadLandingImages(getActivity(), productList.get(position).mZipUrl, productList.get(position).mZipFile, catId, catId, subCatId, AppUtils.getCaseTypeName(productList.get(position).mActivityCode));
                // Only this route records the activity code in the static field.
                activityCode = productList.get(position).mActivityCode;
            } else if (productList.get(position).mActivityCode.equals("PRNT_MCMC_001")) {
                activity.startActivity(new Intent(activity, MobileCase_MainActivity.class).putExtra("catId", catId + ""));

            } else if (productList.get(position).mActivityCode.equals("PRNT_LMUG_005")) {
                activity.startActivity(new Intent(activity, LandingMugMainActivity.class).putExtra("catId", catId + ""));
            } else if (productList.get(position).mActivityCode.equals("PRNT_L4DMC_002")) {
                activity.startActivity(new Intent(activity, Landing4DMobileCaseActivity.class).putExtra("catId", catId + ""));
            } else if (productList.get(position).mActivityCode.equals("PRNT_LIPL_003")) {
                // The cat_name extra carries the title chosen above, the item title or its
                // category name.
                activity.startActivity(new Intent(activity, LandingIPLActivity.class).putExtra("catId", catId + "").putExtra("cat_name", title + ""));
            } else if (productList.get(position).mActivityCode.equals("PRNT_COMMING_SOON")) {
                activity.startActivity(new Intent(activity, CommingSoonActivity.class).putExtra("catId", catId + "").putExtra("cat_name", title + ""));
            } else if (productList.get(position).mActivityCode.equals("PRNT_PRDELS_001")) {
                // An item with both type and code non-empty copies the code instead of opening
                // anything. Otherwise product details open only when a pid was read; without one
                // nothing opens. The pos extra is always 0.
                if (!(type == null || type.equals("") || code == null || code.equals(""))) {
                    copyCodeToClipboard(code);
                } else if (productId != null && !productId.equals("")) {
                    activity.startActivity(new Intent(activity, ProductDetailsActivity.class).putExtra("product_id", productId + "").putExtra("cat_id", catId + "").putExtra("sub_cat_id", subCatId + "").putExtra("pos", 0));
                }
            } else if (productList.get(position).mActivityCode.equals("PRNT_PRLST_002")) {
                if (!(type == null || type.equals("") || code == null || code.equals(""))) {
                    copyCodeToClipboard(code);
                } else {
                    // Opens the combo list with the same extras as the default list route below,
                    // including Status "2".
                    Intent in = new Intent(activity, ProductComboListActivity.class);
                    in.putExtra("product_name", title);
                    in.putExtra("product_sub_cid", subCatId + "");
                    in.putExtra("catId", "" + catId);
                    in.putExtra("keywordId", keywordId);
                    in.putExtra("Status", "2");
                    activity.startActivity(in);
                }
            } else if (productList.get(position).mActivityCode.equals("PRNT_DIGPRLST_001")) {
                // Screen height in pixels from the default display is passed to
                // AppUtils.showProductOptions along with the title and ids.
                int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
                AppUtils.showProductOptions(getActivity(), height, title, subCatId, catId, keywordId, 0);
            } else if (productList.get(position).mActivityCode.equals("PRNT_CUSTOM_MGC_001")) {
                // Passes subCatId, catId and the built video address; videoUrl is empty when no
                // video_url param was found.
                getActivity().startActivity(new Intent(getActivity(), ActivityMaskableGlassCover.class)
                        .putExtra("subcatId", subCatId + "").putExtra("catId", catId + "").putExtra("video_url", videoUrl));
            } else if (!(type == null || type.equals("") || code == null || code.equals(""))) {
                copyCodeToClipboard(code);

            } else {
                // Example: params {"cat_id":5} and {"name":"x"}, no zip, an unlisted code and no
                // type or code give catId "5" and subCatId "", so ProductListActivity opens with
                // catId "5", keywordId "", Status "2" and the item's own title.
                Intent in = new Intent(activity, ProductListActivity.class);
                in.putExtra("product_name", title);
                in.putExtra("product_sub_cid", subCatId + "");
                in.putExtra("catId", "" + catId);
                in.putExtra("keywordId", keywordId);
                in.putExtra("Status", "2");
                activity.startActivity(in);
            }
        }
    }

    /**
     * Copies the code as plain text under the label "label" and shows a short snackbar whose
     * content is a custom view. It must run while the fragment is attached, since it reads
     * getActivity() and binding.rootLayout.
     */
    public final void copyCodeToClipboard(String productCode) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", "" + productCode);
        clipboard.setPrimaryClip(clip);
        // The snackbar gets null text, so its own message stays empty and the custom view added
        // below carries all the wording.
        final Snackbar snack = Snackbar.make(binding.rootLayout, null, Snackbar.LENGTH_SHORT);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snack.getView();
        snack.getView().setBackground(getActivity().getResources().getDrawable(R.drawable.snack_bg5));
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The custom view is inflated with a null parent and its two text views are filled here
        // before it is added.
        View snackView = inflater.inflate(R.layout.my_pop_custom_layout, null);
        AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
        TextView toastText = (TextView) snackView.findViewById(R.id.toast_msg_pop);
        TextView toastText1 = (TextView) snackView.findViewById(R.id.tost_first_messege);
        toastText1.setText("Code Copy Successfully and use it when Checkout Product!");
        toastText.setText("Go To Cart");

        // Only the "Go To Cart" text reacts to taps; the rest of the snackbar does nothing.
        toastText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Only when the stored version string equals "12.7" does the tap lead to the cart
                // or to the login dialog; any other stored version logs the user out through
                // AppUtils.logoutUser.
                if (prefs.getVersion().equals("12.7")) {
                    if (prefs.isLoggedIn()) {
                        startActivity(new Intent(getActivity(), CartActivity.class));
                    } else {
                        // Started for a result with request code 100; onActivityResult then checks
                        // the result code, not this request code.
                        startActivityForResult(new Intent(getActivity(), LoginDialogActivity.class), 100);
                    }
                } else {
                    AppUtils.logoutUser(getActivity());
                }
            }
        });

        // Index 0 places the custom view ahead of the snackbar's own views.
        layout.addView(snackView, 0);
        snack.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode 100, not requestCode, so any screen returning that result code
        // reaches this logic. With data, mobile verification opens when the msg extra does not
        // contain "password do not match" and the stored mobile number is empty; without data, an
        // empty mobile number alone is enough. When data is present, the msg extra must be too,
        // since contains is called on it.
        if (resultCode == 100) {
            if (data != null) {
                // A msg containing "password do not match" skips verification even when no mobile
                // number is stored.
                if (!data.getStringExtra("msg").contains("password do not match")) {
                    if (prefs.getMno().equals("")) {
                        startActivity(new Intent(getActivity(), ActivityVerifyMobile.class));
                    }
                }
            } else if (prefs.getMno().equals("")) {
                startActivity(new Intent(getActivity(), ActivityVerifyMobile.class));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Builds from the cache first when it holds any blocks; the cache is read twice here and
        // again inside refreshBlocks. With no cached data the placeholder from onCreateView stays.
        if (prefs.getDashboardData() != null && prefs.getDashboardData().size() != 0) {
            refreshBlocks();
        }
        // A category timestamp of 0 triggers AppUtils.fetchCategoryList with the category version
        // from the stored custom config and an empty JSON parameter object; any other value skips
        // the fetch.
        if (store.getCategoryTimestamp() == 0L) {
            JsonObject params = new JsonObject();
            AppPreferences preferences = prefs;
            AppUtils.fetchCategoryList(preferences, activity, preferences.getCustomConfig().getData().getCatJson().getCatVersion(), params);
        }

    }
}
