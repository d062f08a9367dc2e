/*
 * Lets the user pick a brand for a glass cover product, fit a gallery photo under a mask on the
 * product's frame, crop it, and pass the result to the order screen. onCreate calls initView,
 * which binds the product either from AppState.selectedProduct or by a network fetch, then calls
 * setEditMode to wire the brand panel. The panel's Done button hands the brand to
 * AppUtils.downloadGlassCoverImages. onProductReady later reads the frame and mask expected under
 * rootDir/MobileCase. A gallery pick is checked against the size limits in the user's custom
 * config before it goes to uCrop's GestureCropImageView. The Ok button copies the crop to
 * mobileDir/Images and calls openPlaceOrder, which captures captureLayout as screenshots. State is
 * shared through the static AppState.selectedProduct, the static AppUtils image fields and fixed
 * file paths. A Vimeo video for the product can also be played in an overlay.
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
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.Activity.VerificationScreens.ActivityVerifyMobile;
import com.solririo.nameart.Activity.gallery.ActivityPhotosGalleryPortrait;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;
import com.google.gson.JsonObject;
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

import unnamed.ApiService;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.AppUtils;
import unnamed.MessageUtils;
import unnamed.BrandAdapter2;
import unnamed.LoadingDialog;
import unnamed.MaskableGlassCoverBinding;
import unnamed.Product;
import unnamed.ProductResponse;
import unnamed.RetrofitClient;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.SafeClickListener;
import unnamed.AdHelper;
import androidx.core.app.ActivityCompat;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;

/**
 * Handles its own click events (fabs, add photo, ok, edit, back) through onClick, and takes the
 * AppUtils product callback through onProductReady.
 */
public class ActivityMaskableGlassCover extends AppCompatActivity implements View.OnClickListener, AppUtils.ProductCallback {


    /**
     * Requested together with request code 1, and checked by onClick and onProductReady.
     * onRequestPermissionsResult looks only at the first grant result, the write permission.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    MaskableGlassCoverBinding binding;
    /**
     * Set in onCreate. Used as the Context for AppUtils and for the brand panel animations in
     * setEditMode.
     */
    private static Activity currentActivity;

    /**
     * True only while fab1 shows the close icon and fab2/fab3 are visible. Every other fab action
     * sets it back to false and collapses the menu.
     */
    boolean fabMenuOpen = false;
    private AppPreferences userSession;
    AppUtils imageUtils;

    /**
     * Copied from AppState.selectedProduct each time setEditMode runs. The brand selector and the
     * Done button read it, so it must be set before either is tapped.
     */
    Product selectedCover = null;
    /**
     * Grows by one path per successful Ok crop. openPlaceOrder proceeds only when this list is
     * non-empty.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Identifies the gallery screen's result in onActivityResult. It has the same value as the
     * permission request code, but the two arrive through different callbacks.
     */
    private int galleryRequestCode = 1;
    private Dialog brandDialog;
    /**
     * Display height in pixels, taken once in onCreate. showBrandSelector uses it to make the
     * brand dialog 75% of the screen tall.
     */
    int screenHeight;
    /**
     * Format and quality (100) passed to cropAndSaveImage for the temporary crop file written
     * before it is copied.
     */
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private int compressQuality = 100;
    LoadingDialog loader = new LoadingDialog();
    /**
     * Replaced after each gallery pick, because resetCropImageView creates a new crop image view.
     * The listener must then be set again on the new instance.
     */
    private GestureCropImageView cropView;

    /**
     * Read by onBackPressed. When it is 1, Back slides the brand panel out instead of leaving the
     * screen.
     */
    private int panelState = 0;//0--Close ,1--Open

    /**
     * Receives uCrop load events. Rotation and scale changes are ignored; only load success and
     * failure matter here.
     */
    private TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onRotate(float v) {

        }

        @Override
        public void onScale(float v) {

        }

        @Override
        public void onLoadComplete() {
            // The crop view fades in once the picked image has finished loading.
            binding.ucropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            supportInvalidateOptionsMenu();
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
            // Stores the error under uCrop's result key before finishing, so the calling screen
            // receives RESULT_ERROR with the cause.
            setResultError(e);
            finish();
        }
    };


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which reads every view through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_maskable_glass_cover);
        currentActivity = this;
        userSession = new AppPreferences(getApplicationContext());
        Display display = getWindowManager().getDefaultDisplay();
        // Raw display height, used only for the brand dialog's height.
        screenHeight = display.getHeight();
        // Created with the activity as Context. The Done button later uses it to start the glass
        // cover image download.
        imageUtils = new AppUtils(currentActivity, false);
        initView();
    }

    /**
     * Wires the crop view, decides whether the play-video button is shown, sets the initial
     * visibility of the controls, and either fetches the product or binds it straight away.
     */
    private void initView() {
        cropView = binding.ucropView.getCropImageView();
        cropView.setTransformImageListener(transformListener);
        // The crop grid is hidden; the crop area is shown under the frame and mask instead.
        binding.ucropView.getOverlayView().setShowCropGrid(false);

        binding.txtTitle.setText(" Customize Cover");
        // A product tapped earlier in a list of another subcategory is not this screen's: its own is loaded.
        if (AppState.selectedProduct != null && !("" + AppState.selectedProduct.getSubcatId()).equals(getIntent().getStringExtra("subcatId"))) AppState.selectedProduct = null;
        // The video button is shown only when a video URL exists: the product's mask image field
        // first, otherwise the "video_url" extra. playVideo uses the same order to pick the URL.
        if(AppState.selectedProduct != null){

            if(AppState.selectedProduct.getMaskImage() != null && !AppState.selectedProduct.getMaskImage().equals("")){
                String mg = "initView: video view"+AppState.selectedProduct.getMaskImage();
                binding.imPlayVideo.setVisibility(View.VISIBLE);

            }else
                binding.imPlayVideo.setVisibility(View.GONE);

        }else {
            if(getIntent().getStringExtra("video_url") != null && !getIntent().getStringExtra("video_url").equals("")){
                binding.imPlayVideo.setVisibility(View.VISIBLE);
            }else
                binding.imPlayVideo.setVisibility(View.GONE);
        }

        binding.imPlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo();
            }
        });

        // Giving the overlay a click listener makes it clickable, so taps on the video overlay
        // stop there instead of reaching the views behind it.
        binding.videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Stopping playback and swapping the layouts back is the only way out of the overlay other
        // than a load error.
        binding.imCloseVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.videoView.stopPlayback();
                binding.videoLayout.setVisibility(View.GONE);
                binding.mainLayout.setVisibility(View.VISIBLE);
            }
        });

        // Edit, Ok and the options stay hidden until onProductReady finds the downloaded frame and
        // mask.
        binding.brandPanel.panelLayout.setVisibility(View.VISIBLE);
        binding.imEdit.setVisibility(View.GONE);
        binding.imOk.setVisibility(View.GONE);
        binding.optionsLayout.setVisibility(View.GONE);
        binding.imageLayout.setVisibility(View.VISIBLE);


        // Without a product, setEditMode runs only from the fetch callback. Until the fetch
        // succeeds, the brand panel buttons get no listeners from this class.
        if (AppState.selectedProduct == null) fetchProductDetails();
        else setEditMode(0);

        binding.fab1.setOnClickListener(this);
        binding.fab2.setOnClickListener(this);
        binding.fab3.setOnClickListener(this);
        binding.llAddPhoto.setOnClickListener(this);
        binding.imOk.setOnClickListener(this);
        binding.imEdit.setOnClickListener(this);
        binding.imBack.setOnClickListener(this);
    }

    /**
     * Opened with no product (from a tile or a push), the product of the catId/subcatId extras is
     * loaded from "product-details-new" as the order screen loads it; the brand panel is bound then.
     */
    private void fetchProductDetails() {
        JsonObject params = new JsonObject();
        // An empty product_id with the category and subcategory extras asks the server for the
        // product of that subcategory. The image_status value is sent as given.
        params.addProperty("product_id", "");
        params.addProperty("cat_id", getIntent().getStringExtra("catId"));
        params.addProperty("subcat_id", getIntent().getStringExtra("subcatId"));
        params.addProperty("image_status", "2");
        params.addProperty("users_id", userSession.getUsersId() + "");
        // String concatenation turns a null ANDROID_ID into the text "null" rather than leaving
        // the field null.
        params.addProperty("device_token", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // Both the base URL and the endpoint path come from the app config under the same
        // "product-details-new" key.
        RetrofitClient.getClient(AppUtils.getConfigUrl(this, "product-details-new")).create(ApiService.class)
                .postProductDetails(AppUtils.getConfigValue(this, "product-details-new"), params).enqueue(new Callback<ProductResponse>() {
            @Override
            public void onResponse(Call<ProductResponse> call, retrofit2.Response<ProductResponse> response) {
                if (response.body() != null && response.body().getSuccess()) {
                    // Stored globally so initView's subcategory check can reuse it when this
                    // screen is opened again for the same subcategory.
                    AppState.selectedProduct = response.body().getData();
                    setEditMode(0);
                } else if (response.body() != null) {
                    MessageUtils.showError(ActivityMaskableGlassCover.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ProductResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Rebuilt on each config response. Only the first URL is played.
     */
    ArrayList<String> progressiveUrls;
    /**
     * Created on the first video request and reused; onDestroy stops it.
     */
    private RequestQueue videoQueue;
    /**
     * Fetches the player config JSON with a GET (Volley method 0). It plays the first entry of
     * request.files.progressive in the overlay, falling back to the main layout on any error.
     */
    private void loadVideoConfig(String config) {
        try {
            StringRequest request = new StringRequest(0, config, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The overlay is shown before parsing; the catch below hides it again if the
                    // JSON lacks the expected fields.
                    binding.videoLayout.setVisibility(View.VISIBLE);
                    binding.videoView.setVisibility(View.VISIBLE);
                    Toast.makeText(ActivityMaskableGlassCover.this, "wait....", Toast.LENGTH_SHORT).show();
                    progressiveUrls = new ArrayList<>();

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject requestObject = jsonObject.getJSONObject("request");
                        JSONObject filesObject = requestObject.getJSONObject("files");
                        JSONArray dashArray = filesObject.getJSONArray("progressive");


                        // Collects the "url" of every progressive entry in server order.
                        for (int i = 0; i < dashArray.length(); i++) {
                            JSONObject objectAt = dashArray.getJSONObject(i);
                            String url = objectAt.getString("url");
                            progressiveUrls.add(url);
                            String first = "" + (String) progressiveUrls.get(i);
                        }
                        String onj = "\n" + progressiveUrls.size();

                        // Restarting on completion makes the video loop until the close button
                        // stops it.
                        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                binding.videoView.start();
                            }
                        });
                        // An empty progressive array makes get(0) throw IndexOutOfBoundsException.
                        // The catch below handles it like malformed JSON.
                        binding.videoView.setVideoURI(Uri.parse((String) progressiveUrls.get(0)));
                        binding.videoView.requestFocus();
                        binding.videoView.start();

                    } catch (JSONException | IndexOutOfBoundsException e) {
                        e.printStackTrace();
                        binding.mainLayout.setVisibility(View.VISIBLE);
                        binding.videoLayout.setVisibility(View.GONE);

                    }

                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any Volley error, such as no network or an HTTP error status, returns to the
                    // main layout without a message.
                    binding.mainLayout.setVisibility(View.VISIBLE);
                    binding.videoLayout.setVisibility(View.GONE);
                }
            });

            // One queue serves every later play tap, so repeated taps add requests to the same
            // queue.
            if (videoQueue == null)
                videoQueue = Volley.newRequestQueue(this);
            videoQueue.add(request);
        } catch (Exception e) {
            // Any exception while building or queuing the request also restores the main layout.
            e.printStackTrace();
            binding.mainLayout.setVisibility(View.VISIBLE);
            binding.videoLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Argument 1 slides the brand panel in with its close button and marks it open for Back
     * handling. Any other value leaves the panel's visibility as is and hides the close button.
     * Both paths clear the brand text and rebind the Done, selector and close listeners.
     */
    private void setEditMode(int i) {
        selectedCover = AppState.selectedProduct;
        // Cleared so Done cannot reuse an earlier brand. A new pick from the selector is needed
        // each time.
        binding.brandPanel.txtBrand.setText("");

        if (i == 1) {
            panelState = 1;
            Animation animation = AnimationUtils.loadAnimation(currentActivity, R.anim.left_to_right2);
            binding.brandPanel.panelLayout.setVisibility(View.VISIBLE);
            binding.brandPanel.panelLayout.startAnimation(animation);
            // The empty listener makes the panel clickable, so taps on it do not fall through to
            // the crop area beneath.
            binding.brandPanel.panelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            binding.brandPanel.imClose.setVisibility(View.VISIBLE);

        } else {
            panelState = 0;
            binding.brandPanel.imClose.setVisibility(View.GONE);
        }

        // SafeClickListener is used for Done and the selector instead of a plain listener.
        binding.brandPanel.btnDone.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                String txt = binding.brandPanel.txtBrand.getText().toString();
                // Done proceeds only with a brand chosen. The download starts after the slide-out
                // animation ends, not when it starts.
                if (txt.length() > 0) {
                    Animation animation = AnimationUtils.loadAnimation(currentActivity, R.anim.right_to_left2);
                    binding.brandPanel.panelLayout.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            panelState = 0;
                            binding.brandPanel.panelLayout.setVisibility(View.GONE);
                            String brandName = binding.brandPanel.txtBrand.getText().toString();
                            binding.txtTitle.setText(" " + brandName);
                            // Strips spaces and parentheses from the brand before sending it. For
                            // example, "Galaxy S21 (5G)" becomes "GalaxyS215G".
                            String remove = brandName.replace(" ", "").replace("(", "").replace(")", "");
                           // Passes the cleaned brand, the product's mockup image, the category
                           // and subcategory extras and the PRNT_CUSTOM_MGC_001 config value to
                           // the download. Its outcome is expected back through onProductReady.
                           imageUtils.downloadGlassCoverImages(ActivityMaskableGlassCover.this, "" + remove, "" + selectedCover.getMocupImage(), getIntent().getStringExtra("catId"), getIntent().getStringExtra("catId"), getIntent().getStringExtra("subcatId"), AppUtils.getConfigValue(ActivityMaskableGlassCover.this, "PRNT_CUSTOM_MGC_001"));

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                } else {

                    // An empty brand shakes the selector row and keeps the panel open.
                    Animation shake = AnimationUtils.loadAnimation(ActivityMaskableGlassCover.this, R.anim.shake);
                    binding.brandPanel.brandSelector.startAnimation(shake);
                    Toast.makeText(ActivityMaskableGlassCover.this, "Brand Must be Selected.", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Resets the card's tag to "0". showBrandSelector sets it to the selector's panelState
        // argument ("1") once a brand is picked.
        binding.brandPanel.brandCard.setTag("0");
        binding.brandPanel.brandCard.setId(0);
        binding.brandPanel.brandSelector.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // The brand list is the selectionData of the first data entry of the product's
                // first selection view. Each of those lists must have at least one entry.
                showBrandSelector(selectedCover.getSelectionView().get(0).getData().get(0).getSelectionData(),binding.brandPanel.txtBrand,binding.brandPanel.brandCard,"1",0);

            }
        });
        // Closing only hides the panel after its slide-out ends. panelState stays 1 during the
        // animation, so Back still treats the panel as open until then.
        binding.brandPanel.imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(currentActivity, R.anim.right_to_left2);
                binding.brandPanel.panelLayout.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        panelState = 0;
                        binding.brandPanel.panelLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
    }



    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_Add_Photo: {
                // Without the permissions the system dialog is shown instead. The gallery does not
                // open by itself afterwards; the user must tap again.
                if (AppState.hasPermissions(this, permissions)) {
                    openGallery();
                } else
                    ActivityCompat.requestPermissions(this, permissions, 1);

                fabMenuOpen = false;
                binding.fab1.setImageResource(R.drawable.ic_customize_edit);
                binding.fab2.setVisibility(View.GONE);
                binding.fab3.setVisibility(View.GONE);
                break;
            }
            case R.id.fab1: {

                // fab1 switches between the edit icon with fab2/fab3 hidden and the close icon
                // with both shown.
                if (fabMenuOpen) {
                    fabMenuOpen = false;
                    binding.fab1.setImageResource(R.drawable.ic_customize_edit);
                    binding.fab2.setVisibility(View.GONE);
                    binding.fab3.setVisibility(View.GONE);
                } else {
                    fabMenuOpen = true;
                    binding.fab1.setImageResource(R.drawable.ic_close);
                    binding.fab2.setVisibility(View.VISIBLE);
                    binding.fab3.setVisibility(View.VISIBLE);
                }

                break;
            }
            case R.id.fab2: {

                if (AppState.hasPermissions(this, permissions))
                    openGallery();
                else
                    ActivityCompat.requestPermissions(this, permissions, 1);

                fabMenuOpen = false;
                binding.fab1.setImageResource(R.drawable.ic_customize_edit);
                binding.fab2.setVisibility(View.GONE);
                binding.fab3.setVisibility(View.GONE);
                break;
            }
            case R.id.fab3: {

                // fab3 and the edit button both slide the brand panel in with its close button.
                setEditMode(1);
                fabMenuOpen = false;
                binding.fab1.setImageResource(R.drawable.ic_customize_edit);
                binding.fab2.setVisibility(View.GONE);
                binding.fab3.setVisibility(View.GONE);
                break;
            }
            case R.id.im_Edit: {

                setEditMode(1);
                break;
            }
            case R.id.im_Ok: {
                // The loader stays up through the crop and copy. Every outcome below either
                // dismisses it or leaves the screen.
                loader.show(this, "");

                // uCrop writes the crop to the destination URI set in configureCrop, a file in the
                // cache directory. This callback then copies that file.
                cropView.cropAndSaveImage(compressFormat, compressQuality, new BitmapCropCallback() {
                    @Override
                    public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {

                        // Created on demand so the copy target's folder exists.
                        File dirPath = new File (AppUtils.mobileDir+"/Images");
                        if(!dirPath.exists())
                            dirPath.mkdirs();
                        // The fixed name "1.jpeg" means each new crop overwrites the previous one.
                        croppedFile = new File(dirPath, "1"+".jpeg");
                        if (!croppedFile.exists()) {
                            try {
                                croppedFile.createNewFile();


                            } catch (IOException e) {
                                e.printStackTrace();


                            }

                        }

                        // The cropped cache file is copied byte for byte through file channels
                        // into croppedFile.
                        try (FileInputStream fIn = new FileInputStream(new File(resultUri.getPath()));
                             FileOutputStream fOut = new FileOutputStream(croppedFile)) {
                            FileChannel fIChan = fIn.getChannel();
                            FileChannel fOChan = fOut.getChannel();
                            long fSize =  fIChan.size();
                            fIChan.transferTo(0, fSize, fOChan);
                            fIn.close();
                            fOut.close();
                            // The path is added before openPlaceOrder, which refuses to continue
                            // while the list is empty.
                            imagePaths.add(croppedFile.getAbsolutePath());
                            if (croppedFile != null) {

                                String aybe = "===if===" +croppedFile;
                                // Passes the full-resolution crop path on as the user's original
                                // image, alongside the screenshots openPlaceOrder makes.
                                openPlaceOrder(croppedFile.getAbsolutePath());
                            } else {

                                String aybe = "===rlel===" +croppedFile;

                                if (loader.isShowing())
                                    loader.dismiss();
                            }
                        } catch (IOException e) {
                            // A failed copy only dismisses the loader. The user stays on the
                            // screen and can press Ok again.
                            e.printStackTrace();
                            if (loader.isShowing())
                                loader.dismiss();
                        }


                    }

                    @Override
                    public void onCropFailure(@NonNull Throwable t) {

                        // A failed crop ends the screen with RESULT_ERROR carrying the cause.
                        setResultError(t);
                        if (loader.isShowing())
                            loader.dismiss();
                        finish();
                    }
                });
                break;
            }
            case R.id.im_back: {

                onBackPressed();
                break;
            }

        }

    }

    /**
     * Captures captureLayout twice: once full size into mobileDir/ScreenShort/ScreenShot.webp
     * through saveScreenshot, and once scaled for AppUtils.saveScreenshot. It then opens the order
     * screen with the paths and finishes this one.
     */
    private void openPlaceOrder(String users_original_image) {
        if (imagePaths != null && !imagePaths.isEmpty()) {
            saveScreenshot(AppUtils.captureViewBitmap(binding.captureLayout));
            Bitmap temp1 = AppUtils.captureViewBitmap(binding.captureLayout);

            int width = getWindowManager().getDefaultDisplay().getWidth();


            int height =  getWindowManager().getDefaultDisplay().getHeight();

            int width2 =width/2;
            // The preview is half the screen width and 40% of its height. For example, on
            // 1080x2340 it is 540x936, whatever the captured aspect ratio.
            int hight2 =height * 40 / 100;

            Bitmap back = Bitmap.createScaledBitmap(temp1,width2,hight2, true);
            AppUtils.saveScreenshot(back);
            // The custom_image extra names the same file saveScreenshot writes. displaySize is
            // always "1" from this screen.
            startActivity(new Intent(this, ActivityCustimizeOrdeplace.class)
                    .putExtra("titleName", "" +binding.txtTitle.getText().toString())
                    .putExtra("subcatId", getIntent().getStringExtra("subcatId"))
                    .putExtra("catId", getIntent().getStringExtra("catId"))
                    .putExtra("displaySize", "1")
                    .putExtra("custom_image",""+ AppUtils.mobileDir+"/ScreenShort/ScreenShot.webp")
                    .putExtra("users_original_image", users_original_image)
                    .putExtra("Path", AppUtils.mobileDir)
                    .putExtra("CompressScreenShort", "" + AppUtils.rootDir+"/ScreenShot.webp")
            );
            // The loader is dismissed after finish is called, since finish does not destroy the
            // activity at once.
            finish();

            if (loader.isShowing())
                loader.dismiss();
        } else {
            if (loader.isShowing())
                loader.dismiss();
            // Reached only when no crop has been added, for example when openPlaceOrder runs
            // before any Ok crop succeeded.
            MessageUtils.showToast(this, "Select Image..!!");
        }

    }

    @Override
    public void onProductReady(boolean fromCache, String device, String brand, String productCode, String query) {
        if (AppState.hasPermissions(this, permissions)) {
            binding.imEdit.setVisibility(View.VISIBLE);
            binding.imOk.setVisibility(View.VISIBLE);
            binding.optionsLayout.setVisibility(View.VISIBLE);
            binding.llAddPhoto.setVisibility(View.VISIBLE);
            // Only the folder is checked. A missing f1.png or ms1.png leaves the frame or mask
            // unset while the controls stay visible.
            if (new File(AppUtils.rootDir + "/MobileCase").exists()) {
                File imgFile2 = new File(AppUtils.rootDir + "/MobileCase/f1.png");
                String imgu = "initView: " + imgFile2.getAbsolutePath();
                if (imgFile2.exists()) {

                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile2.getAbsolutePath());
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), myBitmap);
                    binding.frameImage.setImageDrawable(bitmapDrawable);
                }
                File file1 = new File(AppUtils.rootDir + "/MobileCase/ms1.png");
                if (file1.exists()) {
                    Bitmap myBitmap5 = BitmapFactory.decodeFile(file1.getAbsolutePath());
                    BitmapDrawable bitmapDrawable5 = new BitmapDrawable(getResources(), myBitmap5);
                    binding.maskableView.setMask(bitmapDrawable5);
                    // The mask is kept hidden until a photo passes the checks in onActivityResult,
                    // which shows it.
                    binding.maskableView.setVisibility(View.GONE);

                }

            } else {
                binding.imEdit.setVisibility(View.GONE);
                binding.imOk.setVisibility(View.GONE);
                binding.imageLayout.setVisibility(View.GONE);
                binding.optionsLayout.setVisibility(View.GONE);
            }


        } else
            ActivityCompat.requestPermissions(this, permissions, 1);
    }

    @Override
    public void onBackPressed() {
        if (panelState == 1) {
            if (binding.brandPanel.panelLayout.getVisibility() == View.VISIBLE) {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_to_left2);
                binding.brandPanel.panelLayout.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        panelState = 0;
                        binding.brandPanel.panelLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        } else
            super.onBackPressed();
    }

    /**
     * Opens a searchable brand list dialog. It is 75% of screenHeight tall (for example 1500 px on
     * a 2000 px display) and 90% of the display wide. A pick writes the brand name into titleView,
     * marks it with the tag "Tag", sets cardView's tag to the panelState argument and closes the
     * dialog.
     */
    private void showBrandSelector(final ArrayList<Product.SelectionItem> data, final TextView titleView, final CardView cardView, final String panelState, final int position) {
        brandDialog = new Dialog(this, R.style.AppTheme_UserDialog1);
        brandDialog.setContentView(R.layout.dailog_select_brand);
        brandDialog.setCancelable(true);
        brandDialog.setCanceledOnTouchOutside(true);
        FrameLayout fr = (FrameLayout) brandDialog.findViewById(R.id.mainFL);
        fr.setLayoutParams(new FrameLayout.LayoutParams(-1, (screenHeight * 75) / 100, 48));
        fr.setPadding(10, 10, 10, 10);

        RecyclerView rvSelectBrand = (RecyclerView) brandDialog.findViewById(R.id.rvSelectBrand);
        final EditText txtSearch = (EditText) brandDialog.findViewById(R.id.txtSearch);
        BrandAdapter2.BrandClickListener itemClickListener = new BrandAdapter2.BrandClickListener() {
            @Override
            public void onItemClick(Product.SelectionItem item) {
                String ne = item.getName();
                titleView.setText(ne);
                titleView.setTag("Tag");
                // The panelState parameter hides the field of the same name, so only the card's
                // tag changes here, never the Back-handling state.
                cardView.setTag(panelState);
                brandDialog.dismiss();
            }
        };


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvSelectBrand.setLayoutManager(linearLayoutManager);
        final BrandAdapter2 moviesAdapter = new BrandAdapter2(this, data, itemClickListener);
        rvSelectBrand.setAdapter(moviesAdapter);

        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refilters the adapter on every keystroke. Clearing the text passes an empty
                // query.
                moviesAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        setDialogWidth(brandDialog);
        // The animation style is set before show so the dialog slides in on its first appearance.
        brandDialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        brandDialog.show();


    }

    /**
     * Checks AppUtils.permissions, a separate array from this class's own list. The gallery result
     * comes back to onActivityResult under galleryRequestCode.
     */
    private void openGallery() {
        if (AppState.hasPermissions(ActivityMaskableGlassCover.this, AppUtils.permissions))
            startActivityForResult(new Intent(this, ActivityPhotosGalleryPortrait.class), galleryRequestCode);
        else ActivityCompat.requestPermissions(this, AppUtils.permissions, 1);
    }

    /**
     * Uses the same URL order as initView: the product's mask image field, then the "video_url"
     * extra. Any exception while reading them, or no URL, means nothing is played.
     */
    public void playVideo() {
        String url ="";
        try {
            if(AppState.selectedProduct != null && AppState.selectedProduct.getMaskImage() != null && !AppState.selectedProduct.getMaskImage().equals(""))
                url = AppState.selectedProduct.getMaskImage();
            else if(getIntent().getStringExtra("video_url") != null && !getIntent().getStringExtra("video_url").equals(""))
                url = getIntent().getStringExtra("video_url");

        } catch (Exception e) {
            e.getMessage();
            url = "";
        }
        if(!url.equals("")) {
            String str = url.replace("https://vimeo.com/", getString(R.string.vimeo_player_url));
            loadVideoConfig(str + "/config");
        }
    }

    /**
     * Returns the default display's size in pixels, queried through the given Context.
     */
    public Point getDisplaySize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    private void setDialogWidth(Dialog materialDialog) {
        WindowManager.LayoutParams layoutParams = materialDialog.getWindow().getAttributes();
        // Sets the dialog width to 90% of the display width, truncated. For example, 1080 px gives
        // 972 px.
        layoutParams.width = (int) (((double) getDisplaySize(this).x) * 0.9d);
        materialDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Handles the gallery pick: it validates the photo against the first customPicConfig entry
     * before loading it into the crop view. It also handles uCrop results and errors, and result
     * code 100, which may send an unverified user to mobile verification.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == galleryRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The gallery screen returns the picked image as a Uri under "path". The checks
                // below read AppUtils.imageHeight, imageWidth and retryCount after these two calls
                // set them.
                Uri imageUrl = data.getParcelableExtra("path");
                AppUtils.readImageBounds(imageUrl);
                AppUtils.retryCount = AppUtils.getFileSizeKb(imageUrl);

                if (userSession.getCustomConfig().data.customPicConfig == null || userSession.getCustomConfig().data.customPicConfig.size() == 0) {
                    // Starts a fetch of the dashboard config when none is cached. If the list is
                    // still empty at the next check, the picked photo is ignored without any
                    // message.
                    AppUtils.fetchDashboardConfig(this);
                }

                if (userSession.getCustomConfig().data.customPicConfig != null && userSession.getCustomConfig().data.customPicConfig.size() != 0) {
                    String dimen[], minImageSize[];
                    dimen = userSession.getCustomConfig().data.customPicConfig.get(0).mobileMinPicDimen.split("x");
                    minImageSize = userSession.getCustomConfig().data.customPicConfig.get(0).mobilePicSize.split(" ");

                    // Each limit must be strictly exceeded. With "800x600" and "100 KB", a photo
                    // must be taller than 800, wider than 600 and larger than 100, so exactly 800
                    // tall fails.
                    if (imageUrl != null && AppUtils.imageHeight > Integer.parseInt(dimen[0]) && AppUtils.imageWidth > Integer.parseInt(dimen[1]) && AppUtils.retryCount > Integer.parseInt(minImageSize[0])) {

                        binding.imageLayout.setVisibility(View.VISIBLE);
                        binding.llAddPhoto.setVisibility(View.GONE);
                        binding.maskableView.setVisibility(View.VISIBLE);

                        // Resetting replaces the crop image view, so the reference and listener
                        // are rebound before startCrop loads the new photo.
                        binding.ucropView.resetCropImageView();
                        cropView = binding.ucropView.getCropImageView();
                        cropView.setTransformImageListener(transformListener);
                        binding.ucropView.getOverlayView().setShowCropGrid(false);
                        startCrop(imageUrl);
                    } else {
                        binding.llAddPhoto.setVisibility(View.VISIBLE);
                        binding.maskableView.setVisibility(View.GONE);
                        MessageUtils.showMessage(this, "Must be Select Minimum Resolution: " + userSession.getCustomConfig().data.customPicConfig.get(0).mobileMinPicDimen + " And Minimum Image Size: " + userSession.getCustomConfig().data.customPicConfig.get(0).mobilePicSize);
                        // A rejected photo shows the required limits and restores the add-photo
                        // button with the mask hidden.
                        return;
                    }

                }
            }
        }else if (requestCode == UCrop.REQUEST_CROP) {
                // Only reached for uCrop's own request code; in-view crops from the Ok button do
                // not come through here.
                handleCropResult(data);
            }

        // Checked for every request code, so a RESULT_ERROR from any started screen shows the crop
        // error toast.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }

        // For result code 100, a user who is unverified and has no stored mobile number is sent to
        // mobile verification. The one exception is a "msg" extra containing "password do not
        // match".
        if (resultCode == 100) {
            if (data != null) {
                if (!data.getStringExtra("msg").contains("password do not match")) {
                    if (!userSession.isVerify() && userSession.getMno().equals("")) {
                        startActivity(new Intent(this, ActivityVerifyMobile.class));
                    }
                }
            } else {
                if (!userSession.isVerify() && userSession.getMno().equals("")) {
                    startActivity(new Intent(this, ActivityVerifyMobile.class));

                }

            }
        }

    }

    @SuppressWarnings("SuspiciousNameCombination")
    private void startCrop(@NonNull Uri uri) {
        String destinationFileName = "PrintWizCrop";
        Uri destinationUri =Uri.fromFile(new File(getCacheDir(), destinationFileName));
        configureCrop(uri, destinationUri);
    }

    /**
     * Loads the source into the crop view and locks the crop's aspect ratio to the frame image.
     * Only the frame's bounds are decoded, not its pixels. For example, a 600x1200 frame gives a
     * ratio of 0.5.
     */
    private void configureCrop( Uri source,  Uri destination) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile( new File(AppUtils.rootDir+"/MobileCase/f1.png").getAbsolutePath(), options);

        int   mImageHeight  =  options.outHeight;
        int mImageWidth =  options.outWidth;

        // A missing source or destination ends the screen with uCrop's "input data absent" error
        // as the result.
        if (source == null || destination == null) {
            setResultError(new NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)));
            finish();
            return;
        }
        try {
            // Loading happens asynchronously. Success and failure arrive through
            // transformListener, while exceptions thrown here end the screen with RESULT_ERROR.
            cropView.setImageUri(source, destination);

            cropView.setTargetAspectRatio((float) mImageWidth / (float) mImageHeight);

        } catch (Exception e) {
            setResultError(e);
            finish();
        }

    }


    /**
     * Uses uCrop's error extra key and result code, so a caller can read the Throwable back with
     * UCrop.getError.
     */
    public void setResultError(Throwable throwable) {
        Intent i = new Intent();
        i.putExtra("com.yalantis.ucrop.Error", throwable);
        setResult(UCrop.RESULT_ERROR, i);
    }

    /**
     * Shows the Throwable stored by setResultError or by uCrop, or a generic message when the
     * extra holds none.
     */
    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(ActivityMaskableGlassCover.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Unexpected error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A result with an output Uri is accepted with no further action. A missing output hides the
     * mask and reports the failure.
     */
    private void handleCropResult(@NonNull Intent result) {
        Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            String imgUri = "" + resultUri;

        } else {
            binding.maskableView.setVisibility(View.GONE);
            Toast.makeText(this, "Cropping Fail!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Set by the Ok button's crop callback to mobileDir/Images/1.jpeg. Each successful crop reuses
     * the same file.
     */
    File croppedFile = null;

    /**
     * Writes the bitmap as WEBP at quality 75 to mobileDir/ScreenShort/ScreenShot.webp, creating
     * the folder first. It returns false on a file error; openPlaceOrder continues whichever value
     * comes back.
     */
    private boolean saveScreenshot(Bitmap bitmapScreenshot) {
        File file = new File(AppUtils.mobileDir + "/ScreenShort");
        if (!file.exists()) {
            file.mkdirs();
        }
        FileOutputStream outStream;
        try {
            String fileName = "ScreenShot.webp";
            String dest = file.toString() + File.separator + fileName;
            outStream = new FileOutputStream(dest);
            BufferedOutputStream bos = new BufferedOutputStream(outStream);
            bitmapScreenshot.compress(Bitmap.CompressFormat.WEBP, 75, bos);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MessageUtils.showToast(this, "Permission is granted.");
                } else {
                    MessageUtils.showToast(this, "Permission is denied !");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this screen with AppController each time it comes to the front. A loading
        // indicator is shown when no network is available.
        AppController.getInstance().currentActivity = this;

        if (!AdHelper.isNetworkAvailable(this)) {
            AppController.getInstance().showLoading(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue keeps its dispatchers from delivering pending video config responses
        // to views of a destroyed activity.
        if (videoQueue != null)
            videoQueue.stop();
        super.onDestroy();
    }
}
