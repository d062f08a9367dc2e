/*
 * Lets the user place a gallery photo inside a phone-case frame and mask, then captures the
 * composed view and passes it to the order screen. initView loads the frame (f1.png) and mask
 * (ms1.png) from the MobileCase folder under AppUtils.rootDir once the required permissions are
 * held, and wires the buttons. A picked photo goes through openGallery, the size and resolution
 * check in onActivityResult, then startCrop and setupCrop, which load it into the uCrop view at
 * the frame's aspect ratio. The OK button crops the photo, copies it to Images/1.jpeg and calls
 * proceedWithImage, which saves screenshots and starts ActivityCustimizeOrdeplace. A separate path
 * fetches a Vimeo player config over Volley and loops the first progressive file in a VideoView.
 */
package com.solririo.nameart.Activity.CustomizeScreens;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Toast;

import com.solririo.nameart.Activity.VerificationScreens.ActivityVerifyMobile;
import com.solririo.nameart.Activity.gallery.ActivityPhotosGalleryPortrait;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.TransformImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityMaskableCoverBinding;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.AppUtils;
import unnamed.AdHelper;
import unnamed.LoadingDialog;
import unnamed.MessageUtils;
import androidx.core.app.ActivityCompat;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

/**
 * Implements View.OnClickListener so the back, OK, add-photo and both floating buttons share the
 * one onClick dispatcher below; the video buttons use their own anonymous listeners.
 */
public class ActivityMaskableCover extends AppCompatActivity implements View.OnClickListener {

    /**
     * Checked before the frame files are read and before the gallery is opened from onClick;
     * openGallery itself checks the separate AppUtils.permissions list.
     */
    public String[] requiredPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    public ActivityMaskableCoverBinding binding;
    /**
     * True while fab2 is visible; fab1 toggles it, and both gallery buttons reset it to false
     * after they act.
     */
    public boolean fabMenuOpen = false;
    /**
     * Taken from the uCrop view in initView, and fetched again with the listener reattached after
     * each resetCropImageView in onActivityResult.
     */
    public GestureCropImageView cropImageView;
    /**
     * Gets one entry per successful copy of a crop; proceedWithImage continues only when it is
     * non-empty. Every entry points to the same 1.jpeg, so repeated OK presses add duplicate
     * paths.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Request code for the gallery picker; the value 1 is also used as the permission request
     * code, which arrives through a different callback.
     */
    public int REQUEST_GALLERY = 1;
    /**
     * Format and quality handed to cropAndSaveImage when OK is pressed.
     */
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public int compressQuality = 100;
    public AppPreferences sessionManager;
    /**
     * Shown when OK is pressed; each way out of the crop callback and of proceedWithImage
     * dismisses it if it is still showing.
     */
    public LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * Read from the "sub_cat_id_maskin" extra and forwarded to the order screen under the same
     * key; empty when the extra is absent.
     */
    public String subCatId = "";
    /**
     * Rebuilt on every config response; only index 0 is played.
     */
    public ArrayList<String> videoUrls;
    /**
     * Created lazily on the first video fetch, reused for later fetches, and stopped in onDestroy.
     */
    private RequestQueue videoRequestQueue;
    /**
     * Only load events do work: onLoadComplete fades the crop view in over 300 ms with an
     * accelerating curve and refreshes the options menu, while onLoadFailure stores an error
     * result and closes the screen.
     */
    public TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {
        }

        @Override
        public void onLoadComplete() {
            binding.ucropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            supportInvalidateOptionsMenu();
        }

        @Override
        public void onLoadFailure(Exception e) {
            setResultError(e);
            finish();
        }
    };
    public File croppedFile = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before initView, because every view access in this class goes
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customize_maskable_cover);
        sessionManager = new AppPreferences(getApplicationContext());
        initView();
    }

    /**
     * Can run twice, from onCreate and again from onRequestPermissionsResult. Each
     * setOnClickListener call replaces the previous listener, so a second run re-wires the buttons
     * rather than stacking handlers.
     */
    public final void initView() {
        cropImageView = binding.ucropView.getCropImageView();
        cropImageView.setTransformImageListener(mImageListener);
        binding.ucropView.getOverlayView().setShowCropGrid(false);
        binding.tvTitle.setText(" Customize Cover");

        if (getIntent().hasExtra("sub_cat_id_maskin"))
            subCatId = getIntent().getStringExtra("sub_cat_id_maskin");
        else subCatId = "";


        // A non-null product decides on its own: its mask image string controls the play button,
        // and the video_url extra is not consulted even when present.
        if (AppState.currentProduct != null) {
            if (AppState.currentProduct.getMaskImage() != null && !AppState.currentProduct.getMaskImage().equals("")) {
                String message = "initView: video view" + AppState.currentProduct.getMaskImage();
                binding.ivPlayVideo.setVisibility(View.VISIBLE);
            } else {
                binding.ivPlayVideo.setVisibility(View.GONE);
            }
        } else {
            if (getIntent().getStringExtra("video_url") != null && !getIntent().getStringExtra("video_url").equals("")) {
                binding.ivPlayVideo.setVisibility(View.VISIBLE);
            } else {
                binding.ivPlayVideo.setVisibility(View.GONE);
            }
        }
        binding.ivPlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadVideo();
            }
        });
        // Setting a listener makes the video overlay clickable, so taps on it are consumed instead
        // of reaching the content beneath.
        binding.videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The completion listener set in fetchVideoConfig restarts playback each time it ends, so
        // this close button is what stops it and brings the content back.
        binding.ivCloseVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.videoView.stopPlayback();
                binding.videoLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
            }
        });
        // If the MobileCase folder is missing, the OK, edit and case layouts are hidden, so the
        // user cannot proceed without the frame files. If the folder exists but one file is
        // absent, that view keeps whatever the layout gave it.
        if (AppState.hasPermissions(ActivityMaskableCover.this, requiredPermissions)) {
            File file = new File(AppUtils.rootDir + "/MobileCase");
            if (file.exists()) {
                File angleFile = new File(AppUtils.rootDir + "/MobileCase/f1.png");
                String message = "initView: " + angleFile.getAbsolutePath();
                if (angleFile.exists()) {
                    Bitmap bm = BitmapFactory.decodeFile(angleFile.getAbsolutePath());
                    binding.ivCaseFrame.setImageDrawable(new BitmapDrawable(getResources(), bm));
                }

                angleFile = new File(AppUtils.rootDir + "/MobileCase/ms1.png");
                if (angleFile.exists()) {
                    Bitmap bm = BitmapFactory.decodeFile(angleFile.getAbsolutePath());
                    binding.maskLayout.setMask(new BitmapDrawable(getResources(), bm));
                    // The mask is loaded now but stays hidden until a photo passes the size check
                    // in onActivityResult.
                    binding.maskLayout.setVisibility(View.GONE);
                }

            } else {
                binding.imOk.setVisibility(View.GONE);
                binding.editLayout.setVisibility(View.GONE);
                binding.caseLayout.setVisibility(View.GONE);
            }
        } else {
            // Frame and mask are loaded only in this method. If permission is granted afterwards,
            // onRequestPermissionsResult runs this method again once all required permissions
            // are held.
            ActivityCompat.requestPermissions(ActivityMaskableCover.this, requiredPermissions, 1);

        }

        // Registered whether or not permissions are held, so the buttons work while the permission
        // prompt is pending.
        binding.fab1.setOnClickListener(this);
        binding.fab2.setOnClickListener(this);
        binding.llAddPhoto.setOnClickListener(this);
        binding.imOk.setOnClickListener(this);
        binding.imBack.setOnClickListener(this);


    }

    /**
     * Opens the portrait gallery picker. The result arrives in onActivityResult under
     * REQUEST_GALLERY, with the chosen image as a Uri in the "path" extra.
     */
    public final void openGallery() {
        if (AppState.hasPermissions(ActivityMaskableCover.this, AppUtils.permissions)) {
            Intent in = new Intent(ActivityMaskableCover.this, ActivityPhotosGalleryPortrait.class);
            startActivityForResult(in, REQUEST_GALLERY);
        } else
            ActivityCompat.requestPermissions(ActivityMaskableCover.this, AppUtils.permissions, 1);
    }

    /**
     * Any exception while choosing the key is caught and turned into an empty key, and an empty
     * key means no request is made.
     */
    public void loadVideo() {
        String key = "";
        try {
            // The mask image field takes priority over the
            // video_url extra, in the same order initView uses to show the play button.
            if (AppState.currentProduct != null && AppState.currentProduct.getMaskImage() != null && !AppState.currentProduct.getMaskImage().equals("")) {
                key = AppState.currentProduct.getMaskImage();

            } else {
                if (getIntent().getStringExtra("video_url") != null && !getIntent().getStringExtra("video_url").equals("")) {
                    key = getIntent().getStringExtra("video_url");
                } else {
                    key = "";
                }
            }

        } catch (Exception e) {
            e.getMessage();
            key = "";

        }

        if (!key.equals("")) {
            // The Vimeo player config lists the playable video files
            key = key.replace("https://vimeo.com/", getString(R.string.vimeo_player_url));
            String final_url = key + "/config";
            fetchVideoConfig(final_url);
        }
    }

    public final void fetchVideoConfig(String url) {
        try {
            // Method 0 is Volley's GET; the listeners run on the main thread, so they can touch
            // views directly.
            StringRequest movieReq = new StringRequest(0, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The video layout is shown before parsing; if parsing throws, the
                            // catch hides it again and restores the content layout.
                            binding.videoLayout.setVisibility(View.VISIBLE);
                            binding.videoView.setVisibility(View.VISIBLE);
                            Toast.makeText(ActivityMaskableCover.this, "wait....", Toast.LENGTH_SHORT).show();
                            videoUrls = new ArrayList<>();
                            try {
                                JSONArray array = null;
                                JSONObject song = new JSONObject(response);
                                JSONObject object1 = song.getJSONObject("request");
                                JSONObject object2 = object1.getJSONObject("files");
                                // Expected shape: request.files.progressive is an array of
                                // objects, each with a "url" string; any missing key throws
                                // JSONException.
                                array = object2.getJSONArray("progressive");

                                for (int j = 0; j < array.length(); j++) {
                                    JSONObject dictionary = array.getJSONObject(j);
                                    String s = dictionary.getString("url");
                                    videoUrls.add(s);
                                    String msg = "" + videoUrls.get(j);

                                }
                                String msg = "";
                                msg += "\n" + videoUrls.size();
                                // Restarting on completion makes the clip loop until the close
                                // button stops it.
                                binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        binding.videoView.start();
                                    }
                                });
                                // An empty progressive array makes get(0) throw
                                // IndexOutOfBoundsException, which the catch below handles like a
                                // malformed response.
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
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.videoLayout.setVisibility(View.GONE);
                }
            });
            // One queue per activity instance, kept in a field so onDestroy can stop it.
            if (videoRequestQueue == null)
                videoRequestQueue = Volley.newRequestQueue(ActivityMaskableCover.this);
            videoRequestQueue.add(movieReq);

        } catch (Exception e) {
            // Covers failures while building or queueing the request, falling back to the normal
            // content view.
            e.printStackTrace();
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.videoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads only the header of f1.png to get the target ratio, as width divided by height. For
     * example, a 600x1200 frame gives 0.5, so the crop window is half as wide as it is tall.
     */
    public final void setupCrop(Uri imageUri, Uri destinationUri) {

        if (imageUri != null && destinationUri != null) {
            try {
                // Read only the frame's bounds to match its aspect ratio
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                File angleFile = new File(AppUtils.rootDir + "/MobileCase/f1.png");
                // With inJustDecodeBounds set, no pixels are decoded and the returned bitmap is
                // null; only the sizes written into options are used.
                Bitmap bitmap = BitmapFactory.decodeFile(angleFile.getAbsolutePath(), options);
                int image_height = options.outHeight;
                int image_width = options.outWidth;
                // The image is loaded from imageUri, and the crop is later written to
                // destinationUri, the cache file chosen in startCrop.
                cropImageView.setImageUri(imageUri, destinationUri);
                cropImageView.setTargetAspectRatio((float) image_width / (float) image_height);
            } catch (Exception e) {
                setResultError(e);
                finish();
            }
        } else {
            // Missing input or output URI is reported to the caller as a NullPointerException in
            // the error result, and the screen closes.
            setResultError(new NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)));
            finish();
        }
    }

    /**
     * Stores the throwable under UCrop.EXTRA_ERROR with RESULT_ERROR, so a caller can read it back
     * with UCrop.getError.
     */
    public void setResultError(Throwable throwable) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
    }

    /**
     * A non-null output needs no further action here; a missing one hides the mask and tells the
     * user that the crop failed.
     */
    public final void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            String message = resultUri + "";

        } else {
            binding.maskLayout.setVisibility(View.GONE);
            Toast.makeText(ActivityMaskableCover.this, "Cropping Fail!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Falls back to a generic message when the result intent carries no throwable.
     */
    public final void handleCropError(Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(ActivityMaskableCover.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(ActivityMaskableCover.this, "Unexpected error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Always uses the same file in the cache directory, so each crop overwrites the previous
     * destination.
     */
    public final void startCrop(Uri uri) {
        setupCrop(uri, Uri.fromFile(new File(getCacheDir(), "PrintWizCrop")));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:

                // Only the first grant result decides which toast appears, but initView reruns
                // only when the whole requiredPermissions list is held. For example, storage
                // granted with camera denied shows "Permission is granted." yet loads no frame.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MessageUtils.showToast(ActivityMaskableCover.this, "Permission is granted.");
                    if (AppState.hasPermissions(ActivityMaskableCover.this, requiredPermissions))
                        initView();
                } else {
                    MessageUtils.showToast(ActivityMaskableCover.this, "Permission is denied !");
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this screen as AppController's current activity; when no network is available,
        // AppController's loading display is shown over it.
        AppController.getInstance().currentActivity = ActivityMaskableCover.this;
        if (!AdHelper.isNetworkAvailable(ActivityMaskableCover.this))
            AppController.getInstance().showLoading(ActivityMaskableCover.this);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers so queued video requests are not processed after the
        // activity is gone.
        if (videoRequestQueue != null)
            videoRequestQueue.stop();
        super.onDestroy();
    }

    /**
     * Writes the bitmap as WEBP at quality 75 to mobileDir/ScreenShort/ScreenShot.webp,
     * overwriting any earlier file. Returns false when the file cannot be opened or written, for
     * example when the folder could not be created.
     */
    public final boolean saveScreenshot(Bitmap image) {
        File myDir = new File(AppUtils.mobileDir + "/ScreenShort");
        if (!myDir.exists())
            myDir.mkdirs();
        try {
            String path = myDir.toString() + File.separator + "ScreenShot.webp";
            FileOutputStream fOut = new FileOutputStream(path);
            BufferedOutputStream bos = new BufferedOutputStream(fOut);
            image.compress(Bitmap.CompressFormat.WEBP, 75, bos);
            bos.flush();
            bos.close();

            return true;
        } catch (FileNotFoundException e) {
            MessageUtils.log("TAG", "Error saving image file: " + e.getMessage());
            return false;
        } catch (IOException e) {
            MessageUtils.log("TAG", "Error saving image file: " + e.getMessage());
            return false;
        }
    }

    /**
     * Three independent checks follow: the request code, then RESULT_ERROR from any request, then
     * result code 100. One result can therefore trigger more than one branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GALLERY) {
            if (resultCode == RESULT_OK) {
                // On RESULT_OK the picker is expected to return data carrying a "path" Uri.
                Uri resultUri = data.getParcelableExtra("path");
                AppUtils.readImageBounds(resultUri);
                // The size check below compares retryCount, which holds the file size in kB from
                // getFileSizeKb, alongside AppUtils.imageWidth and imageHeight.
                AppUtils.retryCount = AppUtils.getFileSizeKb(resultUri);
                // The config is read again right after this request. If it is still empty, the
                // picked photo is neither cropped nor rejected with a message.
                if (sessionManager.getCustomConfig().data.customPicConfig == null || sessionManager.getCustomConfig().data.customPicConfig.size() == 0) {
                    AppUtils.fetchDashboardConfig(ActivityMaskableCover.this);
                }
                if (sessionManager.getCustomConfig().data.customPicConfig != null && sessionManager.getCustomConfig().data.customPicConfig.size() != 0) {
                    // Worked example: mobileMinPicDimen "500x800" splits to 500 and 800, and
                    // mobilePicSize "100 KB" yields 100. Each comparison is strict, so a 501x801
                    // photo of 101 kB passes, while one exactly 500 pixels wide fails.
                    String[] imageScale = sessionManager.getCustomConfig().data.customPicConfig.get(0).mobileMinPicDimen.split("x");
                    String[] imageSize = sessionManager.getCustomConfig().data.customPicConfig.get(0).mobilePicSize.split(" ");
                    if (resultUri != null &&
                            AppUtils.imageWidth > Integer.parseInt(imageScale[0]) && AppUtils.imageHeight > Integer.parseInt(imageScale[1]) && AppUtils.retryCount > Integer.parseInt(imageSize[0])) {
                        // Switches to editing mode and resets the crop view, so the new photo
                        // replaces any previous one before startCrop loads it.
                        binding.editLayout.setVisibility(View.VISIBLE);
                        binding.llAddPhoto.setVisibility(View.GONE);
                        binding.maskLayout.setVisibility(View.VISIBLE);
                        binding.ucropView.resetCropImageView();
                        cropImageView = binding.ucropView.getCropImageView();
                        cropImageView.setTransformImageListener(mImageListener);
                        binding.ucropView.getOverlayView().setShowCropGrid(false);
                        startCrop(resultUri);
                    } else {
                        binding.llAddPhoto.setVisibility(View.VISIBLE);
                        binding.maskLayout.setVisibility(View.GONE);
                        MessageUtils.showMessage(this, "Must be Select Minimum Resolution: " + sessionManager.getCustomConfig().data.customPicConfig.get(0).mobileMinPicDimen + " And Minimum Image Size: " + sessionManager.getCustomConfig().data.customPicConfig.get(0).mobilePicSize);
                    }
                }

            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            handleCropResult(data);
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }

        // Result code 100 opens mobile verification when the user is unverified and has no stored
        // number, unless the "msg" extra mentions a password mismatch. A null data intent is
        // treated like the non-mismatch case.
        if (resultCode == 100) {
            if (data != null) {
                if (data.getStringExtra("msg").contains("password do not match")) {

                } else {
                    if (!sessionManager.isVerify()) {
                        if (sessionManager.getMno().equals(""))
                            startActivity(new Intent(this, ActivityVerifyMobile.class));
                    }

                }
            } else {
                if (!sessionManager.isVerify()) {
                    if (sessionManager.getMno().equals(""))
                        startActivity(new Intent(this, ActivityVerifyMobile.class));
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        // The product is cleared after the default back handling has finished the screen.
        super.onBackPressed();
        // As on the order screen, the product handed on is cleared once the screen is left unordered.
        AppState.currentProduct = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                onBackPressed();
                break;
            // Cropping runs asynchronously: the dialog is shown first, and the callback below
            // dismisses it on each way out.
            case R.id.im_Ok:

                loadingDialog.show(ActivityMaskableCover.this, "");
                cropImageView.cropAndSaveImage(compressFormat, compressQuality, new BitmapCropCallback() {
                    @Override
                    public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {

                        // Copies the uCrop output, read as a plain file path, into
                        // mobileDir/Images/1.jpeg, overwriting the previous copy each time.
                        File sd = new File(AppUtils.mobileDir + "/Images");
                        if (!sd.exists())
                            sd.mkdirs();

                        croppedFile = new File(sd, "1.jpeg");
                        if (!croppedFile.exists()) {
                            try {
                                croppedFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }


                        // Both streams are opened in try-with-resources, so they are closed even
                        // if the channel transfer throws; the whole source file is copied in one
                        // transferTo call.
                        try (FileInputStream fis = new FileInputStream(new File(resultUri.getPath()));
                             FileOutputStream fos = new FileOutputStream(croppedFile)) {
                            FileChannel src = fis.getChannel();
                            FileChannel dest = fos.getChannel();
                            src.transferTo(0, src.size(), dest);
                            fis.close();
                            fos.close();
                            imagePaths.add(croppedFile.getAbsolutePath());

                            if (croppedFile != null) {
                                String msg = "===if===" + croppedFile;
                                proceedWithImage(croppedFile.getAbsolutePath());
                            } else {
                                String msg = "===rlel===" + croppedFile;
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onCropFailure(Throwable t) {
                        setResultError(t);
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        finish();
                    }
                });


                break;
            case R.id.ll_Add_Photo:
                // Gallery access needs requiredPermissions here; without them, only the permission
                // prompt is shown, and the floating menu collapses in either case.
                if (AppState.hasPermissions(ActivityMaskableCover.this, requiredPermissions)) {
                    openGallery();
                } else {
                    ActivityCompat.requestPermissions(ActivityMaskableCover.this, requiredPermissions, 1);

                }
                fabMenuOpen = false;
                binding.fab1.setImageResource(R.drawable.ic_customize_edit);
                binding.fab2.setVisibility(View.GONE);

                break;
            // Toggles the floating menu: open shows fab2 and the close icon, closed hides fab2 and
            // restores the edit icon.
            case R.id.fab1:
                if (fabMenuOpen) {
                    fabMenuOpen = false;
                    binding.fab1.setImageResource(R.drawable.ic_customize_edit);
                    binding.fab2.setVisibility(View.GONE);

                } else {
                    fabMenuOpen = true;
                    binding.fab1.setImageResource(R.drawable.ic_close);
                    binding.fab2.setVisibility(View.VISIBLE);
                }
                break;
            // Same behaviour as the add-photo button: open the gallery or ask for permissions,
            // then collapse the menu.
            case R.id.fab2:
                if (AppState.hasPermissions(ActivityMaskableCover.this, requiredPermissions)) {
                    openGallery();
                } else {
                    ActivityCompat.requestPermissions(ActivityMaskableCover.this, requiredPermissions, 1);

                }
                fabMenuOpen = false;
                binding.fab1.setImageResource(R.drawable.ic_customize_edit);
                binding.fab2.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Captures captureLayout twice. The first capture is saved at full size as the WEBP file
     * passed on in "custom_image". The second is scaled to half the screen width and 40% of its
     * height, for example 1080x2400 becoming 540x960, and passed to AppUtils.saveScreenshot.
     */
    public final void proceedWithImage(String image_path) {
        if (imagePaths != null) {
            if (!imagePaths.isEmpty()) {
                saveScreenshot(AppUtils.captureViewBitmap(binding.captureLayout));
                Bitmap bitmap_uncompress = AppUtils.captureViewBitmap(binding.captureLayout);

                int width = getWindowManager().getDefaultDisplay().getWidth();
                int height = getWindowManager().getDefaultDisplay().getHeight();
                AppUtils.saveScreenshot(Bitmap.createScaledBitmap(bitmap_uncompress, width / 2, height * 40 / 100, true));

                // subcatId and catId are copied from the incoming intent, while sub_cat_id_maskin
                // comes from the field read in initView; both are forwarded.
                startActivity(new Intent(this, ActivityCustimizeOrdeplace.class)
                        .putExtra("subcatId", getIntent().getStringExtra("subcatId"))
                        .putExtra("catId", getIntent().getStringExtra("catId"))
                        .putExtra("displaySize", "1")
                        .putExtra("custom_image", AppUtils.mobileDir + "/ScreenShort/" + "ScreenShot.webp")
                        .putExtra("users_original_image", image_path)
                        .putExtra("Path", AppUtils.mobileDir)
                        .putExtra("sub_cat_id_maskin", "" + subCatId)
                        .putExtra("CompressScreenShort", AppUtils.rootDir + "/" + "ScreenShot.webp"));
                // The screen finishes right after starting the order screen; the dialog is
                // dismissed afterwards so it does not outlive the activity.
                finish();
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }


            } else {

                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                MessageUtils.showToast(ActivityMaskableCover.this, "Select Image..!!");
            }
        } else {

            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            MessageUtils.showToast(ActivityMaskableCover.this, "Select Image..!!");
        }
    }
}
