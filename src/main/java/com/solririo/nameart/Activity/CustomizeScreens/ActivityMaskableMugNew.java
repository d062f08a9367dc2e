/*
 * Lets the user fill the photo masks of a downloaded mug design with gallery images, crop them to
 * each mask's shape, and pass a composited preview to the order screen. onCreate binds the layout
 * and calls initView2. initView2 scans the mug_custom folders under AppUtils.rootDir into the
 * shared AppUtils.fileInfoList, and loadThemeConfig parses each folder's mug.json into themeConfig
 * so that buildThemeViews can inflate one mask view per layer into maskHolder. Tapping a mask
 * stores currentMaskIndex and maskType and opens the gallery; onActivityResult checks the picture
 * against the stored limits, prepares that mask's crop view and loads the image through startCrop.
 * The check button then either crops the single mask to a JPEG or captures every mask as a PNG,
 * and both paths go through startOrderPlace, which writes WEBP screenshots and opens the order
 * screen. A separate video button fetches a JSON video config with Volley and loops the first
 * stream it lists.
 */
package com.solririo.nameart.Activity.CustomizeScreens;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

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

import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ImageProcessor;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import unnamed.LoadingDialog;
import unnamed.MaskableMugBinding;
import unnamed.MessageUtils;
import unnamed.MugConfig;
import unnamed.MugDynamicViewBinding;
import unnamed.MugFolderInfo;
import androidx.core.app.ActivityCompat;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Implements View.OnClickListener so the fab, check and four column buttons share one onClick that
 * dispatches on the view id.
 */
public class ActivityMaskableMugNew extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate before initView2 runs; every other method reaches the screen's views through
     * it, so none may run before onCreate.
     */
    public MaskableMugBinding binding;


    /**
     * Source of the custom picture config whose minimum dimension and file size are checked in
     * onActivityResult.
     */
    public AppPreferences appPreferences;

    /**
     * True while the column options panel is open; only expandFab and collapseFab change it, so
     * the fab toggle in onClick stays in step with the panel.
     */
    public boolean fabExpanded = false;
    /**
     * Request code passed to startActivityForResult in pickImageFromGallery and matched again in
     * onActivityResult.
     */
    public int GALLERY = 100;
    /**
     * Cleared on every mask tap and filled from the gallery result's "path" extra, so a stale Uri
     * is never cropped into a newly tapped mask.
     */
    public Uri intentUri;
    /**
     * MType of the mask last tapped; loadCropImage uses the value "Left" together with
     * currentTheme 2 to pick leftAspectRatio.
     */
    public String maskType = "";

    /**
     * -1 until buildThemeViews first runs, then the theme index 0..3 chosen by the column buttons;
     * it selects the crop preparation, the aspect ratio and the check-button save path.
     */
    public int currentTheme = -1;
    /**
     * Position parsed from the tapped control's tag; prepareCropDual rewrites it to a position
     * within the second grid row, which is why lastMaskIndex keeps the original.
     */
    public int currentMaskIndex = -1;
    /**
     * The crop view being worked on. buildThemeViews, prepareCropSingle, prepareCropDual and
     * cropAndSaveMask all reassign this field and cropImageView, and the layout listeners and
     * loadCropImage act on whichever view it holds at the time they run.
     */
    public UCropView uCropView;
    public GestureCropImageView cropImageView;
    /**
     * Binding of the mask view inflated most recently. The layout methods write into it, so they
     * must be called inside the inflate loop before the next iteration replaces it. layoutMaskGrid
     * keeps a local copy for its listener, while the other layout listeners read this field when
     * they fire.
     */
    public MugDynamicViewBinding mugDynamicViewBinding;
    /**
     * Add-photo placeholder and progress bar of the mask being cropped; the prepareCrop methods
     * assign them and loadCropImage hides both once the image Uri is set.
     */
    public LinearLayout llAddPhotoLayout;
    public ProgressBar progressBar;
    /**
     * Grid containers, created only when the theme named "4" is built; hideColumnOptionsRows and
     * prepareCropDual expect them to exist.
     */
    public LinearLayout llVertical1;
    public LinearLayout llHorizental1;
    public LinearLayout llHorizental2;
    /**
     * Filled only by the resolveDensityFolder methods, which buildThemeViews calls for the themes
     * named "2", "3" and "4"; layoutMaskGrid, layoutMaskMiddle and layoutMaskLeftRight size their
     * masks from them, while layoutMaskSingle reads the display itself.
     */
    public int displayWidth;
    public int displayHeight;
    /**
     * Progressive stream URLs from the latest video config response, in response order; only the
     * first is played.
     */
    public ArrayList<String> videoUrls;
    /**
     * Created on the first video request and reused afterwards; onDestroy stops it.
     */
    private RequestQueue videoRequestQueue;

    /**
     * One listener shared by every crop view. It fades in the crop view of the last inflated mask
     * once loading completes, and on a load failure it records the error as the activity result
     * and closes the screen.
     */
    public TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onRotate(float currentAngle) {

        }

        /**
         * Called after image was scaled.
         */
        @Override
        public void onScale(float currentScale) {

        }

        /**
         * Called after the image was completely loaded
         */
        @Override
        public void onLoadComplete() {
            // The fade always targets mugDynamicViewBinding, the last inflated mask view,
            // whichever crop view reported completion.
            mugDynamicViewBinding.ucrop.animate().alpha(1).setDuration(300)
                    .setInterpolator(new AccelerateInterpolator());
        }

        /**
         * Called in case of an error.
         *
         * @param e throwable.
         */
        @Override
        public void onLoadFailure(Exception e) {
            // The error is stored through setResultError before finish so that the calling
            // activity receives it with the result.
            setResultError(e);
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initView2, because that method wires every button and
        // fills maskHolder.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_maskable_mug_new);

        appPreferences = new AppPreferences(getApplicationContext());
        initView2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoRequestQueue != null) {
            // Stops the Volley dispatchers so that a pending video config request is not processed
            // after the screen is gone.
            videoRequestQueue.stop();
        }
    }

    /**
     * Sets the video button's visibility and listeners, builds the design list from storage and
     * lays out the first theme. Without a mug_custom folder it hides all editing controls, so only
     * the back button and the video controls stay usable.
     */
    public final void initView2() {

        // The product's mask image decides visibility whenever a current product exists; the
        // intent's "video_url" is only consulted when there is no current product at all.
        if (AppState.currentProduct != null) {
            if (AppState.currentProduct.getMaskImage() != null && !AppState.currentProduct.getMaskImage().equals("")) {
                String masqueVideo = "initView: video view" + AppState.currentProduct.getMaskImage();
                binding.videoButton.setVisibility(View.VISIBLE);
            } else {
                binding.videoButton.setVisibility(View.GONE);
            }
        } else {


            if (getIntent().getStringExtra("video_url") != null && !getIntent().getStringExtra("video_url").equals("")) {
                binding.videoButton.setVisibility(View.VISIBLE);

            } else {

                binding.videoButton.setVisibility(View.GONE);
            }
        }
        binding.videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                onVideoClick();

            }
        });

        // An empty listener makes the video overlay clickable, so taps on it are consumed and do
        // not reach the content underneath.
        binding.videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Closing the video only swaps the layouts back; it does not stop or release the video
        // view.
        binding.closeVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.videoLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
            }
        });
        File customDir = new File(AppUtils.rootDir + "/mug_custom");
        if (customDir.exists()) {

            // fileInfoList is shared static state, so it is emptied before the scan; otherwise
            // each visit to this screen would append the same folders again.
            if (AppUtils.fileInfoList.size() != 0) {
                AppUtils.fileInfoList.clear();
            }
            File[] listfiles = new File(AppUtils.rootDir + "/mug_custom").listFiles();
            ArrayList<String> imageFileUriList = new ArrayList<>();
            // listFiles returns null when the path is not a readable directory, and in that case
            // no design is listed.
            if (listfiles != null) {
                for (File file : listfiles) {


                    MugFolderInfo mugFolderInfo = new MugFolderInfo();

                    // Only subfolders become designs, and plain files directly inside mug_custom
                    // are skipped. The stored path is the bare folder name, which readMugJson and
                    // buildThemeViews append to rootDir/mug_custom.
                    if (file.isDirectory()) {
                        mugFolderInfo.setName(file.getName());
                        mugFolderInfo.setPath(file.getName());

                        // Starting with an empty array means a folder skipped by the length check
                        // has zero children and is not added.
                        File[] children = new File[0];

                        // For a directory, File.length() is platform dependent, so a folder that
                        // reports 0 is treated as empty and never listed.
                        if (file.length() > 0) {


                            children = file.listFiles();
                            for (File child : children) {
                                // Matches ".webp" anywhere in the absolute path, so a folder name
                                // containing it would also count.
                                if (child.getAbsolutePath().contains(".webp")) {
                                    mugFolderInfo.addImagePath(child.getAbsolutePath());

                                }

                            }
                        }

                        // The folder is added if it has any child at all, even when none of them
                        // matched .webp and the image list stays empty.
                        if (children.length > 0) {

                            AppUtils.fileInfoList.add(mugFolderInfo);


                        }


                    }


                }

            }

            String infoSize = "initView() returned: Size : " + AppUtils.fileInfoList.size();

            // Each call replaces themeConfig and rebuilds maskHolder with theme 0 of folder i.
            // With two folders A and B, the screen ends up showing B's first theme and themeConfig
            // holds B's configuration.
            for (int i = 0; i < AppUtils.fileInfoList.size(); i++) {


                String infoPath = "initView() returned: " + AppUtils.fileInfoList.get(i).getPath();


                String infoName = "initView() returned: " + AppUtils.fileInfoList.get(i).getName();


                String infoFilesCount = "initView() returned: " + AppUtils.fileInfoList.get(i).getFilesCount();
                String infoFilesType = "initView() returned: " + AppUtils.fileInfoList.get(i).getFilesType();
                String infoFilesList = "initView() returned: " + AppUtils.fileInfoList.get(i).getFilesList();


                loadThemeConfig(i);
            }
        } else {

            // With no design folder there is nothing to edit, so the fab, tools, column options
            // and check button are hidden.
            binding.fabButton.setVisibility(View.GONE);
            binding.toolsLayout.setVisibility(View.GONE);

            binding.columnOptionsLayout.setVisibility(View.GONE);
            binding.checkButton.setVisibility(View.GONE);
        }
        // Back goes through onBackPressed, so the files in the mug work folder are deleted before
        // the screen closes.
        binding.backButton.setOnClickListener(this::onBackClick);

        binding.fabButton.setOnClickListener(this);
        binding.checkButton.setOnClickListener(this);
        binding.llColumn1.setOnClickListener(this);
        binding.llColumn2.setOnClickListener(this);
        binding.llColumn3.setOnClickListener(this);
        binding.llColumn4.setOnClickListener(this);

    }


    /**
     * Method-reference target for the back button; it forwards to onBackPressed so that the
     * cleanup there also runs for this button.
     */
    private void onBackClick(View view) {
        onBackPressed();

    }

    @Override
    public void onClick(View v) {
        // Each column button highlights itself, resets the other three to the unselected style,
        // and rebuilds the layout with theme 0 to 3. Image files are always read from folder
        // position 0, while themeConfig stays whatever loadThemeConfig parsed last.
        switch (v.getId()) {
            case R.id.llColumn1:

                binding.llColumn1.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option);
                binding.column1Icon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryP));
                binding.llColumn2.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column2Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                binding.llColumn3.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column3Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                binding.llColumn4.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column4Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                buildThemeViews(0, 0);
                break;
            case R.id.llColumn2:
                binding.llColumn2.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option);
                binding.column2Icon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryP));
                binding.llColumn1.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column1Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                binding.llColumn3.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column3Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                binding.llColumn4.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column4Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                buildThemeViews(1, 0);
                break;
            case R.id.llColumn3:
                binding.llColumn3.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option);
                binding.column3Icon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryP));
                binding.llColumn1.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column1Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                binding.llColumn2.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column2Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                binding.llColumn4.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column4Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                buildThemeViews(2, 0);
                break;
            case R.id.llColumn4:
                binding.llColumn4.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option);
                binding.column4Icon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryP));
                binding.llColumn1.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column1Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                binding.llColumn2.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column2Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                binding.llColumn3.setBackgroundResource(R.drawable.bg_selected_rectangle_mug_option1);
                binding.column3Icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                buildThemeViews(3, 0);
                break;
            // Toggles the column options panel; both helpers also swap the fab icon and update
            // fabExpanded.
            case R.id.llFabUpDown:
                if (fabExpanded) {
                    collapseFab();
                } else
                    expandFab();

                break;
            case R.id.ivCheck:
                // && binds tighter than ||, so this reads "no theme yet, or theme 0 whose first
                // mask has no drawable". For example, theme 2 with no photo picked passes this
                // check and goes on to capture empty masks.
                if (currentTheme == -1 || currentTheme == 0 && ((UCropView) binding.maskHolder.getChildAt(0).findViewById(R.id.ucrop)).getCropImageView().getDrawable() == null) {
                    MessageUtils.showToast(ActivityMaskableMugNew.this, "Select Image..!!");
                    break;
                }
                // The column option controls are hidden before saving so they do not appear in the
                // captured bitmap. Themes 0 to 2 keep their masks under maskHolder, while the grid
                // theme keeps them in two rows.
                if (currentTheme == 1
                        || currentTheme == 2 || currentTheme == 0) {

                    hideColumnOptionsAll();
                } else {

                    hideColumnOptionsRows();
                }


                // Theme 0 crops its only mask into Images/1.jpeg through uCrop. The other themes
                // capture the whole maskHolder, run it through ImageProcessor and save it as
                // Images/1.png. Both paths end in startOrderPlace.
                if (currentTheme == 0) {
                    cropAndSaveMask("1", 0);
                } else {
                    loader.show(ActivityMaskableMugNew.this, "");
                    Bitmap bitmap = new ImageProcessor().process(AppUtils.captureViewBitmap(binding.maskHolder));
                    boolean bitImage = saveBitmapAsPng(bitmap);

                }
                break;

        }
    }

    /**
     * Opens the column options panel and shows the close icon; collapseFab reverses both changes.
     */
    public final void expandFab() {
        binding.fabIcon.setImageResource(R.drawable.ic_close_fab);
        binding.columnOptionsLayout.setVisibility(View.VISIBLE);
        fabExpanded = true;
    }

    public final void collapseFab() {
        binding.fabIcon.setImageResource(R.drawable.ic_pencil);
        binding.columnOptionsLayout.setVisibility(View.GONE);
        fabExpanded = false;
    }

    /**
     * Format and quality handed to cropAndSaveImage, so cropped masks are written as JPEG at
     * quality 100.
     */
    public Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;
    /**
     * One dialog shared by the save paths: it is shown before saving and dismissed in
     * startOrderPlace or in the crop failure branches.
     */
    public LoadingDialog loader = new LoadingDialog();
    /**
     * Starting ratio for single, left-right and middle masks until a layout listener measures the
     * mask and overwrites it.
     */
    public float aspectRatio = 2.3391137f;
    /**
     * Written only by layoutMaskMiddle for "Left" masks and read only by loadCropImage when
     * currentTheme is 2 and maskType is "Left".
     */
    public float leftAspectRatio = 0;
    public int mCompressQuality = 100;
    /**
     * One ratio per grid mask, appended in the order the grid layout listeners fire, and cleared
     * on every rebuild; loadCropImage reads it by lastMaskIndex.
     */
    public ArrayList<Float> aspectRatios = new ArrayList<>();
    /**
     * Flat grid position of the tapped mask, kept because prepareCropDual rewrites
     * currentMaskIndex into a row position.
     */
    public int lastMaskIndex = -1;


    public void setResultError(Throwable error) {

        // Puts the throwable under the uCrop error key with result code 96; the activity result is
        // only delivered once the screen finishes.
        setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", error));
    }

    /**
     * The destination is a fixed file name in the cache directory, so each crop overwrites the
     * output of the previous one.
     */
    public final void startCrop(Uri uri) {
        String destinationFileName = "PrintWizCrop";

        loadCropImage(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));


    }

    /**
     * Sets the picked image on cropImageView, which the prepareCrop methods must have pointed at
     * the tapped mask first, and then chooses the target ratio. Theme 2 with a "Left" mask uses
     * leftAspectRatio, theme 3 uses aspectRatios at lastMaskIndex, and everything else uses
     * aspectRatio. For example, tapping grid mask 2 reads aspectRatios.get(2), the third ratio
     * recorded. If fewer ratios were recorded, get throws, and the catch stores the error and
     * closes the screen.
     */
    public final void loadCropImage(Uri uri, Uri destinationUri) {

        // A missing source or destination cannot be cropped, so the error is reported as the
        // activity result and the screen closes.
        if (uri == null || destinationUri == null) {
            setResultError(new NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)));
            finish();
            return;
        }
        try {
            cropImageView.setImageUri(uri, destinationUri);

            if (currentTheme == 2 && maskType.equals("Left")) {
                cropImageView.setTargetAspectRatio(leftAspectRatio);
            } else if (currentTheme == 3) {


                cropImageView.setTargetAspectRatio(aspectRatios.get(lastMaskIndex));
            } else {
                cropImageView.setTargetAspectRatio(aspectRatio);
            }
            // The placeholder and spinner are hidden as soon as the Uri is handed over; the
            // fade-in comes later, through mImageListener.onLoadComplete.
            llAddPhotoLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            setResultError(e);
            finish();
        }
    }

    /**
     * Incremented on each cropAndSaveMask call.
     */
    public int cropCount = 0;

    /**
     * Takes the mask view at index in maskHolder, crops its current image with uCrop, and copies
     * the result to mugDir/Images/<name>.jpeg. Saving finishes asynchronously in the callback,
     * which calls startOrderPlace. The loader is shown first and dismissed on each exit of the
     * callback.
     */
    public final void cropAndSaveMask(String maskNamee, int index) {

        loader.show(ActivityMaskableMugNew.this, "");

        cropCount++;
        // For theme 0 the mask view was added directly to maskHolder, so child 0 is the mask view
        // itself and contains the ucrop view.
        uCropView = (UCropView) binding.maskHolder.getChildAt(index).findViewById(R.id.ucrop);
        cropImageView = uCropView.getCropImageView();
        cropImageView.setTransformImageListener(mImageListener);
        uCropView.getOverlayView().setShowCropGrid(true);

        final String maskName = maskNamee;


        // cropAndSaveImage works in the background; the activity continues only in onBitmapCropped
        // or onCropFailure.
        cropImageView.cropAndSaveImage(mCompressFormat, mCompressQuality, new BitmapCropCallback() {

            @Override
            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                String pathParent = AppUtils.mugDir + "/Images";
                File saveDir = new File(pathParent);


                // Creates the Images folder on first use; later saves reuse it and overwrite files
                // of the same name.
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }

                savedFile = new File(saveDir, maskName + ".jpeg");

                try {
                    // Copies the crop output from its cache location to the Images folder channel
                    // to channel; both streams close before the path is recorded.
                    try (FileInputStream in = new FileInputStream(new File(resultUri.getPath()));
                         FileOutputStream out = new FileOutputStream(savedFile)) {
                        FileChannel inChannel = in.getChannel();
                        FileChannel outChannel = out.getChannel();
                        inChannel.transferTo(0, inChannel.size(), outChannel);
                    }
                    // startOrderPlace refuses to continue while savedPaths is empty, so the path
                    // is added before the call.
                    savedPaths.add(savedFile.getAbsolutePath());
                    if (savedFile != null) {

                        startOrderPlace(savedFile.getAbsolutePath());
                    } else {
                        if (loader.isShowing()) {
                            loader.dismiss();

                        }

                    }

                } catch (IOException e) {
                    // On a copy failure the loader is dismissed and the user stays on this screen
                    // with the crop untouched.
                    e.printStackTrace();
                    if (loader.isShowing()) {
                        loader.dismiss();
                    }

                }

            }

            @Override
            public void onCropFailure(Throwable t) {
                // A failed crop records the error as the activity result, removes the loader and
                // closes the screen.
                setResultError(t);
                if (loader.isShowing()) {
                    loader.dismiss();
                }
                finish();
            }
        });
    }


    @Override
    public void onBackPressed() {

        // Clears the contents of the mug work folder (the folder itself remains) and then closes
        // without calling the superclass.
        deleteRecursively(new File(AppUtils.mugDir));
        finish();
    }


    /**
     * Deletes every file and subfolder under the given folder, depth first, and leaves the folder
     * itself. On a missing path or a plain file, list() returns null, the loop throws, and the
     * catch prints the trace, so nothing is deleted.
     */
    public void deleteRecursively(File fileOrDirectory) {
        try {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                System.out.println(" " + fileOrDirectory.getAbsolutePath());
                File f = new File(fileOrDirectory.getAbsolutePath() + "/" + children[i]);
                if (f.isDirectory()) {
                    // Children are emptied before their folder is deleted, because File.delete
                    // fails on a folder that is not empty.
                    deleteRecursively(f);
                    f.delete();
                } else {
                    f.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Saves a WEBP screenshot and a scaled copy of the composited mug, then
     * opens the order screen with the given image path.
     */
    public final void startOrderPlace(String imagePaYh) {
        // Both save paths add to savedPaths before calling here, so an empty list means nothing
        // was saved; the loader is removed and the user is asked to pick an image.
        if (savedPaths == null || savedPaths.isEmpty()) {

            if (loader.isShowing()) {
                loader.dismiss();
            }
            MessageUtils.showToast(ActivityMaskableMugNew.this, "Select Image..!!");

            return;
        }

        // The first capture is written as mugDir/ScreenShort/ScreenShot.webp, the same path sent
        // below as "custom_image"; the boolean result is not checked.
        boolean fileSave = saveScreenshotWebp(AppUtils.captureViewBitmap(binding.mugPreview));

        Bitmap bitmap = AppUtils.captureViewBitmap(binding.mugPreview);
        int mDesiredWidth = 512;


        int width = bitmap.getWidth();
        int height = bitmap.getHeight();


        // A second capture is scaled to 512 px wide with the aspect ratio kept. For a 1080 by 540
        // preview, the height is 540 * (512 / 1080.0) = 256.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, mDesiredWidth, (int) (height * (mDesiredWidth / (double) width)), true);


        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        // The scaled copy goes to AppUtils.saveScreenshot; the "CompressScreenShort" extra below
        // points to rootDir/ScreenShot.webp.
        AppUtils.saveScreenshot(scaledBitmap);
        MessageUtils.showToast(ActivityMaskableMugNew.this, "Image Save Done..!!");
        if (loader.isShowing()) {
            loader.dismiss();
        }

        String infoPath = "onNotify: subcatId : " + getIntent().getStringExtra("subcatId");

        // "photoframeID" reuses the subcatId extra. "users_original_image" carries the saved JPEG
        // or PNG path, and "Path" carries the work folder the order screen can read from.
        startActivity(new Intent(ActivityMaskableMugNew.this, ActivityCustimizeOrdeplace.class)
                .putExtra("subcatId", getIntent().getStringExtra("subcatId"))
                .putExtra("catId", getIntent().getStringExtra("catId"))
                .putExtra("photoframeID", getIntent().getStringExtra("subcatId"))
                .putExtra("displaySize", "0")
                .putExtra("custom_image", AppUtils.mugDir + "/ScreenShort/ScreenShot.webp")
                .putExtra("users_original_image", imagePaYh)
                .putExtra("Path", AppUtils.mugDir)
                .putExtra("CompressScreenShort", AppUtils.rootDir + "/ScreenShot.webp")
        );
        // Finishing here removes this screen, so going back from the order screen does not return
        // to the editor.
        finish();
    }

    /**
     * The JPEG written by the last crop; set in cropAndSaveMask.
     */
    public File savedFile = null;
    /**
     * Paths of saved images; startOrderPlace only checks whether the list is empty.
     */
    public ArrayList<String> savedPaths = new ArrayList<>();


    /**
     * Writes the composited bitmap losslessly to mugDir/Images/1.png, overwriting any earlier one,
     * records the path and continues to startOrderPlace. It returns true after the order screen
     * has been started, and false when the file could not be written.
     */
    public final boolean saveBitmapAsPng(Bitmap bitmap) {
        String path = AppUtils.mugDir + "/Images/";
        File fileMain = new File(path);
        if (!fileMain.exists()) {
            fileMain.mkdirs();
        }

        try {
            String fileName = "1.png";
            // Create a new file
            String filePath = fileMain.toString() + File.separator + fileName;
            try (FileOutputStream outputStream = new FileOutputStream(filePath)) {
                // Compress the bitmap and save it to the output stream
                BufferedOutputStream bos = new BufferedOutputStream(outputStream);
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);

                // Flush and close the output stream
                bos.flush();
                // Closing the buffered stream also closes the file stream; the second close from
                // try-with-resources is harmless.
                bos.close();
            }

            savedPaths.add(filePath);

            if (filePath != null) {

                startOrderPlace(filePath);

            } else {
                if (loader.isShowing()) {
                    loader.dismiss();

                }

            }

            return true;
        } catch (FileNotFoundException e) {
            MessageUtils.log("TAG", "Error saving image file: " + e.getMessage());
        } catch (IOException e) {
            MessageUtils.log("TAG", "Error saving image file: " + e.getMessage());
        }
        // Handle any errors
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Request code 1 is the one pickImageFromGallery uses. When the permission is granted the
        // gallery is opened again; an empty result array, from a cancelled request, counts as
        // denied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickImageFromGallery();
                } else {
                    MessageUtils.showToast(ActivityMaskableMugNew.this, "Permission is denied !");
                }
                return;
        }
    }

    /**
     * Closes the options panel, then opens the landscape gallery if every permission in
     * AppUtils.permissions is held. Otherwise it asks for them, and onRequestPermissionsResult
     * retries after a grant.
     */
    public final void pickImageFromGallery() {
        collapseFab();
        if (AppState.hasPermissions(ActivityMaskableMugNew.this, AppUtils.permissions)) {


            Intent gallery = new Intent(ActivityMaskableMugNew.this, ActivityPhotosGalleryLandScape.class);

            startActivityForResult(gallery, GALLERY);

        } else {
            ActivityCompat.requestPermissions(ActivityMaskableMugNew.this, AppUtils.permissions, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // -1 is Activity.RESULT_OK, so a cancelled pick changes nothing. A null data intent
            // throws here and the outer catch only prints it.
            if (requestCode == GALLERY && resultCode == -1) {
                intentUri = data.getParcelableExtra("path");

                // The image bounds and file size are read before the checks below; retryCount
                // receives the value from getFileSizeKb.
                AppUtils.readImageBounds(intentUri);
                AppUtils.retryCount = AppUtils.getFileSizeKb(intentUri);
                // When no picture config is stored, fetchDashboardConfig is called. The check
                // right after reads the preferences again, so the image is only processed if a
                // config is available by then.
                if (appPreferences.getCustomConfig().data.customPicConfig == null || appPreferences.getCustomConfig().data.customPicConfig.size() == 0) {
                    AppUtils.fetchDashboardConfig(ActivityMaskableMugNew.this);
                }

                if (appPreferences.getCustomConfig().data.customPicConfig != null && appPreferences.getCustomConfig().data.customPicConfig.size() != 0) {
                    // The dimension string is split on "x": its first number is compared with the
                    // image height and its second with the width. For example, "500x400" needs a
                    // height above 500 and a width above 400. The size string is split on spaces
                    // and its first token is compared with retryCount. All comparisons are strict,
                    // so equal values are rejected, and a non-numeric token throws into the outer
                    // catch.
                    String dimensionint = appPreferences.getCustomConfig().data.customPicConfig.get(0).tShirtMinPicDimen;
                    String[] dimension = dimensionint.split("x");
                    String editableSizeString = appPreferences.getCustomConfig().data.customPicConfig.get(0).tShirtPicSize;
                    String[] editableSize = editableSizeString.split(" ");

                    // the picked image must exceed the configured minimum resolution and file size
                    if (intentUri != null
                            && AppUtils.imageHeight > Integer.parseInt(dimension[0]) && AppUtils.imageWidth > Integer.parseInt(dimension[1])
                            && AppUtils.retryCount > Integer.parseInt(editableSize[0])) {

                        // The grid theme needs prepareCropDual because its masks sit two levels
                        // down in row containers; the other themes are found by a direct
                        // maskHolder index.
                        if (currentTheme == 3) {
                            prepareCropDual();

                        } else {
                            prepareCropSingle();

                        }
                        // Runs after the prepare step has pointed cropImageView at the tapped
                        // mask, so the image loads into that mask.
                        startCrop(intentUri);
                    } else {
                        // Shows the configured minimum resolution and size so the user knows why
                        // the picture was rejected.
                        MessageUtils.showMessage(ActivityMaskableMugNew.this, "Must be Select Minimum Resolution: " + appPreferences.getCustomConfig().data.customPicConfig.get(0).tShirtMinPicDimen + " " + "And Minimum Image Size: " + appPreferences.getCustomConfig().data.customPicConfig.get(0).tShirtPicSize);

                    }


                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the folder's mug.json, replaces themeConfig with the parsed result, and lays out theme
     * 0. When readMugJson returns null, Gson returns null, and buildThemeViews returns early.
     * Parse or layout exceptions are only printed.
     */
    public void loadThemeConfig(int folderPosition) {
        try {
            String tContent = readMugJson(folderPosition);
            themeConfig = new Gson().fromJson(tContent, MugConfig.class);
            buildThemeViews(0, folderPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public String readMugJson(int folderpPosition) {
        String json = null;
        try {
            // The file lives at rootDir/mug_custom/<folder name>/mug.json; a missing file raises
            // FileNotFoundException, which is an IOException, so the method returns null.
            File file = new File(AppUtils.rootDir + "/mug_custom/" + AppUtils.fileInfoList.get(folderpPosition).getName() + "/mug.json");
            try (InputStream is = new FileInputStream(file)) {
                // available() is taken as the full file size and a single read fills the buffer;
                // the bytes are decoded as UTF-8.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, "UTF-8");
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * The parsed mug.json of the folder loaded last; buildThemeViews reads its themes list for
     * frames, masks and names.
     */
    public MugConfig themeConfig;

    /**
     * Builds the frame and the mask views of one theme of the loaded mug design.
     * The theme name selects the layout method ("layoutMaskSingle", "layoutMaskLeftRight", etc.).
     * For each mask the two photo controls get click listeners that open the gallery.
     *
     * @param themeIndex a position within {@code themeConfig.themes}
     * @param position   the index of the matching {@link MugFolderInfo}; used to
     *                   locate the correct folder containing drawables.
     */
    public final void buildThemeViews(int themeIndex, int position) {
        // Nothing can be built before a config has been parsed, which also covers a null result
        // from readMugJson.
        if (themeConfig == null) {
            return;
        }
        // Set first so that onActivityResult, loadCropImage and the check button use the newly
        // chosen theme even if building the views fails partway.
        currentTheme = themeIndex;
        // The frame is read from rootDir/mug_custom/<folder>/<theme name>/<frame>. If the file is
        // missing, the previous frame image stays on screen.
        File themeImage = new File(AppUtils.rootDir + "/mug_custom/" + AppUtils.fileInfoList.get(position).getName() + "/" + themeConfig.themes.get(themeIndex).name + "/" + themeConfig.themes.get(themeIndex).frame);

        String themeFrame = "initViewDynamic: " + themeImage.getAbsolutePath();

        if (themeImage.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(themeImage.getAbsolutePath());
            binding.frameImage.setImageDrawable(new BitmapDrawable(this.getResources(), bitmap));
        }

        // Old masks and their recorded ratios are discarded so a rebuild does not stack views or
        // leave stale entries in aspectRatios.
        binding.maskHolder.removeAllViews();
        aspectRatios.clear();
        ArrayList<MugConfig.Layer> mugConfigdata = new ArrayList<MugConfig.Layer>(themeConfig.themes.get(themeIndex).masks);

        // The themes named "2" and "3" call their resolver to fill displayWidth and displayHeight
        // before layoutMaskLeftRight or layoutMaskMiddle size masks from them.
        if (themeConfig.themes.get(themeIndex).name.equals("2")) {


            String densityName = resolveDensityFolder();

        } else if (themeConfig.themes.get(themeIndex).name.equals("3")) {


            String densityName = resolveDensityFolderAlt();
        } else if (themeConfig.themes.get(themeIndex).name.equals("4")) {
            // The theme named "4" gets a full-size vertical container with two weighted horizontal
            // rows; the loop below fills the rows with masks.
            llVertical1 = new LinearLayout(this);
            llVertical1.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams LLparam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            LLparam.gravity = Gravity.CENTER;
            llVertical1.setLayoutParams(LLparam);
            llVertical1.setId(R.id.LLVertical1);


            binding.maskHolder.addView(llVertical1);


            llHorizental1 = new LinearLayout(this);
            llHorizental1.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams LLhorizantelparm = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            LLhorizantelparm.weight = 1;
            LLhorizantelparm.gravity = Gravity.CENTER;
            llHorizental1.setLayoutParams(LLhorizantelparm);
            llHorizental1.setId(R.id.LLHorizental1);
            llVertical1.addView(llHorizental1);


            llHorizental2 = new LinearLayout(this);
            llHorizental2.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams LLhorizantelparm2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            LLhorizantelparm2.weight = 1;
            LLhorizantelparm2.gravity = Gravity.CENTER;
            llHorizental2.setLayoutParams(LLhorizantelparm2);
            llHorizental2.setId(R.id.LLHorizental2);
            llVertical1.addView(llHorizental2);

            String densityName = resolveDensityFolderWide();
        }

        // Inflates one mask view per layer, points cropImageView at it, loads its mask shape,
        // wires its photo controls and places it according to the theme name.
        for (int pos = 0; pos < mugConfigdata.size(); pos++) {
            MugConfig.Layer mugConfig = mugConfigdata.get(pos);
            LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated without a parent; each theme branch below supplies the container and layout
            // parameters.
            mugDynamicViewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.mug_dynamic_view, null, false);
            // Resetting gives each new mask a fresh crop image view, and the shared listener is
            // attached to it.
            mugDynamicViewBinding.ucrop.resetCropImageView();
            cropImageView = mugDynamicViewBinding.ucrop.getCropImageView();
            cropImageView.setTransformImageListener(mImageListener);
            mugDynamicViewBinding.ucrop.getOverlayView().setShowCropGrid(true);


            // The mask shape is read from the theme folder under the layer's file name; without
            // that file the maskable layout keeps no mask.
            File imageFile = new File(AppUtils.rootDir + "/mug_custom/" + AppUtils.fileInfoList.get(position).getName() + "/" + themeConfig.themes.get(themeIndex).name + "/" + mugConfig.layerName);


            if (imageFile.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                mugDynamicViewBinding.maskableLayout.setMask(new BitmapDrawable(this.getResources(), bitmap));
            }


            // The photo area stays hidden until an image is picked, and the add-photo control is
            // shown in its place; the prepareCrop methods reverse this.
            mugDynamicViewBinding.maskableLayout.setVisibility(View.GONE);
            mugDynamicViewBinding.addPhotoLayout.setVisibility(View.VISIBLE);


            // The position is stored as text in the tag and parsed back in the click handlers, so
            // each control knows which mask it belongs to.
            mugDynamicViewBinding.addPhotoLayout.setTag("" + pos);
            mugDynamicViewBinding.addPhotoLayout.setOnClickListener(view -> onLeftMaskClick(themeIndex, view));

            mugDynamicViewBinding.editLayout.setTag("" + pos);
            mugDynamicViewBinding.editLayout.setOnClickListener(v -> onRightMaskClick(themeIndex, v));


            // Dispatches on the theme's name from mug.json. A name other than "1" to "4" inflates
            // the views but never adds them to the screen.
            if (themeConfig.themes.get(themeIndex).name.equals("1")) {
                layoutMaskSingle(mugConfig.x, mugConfig.y);
                binding.maskHolder.addView(mugDynamicViewBinding.getRoot());
            } else if (themeConfig.themes.get(themeIndex).name.equals("2")) {
                layoutMaskLeftRight(mugConfig.x, mugConfig.y, mugConfig.MType, mugConfig.w, mugConfig.h);

                // Each left-right mask gets its own wrapper with width 0 and weight 1, so in a
                // LinearLayout parent the masks share the width equally.
                LinearLayout LL = new LinearLayout(this);
                LL.setOrientation(LinearLayout.HORIZONTAL);

                LinearLayout.LayoutParams LLparam = new LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                LLparam.weight = 1;
                LLparam.gravity = Gravity.CENTER;
                LL.setLayoutParams(LLparam);
                LL.addView(mugDynamicViewBinding.getRoot());
                binding.maskHolder.addView(LL);

            } else if (themeConfig.themes.get(themeIndex).name.equals("3")) {


                layoutMaskMiddle(mugConfig.x, mugConfig.y, mugConfig.MType, mugConfig.w, mugConfig.h);

                // Middle masks get a wrap-content wrapper, so the size set by layoutMaskMiddle
                // decides their width.
                LinearLayout LL = new LinearLayout(this);
                LL.setOrientation(LinearLayout.HORIZONTAL);

                LinearLayout.LayoutParams LLparam = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                LLparam.gravity = Gravity.CENTER;
                LL.setLayoutParams(LLparam);
                LL.addView(mugDynamicViewBinding.getRoot());
                binding.maskHolder.addView(LL);

            } else if (themeConfig.themes.get(themeIndex).name.equals("4")) {

                layoutMaskGrid(mugConfig.x, mugConfig.y, mugConfig.MType, mugConfig.w, mugConfig.h);

                // two masks per row
                if (llHorizental1.getChildCount() == 2) {
                    llHorizental2.addView(mugDynamicViewBinding.getRoot());
                } else {
                    llHorizental1.addView(mugDynamicViewBinding.getRoot());
                }

            }
        }
    }

    /**
     * Records which mask was tapped and its MType, then opens the gallery; the crop starts in
     * onActivityResult.
     */
    private void onLeftMaskClick(int themeIndex, View v) {

        intentUri = null;

        currentMaskIndex = Integer.parseInt("" + v.getTag());

        maskType = themeConfig.themes.get(themeIndex).masks.get(currentMaskIndex).MType;
        pickImageFromGallery();


    }

    /**
     * Same steps as onLeftMaskClick, bound to the edit control so a mask's photo can be replaced.
     */
    private void onRightMaskClick(int themeIndex, View v) {


        intentUri = null;

        currentMaskIndex = Integer.parseInt("" + v.getTag());

        maskType = themeConfig.themes.get(themeIndex).masks.get(currentMaskIndex).MType;
        pickImageFromGallery();
    }

    /**
     * Sizes a grid mask from percentages of displayWidth and displayHeight. After the first layout
     * pass it measures the mask and appends an orientation-specific crop ratio to aspectRatios.
     * For example, a width value of "40" on a 1080 px display gives 1080 * 40 / 100 = 432 px.
     */
    public final void layoutMaskGrid(String x, String y, String orinetation, String widthPercentage, String heightPercentage) {


        int widthParse = Integer.parseInt(widthPercentage);
        int heightParse = Integer.parseInt(heightPercentage);
        int width = 0;
        int height = 0;

        width = (int) ((displayWidth * widthParse) / 100);
        height = (int) ((displayHeight * heightParse) / 100);

        FrameLayout.LayoutParams linearParams1 = new FrameLayout.LayoutParams(width, height);
        linearParams1.gravity = Gravity.CENTER;
        mugDynamicViewBinding.maskContainer.setLayoutParams(linearParams1);
        mugDynamicViewBinding.ucrop.setLayoutParams(new FrameLayout.LayoutParams(width, height));


        String sizeLog = width + " -> " + height;

        // The listener keeps this local copy, so it measures its own mask even after the loop has
        // moved mugDynamicViewBinding on to the next one.
        final MugDynamicViewBinding maskBinding = mugDynamicViewBinding;
        mugDynamicViewBinding.maskContainer.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {



                            /* checking the layoutlistener */
                        if (Build.VERSION.SDK_INT < 16) {
                            // The listener removes itself on its first call, because global layout
                            // fires on every pass and each pass would otherwise append another
                            // ratio.
                            maskBinding.maskContainer.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        } else {
                            maskBinding.maskContainer.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }

                        int measuredWidth = maskBinding.maskContainer.getMeasuredWidth();
                        int measuredHeight = maskBinding.maskContainer.getMeasuredHeight();

                        if (orinetation.equals("TL")) {


                            // Top masks pad both sides by 3% of the measured width and add 3 px to
                            // the width. For 432 by 300: 3 * 432 / 100 = 12, so 444 by 312, and
                            // (444 + 3) / 312 is about 1.433.
                            int outerWidth = measuredWidth + (3 * measuredWidth) / 100;
                            int outerHeight = measuredHeight + (3 * measuredWidth) / 100;


                            float gridAspectRatio = ((float) (outerWidth + 3)) / (outerHeight);


                            aspectRatios.add(gridAspectRatio);
                        } else if (orinetation.equals("TR")) {
                            int outerWidth = measuredWidth + (3 * measuredWidth) / 100;
                            int outerHeight = measuredHeight + (3 * measuredWidth) / 100;


                            float gridAspectRatio = ((float) (outerWidth + 3)) / (outerHeight);


                            aspectRatios.add(gridAspectRatio);
                        } else if (orinetation.equals("BL")) {
                            // Bottom masks pad the width by 6%, the height by 5%, and 3 px each.
                            // For 432 by 300: 432 + 25 + 3 = 460 and 300 + 15 + 3 = 318, a ratio
                            // of about 1.447.
                            int outerWidth = measuredWidth + (6 * measuredWidth) / 100 + 3;
                            int outerHeight = measuredHeight + (5 * measuredHeight) / 100 + 3;


                            float gridAspectRatio = ((float) (outerWidth)) / (outerHeight);


                            aspectRatios.add(gridAspectRatio);
                        } else {
                            int outerWidth = measuredWidth + (6 * measuredWidth) / 100 + 3;
                            int outerHeight = measuredHeight + (5 * measuredHeight) / 100 + 3;


                            float gridAspectRatio = ((float) (outerWidth)) / (outerHeight);


                            aspectRatios.add(gridAspectRatio);
                        }
                    }
                });
    }


    /**
     * Places the single mask at 81% of the display width and full height, with margins given as
     * percentages of the display. The local display sizes shadow the fields, so this layout does
     * not depend on the resolvers. For a 1080 px display, the width is 1080 * 81 / 100 = 874 px.
     */
    public final void layoutMaskSingle(String x, String y) {
        int displayWidth = getWindowManager().getDefaultDisplay().getWidth();
        int displayHeight = getWindowManager().getDefaultDisplay().getHeight();
        int marginleft = 0;
        int margintop = 0;

        FrameLayout.LayoutParams linearParams1 = new FrameLayout.LayoutParams((displayWidth * 81) / 100, FrameLayout.LayoutParams.MATCH_PARENT);

        linearParams1.gravity = Gravity.CENTER;

        // x and y are parsed as floats, so fractional percentages work. With x = "2.5" on 1080 px,
        // the product is cast to int (2700) before dividing by 100, giving a 27 px margin.
        marginleft = (int) (displayWidth * Float.parseFloat(x)) / 100;
        margintop = (int) (displayHeight * Float.parseFloat(y)) / 100;

        linearParams1.leftMargin = marginleft;
        linearParams1.topMargin = margintop;
        mugDynamicViewBinding.maskContainer.setLayoutParams(linearParams1);
        mugDynamicViewBinding.maskContainer.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {


                            /* checking the layoutlistener */
                        if (Build.VERSION.SDK_INT < 16) {
                            mugDynamicViewBinding.maskContainer.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        } else {
                            mugDynamicViewBinding.maskContainer.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }

                        int measuredWidth = mugDynamicViewBinding.maskContainer.getMeasuredWidth();
                        int measuredHeight = mugDynamicViewBinding.maskContainer.getMeasuredHeight();


                        // The measured size is padded by 4% before the ratio is taken. For 874 by
                        // 600, that gives 874 + 34 = 908 and 600 + 24 = 624, a ratio of about
                        // 1.455.
                        int outerWidth = measuredWidth + (4 * measuredWidth) / 100;
                        int outerHeight = measuredHeight + (4 * measuredHeight) / 100;


                        aspectRatio = (float) (outerWidth) / (outerHeight);


                        // The ratio goes to whatever cropImageView holds when the listener fires,
                        // and aspectRatio keeps it for later crops in loadCropImage.
                        cropImageView.setTargetAspectRatio(aspectRatio);
                    }
                });
    }

    /**
     * Sizes a middle-theme mask from percentages of displayWidth and displayHeight. "Left" masks
     * get a left margin of x% plus 5 px, "Right" masks a right margin of x%, and "Middle" masks a
     * right margin of x% minus 5 px. Here x is parsed as an integer, so a value like "2.5" throws
     * out of buildThemeViews.
     */
    public final void layoutMaskMiddle(String x, String y, String orinetation, String widthPercentage, String heightPercentage) {


        int width = 0;
        int height = 0;

        int widthParse = Integer.parseInt(widthPercentage);
        int heightParse = Integer.parseInt(heightPercentage);

        width = (int) ((displayWidth * widthParse) / 100);
        height = (int) ((displayHeight * heightParse) / 100);


        FrameLayout.LayoutParams linearParams1 = new FrameLayout.LayoutParams(width, height);

        linearParams1.gravity = Gravity.CENTER;
        int marginleft = 0;
        marginleft = (int) (displayWidth * Integer.parseInt(x)) / 100;
        if (orinetation.equals("Left")) {

            linearParams1.leftMargin = marginleft + 5;
        } else if (orinetation.equals("Right")) {

            linearParams1.rightMargin = marginleft;
        } else if (orinetation.equals("Middle")) {
            linearParams1.rightMargin = marginleft - 5;
        }
        mugDynamicViewBinding.maskContainer.setLayoutParams(linearParams1);
        mugDynamicViewBinding.ucrop.setLayoutParams(new FrameLayout.LayoutParams(width, height));


        mugDynamicViewBinding.maskContainer.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {


                            /* checking the layoutlistener */
                        if (Build.VERSION.SDK_INT < 16) {
                            mugDynamicViewBinding.maskContainer.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        } else {
                            mugDynamicViewBinding.maskContainer.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }

                        int measuredWidth = mugDynamicViewBinding.maskContainer.getMeasuredWidth();
                        int measuredHeight = mugDynamicViewBinding.maskContainer.getMeasuredHeight();


                        int widthParse = Integer.parseInt(widthPercentage);
                        int heightParse = Integer.parseInt(heightPercentage);

                        int maskWidth = (widthParse * measuredWidth) / 100;
                        int maskHeight = (heightParse * measuredHeight) / 100;


                        // The measured size is padded by 10%. For 400 by 300 that gives 440 by
                        // 330. A "Left" mask adds 25 and 10 px more and stores 465 / 340, about
                        // 1.368, in leftAspectRatio; the others store 440 / 330, about 1.333, in
                        // aspectRatio.
                        int outerWidth = measuredWidth + (10 * measuredWidth) / 100;
                        int outerHeight = measuredHeight + (10 * measuredHeight) / 100;


                        if (orinetation.equals("Left")) {

                            outerWidth = outerWidth + 25;
                            outerHeight = outerHeight + 10;
                            leftAspectRatio = (float) (outerWidth) / (outerHeight);
                        } else {

                            aspectRatio = (float) (outerWidth) / (outerHeight);

                        }

                        // Both branches apply aspectRatio here, so a "Left" mask's own ratio only
                        // takes effect later, in loadCropImage, for theme 2.
                        cropImageView.setTargetAspectRatio(aspectRatio);

                    }
                });
    }

    /**
     * Sizes a left-right mask from percentages of the display. A "Left" mask gets a left margin of
     * x% of the display width and any other MType a right margin; the ratio is taken after 2%
     * padding.
     */
    public final void layoutMaskLeftRight(String x, String y, String orinetation, String widthPercentage, String heightPercentage) {


        int width = 0;
        int height = 0;

        int widthParse = Integer.parseInt(widthPercentage);
        int heightParse = Integer.parseInt(heightPercentage);

        width = (displayWidth * widthParse) / 100;
        height = (displayHeight * heightParse) / 100;

        String widthParametersArray = displayWidth + " -> " + displayHeight + " -> " + width + " -> " + height;


        FrameLayout.LayoutParams linearParams1 = new FrameLayout.LayoutParams(width, height);
        linearParams1.gravity = Gravity.CENTER;
        int marginleft = 0;

        // The margin is integer math: with x = "5" on 1080 px it is 1080 * 5 / 100 = 54 px.
        marginleft = (displayWidth * Integer.parseInt(x)) / 100;

        if (orinetation.equals("Left")) {

            linearParams1.leftMargin = marginleft;
        } else {
            linearParams1.rightMargin = marginleft;
        }

        mugDynamicViewBinding.maskContainer.setLayoutParams(linearParams1);


        mugDynamicViewBinding.ucrop.setLayoutParams(new FrameLayout.LayoutParams(width, height));


        mugDynamicViewBinding.maskContainer.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                            /* checking the layoutlistener */
                        if (Build.VERSION.SDK_INT < 16) {
                            mugDynamicViewBinding.maskContainer.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        } else {
                            mugDynamicViewBinding.maskContainer.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }

                        int measuredWidth = mugDynamicViewBinding.maskContainer.getMeasuredWidth();
                        int measuredHeight = mugDynamicViewBinding.maskContainer.getMeasuredHeight();


                        // For 500 by 400, the 2% padding gives 510 by 408, a ratio of 1.25.
                        int outerWidth = measuredWidth + (2 * measuredWidth) / 100;
                        int outerHeight = measuredHeight + (2 * measuredHeight) / 100;


                        aspectRatio = (float) (outerWidth) / (outerHeight);


                        cropImageView.setTargetAspectRatio(aspectRatio);


                    }
                });
    }


    /**
     * Returns the density bucket name and stores the display size, enlarging
     * the height on some screens.
     */
    public final String resolveDensityFolder() {
        String densityFolder = null;


        double density = 0.0;

        // The density thresholds are checked from the highest down, so the first bucket reached
        // wins. Below 0.75 the result is "ldpi" and the display fields are left unchanged.
        density = getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            densityFolder = "xxxhdpi";

            displayHeight = getWindowManager().getDefaultDisplay().getHeight();
            displayWidth = getWindowManager().getDefaultDisplay().getWidth();
            // An xxxhdpi height of 1440 or less grows by 18%: 1440 becomes 1440 + 25920 / 100 =
            // 1699.
            if (displayHeight <= 1440) {
                displayHeight = displayHeight + (18 * displayHeight) / 100;

            }

        } else if (density >= 3.0) {
            densityFolder = "xxhdpi";


            displayHeight = getWindowManager().getDefaultDisplay().getHeight();
            displayWidth = getWindowManager().getDefaultDisplay().getWidth();
            String scrn = displayWidth + " -> " + displayHeight;

            // An xxhdpi height above 1080 grows by 18%: 2200 becomes 2200 + 396 = 2596.
            if (displayHeight > 1080) {
                displayHeight = displayHeight + (18 * displayHeight) / 100;

            }

        } else if (density >= 2.0) {
            densityFolder = "xhdpi";


            displayHeight = getWindowManager().getDefaultDisplay().getHeight();
            displayWidth = getWindowManager().getDefaultDisplay().getWidth();
            // The lower buckets only adjust wide, short screens, a width of at least 1400 with a
            // height of at most 720: 720 becomes 720 + 6480 / 100 = 784.
            if (displayHeight <= 720 && displayWidth >= 1400) {
                displayHeight = displayHeight + (9 * displayHeight) / 100;

            }


        } else if (density >= 1.5) {
            densityFolder = "hdpi";


            displayHeight = getWindowManager().getDefaultDisplay().getHeight();
            displayWidth = getWindowManager().getDefaultDisplay().getWidth();
            if (displayHeight <= 720 && displayWidth >= 1400) {
                displayHeight = displayHeight + (9 * displayHeight) / 100;

            }

        } else if (density >= 0.75) {
            densityFolder = "mdpi";


            displayHeight = getWindowManager().getDefaultDisplay().getHeight();
            displayWidth = getWindowManager().getDefaultDisplay().getWidth();
            if (displayHeight <= 720 && displayWidth >= 1400) {
                displayHeight = displayHeight + (9 * displayHeight) / 100;

            }

        } else {
            densityFolder = "ldpi";
        }


        return densityFolder;
    }

    /**
     * Same as {@link #resolveDensityFolder()}, with an 8% height boost for xhdpi.
     */
    public final String resolveDensityFolderAlt() {
        String densityFolder = null;


        double density = 0.0;

        density = getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            densityFolder = "xxxhdpi";

            displayHeight = getWindowManager().getDefaultDisplay().getHeight();
            displayWidth = getWindowManager().getDefaultDisplay().getWidth();
            if (displayHeight <= 1440) {
                displayHeight = displayHeight + (18 * displayHeight) / 100;

            }

        } else if (density >= 3.0) {
            densityFolder = "xxhdpi";


            displayHeight = getWindowManager().getDefaultDisplay().getHeight();
            displayWidth = getWindowManager().getDefaultDisplay().getWidth();
            String scrn = displayWidth + " -> " + displayHeight;

            if (displayHeight > 1080) {
                displayHeight = displayHeight + (18 * displayHeight) / 100;

            }

        } else if (density >= 2.0) {
            densityFolder = "xhdpi";


            displayHeight = getWindowManager().getDefaultDisplay().getHeight();
            displayWidth = getWindowManager().getDefaultDisplay().getWidth();
            // Here xhdpi grows by 8%, not 9%: a height of 720 becomes 720 + 5760 / 100 = 777; the
            // other buckets follow resolveDensityFolder.
            if (displayHeight <= 720 && displayWidth >= 1400) {
                displayHeight = displayHeight + (8 * displayHeight) / 100;

            }


        } else if (density >= 1.5) {
            densityFolder = "hdpi";


            displayHeight = getWindowManager().getDefaultDisplay().getHeight();
            displayWidth = getWindowManager().getDefaultDisplay().getWidth();
            if (displayHeight <= 720 && displayWidth >= 1400) {
                displayHeight = displayHeight + (9 * displayHeight) / 100;

            }

        } else if (density >= 0.75) {
            densityFolder = "mdpi";


            displayHeight = getWindowManager().getDefaultDisplay().getHeight();
            displayWidth = getWindowManager().getDefaultDisplay().getWidth();
            if (displayHeight <= 720 && displayWidth >= 1400) {
                displayHeight = displayHeight + (9 * displayHeight) / 100;

            }

        } else {
            densityFolder = "ldpi";
        }


        return densityFolder;
    }

    /**
     * Applies the same rules as resolveDensityFolderAlt, including the 8% xhdpi boost;
     * buildThemeViews calls it for the grid theme.
     */
    public final String resolveDensityFolderWide() {
        String densityFolder = null;


        double density = 0.0;

        density = getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            densityFolder = "xxxhdpi";
            displayHeight = getWindowManager().getDefaultDisplay().getHeight();
            displayWidth = getWindowManager().getDefaultDisplay().getWidth();
            if (displayHeight <= 1440) {
                displayHeight = displayHeight + (18 * displayHeight) / 100;

            }
        } else if (density >= 3.0) {
            densityFolder = "xxhdpi";

            displayHeight = getWindowManager().getDefaultDisplay().getHeight();
            displayWidth = getWindowManager().getDefaultDisplay().getWidth();
            String scrn = displayWidth + " -> " + displayHeight;

            if (displayHeight > 1080) {
                displayHeight = displayHeight + (18 * displayHeight) / 100;

            }
        } else if (density >= 2.0) {
            densityFolder = "xhdpi";

            displayHeight = getWindowManager().getDefaultDisplay().getHeight();
            displayWidth = getWindowManager().getDefaultDisplay().getWidth();
            if (displayHeight <= 720 && displayWidth >= 1400) {
                displayHeight = displayHeight + (8 * displayHeight) / 100;

            }

        } else if (density >= 1.5) {
            densityFolder = "hdpi";

            displayHeight = getWindowManager().getDefaultDisplay().getHeight();
            displayWidth = getWindowManager().getDefaultDisplay().getWidth();
            if (displayHeight <= 720 && displayWidth >= 1400) {
                displayHeight = displayHeight + (9 * displayHeight) / 100;

            }
        } else if (density >= 0.75) {
            densityFolder = "mdpi";

            displayHeight = getWindowManager().getDefaultDisplay().getHeight();
            displayWidth = getWindowManager().getDefaultDisplay().getWidth();
            if (displayHeight <= 720 && displayWidth >= 1400) {
                displayHeight = displayHeight + (9 * displayHeight) / 100;

            }
        } else {
            densityFolder = "ldpi";
        }


        return densityFolder;
    }


    /**
     * Persist the captured screenshot as a WEBP file.
     *
     * @param bitmap view snapshot
     * @return whether the file was written successfully
     */
    public final boolean saveScreenshotWebp(Bitmap bitmap) {

        // The screenshot goes to mugDir/ScreenShort/ScreenShot.webp, the path startOrderPlace
        // sends as "custom_image"; each save overwrites the previous one.
        File ScreenShotfile = new File(AppUtils.mugDir + "/" + "ScreenShort");

        if (!ScreenShotfile.exists()) {
            ScreenShotfile.mkdirs();
        }
        try {
            String fileName = "ScreenShot.webp";
            // Create a new file
            String filePath = ScreenShotfile.toString() + File.separator + fileName;
            try (FileOutputStream outputStream = new FileOutputStream(filePath)) {
                // Compress the bitmap and save it to the output stream
                BufferedOutputStream bos = new BufferedOutputStream(outputStream);

                // WEBP at quality 75 is lossy, so this copy is smaller than the PNG or JPEG of the
                // mask photos.
                bitmap.compress(Bitmap.CompressFormat.WEBP, 75, bos);

                // Flush and close the output stream
                bos.flush();
                bos.close();
            }
            return true;
        } catch (FileNotFoundException e) {
            MessageUtils.log("TAG", "Error saving image file: " + e.getMessage());
        } catch (IOException e) {
            MessageUtils.log("TAG", "Error saving image file: " + e.getMessage());
        }
        return false;

    }


    /**
     * Plays the video associated with the design. The video URL comes from
     * {@link AppState#currentProduct} or from the intent; its playable stream is
     * looked up via {@link #loadVideoConfig(String)}.
     */
    public void onVideoClick() {
        String videoUrl;
        // The product's mask image takes priority over the intent's "video_url"; when both are
        // missing or empty, nothing happens.
        if (AppState.currentProduct != null && AppState.currentProduct.getMaskImage() != null && !AppState.currentProduct.getMaskImage().equals("")) {
            videoUrl = AppState.currentProduct.getMaskImage();
        } else if (getIntent().getStringExtra("video_url") != null && !getIntent().getStringExtra("video_url").equals("")) {
            videoUrl = getIntent().getStringExtra("video_url");
        } else {
            videoUrl = "";
        }


        if (!videoUrl.equals("")) {

            // The public page prefix is swapped for the player address from the string resources
            // and "/config" is appended. A URL without that prefix is requested unchanged apart
            // from the suffix.
            loadVideoConfig(videoUrl.replace("https://vimeo.com/", getString(R.string.vimeo_player_url)) + "/config");

        }
    }

    /**
     * Fetch the JSON configuration of a Vimeo video, extract the
     * "progressive" stream URLs and play the first one in a loop.
     *
     * @param videoConfig video URL including config suffix
     */
    public final void loadVideoConfig(String videoConfig) {
        try {

            // method 0 is GET
            StringRequest jReq = new StringRequest(0, videoConfig, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The overlay is shown as soon as a response arrives, before parsing; a parse
                    // failure below hides it again.
                    binding.videoLayout.setVisibility(View.VISIBLE);
                    binding.videoView.setVisibility(View.VISIBLE);

                    Toast.makeText(ActivityMaskableMugNew.this, "wait....", Toast.LENGTH_SHORT).show();

                    videoUrls = new ArrayList<String>();

                    try {

                        JSONObject jsONObject = new JSONObject(response);

                        JSONObject jo = jsONObject.getJSONObject("request");
                        jo = jo.getJSONObject("files");
                        // Stream URLs are read from request.files.progressive in array order. A
                        // missing key throws JSONException, and an empty array makes get(0) throw
                        // IndexOutOfBoundsException; both are caught and the content is shown
                        // again.
                        JSONArray jsonArray = jo.getJSONArray("progressive");
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            JSONObject jsonobject = jsonArray.getJSONObject(i);

                            String sdUrl = jsonobject.getString("url");
                            videoUrls.add(sdUrl);
                            String videoUrlQuality = "" + videoUrls.get(i);


                        }

                        String videoUrls2 = "\n" + videoUrls.size();

                        // Restarting on completion makes the video loop until the overlay is
                        // closed.
                        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                binding.videoView.start();
                            }
                        });


                        binding.videoView.setVideoURI(Uri.parse(videoUrls.get(0)));
                        binding.videoView.requestFocus();
                        binding.videoView.start();


                    } catch (JSONException | IndexOutOfBoundsException e) {
                        e.printStackTrace();

                        binding.contentLayout.setVisibility(View.VISIBLE);
                        binding.videoLayout.setVisibility(View.GONE);

                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // A network or server error restores the content and hides the overlay, so the
                    // user is never left on an empty video screen.
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.videoLayout.setVisibility(View.GONE);
                }


            });
            // One queue is created on first use and reused for later taps; onDestroy stops it.
            if (videoRequestQueue == null) {
                videoRequestQueue = Volley.newRequestQueue(this);
            }
            videoRequestQueue.add(jReq);
        } catch (Exception e) {
            e.printStackTrace();

            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.videoLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the column options of every mask view placed directly in the mask holder.
     */
    public void hideColumnOptionsAll() {

        // findViewById searches descendants, so this also reaches masks inside the wrappers of the
        // themes named "2" and "3". Every child must contain rlColumnOption, or the setVisibility
        // call fails.
        for (int i = 0; i < binding.maskHolder.getChildCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) binding.maskHolder.getChildAt(i).findViewById(R.id.rlColumnOption);
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the column options of the mask views in both rows of the grid theme.
     */
    public void hideColumnOptionsRows() {

        // Walks both grid rows because the grid masks sit two levels below maskHolder.
        for (int i = 0; i < llHorizental1.getChildCount(); i++) {
            LinearLayout linearLayout = llHorizental1.getChildAt(i).findViewById(R.id.rlColumnOption);
            linearLayout.setVisibility(View.GONE);
        }
        for (int i = 0; i < llHorizental2.getChildCount(); i++) {
            LinearLayout linearLayout = llHorizental2.getChildAt(i).findViewById(R.id.rlColumnOption);
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Prepare UI for cropping in the grid theme, where the masks sit two per
     * row. Identify the correct child view and reconfigure it on-screen.
     */
    public void prepareCropDual() {
        View view = null;
        // Maps the flat position to a row and column: 0 and 1 stay in row 1, 2 becomes row 2
        // column 0, and anything higher becomes row 2 column 1. Tapping mask 3 leaves
        // lastMaskIndex at 3 for the ratio lookup and sets currentMaskIndex to 1.
        lastMaskIndex = currentMaskIndex;
        if (currentMaskIndex == 0 || currentMaskIndex == 1) {
            view = llHorizental1.getChildAt(currentMaskIndex);
        } else if (currentMaskIndex == 2) {
            currentMaskIndex = 0;
            view = llHorizental2.getChildAt(currentMaskIndex);
        } else {
            currentMaskIndex = 1;
            view = llHorizental2.getChildAt(currentMaskIndex);
        }
        // Shows the photo area and spinner and swaps add-photo for edit. The crop view is reset so
        // the previous image is cleared, and its grid and frame are hidden so only the masked
        // photo shows.
        MaskableFrameLayout maskableFrameLayout = view.findViewById(R.id.mMaskableFrameLayout1);
        maskableFrameLayout.setVisibility(View.VISIBLE);
        progressBar = view.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        llAddPhotoLayout = view.findViewById(R.id.llAddPhoto);
        llAddPhotoLayout.setVisibility(View.GONE);

        LinearLayout llEdit = view.findViewById(R.id.llEdit);
        llEdit.setVisibility(View.VISIBLE);
        uCropView = (UCropView) view.findViewById(R.id.ucrop);
        uCropView.resetCropImageView();
        cropImageView = uCropView.getCropImageView();
        cropImageView.setTransformImageListener(mImageListener);
        uCropView.getOverlayView().setShowCropGrid(false);
        uCropView.getOverlayView().setShowCropFrame(false);

    }

    /**
     * Prepare the view for cropping when the masks sit directly in the mask holder.
     * Removes any previous crop state and hooks up the new UCropView.
     */
    public void prepareCropSingle() {
        // currentMaskIndex is used directly as the maskHolder child index, which matches the
        // themes that add one child per mask; the steps below mirror prepareCropDual.
        View view = binding.maskHolder.getChildAt(currentMaskIndex);
        MaskableFrameLayout maskableFrameLayout = view.findViewById(R.id.mMaskableFrameLayout1);
        maskableFrameLayout.setVisibility(View.VISIBLE);
        progressBar = view.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        llAddPhotoLayout = view.findViewById(R.id.llAddPhoto);
        llAddPhotoLayout.setVisibility(View.GONE);

        LinearLayout llEdit = view.findViewById(R.id.llEdit);
        llEdit.setVisibility(View.VISIBLE);
        uCropView = (UCropView) view.findViewById(R.id.ucrop);
        uCropView.resetCropImageView();
        cropImageView = uCropView.getCropImageView();
        cropImageView.setTransformImageListener(mImageListener);
        uCropView.getOverlayView().setShowCropGrid(false);
        uCropView.getOverlayView().setShowCropFrame(false);

    }
}
