/*
 * Lets the user type a name, pick a font and place it as styled text layers over a cropped
 * background inside a phone-case frame, then renders the result, zips the working folder and
 * uploads it as a cart order. onCreate runs initView, which opens the text dialog once permissions
 * and the template folder are in place. Confirming or first cancelling the dialog runs loadConfig,
 * then loadAssets, then layoutPreview, then measureScreen, then buildTextMasks. The crop button
 * starts a chain of callbacks: onCropClicked, saveScreenshotWebp, prepareScreenshot, processImage
 * and placeOrder, with the shared loadingDialog open until the upload ends or a step fails.
 * userText, fontPath, templateConfig and the measured preview size are the state these steps
 * share, and an optional tutorial video is fetched and looped on demand.
 */
package com.solririo.nameart.Activity.CustomizeScreens;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solririo.nameart.Activity.CartWishlist.CartActivity;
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
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.CoverNameCaseBinding;
import unnamed.FontItemBinding;
import unnamed.FontSelectListener;
import unnamed.LoadingDialog;
import unnamed.MessageUtils;
import unnamed.SessionManager;
import unnamed.TemplateConfig;
import unnamed.TextAnnotationProperties;
import unnamed.TextInputDialogBinding;
import unnamed.TextMaskBinding;
import unnamed.TouchListener;
import com.android.volley.VolleyError;
import com.android.volley.request.MultiPartRequest;
import com.android.volley.request.SimpleMultiPartRequest;
import com.android.volley.toolbox.StringRequest;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

public class ActivityNameCoustomizeCase extends AppCompatActivity {


    /**
     * Set in onCreate and used by callbacks, dialogs and toasts for Context and finish, so it
     * refers to the most recently created instance.
     */
    public static Activity activity;
    /**
     * Created in onCreate; placeOrder uses it only after a successful upload to record the
     * add-to-cart event.
     */
    public static SessionManager sessionManager;
    public CoverNameCaseBinding binding;
    /**
     * Taken from binding.cropImageView in initView; setupCropView loads into it and onCropClicked
     * crops from it, so initView must run before either.
     */
    public GestureCropImageView cropView;
    /**
     * Requested together under request code 1 in initView; the text dialog opens at startup only
     * if all three are already held.
     */
    public String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};


    /**
     * Null until a crop succeeds; onBitmapCropped points it at Images/2.jpeg under fourDNameDir,
     * and saveScreenshotWebp hands its path to prepareScreenshot.
     */
    public File croppedFile = null;
    /**
     * Empty means no text has been confirmed yet: buildTextMasks then shows a default text, and
     * onTextCancelled rebuilds the preview only in that state.
     */
    public String userText = "";

    /**
     * Parsed by loadConfig; loadAssets reads its background file name and buildTextMasks its list
     * of masks, so it must be loaded before either runs.
     */
    public TemplateConfig templateConfig;

    /**
     * Empty means each mask uses the font file named in the template; the font picker sets it to a
     * full path, which then applies to every text mask.
     */
    public String fontPath = "";
    public AppPreferences prefs;
    /**
     * Filled from the progressive entries of the video config; only the first entry is played.
     */
    public ArrayList<String> videoUrls;

    /**
     * Fades the crop view to full opacity over 300 ms once an image loads; a failed load stores an
     * error result and closes the screen. Rotation and scale changes are ignored.
     */
    public TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {

        @Override
        public void onLoadComplete() {
            binding.cropImageView.animate()
                    .alpha(1)
                    .setDuration(300)
                    .setInterpolator(new AccelerateInterpolator());
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
            setResultError(e);
            activity.finish();
        }

        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {
        }
    };

    private void onTextButtonClicked(View view) {
        // Reopens the same dialog, prefilled with the current userText.
        showTextInputDialog();
    }

    /**
     * Starts the order chain: the loading dialog opened here stays up through the copy, renders
     * and upload, and each failure point further down closes it.
     */
    private void onCropClicked(View view) {

        loadingDialog.show(this, "");

        // Crops at quality 100 in the format held by the format field; the callback runs the rest
        // of the chain.
        cropView.cropAndSaveImage(format, 100, new BitmapCropCallback() {

            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                // The working folder that processImage later zips as a whole.
                File f = new File(AppUtils.fourDNameDir + "/Images");
                if (!f.exists()) {
                    f.mkdirs();
                }
                // A fixed name, so each crop overwrites the previous copy.
                croppedFile = new File(f, "2.jpeg");
                try {
                    // Copies the cropped output file byte for byte into the working folder, using
                    // a channel transfer from offset 0 over the whole source size.
                    try (FileInputStream in = new FileInputStream(new File(resultUri.getPath()));
                         FileOutputStream out = new FileOutputStream(croppedFile)) {

                        FileChannel src = in.getChannel();
                        FileChannel dst = out.getChannel();
                        // Copy file contents from source to destination
                        src.transferTo(0, src.size(), dst);

                        // Close the files
                        in.close();
                        out.close();
                    }

                    // The decoded crop gives the target pixel size; its height and width are
                    // passed in the order scaleBitmap's signature expects.
                    Bitmap bt = BitmapFactory.decodeFile(croppedFile.getAbsolutePath());
                    // Captures the text-mask container and stretches it to the crop's exact size
                    // before saving it as 3.png; for example, a 720x1280 capture against a
                    // 1080x1920 crop is scaled by 1.5 on both axes.
                    saveImage3(scaleBitmap(AppUtils.captureViewBitmap(binding.previewContainer), bt.getHeight(), bt.getWidth()));

                    // A second capture with the same scaling, kept as a separate bitmap for the
                    // overlay.
                    Bitmap bmp = scaleBitmap(AppUtils.captureViewBitmap(binding.previewContainer), bt.getHeight(), bt.getWidth());

                    // Combines the scaled text layer with the crop and stores the result as 1.png
                    // next to 2.jpeg and 3.png.
                    Bitmap b1 = AppUtils.overlayBitmaps(bmp, bt);
                    saveImage1(b1);
                    // croppedFile was assigned just above, so this passes a capture of sourceImage
                    // to saveScreenshotWebp, which continues into the upload.
                    if (croppedFile != null) {
                        saveScreenshotWebp(AppUtils.captureViewBitmap(binding.sourceImage));
                    } else if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                } catch (IOException e) {
                    // A failed copy or decode ends the chain here with the dialog closed and no
                    // order sent.
                    e.printStackTrace();
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                // Records the crop error as the activity result before closing the screen.
                setResultError(t);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                activity.finish();
            }
        });
    }

    /**
     * Output format handed to cropAndSaveImage; the copy made from its output is named with a
     * .jpeg extension.
     */
    public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    /**
     * Blank input keeps the dialog open with a toast and a shake. Text made only of spaces counts
     * as entered, because it is not trimmed. Otherwise the text is stored and loadConfig rebuilds
     * the whole preview with it.
     */
    private void onTextEntered(TextInputDialogBinding dialogBinding, Dialog dialog, View view) {
        if (dialogBinding.inputField.getText().toString().isEmpty()) {
            MessageUtils.showToast(activity, "Enter Your Text");
            Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
            dialogBinding.inputField.startAnimation(shake);
            return;
        }
        dialog.dismiss();
        userText = dialogBinding.inputField.getText().toString();
        loadConfig();
    }

    /**
     * Cancelling before any text was confirmed still builds the preview, with default text; later
     * cancels leave the current preview as it is.
     */
    private void onTextCancelled(Dialog dialog, View view) {
        dialog.dismiss();

        if (userText.equals("")) {
            loadConfig();
        }
    }

    /**
     * Set by prepareScreenshot to the whole working folder; placeOrder deletes that folder after a
     * successful order.
     */
    public String screenshotPath = "";
    /**
     * Uploaded as product_image and deleted after success.
     */
    public String productImagePath = "";
    /**
     * Hold the measured size of the preview container, not the display; buildTextMasks treats them
     * as 100% for mask X/Y percentages and uses them to choose the text-size offset.
     */
    public int screenWidth = 0, screenHeight = 0;
    /**
     * Shared by the whole crop-and-upload chain; every failure branch dismisses it only if it is
     * showing.
     */
    public LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * Together with progressState, carries the upload progress across onProgress calls; only
     * onProgress changes them.
     */
    public int progressValue = 0;
    public String progressState = "1/2";
    /**
     * Holds the binding of the most recently inflated text mask.
     */
    public TextMaskBinding maskBinding = null;
    /**
     * Every mask root added to the preview, so a rebuild can remove all of them before adding
     * fresh ones.
     */
    private final ArrayList<View> maskViews = new ArrayList<>();

    /**
     * Needs binding from onCreate. It wires the crop view, decides whether the tutorial button
     * shows, opens the text dialog or hides the font UI, and attaches the button listeners.
     */
    public final void initView() {

        cropView = binding.cropImageView.getCropImageView();
        cropView.setTransformImageListener(transformListener);
        binding.cropImageView.getOverlayView().setShowCropGrid(true);
        binding.titleText.setText(" Customize Name Case");

        // With a current product, only its mask-image field decides; the video_url extra is
        // consulted only when there is no current product.
        if (AppState.currentProduct != null) {
            if (AppState.currentProduct.getMaskImage() != null && !AppState.currentProduct.getMaskImage().equals("")) {
                String video_url = AppState.currentProduct.getMaskImage();
                String message = "initView: video view" + video_url;
                binding.customizeButton.setVisibility(View.VISIBLE);
            } else {
                binding.customizeButton.setVisibility(View.GONE);
            }
        } else {
            if (getIntent().getStringExtra("video_url") != null && !getIntent().getStringExtra("video_url").equals("")) {
                binding.customizeButton.setVisibility(View.VISIBLE);
            } else {
                binding.customizeButton.setVisibility(View.GONE);
            }
        }

        binding.customizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playVideo();
            }
        });

        // The empty listener makes the video overlay clickable, so taps on it do not reach the
        // views beneath.
        binding.videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        binding.closeVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the player and shows the placeholder, the same state that a failed video
                // fetch leaves.
                binding.videoLayout.setVisibility(View.GONE);
                binding.placeholderView.setVisibility(View.VISIBLE);
            }
        });
        // The dialog opens at startup only with every permission held and the template folder
        // present. onRequestPermissionsResult takes no further step, so the request path does not
        // open it.
        if (AppState.hasPermissions(activity, permissions)) {
            if (new File(AppUtils.rootDir + "/4DNameCase").exists()) {
                showTextInputDialog();
            } else {
                binding.fontList.setVisibility(View.GONE);
                binding.fontPanel.setVisibility(View.GONE);
            }

        } else {
            ActivityCompat.requestPermissions(activity, permissions, 1);
        }

        binding.backButton.setOnClickListener(e -> {
            // The template folder is deleted before leaving, so a later initView hides the font UI
            // unless the folder is created again.
            AppUtils.deleteRecursive(new File(AppUtils.rootDir + "/4DNameCase"));
            activity.onBackPressed();
        });

        binding.cropButton.setOnClickListener(this::onCropClicked);

        binding.textButton.setOnClickListener(this::onTextButtonClicked);
    }

    /**
     * Files that are missing are skipped without notice. The crop view gets an image only when the
     * template's background file exists, and the preview layout runs in every case.
     */
    public final void loadAssets() {

        File file = new File(AppUtils.rootDir + "/MobileCase/f1.png");
        if (file.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            binding.mobileImage.setImageDrawable(new BitmapDrawable(getResources(), myBitmap));
        }

        // ms1.png becomes the mask drawable for maskView.
        file = new File(AppUtils.rootDir + "/MobileCase/ms1.png");
        if (file.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            binding.maskView.setMask(new BitmapDrawable(getResources(), myBitmap));
        }

        file = new File(AppUtils.rootDir + "/4DNameCase/" + templateConfig.getBg());
        if (file.exists()) {
            // maskView is made visible only when a background exists to crop behind it.
            binding.maskView.setVisibility(View.VISIBLE);
            Uri outputUri = Uri.fromFile(file);
            loadCropImage(outputUri);
        }

        layoutPreview();
    }


    /**
     * Reads the whole template JSON as UTF-8 text; any IOException yields null.
     */
    public String readConfigJson() {
        File filename = new File(AppUtils.rootDir + "/4DNameCase/4dNameCase.json");
        InputStream is;
        String json = null;
        try {
            is = new FileInputStream(filename);
            // The buffer is sized from available() and filled by a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * A null from readConfigJson makes Gson return null, so loadAssets fails on getBg; that
     * exception is printed here and the preview stays unchanged.
     */
    public void loadConfig() {
        try {
            String json = readConfigJson();
            Gson g = new Gson();
            templateConfig = g.fromJson(json, TemplateConfig.class);

            loadAssets();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void loadCropImage(Uri outputUri) {
        // The cache output file is named after the activity's simple class name, so each crop
        // target overwrites the same file.
        String outputFile = activity.getClass().getSimpleName() + "";
        setupCropView(outputUri, Uri.fromFile(new File(activity.getCacheDir(), outputFile)));
    }

    /**
     * Locks the crop box to the frame image's proportions. Only the bounds of f1.png are decoded,
     * not its pixels.
     */
    public final void setupCropView(@Nullable Uri inputUri, @Nullable Uri outputUri) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, the returned bitmap is null; only options.outWidth and
        // outHeight are filled.
        Bitmap bitmap = BitmapFactory.decodeFile(new File(AppUtils.rootDir + "/MobileCase/f1.png").getAbsolutePath(), options);
        int height = options.outHeight;
        int width = options.outWidth;

        if (inputUri != null && outputUri != null) {
            try {
                cropView.setImageUri(inputUri, outputUri);
                // The ratio is width over height; for example, a 600x1200 frame gives 0.5.
                float ar = (float) width / height;
                cropView.setTargetAspectRatio(ar);
            } catch (Exception e) {
                setResultError(e);
                activity.finish();
            }
        } else {
            // Missing input or output URIs end the screen with a crop error result.
            setResultError(new NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)));
            activity.finish();
        }
    }

    /**
     * Stores the throwable under UCrop's error extra with RESULT_ERROR as this activity's result
     * for whoever started it.
     */
    public void setResultError(Throwable throwable) {
        activity.setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
    }

    /**
     * Picks the video source with the product's mask-image field first and the video_url extra
     * second. It replaces the Vimeo page prefix with the vimeo_player_url string and appends
     * /config; for example, a page address ending in 12345 becomes that string, then 12345, then
     * /config. An empty source does nothing.
     */
    public void playVideo() {
        String videoUrl = "";
        if (AppState.currentProduct != null && AppState.currentProduct.getMaskImage() != null && !AppState.currentProduct.getMaskImage().equals("")) {
            videoUrl = AppState.currentProduct.getMaskImage();
        } else {
            if (getIntent().getStringExtra("video_url") != null && !getIntent().getStringExtra("video_url").equals("")) {
                videoUrl = getIntent().getStringExtra("video_url");
            } else {
                videoUrl = "";
            }
        }

        if (!videoUrl.equals("")) {
            String config = videoUrl.replace("https://vimeo.com/", getString(R.string.vimeo_player_url));
            config = config + "/config";
            fetchVideoConfig(config);
        }

    }

    public final void fetchVideoConfig(String config) {
        try {
            // Method 0 is a Volley GET, sent through the app-wide request queue.
            StringRequest stringRequest = new StringRequest(0, config,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            binding.videoLayout.setVisibility(View.VISIBLE);
                            binding.videoView.setVisibility(View.VISIBLE);

                            Toast.makeText(ActivityNameCoustomizeCase.this, "wait....", Toast.LENGTH_SHORT).show();
                            videoUrls = new ArrayList<>();
                            try {
                                JSONObject object = new JSONObject(response);
                                // Only the url of each entry under request, files, progressive is
                                // read; a missing key throws JSONException and falls back to the
                                // placeholder.
                                JSONArray jsonArray = object.getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject videoObject = jsonArray.getJSONObject(i);
                                    String videoUrl = videoObject.getString("url");
                                    videoUrls.add(videoUrl);
                                    String message = "" + videoUrls.get(i);
                                }
                                String message = "\n" + videoUrls.size();

                                // Restarting on completion makes the video loop until the overlay
                                // is closed.
                                binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                        binding.videoView.start();
                                    }
                                });

                                // An empty progressive list throws IndexOutOfBoundsException here,
                                // which the catch below turns into the placeholder state.
                                binding.videoView.setVideoURI(Uri.parse(videoUrls.get(0)));
                                binding.videoView.requestFocus();
                                binding.videoView.start();
                            } catch (JSONException | IndexOutOfBoundsException e) {
                                e.printStackTrace();
                                binding.placeholderView.setVisibility(View.VISIBLE);
                                binding.videoLayout.setVisibility(View.GONE);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or server error shows the placeholder instead of the player.
                    binding.placeholderView.setVisibility(View.VISIBLE);
                    binding.videoLayout.setVisibility(View.GONE);
                }
            });
            AppController.getInstance().addToRequestQueue(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
            binding.placeholderView.setVisibility(View.VISIBLE);
            binding.videoLayout.setVisibility(View.GONE);
        }

    }

    public String timestamp = "";

    /**
     * Zips the working folder and passes the zip on to placeOrder. The upload starts only when
     * zipFolder returns a file and AppUtils.zipPath is non-empty; otherwise the dialog closes with
     * a toast. A null argument shows only a toast.
     */
    public final void processImage(String screenshotPath, String folderPath, LoadingDialog loadingDialog) {
        if (screenshotPath != null && folderPath != null) {
            // Seconds since the epoch as text, passed to zipFolder; for example, 12345678 ms
            // becomes 12345.
            timestamp = System.currentTimeMillis() / 1000 + "";
            File zipFolder = AppUtils.zipFolder(new File(folderPath), timestamp);
            if (zipFolder != null && !AppUtils.zipPath.equalsIgnoreCase("")) {
                placeOrder(AppUtils.zipPath, loadingDialog);
            } else {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                MessageUtils.showToast(ActivityNameCoustomizeCase.activity, "Unable to prepare order");
            }
        } else {
            MessageUtils.showToast(ActivityNameCoustomizeCase.activity, "Select Image..!!");
        }
    }

    /**
     * The product id and category ids come from the extras the name case was opened with, so the
     * order goes out even when AppState.currentProduct has been cleared since.
     */
    public final void placeOrder(String zipPath, LoadingDialog loadingDialog) {
        // Method 1 is a POST to the endpoint held in prefs. On success=true it reads data.cart_id,
        // cleans up files, records tracking and opens the cart; on success=false it shows the
        // server's message.
        SimpleMultiPartRequest apiRequest = new SimpleMultiPartRequest(1, prefs.getVersion21(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject object;
                try {
                    object = new JSONObject(response);
                    if (object.getBoolean("success")) {
                        String cart = object.getJSONObject("data").getString("cart_id").toString();

                        String message = "onResponse: " + object.getJSONObject("data").toString() + " : " + cart;

                        try {

                            String screenshotMessage = "onResponse: " + new File(screenshotPath);
                            String rootMessage = "onResponse: " + new File(AppUtils.rootDir + "/ScreenShot.webp");


                            // screenshotPath is the whole working folder, so this removes the
                            // crop, renders and webp that were zipped.
                            if (new File(screenshotPath).exists()) {
                                AppUtils.deleteRecursive(new File(screenshotPath));
                            }

                            if (new File(AppUtils.rootDir + "/ScreenShot.webp").exists()) {
                                AppUtils.deleteRecursive(new File(AppUtils.rootDir + "/ScreenShot.webp"));
                            }


                            // Keeps the file name after the last slash, so a path ending in
                            // 12345.zip deletes rootDir/12345.zip.
                            String fileWithExtension = zipPath.substring(zipPath.lastIndexOf("/") + 1);
                            File file = new File(AppUtils.rootDir + "/" + fileWithExtension);
                            if (file.exists()) {
                                file.delete();
                            }
                            // Cleanup and tracking sit in their own try, so a failure there does
                            // not stop the cart from opening.
                            sessionManager.trackAddToCart(getIntent().getStringExtra("Product_Id"), getIntent().getStringExtra("catId"), getIntent().getStringExtra("SubCatId"), AppUtils.logBuffer.toString(), cart);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            // A response without a message field throws here before the cart
                            // opens; the catch then only closes the dialog.
                            MessageUtils.log("PlaceOrder" + getClass().getSimpleName(), "!success" + object.getString("message"));
                            startActivity(new Intent(activity, CartActivity.class));
                            activity.finish();

                        } catch (JSONException e) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                    } else {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        MessageUtils.showError(activity, object.getString("message"));
                        MessageUtils.log("Tag-" + getClass().getSimpleName(), "!success" + object.getString("message"));
                    }
                } catch (JSONException e) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
        // The ids come from the launch extras. qty and custom_order_status are fixed at 1, the zip
        // goes as custom_order_image, and the size field carries AppUtils.logBuffer's text.
        apiRequest.addStringParam("users_id", "" + prefs.getUsersId());
        apiRequest.addStringParam("product_id", getIntent().getStringExtra("Product_Id"));
        apiRequest.addStringParam("qty", "1");
        apiRequest.addStringParam("custom_order_status", "1");
        apiRequest.addFile("custom_order_image", zipPath);
        apiRequest.addFile("product_image", productImagePath);
        apiRequest.addStringParam("size", AppUtils.logBuffer.toString());
        apiRequest.addStringParam("app_version", "12.7");
        apiRequest.addStringParam("app_id", "com.solririo.nameart");
        apiRequest.addStringParam("cat_id", getIntent().getStringExtra("catId"));
        apiRequest.addStringParam("subcat_id", getIntent().getStringExtra("SubCatId"));
        apiRequest.addStringParam("app_type", "2");
        AppController.getInstance().addToRequestQueue(apiRequest);

        apiRequest.setProgressListener(new MultiPartRequest.ProgressListener() {
            @Override
            public void onProgress(long downloadedSize, long totalSize) {
                // Converts the byte fraction to a whole percent, showing each of the two passes as
                // half of the bar. In state 1/2 it shows totalP/2 and saves it in progressValue,
                // switching to 2/2 at 100. In state 2/2 it adds the saved value. Example: 60% in
                // pass one shows 30, 100% shows 50 and switches, and then 40% shows 50+20=70.
                // Integer division means 45% shows 22.
                float p1 = (float) downloadedSize / totalSize;
                final int totalP = (int) (p1 * 100);

                // the upload runs in two halves, each shown as 50 %
                int v = 0;
                if (progressState.equals("2/2")) {
                    v = (progressValue + totalP / 2);
                } else {
                    progressValue = v = totalP / 2;
                    if (totalP == 100) {
                        progressState = "2/2";
                    }
                }
                int finalV = v;
                // Posts the update so the dialog is changed on the UI thread whatever thread
                // reports progress.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ActivityNameCoustomizeCase.this.loadingDialog.updateProgress(finalV + " %", finalV);
                    }
                });
            }
        });
    }

    /**
     * Writes the capture as WEBP at quality 75 to ScreenShort/ScreenShot.webp, overwriting any
     * earlier one, then continues the chain through prepareScreenshot. It returns true once that
     * call returns; on a write error it closes the dialog, shows a toast and returns false.
     */
    public final boolean saveScreenshotWebp(Bitmap finalBitmap) {
        File myDir = new File(AppUtils.fourDNameDir + "/ScreenShort");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        String fname = "ScreenShot.webp";
        try {
            String file_path = myDir.toString() + File.separator + fname;
            FileOutputStream fos = new FileOutputStream(file_path);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            finalBitmap.compress(Bitmap.CompressFormat.WEBP, 75, bos);
            bos.flush();
            bos.close();

            prepareScreenshot(croppedFile.getAbsolutePath());

            return true;
        } catch (FileNotFoundException e) {
            MessageUtils.log("TAG", "Error saving image file: " + e.getMessage());
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            MessageUtils.showToast(ActivityNameCoustomizeCase.activity, "Unable to prepare order");
            return false;
        } catch (IOException e) {
            MessageUtils.log("TAG", "Error saving image file: " + e.getMessage());
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            MessageUtils.showToast(ActivityNameCoustomizeCase.activity, "Unable to prepare order");
            return false;
        }
    }


    /**
     * Writes the text-only layer to Images/3.png. PNG is lossless, so the quality value has no
     * effect. Errors are printed and reported as false, which onCropClicked does not check.
     */
    public final boolean saveImage3(Bitmap bitmap) {
        File myDir = new File(AppUtils.fourDNameDir + "/Images/");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        String fname = "3.png";
        try {
            String file_path = myDir.toString() + File.separator + fname;
            FileOutputStream fos = new FileOutputStream(file_path);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same as saveImage3 but for the combined image, 1.png.
     */
    public final boolean saveImage1(Bitmap bitmap) {
        File myDir = new File(AppUtils.fourDNameDir + "/Images/");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        String fname = "1.png";
        try {
            String file_path = myDir.toString() + File.separator + fname;
            FileOutputStream fos = new FileOutputStream(file_path);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Recaptures sourceImage and scales it to 512 px wide with the height in proportion; for
     * example, 1080x1920 gives (int)(1920*512/1080.0)=910. It hands the result to
     * AppUtils.saveScreenshot, then zips and uploads the whole working folder. An empty path
     * closes the dialog with a toast.
     */
    public final void prepareScreenshot(String imagePath) {

        if (imagePath != null && !imagePath.isEmpty()) {

            Bitmap input = AppUtils.captureViewBitmap(binding.sourceImage);

            final Bitmap scaledBitmap = Bitmap.createScaledBitmap(input, 512, (int) (input.getHeight() * (512.0 / input.getWidth())), true);

            AppUtils.saveScreenshot(scaledBitmap);
            this.screenshotPath = AppUtils.fourDNameDir;
            // The file directly under rootDir that placeOrder uploads as product_image and deletes
            // after a successful order.
            productImagePath = AppUtils.rootDir + "/ScreenShot.webp";
            processImage(AppUtils.fourDNameDir + "/ScreenShort/ScreenShot.webp", this.screenshotPath, loadingDialog);
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            MessageUtils.showToast(ActivityNameCoustomizeCase.activity, "Select Image..!!");
        }
    }

    /**
     * Opens a full-screen dialog that back presses and outside taps cannot close, so only confirm
     * or cancel end it. The font list comes from storageDir/Fonts. A pick changes the input
     * field's typeface and fontPath, which the next buildTextMasks applies. Any exception, such as
     * a missing Fonts folder making list() return null, closes the screen.
     */
    public void showTextInputDialog() {

        try {
            Dialog dialog = new Dialog(activity, R.style.fulldialog);
            TextInputDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_4dname_case_input, null, false);
            dialog.setContentView(dialogBinding.getRoot());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;

            if (!userText.equalsIgnoreCase("")) {
                dialogBinding.inputField.setText(userText);
            }

            dialogBinding.confirmButton.setOnClickListener(e -> onTextEntered(dialogBinding, dialog, e));
            dialogBinding.cancelButton.setOnClickListener(e -> onTextCancelled(dialog, e));

            ArrayList<String> arrayList = new ArrayList<>();
            // File.list gives the names in no guaranteed order, so the row order follows the file
            // system.
            String[] list = new File(AppUtils.storageDir + "/Fonts/").list();

            arrayList.addAll(Arrays.asList(list));
            String message = "=font=" + arrayList.size();
            dialogBinding.fontRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            FontAdapter adapter = new FontAdapter(activity, arrayList);
            dialogBinding.fontRecycler.setAdapter(adapter);
            adapter.setListener(new FontSelectListener() {
                @Override
                public void onFontSelected(View container, int position, String fontName, String fullPath) {
                    Typeface myfont = Typeface.createFromFile(fullPath);
                    dialogBinding.inputField.setTypeface(myfont);
                    fontPath = fullPath;
                }
            });
            dialog.show();

        } catch (Exception e) {
            activity.finish();
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // binding must exist before initView reads views, and activity, prefs and sessionManager
        // are set first because initView and later callbacks use them.
        super.onCreate(savedInstanceState);
        /**this view binding help for binding design xml component
         * no need to use findviewbyId */

        binding = DataBindingUtil.setContentView(this, R.layout.fragment_cover_name_case);

        activity = this;
        prefs = new AppPreferences(getApplicationContext());
        sessionManager = new SessionManager(ActivityNameCoustomizeCase.this);
        initView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 returns with no action for both grant and denial, and other codes are
        // ignored.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                } else {// permission denied

                }
                return;
        }
    }

    /**
     * Replaces every text layer over the preview. It removes the old layers, then for each mask
     * typed Text or text builds a layer the size of the preview and applies position, gravity,
     * colour, size, rotation, shadow, stroke, font and text. Any parse error (number or colour)
     * deletes the template folder and leaves the screen.
     */
    public void buildTextMasks() {
        try {
            if (maskBinding != null) {
                binding.previewContainer.removeView(maskBinding.getRoot());
            }
            for (View maskView : maskViews) {
                binding.previewContainer.removeView(maskView);
            }
            maskViews.clear();

            ArrayList<TextAnnotationProperties> arrayList = new ArrayList<>(templateConfig.getMasks());

            for (int i = 0; i < arrayList.size(); i++) {

                TextAnnotationProperties textProperty = arrayList.get(i);
                if (textProperty.getType().equals("Text") || textProperty.getType().equals("text")) {
                    maskBinding = (TextMaskBinding) DataBindingUtil.inflate((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.name_case_mask_raw, null, false);

                    // Mask X and Y are percentages of the preview size; for example, width 1000
                    // and x "25" give 250.
                    float newX = (screenWidth * (Float.parseFloat(textProperty.getX()))) / 100;
                    float newY = (screenHeight * (Float.parseFloat(textProperty.getY()))) / 100;


                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
                            (screenWidth, screenHeight);
                    maskBinding.maskContainer.setLayoutParams(params);
                    maskBinding.textLayer.setOnTouchListener(new TouchListener());
                    // Justify is matched by substring in lower or capitalised form; anything else
                    // falls back to left.
                    if (textProperty.getJustify().contains("left") || textProperty.getJustify().contains("Left")) {
                        maskBinding.maskText.setGravity(Gravity.LEFT);
                    } else if (textProperty.getJustify().contains("right") || textProperty.getJustify().contains("Right")) {
                        maskBinding.maskText.setGravity(Gravity.RIGHT);
                    } else if (textProperty.getJustify().contains("center") || textProperty.getJustify().contains("Center")) {
                        maskBinding.maskText.setGravity(Gravity.CENTER);
                    } else {
                        maskBinding.maskText.setGravity(Gravity.LEFT);
                    }

                    maskBinding.maskText.setTextColor(Color.parseColor(textProperty.getTextColor()));

                    float textSize = 0;
                    // Adds 22 for a 2560x1800 preview; adds 12 for width 1024 with height up to
                    // 600 or width 1280 with height up to 800 (&& binds tighter than ||);
                    // otherwise adds 15. For example, template size "30" gives 45 in the last
                    // case, in sp units.
                    if (screenWidth == 2560 && screenHeight == 1800) {
                        textSize = (Float.parseFloat(textProperty.getTextSize()) + 22);
                        maskBinding.maskText.setTextSize((Float.parseFloat(textProperty.getTextSize()) + 22));
                    }

                    else if (screenWidth == 1024 && screenHeight <= 600 || screenWidth == 1280 && screenHeight <= 800) {
                        textSize = (Float.parseFloat(textProperty.getTextSize()) + 12);
                        maskBinding.maskText.setTextSize((Float.parseFloat(textProperty.getTextSize()) + 12));
                    } else {

                        textSize = (Float.parseFloat(textProperty.getTextSize()) + 15);
                        maskBinding.maskText.setTextSize((Float.parseFloat(textProperty.getTextSize()) + 15));
                    }
                    // A rotation of exactly "0" is skipped; any other string is parsed as degrees.
                    if (!textProperty.getTextRotation().equals("0")) {
                        maskBinding.textLayer.setRotation(Float.parseFloat(textProperty.getTextRotation()));
                    }

                    float shadowDx = Float.parseFloat(textProperty.getShadowDx());
                    float shadowDy = Float.parseFloat(textProperty.getShadowDy());
                    float shadowRadius = Float.parseFloat(textProperty.getShadowRadius());
                    int shadowColor = Color.parseColor(textProperty.getShadowColor());
                    maskBinding.maskText.applyShadow(shadowRadius, shadowDx, shadowDy, shadowColor);

                    // Stroke is applied only for a non-zero size, so the stroke colour is parsed
                    // only then.
                    int strokeSize = Integer.parseInt(textProperty.getStrokeSize());
                    if (strokeSize != 0) {
                        maskBinding.maskText.applyStroke(strokeSize, Color.parseColor(textProperty.getStrokeColor()));
                    }
                    if (fontPath.equals("")) {
                        Typeface customTypeFont = Typeface.createFromFile(AppUtils.rootDir + "/4DNameCase/" + textProperty.getFontName());
                        maskBinding.maskText.setTypeface(customTypeFont);
                    } else {
                        Typeface font = Typeface.createFromFile(fontPath);
                        maskBinding.maskText.setTypeface(font);

                    }
                    // Without user text, the mask's default text in the loaded template object is
                    // overwritten with a fixed literal, so that literal is what shows.
                    if (userText.equals("")) {
                        String message = "namecase==" + textProperty.getDefaultText();
                        textProperty.setDefaultText("CaseCraft");
                        maskBinding.maskText.setText(textProperty.getDefaultText());
                    } else {

                        maskBinding.maskText.setText(userText);
                    }
                    // Left and right layers are offset by the percentage of width cast to int
                    // before dividing by 100, negative for left and positive for right. Example:
                    // width 1000 and x "10" give -100 or 100; other justify values use the float
                    // newX.
                    if (textProperty.getJustify().equalsIgnoreCase("Left")) {
                        int newX2 = (int) (screenWidth * (Float.parseFloat(textProperty.getX()))) / 100;
                        maskBinding.textLayer.setX(-newX2);

                        maskBinding.textLayer.setY(newY);

                    } else if (textProperty.getJustify().equalsIgnoreCase("Right")) {
                        int newX2 = (int) (screenWidth * (Float.parseFloat(textProperty.getX()))) / 100;
                        maskBinding.textLayer.setX(newX2);
                        maskBinding.textLayer.setY(newY);
                    } else {

                        maskBinding.textLayer.setX(newX);
                        maskBinding.textLayer.setY(newY);
                    }
                    binding.previewContainer.addView(maskBinding.getRoot());
                    // Recorded so the next rebuild removes this layer.
                    maskViews.add(maskBinding.getRoot());
                }
            }


        } catch (Exception e) {
            // Deleting the template folder means initView hides the font UI on the next open
            // unless the folder is restored.
            AppUtils.deleteRecursive(new File(AppUtils.rootDir + "/4DNameCase"));
            activity.onBackPressed();
            e.printStackTrace();

        }

    }

    public final void measureScreen() {
        // These display values are overwritten two lines below; only the preview container's
        // measured size is used, and it depends on a layout pass having run.
        screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();

        screenWidth = binding.previewContainer.getMeasuredWidth();
        screenHeight = binding.previewContainer.getMeasuredHeight();

        String message = "2 -> " + screenHeight + " -> " + screenWidth;
        buildTextMasks();
    }

    /**
     * Gives the preview container sourceImage's measured size, so the text layers and later
     * captures of previewContainer cover the same area as the image. It then measures and rebuilds
     * the masks.
     */
    public final void layoutPreview() {
        int width = binding.sourceImage.getMeasuredWidth();
        int height = binding.sourceImage.getMeasuredHeight();
        String message = "1 -> " + height + " -> " + width;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        binding.previewContainer.setLayoutParams(params);
        measureScreen();
    }

    /**
     * One row per font file name, each drawn in its own typeface. selectedPosition starts at 0, so
     * the first font is highlighted before any pick, while fontPath stays empty until a row is
     * clicked. setListener must be called before a click, as showTextInputDialog does right after
     * construction.
     */
    public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

        public ArrayList<String> fonts;
        public int selectedPosition = 0;
        public FontSelectListener listener;

        public FontAdapter(Context context, ArrayList<String> textTypes) {
            this.fonts = textTypes;
            new ArrayList<Integer>();
        }

        @NonNull
        @Override
        public FontAdapter.FontViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            FontItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                    R.layout.adapter_4dname_case_fonts, viewGroup, false);
            return new FontAdapter.FontViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull FontAdapter.FontViewHolder holder, int position) {

            FontItemBinding itemBinding = holder.binding;

            // A Typeface is loaded from the file on each bind.
            Typeface myfont = Typeface.createFromFile(AppUtils.storageDir + "/Fonts/" + fonts.get(holder.getAdapterPosition()));
            itemBinding.sampleText.setTypeface(myfont);

            if (selectedPosition == position) {
                itemBinding.sampleText.setBackgroundResource(R.drawable.dialog_font_sel);
            } else {
                itemBinding.sampleText.setBackgroundResource(R.drawable.dialog_font_unsel);
            }

            // The click uses the position captured at bind time for both the highlight and the
            // path passed to the listener.
            itemBinding.container.setOnClickListener((e) -> {
                selectedPosition = position;

                listener.onFontSelected(itemBinding.container, position, fonts.get(position), AppUtils.storageDir + "/Fonts/" + fonts.get(position));

                // Redraws every row so the old highlight is cleared.
                notifyDataSetChanged();
            });

        }

        @Override
        public int getItemCount() {
            return fonts.size();
        }

        public class FontViewHolder extends RecyclerView.ViewHolder {
            public FontItemBinding binding;

            public FontViewHolder(FontItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        public void setListener(FontSelectListener listener) {
            this.listener = listener;
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the stable id.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so a holder is reused only for the same
            // position.
            return position;
        }
    }

    /**
     * Stretches each axis independently to the exact target size, without keeping the aspect ratio
     * and without filtering; for example, 720x1280 to 1080x1920 scales by 1.5 on both axes.
     */
    public Bitmap scaleBitmap(Bitmap bitmapImage, int desHeight, int desWidth) {

        int width = bitmapImage.getWidth();
        int height = bitmapImage.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(((float) desWidth) / width, ((float) desHeight)/ height);
        return Bitmap.createBitmap(bitmapImage, 0, 0, width, height, matrix, false);
    }
}
