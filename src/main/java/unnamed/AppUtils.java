package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.LoginDialogActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.OfferProductList;
import com.solririo.nameart.Activity.DashboardAndLogin.SplashActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductTwoLayersListActivity;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The app's shared helpers: config links, logs to the server, downloads, session and dialogs. */
public class AppUtils {

    /** The app's storage folders (set at app start): downloads, fonts and customisation files. */
    public static String storageDir;
    public static String rootDir;
    /** Local file the dashboard clicks are written to, one line each. */
    public static String logFileName = "dashboard_click_log.txt";
    /** Set while the dashboard builds its blocks; cleared on back. */
    public static boolean isBusy = false;
    /** A counter the cart and coupon screens write into their log lines. */
    public static int count = 0;
    /** True until the user skips the gift voucher offer; while true, placing an order offers the gifts first. */
    public static boolean ready = true;
    /** Set while a scratch card's reward waits for the login that claims it; backing out of the login clears it. */
    public static boolean scratchRedeemed = false;
    /** The dashboard's video tiles that have a file to play. */
    public static List<VideoItem> itemList = new ArrayList<>();
    /** Screen size in pixels, read at the splash. */
    public static int screenWidth;
    public static int screenHeight;

    /** What customising and sharing need: storage and the camera. */
    public static String[] permissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};

    /** The brand/model/size text of the product being customised, handed to the customise screens. */
    public static StringBuilder logBuffer = new StringBuilder();

    /** Work folders of the phone cover, mug and 4D name case customise screens (set by initDirs). */
    public static String mobileDir;
    public static String mugDir;
    public static String fourDNameDir;
    /** Size of the photo last picked for customising: width and height in pixels, file size in KB. */
    public static int imageWidth;
    public static int imageHeight;
    public static int retryCount;
    /** The zip that zipFolder made last, "" before any. */
    public static String zipPath = "";
    /** The mug designs found under rootDir/mug_custom. */
    public static ArrayList<MugFolderInfo> fileInfoList = new ArrayList<>();

    /** Closes the soft keyboard of the activity. */
    public static void hideKeyboard(Activity activity) {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Fades the view in. */
    public static void fadeIn(View view) {
        android.view.animation.AlphaAnimation animation = new android.view.animation.AlphaAnimation(0f, 1f);
        animation.setDuration(400);
        view.startAnimation(animation);
    }

    /** A folder under the app's storage folder (the path given relative to it). */
    public static String getExternalDir(String path) {
        return new File(storageDir, path).getAbsolutePath();
    }

    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public Activity activity;
    public boolean fromCache;

    public AppUtils(Activity activity, boolean fromCache) {
        this.activity = activity;
        this.fromCache = fromCache;
    }

    /** Told when a landing or customisation download is ready: (ready, case type, cat id, subcat id, mask subcat id). */
    public interface ProductCallback {
        void onProductReady(boolean isReady, String navigateTo, String catId, String subCatId, String subCatIdMask);
    }

    public interface MockupCallback {
        void onMockupReady(boolean isReady, String navigateTo, String catId, String subCatId, Product product, String subCatIdMask);
    }

    public interface ScratchCallback {
        void onScratchClosed(boolean onCouponFinish);
    }

    /** Sets the storage folders; AppController calls it at start. */
    public static void initDirs(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        storageDir = base.getAbsolutePath();
        rootDir = storageDir;
        // Work folders of the customise screens; the custom order screen zips one, uploads it and empties it.
        mobileDir = new File(base, "CustomCover").getAbsolutePath();
        mugDir = new File(base, "CustomMug").getAbsolutePath();
        fourDNameDir = new File(base, "Custom4DName").getAbsolutePath();
        VideoDownloader.baseDir = new File(base, "DashboardOffer").getAbsolutePath();
        VideoDownloader.videoFolder = new File(base, "DashboardVideos").getAbsolutePath();
    }

    public static void initScreenMetrics(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static String currentDateTime() {
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.ENGLISH).format(new Date());
    }

    /** Milliseconds from now until the time given as yyyy-MM-dd HH:mm:ss (negative once past; 0 if unreadable). */
    public static long millisUntil(String dateText) {
        try {
            return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.ENGLISH).parse(dateText).getTime() - System.currentTimeMillis();
        } catch (Exception e) {
            return 0;
        }
    }

    /** The domain (base URL) the config names for a link. */
    public static String getConfigUrl(Context context, String linkName) {
        return new AppPreferences(context).getConfigDomainUrl().get(linkName);
    }

    /** The value the config gives a link: an endpoint's path, or a plain value such as a page URL. */
    public static String getConfigValue(Context context, String linkName) {
        return new AppPreferences(context).getConfigBaseUrl().get(linkName);
    }

    public static boolean isLoggedIn(Context context) {
        return new AppPreferences(context).isLoggedIn();
    }

    /**
     * Ends the stored session (a session of another app version, or a logout): clears the user's
     * data and the local cart and wishlist, then starts the app again from the splash.
     */
    public static void logoutUser(Context context) {
        AppPreferences prefs = new AppPreferences(context);
        prefs.setLoggedIn(false);
        prefs.setUsersId("");
        prefs.setUsername("");
        prefs.setUserEmail("");
        prefs.setMno("");
        prefs.setFullAddress("");
        prefs.setVersion("");
        AnalyticsTracker store = new AnalyticsTracker(context);
        store.clearCart();
        store.clearWishlist();
        if (context instanceof Activity && !(context instanceof SplashActivity)) {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /** Appends a line to a log file in the app's files folder. */
    public static void emptyWithContext(Context context, String fileName, String text) {
        if (context == null) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), fileName), true)) {
            writer.write(text + "\n");
        } catch (Exception e) {
            MessageUtils.log("AppUtils", "log file: " + e.getMessage());
        }
    }

    /** Posts a body to a full URL (one the config built from domain and path) and ignores the answer. */
    public static void postLog(String url, JsonObject body) {
        try {
            RetrofitClient.getClient().create(ApiService.class).sendLog(url, body).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    MessageUtils.log("AppUtils", "log not sent: " + t.getMessage());
                }
            });
        } catch (Exception e) {
            MessageUtils.log("AppUtils", "log not sent: " + e.getMessage());
        }
    }

    /** Reports a dashboard tile tap to the server (dashboard-log-click). */
    public static void logDashboardClick(Context context, String dateTime, String blockType, String itemId, String image, String isLottie) {
        JsonObject body = new JsonObject();
        body.addProperty("date_time", dateTime);
        body.addProperty("block_type", blockType);
        body.addProperty("item_id", itemId);
        body.addProperty("image", image);
        body.addProperty("is_lottie", isLottie);
        postLog(new AppPreferences(context).getVersion52(), body);
    }

    /** Reports an error the app caught to the server (api-log-test). */
    public static void sendErrorLog(Context context, String error, String tag) {
        MessageUtils.log("AppUtils", tag + ": " + error);
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("tag", tag);
        postLog(new AppPreferences(context).getVersion48(), body);
    }

    /** Reports a tap on a push notification to the server. */
    public static void sendNotificationClickLog(Context context, String title, String url, String message, String activityCode,
                                                String image, String tmpId, String notificationType) {
        JsonObject body = new JsonObject();
        body.addProperty("title", title);
        body.addProperty("message", message);
        body.addProperty("activity_code", activityCode);
        body.addProperty("image", image);
        body.addProperty("tmp_id", tmpId);
        body.addProperty("notification_type", notificationType);
        postLog(url, body);
    }

    /** Registers the device's push token with the server. */
    public static void updateFcmToken(String deviceId, String token) {
        JsonObject body = new JsonObject();
        body.addProperty("device_token", deviceId);
        body.addProperty("fcm_token", token);
        postLog(new AppPreferences(AppController.getInstance()).getVersion3(), body);
    }

    /** Tells the server to drop the device's user binding for this push token. */
    public static void unregisterDeviceToken(String deviceId, String token) {
        JsonObject body = new JsonObject();
        body.addProperty("device_token", deviceId);
        body.addProperty("fcm_token", token);
        postLog(new AppPreferences(AppController.getInstance()).getVersion7(), body);
    }

    /**
     * Fetches the category list (the whole list when the app has none, else what changed since
     * catJson), stores it in the local store, records the category version and marks the
     * categories stored; then the screen that asked goes on: the splash routes onward, the
     * dashboard's splash fragment opens the dashboard.
     */
    public static void fetchCategoryList(AppPreferences prefs, Activity activity, String catVersion, JsonObject catJson) {
        JsonObject body = new JsonObject();
        body.add("cat_json", catJson);
        RetrofitClient.getClient().create(ApiService.class).getCategoryList(prefs.getVersion39(), body)
                .enqueue(new Callback<CategoryListResponse>() {
                    @Override
                    public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
                        CategoryListResponse reply = response.body();
                        try {
                            if (reply != null && reply.success && reply.data != null) {
                                AnalyticsTracker store = new AnalyticsTracker(activity);
                                if (reply.data.getCategoryList() != null && reply.data.getCategoryList().size() != 0) {
                                    store.clearCategories();
                                    store.saveCategories(reply.data.getCategoryList());
                                }
                                store.saveCategories(reply.data.getCreatedCat());
                                store.saveCategories(reply.data.getUpdatedCat());
                                JsonElement deleted = catJson.get("deleted_cat");
                                if (deleted != null && deleted.isJsonArray()) {
                                    List<String> ids = new ArrayList<>();
                                    for (JsonElement id : (JsonArray) deleted) {
                                        ids.add(id.getAsString());
                                    }
                                    store.deleteCategories(ids);
                                }
                                prefs.setCatVersionCode(Integer.parseInt(catVersion));
                                prefs.setInternet(true);
                            } else {
                                sendErrorLog(activity, reply == null ? "empty reply" : "" + reply.message, "fetchCategoryList");
                            }
                        } catch (Exception e) {
                            sendErrorLog(activity, String.valueOf(e), "fetchCategoryList");
                        }
                        continueAfterCategories(activity);
                    }

                    @Override
                    public void onFailure(Call<CategoryListResponse> call, Throwable t) {
                        sendErrorLog(activity, String.valueOf(t), "fetchCategoryList");
                        continueAfterCategories(activity);
                    }
                });
    }

    private static void continueAfterCategories(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof SplashActivity) {
            ((SplashActivity) activity).moveToNext();
        } else if (activity instanceof FragmentActivity) {
            Fragment shown = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.flContainer);
            if (shown instanceof SplashFragment) {
                ((SplashFragment) shown).openDashboard();
            }
        }
    }

    /** The folder a customisation zip of this activity code is unpacked into (under rootDir). */
    public static String getCaseTypeName(String activityCode) {
        if ("PRNT_CUSTOM_MUG_006".equals(activityCode)) {
            return "mug_custom";
        }
        return "MobileCase";
    }

    /**
     * Downloads a landing's customisation zip (zipUrl, or zipUrl + zipFile when zipUrl names a
     * folder), unpacks it into rootDir/caseTypeName and tells the screen (a ProductCallback) that
     * it is ready.
     */
    public static void downloadLandingImages(Context context, String zipUrl, String zipFile, String catId, String maskCatId,
                                             String subCatId, String caseTypeName) {
        final String url = zipUrl.endsWith(".zip") ? zipUrl : zipUrl + zipFile;
        final LoadingDialog loader = new LoadingDialog();
        if (context instanceof Activity) {
            loader.show((Activity) context, "");
        }
        final File zip = new File(rootDir, zipFile);
        final File folder = new File(rootDir, caseTypeName);
        new Thread(() -> {
            boolean ready = VideoDownloader.download(url, zip) && unzip(zip, folder, true);
            zip.delete();
            new Handler(Looper.getMainLooper()).post(() -> {
                loader.dismiss();
                if (ready && context instanceof ProductCallback) {
                    ((ProductCallback) context).onProductReady(true, caseTypeName, catId, subCatId, maskCatId);
                } else if (!ready) {
                    MessageUtils.showToast(context, "Download failed, please try again");
                }
            });
        }).start();
    }

    /**
     * Downloads a customisable product's mockup zip (its mocup_image under the product's sku),
     * unpacks it into rootDir/folderName and tells the screen that it is ready (the category id
     * names the customise screen): a MockupCallback gets the product, a ProductCallback its
     * category and subcategory. The product becomes AppState.currentProduct, which the customise
     * and order screens read.
     */
    public static void downloadMockupImages(Activity activity, Product product, String catId, String folderName) {
        AppState.currentProduct = product;
        AppPreferences prefs = new AppPreferences(activity);
        String url = prefs.getBaseUrlImages() + prefs.getProductImage() + product.getSku() + "/" + product.getMocupImage();
        downloadZips(activity, new String[]{url}, new String[]{folderName}, () -> {
            if (activity instanceof MockupCallback) {
                ((MockupCallback) activity).onMockupReady(true, catId, catId, product.getSubcatId(), product, "");
            } else if (activity instanceof ProductCallback) {
                ((ProductCallback) activity).onProductReady(true, catId, catId, product.getSubcatId(), "");
            }
        });
    }

    /** As downloadMockupImages, for a design drawn over a phone model's mask (maskSubCatId). */
    public static void downloadMobileMockup(Activity activity, Product product, String catId, String folderName, String maskSubCatId) {
        AppState.currentProduct = product;
        AppPreferences prefs = new AppPreferences(activity);
        String url = prefs.getBaseUrlImages() + prefs.getProductImage() + product.getSku() + "/" + product.getMocupImage();
        downloadZips(activity, new String[]{url}, new String[]{folderName}, () -> {
            if (activity instanceof ProductCallback) {
                ((ProductCallback) activity).onProductReady(true, catId, catId, product.getSubcatId(), maskSubCatId);
            }
        });
    }

    /**
     * Downloads a 4D name case: the phone model's mockup zip into root/folderName and the case
     * template zip into root/4DNameCase, then opens the name case screen for the product.
     */
    public static void downloadNameCaseZips(Activity activity, List<String> zipUrls, String catId, String folderName, String root) {
        String[] folders = new String[zipUrls.size()];
        for (int i = 0; i < folders.length; i++) {
            folders[i] = new File(root, i == 0 ? folderName : "4DNameCase").getAbsolutePath();
        }
        downloadZips(activity, zipUrls.toArray(new String[0]), folders, () -> {
            Product product = AppState.currentProduct;
            activity.startActivity(new Intent(activity, com.solririo.nameart.Activity.CustomizeScreens.ActivityNameCoustomizeCase.class)
                    .putExtra("Product_Id", AppState.customizeProductId)
                    .putExtra("catId", catId)
                    .putExtra("SubCatId", product != null ? product.getSubcatId() : "")
                    .putExtra("video_url", product != null ? product.getMaskImage() : ""));
        });
    }

    /** Downloads each zip and unpacks it into its folder (under rootDir unless absolute), then runs onReady on the main thread. */
    private static void downloadZips(Activity activity, String[] urls, String[] folders, Runnable onReady) {
        final LoadingDialog loader = new LoadingDialog();
        loader.show(activity, "");
        new Thread(() -> {
            boolean ready = true;
            for (int i = 0; i < urls.length && ready; i++) {
                File folder = new File(folders[i]).isAbsolute() ? new File(folders[i]) : new File(rootDir, folders[i]);
                File zip = new File(rootDir, folder.getName() + ".zip");
                ready = VideoDownloader.download(urls[i], zip) && unzip(zip, folder, true);
                zip.delete();
            }
            final boolean done = ready;
            new Handler(Looper.getMainLooper()).post(() -> {
                loader.dismiss();
                if (done) {
                    onReady.run();
                } else {
                    MessageUtils.showToast(activity, "Download failed, please try again");
                }
            });
        }).start();
    }

    /** Downloads a font pack (a zip) into storageDir/folderName unless that folder holds fonts already. */
    public static void downloadNameCaseFont(Context context, String folderName, String url) {
        final File folder = new File(storageDir, folderName);
        String[] present = folder.list();
        if (url == null || url.equals("") || present != null && present.length != 0) {
            return;
        }
        final File zip = new File(storageDir, folderName + ".zip");
        new Thread(() -> {
            if (VideoDownloader.download(url, zip)) {
                unzip(zip, folder, false);
            }
            zip.delete();
        }).start();
    }

    /** Unpacks a zip into a folder (emptied first when asked); false when it fails. */
    static boolean unzip(File zip, File folder, boolean replace) {
        if (replace) {
            deleteTree(folder);
        }
        folder.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            String folderPath = folder.getCanonicalPath() + File.separator;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(folder, entry.getName());
                if (!out.getCanonicalPath().startsWith(folderPath)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            MessageUtils.log("AppUtils", "unzip failed: " + e.getMessage());
            return false;
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /**
     * Opens the screen an app link names (the link without its query): the offer list for a link
     * to the offers, the dashboard otherwise.
     */
    public static void handleDeepLink(String link, Activity activity) {
        Intent intent;
        if (link != null && link.contains("offer")) {
            intent = new Intent(activity, OfferProductList.class);
        } else {
            intent = new Intent(activity, DashboardActivity.class);
        }
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The two-step phone picker of a product list by phone model: the user picks a brand (a
     * subcategory of the list's category), then a model of that brand; the product list of that
     * model opens.
     */
    public static void showProductOptions(Activity activity, int height, String title, String subCatId, String catId,
                                          String keywordId, int step) {
        AnalyticsTracker store = new AnalyticsTracker(activity);
        String parent = subCatId != null && !subCatId.equals("") ? subCatId : catId;
        final List<BrandItem> brands = store.getSubCategories(parent, "1");
        if (brands.size() == 0) {
            MessageUtils.showToast(activity, "No models available");
            return;
        }
        String[] brandNames = new String[brands.size()];
        for (int i = 0; i < brands.size(); i++) {
            brandNames[i] = brands.get(i).getName();
        }
        new AlertDialog.Builder(activity).setTitle("Select Brand").setItems(brandNames, (dialog, which) -> {
            BrandItem brand = brands.get(which);
            final List<BrandItem> models = store.getSubCategories(brand.getId(), "1");
            if (models.size() == 0) {
                MessageUtils.showToast(activity, "No models available");
                return;
            }
            String[] modelNames = new String[models.size()];
            for (int i = 0; i < models.size(); i++) {
                modelNames[i] = models.get(i).getName();
            }
            new AlertDialog.Builder(activity).setTitle("Select Model").setItems(modelNames, (dialog1, which1) -> {
                BrandItem model = models.get(which1);
                activity.startActivity(new Intent(activity, ProductTwoLayersListActivity.class)
                        .putExtra("product_name", brand.getName() + " " + model.getName())
                        .putExtra("catId", "" + catId)
                        .putExtra("product_sub_cid", "" + subCatId)
                        .putExtra("keywordId", keywordId)
                        .putExtra("Status", "2")
                        .putExtra("product_sub_cid_maskin", "" + model.getId())
                        .putExtra("product_substing_name_brand", brand.getName())
                        .putExtra("product_substing_name_model", model.getName()));
            }).show();
        }).show();
    }

    /**
     * The scratch card offered to guests: tapping it reveals the coupon; login takes the guest to
     * the login screen to redeem it; closing ends the offer of this card and tells the screen.
     */
    public static void showScratchCardDialog(Activity activity, Object binding, boolean loggedIn,
                                             RemoteConfigResponse.ScratchCoupon coupon) {
        AppPreferences prefs = new AppPreferences(activity);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = activity.getLayoutInflater().inflate(R.layout.scratch_dailog, null, false);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        ImageView card = view.findViewById(R.id.ivScratchCard);
        TextView code = view.findViewById(R.id.tvScratchCode);
        TextView login = view.findViewById(R.id.tvScratchLogin);
        TextView close = view.findViewById(R.id.tvScratchClose);
        Glide.with(activity).load(prefs.getBaseUrlImages() + prefs.getScratchCardImage() + coupon.getScratchImg())
                .placeholder(R.drawable.def_land).error(R.drawable.def_land).into(card);
        code.setText(coupon.getTitle());
        card.setOnClickListener(v -> {
            card.setVisibility(View.GONE);
            code.setText(coupon.getTitle() + "\n" + coupon.getScratchCode());
            login.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        });
        login.setOnClickListener(v -> {
            dialog.dismiss();
            activity.startActivityForResult(new Intent(activity, LoginDialogActivity.class).putExtra("ScratchCard", true), 100);
        });
        close.setOnClickListener(v -> {
            prefs.setDialogScratch(false);
            dialog.dismiss();
            if (activity instanceof ScratchCallback) {
                ((ScratchCallback) activity).onScratchClosed(true);
            }
        });
        dialog.show();
    }

    /** Reads the pixel size of the image at uri (a file: or content: Uri) into imageWidth and imageHeight; 0 when it can't be read. */
    public static void readImageBounds(android.net.Uri uri) {
        imageWidth = 0;
        imageHeight = 0;
        if (uri == null) {
            return;
        }
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = AppController.getInstance().getContentResolver().openInputStream(uri)) {
            android.graphics.BitmapFactory.decodeStream(in, null, options);
            imageWidth = Math.max(0, options.outWidth);
            imageHeight = Math.max(0, options.outHeight);
        } catch (Exception e) {
            MessageUtils.log("AppUtils", "readImageBounds: " + e.getMessage());
        }
    }

    /** The size of the file at uri in KB (rounded down); 0 when it can't be read. */
    public static int getFileSizeKb(android.net.Uri uri) {
        if (uri == null) {
            return 0;
        }
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return (int) (new File(uri.getPath()).length() / 1024);
        }
        try (android.content.res.AssetFileDescriptor fd = AppController.getInstance().getContentResolver().openAssetFileDescriptor(uri, "r")) {
            return fd == null ? 0 : (int) (fd.getLength() / 1024);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Draws the view, as it is laid out, into a new bitmap. */
    public static android.graphics.Bitmap captureViewBitmap(View view) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the preview of a customised product as rootDir/ScreenShot.webp (WEBP, quality 75), the
     * product image that the custom order uploads.
     */
    public static boolean saveScreenshot(android.graphics.Bitmap bitmap) {
        try (OutputStream out = new java.io.BufferedOutputStream(new FileOutputStream(new File(rootDir, "ScreenShot.webp")))) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.WEBP, 75, out);
            return true;
        } catch (Exception e) {
            MessageUtils.log("AppUtils", "Error saving image file: " + e.getMessage());
            return false;
        }
    }

    /** The top bitmap drawn over the bottom one, in the bottom one's size. */
    public static android.graphics.Bitmap overlayBitmaps(android.graphics.Bitmap top, android.graphics.Bitmap bottom) {
        android.graphics.Bitmap result = android.graphics.Bitmap.createBitmap(bottom.getWidth(), bottom.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(result);
        canvas.drawBitmap(bottom, 0, 0, null);
        canvas.drawBitmap(top, null, new android.graphics.Rect(0, 0, bottom.getWidth(), bottom.getHeight()), null);
        return result;
    }

    /**
     * Zips the files under folder (paths relative to it) into rootDir/&lt;name&gt;.zip and keeps its path
     * in zipPath; null (and zipPath "") when the folder is missing or the zip can't be written.
     */
    public static File zipFolder(File folder, String name) {
        zipPath = "";
        if (folder == null || !folder.isDirectory()) {
            return null;
        }
        File zip = new File(rootDir, name + ".zip");
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new FileOutputStream(zip))) {
            addToZip(out, folder, "");
        } catch (Exception e) {
            MessageUtils.log("AppUtils", "zipFolder: " + e.getMessage());
            zip.delete();
            return null;
        }
        zipPath = zip.getAbsolutePath();
        return zip;
    }

    private static void addToZip(java.util.zip.ZipOutputStream out, File folder, String prefix) throws java.io.IOException {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        byte[] buffer = new byte[8192];
        for (File child : children) {
            String name = prefix + child.getName();
            if (child.isDirectory()) {
                addToZip(out, child, name + "/");
                continue;
            }
            out.putNextEntry(new ZipEntry(name));
            try (InputStream in = new java.io.FileInputStream(child)) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            out.closeEntry();
        }
    }

    /** Deletes the file, or the folder with everything in it. */
    public static void deleteRecursive(File file) {
        deleteTree(file);
    }

    /** Asks the server for the config again (all of it) and stores it, as the splash does; the picture size limits come with it. */
    public static void fetchDashboardConfig(Activity activity) {
        JsonObject params = new JsonObject();
        params.addProperty("device_token", "" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
        params.addProperty("config_version_code", "0");
        RetrofitClient.getInstance().create(ApiService.class).postConfigData("api/v1_0/config-data-newv5-printwiz", params)
                .enqueue(new Callback<RemoteConfigResponse>() {
                    @Override
                    public void onResponse(Call<RemoteConfigResponse> call, Response<RemoteConfigResponse> response) {
                        RemoteConfigResponse config = response.body();
                        if (config != null && config.success) {
                            new AppPreferences(activity).setCustomConfig(config);
                        }
                    }

                    @Override
                    public void onFailure(Call<RemoteConfigResponse> call, Throwable t) {
                        MessageUtils.log("AppUtils", "fetchDashboardConfig: " + t.getMessage());
                    }
                });
    }

    /**
     * Downloads the glass cover frame (f1.png) and mask (ms1.png) of a phone model into
     * rootDir/MobileCase: the zip named mockupImage in the model's folder under the config link
     * of the glass cover activity code (its domain, then path, as in linkPath). Then tells the
     * callback, with the category and subcategory.
     */
    public void downloadGlassCoverImages(ProductCallback callback, String model, String mockupImage, String catId,
                                         String maskCatId, String subCatId, String linkPath) {
        String url = getConfigUrl(activity, "PRNT_CUSTOM_MGC_001") + linkPath + model + "/" + mockupImage;
        downloadZips(activity, new String[]{url}, new String[]{"MobileCase"},
                () -> callback.onProductReady(true, model, catId, subCatId, maskCatId));
    }
}
