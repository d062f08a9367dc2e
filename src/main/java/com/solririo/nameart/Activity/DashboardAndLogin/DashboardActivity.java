/*
 * Runs the main dashboard screen. It fills the container with a dashboard or splash fragment,
 * sends drawer, toolbar and bottom-bar taps to other screens, and shows a rotating offer dialog
 * driven by the remote config in AppPreferences. Start-up runs onCreate and then either its
 * granted-permission path or onRequestPermissionsResult; both end in handleScratchCode, which
 * shows a scratch card first or goes straight to showOfferIfEligible. The offer flow runs
 * showOfferDialog, then loadOfferDialog, which starts startOfferTimer; in shuffle mode the timer's
 * onFinish loads the next offer into the same dialog and binding fields. Static fields carry the
 * view binding, the offer video address, the round-robin offer index and the dismissed flag across
 * instances and callbacks.
 */
package com.solririo.nameart.Activity.DashboardAndLogin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.solririo.nameart.Activity.AllLandingScreens.Landing4DMobileCaseActivity;
import com.solririo.nameart.Activity.AllLandingScreens.LandingIPLActivity;
import com.solririo.nameart.Activity.AllLandingScreens.LandingMugMainActivity;
import com.solririo.nameart.Activity.CartWishlist.CartActivity;
import com.solririo.nameart.Activity.CartWishlist.WishlistActivity;
import com.solririo.nameart.Activity.Coupon_Offers.CouponListActivity;
import com.solririo.nameart.Activity.CustomizeScreens.ActivityMaskableCover;
import com.solririo.nameart.Activity.CustomizeScreens.ActivityMaskableGlassCover;
import com.solririo.nameart.Activity.CustomizeScreens.ActivityMaskableMugAll;
import com.solririo.nameart.Activity.Orderd.OrderListActivity;
import com.solririo.nameart.Activity.Others.ActivityAboutUs;
import com.solririo.nameart.Activity.Others.ActivityWebSocialPage;
import com.solririo.nameart.Activity.Others.ContactUS;
import com.solririo.nameart.Activity.Others.PrivacyPolicyActivity;
import com.solririo.nameart.Activity.Others.ScannerActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ActivityAllCategories;
import com.solririo.nameart.Activity.ProductListAndDetails.MobileCase_MainActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductComboListActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductListActivity;
import com.solririo.nameart.Activity.UserProfile.ActivityProfile;
import com.solririo.nameart.Activity.VerificationScreens.ActivityVerifyMobile;
import com.solririo.nameart.Activity.Wallet.ActivityWalletMain;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;
import com.uxcam.UXCam;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import unnamed.AdHelper;
import unnamed.AnalyticsEvents;
import unnamed.AnalyticsTracker;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.DailogGift1Binding;
import unnamed.DashboardBinding;
import unnamed.DashboardFragment;
import unnamed.MessageUtils;
import unnamed.Product;
import unnamed.RemoteConfigResponse;
import unnamed.SafeClickListener;
import unnamed.SplashFragment;
import unnamed.VideoDownloader;

/**
 * Implements three AppUtils callbacks. onProductReady and onMockupReady route to customising
 * screens, and onScratchClosed chains on to the offer dialog. The View.OnClickListener part
 * handles every view registered in setupClickListeners except the chat button, which has its own
 * listener.
 */
public class DashboardActivity extends AppCompatActivity implements View.OnClickListener, AppUtils.ProductCallback, AppUtils.MockupCallback, AppUtils.ScratchCallback {
    /**
     * Static, so each new instance overwrites it and any code reaching it through the class sees
     * the binding of the most recently created screen; it is also handed to the scratch card
     * dialog in handleScratchCode.
     */
    public static DashboardBinding binding;
    /**
     * Counts back presses since the last onResume or onPause. onBackPressed exits when the count
     * already equals 1, so it is the second press in a row that closes the app.
     */
    public int backPressCount = 0;
    /**
     * Requested in one call with request code 1. onRequestPermissionsResult judges the outcome
     * from grantResults[0] only, which belongs to the first entry here, so reordering this array
     * changes which permission decides the path.
     */
    public String[] permissionList = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Static offer video address written by openOfferActivity and read by onMockupReady and the
     * glass cover route. It is reset to empty whenever an offer is opened, so it is empty when
     * that offer had no video_url param.
     */
    public static String videoUrl = "";

    /**
     * Preference store read for login state, remote config, counters, cached ids and the
     * first-time flag that gates the offer dialog.
     */
    public AppPreferences sessionManager;
    /**
     * Used in this class for the cart item count behind the badge and, through fresh instances,
     * for clearing the cart and wishlist at logout.
     */
    public AnalyticsTracker cartManager;
    /**
     * Holds the latest timer made by startOfferTimer. Each loadOfferDialog call replaces it, and
     * closeOfferDialog, the dismiss listener and onDestroy cancel it.
     */
    public CountDownTimer offerTimer;
    /**
     * Round-robin position in the getdDO list when shuffling is off; showOfferDialog keeps it in
     * step with the dialog counter stored in preferences.
     */
    public static int offerIndex = 0;
    /**
     * Raised by the dialog's dismiss listener and consumed by the timer's onFinish, which then
     * resets it to false and cancels the timer instead of loading another offer.
     */
    public static boolean offerDismissed = false;
    /**
     * Last offer chosen by showOfferDialog or by a timer rotation.
     */
    public RemoteConfigResponse.DashboardDialogOffer currentOffer;
    /**
     * Created in showOfferDialog and reused by every later loadOfferDialog call from the timer, so
     * showOfferDialog must have run before any offer timer can fire.
     */
    public Dialog offerDialog;
    /**
     * Binding for the offer dialog layout; loadOfferDialog switches its views between image,
     * animation and video for each offer.
     */
    public DailogGift1Binding offerBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding and stores the result in the static field
        // before any code below reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);

        // Registers this screen on the application controller so that other code can reach the
        // dashboard instance.
        AppController.getInstance().dashboardActivity = this;

        sessionManager = new AppPreferences(getApplicationContext());
        cartManager = new AnalyticsTracker(this);

        FrameLayout dFl = findViewById(R.id.flContainer);
        FrameLayout dDFl = findViewById(R.id.fl_mi);
        AppBarLayout dFL1 = findViewById(R.id.top_header);

        // Starts the UXCam session with the configured app key before any listeners or dialogs are
        // set up.
        UXCam.startWithKey("YOUR_UXCAM_APP_KEY");
        setupClickListeners();

        // With permissions already granted, the font folder is prepared and the fonts downloaded
        // before the dashboard loads, and then handleScratchCode chooses between the scratch card
        // and the offer dialog. Without them, the dashboard still loads now, and the font download
        // and the scratch check wait for onRequestPermissionsResult.
        if (AppState.hasPermissions(this, permissionList)) {
            try {

                // The folder is AppUtils.storageDir plus a fixed subfolder. Only the folder name,
                // not the full path, goes to the font download, together with the stored
                // getVersion44 value.
                File appFontDir = new File(AppUtils.storageDir + "/" + "4DNameCaseFonts");
                if (!appFontDir.exists()) {
                    appFontDir.mkdirs();
                }
                AppUtils.downloadNameCaseFont(this, appFontDir.getName(), sessionManager.getVersion44());

                loadDashboard();
                handleScratchCode();
            } catch (Exception e) {
                // A failure in any of these steps skips the steps after it and is reported through
                // sendErrorLog instead of ending onCreate. The screen then stays up without the
                // scratch card or the offer check.
                AppUtils.sendErrorLog(this,""+e.fillInStackTrace(),"VideoDownload and Dashboard_Dialog_Offer");

            }
        } else {
            loadDashboard();
            // Request code 1 is the only code that onRequestPermissionsResult handles.
            ActivityCompat.requestPermissions(this, permissionList, 1);
        }

        // Both drawer callbacks set the same login or logout icon and label from isLoggedIn, so
        // the entry matches the current session whether the drawer is opening or closing, even
        // after a login done on another screen.
        ActionBarDrawerToggle dT =
                new ActionBarDrawerToggle(this, binding.s, R.string.app_name, R.string.app_name) {
                    @Override
                    public void onDrawerClosed(View view) {
                        super.onDrawerClosed(view);

                        if (sessionManager.isLoggedIn()) {
                            binding.u.setImageResource(R.drawable.ic_menu_logout);
                            binding.J.setText("Logout");
                        } else {
                            binding.u.setImageResource(R.drawable.ic_menu_login);
                            binding.J.setText("Login");
                        }
                    }

                    @Override
                    public void onDrawerOpened(View view) {
                        super.onDrawerOpened(view);

                        if (sessionManager.isLoggedIn()) {
                            binding.u.setImageResource(R.drawable.ic_menu_logout);
                            binding.J.setText("Logout");
                        } else {
                            binding.u.setImageResource(R.drawable.ic_menu_login);
                            binding.J.setText("Login");
                        }
                    }
                };

        binding.s.addDrawerListener(dT);
    }

    // Random number between min and max, both included
    private int randomInRange(int min, int max) {
        Random r = new Random();
        // Random.nextInt(n) returns 0 to n-1, so the bound is the number of values in the range.
        // For min -1 and max 2, nextInt(4) gives 0 to 3, and adding -1 gives -1 to 2. The bound
        // must be at least 1, which holds whenever max is not below min.
        return r.nextInt(max - min + 1) + min;
    }

    /**
     * Timer for Dialog
     */
    public void startOfferTimer(int mins) {

        // The argument is multiplied by 1000, so it counts seconds: a value of 30 gives a 30000 ms
        // timer that ticks once a second.
        offerTimer = new CountDownTimer(mins * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                String time = String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                // When the dismiss listener has raised offerDismissed, this path consumes the flag
                // and stops. Otherwise, in shuffle mode only, a new offer is picked and loaded
                // into the same dialog, and that load starts the next timer, which keeps offers
                // rotating while the dialog stays open. With shuffling off, nothing happens when
                // the timer ends.
                if (!offerDismissed) {

                    if (sessionManager.getCustomConfig().getData().getIsSuffleDialogue()) {
                        String log = "DialogCupponCode : getIsSuffleDialogue : " + sessionManager.getCustomConfig().getData().getIsSuffleDialogue();

                        // The range starts at -1 and -1 is mapped to 0, so index 0 takes two of
                        // the outcomes. With 3 offers, the values -1, 0, 1 and 2 are equally
                        // likely, and offer 0 is picked half the time.
                        int suffle_index = randomInRange(-1, sessionManager.getCustomConfig().getData().getdDO().size() - 1);

                        if (!(suffle_index != -1)) {
                            suffle_index = 0;
                        }
                        log = "DialogCupponCode ID : suffle_index : " + suffle_index;

                        if (sessionManager.getCustomConfig().getData().getdDO() != null && sessionManager.getCustomConfig().getData().getdDO().size() != 0) {

                            // The index was drawn from the size of this same list, so it stays in
                            // range for the copy.
                            ArrayList<RemoteConfigResponse.DashboardDialogOffer> dashboardOffers = new ArrayList<>(sessionManager.getCustomConfig().getData().getdDO());

                            currentOffer = dashboardOffers.get(suffle_index);
                            log = "DialogCupponCode ID : " + currentOffer.getId() + ":" + offerIndex;

                            if (currentOffer != null) {
                                log = "DialogCupponCode1 : getIsSuffleDialogue - Timer : " + sessionManager.getCustomConfig().getData().getSuffleTimer();
                                // Reuses the dialog and binding fields made by showOfferDialog;
                                // loadOfferDialog then starts a fresh timer for this offer.
                                loadOfferDialog(currentOffer, DashboardActivity.this, offerBinding, offerDialog);
                            } else {
                                log = "DialogCupponCode null : " + currentOffer.getId() + ":" + offerIndex;

                            }
                        }
                    }

                } else {
                    // Reached right after a dismissal because the dismiss listener calls onFinish
                    // directly. Clearing the flag here lets a timer started by a later dialog
                    // rotate offers again.
                    offerDismissed = false;
                    offerTimer.cancel();
                }
            }
        }.start();
    }

    /**
     * Show Dialog for campaign
     */
    public void showOfferDialog(Activity activity) {
        // Each call builds a new dialog and binding and stores them in the fields that timer
        // rotations reuse afterwards.
        offerDialog = new Dialog(activity, R.style.fulldialog);

        LayoutInflater inflater = LayoutInflater.from(activity);

        offerBinding = DataBindingUtil.inflate(inflater, R.layout.dailog_gift1, null, false);

        offerDialog.setContentView(offerBinding.getRoot());
        // The back key and a touch outside both close the dialog, and both go through the dismiss
        // listener set further down.
        offerDialog.setCancelable(true);
        offerDialog.setCanceledOnTouchOutside(true);

        // The window animation is set before the dialog is first shown by loadOfferDialog, so it
        // applies to opening and closing.
        offerDialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;

        // The close button goes through closeOfferDialog, which clears the first-time flag,
        // dismisses the dialog and cancels the timer.
        offerBinding.s.setOnClickListener((View v) -> {
            closeOfferDialog(v);
        });

        try {
            // Shuffle mode draws a random offer on each call. Otherwise offers are shown in turn
            // from the counter stored in preferences, so each new call shows the next offer in the
            // list.
            if (sessionManager.getCustomConfig().getData().getIsSuffleDialogue()) {
                if (sessionManager.getCustomConfig().getData().getdDO() != null && sessionManager.getCustomConfig().getData().getdDO().size() != 0) {

                    // Same draw as in startOfferTimer: a value from -1 to size-1, with -1 folded
                    // into 0.
                    int suffle_index = randomInRange(-1, sessionManager.getCustomConfig().getData().getdDO().size() - 1);

                    if (!(suffle_index != -1)) {
                        suffle_index = 0;
                    }

                    currentOffer = sessionManager.getCustomConfig().getData().getdDO().get(suffle_index);
                    String log = "=1=" + currentOffer;

                    if (currentOffer != null) {
                        loadOfferDialog(currentOffer, activity, offerBinding, offerDialog);
                    }
                }
            } else {
                if (sessionManager.getCustomConfig().getData().getdDO() != null && sessionManager.getCustomConfig().getData().getdDO().size() != 0) {

                    // Worked example with 3 offers: a stored counter of 3 is reset to 0 and saved,
                    // offer 0 is shown, and 1 is stored, so the next call shows offer 1.
                    offerIndex = sessionManager.getDialogCounter();

                    if ((offerIndex) >= sessionManager.getCustomConfig().getData().getdDO().size()) {
                        offerIndex = 0;
                        sessionManager.setDialogCounter(offerIndex);
                    }

                    // Get the current offer and load the dialog with it
                    currentOffer = sessionManager.getCustomConfig().getData().getdDO().get(sessionManager.getDialogCounter());
                    loadOfferDialog(currentOffer, activity, offerBinding, offerDialog);

                    // Increment index for next time
                    offerIndex = offerIndex + 1;
                    sessionManager.setDialogCounter(offerIndex);

                }
            }

            // Added after the first load, so it covers every later close of this dialog: the
            // button, back, an outside touch and handleOfferClick. It raises offerDismissed and
            // calls onFinish directly, so the timer code sees the flag, clears it and cancels
            // itself.
            offerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    offerDismissed = true;
                    offerTimer.cancel();
                    offerTimer.onFinish();
                }
            });


        } catch (Exception exception) {
            // A failure while choosing or loading an offer is printed and reported through
            // sendErrorLog. The dialog then stays as far as it was built and may never be shown.
            exception.printStackTrace();
            String log = "DialogCupponCode: crash " + exception.getMessage();
            AppUtils.sendErrorLog(this,""+exception.fillInStackTrace(),"DashboardActivity-DialogOffer");
        }
    }

    /**
     * Load Campaign Offers
     */
    public void loadOfferDialog(RemoteConfigResponse.DashboardDialogOffer offer, Activity activity, DailogGift1Binding dailogBinding, Dialog offerDialog) {

        // Clearing the first-time flag here stops showOfferIfEligible from opening the dialog
        // again until onBackPressed sets the flag back on exit.
        sessionManager.setFirstTime(false);
        // Clears the previous offer's image and stops its animation, so a rotated offer does not
        // show stale content while its own media loads.
        dailogBinding.t.setImageBitmap(null);
        dailogBinding.u.clearAnimation();
        // Media priority is Lottie animation, then video, then plain image. The first non-empty
        // address wins, and the other two views are hidden for that offer.
        if (offer.getLottieUrl() != null && !offer.getLottieUrl().equals("")) {
            dailogBinding.u.setVisibility(View.VISIBLE);
            dailogBinding.t.setVisibility(View.GONE);
            dailogBinding.v.setVisibility(View.GONE);

            // Captured before the asynchronous load. If the dialog was open then and has closed by
            // the time the animation arrives, the result is dropped rather than reopening the
            // dialog. On a first load the dialog is not yet showing, so the result shows it.
            final boolean wasShowing = offerDialog.isShowing();
            LottieCompositionFactory.fromUrl(activity.getApplicationContext(), offer.getLottieUrl()).addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition result) {
                    // The result is also dropped when the activity is finishing or destroyed,
                    // because a dialog cannot be shown for an activity that is going away.
                    if (activity.isFinishing() || activity.isDestroyed() || (wasShowing && !offerDialog.isShowing())) {
                        return;
                    }
                    dailogBinding.u.playAnimation();
                    dailogBinding.u.setComposition(result);
                    offerDialog.show();
                }
            });

        } else if (offer.getVideoUrl() != null && !offer.getVideoUrl().equals("")) {

            // The local copy is looked up by the offer's video address used as a file name under
            // VideoDownloader.baseDir. The downloader below receives the same name, so a finished
            // download is found here on the next load.
            File video = new File(VideoDownloader.baseDir + "/" + offer.getVideoUrl());

            if (video.exists()) {
                dailogBinding.t.setVisibility(View.GONE);
                dailogBinding.u.setVisibility(View.GONE);
                dailogBinding.v.setVisibility(View.VISIBLE);

                dailogBinding.v.setVideoURI(Uri.fromFile(video));
                dailogBinding.v.start();
                // Muting and looping are set on the player once it is prepared, so offer videos
                // play silently and repeat.
                dailogBinding.v.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.setLooping(true);
                        mediaPlayer.setVolume(0, 0);
                    }
                });

                offerDialog.show();

            } else {
                // Runs when the download ends and returns early if the activity is finishing or
                // destroyed. On this path the dialog is shown only here, once the file is ready;
                // the thumbnail is loaded into the image view beforehand.
                VideoDownloader.DownloadListener listener = new VideoDownloader.DownloadListener() {
                    @Override
                    public void onDownloadComplete(boolean activity) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }

                        dailogBinding.t.setVisibility(View.GONE);
                        dailogBinding.u.setVisibility(View.GONE);
                        dailogBinding.v.setVisibility(View.VISIBLE);

                        offerDialog.show();
                        dailogBinding.v.setVideoURI(Uri.fromFile(video));
                        dailogBinding.v.start();
                        dailogBinding.v.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                mediaPlayer.setLooping(true);
                                mediaPlayer.setVolume(0, 0);
                            }
                        });
                    }
                };

                dailogBinding.u.setVisibility(View.GONE);
                dailogBinding.v.setVisibility(View.GONE);
                dailogBinding.t.setVisibility(View.VISIBLE);

                // Show the video thumbnail while the video downloads
                Glide.with(getApplicationContext()).asBitmap().load(sessionManager.getBaseUrlImages() + sessionManager.getBannerList() + sessionManager.getDialogImageBaseUrl() + offer.getVideothumb()).placeholder(R.drawable.def_port).error(R.drawable.def_port).into(dailogBinding.t);

                // The remote address joins the video base, the banner list and the dialog image
                // path with the video name; the bare video name is the local file name checked
                // above.
                String dFile = sessionManager.getVideoBaseUrl() + sessionManager.getBannerList() + sessionManager.getDialogImageBaseUrl() + offer.getVideoUrl();
                String dFileName = offer.getVideoUrl();


                // No reference to the downloader is kept here; the outcome arrives only through
                // the listener's onDownloadComplete.
                new VideoDownloader(sessionManager, this, dFile, dFileName, listener);

            }

        } else {
            // Image path: the dialog is shown at once while Glide fills the image view, with the
            // default portrait drawable used as the placeholder and on load error.
            dailogBinding.u.setVisibility(View.GONE);
            dailogBinding.v.setVisibility(View.GONE);
            dailogBinding.t.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).asBitmap().load(sessionManager.getBaseUrlImages() + sessionManager.getBannerList() + sessionManager.getDialogImageBaseUrl() + offer.getImage()).placeholder(R.drawable.def_port).error(R.drawable.def_port).into(dailogBinding.t);
            offerDialog.show();
        }

        // Every load starts a new timer from the getSuffleTimer value, including loads made by the
        // timer itself, which is how rotation continues.
        startOfferTimer(sessionManager.getCustomConfig().getData().getSuffleTimer());
        // Set again on each load, so the action button always opens the offer currently on
        // display.
        dailogBinding.r.setOnClickListener((View v) -> {
            handleOfferClick(offerDialog, offer, v);
        });
    }

    //Campaign button click event
    private void handleOfferClick(Dialog offerDialog, RemoteConfigResponse.DashboardDialogOffer offer, View v) {
        sessionManager.setFirstTime(false);
        // Dismissing first fires the dismiss listener, which cancels the timer, so no rotation
        // swaps the offer while its target screen is opening.
        offerDialog.dismiss();
        openOfferActivity(offer);
    }

    //Close Campaign dialog box
    private void closeOfferDialog(View v) {
        sessionManager.setFirstTime(false);
        offerDialog.dismiss();
        // Null-checked because the timer exists only once an offer has been loaded into the
        // dialog.
        if (null != offerTimer) {
            offerTimer.cancel();
        }
    }

    // Open activity based on offer data
    public void openOfferActivity(RemoteConfigResponse.DashboardDialogOffer offer) {

        // Nothing opens when the offer has no param list. With an empty list the ids stay empty,
        // and the category check below also opens nothing.
        if (offer.getParam() != null) {

            String product_id = "", cat_id = "", sub_cat_id = "", keyword_id = "", title = "";
            videoUrl = "";
            if (offer.getParam().size() != 0) {

                // Extract parameters from every offer param
                for (int i = 0; i < offer.getParam().size(); i++) {

                    try {

                        // Each param object is converted to JSON with Gson so its fields can be
                        // read by key whatever its class. When several params carry the same key,
                        // the last one read wins.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(offer.getParam().get(i)));

                        Iterator iterator1 = jsonObject.keys();
                        while (iterator1.hasNext()) {
                            try {
                                String indexNew = "";
                                indexNew = (String) iterator1.next();

                                if (indexNew.equals("cat_id")) {
                                    if (!String.valueOf(jsonObject.get(indexNew)).equals("")) {
                                        cat_id = String.valueOf(jsonObject.get(indexNew));
                                    } else {
                                        cat_id = "";
                                    }
                                }

                                if (indexNew.equals("subcat_id")) {
                                    if (!String.valueOf(jsonObject.get(indexNew)).equals("")) {
                                        sub_cat_id = String.valueOf(jsonObject.get(indexNew));
                                    } else {
                                        sub_cat_id = "";
                                    }
                                }

                                // The product id key is the only one matched ignoring case, so pid
                                // and PID both fill product_id.
                                if (indexNew.equalsIgnoreCase("pid")) {
                                    if (!String.valueOf(jsonObject.get(indexNew)).equals("")) {
                                        product_id = String.valueOf(jsonObject.get(indexNew));
                                    } else {
                                        product_id = "";
                                    }
                                }

                                if (indexNew.equals("name")) {
                                    if (!String.valueOf(jsonObject.get(indexNew)).equals("")) {
                                        title = String.valueOf(jsonObject.get(indexNew));
                                    }
                                }

                                if (indexNew.equals("keyword_id")) {
                                    if (!String.valueOf(jsonObject.get(indexNew)).equals("")) {
                                        keyword_id = String.valueOf(jsonObject.get(indexNew));
                                    } else {
                                        keyword_id = "";
                                    }
                                }

                                // videoUrl is static and cleared for each offer, so an offer
                                // without this key passes no video on to the glass cover route
                                // and onMockupReady.
                                if (indexNew.equals("video_url")) {
                                    if (!String.valueOf(jsonObject.get(indexNew)).equals("")) {
                                        videoUrl = "https://vimeo.com/" + jsonObject.get(indexNew);
                                    } else {
                                        videoUrl = "";
                                    }
                                }

                            } catch (Exception exception) {
                                // A failure while reading one key clears keyword_id and moves on
                                // to the next key; ids already read are kept.
                                exception.printStackTrace();
                                keyword_id = "";
                            }

                        }


                    } catch (Exception e) {
                        // A failure while converting a whole param clears keyword_id and moves on
                        // to the next param.
                        e.printStackTrace();
                        keyword_id = "";
                    }
                }
            }

            // The offer's own title takes precedence; an empty or missing title falls back to the
            // category name.
            if (offer.getTitle() != null && !offer.getTitle().equals("")){
                title = offer.getTitle();
            }else {
                title = offer.getCatName();
            }

            // A category or subcategory id is required to open anything. Worked example: params
            // with cat_id 12 and pid 99, activity code PRNT_PRDELS_001 and no zip file open
            // ProductDetailsActivity with product_id 99, cat_id 12, an empty sub_cat_id and pos 0.
            if ((cat_id != null && !cat_id.equals("")) || (sub_cat_id != null && !sub_cat_id.equals(""))) {

                // A zip file name ending in .zip, together with a zip address, sends the offer
                // through downloadLandingImages instead of the code switch below; the landing type
                // comes from getCaseTypeName of the activity code.
                if (!offer.getZipUrl().equals("") && !offer.getZipFile().equals("") && offer.getZipFile().endsWith(".zip")) {
                    new AppUtils(this,false);
                    AppUtils.downloadLandingImages(this,offer.getZipUrl(), offer.getZipFile(), cat_id, cat_id, sub_cat_id, AppUtils.getCaseTypeName(offer.getActivityCode()));

                } else {
                    // Each known activity code maps to one screen, and any other code falls
                    // through to ProductListActivity. PRNT_PRDELS_001 opens nothing without a
                    // product id, and PRNT_DIGPRLST_001 calls showProductOptions with the display
                    // height instead of starting a screen.
                    if (offer.getActivityCode().equals("PRNT_MCMC_001")) {
                        startActivity(new Intent(DashboardActivity.this, MobileCase_MainActivity.class).putExtra("catId", "" + cat_id));
                    } else if (offer.getActivityCode().equals("PRNT_LMUG_005")) {
                        startActivity(new Intent(DashboardActivity.this, LandingMugMainActivity.class).putExtra("catId", "" + cat_id));
                    } else if (offer.getActivityCode().equals("PRNT_L4DMC_002")) {
                        startActivity(new Intent(DashboardActivity.this, Landing4DMobileCaseActivity.class).putExtra("catId", "" + cat_id));
                    } else if (offer.getActivityCode().equals("PRNT_LIPL_003")) {
                        startActivity(new Intent(DashboardActivity.this, LandingIPLActivity.class).putExtra("catId", "" + cat_id).putExtra("cat_name", "" + title));
                    } else if (offer.getActivityCode().equals("PRNT_COMMING_SOON")) {
                        startActivity(new Intent(DashboardActivity.this, CommingSoonActivity.class).putExtra("catId", "" + cat_id).putExtra("cat_name", "" + title));
                    } else if (offer.getActivityCode().equals("PRNT_PRDELS_001")) {
                        if (product_id != null && !product_id.equals("")) {
                            startActivity(new Intent(DashboardActivity.this, ProductDetailsActivity.class).putExtra("product_id", "" + product_id).putExtra("cat_id", "" + cat_id).putExtra("sub_cat_id", "" + sub_cat_id).putExtra("pos", 0));
                        }
                    } else if (offer.getActivityCode().equals("PRNT_PRLST_002")) {
                        startActivity(new Intent(DashboardActivity.this, ProductComboListActivity.class)
                                .putExtra("product_name", title)
                                .putExtra("product_sub_cid", "" + sub_cat_id)
                                .putExtra("catId", "" + cat_id)
                                .putExtra("keywordId", keyword_id)
                                .putExtra("Status", "2"));
                    } else if (offer.getActivityCode().equals("PRNT_DIGPRLST_001")) {
                        AppUtils.showProductOptions(this, getWindowManager().getDefaultDisplay().getHeight(), title, sub_cat_id, cat_id, keyword_id, 0);
                    } else if (offer.getActivityCode().equals("PRNT_CUSTOM_MGC_001")) {
                        // Passes the static videoUrl gathered from this offer's params.
                        startActivity(new Intent(DashboardActivity.this, ActivityMaskableGlassCover.class).putExtra("subcatId", "" + sub_cat_id).putExtra("catId", "" + cat_id).putExtra("video_url", videoUrl));

                    } else {
                        startActivity(new Intent(DashboardActivity.this, ProductListActivity.class)
                                .putExtra("product_name", title)
                                .putExtra("product_sub_cid", "" + sub_cat_id)
                                .putExtra("catId", "" + cat_id)
                                .putExtra("keywordId", keyword_id)
                                .putExtra("Status", "2"));
                    }
                }
            }
        }
    }

    //show campaign offer
    public void showOfferIfEligible() {
        // Shows nothing when getdDO is null or empty, or once the first-time flag has been cleared
        // by an offer load, a close, a click or onDestroy; only the exit in onBackPressed sets it
        // again.
        if (sessionManager.getCustomConfig().getData().getdDO() != null && sessionManager.getCustomConfig().getData().getdDO().size() != 0) {

            if (sessionManager.isFirstTime()) {
                showOfferDialog(this);
            }
        }
    }


    // Show Scratch Coupon
    public void handleScratchCode() {
        // Without a network neither the scratch card nor the offer dialog appears, and a missing
        // config skips both as well.
        if (AdHelper.isNetworkAvailable(this)) {
            if (sessionManager.getCustomConfig() != null) {


                // Only the first entry of the scratch login list is used, both for the code
                // comparison and for the dialog content.
                if ((sessionManager.getCustomConfig().getData().getScratch() != null && sessionManager.getCustomConfig().getData().getScratch().getLogin() != null) && sessionManager.getCustomConfig().getData().getScratch().getLogin().size() != 0) {

                    // A new scratch code re-enables the scratch dialog
                    if (!sessionManager.getCustomConfig().getData().getScratch().getLogin().get(0).getScratchCode().equalsIgnoreCase(sessionManager.getVersion54())) {

                        // The codes are compared ignoring case. Worked example: a stored code A1
                        // and a config code B2 differ, so B2 is saved and the dialog flag is
                        // turned on; on the next start B2 matches and the flag is left as it is.
                        sessionManager.setVersion54(sessionManager.getCustomConfig().getData().getScratch().getLogin().get(0).getScratchCode());
                        AppPreferences pref1 = new AppPreferences(getApplicationContext());
                        pref1.setDialogScratch(true);


                    }

                    // A logged-out user with the flag on gets the scratch card first, and the
                    // offer check follows when onScratchClosed fires. Everyone else goes straight
                    // to the offer check.
                    if (!sessionManager.isLoggedIn() && sessionManager.isDialogScratch()) {
                        AppUtils.showScratchCardDialog(this, binding, AppUtils.isLoggedIn(this), sessionManager.getCustomConfig().getData().getScratch().getLogin().get(0));
                    } else {
                        showOfferIfEligible();
                    }
                } else {
                    showOfferIfEligible();
                }
            }
        }
    }

    /**
     * Setup ClickListener for Button
     */
    public void setupClickListeners() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ArrayList<Product> productList = new ArrayList<>();
        // Every view registered with this activity is dispatched by its id in onClick, so a view
        // added here also needs a matching case there.
        binding.r.I.setOnClickListener(this);
        binding.r.H.setOnClickListener(this);
        binding.r.J.setOnClickListener(this);
        binding.r.u.setOnClickListener(this);
        binding.r.E.setOnClickListener(this);
        binding.r.F.setOnClickListener(this);
        binding.r.D.setOnClickListener(this);
        binding.r.C.setOnClickListener(this);
        binding.r.G.setOnClickListener(this);
        binding.r.A.setOnClickListener(this);
        binding.H.setOnClickListener(this);
        binding.x.setOnClickListener(this);
        binding.B.setOnClickListener(this);
        binding.y.setOnClickListener(this);
        binding.E.setOnClickListener(this);
        binding.v.setOnClickListener(this);
        binding.F.setOnClickListener(this);
        binding.A.setOnClickListener(this);
        binding.G.setOnClickListener(this);
        binding.z.setOnClickListener(this);
        binding.w.setOnClickListener(this);
        binding.D.setOnClickListener(this);
        binding.C.setOnClickListener(this);

        // The chat button has its own listener and does nothing when isInternet is false.
        binding.r.B.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (sessionManager.isInternet()) {
                    try {

                        PackageManager packageManager = getPackageManager();

                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // The prefilled message is URL-encoded as UTF-8, so its spaces and
                        // punctuation survive in the query string.
                        String url = "https://api.whatsapp.com/send?phone=910000000000&" + "text=" + URLEncoder.encode("Hi, Demo Shop..! Kya aap muje help karenge? Muje Product ki jaankari chahiye..!", "UTF-8");

                        // Pinning the package limits the intent to the WhatsApp app.
                        // resolveActivity returns null when no matching activity is installed, and
                        // then the error toast is shown instead of starting anything.
                        i.setPackage("com.whatsapp");
                        i.setData(Uri.parse(url));
                        if (i.resolveActivity(packageManager) != null) {
                            startActivity(i);
                        } else {
                            MessageUtils.showToast(DashboardActivity.this, "Whatsapp Error !!!");
                        }

                        // Logged whenever execution gets this far, whether or not the app opened.
                        AnalyticsEvents.logWhatsAppOpen(DashboardActivity.this, "Open_Dashboard");
                    } catch (Exception e) {
                        // Reached when encoding the text or starting the activity throws.
                        MessageUtils.showToast(DashboardActivity.this, "Whatsapp not installed !");
                        AnalyticsEvents.logWhatsAppOpen(DashboardActivity.this, "Whatsapp not installed !");
                    }
                }

            }
        });

        // Setup Click Listener for the drawer links
        LinearLayout llRatUs = findViewById(R.id.llRatUs);
        LinearLayout llAboutUs = findViewById(R.id.llAboutUs);
        LinearLayout llTerms = findViewById(R.id.llTerms);
        LinearLayout llContactUs = findViewById(R.id.llContactUs);

        // These drawer links also go through onClick, which closes the drawer after handling them.
        llRatUs.setOnClickListener(this);
        llAboutUs.setOnClickListener(this);
        llTerms.setOnClickListener(this);
        llContactUs.setOnClickListener(this);
    }

    // Open Play Store for Rating
    public void openPlayStoreListing() {
        // A market-scheme URI for this app's package id. FLAG_ACTIVITY_NEW_TASK starts the store
        // app in its own task.
        String str = "market://details?id=" + "com.solririo.nameart";
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            MessageUtils.showToast(this, "You don't have Google Play installed");
        }
    }

    // Update bottom icons: 0 menu, 1 offer, 2 like, 3 cart, 4 profile
    public void updateBottomIcons(int position) {

        // Each case sets one filled drawable and the outline drawable on the other four views, so
        // the previous selection is cleared. A position outside 0 to 4 leaves every icon as it is.
        switch (position) {
            case 0:
                binding.r.w.setImageResource(R.drawable.ic_menu_fill);
                binding.r.x.setImageResource(R.drawable.ic_percentage);
                binding.r.v.setImageResource(R.drawable.ic_like);
                binding.r.t.setImageResource(R.drawable.ic_cart);
                binding.r.s.setImageResource(R.drawable.ic_profile);

                break;
            case 1:
                binding.r.w.setImageResource(R.drawable.ic_menu);
                binding.r.x.setImageResource(R.drawable.ic_percentage_fill);
                binding.r.v.setImageResource(R.drawable.ic_like);
                binding.r.t.setImageResource(R.drawable.ic_cart);
                binding.r.s.setImageResource(R.drawable.ic_profile);

                break;
            case 2:
                binding.r.w.setImageResource(R.drawable.ic_menu);
                binding.r.x.setImageResource(R.drawable.ic_percentage);
                binding.r.v.setImageResource(R.drawable.ic_like_fill);
                binding.r.t.setImageResource(R.drawable.ic_cart);
                binding.r.s.setImageResource(R.drawable.ic_profile);

                break;
            case 3:
                binding.r.w.setImageResource(R.drawable.ic_menu);
                binding.r.x.setImageResource(R.drawable.ic_percentage);
                binding.r.v.setImageResource(R.drawable.ic_like);
                binding.r.t.setImageResource(R.drawable.ic_cart_fill);
                binding.r.s.setImageResource(R.drawable.ic_profile);

                break;

            case 4:
                binding.r.w.setImageResource(R.drawable.ic_menu);
                binding.r.x.setImageResource(R.drawable.ic_percentage);
                binding.r.v.setImageResource(R.drawable.ic_like);
                binding.r.t.setImageResource(R.drawable.ic_cart);
                binding.r.s.setImageResource(R.drawable.ic_profile);
                // Position 4 keeps the outline ic_profile drawable and applies a black color
                // filter to that same view instead.
                binding.r.s.setColorFilter(ContextCompat.getColor(DashboardActivity.this, R.color.black));

                break;
        }

    }

    // Update Cart Badge
    public void updateCartBadge() {
        // The count comes from the stored cart list, and both badge views show the same number:
        // three items show 3 on each. An empty or null list hides both badges.
        ArrayList<Product> cartList = cartManager.getCartItems();
        if (cartList != null && cartList.size() != 0) {

            binding.r.y.setVisibility(View.VISIBLE);
            binding.r.z.setVisibility(View.VISIBLE);
            binding.r.y.setText("" + cartList.size());
            binding.r.z.setText("" + cartList.size());
        } else {
            binding.r.y.setVisibility(View.GONE);
            binding.r.z.setVisibility(View.GONE);
        }
    }

    /**
     * Replace Fragment
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.flContainer, fragment);
        // Each replace is pushed on the back stack with no name. onBackPressed never calls the
        // superclass, so the back key does not pop these entries.
        transaction.addToBackStack(null);
        // commit runs the change asynchronously and throws if it is called after the activity has
        // saved its state.
        transaction.commit();
    }

    /**
     * Load Dashboard
     */
    public void loadDashboard() {
        // Skipped while AppState.reloadRequired is set; onResume makes the same fragment choice in
        // that case.
        if (!AppState.reloadRequired) {
            if (AdHelper.isNetworkAvailable(this)) {
                // With a network, DashboardFragment is used when isInternet is true; otherwise
                // SplashFragment is used, and an analytics event and an error report are sent.
                // With no network, SplashFragment is used and a no-network event is logged.
                if (sessionManager.isInternet()) {
                    replaceFragment(new DashboardFragment());
                } else {
                    replaceFragment(new SplashFragment());
                    AnalyticsEvents.logOpenDashboard(getApplicationContext());
                    AppUtils.sendErrorLog(this,"Category not Store in DB","DashboardActivity");
                }
            } else {
                AnalyticsEvents.logOpenNoNetwork(getApplicationContext());
                replaceFragment(new SplashFragment());
            }
        }
    }

    //On Mockup Activity Start
    @Override
    public void onMockupReady(boolean isReady, String navigateTo, String catId, String subCatId, Product product, String sub_cat_id_maskin) {
        // "1" and "1166" open the same cover screen with the extra id. A value not listed opens
        // nothing. videoUrl is the static value set by the last opened offer.
        if (navigateTo.equalsIgnoreCase("1")) {
            startActivity(new Intent(DashboardActivity.this, ActivityMaskableCover.class).putExtra("subcatId", subCatId).putExtra("catId", catId).putExtra("video_url", videoUrl).putExtra("sub_cat_id_maskin", "" + sub_cat_id_maskin));

        } else if (navigateTo.equalsIgnoreCase("2")) {
            startActivity(new Intent(DashboardActivity.this, ActivityMaskableMugAll.class).putExtra("subcatId", subCatId).putExtra("catId", catId).putExtra("video_url", videoUrl));
        } else if (navigateTo.equalsIgnoreCase("748")) {
            startActivity(new Intent(DashboardActivity.this, ActivityMaskableGlassCover.class).putExtra("subcatId", subCatId).putExtra("catId", catId).putExtra("video_url", videoUrl));
        }  else if (navigateTo.equalsIgnoreCase("1166")) {
            startActivity(new Intent(DashboardActivity.this, ActivityMaskableCover.class).putExtra("subcatId", subCatId).putExtra("catId", catId).putExtra("video_url", videoUrl).putExtra("sub_cat_id_maskin", "" + sub_cat_id_maskin));
        }
    }

    //Event click
    @Override
    public void onClick(View v) {

        // Left empty by branches that do not set them, so the analytics call after the switch
        // still runs, with empty names.
        String selectedItemName = "";
        String activityType = "";

        // Every branch except ll_QrScanner requires isInternet to be true and does nothing
        // otherwise.
        switch (v.getId()) {
            case R.id.im_Drawer:
                if (sessionManager.isInternet()) {
                    binding.s.openDrawer(GravityCompat.START);
                }
                break;

            case R.id.ll_btm_menu:
                if (sessionManager.isInternet()) {
                    updateBottomIcons(0);
                }
                break;

            case R.id.llMyCart:
            case R.id.ll_btm_cart:
            case R.id.ll_top_cart:
                if (sessionManager.isInternet()) {
                    updateBottomIcons(3);
                    // Login-gated pattern shared by cart, wishlist, profile, orders, header,
                    // account and wallet. A matching stored version opens the screen for a
                    // logged-in user, or LoginDialogActivity with request code 100 otherwise; a
                    // different stored version logs the user out through AppUtils.logoutUser.
                    if(sessionManager.getVersion().equals("12.7")) {
                        if (sessionManager.isLoggedIn()) {
                            startActivity(new Intent(DashboardActivity.this, CartActivity.class));
                        } else {
                            // The outcome comes back in onActivityResult, which checks for result
                            // code 100, not the request code.
                            startActivityForResult(new Intent(DashboardActivity.this, LoginDialogActivity.class), 100);
                        }
                    }else {
                        AppUtils.logoutUser(this);
                    }
                    activityType = "CartActivity";
                    selectedItemName = "ll_top_cart";
                }

                break;

            case R.id.ll_btm_offer:
                if (sessionManager.isInternet()) {
                    updateBottomIcons(1);
                    startActivity(new Intent(DashboardActivity.this, CouponListActivity.class));
                    activityType = "CouponListActivity";
                    selectedItemName = "ll_btm_offer";
                }

                break;

            case R.id.llFavItems:
            case R.id.ll_btm_like:
            case R.id.ll_top_like:
                if (sessionManager.isInternet()) {
                    updateBottomIcons(2);
                    if(sessionManager.getVersion().equals("12.7")) {
                        if (sessionManager.isLoggedIn()) {
                            startActivity(new Intent(DashboardActivity.this, WishlistActivity.class));
                        } else {
                            startActivityForResult(new Intent(DashboardActivity.this, LoginDialogActivity.class), 100);
                        }
                    }else {
                        AppUtils.logoutUser(this);
                    }
                    selectedItemName = "ll_top_like";
                    activityType = "WishlistActivity";
                }

                break;

            case R.id.ll_btm_profile:
            case R.id.ll_top_profile:
                if (sessionManager.isInternet()) {
                    updateBottomIcons(4);
                    if(sessionManager.getVersion().equals("12.7")) {
                        if (sessionManager.isLoggedIn()) {
                            startActivity(new Intent(DashboardActivity.this, ActivityProfile.class));
                        } else {
                            startActivityForResult(new Intent(DashboardActivity.this, LoginDialogActivity.class), 100);
                        }
                    }else {
                        AppUtils.logoutUser(this);
                    }
                    activityType = "ActivityProfile";
                    selectedItemName = "ll_top_profile";
                }
                break;

            case R.id.im_menu:
                if (sessionManager.isInternet()) {
                    updateBottomIcons(0);
                    replaceFragment(new DashboardFragment());
                    activityType = "DashboardFragment";
                    selectedItemName = "im_menu";
                }
                break;

            case R.id.ll_Orders:
                if (sessionManager.isInternet()) {

                    if(sessionManager.getVersion().equals("12.7")) {
                        if (sessionManager.isLoggedIn()) {
                            startActivity(new Intent(DashboardActivity.this, OrderListActivity.class));
                        } else {
                            startActivityForResult(new Intent(DashboardActivity.this, LoginDialogActivity.class), 100);
                        }
                    }else {
                        AppUtils.logoutUser(this);
                    }

                    activityType = "MyOrderListActivity";
                    selectedItemName = "ll_orders";
                }
                break;

            case R.id.linearLayout_header:
                if (sessionManager.isInternet()) {

                    if(sessionManager.getVersion().equals("12.7")) {
                        if (sessionManager.isLoggedIn()) {
                            startActivity(new Intent(DashboardActivity.this, ActivityProfile.class));

                        } else {
                            startActivityForResult(new Intent(DashboardActivity.this, LoginDialogActivity.class), 100);
                        }
                    }else {
                        AppUtils.logoutUser(this);
                    }

                    activityType = "ActivityProfile";
                    selectedItemName = "linearLayout_header";
                }

                break;

            case R.id.llAboutUs:
                if (sessionManager.isInternet()) {
                    startActivity(new Intent(DashboardActivity.this, ActivityAboutUs.class));
                    activityType = "ActivityAboutUs";
                    selectedItemName = "llAboutUs";
                }
                break;

            case R.id.llContactUs:
                if (sessionManager.isInternet()) {
                    startActivity(new Intent(DashboardActivity.this, ContactUS.class));
                }
                break;

            case R.id.llPrivacyPolicy:
                if (sessionManager.isInternet()) {
                    startActivity(new Intent(DashboardActivity.this, PrivacyPolicyActivity.class)
                            .putExtra("Title", "Privacy Policy")
                            .putExtra("URL", "https://shop.example/privacy-policy"));
                }
                break;

            case R.id.llTerms:
                if (sessionManager.isInternet()) {
                    startActivity(new Intent(DashboardActivity.this, PrivacyPolicyActivity.class)
                            .putExtra("Title", "Terms & Conditions")
                            .putExtra("URL", "https://shop.example/terms-and-conditions"));
                }
                break;

            case R.id.llRefundCancel:
                if (sessionManager.isInternet()) {
                    startActivity(new Intent(DashboardActivity.this, PrivacyPolicyActivity.class)
                            .putExtra("Title", "Refund & Cancellation Policy")
                            .putExtra("URL", "https://shop.example/refund-and-cancellation-policy"));
                }
                break;

            case R.id.llRatUs:
                if (sessionManager.isInternet()) {
                    openPlayStoreListing();
                }
                break;

            case R.id.ll_MyAccount:
                if (sessionManager.isInternet()) {

                    if(sessionManager.getVersion().equals("12.7")) {
                        if (sessionManager.isLoggedIn()) {
                            startActivity(new Intent(DashboardActivity.this, ActivityProfile.class));
                        } else {
                            startActivityForResult(new Intent(DashboardActivity.this, LoginDialogActivity.class), 100);
                        }
                    }else {
                        AppUtils.logoutUser(this);
                    }

                }
                break;

            case R.id.ll_QrScanner:
                startActivity(new Intent(this, ScannerActivity.class));
                break;

            case R.id.llLoginOut:
                if (sessionManager.isInternet()) {
                    // Logging out clears the stored user fields, then the cart and wishlist, and
                    // refreshes the badge so it hides at once.
                    if (sessionManager.isLoggedIn()) {
                        //Logout
                        binding.I.setText("Login Your Account");
                        sessionManager.setLoggedIn(false);
                        sessionManager.setUsersId("");
                        sessionManager.setUsername("");
                        sessionManager.setUserEmail("");
                        sessionManager.setMno("");
                        sessionManager.setFullAddress("");

                        //Clear local Database
                        new AnalyticsTracker(this).clearCart();
                        new AnalyticsTracker(this).clearWishlist();

                        updateCartBadge();

                    } else {
                        startActivityForResult(new Intent(DashboardActivity.this, LoginDialogActivity.class), 100);
                    }
                }
                break;

            case R.id.ivWallet:
                if (sessionManager.isInternet()) {

                    if(sessionManager.getVersion().equals("12.7")) {
                        if (sessionManager.isLoggedIn()) {
                            startActivity(new Intent(DashboardActivity.this, ActivityWalletMain.class));

                        } else {
                            startActivityForResult(new Intent(DashboardActivity.this, LoginDialogActivity.class), 100);
                        }
                    }else {
                        AppUtils.logoutUser(this);
                    }
                }
                break;

            case R.id.ll_AllCategories:
                if (sessionManager.isInternet()) {
                    startActivity(new Intent(DashboardActivity.this, ActivityAllCategories.class));
                }
                break;

            case R.id.llNavInstaPage:
                if (sessionManager.isInternet()) {
                    // The configured address is tried first in the Instagram app; if no activity
                    // handles that intent, the same address opens with any app that can view it.
                    Uri uri = Uri.parse("" + AppUtils.getConfigValue(this, "insta_page"));
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    intent1.setPackage("com.instagram.android");

                    try {
                        startActivity(intent1);
                    } catch (ActivityNotFoundException e) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        String url = "" + AppUtils.getConfigValue(this, "insta_page");
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }
                }
                break;

            case R.id.llNavFbPage:
                if (sessionManager.isInternet()) {
                    // The configured page opens inside ActivityWebSocialPage rather than in an
                    // external app.
                    Intent intent = new Intent(this, ActivityWebSocialPage.class);
                    intent.putExtra("SocialUrl", "" + AppUtils.getConfigValue(this, "fb_page"));
                    startActivity(intent);
                }
                break;
        }

        // Logged after every tap, including taps whose branch did nothing because isInternet was
        // false.
        AnalyticsEvents.logCustomEvent(this, "DashboardActivity", selectedItemName, activityType);
        // Any tap handled here also closes an open drawer, so the drawer links need no close call
        // of their own.
        if (binding.s.isDrawerOpen(GravityCompat.START)) {
            binding.s.closeDrawer(GravityCompat.START);
        }

    }

    @Override
    public void onBackPressed() {
        AppUtils.isBusy = false;
        // Order matters: an open drawer closes first, then a visible binding.r.r.r slides out, and
        // only after that do presses count toward exit.
        if (binding.s.isDrawerOpen(GravityCompat.START)) {
            binding.s.closeDrawer(GravityCompat.START);
        } else if (binding.r.r.r.getVisibility() == View.VISIBLE) {

            Animation RightToLeft1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_to_left2);
            binding.r.r.r.startAnimation(RightToLeft1);
            // The view is hidden only when the slide-out animation ends, so it stays visible while
            // the animation plays.
            RightToLeft1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.r.r.r.setVisibility(View.GONE);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

        } else if (backPressCount == 1) {

            // On the second press with nothing else open, the first-time flag is set again so that
            // a later launch can show the offer. finishAffinity then finishes this activity and
            // those below it in the task with the same affinity.
            sessionManager.setFirstTime(true);
            finishAffinity();

        } else {
            // Worked example: after onResume the count is 0, the first press makes it 1 and shows
            // the toast, and the second press exits. An onPause or onResume in between resets the
            // count to 0.
            ++backPressCount;
            MessageUtils.showToast(DashboardActivity.this, "Press Again To Exit");
        }

    }

    //Activity Result
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on result code 100 rather than the request code. A message containing the
        // password mismatch text does nothing; any other message, or no data at all, opens
        // ActivityVerifyMobile when no mobile number is stored.
        if (resultCode == 100) {

            if (data != null) {
                String msg = data.getStringExtra("msg");

                if (msg.contains("password do not match")) {

                } else {
                    if (sessionManager.getMno().equals("")) {
                        //Open OTP Dialog
                        startActivity(new Intent(DashboardActivity.this, ActivityVerifyMobile.class));
                    }
                }
            } else {
                if (sessionManager.getMno().equals("")) {
                    //Open OTP Dialog
                    startActivity(new Intent(DashboardActivity.this, ActivityVerifyMobile.class));
                }
            }
        }
    }

    //On Resume Activity
    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen resets the bottom bar to position 0 and the back-press
        // count.
        updateBottomIcons(0);
        backPressCount = 0;
        // Cleared again in onPause, so the controller points at this screen only while it is in
        // the foreground.
        AppController.getInstance().currentActivity = this;
        SplashActivity.resumeState = 2;
        // Losing the network marks a reload as needed. The fragment choice at the end of this
        // method and the skip in loadDashboard both depend on that flag.
        if (!AdHelper.isNetworkAvailable(this)) {
            AppState.reloadRequired = true;
            AppController.getInstance().showLoading(this);
        }

        updateCartBadge();

        // With a matching stored version, the name and avatar views show the user's name and an
        // avatar chosen by gender code: 0 gives the male image, 1 the female image, and any other
        // value the generic icon. A logged-out user sees the generic icon and the login prompt.
        if(sessionManager.getVersion().equals("12.7")) {

            if (sessionManager.isLoggedIn()) {
                binding.I.setText(sessionManager.getUsername());
                if (sessionManager.getGender() == 0) {
                    binding.t.setImageResource(R.drawable.male_gen);
                } else if (sessionManager.getGender() == 1) {
                    binding.t.setImageResource(R.drawable.female_gen);
                } else {
                    binding.t.setImageResource(R.drawable.ic_menu_user);
                }

            } else {
                binding.t.setImageResource(R.drawable.ic_menu_user);
                binding.I.setText("Login Your Account");
            }
        }else {
            // Stored session is from another version: clear the user data
            sessionManager.setLoggedIn(false);
            sessionManager.setUsersId("");
            sessionManager.setUsername("");
            sessionManager.setUserEmail("");
            sessionManager.setMno("");
            sessionManager.setFullAddress("");
            sessionManager.setVersion("");
            sessionManager.setConfigVersionCode(0);
        }

        binding.r.K.setVisibility(View.VISIBLE);
        // Same fragment choice as loadDashboard, run here only when a reload was flagged.
        if (AppState.reloadRequired) {
            if (AdHelper.isNetworkAvailable(this)) {
                if (sessionManager.isInternet()) {
                    replaceFragment(new DashboardFragment());
                } else {
                    replaceFragment(new SplashFragment());
                    AnalyticsEvents.logOpenDashboard(getApplicationContext());
                    AppUtils.sendErrorLog(this,"Category not Store in DB","DashboardActivity-Resume");
                }
            } else {
                AnalyticsEvents.logOpenNoNetwork(getApplicationContext());
                replaceFragment(new SplashFragment());
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //On Pause Activity
    @Override
    public void onPause() {
        super.onPause();
        backPressCount = 0;
        // Cleared so the controller does not keep pointing at a screen that is no longer in front.
        AppController.getInstance().currentActivity = null;
    }

    // On Destroy
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stop the offer timer
        if (offerTimer != null) {
            offerTimer.cancel();
        }

        // A dialog still open is dismissed, with the first-time flag cleared first, so it does not
        // outlive the activity window.
        if (offerDialog != null && offerDialog.isShowing()) {
            sessionManager.setFirstTime(false);
            offerDialog.dismiss();
        }

        if (!DashboardActivity.this.isDestroyed()) {
            Glide.with(getApplicationContext()).onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        // Here we ask for the garbage collector to release memory
        System.gc();

    }

    //Permission result
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 from onCreate is handled. grantResults[0], the result for the first
        // entry of permissionList, alone decides between the two paths.
        if (requestCode == 1) {
            // Check if permission is granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                MessageUtils.log("TAG", "Permission is granted.");
                // Granted with a network: the dashboard loads unless AppUtils.isBusy is set, the
                // font folder is prepared and the fonts downloaded, and then the scratch check
                // runs. Granted without a network: a reload is flagged and the loading screen is
                // shown, and fonts and the scratch check are skipped.
                if (AdHelper.isNetworkAvailable(this)) {
                    if (!AppUtils.isBusy) {
                        loadDashboard();
                    }

                    File appFontDir = new File(AppUtils.storageDir + "/" + "4DNameCaseFonts");
                    if (!appFontDir.exists()) {
                        appFontDir.mkdirs();
                    }
                    AppUtils.downloadNameCaseFont(this, appFontDir.getName(), sessionManager.getVersion44());
                    handleScratchCode();
                } else {
                    AppState.reloadRequired = true;
                    AppController.getInstance().showLoading(this);
                }
            } else {
                // Denied: the dashboard load, unless AppUtils.isBusy is set, and the scratch check
                // still run, but no font folder is made and no fonts are downloaded.
                MessageUtils.log("TAG", "Permission is denied !");
                if (!AppUtils.isBusy) {
                    loadDashboard();
                }
                handleScratchCode();
            }
        }

    }

    @Override
    public void onProductReady(boolean isReady, String navigateTo, String catId, String subCatId, String sub_cat_id_maskin) {

        // Routes by the static DashboardFragment.activityCode rather than by navigateTo, and
        // passes DashboardFragment.videoUrl, not this class's videoUrl. Codes other than these
        // three open nothing.
        if (DashboardFragment.activityCode.equalsIgnoreCase("PRNT_CUSTOM_MC_001")) {
            startActivity(new Intent(DashboardActivity.this, ActivityMaskableCover.class).putExtra("subcatId", subCatId).putExtra("catId", catId).putExtra("video_url", DashboardFragment.videoUrl).putExtra("sub_cat_id_maskin", "" + sub_cat_id_maskin));

        } else if (DashboardFragment.activityCode.equalsIgnoreCase("PRNT_CUSTOM_MUG_006")) {
            startActivity(new Intent(DashboardActivity.this, ActivityMaskableMugAll.class).putExtra("subcatId", subCatId).putExtra("catId", catId).putExtra("video_url", DashboardFragment.videoUrl));
        } else if (DashboardFragment.activityCode.equalsIgnoreCase("PRNT_CUSTOM_MGC_001")) {
            startActivity(new Intent(DashboardActivity.this, ActivityMaskableGlassCover.class).putExtra("subcatId", subCatId).putExtra("catId", catId).putExtra("video_url", DashboardFragment.videoUrl));
        }
    }

    @Override
    public void onScratchClosed(boolean onCouponFinish) {

        // The offer check runs 500 ms after the scratch card closes, on the looper of the thread
        // that made the Handler, so the offer dialog follows the scratch card.
        new Handler().postDelayed(() -> {
            showOfferIfEligible();
        }, 500);
    }
}
