/*
 * Lets the user fill one or more photo slots on a mug template, crop each photo to its slot's
 * shape, and pass a rendered preview on to the order screen. On start it reads a local catalog
 * (data.json) and a per-subcategory layout (mug.json) from the mug_custom folder, fills the
 * category and subcategory lists, and builds the slot views for a theme in selectTheme. Tapping a
 * slot opens the gallery. onActivityResult checks the picked image against limits from
 * AppPreferences, prepares that slot's crop view, and loads the image with an aspect ratio
 * computed once layout has run. The check button either crops slot 0 directly or captures the
 * whole mask container; launchOrderWithImage then saves screenshots and starts the order activity.
 * Fields such as selectedColumn, selectedMaskIndex, itemBinding, cropImageView and the
 * aspect-ratio values carry state from one step to the next, so the order of these calls matters.
 */
package com.solririo.nameart.Activity.CustomizeScreens;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.google.gson.Gson;
import com.solririo.nameart.Activity.gallery.ActivityPhotosGalleryLandScape;
import com.solririo.nameart.R;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MugCategoryAdapter;
import unnamed.MugCatalog;
import unnamed.SubcatAdapter;
import androidx.core.app.ActivityCompat;
import com.android.volley.VolleyError;
import unnamed.AppUtils;
import unnamed.ImageProcessor;
import unnamed.MessageUtils;
import unnamed.MugConfig;
import com.android.volley.toolbox.StringRequest;
import androidx.databinding.DataBindingUtil;
import unnamed.AppPreferences;
import unnamed.SafeClickListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import unnamed.AppState;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;
import unnamed.LoadingDialog;
import unnamed.ItemMugBinding;
import unnamed.ActivityMaskableMugAllBinding;

/**
 * The check, up/down, column and save buttons are routed to onClick below; the back, category,
 * video and slot buttons get their own listeners in initViews and selectTheme.
 */
public class ActivityMaskableMugAll extends AppCompatActivity implements View.OnClickListener {


    /**
     * True while the close overlay is shown. showCloseState sets it, resetCropState clears it, and
     * the up/down button in onClick reads it to decide which of the two to call.
     */
    public boolean isEditing = false;

    /**
     * Request code passed to startActivityForResult when the gallery opens; onActivityResult only
     * handles results that carry this code.
     */
    public int galleryRequestCode = 100;

    /**
     * MType of the slot tapped last. startCrop reads it to choose landscapeAspectRatio for a
     * "Left" slot when selectedColumn is 2.
     */
    public String maskType = "";

    /**
     * Index of the theme on screen, set by selectTheme from the column buttons (0 to 3). It is -1
     * until a theme has been built, and onClick treats -1 as nothing selected. startCrop and
     * onActivityResult branch on the values 2 and 3.
     */
    public int selectedColumn = -1;
    /**
     * Slot index parsed from the tapped view's tag, used as a child index of maskContainer.
     * prepareMaskViewAlt rewrites it to a position within a grid row.
     */
    public int selectedMaskIndex = -1;

    /**
     * One listener shared by every crop view. A finished load fades itemBinding's crop view to
     * full opacity over 300 ms. A failed load ends the screen with an error result. Rotation and
     * scale events are ignored.
     */
    public TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onLoadComplete() {
            itemBinding.cropView.animate().alpha(1).setDuration(300)
                    .setInterpolator(new AccelerateInterpolator());
        }

        @Override
        public void onLoadFailure(Exception e) {
            // The error result is set before finish so the caller can read the exception from the
            // returned intent.
            setResultError(e);
            finish();
        }

        @Override
        public void onRotate(float currentAngle) {

        }

        @Override
        public void onScale(float currentScale) {

        }
    };
    /**
     * Progressive stream URLs parsed from the video config response; only the first one is played.
     */
    public ArrayList<String> videoUrls;
    /**
     * Binding of the slot that selectTheme is currently inflating. The applyLayout methods size
     * this binding's views, so it must be assigned before they are called.
     */
    public ItemMugBinding itemBinding;
    public LinearLayout verticalLayout1;
    public LinearLayout horizontalLayout1;
    public LinearLayout horizontalLayout2;
    /**
     * Crop view of the active slot. selectTheme reassigns it for each inflated slot, and
     * prepareMaskView, prepareMaskViewAlt and cropAndSaveChild reassign it again. startCrop and
     * the layout listeners act on whichever view it holds when they run.
     */
    public GestureCropImageView cropImageView;
    public ActivityMaskableMugAllBinding binding;
    public Uri imageUri;
    public String subCategoryId;
    public File savedImageFile = null;
    /**
     * Format and quality passed to cropAndSaveImage, so a crop is written as JPEG at quality 100.
     */
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public int compressQuality = 100;
    public LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * Paths of saved user images. cropAndSaveChild and saveImageAndOpen add to it, and
     * launchOrderWithImage only goes on to the order screen when it is non-empty.
     */
    public ArrayList<String> savedImagePaths = new ArrayList<>();
    public int cropAttempts = 0;

    /**
     * prepareMaskViewAlt stores the full slot index (0 to 3) here before it remaps
     * selectedMaskIndex to a row position. startCrop uses it to index aspectRatios.
     */
    public int lastSelectedIndex = -1; // store last clicked index

    /**
     * Display size shared by the density methods, which also enlarge screenHeight by a percentage,
     * and by applyLayoutTwo to applyLayoutFour, which size slots from these values.
     */
    public int screenWidth, screenHeight;
    /**
     * Subcategory rows of the chosen category. subcatAdapter holds this same list instance, so it
     * is cleared and refilled in place rather than replaced.
     */
    public ArrayList<MugCatalog.Data> carItems;
    public SubcatAdapter subcatAdapter;
    public MugCategoryAdapter categoryAdapter;

    /**
     * Parsed data.json. details is the category list; each category's carName list holds
     * subcategories with subcatId, productId and folderName.
     */
    public MugCatalog catModel;

    /**
     * Parsed mug.json of the chosen subcategory. themes is indexed by column, and each theme has
     * FolderName, name, a frame image and a masks list. selectTheme does nothing while this is
     * null.
     */
    public MugConfig mugConfig;

    /**
     * Crop ratio for "Left" slots of layout "3", written by the layout listener in
     * applyLayoutThree.
     */
    public float landscapeAspectRatio = 0.0f;

    /**
     * Default crop ratio. Each layout listener in applyLayoutOne, applyLayoutTwo and
     * applyLayoutThree (non-Left slots) overwrites it, so the listener that fires last decides its
     * value.
     */
    public float targetAspectRatio = 2.3391137f;

    /**
     * Source of the custom config whose customPicConfig entry gives the minimum picture dimensions
     * and file size checked in onActivityResult.
     */
    public AppPreferences configManager;

    /**
     * Per-slot crop ratios for layout "4". applyLayoutFour's listeners append one each in the
     * order they fire, and selectTheme clears the list before rebuilding.
     */
    public ArrayList<Float> aspectRatios = new ArrayList<Float>();

    /**
     * progressBar, addPhotoLayout and cropView belong to the slot being filled; prepareMaskView
     * finds them, and startCrop hides the first two once the image is set.
     */
    public ProgressBar progressBar;
    public LinearLayout addPhotoLayout;
    public UCropView cropView;

    /**
     * Volley queue, created on the first video request and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The layout and the size calculations below treat the display's long side as its width,
        // which this lock keeps true.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Inflates the screen layout and returns the binding through which every view here is
        // reached.
        binding = DataBindingUtil
                .setContentView(this, R.layout.activity_maskable_mug_all);


        // Built before initViews, because later gallery results read the picture limits through
        // it.
        configManager = new AppPreferences(getApplicationContext());

        // initViews reads the intent extras and the binding, so it runs last in onCreate.
        initViews();
    }

    /**
     * Sends the on-screen back button through onBackPressed, so both ways of leaving clear mugDir
     * and AppState.currentProduct.
     */
    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    /**
     * The tag is the slot index set in selectTheme ("0", "1", ...), and selectedColumn is the
     * theme index captured when the slot was built. imageUri is cleared so a stale pick cannot be
     * reused. The flow continues in onActivityResult once the gallery returns.
     */
    private void onMaskItemClicked(final int selectedColumn, View view) {
        imageUri = null;
        selectedMaskIndex = Integer.parseInt(view.getTag() + "");
        maskType = mugConfig.themes.get(selectedColumn).masks.get(selectedMaskIndex).MType;
        requestGalleryAndOpen();
    }

    /**
     * Does the same as onMaskItemClicked, for the slot's second tap area.
     */
    private void onMaskItemSecondaryClicked(final int selectedColumn, View view) {
        imageUri = null;

        selectedMaskIndex = Integer.parseInt(view.getTag() + "");
        maskType = mugConfig.themes.get(selectedColumn).masks.get(selectedMaskIndex).MType;
        requestGalleryAndOpen();
    }

    /**
     * Returns a density bucket name. As a side effect it stores the display size in screenWidth
     * and screenHeight, enlarging the height in some buckets; selectTheme calls it for theme "2"
     * for that side effect alone. Example: density 3.0 and height 1200 gives 1200 + 18*1200/100 =
     * 1416, and the method returns "xxhdpi". Below 0.75 it returns "ldpi" and leaves both fields
     * unchanged.
     */
    public final String getDensityQualifier() {
        double density = getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            screenHeight = getWindowManager().getDefaultDisplay().getHeight();
            screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            // Heights up to 1440 gain 18% using integer division, for example 1440 becomes 1440 +
            // 259 = 1699.
            if (screenHeight <= 1440) {
                screenHeight = screenHeight + ((18 * screenHeight) / 100);
            }
            return "xxxhdpi";
        } else if (density >= 3.0) {
            screenHeight = getWindowManager().getDefaultDisplay().getHeight();
            screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            String val = "" + screenWidth + " -> " + screenHeight;
            if (screenHeight > 1080) {
                screenHeight = screenHeight + ((18 * screenHeight) / 100);
            }
            return "xxhdpi";
        } else if (density >= 2.0) {
            screenHeight = getWindowManager().getDefaultDisplay().getHeight();
            screenWidth = getWindowManager().getDefaultDisplay().getWidth();

            // A short, wide display (height at most 720, width at least 1400) gains 9%, for
            // example 720 becomes 784. Any other display at least 1400 wide gains 18%. Narrower
            // displays keep their height.
            if (screenHeight <= 720 && screenWidth >= 1400) {
                screenHeight = screenHeight + ((9 * screenHeight) / 100);
            } else if (screenWidth >= 1400) {
                screenHeight = screenHeight + ((18 * screenHeight) / 100);
            }
            return "xhdpi";
        } else if (density >= 1.5) {
            screenHeight = getWindowManager().getDefaultDisplay().getHeight();
            screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            if (screenHeight <= 720 && screenWidth >= 1400) {
                screenHeight = screenHeight + ((9 * screenHeight) / 100);
            }
            return "hdpi";
        } else if (density >= 0.75) {
            screenHeight = getWindowManager().getDefaultDisplay().getHeight();
            screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            if (screenHeight <= 720 && screenWidth >= 1400) {
                screenHeight = screenHeight + ((9 * screenHeight) / 100);
            }
            return "mdpi";
        } else {
            return "ldpi";
        }
    }

    /**
     * Same buckets and side effects as getDensityQualifier, used by selectTheme for theme "3". The
     * only difference is the xhdpi branch: 8% for short, wide displays and 18% for every other
     * xhdpi display.
     */
    public final String getDensityQualifierAlt() {
        double density = getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            screenHeight = getWindowManager().getDefaultDisplay().getHeight();
            screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            if (screenHeight <= 1440) {
                screenHeight = screenHeight + ((18 * screenHeight) / 100);
            }
            return "xxxhdpi";
        } else if (density >= 3.0) {
            screenHeight = getWindowManager().getDefaultDisplay().getHeight();
            screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            String val = "" + screenWidth + " -> " + screenHeight;
            if (screenHeight > 1080) {
                screenHeight = screenHeight + ((18 * screenHeight) / 100);
            }
            return "xxhdpi";
        } else if (density >= 2.0) {
            screenHeight = getWindowManager().getDefaultDisplay().getHeight();
            screenWidth = getWindowManager().getDefaultDisplay().getWidth();

            if (screenHeight <= 720 && screenWidth >= 1400) {
                // Example: height 720 and width 1600 gives 720 + 8*720/100 = 777.
                screenHeight = screenHeight + ((8 * screenHeight) / 100);
            } else {
                screenHeight = screenHeight + ((18 * screenHeight) / 100);
            }
            return "xhdpi";
        } else if (density >= 1.5) {
            screenHeight = getWindowManager().getDefaultDisplay().getHeight();
            screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            if (screenHeight <= 720 && screenWidth >= 1400) {
                screenHeight = screenHeight + ((9 * screenHeight) / 100);
            }
            return "hdpi";
        } else if (density >= 0.75) {
            screenHeight = getWindowManager().getDefaultDisplay().getHeight();
            screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            if (screenHeight <= 720 && screenWidth >= 1400) {
                screenHeight = screenHeight + ((9 * screenHeight) / 100);
            }
            return "mdpi";
        } else {
            return "ldpi";
        }
    }

    /**
     * Same as getDensityQualifierAlt, used for theme "4", except that xhdpi displays that are not
     * short and wide gain 17%. Example: height 800 becomes 800 + 136 = 936.
     */
    public final String getDensityQualifierWide() {
        double density = getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            screenHeight = getWindowManager().getDefaultDisplay().getHeight();
            screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            if (screenHeight <= 1440) {
                screenHeight = screenHeight + ((18 * screenHeight) / 100);
            }
            return "xxxhdpi";
        } else if (density >= 3.0) {
            screenHeight = getWindowManager().getDefaultDisplay().getHeight();
            screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            String val = "" + screenWidth + " -> " + screenHeight;
            if (screenHeight > 1080) {
                screenHeight = screenHeight + ((18 * screenHeight) / 100);
            }
            return "xxhdpi";
        } else if (density >= 2.0) {
            screenHeight = getWindowManager().getDefaultDisplay().getHeight();
            screenWidth = getWindowManager().getDefaultDisplay().getWidth();

            if (screenHeight <= 720 && screenWidth >= 1400) {
                screenHeight = screenHeight + ((8 * screenHeight) / 100);
            } else {
                screenHeight = screenHeight + ((17 * screenHeight) / 100);
            }
            return "xhdpi";
        } else if (density >= 1.5) {
            screenHeight = getWindowManager().getDefaultDisplay().getHeight();
            screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            if (screenHeight <= 720 && screenWidth >= 1400) {
                screenHeight = screenHeight + ((9 * screenHeight) / 100);
            }
            return "hdpi";
        } else if (density >= 0.75) {
            screenHeight = getWindowManager().getDefaultDisplay().getHeight();
            screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            if (screenHeight <= 720 && screenWidth >= 1400) {
                screenHeight = screenHeight + ((9 * screenHeight) / 100);
            }
            return "mdpi";
        } else {
            return "ldpi";
        }
    }


    /**
     * str is the path of the user's saved image and is forwarded as users_original_image. The
     * screenshot view is captured twice. One capture goes full size to
     * mugDir/ScreenShort/ScreenShot.webp through saveScreenShot. The other is scaled to 512 px
     * wide and handed to AppUtils.saveScreenshot. The intent then points custom_image and
     * CompressScreenShort at those two files.
     */
    public final void launchOrderWithImage(String str) {
        if (savedImagePaths != null && !savedImagePaths.isEmpty()) {
            saveScreenShot(AppUtils.captureViewBitmap(binding.screenshotView));

            Bitmap iscrShortBitmap = AppUtils.captureViewBitmap(binding.screenshotView);
            int width = 512;
            // The height keeps the capture's proportions. Example: a 2048x1000 capture gives scale
            // 0.25 and a 512x250 bitmap.
            double scale = (double) width / (double) iscrShortBitmap.getWidth();
            int height = (int) (iscrShortBitmap.getHeight() * scale); // calculate height based on aspect ratio
            Bitmap iscrShortBitmap1 = Bitmap.createScaledBitmap(iscrShortBitmap, width, height, true);
            iscrShortBitmap = iscrShortBitmap1;
            int screenHeight= getWindowManager().getDefaultDisplay().getWidth();
            int widthscr= getWindowManager().getDefaultDisplay().getHeight();

            AppUtils.saveScreenshot(iscrShortBitmap);
            MessageUtils.showMessage(ActivityMaskableMugAll.this, "Image Save Done..!!");
            // Dismisses the dialog shown by the check-button path before this screen is left.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            // find the product that belongs to the selected subcategory
            String productId = "";
            // Searches every category for the subcategory whose subcatId matches. break only
            // leaves the inner loop, so a match in a later category would overwrite productId.
            // With no match, productId stays empty.
            for (int i = 0; i < catModel.details.size(); i++) {
                for (int j = 0; j < catModel.details.get(i).carName.size(); j++) {
                    if (subCategoryId.equals(catModel.details.get(i).carName.get(j).subcatId)) {
                        productId = catModel.details.get(i).carName.get(j).productId;
                        break;
                    }
                }
            }

            // subcatId and catId are forwarded from this screen's own intent, and displaySize is
            // fixed at "1".
            startActivity(new Intent(ActivityMaskableMugAll.this, ActivityCustimizeOrdeplace.class)
                    .putExtra("subcatId", getIntent().getStringExtra("subcatId"))
                    .putExtra("catId", getIntent().getStringExtra("catId"))
                    .putExtra("photoframeID", productId)
                    .putExtra("displaySize", "1")
                    .putExtra("custom_image", AppUtils.mugDir + "/ScreenShort/ScreenShot.webp")
                    .putExtra("users_original_image", str)
                    .putExtra("Path", AppUtils.mugDir)
                    .putExtra("CompressScreenShort", AppUtils.rootDir + "/ScreenShot.webp"));
            // Ending this activity means going back from the order screen does not return here.
            finish();

        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            MessageUtils.showMessage(ActivityMaskableMugAll.this, "Select Image..!!");
        }
    }

    /**
     * Used for theme index 0. selectedIndex is a child index of maskContainer, and str becomes the
     * file name stem. The crop result arrives later in the callback. On success the callback
     * copies the output to mugDir/Images/<str>.jpeg, records the path and calls
     * launchOrderWithImage. On failure it sets an error result and closes the screen.
     */
    public final void cropAndSaveChild(String str, int selectedIndex) {
        loadingDialog.show(ActivityMaskableMugAll.this, "");

        cropAttempts++;

        cropView = binding.maskContainer.getChildAt(selectedIndex).findViewById(R.id.ucrop);
        cropImageView = cropView.getCropImageView();
        // The shared listener is attached again so load failures on this view are reported.
        cropImageView.setTransformImageListener(mImageListener);
        cropView.getOverlayView().setShowCropGrid(true);

        // The callback receives the Uri of the cropped file, written with compressFormat and
        // compressQuality.
        cropImageView.cropAndSaveImage(compressFormat, compressQuality, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                File directory = new File(AppUtils.mugDir + "/Images");

                if (!directory.exists()) {
                    directory.mkdirs();
                }

                // A file with the same stem from an earlier save is overwritten.
                savedImageFile = new File(directory, str + ".jpeg");

                try (FileInputStream inStream = new FileInputStream(new File(resultUri.getPath()));
                     FileOutputStream outStream = new FileOutputStream(savedImageFile)) {
                    // --- Copy the cropped file to our target location ---
                    FileChannel inChannel = inStream.getChannel();
                    FileChannel outChannel = outStream.getChannel();
                    // Copies the whole file through channels, from position 0 to the input size.
                    inChannel.transferTo(0, inChannel.size(), outChannel);
                    inStream.close();
                    outStream.close();

                    // The path is recorded before the launch, so the non-empty check in
                    // launchOrderWithImage passes.
                    savedImagePaths.add(savedImageFile.getAbsolutePath());

                    if (savedImageFile != null) {
                        launchOrderWithImage(savedImageFile.getAbsolutePath());
                    } else {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }


                } catch (IOException e) {
                    // Handle the error
                    e.printStackTrace();

                    // If the copy fails, only the dialog is dismissed and the user stays on this
                    // screen.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
                return;

            }

            @Override
            public void onCropFailure(Throwable t) {
                // A crop failure ends the screen with the error result, as a load failure does.
                setResultError(t);

                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                finish();
            }

        });
    }


    /**
     * Deletes everything inside the directory, emptying each subfolder before deleting it, but
     * keeps the directory itself. If the path is not a readable directory, list() gives null, and
     * the exception is caught and printed, so nothing is deleted.
     */
    public void deleteRecursive(File fileOrDirectory) {
        try {
            String[] children = fileOrDirectory.list();

            for (int i = 0; i < children.length; i++) {
                System.out.println(" " + fileOrDirectory.getAbsolutePath());

                File file = new File(fileOrDirectory.getAbsolutePath() + "/" + children[i]);
                if (file.isDirectory()) {
                    deleteRecursive(file);
                    file.delete();
                } else {
                    file.delete();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();

        }
    }

    /**
     * Fetches the video config as JSON and plays the first URL under request.files.progressive,
     * restarting it each time it completes. A parse error, an empty progressive array or a network
     * error shows errorView and hides the video panel.
     */
    public final void loadVideoConfig(String videoUrl) {
        try {
            // Method 0 is Volley's GET.
            StringRequest stringRequest = new StringRequest(0, videoUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    binding.videoPanel.setVisibility(View.VISIBLE);
                    binding.videoView.setVisibility(View.VISIBLE);
                    Toast.makeText(ActivityMaskableMugAll.this, "wait....", Toast.LENGTH_SHORT).show();
                    videoUrls = new ArrayList<String>();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject requestJsonObject = jsonObject.getJSONObject("request");
                        JSONObject filesJsonObject = requestJsonObject.getJSONObject("files");
                        JSONArray progressiveJsonArray = filesJsonObject.getJSONArray("progressive");
                        for (int i = 0; i < progressiveJsonArray.length(); i++) {
                            JSONObject progressiveJsonObject = progressiveJsonArray.getJSONObject(i);
                            String url = progressiveJsonObject.getString("url");
                            videoUrls.add(url);
                            String video = "" + videoUrls.get(i);

                        }

                        String countTxt = "\n" + videoUrls.size();

                        // Restarting on completion makes the video loop until the panel is closed.
                        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                binding.videoView.start();
                            }
                        });
                        // If the array is empty, get(0) throws IndexOutOfBoundsException, which
                        // the catch below turns into the error view.
                        binding.videoView.setVideoURI(Uri.parse(videoUrls.get(0)));
                        binding.videoView.requestFocus();
                        binding.videoView.start();

                    } catch (JSONException | IndexOutOfBoundsException e) {
                        e.printStackTrace();
                        binding.errorView.setVisibility(View.VISIBLE);
                        binding.videoPanel.setVisibility(View.GONE);

                    }

                    return;
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    binding.errorView.setVisibility(View.VISIBLE);
                    binding.videoPanel.setVisibility(View.GONE);
                }
            });
            // The queue is created on first use and reused by later requests.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this);
            }
            requestQueue.add(stringRequest);
        } catch (Exception exception) {
            exception.printStackTrace();

            binding.errorView.setVisibility(View.VISIBLE);
            binding.videoPanel.setVisibility(View.GONE);
        }
    }

    public final void resetCropState() {
        binding.fabButton.setImageResource(R.drawable.ic_pencil);
        binding.closeOverlay.setVisibility(View.GONE);
        isEditing = false;
    }


    /**
     * Reads subcatId and sets up the screen. The play button is shown when a video URL exists;
     * AppState.currentProduct's mask image wins over the intent's "video_url", the same order
     * playMaskVideo uses. Listeners are wired. The catalog lists are built only if
     * rootDir/mug_custom exists; otherwise the editing controls are hidden.
     */
    public final void initViews() {
        if (getIntent().hasExtra("subcatId")) {
            subCategoryId = getIntent().getStringExtra("subcatId");
        }
        if (getIntent().hasExtra("catId")) {
            String catId = getIntent().getStringExtra("catId");
        }

        if (AppState.currentProduct != null) {
            if (AppState.currentProduct.getMaskImage()!=null && !AppState.currentProduct.getMaskImage().equals("")){
                String s="initView: video view"+AppState.currentProduct.getMaskImage();
                binding.playVideoButton.setVisibility(View.VISIBLE);
            }else{
                binding.playVideoButton.setVisibility(View.GONE);
            }
        }else{
            if (getIntent().getStringExtra("video_url")!=null && !getIntent().getStringExtra("video_url").equals("")){
                binding.playVideoButton.setVisibility(View.VISIBLE);
            }else{
                binding.playVideoButton.setVisibility(View.GONE);
            }
        }

        binding.playVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playMaskVideo();
            }
        });
        // An empty click listener makes the panel consume taps, so they do not reach the views
        // beneath it.
        binding.videoPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        binding.closeVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.videoPanel.setVisibility(View.GONE);
                binding.errorView.setVisibility(View.VISIBLE);
            }
        });


        // The catalog and layout files are read from this folder, so without it there is nothing
        // to build.
        if (new File(AppUtils.rootDir + "/mug_custom").exists()) {
            setupLists();
        } else {
            binding.checkButton.setVisibility(View.GONE);
            binding.columnPanel.setVisibility(View.GONE);
            binding.closeOverlay.setVisibility(View.GONE);
            binding.fabUpDown.setVisibility(View.GONE);
        }
        binding.backButton.setOnClickListener(this::onBackButtonClick);
        binding.checkButton.setOnClickListener(this);
        binding.fabUpDown.setOnClickListener(this);
        binding.columnButton1.setOnClickListener(this);
        binding.columnButton2.setOnClickListener(this);
        binding.columnButton3.setOnClickListener(this);
        binding.columnButton4.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        // Toggles the category panel. Hiding it also hides catOpenButton; showing it slides the
        // panel in with mug_from_left.
        binding.catOpenButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (binding.catPanel.getVisibility() == View.VISIBLE) {
                    binding.catPanel.setVisibility(View.GONE);
                    binding.catOpenButton.setVisibility(View.GONE);
                } else {
                    binding.catPanel.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(ActivityMaskableMugAll.this, R.anim.mug_from_left);
                    binding.catPanel.startAnimation(animation);

                    binding.catOpenButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Rebuilds the slots for theme index selectedColumn. It shows the theme's frame image, clears
     * maskContainer and aspectRatios, and sets the screen fields through a density method for
     * themes "2" to "4". It builds a two-row grid for "4", then inflates one mug_dynamic_view per
     * mask and sizes it with the applyLayout method that matches the theme name. The layout
     * follows the theme name "1" to "4", while startCrop and onActivityResult branch on the index.
     */
    public final void selectTheme(int selectedColumn) {
        if (mugConfig == null) {
            return;
        }
        this.selectedColumn = selectedColumn;
        // The frame path is rootDir/mug_custom/<FolderName>/<name>/<frame>. If the file is
        // missing, the preview keeps its previous image.
        File tempFile = new File(AppUtils.rootDir + "/mug_custom/" + mugConfig.themes.get(selectedColumn).FolderName + "/" + mugConfig.themes.get(selectedColumn).name + "/" + mugConfig.themes.get(selectedColumn).frame);
        if (tempFile.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
            binding.previewImage.setImageDrawable(new BitmapDrawable(getResources(), myBitmap));
        }

        binding.maskContainer.removeAllViews();
        // Cleared here because applyLayoutFour's listeners append to this list for each new slot.
        aspectRatios.clear();

        ArrayList<MugConfig.Layer> masks = new ArrayList<MugConfig.Layer>(mugConfig.themes.get(selectedColumn).masks);

        if (mugConfig.themes.get(selectedColumn).name.equals("2")) {
            // The returned name is not used; the call matters because it sets screenWidth and
            // screenHeight, which applyLayoutTwo reads.
            String densityFolder = getDensityQualifier();

        } else if (mugConfig.themes.get(selectedColumn).name.equals("3")) {
            String densityFolder = getDensityQualifierAlt();

        } else if (mugConfig.themes.get(selectedColumn).name.equals("4")) {
            // Theme "4" gets a vertical container with two equally weighted horizontal rows, and
            // the loop below puts slots into them.
            verticalLayout1 = new LinearLayout(this); // Create a new LinearLayout
            verticalLayout1.setOrientation(LinearLayout.VERTICAL); // Set orientation to vertical
            LinearLayout.LayoutParams verticalLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            verticalLayoutParams.gravity = Gravity.CENTER;
            verticalLayout1.setLayoutParams(verticalLayoutParams);
            verticalLayout1.setId(R.id.LLVertical1);
            binding.maskContainer.addView(verticalLayout1);

            // Create first horizontal LinearLayout
            horizontalLayout1 = new LinearLayout(this); // Create a new LinearLayout
            horizontalLayout1.setOrientation(LinearLayout.HORIZONTAL); // Set orientation to horizontal
            LinearLayout.LayoutParams horizontalLayoutParams1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            horizontalLayoutParams1.weight = 1;
            horizontalLayoutParams1.gravity = Gravity.CENTER;
            horizontalLayout1.setLayoutParams(horizontalLayoutParams1);
            horizontalLayout1.setId(R.id.LLHorizental1);
            verticalLayout1.addView(horizontalLayout1); // Add horizontalLayout1 to verticalLayout1

            // Create second horizontal LinearLayout
            horizontalLayout2 = new LinearLayout(this); // Create a new LinearLayout
            horizontalLayout2.setOrientation(LinearLayout.HORIZONTAL); // Set orientation to horizontal
            LinearLayout.LayoutParams horizontalLayoutParams2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT

            );
            horizontalLayoutParams2.weight = 1;
            horizontalLayoutParams2.gravity = Gravity.CENTER;
            horizontalLayout2.setLayoutParams(horizontalLayoutParams2);
            horizontalLayout2.setId(R.id.LLHorizental2);
            verticalLayout1.addView(horizontalLayout2); // Add horizontalLayout2 to verticalLayout1

            String densityFolder = getDensityQualifierWide();

        }


        // Each pass builds one slot. The applyLayout call registers a layout listener whose ratio
        // is only known after the slot has been laid out.
        for (int i = 0; i < masks.size(); i++) {
            MugConfig.Layer mask = masks.get(i);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Reassigned on every pass; the applyLayout call in this iteration reads this binding.
            itemBinding = DataBindingUtil
                    .inflate(inflater, R.layout.mug_dynamic_view, null, false);


            itemBinding.cropView.resetCropImageView();
            cropImageView = itemBinding.cropView.getCropImageView();
            cropImageView.setTransformImageListener(mImageListener);
            itemBinding.cropView.getOverlayView().setShowCropGrid(true);

            // The mask image lives beside the frame image under the theme's folder. If it is
            // missing, the slot gets no mask drawable.
            File tempFile1 = new File(AppUtils.rootDir + "/mug_custom/" + mugConfig.themes.get(selectedColumn).FolderName + "/" + mugConfig.themes.get(selectedColumn).name + "/" + mask.layerName);
            if (tempFile1.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(tempFile1.getAbsolutePath());
                itemBinding.maskView.setMask(new BitmapDrawable(getResources(), myBitmap));
            }
            itemBinding.maskView.setVisibility(View.GONE);

            itemBinding.primaryClickArea.setVisibility(View.VISIBLE);
            // The tag is the slot's position in the masks list, as text; the click handlers parse
            // it back into selectedMaskIndex. In the theme "4" grid this index counts across both
            // rows.
            itemBinding.primaryClickArea.setTag(i + "");
            itemBinding.primaryClickArea.setOnClickListener(v -> onMaskItemClicked(selectedColumn, v));

            itemBinding.secondaryClickArea.setTag(i + "");
            itemBinding.secondaryClickArea.setOnClickListener(v -> onMaskItemSecondaryClicked(selectedColumn, v));

            // Theme "1" adds the slot directly. Theme "2" wraps it in a zero-width LinearLayout
            // with weight 1, so slots share the width equally. Theme "3" wraps it at content size.
            // Theme "4" places it in the grid rows.
            if (mugConfig.themes.get(selectedColumn).name.equals("1")) {

                applyLayoutOne(mask.x, mask.y);

                binding.maskContainer.addView(itemBinding.getRoot());

            } else if (mugConfig.themes.get(selectedColumn).name.equals("2")) {
                applyLayoutTwo(mask.x, mask.y, mask.MType, mask.w, mask.h);
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams blParams = new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                blParams.weight = 1;
                blParams.gravity = Gravity.CENTER;
                linearLayout.setLayoutParams(blParams);
                linearLayout.addView(itemBinding.getRoot());
                binding.maskContainer.addView(linearLayout);
            } else if (mugConfig.themes.get(selectedColumn).name.equals("3")) {
                applyLayoutThree(mask.x, mask.y, mask.MType, mask.w, mask.h);
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                llParams.gravity = Gravity.CENTER;
                linearLayout.setLayoutParams(llParams);
                linearLayout.addView(itemBinding.getRoot());
                binding.maskContainer.addView(linearLayout);
            } else if (mugConfig.themes.get(selectedColumn).name.equals("4")) {
                applyLayoutFour(mask.x, mask.y, mask.MType, mask.w, mask.h);

                // The first two slots fill row 1, and every later slot goes into row 2.
                if (horizontalLayout1.getChildCount() == 2) {
                    horizontalLayout2.addView(itemBinding.getRoot());
                } else {
                    horizontalLayout1.addView(itemBinding.getRoot());
                }
            }
        }
    }

    /**
     * Reads rootDir/mug_custom/<filename>/mug.json as UTF-8 text, sizing the buffer from
     * available(). Returns null on an I/O error; Gson turns a null string into a null mugConfig,
     * and selectTheme then returns early.
     */
    public String readMugJson(String filename) {
        try {
            File f = new File(AppUtils.rootDir + "/mug_custom/" + filename + "/mug.json");
            try (InputStream is = new FileInputStream(f)) {
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                return new String(buffer, "UTF-8");
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Reads rootDir/mug_custom/data.json the same way and returns null on an I/O error.
     */
    public String readDataJson() {
        try {
            File f = new File(AppUtils.rootDir + "/mug_custom/data.json");
            try (InputStream is = new FileInputStream(f)) {
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                return new String(buffer, "UTF-8");
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Readies the tapped slot for themes whose slots sit one per child of maskContainer.
     * findViewById searches descendants, so the wrapper layouts of themes "2" and "3" are looked
     * through. It shows the maskable frame and progress bar, swaps the add-photo view for the edit
     * view, and resets the crop view with grid and frame hidden. It must run before
     * startCropWithCache, which uses cropImageView, addPhotoLayout and progressBar.
     */
    public void prepareMaskView() {
        View itemView = binding.maskContainer.getChildAt(selectedMaskIndex);


        MaskableFrameLayout mFrame = itemView.findViewById(R.id.mMaskableFrameLayout1);
        mFrame.setVisibility(View.VISIBLE);

        progressBar = itemView.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        addPhotoLayout = itemView.findViewById(R.id.llAddPhoto);
        addPhotoLayout.setVisibility(View.GONE);
        LinearLayout editLayout = itemView.findViewById(R.id.llEdit);
        editLayout.setVisibility(View.VISIBLE);
        cropView = itemView.findViewById(R.id.ucrop);

        cropView.resetCropImageView();
        cropImageView = cropView.getCropImageView();
        cropImageView.setTransformImageListener(mImageListener);
        cropView.getOverlayView().setShowCropGrid(false);
        cropView.getOverlayView().setShowCropFrame(false);

    }

    /**
     * Grid version of prepareMaskView for theme index 3. It first saves the full index in
     * lastSelectedIndex, then maps it to a row. Indices 0 and 1 stay in row 1. Index 2 becomes
     * position 0 of row 2, and any other index becomes position 1 of row 2. Example: tapping slot
     * 2 gives lastSelectedIndex 2, and selectedMaskIndex 0 in horizontalLayout2.
     */
    public void prepareMaskViewAlt() {
        lastSelectedIndex = selectedMaskIndex;
        View itemView;
        if (selectedMaskIndex == 0 || selectedMaskIndex == 1) {
            itemView = horizontalLayout1.getChildAt(selectedMaskIndex);
        } else {
            if (selectedMaskIndex == 2) {
                selectedMaskIndex = 0;
            } else {
                selectedMaskIndex = 1;
            }
            itemView = horizontalLayout2.getChildAt(selectedMaskIndex);
        }

        MaskableFrameLayout mFrame = itemView.findViewById(R.id.mMaskableFrameLayout1);
        mFrame.setVisibility(View.VISIBLE);

        progressBar = itemView.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        addPhotoLayout = itemView.findViewById(R.id.llAddPhoto);
        addPhotoLayout.setVisibility(View.GONE);
        LinearLayout editLayout = itemView.findViewById(R.id.llEdit);
        editLayout.setVisibility(View.VISIBLE);
        cropView = itemView.findViewById(R.id.ucrop);

        cropView.resetCropImageView();
        cropImageView = cropView.getCropImageView();
        cropImageView.setTransformImageListener(mImageListener);
        cropView.getOverlayView().setShowCropGrid(false);
        cropView.getOverlayView().setShowCropFrame(false);
    }

    /**
     * Hides each slot's rlColumnOption before the slots are cropped or captured.
     */
    public void hideColumnOptions() {
        for (int i = 0; i < binding.maskContainer.getChildCount(); i++) {
            LinearLayout verticalLayout = binding.maskContainer.getChildAt(i).findViewById(R.id.rlColumnOption);
            verticalLayout.setVisibility(View.GONE);
        }
    }

    /**
     * In the grid, maskContainer holds only the vertical container, so both rows are walked
     * instead.
     */
    public void hideColumnOptionsGrid() {

        for (int i = 0; i < horizontalLayout1.getChildCount(); i++) {
            LinearLayout verticalLayout = horizontalLayout1.getChildAt(i).findViewById(R.id.rlColumnOption);
            verticalLayout.setVisibility(View.GONE);
        }
        for (int i = 0; i < horizontalLayout2.getChildCount(); i++) {
            LinearLayout verticalLayout = horizontalLayout2.getChildAt(i).findViewById(R.id.rlColumnOption);
            verticalLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves edit mode first. Without the permissions it requests them with code 1, and
     * onRequestPermissionsResult calls back here once they are granted.
     */
    public final void requestGalleryAndOpen() {
        resetCropState();
        if (AppState.hasPermissions(this, AppUtils.permissions)) {
            startActivityForResult(new Intent(this, ActivityPhotosGalleryLandScape.class), galleryRequestCode);
        } else {
            ActivityCompat.requestPermissions(this, AppUtils.permissions, 1);
        }
    }

    public void playMaskVideo() {
        String videoUrlStringData = "";

        if (AppState.currentProduct != null && AppState.currentProduct.getMaskImage() != null && !AppState.currentProduct.getMaskImage().equals("")){
            videoUrlStringData = AppState.currentProduct.getMaskImage();
        }else if (getIntent().getStringExtra("video_url")!=null && !getIntent().getStringExtra("video_url").equals("")){
            videoUrlStringData = getIntent().getStringExtra("video_url");
        }

        if (!videoUrlStringData.equals("")){
            String videoUrlString = videoUrlStringData.replace("https://vimeo.com/", getString(R.string.vimeo_player_url));
            videoUrlString = videoUrlString + "/config";
            loadVideoConfig(videoUrlString);
        }
    }

    /**
     * Places the single slot of theme "1". The locals hold the display's long side as width and
     * short side as height, shadowing the fields. The slot is 81% of the width across and full
     * height. The margins are x% of the width and y% of the height; the float product is truncated
     * before dividing by 100. Example: width 2000 and x "5" give a 1620-wide slot and a 100 px
     * left margin.
     */
    public final void applyLayoutOne(String xPercent, String yPercent) {
        int screenHeight;
        int screenWidth;

        screenHeight = getWindowManager().getDefaultDisplay().getWidth();
        screenWidth = getWindowManager().getDefaultDisplay().getHeight();
        if (screenWidth < screenHeight) {
            screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        }
        FrameLayout.LayoutParams mFParam = new FrameLayout.LayoutParams(((81 * screenWidth) / 100), ViewGroup.LayoutParams.MATCH_PARENT);
        mFParam.gravity = Gravity.CENTER;

        int tw = (int) (screenWidth * Float.parseFloat(xPercent)) / 100;
        int th = (int) (screenHeight * Float.parseFloat(yPercent)) / 100;
        mFParam.leftMargin = tw; // Left margin
        mFParam.topMargin = th; // Top margin


        itemBinding.frameLayout.setLayoutParams(mFParam);

        // Measured sizes exist only after layout, so the ratio is computed in a one-shot global
        // layout listener.
        itemBinding.frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Make sure we remove the listener, so we won't be called again
                if (Build.VERSION.SDK_INT < 16) {
                    itemBinding.frameLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    itemBinding.frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                int innerWidth = itemBinding.frameLayout.getMeasuredWidth();
                int innerHeight = itemBinding.frameLayout.getMeasuredHeight();

                // Add outer border (4% more than inner box)
                int outerWidth = innerWidth + (4 * innerWidth / 100);
                // Both sides grow by 4% with integer division. Example: 1620x900 becomes 1684x936,
                // a ratio of about 1.799.
                int outerHeight = innerHeight + (4 * innerHeight / 100);

                // Set aspect ratio based on outer rectangle
                targetAspectRatio = (float) outerWidth / (float) outerHeight;

                cropImageView.setTargetAspectRatio(targetAspectRatio); // Keep the ratio fixed
            }
        });

    }

    /**
     * Sizes a theme "2" slot as w% by h% of screenWidth and screenHeight, which
     * getDensityQualifier set; the fields are swapped if they are in portrait order. A "Left" slot
     * gets a left margin of x% of the width, and any other slot gets the same right margin.
     * Example: 2000x1180 with w "40", h "70" and x "10" gives 800x826 with a 200 px margin. The
     * percentages are parsed with Integer.parseInt, so they must be whole numbers.
     */
    public final void applyLayoutTwo(String xPercent, String yPercent, String MType, String wPercent, String hPercent) {
        if (screenWidth < screenHeight) {
            screenHeight = getWindowManager().getDefaultDisplay().getWidth();
            screenWidth = getWindowManager().getDefaultDisplay().getHeight();
        }
        int calWidth = (screenWidth * Integer.parseInt(wPercent)) / 100;
        int calHeight = (screenHeight * Integer.parseInt(hPercent)) / 100;
        String size = "" + screenWidth + " -> " + screenHeight + " -> " + calWidth + " -> " + calHeight;
        FrameLayout.LayoutParams mFParam = new FrameLayout.LayoutParams(calWidth,
                calHeight);
        mFParam.gravity = Gravity.CENTER;


        int twl = (screenWidth * Integer.parseInt(xPercent)) / 100;


        if (MType.equals("Left")) {
            mFParam.leftMargin = twl; // Left margin
        } else {
            mFParam.rightMargin = twl; // Right margin
        }


        itemBinding.frameLayout.setLayoutParams(mFParam);

        // The crop view is given the same size as its frame, so the crop fills the slot.
        FrameLayout.LayoutParams mFParam1 = new FrameLayout.LayoutParams(calWidth, calHeight);
        itemBinding.cropView.setLayoutParams(mFParam1);

        itemBinding.frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Make sure we remove the listener, so we won't be called again
                if (Build.VERSION.SDK_INT < 16) {
                    itemBinding.frameLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    itemBinding.frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                int innerWidth = itemBinding.frameLayout.getMeasuredWidth();
                int innerHeight = itemBinding.frameLayout.getMeasuredHeight();

                // Add outer border (2% more than inner box)
                int outerWidth = innerWidth + (2 * innerWidth / 100);
                // Both sides grow by 2%. Example: 800x826 becomes 816x842, a ratio of about 0.969.
                int outerHeight = innerHeight + (2 * innerHeight / 100);

                // Set aspect ratio based on outer rectangle
                targetAspectRatio = (float) outerWidth / (float) outerHeight;

                cropImageView.setTargetAspectRatio(targetAspectRatio); // Keep the ratio fixed
            }
        });

    }

    /**
     * Sizes a theme "3" slot like applyLayoutTwo. A "Left" slot's left margin is 5 px more than
     * x%, a "Middle" slot's right margin is 5 px less, a "Right" slot's right margin is exactly
     * x%, and any other MType gets no margin.
     */
    public final void applyLayoutThree(String xPercent, String yPercent, String MType, String wPercent, String hPercent) {
        if (screenWidth < screenHeight) {
            screenHeight = getWindowManager().getDefaultDisplay().getWidth();
            screenWidth = getWindowManager().getDefaultDisplay().getHeight();
        }
        int calWidth = (screenWidth * Integer.parseInt(wPercent)) / 100;
        int calHeight = (screenHeight * Integer.parseInt(hPercent)) / 100;
        FrameLayout.LayoutParams mFParam = new FrameLayout.LayoutParams(calWidth,
                calHeight);
        mFParam.gravity = Gravity.CENTER;


        int twl = (screenWidth * Integer.parseInt(xPercent)) / 100;

        if (MType.equals("Left")) {
            twl = twl + 5;
            mFParam.leftMargin = twl; // Left margin
        } else if (MType.equals("Right")) {
            mFParam.rightMargin = twl; // Right margin
        } else if (MType.equals("Middle")) {
            twl = twl - 5;
            mFParam.rightMargin = twl; // Right margin
        }


        itemBinding.frameLayout.setLayoutParams(mFParam);

        FrameLayout.LayoutParams mFParam1 = new FrameLayout.LayoutParams(calWidth, calHeight);
        itemBinding.cropView.setLayoutParams(mFParam1);
        itemBinding.frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Make sure we remove the listener, so we won't be called again
                if (Build.VERSION.SDK_INT < 16) {
                    itemBinding.frameLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    itemBinding.frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                int innerWidth = itemBinding.frameLayout.getMeasuredWidth();
                int innerHeight = itemBinding.frameLayout.getMeasuredHeight();

                int calWidth = (innerWidth * Integer.parseInt(wPercent)) / 100;
                int calHeight = (innerHeight * Integer.parseInt(hPercent)) / 100;

                // Add outer border (10% more than inner box)
                int outerWidth = innerWidth + (10 * innerWidth / 100);
                int outerHeight = innerHeight + (10 * innerHeight / 100);

                if (MType.equals("Left")) {
                    outerWidth = outerWidth + 25;
                    outerHeight = outerHeight + 10;
                    // Set aspect ratio based on outer rectangle
                    landscapeAspectRatio = (float) outerWidth / (float) outerHeight;
                } else {
                    // Set aspect ratio based on outer rectangle
                    targetAspectRatio = (float) outerWidth / (float) outerHeight;
                }

                // This sets targetAspectRatio even for a "Left" slot; the Left ratio is applied in
                // startCrop.
                cropImageView.setTargetAspectRatio(targetAspectRatio); // Keep the ratio fixed

            }
        });
    }

    /**
     * Sizes a theme "4" slot as w% by h% of the screen, with no margins because the grid rows
     * place it. The ratio is computed after layout and appended to aspectRatios.
     */
    public final void applyLayoutFour(String xPercent, String yPercent, String MType, String wPercent, String hPercent) {
        if (screenWidth < screenHeight) {
            screenHeight = getWindowManager().getDefaultDisplay().getWidth();
            screenWidth = getWindowManager().getDefaultDisplay().getHeight();
        }
        int calWidth = (screenWidth * Integer.parseInt(wPercent)) / 100;
        int calHeight = (screenHeight * Integer.parseInt(hPercent)) / 100;
        FrameLayout.LayoutParams mFParam = new FrameLayout.LayoutParams(calWidth,

                calHeight);
        mFParam.gravity = Gravity.CENTER;

        itemBinding.frameLayout.setLayoutParams(mFParam);

        FrameLayout.LayoutParams mFParam1 = new FrameLayout.LayoutParams(calWidth, calHeight);
        itemBinding.cropView.setLayoutParams(mFParam1);
        // The listener keeps this slot's own binding, because itemBinding moves on to the next
        // slot before layout runs.
        final ItemMugBinding maskBinding = itemBinding;
        itemBinding.frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Make sure we remove the listener, so we won't be called again
                if (Build.VERSION.SDK_INT < 16) {
                    maskBinding.frameLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    maskBinding.frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                int innerWidth = maskBinding.frameLayout.getMeasuredWidth();
                int innerHeight = maskBinding.frameLayout.getMeasuredHeight();

                if (MType.equals("TL") || MType.equals("TR")) {

                    // Top slots ("TL", "TR") add 3% of the width to both sides, plus 3 px to the
                    // width. Example: 500x400 gives a border of 15, so 518x415, a ratio of about
                    // 1.248.
                    int borderSize = (3 * innerWidth) / 100;

                    int outerWidth = innerWidth + borderSize;
                    int outerHeight = innerHeight + borderSize;

                    // Add extra 3px to the width
                    outerWidth += 3;

                    float aspectRatio = (float) outerWidth / (float) outerHeight;
                    aspectRatios.add(aspectRatio);
                } else {
                    // Other slots add 6% of the width plus 3 px, and 5% of the height plus 3 px.
                    // Example: 500x400 becomes 533x423, a ratio of about 1.260.
                    int outerWidth = innerWidth + (6 * innerWidth / 100) + 3;
                    int outerHeight = innerHeight + (5 * innerHeight / 100) + 3;

                    float aspectRatio = (float) outerWidth / (float) outerHeight;
                    aspectRatios.add(aspectRatio);
                }
            }
        });
    }

    /**
     * Loads the picked image into cropImageView, with output to outputUri, then fixes the crop
     * ratio. Theme index 2 with a "Left" slot uses landscapeAspectRatio. Index 3 uses the grid
     * ratio at lastSelectedIndex. Anything else uses targetAspectRatio. Any exception, such as an
     * index missing from aspectRatios, ends the screen with an error result, and null Uris do the
     * same with uCrop's missing-input message.
     */
    public final void startCrop(Uri originalUri, Uri outputUri) {
        if (originalUri != null && outputUri != null) {
            try {
                cropImageView.setImageUri(originalUri, outputUri);
                if (selectedColumn == 2 && maskType.equals("Left")) {
                    cropImageView.setTargetAspectRatio(landscapeAspectRatio);
                } else if (selectedColumn == 3) {
                    cropImageView.setTargetAspectRatio(aspectRatios.get(lastSelectedIndex));
                } else {
                    cropImageView.setTargetAspectRatio(targetAspectRatio);
                }
                addPhotoLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                this.setResultError(e);
                this.finish();

            }
        } else {
            this.setResultError(new NullPointerException(this.getString(R.string.ucrop_error_input_data_is_absent)));
            this.finish();
        }
    }


    /**
     * Enters edit mode: the close icon is shown and the overlay becomes visible.
     */
    public final void showCloseState() {
        binding.fabButton.setImageResource(R.drawable.ic_close_fab);
        binding.closeOverlay.setVisibility(View.VISIBLE);
        isEditing = true;
    }

    public final void startCropWithCache(Uri uri) {

        // Every crop writes to the same cache file, so each crop overwrites the one before.
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "SampleStoreCrop"));
        startCrop(uri, outputUri);
    }

    /**
     * Parses data.json into catModel and builds both list adapters. It then preselects the
     * category and subcategory whose subcatId matches the one from the intent, loads that
     * subcategory's mug.json and builds theme 0. Any exception is printed, and the lists stay as
     * far as they were built.
     */
    public void setupLists() {
        try {
            String data_json_data = readDataJson();
            final Gson gson = new Gson();

            MugCategoryAdapter.OnCategoryClickListener onCategoryClickListener = new MugCategoryAdapter.OnCategoryClickListener() {
                @Override
                public void onCategoryClick(final int position) {
                    // carItems is refilled in place so subcatAdapter, which holds the same list,
                    // shows the tapped category's subcategories.
                    carItems.clear();
                    carItems.addAll(catModel.details.get(position).carName);
                    subcatAdapter.notifyDataSetChanged();
                    binding.subcatList.setVisibility(View.VISIBLE);

                    // Opens the subcategory at the same position as the tapped category if there
                    // is one, otherwise the first. Example: tapping category 3 when it has two
                    // subcategories opens subcategory 0.
                    if (carItems.size() > position) {
                        String mug_json = readMugJson(carItems.get(position).folderName);
                        mugConfig = gson.fromJson(mug_json, MugConfig.class);
                        selectTheme(0);
                        subcatAdapter.selectedPosition = position;
                    } else {
                        String mug_json = readMugJson(carItems.get(0).folderName);
                        mugConfig = gson.fromJson(mug_json, MugConfig.class);
                        selectTheme(0);
                        subcatAdapter.selectedPosition = 0;
                    }
                    subcatAdapter.notifyDataSetChanged();
                }
            };

            SubcatAdapter.OnSubcatClickListener onSubcatClickListener = new SubcatAdapter.OnSubcatClickListener() {
                @Override
                public void onSubcatClick(final int position) {
                    // Loads the tapped subcategory's mug.json and shows its theme 0, falling back
                    // to the first subcategory if the position is past the end.
                    if (carItems.size() > position) {
                        String mug_json = readMugJson(carItems.get(position).folderName);
                        mugConfig = gson.fromJson(mug_json, MugConfig.class);
                        selectTheme(0);
                        subcatAdapter.selectedPosition = position;
                    } else {
                        String mug_json = readMugJson(carItems.get(0).folderName);
                        mugConfig = gson.fromJson(mug_json, MugConfig.class);
                        selectTheme(0);
                        subcatAdapter.selectedPosition = 0;
                    }
                    subcatAdapter.notifyDataSetChanged();
                }
            };

            // catModel is parsed before the adapters are created, because the click listeners
            // above read it later.
            catModel = gson.fromJson(data_json_data, MugCatalog.class);
            categoryAdapter = new MugCategoryAdapter(ActivityMaskableMugAll.this, catModel.details, onCategoryClickListener, "/mug_custom/");
            binding.categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            binding.categoryList.setAdapter(categoryAdapter);

            carItems = new ArrayList<MugCatalog.Data>();
            subcatAdapter = new SubcatAdapter(ActivityMaskableMugAll.this, carItems, onSubcatClickListener, "/mug_custom/");
            binding.subcatList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            binding.subcatList.setAdapter(subcatAdapter);

            for (int i = 0; i < catModel.details.size(); i++) {
                for (int j = 0; j < catModel.details.get(i).carName.size(); j++) {
                    // carItems gets the matching category's subcategories, and that subcategory's
                    // layout is shown; with no match both lists start with nothing selected.
                    if (subCategoryId.equals(catModel.details.get(i).carName.get(j).subcatId)) {
                        subcatAdapter.selectedPosition = j;
                        categoryAdapter.selectedPosition = i;
                        carItems.addAll(catModel.details.get(i).carName);
                        String mugJson = readMugJson(carItems.get(j).folderName);
                        mugConfig = gson.fromJson(mugJson, MugConfig.class);
                        selectTheme(0);
                        break;
                    }
                }
            }

            categoryAdapter.notifyDataSetChanged();
            subcatAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap as WebP at quality 75 to mugDir/ScreenShort/ScreenShot.webp, replacing any
     * earlier file. Returns true on success, or false after logging the error.
     */
    public final boolean saveScreenShot(Bitmap bitmap) {
        File file = new File(AppUtils.mugDir + "/ScreenShort");
        if (!file.exists()) {
            file.mkdirs();
        }

        try {

            String filePath = file.toString() + File.separator + "ScreenShot" + ".webp";
            try (FileOutputStream fOutputStream = new FileOutputStream(filePath)) {
                BufferedOutputStream bos;
                bos = new BufferedOutputStream(fOutputStream);
                bitmap.compress(Bitmap.CompressFormat.WEBP, 75, bos);
                bos.flush();
                bos.close();
            }

        } catch (FileNotFoundException e) {
            MessageUtils.logError("TAG", "Error saving image file: " + e.getMessage());
            return false;
        } catch (IOException e) {
            MessageUtils.logError("TAG", "Error saving image file: " + e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Used for every theme index except 0. It writes the captured, processed bitmap as PNG to
     * mugDir/Images/1.png, records the path, and continues to launchOrderWithImage with it.
     * Returns false after logging if the file cannot be written.
     */
    public final boolean saveImageAndOpen(Bitmap bitmap) {
        File file = new File(AppUtils.mugDir + "/Images/");
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            String str = file.toString() + File.separator + "1.png";
            FileOutputStream fileOutputStream = new FileOutputStream(str);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            savedImagePaths.add(str);
            if (str == null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    return true;
                }
                return true;
            }
            launchOrderWithImage(str);
            return true;
        } catch (FileNotFoundException e) {
            MessageUtils.logError("TAG", "Error saving image file: " + e.getMessage());
            return false;
        } catch (IOException e2) {
            MessageUtils.logError("TAG", "Error saving image file: " + e2.getMessage());
            return false;
        }
    }

    /**
     * Handles only a gallery result with RESULT_OK (-1). The picked Uri comes in the "path" extra.
     * AppUtils records its bounds, and retryCount receives its size in KB. If the config has no
     * customPicConfig entry, a fetch of the dashboard config is started. The size rules are
     * applied only when an entry exists.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        try {
            if (i == this.galleryRequestCode && i2 == -1) {
                this.imageUri = (Uri) intent.getParcelableExtra("path");
                AppUtils.readImageBounds(imageUri);
                AppUtils.retryCount = AppUtils.getFileSizeKb(imageUri);
                if (configManager.getCustomConfig().data.customPicConfig == null || configManager.getCustomConfig().data.customPicConfig.size() == 0) {
                    AppUtils.fetchDashboardConfig(this);
                }
                if (configManager.getCustomConfig().data.customPicConfig != null && configManager.getCustomConfig().data.customPicConfig.size() != 0) {
                    String[] tShirtMinPicDimen = configManager.getCustomConfig().data.customPicConfig.get(0).tShirtMinPicDimen.split("x");
                    String[] tShirtPicSize = configManager.getCustomConfig().data.customPicConfig.get(0).tShirtPicSize.split(" ");
                    // The image is rejected when its height is at most the first number of
                    // tShirtMinPicDimen, its width at most the second, or its size in KB at most
                    // the first token of tShirtPicSize. Example: with "1000x800" and "200 KB", a
                    // 1200-tall, 900-wide, 350 KB image passes, while a 1000-tall one fails.
                    if (this.imageUri == null || AppUtils.imageHeight <= Integer.parseInt(tShirtMinPicDimen[0]) || AppUtils.imageWidth <= Integer.parseInt(tShirtMinPicDimen[1]) || AppUtils.retryCount <= Integer.parseInt(tShirtPicSize[0])) {
                        MessageUtils.showMessage(this, "Must be Select Minimum Resolution: " + configManager.getCustomConfig().data.customPicConfig.get(0).tShirtMinPicDimen + " And Minimum Image Size: " + configManager.getCustomConfig().data.customPicConfig.get(0).tShirtPicSize);
                    } else {
                        int i4 = this.selectedColumn;
                        // Theme index 3 uses the grid lookup; every other index reads the slot
                        // straight from maskContainer.
                        if (i4 == 3) {
                            prepareMaskViewAlt();
                        } else {
                            prepareMaskView();
                        }
                        startCropWithCache(imageUri);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties mugDir and clears the handed-on product, then finishes without calling super.
     */
    @Override
    public void onBackPressed() {
        deleteRecursive(new File(AppUtils.mugDir));
        // As on the cover and order screens, the product handed on is cleared once the screen is left unordered.
        AppState.currentProduct = null;

        finish();
    }

    /**
     * Dispatches the buttons registered with this listener in initViews.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCheck:
                if (binding.catPanel.getVisibility() == View.VISIBLE) {
                    binding.catPanel.setVisibility(View.GONE);
                    binding.catOpenButton.setVisibility(View.GONE);
                }
                // && binds tighter than ||, so the message appears when no theme is built, or when
                // theme 0's only slot has no image loaded.
                if (selectedColumn == -1 || selectedColumn == 0 && ((UCropView) binding.maskContainer.getChildAt(0).findViewById(R.id.ucrop)).getCropImageView().getDrawable() == null) {
                    MessageUtils.showMessage(ActivityMaskableMugAll.this, "Select Image..!!");
                    break;
                }
                if (selectedColumn == 1 || selectedColumn == 2 || selectedColumn == 0) {
                    hideColumnOptions();
                } else {
                    hideColumnOptionsGrid();
                }

                // Theme 0 crops its single slot directly. Other themes capture the whole mask
                // container after the options are hidden, run it through ImageProcessor and save
                // it as a PNG.
                if (selectedColumn == 0) {
                    cropAndSaveChild("1", 0);
                } else {
                    loadingDialog.show(ActivityMaskableMugAll.this, "");
                    Bitmap mainBitmap = AppUtils.captureViewBitmap(binding.maskContainer);
                    saveImageAndOpen(new ImageProcessor().process(mainBitmap));
                }
                break;
            case R.id.llCatOpen:
                if (binding.catPanel.getVisibility() == View.VISIBLE) {
                    binding.catPanel.setVisibility(View.GONE);
                    binding.catOpenButton.setVisibility(View.GONE);
                } else {
                    binding.catPanel.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.mug_from_left);
                    binding.catPanel.startAnimation(animation);

                    binding.catOpenButton.setVisibility(View.VISIBLE);
                }
                break;
            // Each column button highlights itself, resets the other three to the plain style and
            // white icons, and rebuilds the slots for its theme index.
            case R.id.llColumn1:
                binding.columnButton1.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option);
                binding.column1Icon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryP));
                binding.columnButton2.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column2Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                binding.columnButton3.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column3Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                binding.columnButton4.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column4Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                selectTheme(0);
                break;
            case R.id.llColumn2:
                binding.columnButton2.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option);
                binding.column2Icon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryP));
                binding.columnButton1.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column1Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                binding.columnButton3.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column3Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                binding.columnButton4.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column4Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                selectTheme(1);
                break;
            case R.id.llColumn3:
                binding.columnButton3.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option);
                binding.column3Icon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryP));
                binding.columnButton1.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column1Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                binding.columnButton2.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column2Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                binding.columnButton4.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column4Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                selectTheme(2);
                break;
            case R.id.llColumn4:
                binding.columnButton4.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option);
                binding.column4Icon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryP));
                binding.columnButton1.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column1Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                binding.columnButton2.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column2Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                binding.columnButton3.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column3Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                selectTheme(3);
                break;
            // Closes the category panel if it is open, then toggles between edit mode and the
            // normal state.
            case R.id.llFabUpDown:
                if (binding.catPanel.getVisibility() == View.VISIBLE) {
                    binding.catPanel.setVisibility(View.GONE);
                    binding.catOpenButton.setVisibility(View.GONE);
                }
                if (isEditing) {
                    resetCropState();
                } else {
                    showCloseState();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the queue before super.onDestroy means pending video requests no longer deliver
        // responses to this destroyed screen.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Code 1 matches the request made in requestGalleryAndOpen. Only the first result is
        // checked, and 0 is PERMISSION_GRANTED.
        if (i == 1) {
            if (iArr.length <= 0 || iArr[0] != 0) {
                MessageUtils.showMessage(this, "Permission is denied !");
            } else {
                requestGalleryAndOpen();
            }
        }
    }

    public void setResultError(Throwable th) {
        // Result code 96 and this extra key are the ones uCrop uses for errors, so a caller can
        // read the throwable the same way it reads a uCrop error.
        setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", th));
    }
}
