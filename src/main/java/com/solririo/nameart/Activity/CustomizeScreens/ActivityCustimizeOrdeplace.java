/*
 * Shows a customized product photo, loads the product's details and options from the server, lets
 * the user pick brands, models and sizes, and uploads the order as a cart entry. onCreate reads
 * the intent extras, sizes the photo and starts fetchProductDetails. That call's asynchronous
 * response fills product, builds the option rows through buildSelectionViews and binds prices
 * through bindProductInfo. The add-to-cart button runs checkAndProceed, which zips the image
 * folder, checks that a size and every row were picked through collectSelections, then calls
 * placeOrder to send a multipart request whose progress shows in a loading dialog. State is shared
 * through public fields, the session preferences and static AppState fields, and product stays
 * null until the details response arrives.
 */
package com.solririo.nameart.Activity.CustomizeScreens;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.Activity.CartWishlist.CartActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.LoginDialogActivity;
import com.solririo.nameart.Activity.VerificationScreens.ActivityVerifyMobile;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityCustomizeMobilecaseBinding;
import retrofit2.Call;
import retrofit2.Callback;
import com.android.volley.VolleyError;
import com.android.volley.request.MultiPartRequest;
import unnamed.ApiService;
import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.AppUtils;
import unnamed.AnalyticsTracker;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.BottomDialogBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import unnamed.BrandAdapter;
import unnamed.BrandItem;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import unnamed.LoadingDialog;
import unnamed.MessageUtils;
import android.graphics.drawable.Drawable;
import unnamed.Product;
import unnamed.ProductResponse;
import com.google.gson.JsonObject;
import com.android.volley.Response;
import unnamed.RetrofitClient;
import unnamed.SafeClickListener;
import unnamed.SizeOptionAdapter;
import com.android.volley.request.SimpleMultiPartRequest;

/**
 * The screen's callbacks share state through the public fields below, so a change to how one
 * callback writes a field must match how the others read it.
 */
public class ActivityCustimizeOrdeplace extends AppCompatActivity {
    /**
     * Screen height in pixels from the display metrics; onCreate uses it to size the photo and to
     * choose between its two size ranges.
     */
    public int screenHeight;
    public Product product;
    public AppPreferences session;
    public AnalyticsTracker helper;
    /**
     * Last quantity written to the quantity text by changeQuantity, kept as a string.
     */
    public String quantity = "1";
    /**
     * Set to 1 for plus, 2 for minus and 0 when minus is refused at quantity 1; changeQuantity
     * receives it as text and increments only for "1".
     */
    public int quantityChange = 0;
    /**
     * Unix time in seconds, set by checkAndProceed just before it is passed to AppUtils.zipFolder.
     */
    public String timestamp = "";
    /**
     * The "displaySize" extra; "1" gives the photo a taller share of the screen in onCreate.
     */
    public String displaySize = "";
    /**
     * Net score from collectSelections: plus one for each picked row, minus one for each unpicked
     * row.
     */
    public int selectedCount = 0;
    /**
     * Raised once for each row built in buildSelectionViews, so afterwards it equals the number of
     * rows that need a pick, and it also supplies the rows' view ids; an order goes out only when
     * selectedCount equals it.
     */
    public Integer viewIdCounter=0;
    /**
     * Receives the product's detail list on each successful details response; fetchProductDetails
     * recreates it before each request.
     */
    public ArrayList<Product.ProductDetail> productDetails;
    /**
     * Copy of the product's selection list. Being non-empty means the rows were already built,
     * which stops buildSelectionViews from running twice, and it switches on the size check in
     * checkAndProceed.
     */
    public ArrayList<Product.SelectionView> selectionViews;
    /**
     * Rebuilt by collectSelections as "Brand n : ...,Model n : ...," pairs, after which placeOrder
     * may append the "size" extra.
     */
    public StringBuilder brandSummary= new StringBuilder();
    /**
     * Concatenation of every size group's latest pick, rebuilt from sizePicks on each pick.
     */
    public StringBuilder sizeSummary= new StringBuilder();
    /**
     * Keyed by the size row's view id; since ids are handed out in rising order, iterating the
     * TreeMap yields groups in the order they were built.
     */
    public TreeMap<Integer, String> sizePicks = new TreeMap<>();
    /**
     * Product id from the intent; when empty, the id of AppState.currentProduct is used instead.
     */
    public String photoframeId="";
    /**
     * Progress percentage reached by the end of the first upload pass, which the second pass
     * builds on.
     */
    public int progress=0;
    public String titleName="";
    public String subCatMaskId="";
    /**
     * "1/2" while the first upload pass runs; it switches to "2/2" once that pass reports 100
     * percent.
     */
    public String progressLabel="1/2";
    public ActivityCustomizeMobilecaseBinding binding;
    // Display height reported by the window manager
    public int windowHeight;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any later step, since every view access and callback goes
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customize_mobilecase);
        session = new AppPreferences(getApplicationContext());
        helper = new AnalyticsTracker(this);

        //-------------------customization-----------------------
        if (getIntent().hasExtra("photoframeID")) {
            // The extras read here are optional; titleName and subCatMaskId fall back to empty,
            // and placeOrder treats empty as absent.
            photoframeId = getIntent().getStringExtra("photoframeID");
        }
        if (getIntent().hasExtra("titleName")) {
            titleName = getIntent().getStringExtra("titleName");
        } else {
            titleName = "";
        }
        if (getIntent().hasExtra("sub_cat_id_maskin")) {
            subCatMaskId = getIntent().getStringExtra("sub_cat_id_maskin");
        } else {
            subCatMaskId = "";
        }

        //----------------------Intialization-----------------------
        screenHeight = getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        // Height from the default Display, kept apart from screenHeight; the scroll checks and the
        // brand dialog height use this value.
        windowHeight = display.getHeight();
        // Starts empty so that the first non-"3" selection entry in the details response triggers
        // the one-time row build.
        selectionViews=new ArrayList<>();

        //-------------------Product Details-----------------------------
        fetchProductDetails();


        // Worked sizing: with screenHeight 2000 and displaySize "1" the photo gets 2000 * 60 / 100
        // = 1200 px; with 1280 and "1" it gets 1280 * 65 / 100 = 832 px; any other value gets 35
        // percent, and every branch adds 40 px top and bottom margins.
        if (getIntent().hasExtra("displaySize")) {
            displaySize = getIntent().getExtras().getString("displaySize");
            if (screenHeight > 1400) {
                if (displaySize.equalsIgnoreCase("1")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight * 60 / 100);
                    layoutParams.setMargins(0, 40, 0, 40);
                    binding.galleyPhoto.setLayoutParams(layoutParams);

                } else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight * 35 / 100);
                    layoutParams.setMargins(0, 40, 0, 40);
                    binding.galleyPhoto.setLayoutParams(layoutParams);
                }
            } else {
                if (displaySize.equalsIgnoreCase("1")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight * 65 / 100);
                    layoutParams.setMargins(0, 40, 0, 40);
                    binding.galleyPhoto.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight * 35 / 100);
                    layoutParams.setMargins(0, 40, 0, 40);
                    binding.galleyPhoto.setLayoutParams(layoutParams);
                }
            }
        }


        // Back goes through onBackPressed, so the AppState cleanup there also runs for the toolbar
        // button.
        binding.imgBack.setOnClickListener(this::onBackButtonClick);

        try {
            String product_id = "=ooooooino=" + product.getId();
        } catch (Exception ex) {
            String product_id = "=ooooooinoer=" + ex.getMessage();
        }
        // The session version must equal "12.7", the same value sent as app_version with the
        // order; any other value resets the stored config version code and logs the user out.
        binding.llAddToCart.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (session.getVersion().equals("12.7")) {

                    if (session.isLoggedIn()) {

                        // After a successful order the button reads "GO TO CART", so its label
                        // decides between placing an order and opening the cart.
                        if (binding.btnAddToCartProductDetail.getText().equals("ADD TO CART")) {
                            checkAndProceed();
                        } else {
                            AppState.currentProduct = null;
                            startActivity(new Intent(ActivityCustimizeOrdeplace.this, CartActivity.class));
                        }

                    } else {

                        // Each pending value is copied inside its own try, so a failure, such as
                        // product still being null before the details arrive, skips only that one
                        // field and the others are still stored.
                        try {
                            String product_id = "=ooooooino=" + product.getId();
                            AppState.pendingProductId = product.getId();
                        } catch (Exception ex) {
                            String product_id = ex.getMessage();
                        }
                        try {
                            AppState.pendingQty = binding.txtQTY.getText().toString();
                        } catch (Exception ex) {
                            String product_id = ex.getMessage();
                        }
                        try {
                            AppState.pendingCatId = product.getCatId();
                        } catch (Exception ex) {
                            String product_id = ex.getMessage();
                        }
                        try {
                            AppState.pendingSubcatId = product.getSubcatId();
                        } catch (Exception ex) {
                            String product_id = ex.getMessage();
                        }
                        // Pending action 0 plus the fields above are left in AppState for after
                        // login; request code 100 is sent with the login screen.
                        AppState.pendingAction = 0;
                        startActivityForResult(new Intent(ActivityCustimizeOrdeplace.this, LoginDialogActivity.class), 100);
                    }

                } else {
                    session.setConfigVersionCode(0);
                    AppUtils.logoutUser(ActivityCustimizeOrdeplace.this);
                }

            }
        });


    }



    /**
     * Delegates to onBackPressed so its AppState cleanup also runs.
     */
    private void onBackButtonClick(View v) {
        onBackPressed();
    }

    /**
     * Opens the chart only when the row's PdfFile is neither null nor empty; the URL is the
     * session domain followed by that path.
     */
    private void onSizeChartClick(int position, View v) {
        //if condition true size chart enable and false not
        if (product.getSelectionView().get(position).PdfFile != null && !product.getSelectionView().get(position).PdfFile.equals("")) {
            String url = "setDynamicView: url : " + session.getDomain() + product.getSelectionView().get(position).PdfFile;
            showSizeChart(session.getDomain() + product.getSelectionView().get(position).PdfFile);
        }
    }

    //-----------------------Plus Method------------------------------
    private void onPlusClick(ProductResponse response, View v) {
        // The quantity has no upper limit; the price argument is passed along with the step.
        quantityChange = 1;
        changeQuantity(quantityChange + "", response.getData().getSp());
    }

    //-----------------Minus Method----------------------------
    private void onMinusClick(ProductResponse response, View v) {
        // The quantity text must parse as an integer; at 1 the minus press only warns and leaves
        // the value unchanged.
        if (Integer.parseInt(binding.txtQTY.getText().toString()) == 1) {
            quantityChange = 0;
            MessageUtils.showWarning(ActivityCustimizeOrdeplace.this, "Select Min 1 QTY");
        } else {
            quantityChange = 2;
            changeQuantity(quantityChange + "", response.getData().getSp());
        }
    }

    /**
     * Walks the option rows and scores them: a child tagged "1" adds one, a child tagged "0"
     * subtracts one and is scrolled to and shaken. Example: three rows with two picked give 2 - 1
     * = 1, which differs from viewIdCounter 3, so checkAndProceed sends no order.
     */
    public void collectSelections() {
        selectedCount = 0;
        brandSummary= new StringBuilder();
        new ArrayList<>();
        // Each direct child of llSelection is cast to ViewGroup, and only the children one level
        // below it are checked for the tags.
        for (int i = 0; i < binding.llSelection.getChildCount(); i++) {
            ViewGroup parentContainer = (ViewGroup) binding.llSelection.getChildAt(i);
            for (int l = 0; l < parentContainer.getChildCount(); l++) {
                View llCaseSelection = parentContainer.getChildAt(l);
                // Only a CardView adds text to brandSummary; a picked LinearLayout size row is
                // counted only, since its text comes from sizeSummary.
                if (llCaseSelection.getTag() != null && llCaseSelection.getTag().toString().equals("1")) {
                    // A selected card holds a brand and a model
                    if (llCaseSelection instanceof CardView) {
                        selectedCount++;
                        TextView brandTextView = llCaseSelection.findViewById(R.id.spinnerCategoriesCase1);
                        TextView modelTextView = llCaseSelection.findViewById(R.id.spinnerSubCategoriesCase1);

                        // Append summary to the StringBuilder
                        brandSummary.append("Brand "+(selectedCount)+" : " + brandTextView.getText().toString());
                        brandSummary.append(",");
                        brandSummary.append("Model "+(selectedCount)+" : " + modelTextView.getText().toString());
                        brandSummary.append(",");


                    } else if (llCaseSelection instanceof LinearLayout) {
                        selectedCount++;
                    }

                } else if (llCaseSelection.getTag() != null && llCaseSelection.getTag().toString().equals("0")) {
                    // Start the shake animation for the view
                    if (llCaseSelection instanceof CardView) {
                        selectedCount--;
                        // Ensure the view is fully visible
                        scrollToView(llCaseSelection, llCaseSelection.getId());
                        llCaseSelection.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                    } else if (llCaseSelection instanceof LinearLayout) {
                        selectedCount--;
                        scrollToView(llCaseSelection, llCaseSelection.getId());
                        // The size choices live in a RecyclerView inside the row, so the row's
                        // views are flattened and only the RecyclerViews are shaken.
                        ArrayList<View> views = flattenViews(llCaseSelection);
                        for (int o = 0; o < views.size(); o++) {
                            if (views.get(o) instanceof RecyclerView) {
                                Animation shake = AnimationUtils.loadAnimation(ActivityCustimizeOrdeplace.this, R.anim.shake);
                                views.get(o).startAnimation(shake);
                            }
                        }
                    }
                }
            }
        }


    }


    //--------------------Place Order Api Hit----------------
    public final void placeOrder(String imagePath) {
        // collectSelections rebuilds brandSummary right before this call, so the "size" extra is
        // appended once per order attempt.
        if (getIntent().hasExtra("size")) {
            String size = getIntent().getExtras().getString("size");
            brandSummary.append(size);
        }

        //selected size in case product
        String s = "";
        // The try catches any exception from product or its selection list and leaves s empty in
        // that case.
        try {
            // The size text is the brand summary followed by each size group's latest choice, e.g.
            // "Brand 1 : X,Model 1 : Y,Size : M,". It is built only when the product has selection
            // views.
            if (product.getSelectionView() != null && product.getSelectionView().size() != 0) {
                s = brandSummary.toString() + sizeSummary.toString();
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // A non-empty titleName replaces the whole size text. Example: tvTitleName " Rose" is
        // trimmed and gives "Brand 1 : Rose,".
        if (titleName != null && !titleName.equalsIgnoreCase("")) {
            String titleTextView = ("Brand " + (1) + " : " + binding.tvTitleName.getText().toString().trim());
            s = titleTextView + ",";
        }
        // Checked after titleName, so a non-empty subCatMaskId wins, with the size text taken from
        // the category name the tracker returns for that id.
        if (subCatMaskId != null && !subCatMaskId.equalsIgnoreCase("")) {
            String subCategoryTextView = ("Brand " + (1) + " : " + helper.getCategoryName("" + subCatMaskId.toString().trim()).toString().trim());
            s = subCategoryTextView + ",";
        }
        String cc = "c===" + s.toString();


        String finalPhotoframeId;
        // Same fallback as in fetchProductDetails, so the order uses the id that the details were
        // requested for.
        if (photoframeId.equals("")) {
            finalPhotoframeId = AppState.currentProduct != null ? String.valueOf(AppState.currentProduct.getId()) : "";
        } else {
            finalPhotoframeId = photoframeId;
        }


        // The dialog is dismissed on every response path below and also shows the upload
        // percentage.
        final LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(this, "");
        String s1 = "==" + product.getId();
        String s2 = "==" + product.getCatId();
        String s3 = "==" + product.getSubcatId();

        final String tempSize = s;
        // Method 1 is POST in Volley; the target URL comes from session.getVersion21().
        SimpleMultiPartRequest placeOrderRequest = new SimpleMultiPartRequest(1, session.getVersion21(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

                            JSONObject mJson = new JSONObject(response);
                            // On success the response must carry a boolean "success" and
                            // data.cart_id; a missing key throws JSONException, which is handled
                            // below by closing the dialog and logging.
                            if (mJson.getBoolean("success")) {
                                if (loadingDialog.isShowing())
                                    loadingDialog.dismiss();
                                String cart_id = mJson.getJSONObject("data").getString("cart_id").toString();
                                String log = "onResponse: " + mJson.getJSONObject("data").toString() + " : " + cart_id;
                                // The tracker receives the same size text that was sent, captured
                                // in tempSize because s is not effectively final.
                                helper.trackAddToCart(finalPhotoframeId, getIntent().getStringExtra("catId"), getIntent().getStringExtra("subcatId"), tempSize, cart_id);

                                session.setSizeLabel("");
                                binding.btnAddToCartProductDetail.setText("GO TO CART");
                                MessageUtils.log("PlaceOrder" + getClass().getSimpleName(), "!success" + mJson.getString("message"));
                                AppState.currentProduct = null;
                                startActivity(new Intent(ActivityCustimizeOrdeplace.this, CartActivity.class));
                                // A successful order clears the size label and current product,
                                // opens the cart and closes this screen.
                                finish();
                            } else {
                                if (loadingDialog.isShowing())
                                    loadingDialog.dismiss();
                                MessageUtils.showError(ActivityCustimizeOrdeplace.this, mJson.getString("message"));
                                MessageUtils.log("Tag-" + getClass().getSimpleName(), "!success" + mJson.getString("message"));
                            }
                        } catch (JSONException e) {
                            if (loadingDialog.isShowing())
                                loadingDialog.dismiss();
                            e.printStackTrace();

                            MessageUtils.log("Tag1-" + getClass().getSimpleName(), "!success" + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {

            // A network or server error is only logged and closes the dialog; the user gets no
            // message here.
            @Override
            public void onErrorResponse(VolleyError error) {
                // error occurred
                if (error != null) {
                    error.printStackTrace();
                    if (error.getMessage() != null) {
                        MessageUtils.log(ActivityCustimizeOrdeplace.this.getClass().getSimpleName(), error.getMessage());
                    } else {
                        MessageUtils.log(ActivityCustimizeOrdeplace.this.getClass().getSimpleName(), "TimeOut");
                    }
                }
                MessageUtils.log("Tag1-" + getClass().getSimpleName(), "!success" + error.getMessage());
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        });


        // users_id, product_id, qty and custom_order_status go out as form fields alongside the
        // files below.
        placeOrderRequest.addStringParam("users_id", session.getUsersId() + "");
        placeOrderRequest.addStringParam("product_id", finalPhotoframeId + "");
        placeOrderRequest.addStringParam("qty", binding.txtQTY.getText().toString());
        placeOrderRequest.addStringParam("custom_order_status", "1");

        // With a "size" extra the custom image part is sent with an empty path; otherwise it
        // carries the zip built in checkAndProceed.
        if (getIntent().hasExtra("size")) {
            placeOrderRequest.addFile("custom_order_image", "");
        } else {
            placeOrderRequest.addFile("custom_order_image", imagePath);
        }
        // The product image path comes from the "CompressScreenShort" extra.
        placeOrderRequest.addFile("product_image", getIntent().getExtras().getString("CompressScreenShort"));

        placeOrderRequest.addStringParam("size", s);
        placeOrderRequest.addStringParam("app_version", "12.7");
        placeOrderRequest.addStringParam("app_id", "com.solririo.nameart");
        placeOrderRequest.addStringParam("device_type", "android");
        placeOrderRequest.addStringParam("cat_id", product.getCatId() + "");
        placeOrderRequest.addStringParam("subcat_id", product.getSubcatId() + "");
        // The device token is the Settings.Secure.ANDROID_ID string, matching the one sent with
        // the details request.
        placeOrderRequest.addStringParam("device_token", "" + Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));
        placeOrderRequest.addStringParam("app_type", "2");


        // The request is queued before the progress listener below is attached.
        AppController.getInstance().addToRequestQueue(placeOrderRequest);


        // Progress is halved across two passes. Example: 40 percent in the first pass shows 20;
        // when that pass reaches 100, progress becomes 50 and the label turns "2/2", after which
        // 40 percent shows 50 + 20 = 70.
        placeOrderRequest.setProgressListener(new MultiPartRequest.ProgressListener() {
            @Override
            public void onProgress(long bytesTransferred, long totalBytes) {
                int percentage = (int) ((float) bytesTransferred / totalBytes * 100);
                int z;
                if (progressLabel.equals("2/2")) {
                    z = progress + (percentage / 2);
                } else {
                    z = percentage / 2;
                    progress = z;
                    if (percentage == 100) {
                        progressLabel = "2/2";
                    }
                }

                int finalZ = z;
                // The dialog update is posted with runOnUiThread so it runs on the main thread
                // whatever thread reports progress.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.updateProgress(finalZ + " %", finalZ);
                    }
                });

            }
        });
    }

    /**
     * Reads the current quantity text, adds one for type "1" and subtracts one for any other type,
     * then writes it back; example: "3" with type "1" becomes "4". The text must parse as an
     * integer.
     */
    public void changeQuantity(String type, String price) {
        quantity = String.valueOf(type.equals("1")
                ? Integer.parseInt(binding.txtQTY.getText().toString()) + 1
                : Integer.parseInt(binding.txtQTY.getText().toString()) - 1);

        binding.txtQTY.setText(quantity + "");

    }

    /**
     * Runs the add-to-cart checks in order: product loaded, extras present, both image extras
     * present, folder zipped, size picked, version and login valid, every row picked. Only then
     * does it call placeOrder.
     */
    public final void checkAndProceed() {
        // The order needs the product loaded by fetchProductDetails.
        if (product == null) {
            MessageUtils.showError(ActivityCustimizeOrdeplace.this, getString(R.string.message_internet_connection));
            return;
        }
        if (getIntent().getExtras() != null) {
            // The seconds timestamp passed to zipFolder is taken fresh on each attempt.
            timestamp = System.currentTimeMillis() / 1000 + "";

            // Both "custom_image" and "Path" must be present; otherwise the user is asked to
            // select an image.
            if (getIntent().getExtras().getString("custom_image") != null && getIntent().getExtras().getString("Path") != null) {

                String sourceDirectoryLocation = getIntent().getExtras().getString("Path");
                File directoryToZip = new File(sourceDirectoryLocation);

                // create zip image
                if (AppUtils.zipFolder(directoryToZip,timestamp) == null) {
                   // A null result from zipFolder ends the attempt with no message.
                   return;
                }

                // placeOrder uploads AppUtils.zipPath, so an empty path stops here as well.
                if (!AppUtils.zipPath.equalsIgnoreCase("")) {
                    if (selectionViews.size() != 0) {
                        // Only windows at least 1080 px tall scroll to the fixed offset; shorter
                        // ones only log.
                        if (windowHeight < 1080) {
                            MessageUtils.log("TAG", "onClick:0 ");
                        } else {
                            binding.productScrollView.scrollTo(10, 230);
                        }
                    }
                    MessageUtils.log("Tag-" + getClass().getSimpleName(), "Size : " +
                            session.isSizeEnabled());
                    // When the product has a size row, a size must have been picked since the
                    // last resume, because onResume clears the flag.
                    if (selectionViews.size() != 0) {
                        // hasSizeRows needs product non-null, which the first check in this method
                        // guarantees.
                        if (!session.isSizeEnabled() && hasSizeRows()) {
                            MessageUtils.showWarning(ActivityCustimizeOrdeplace.this,
                                    "Size Must be Selected");
                            Animation shake = AnimationUtils.loadAnimation
                                    (ActivityCustimizeOrdeplace.this, R.anim.shake);
                            binding.llSelection.startAnimation(shake);
                        } else {
                            if (session.getVersion().equals("12.7")) {
                                if (session.isLoggedIn()) {
                                    collectSelections();
                                    // Orders go out only when every row scored +1, that is, the
                                    // net count equals the number of rows built.
                                    if (selectedCount == viewIdCounter) {
                                        placeOrder(AppUtils.zipPath);
                                    }
                                } else {
                                    // The same pending fields as in the add-to-cart listener are
                                    // stored before login so they are available afterwards.
                                    AppState.pendingProductId = product.getId();
                                    AppState.pendingQty = binding.txtQTY.getText().toString();
                                    AppState.pendingCatId = product.getCatId();
                                    AppState.pendingSubcatId = product.getSubcatId();
                                    AppState.pendingAction = 0;
                                    Intent intent = new Intent(ActivityCustimizeOrdeplace.this, LoginDialogActivity.class);
                                    startActivityForResult(intent, 100);
                                }
                            } else {
                                AppUtils.logoutUser(ActivityCustimizeOrdeplace.this);
                            }
                        }
                    } else {

                        if (session.getVersion().equals("12.7")) {
                            if (session.isLoggedIn()) {
                                collectSelections();
                                if (selectedCount == viewIdCounter) {
                                    placeOrder(AppUtils.zipPath);
                                }
                            } else {
                                Intent intent = new Intent(ActivityCustimizeOrdeplace.this, LoginDialogActivity.class);
                                startActivityForResult(intent, 100);
                            }
                        } else {
                            AppUtils.logoutUser(ActivityCustimizeOrdeplace.this);

                        }
                    }
                }
            } else {
                MessageUtils.showWarning(ActivityCustimizeOrdeplace.this, "Select Image..!!");
            }


        } else {
            MessageUtils.showWarning(ActivityCustimizeOrdeplace.this, "Select Image..!!");
        }
    }


    /**
     * Deletes everything inside the folder, recursing into subfolders and deleting each once it is
     * emptied, but leaves the given folder itself in place. Example: for /x holding a/b.png, b.png
     * and a are deleted and /x remains. A null list, as for a missing path, throws inside the try
     * and is only printed.
     */
    public void deleteRecursive(File fileOrDirectory) {
        try {
            String[] files2 = fileOrDirectory.list();
            for (int i = 0; i < files2.length; i++) {
                System.out.println(" " + fileOrDirectory.getAbsolutePath());
                File f = new File(fileOrDirectory.getAbsolutePath() + "/" + files2[i]);
                if (f.isDirectory()) {
                    deleteRecursive(f);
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
     * The target is llSelection's top plus the bottom of its child at index position, plus 100 px.
     * Index 0 scrolls only when that target is above windowHeight; any other index scrolls only
     * when it is below. An out-of-range index makes getChildAt return null, and the resulting
     * exception is printed.
     */
    public final void scrollToView(View view, int position) {
        try {
            binding.productScrollView.setSmoothScrollingEnabled(true);
            if (position == 0) {
                float yy = ((binding.llSelection.getY() + binding.llSelection.getChildAt(position).getBottom()) + 100);
                if (windowHeight > (int) yy) {
                    binding.productScrollView.smoothScrollTo(0, (int) yy);
                }
            } else {
                float yy = ((binding.llSelection.getY() + binding.llSelection.getChildAt(position).getBottom()) + 100);
                if (windowHeight < (int) yy) {
                    binding.productScrollView.smoothScrollTo(0, (int) yy);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * A view that is not a ViewGroup becomes a one-item list; for a group, each child contributes
     * the group itself followed by the child's flattened list. Example: group G with leaf children
     * A and B yields [G, A, G, B].
     */
    public final ArrayList<View> flattenViews(View view) {
        if (!(view instanceof ViewGroup)) {
            ArrayList result = new ArrayList();
            result.add(view);
            return result;
        }

        ArrayList result = new ArrayList();
        ViewGroup parent = (ViewGroup) view;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            ArrayList viewservo = new ArrayList();
            viewservo.add(view);
            viewservo.addAll(flattenViews(child));

            result.addAll(viewservo);
        }
        return result;
    }

    /**
     * Loads the product from the "product-details-new" endpoint. On success it stores the product
     * in both product and AppState.currentProduct, builds the selection rows and binds the prices.
     * Every exception, including one from a null body, is only printed, leaving product unset; a
     * failed request also tells the user to check the connection.
     */
    public void fetchProductDetails() {
        String TAG = "getProductDetailData: " + photoframeId;
        String TAG1 = "getProductDetailData: " + session.getUsersId();
        // Recreated before each request, so details from an earlier call are dropped.
        productDetails=new ArrayList<>();
        try {
            // Both the base URL and the endpoint path are looked up from config under
            // "product-details-new".
            ApiService apiService = RetrofitClient.getClient(AppUtils.getConfigUrl(ActivityCustimizeOrdeplace.this, "product-details-new"))
                    .create(ApiService.class);

            String finalPhotoframeId;
            if (photoframeId.equals("")) {
                finalPhotoframeId = AppState.currentProduct != null ? String.valueOf(AppState.currentProduct.getId()) : "";
            } else {
                finalPhotoframeId = photoframeId;
            }

            JsonObject params = new JsonObject();
            params.addProperty("product_id", finalPhotoframeId);
            params.addProperty("cat_id", getIntent().getStringExtra("catId"));
            params.addProperty("subcat_id", getIntent().getStringExtra("subcatId"));
            // image_status "2" and the device ANDROID_ID are sent with the product and category
            // ids from the intent.
            params.addProperty("image_status", "2");
            params.addProperty("users_id", session.getUsersId()+"");
            params.addProperty("device_token", "" + Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID));


            Call<ProductResponse> call = apiService.postProductDetails(AppUtils.getConfigValue(
                    ActivityCustimizeOrdeplace.this, "product-details-new"), params);

            call.enqueue(new Callback<ProductResponse>() {
                @Override
                public void onResponse(Call<ProductResponse> call, retrofit2.Response<ProductResponse> response) {

                    try {
                        ProductResponse productResponse = response.body();

                        // A null body throws here, and the catch below only prints it, leaving
                        // product unset.
                        if (productResponse.getSuccess()) {

                            product = productResponse.getData();
                            AppState.currentProduct = productResponse.getData();
                            productDetails.addAll(productResponse.getData().getProductDetails());


                            // Every entry is visited, and each "3" entry hides the rows while any
                            // other type shows them, so the last entry's type decides the final
                            // visibility.
                            if (product.getSelectionView() != null && product.getSelectionView().size() != 0) {
                                for (int j = 0; j < product.getSelectionView().size(); j++) {
                                    if (product.getSelectionView().get(j).ViewType.equals("3")) {
                                        if (titleName != null && !titleName.equalsIgnoreCase("")) {
                                            binding.tvTitleName.setText(" " + titleName.toString());
                                        }
                                        binding.llSelection.setVisibility(View.GONE);
                                    } else {
                                        // Rows are built only while selectionViews is still empty,
                                        // and the list is filled right after, so a product with
                                        // several non-"3" entries is built once.
                                        if (selectionViews.isEmpty()) buildSelectionViews();
                                        binding.llSelection.setVisibility(View.VISIBLE);
                                        selectionViews.clear();
                                        selectionViews.addAll(product.getSelectionView());
                                    }
                                }

                            } else {
                                binding.llSelection.setVisibility(View.GONE);
                            }

                            // Prices and the photo are bound only on success, after the rows
                            // exist.
                            bindProductInfo(productResponse);
                        } else {
                            MessageUtils.showError(ActivityCustimizeOrdeplace.this, productResponse.getMessage());
                            MessageUtils.log("Tag-" + getClass().getSimpleName(), "!success: sd " + productResponse.getMessage());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ProductResponse> call, Throwable t) {
                    // A transport failure shows the connection message and leaves product null, so
                    // checkAndProceed will refuse to order.
                    t.printStackTrace();
                    MessageUtils.showError(ActivityCustimizeOrdeplace.this, getString(R.string.message_internet_connection));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full display size in pixels from the window service; setDialogWidth uses its x value.
     */
    public Point getScreenSize(Context context) {
        Point screenSize = new Point();
        ((WindowManager) context.
                getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(screenSize);
        return screenSize;
    }

    /**
     * Fills a dialog list from the given items. A pick writes the item's name and id into tv and
     * sets the card's tag to i, where "1" marks the row complete for collectSelections.
     */
    public final void showBrandPicker(ArrayList<BrandItem> list, TextView tv, CardView cl, String i, int position) {
        final Dialog dialog = new Dialog(this, R.style.AppTheme_UserDialog1);
        dialog.setContentView(R.layout.dailog_select_brand);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        FrameLayout frameLayout = dialog.findViewById(R.id.mainFL);
        // The list area takes 75 percent of windowHeight; for example 2000 px gives 1500 px,
        // anchored to the top.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, windowHeight * 75 / 100, Gravity.TOP);
        frameLayout.setLayoutParams(params);
        frameLayout.setPadding(10, 10, 10, 10);
        RecyclerView rvBrandList = (RecyclerView) dialog.findViewById(R.id.rvSelectBrand);

        BrandAdapter.OnBrandSelectedListener listener = new BrandAdapter.OnBrandSelectedListener() {
            @Override
            public void onBrandSelected(BrandItem brand) {
                tv.setText(brand.getName());
                // The id tag on the brand text is what the model picker later reads to fetch that
                // brand's models.
                tv.setTag(brand.getId());
                cl.setTag(i);
                dialog.dismiss();
            }
        };

        rvBrandList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvBrandList.setAdapter(new BrandAdapter(this, list, listener));
        setDialogWidth(dialog);
        dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        dialog.show();
    }

    /**
     * Sets the dialog to 90 percent of the screen width; for example 1080 px gives 972 px.
     */
    public final void setDialogWidth(Dialog dialog) {
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (getScreenSize(this).x * 0.9);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /** True when the product has a size row (view type "2"), the only row a size pick completes. */
    public boolean hasSizeRows() {
        for (Product.SelectionView view : product.getSelectionView()) {
            if ("2".equals(view.ViewType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds a divider, then rows for each selection entry by type: "1" brand-and-model cards, "2"
     * size groups with a chart link, "3" single-brand cards. Every row starts tagged "0" and
     * raises viewIdCounter. It requires a non-empty selection list, which fetchProductDetails
     * checks before calling it.
     */
    public void buildSelectionViews() {
        String v = "=======" + product.getSelectionView().get(0).ViewType;
        if (product.getSelectionView() != null && product.getSelectionView().size() != 0) {
            for (int a = 0; a < product.getSelectionView().size(); a++) {
                final View contentView1 = ((LayoutInflater) getApplicationContext().
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                        inflate(R.layout.row_divider, null);
                // Every selection entry is preceded by a divider row, whatever its type.
                binding.llSelection.addView(contentView1);

                //--------------------ViewType One-----------------------
                if (product.getSelectionView().get(a).ViewType.equals("1")) {
                    // The text header is added only when the entry has data rows.
                    if (product.getSelectionView().get(a).Data.size() != 0) {
                        final View contentView2 = ((LayoutInflater) getApplicationContext().
                                getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                                inflate(R.layout.row_text, null);
                        binding.llSelection.addView(contentView2);
                    }

                    for (int j = 0; j < product.getSelectionView().get(a).Data.size(); j++) {
                        final View contentView = ((LayoutInflater) getApplicationContext().
                                getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                                inflate(R.layout.row_single_selection_view, null);
                        TextView title = contentView.findViewById(R.id.tvTitle);
                        TextView sub = contentView.findViewById(R.id.tvSubTitle);
                        TextView brand = contentView.findViewById(R.id.spinnerCategoriesCase1);
                        TextView model = contentView.findViewById(R.id.spinnerSubCategoriesCase1);
                        RelativeLayout llBrand = contentView.findViewById(R.id.llBrand);
                        RelativeLayout llModel = contentView.findViewById(R.id.llModel);
                        CardView clCase = contentView.findViewById(R.id.llComboCase);

                        title.setText(product.getSelectionView().get(a).Data.get(j).Title);
                        sub.setText(product.getSelectionView().get(a).Data.get(j).Title);
                        // A card starts unpicked; only a model pick, which passes tag "1",
                        // completes a type "1" row.
                        clCase.setTag("0");
                        // The card's id is the current counter value, which scrollToView later
                        // receives as the position.
                        clCase.setId(viewIdCounter);

                        int finalJ = j;
                        // Brands come from the tracker with ids "1", "1". The model text and card
                        // tag are cleared right after the dialog opens, and a brand pick sets the
                        // tag to "0", so a new brand always needs a new model.
                        llBrand.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<BrandItem> brandList = (ArrayList<BrandItem>) helper.getSubCategories("1", "1");
                                showBrandPicker(brandList, brand, clCase, "0", finalJ);
                                model.setText("");
                                clCase.setTag("0");
                            }
                        });

                        llModel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The model list needs a brand first; the brand's id, stored as
                                // the text's tag, selects its models.
                                if (brand.getText().toString().length() > 0) {
                                    ArrayList<BrandItem> modelList = (ArrayList<BrandItem>) helper.getSubCategories(brand.getTag().toString(), "1");
                                    showBrandPicker(modelList, model, clCase, "1", finalJ);
                                }

                            }
                        });

                        viewIdCounter++;
                        binding.llSelection.addView(contentView);
                    }

                }
//-----------------------ViewType Two--------------------------------
                else if (product.getSelectionView().get(a).ViewType.equals("2")) {
                    // The chart link and its rows are added only when the group has data.
                    if (product.getSelectionView().get(a).Data.size() != 0) {
                        final View contentView4 = ((LayoutInflater) getApplicationContext().
                                getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                                inflate(R.layout.row_selection_layout1, null);
                        binding.llSelection.addView(contentView4);
                        LinearLayout llSizeChart = contentView4.findViewById(R.id.LLSizeChart);
                        int chartPosition = a;
                        // The click handler set inside the loop below replaces this one, since a
                        // view keeps a single click listener; both open the chart for this same
                        // entry.
                        llSizeChart.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void onSafeClick(View view) {
                                try {
                                    if (product.getSelectionView().get(chartPosition).PdfFile != null && !product.getSelectionView().get(chartPosition).PdfFile.equals("")) {
                                        String url = "setDynamicView: " + session.getDomain() + product.getSelectionView().get(chartPosition).PdfFile;
                                        showSizeChart(session.getDomain() + product.getSelectionView().get(chartPosition).PdfFile);
                                    }
                                } catch (Exception ex) {
                                    String error = "setDynamicView: " + ex.getMessage();
                                }
                            }
                        });
                        for (int j = 0; j < product.getSelectionView().get(a).Data.size(); j++) {
                            Product.SelectionGroup select = product.getSelectionView().get(a).Data.get(j);
                            final View contentView3 = ((LayoutInflater) getApplicationContext().
                                    getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                                    inflate(R.layout.row_selection_layout, null);
                            TextView textView = contentView3.findViewById(R.id.txtTitle);
                            RecyclerView recyclerView = contentView3.findViewById(R.id.rv_size);
                            LinearLayout llSize = contentView3.findViewById(R.id.LLSize);

                            textView.setText(select.Title);
                            // Written for each group in turn, so after the build it holds the last
                            // group's title.
                            AppState.selectedTitle = select.Title;
                            llSize.setTag("0");


                            SizeOptionAdapter.OnSizeSelectedListener listener = new SizeOptionAdapter.OnSizeSelectedListener() {
                                @Override
                                public void onSizeSelected(Product.SelectionItem size) {
                                    // Each size pick replaces this group's choice, and sizeSummary
                                    // holds every group's latest choice in row order, e.g.
                                    // "Size : M,". It also sets the session size flag and marks
                                    // the row chosen.
                                    sizePicks.put(llSize.getId(), select.Title + " : " + size.Name + ",");
                                    sizeSummary = new StringBuilder();
                                    for (String pick : sizePicks.values()) sizeSummary.append(pick);
                                    session.setSizeEnabled(true);

                                    llSize.setTag("1");

                                }
                            };

                            // Each group gets its own adapter over its SelectionData, shown as a
                            // horizontal list.
                            SizeOptionAdapter adapter = new SizeOptionAdapter(this, select.SelectionData, listener);
                            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                            recyclerView.setAdapter(adapter);

                            int finalA = a;
                            llSizeChart.setOnClickListener(view->onSizeChartClick(finalA,view));

                            // The row's id is assigned before any pick, so the sizePicks key used
                            // later is already this value.
                            llSize.setId(viewIdCounter);
                            viewIdCounter++;
                            binding.llSelection.addView(contentView3);

                        }
                    }
                }
//--------------------ViewType three--------------------------------
                else if (product.getSelectionView().get(a).ViewType.equals("3")) {
                    // The counter is raised before setId, so each card's id is one above the
                    // counter's value when its row started; for example, a counter of 2 gives the
                    // card id 3.
                    for (int j = 0; j < product.getSelectionView().get(a).Data.size(); j++) {
                        final View contentView = ((LayoutInflater) getApplicationContext().
                                getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                                inflate(R.layout.row_multi_selection_view, null);
                        viewIdCounter++;
                        binding.llSelection.addView(contentView);
                        TextView title = contentView.findViewById(R.id.tvTitle);
                        TextView sub = contentView.findViewById(R.id.tvSubTitle);
                        CardView clCase = contentView.findViewById(R.id.cardCase1);
                        RelativeLayout llBrand1 = contentView.findViewById(R.id.llCase1Brand);
                        TextView brand = contentView.findViewById(R.id.spinnerCategoriesCase1);
                        clCase.setTag("0");
                        clCase.setId(viewIdCounter);

                        int finalJ = j;
                        // Uses the same brand list as type "1", but passes tag "1", so a single
                        // brand pick completes the card.
                        llBrand1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<BrandItem> modelList = (ArrayList<BrandItem>) helper.getSubCategories("1", "1");
                                showBrandPicker(modelList, brand, clCase, "1", finalJ);

                            }
                        });

                        title.setText(product.getSelectionView().get(a).Data.get(j).Title);
                        sub.setText(product.getSelectionView().get(a).Data.get(j).SubTitle);
                    }
                }
            }
        }
    }

    /**
     * Requires the "custom_image" extra to name an existing file; otherwise the screen finishes.
     * The file is decoded to a bitmap and loaded by Glide only while the activity is not
     * finishing. It then wires the quantity buttons and binds name, prices, discount and delivery
     * text.
     */
    public final void bindProductInfo(ProductResponse response) {
        if (getIntent().getExtras() != null) {
            binding.galleyPhoto.setImageDrawable(null);
            RequestBuilder<Drawable> request;
            File f = new File(String.valueOf(getIntent().getExtras().getString("custom_image")));
            if (f.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                if (!isFinishing()) {
                    request = Glide.with(this).
                            load(myBitmap).
                            placeholder(R.drawable.def_port).
                            error(R.drawable.def_port);
                    request.into(binding.galleyPhoto);
                }
            } else {
                finish();
                MessageUtils.log("Tag-", "custom_image: not available ");
            }
        } else {
            finish();
            MessageUtils.log("Tag-", "custom_image: not available ");
        }


        // The plus and minus handlers keep this response so they can pass its selling price on to
        // changeQuantity.
        binding.plusBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onPlusClick(response, v);
            }
        });

        binding.minusBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onMinusClick(response, v);

            }
        });

        binding.tvBrandAndModelName.setText(response.getData().getName());
        binding.tvOfferedPrice.setText("₹" + response.getData().getSp());
        binding.tvOriginalPrice.setText("₹" + response.getData().getMrp());
        binding.btnSave.setText("₹" + response.getData().getProductDiscount() + " off");

        // OR-ing the flag keeps the text's existing paint flags and adds the strike-through.
        binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        response.getData().getSp();


        //delivery charges
        if (response.getData().getCharge() != null && !response.getData().getCharge().equals("0")) {
            binding.tvTentativeDeliveryDate.setText(response.getData().getDeliverDate() + " | ₹ " + response.getData().getCharge());
        } else {
            binding.tvTentativeDeliveryDate.setText(response.getData().getDeliverDate() + " | Free");
        }


    }


    /**
     * Shows the given URL in a WebView inside a bottom sheet, with a loading row that is hidden
     * when the page finishes.
     */
    public void showSizeChart(String test) {

        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(ActivityCustimizeOrdeplace.this);
        BottomDialogBinding sheetBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.bottom_dialog, null, false);

        mBottomSheetDialog.getBehavior().setFitToContents(true);
        mBottomSheetDialog.getBehavior().setHideable(true);
        mBottomSheetDialog.setContentView(sheetBinding.getRoot());
        // JavaScript is enabled for the chart page before it loads.
        sheetBinding.wbvSizeChart.getSettings().setJavaScriptEnabled(true);
        sheetBinding.llLoading.setVisibility(View.VISIBLE);
        sheetBinding.wbvSizeChart.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                sheetBinding.llLoading.setVisibility(View.GONE);


            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            }
        });

        sheetBinding.wbvSizeChart.loadUrl(test);

        // Cancel closes the sheet; because the sheet is hideable, it can also be dragged away.
        sheetBinding.tvCancelBottom.setOnClickListener(view -> mBottomSheetDialog.cancel());


        mBottomSheetDialog.show();


    }

    /**
     * Reacts to result code 100 whatever the request code. Unless the "msg" extra contains
     * "password do not match", a user who is unverified and has an empty mobile number is sent to
     * mobile verification.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 100) {
            if (data != null) {
                if (!data.getStringExtra("msg").contains("password do not match")) {
                    if (!session.isVerify() && session.getMno().equals("")) {
                        Intent intent = new Intent(ActivityCustimizeOrdeplace.this, ActivityVerifyMobile.class);
                        startActivity(intent);
                    }
                }
            } else {
                if (!session.isVerify() && session.getMno().equals("")) {
                    Intent intent = new Intent(ActivityCustimizeOrdeplace.this, ActivityVerifyMobile.class);
                    startActivity(intent);
                }
            }
        }

    }

    /**
     * Clears the pending action and current product after the normal back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        AppState.pendingAction = 0;
        AppState.currentProduct = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The size state and the image folder from the "Path" extra are cleared when the screen is
        // destroyed, the folder not when the screen is only recreated for a configuration change.
        session.setSizeEnabled(false);
        session.setSizeLabel("");
        String path = getIntent().getExtras() != null ? getIntent().getExtras().getString("Path") : null;
        if (path != null && !isChangingConfigurations()) {
            deleteRecursive(new File(path));
        }
    }

    /**
     * Clearing the size flag on each resume means a size must be picked again after leaving and
     * returning; a non-zero resumeFlag is reset to 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        session.setSizeEnabled(false);
        if (AppState.resumeFlag != 0) {
            AppState.resumeFlag = 0;
            binding.tvOfferedPrice.getText().toString();
        }
    }
}
