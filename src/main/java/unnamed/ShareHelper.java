/*
 * Routes a tapped list item to its screen, and shows a dialog that sends the user to the app's
 * settings page. launchFromList parses the item's parameter objects into shared static fields. It
 * then either downloads landing images or starts the activity that matches the activity code,
 * passing the parsed ids as extras. These static fields outlive the call: launchMaskable depends
 * on the activityCode and videoUrl left by the last launchFromList, and launchMaskableByType reads
 * that videoUrl too. The dialog is also held statically until it is dismissed.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import com.solririo.nameart.Activity.AllLandingScreens.Landing4DMobileCaseActivity;
import com.solririo.nameart.Activity.AllLandingScreens.LandingIPLActivity;
import com.solririo.nameart.Activity.AllLandingScreens.LandingMugMainActivity;
import com.solririo.nameart.Activity.CustomizeScreens.ActivityMaskableCover;
import com.solririo.nameart.Activity.CustomizeScreens.ActivityMaskableGlassCover;
import com.solririo.nameart.Activity.CustomizeScreens.ActivityMaskableMugAll;
import com.solririo.nameart.Activity.DashboardAndLogin.CommingSoonActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.MobileCase_MainActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductComboListActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductListActivity;
import com.solririo.nameart.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class ShareHelper {
    /**
     * Holds the permission dialog while it exists; its dismiss listener sets this back to null.
     */
    public static AlertDialog permissionDialog = null;
    /**
     * These fields are written by launchFromList from the chosen item's parameters and reset to
     * empty at the start of each call.
     */
    public static String keywordId = "";
    public static String activityCode = "";
    public static String videoUrl = "";
    public static String itemId = "";
    public static String subcatId = "";
    public static String productId = "";
    public static String productName = "";

    /**
     * When items is non-empty, position must be a valid index. An empty list only sets
     * activityCode and clears the other fields.
     */
    public static void launchFromList(ArrayList<ActivityItem> items, int position, Activity activity, String targetId, String code) {
        activityCode = code;
        // Each launch reads only this item's parameters, not those an earlier item left behind.
        keywordId = videoUrl = itemId = subcatId = productId = productName = "";
        if (items.size() != 0) {
            // An item without parameters leaves every id empty, so it returns at the check below
            // and launches nothing.
            if (items.get(position).getParam() != null && items.get(position).getParam().size() != 0) {
                for (int paramIndex = 0; paramIndex < items.get(position).getParam().size(); paramIndex++) {
                    try {
                        // Each parameter object is converted to JSON through Gson so its keys can
                        // be walked generically. When two objects carry the same key, the later
                        // one wins.
                        JSONObject params = new JSONObject(new Gson().toJson(items.get(position).getParam().get(paramIndex)));
                        Iterator<String> keys = params.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            try {
                                if (key.equals("cat_id")) {
                                    itemId = String.valueOf(params.get(key));
                                } else if (key.equals("subcat_id")) {
                                    subcatId = String.valueOf(params.get(key));
                                } else if (key.equalsIgnoreCase("pid")) {
                                    productId = String.valueOf(params.get(key));
                                } else if (key.equals("name")) {
                                    productName = String.valueOf(params.get(key));
                                } else if (key.equals("keyword_id")) {
                                    keywordId = String.valueOf(params.get(key));
                                } else if (key.equals("video_url")) {
                                    // The parameter's value is appended to a fixed video-page
                                    // prefix to form the full link.
                                    videoUrl = "https://vimeo.com/" + params.get(key);
                                }
                            } catch (Exception e) {
                                // A failure on one key clears only keywordId and moves to the next
                                // key, so the other ids parsed so far stay set.
                                keywordId = "";
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        // A failure on a whole parameter object likewise clears only keywordId and
                        // moves on to the next object.
                        keywordId = "";
                        e.printStackTrace();
                    }
                }
            }
            // Navigation needs at least cat_id or subcat_id; with neither, the method returns
            // without launching anything.
            if ((itemId == null || itemId.equals("")) && (subcatId == null || subcatId.equals(""))) {
                return;
            }
            // When cat_id equals targetId and the item names a non-empty URL and a file ending in
            // .zip, its landing images are downloaded instead of opening a screen. This check runs
            // before the activity-code dispatch, so it takes priority over any code.
            if (itemId.equals(targetId) && !items.get(position).getZipUrl().equals("") && !items.get(position).getZipFile().equals("") && items.get(position).getZipFile().endsWith(".zip")) {
                new AppUtils(activity, false);
                AppUtils.downloadLandingImages(activity, items.get(position).getZipUrl(), items.get(position).getZipFile(), itemId, itemId, subcatId, AppUtils.getCaseTypeName(items.get(position).getActivityCode()));
            } else if (activityCode.equals("PRNT_MCMC_001")) {
                activity.startActivity(new Intent(activity, MobileCase_MainActivity.class).putExtra("catId", itemId + ""));
            } else if (activityCode.equals("PRNT_LMUG_005")) {
                activity.startActivity(new Intent(activity, LandingMugMainActivity.class).putExtra("catId", itemId + ""));
            } else if (activityCode.equals("PRNT_L4DMC_002")) {
                activity.startActivity(new Intent(activity, Landing4DMobileCaseActivity.class).putExtra("catId", itemId + ""));
            } else if (activityCode.equals("PRNT_LIPL_003")) {
                activity.startActivity(new Intent(activity, LandingIPLActivity.class).putExtra("catId", itemId + "").putExtra("cat_name", productName + ""));
            } else if (activityCode.equals("PRNT_COMMING_SOON")) {
                activity.startActivity(new Intent(activity, CommingSoonActivity.class).putExtra("catId", itemId + "").putExtra("cat_name", productName + ""));
            } else if (activityCode.equals("PRNT_PRDELS_001")) {
                // Product details open only when a pid was parsed; without one, this code launches
                // nothing.
                if (productId != null && !productId.equals("")) {
                    // The pos extra is always 0 from here.
                    activity.startActivity(new Intent(activity, ProductDetailsActivity.class).putExtra("product_id", productId + "").putExtra("cat_id", itemId + "").putExtra("sub_cat_id", subcatId + "").putExtra("pos", 0));
                }
            } else if (activityCode.equals("PRNT_PRLST_002")) {
                // The combo list and the default product list get identical extras, including
                // Status "2"; only the screen class differs.
                Intent intent = new Intent(activity, ProductComboListActivity.class);
                intent.putExtra("product_name", productName);
                intent.putExtra("product_sub_cid", subcatId + "");
                intent.putExtra("catId", itemId + "");
                intent.putExtra("keywordId", keywordId);
                intent.putExtra("Status", "2");
                activity.startActivity(intent);
            } else if (activityCode.equals("PRNT_DIGPRLST_001")) {
                // Shows product options sized to the display height instead of starting an
                // activity.
                AppUtils.showProductOptions(activity, activity.getWindowManager().getDefaultDisplay().getHeight(), productName, subcatId, itemId, keywordId, 0);
            } else if (activityCode.equals("PRNT_CUSTOM_MGC_001")) {
                activity.startActivity(new Intent(activity, ActivityMaskableGlassCover.class).putExtra("subcatId", subcatId + "").putExtra("catId", itemId + "").putExtra("video_url", videoUrl));
            } else {
                // Any unrecognized code falls back to the product list.
                Intent listIntent = new Intent(activity, ProductListActivity.class);
                listIntent.putExtra("product_name", productName);
                listIntent.putExtra("product_sub_cid", subcatId + "");
                listIntent.putExtra("catId", itemId + "");
                listIntent.putExtra("keywordId", keywordId);
                listIntent.putExtra("Status", "2");
                activity.startActivity(listIntent);
            }
        }
    }

    /**
     * Picks a customization screen from the activityCode left by the last launchFromList, ignoring
     * case. An empty code opens the mug screen, the same as PRNT_CUSTOM_MUG_006. Any other
     * unmatched code does nothing. Only the cover screen receives maskingSubcatId.
     */
    public static void launchMaskable(Activity activity, String extraValue, String subcatIdValue, String maskingSubcatId) {
        String logMessage = "" + activityCode + " : ";
        if (activityCode.equalsIgnoreCase("PRNT_CUSTOM_MC_001")) {
            activity.startActivity(new Intent(activity, ActivityMaskableCover.class).putExtra("subcatId", subcatIdValue).putExtra("catId", extraValue).putExtra("video_url", videoUrl).putExtra("sub_cat_id_maskin", maskingSubcatId + ""));
            return;
        }
        if (activityCode.equalsIgnoreCase("PRNT_CUSTOM_MUG_006")) {
            activity.startActivity(new Intent(activity, ActivityMaskableMugAll.class).putExtra("subcatId", subcatIdValue).putExtra("catId", extraValue).putExtra("video_url", videoUrl));
            return;
        }
        if (activityCode.equalsIgnoreCase("")) {
            String notifyMessage = "onNotify: subcatId : " + subcatIdValue;
            activity.startActivity(new Intent(activity, ActivityMaskableMugAll.class).putExtra("subcatId", subcatIdValue).putExtra("catId", extraValue).putExtra("video_url", videoUrl));
            return;
        }
        if (activityCode.equalsIgnoreCase("PRNT_CUSTOM_MGC_001")) {
            activity.startActivity(new Intent(activity, ActivityMaskableGlassCover.class).putExtra("subcatId", subcatIdValue).putExtra("catId", extraValue).putExtra("video_url", videoUrl));
        }
    }

    /**
     * Opens the same screens, but chosen by an explicit type instead of activityCode. Types 1 and
     * 1166 open the cover with maskingSubcatId, 2 opens the mug and 748 opens the glass cover; any
     * other type does nothing. videoUrl still comes from the last launchFromList.
     */
    public static void launchMaskableByType(Activity activity, String type, String extraValue, String subcatIdValue, String maskingSubcatId) {
        if (type.equalsIgnoreCase("1")) {
            activity.startActivity(new Intent(activity, ActivityMaskableCover.class).putExtra("subcatId", subcatIdValue).putExtra("catId", extraValue).putExtra("video_url", videoUrl).putExtra("sub_cat_id_maskin", maskingSubcatId + ""));
            return;
        }
        if (type.equalsIgnoreCase("2")) {
            activity.startActivity(new Intent(activity, ActivityMaskableMugAll.class).putExtra("subcatId", subcatIdValue).putExtra("catId", extraValue).putExtra("video_url", videoUrl));
            return;
        }
        if (type.equalsIgnoreCase("748")) {
            activity.startActivity(new Intent(activity, ActivityMaskableGlassCover.class).putExtra("subcatId", subcatIdValue).putExtra("catId", extraValue).putExtra("video_url", videoUrl));
        } else if (type.equalsIgnoreCase("1166")) {
            activity.startActivity(new Intent(activity, ActivityMaskableCover.class).putExtra("subcatId", subcatIdValue).putExtra("catId", extraValue).putExtra("video_url", videoUrl).putExtra("sub_cat_id_maskin", maskingSubcatId + ""));
        }
    }

    /**
     * Builds and shows the permission dialog at 90% of screen width and height, for example 972 by
     * 1944 pixels on a 1080 by 2160 display.
     */
    public static void showPermissionDialog(ViewGroup parent, final Activity activity) {
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.custom_permission_dialog, parent, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        permissionDialog = dialog;
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        double width = activity.getResources().getDisplayMetrics().widthPixels;
        Double.isNaN(width);
        double height = activity.getResources().getDisplayMetrics().heightPixels;
        Double.isNaN(height);
        permissionDialog.getWindow().setLayout((int) (width * 0.9d), (int) (height * 0.9d));
        // This overrides the builder's non-cancelable setting, so the back key can close the
        // dialog.
        permissionDialog.setCancelable(true);
        ((LinearLayout) dialogView.findViewById(R.id.llStorage)).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Tapping the storage row closes the dialog and opens this package's details
                // screen in system settings, where the user can grant permissions.
                ShareHelper.permissionDialog.dismiss();
                activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.solririo.nameart")));
            }
        });
        permissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Clearing the static field drops the last reference this class holds to the
                // dialog and its activity.
                permissionDialog = null;
            }
        });
        permissionDialog.show();
    }
}
