/*
 * Binds dashboard rows that show either a Lottie animation or a Picasso-loaded image, with an
 * optional title and subtitle. On a tap, each row logs the click to analytics and a log file. When
 * the row carries parameters, the tap then parses them as JSON into adapter-wide fields and
 * navigates using the row's activity code. Those fields are shared by every row and persist
 * between clicks, so each parse must reset them first. The static getActivity accessor gives the
 * anonymous click listener the host activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.solririo.nameart.Activity.AllLandingScreens.Landing4DMobileCaseActivity;
import com.solririo.nameart.Activity.AllLandingScreens.LandingIPLActivity;
import com.solririo.nameart.Activity.AllLandingScreens.LandingMugMainActivity;
import com.solririo.nameart.Activity.CustomizeScreens.ActivityMaskableGlassCover;
import com.solririo.nameart.Activity.DashboardAndLogin.CommingSoonActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.MobileCase_MainActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductComboListActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductListActivity;
import com.solririo.nameart.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class DashboardRowAdapter extends RecyclerView.Adapter<DashboardRowAdapter.RowViewHolder> {

    public Activity activity;
    public AppPreferences preferences;
    /**
     * The constructor replaces this default with the caller's list itself, so later changes to
     * that list change what getItemCount and the bind code see.
     */
    public ArrayList<ProductModel.ProductItem> items = new ArrayList<>();

    /**
     * These fields are shared by every row and kept between clicks. Only keywordId starts as "";
     * catId, subCatId and productName start null. Each click with params resets them to these
     * starting values before parsing.
     */
    public String catId, subCatId, productName, keywordId = "";
    /**
     * Read only by the PRNT_PRDELS_001 branch; if it is null or empty there, the click opens
     * nothing.
     */
    public String productId;
    /**
     * videoUrl is built by appending the video_url parameter to a fixed video-site prefix;
     * parentCode goes into every click log entry; clickLog holds the CSV line of the most recent
     * click.
     */
    public String videoUrl, parentCode = "", clickLog = "";
    public Display display;

    /**
     * Reads the default display's metrics and builds preferences from the application context;
     * onBindViewHolder later uses those preferences for the image URL prefixes.
     */
    public DashboardRowAdapter(Activity activity, ArrayList<ProductModel.ProductItem> rowList, String databaseId, String parentCode) {
        this.activity = activity;
        this.items = rowList;
        this.parentCode = parentCode;

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int setwidth = metrics.widthPixels / 4;

        preferences = new AppPreferences(activity.getApplicationContext());
    }

    @Override
    public DashboardRowAdapter.RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passes attachToRoot as false because RecyclerView adds item views to the parent itself.
        RowFlgbBinding binding = (RowFlgbBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_flgb_layout, parent, false);
        return new RowViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RowViewHolder holder, final int position) {

        final RowFlgbBinding binding = holder.binding;

        // A non-empty Lottie URL takes precedence over the image. If both are null or empty,
        // neither view's visibility is touched, so a recycled holder keeps whatever the previous
        // row set.
        if (items.get(position).mLottieUrl != null && !items.get(position).mLottieUrl.equals("")) {
            binding.imageView.setVisibility(View.GONE);
            binding.lottieView.setVisibility(View.VISIBLE);
            binding.lottieView.setAnimationFromUrl(items.get(position).mLottieUrl);
        } else if (items.get(position).mImage != null && !items.get(position).mImage.equals("")) {
            binding.lottieView.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.VISIBLE);
            // The image URL is the base image prefix, then the dynamic-view path, then the row's
            // image name; on a failed load Picasso shows def_port instead.
            RequestCreator imageRequest = Picasso.with(activity).load(preferences.getBaseUrlImages() +
                    preferences.getDynamicviewUrlImages() + items.get(position).mImage);
            imageRequest.error(R.drawable.def_port);
            imageRequest.into(binding.imageView);
        }

        if (items.get(position).mTitle != null && !items.get(position).mTitle.equals("")) {
            binding.titleView.setVisibility(View.VISIBLE);
            binding.titleView.setText(items.get(position).mTitle);
        } else {
            binding.titleView.setVisibility(View.GONE);
        }

        if (items.get(position).mSubTitle != null && !items.get(position).mSubTitle.equals("")) {
            binding.subTitleView.setVisibility(View.VISIBLE);
            binding.subTitleView.setText(items.get(position).mSubTitle);
        } else {
            binding.subTitleView.setVisibility(View.GONE);
        }

        final ArrayList<ProductModel.ProductItem> pro_final_active = new ArrayList<>();
        // The listener captures position when the row is bound and reads items.get(position) only
        // when clicked, so it uses whatever the shared list holds at that index at click time.
        binding.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //log event for click analytics

                if (items.get(position).mLottieUrl != null && !items.get(position).mLottieUrl.equals("")) {
                    String typePos = "1";
                    clickLog = AppUtils.currentDateTime() + "," + parentCode + "," + items.get(position).mId + "," + items.get(position).mLottieUrl + ",0,";
                    AppUtils.logDashboardClick(getActivity(DashboardRowAdapter.this), AppUtils.currentDateTime() + "",
                            parentCode + "", items.get(position).mId + "", items.get(position).mLottieUrl + "", typePos);
                    AnalyticsEvents.logDashboardClick(getActivity(DashboardRowAdapter.this), "lottie", items.get(position).mId + "", parentCode + "");
                } else {
                    String typePos = "0";
                    clickLog = AppUtils.currentDateTime() + "," + parentCode + "," + items.get(position).mId + "," + items.get(position).mImage + ",0,";
                    AppUtils.logDashboardClick(getActivity(DashboardRowAdapter.this), AppUtils.currentDateTime() + "",
                            parentCode + "", items.get(position).mId + "", items.get(position).mImage + "", typePos);
                    AnalyticsEvents.logDashboardClick(getActivity(DashboardRowAdapter.this), "image", items.get(position).mId + "", parentCode + "");
                }

                String logMessage = "onClick : Dashboard_Click : " + clickLog;
                AppUtils.emptyWithContext(getActivity(DashboardRowAdapter.this), AppUtils.logFileName, clickLog);

                // With no parameters the click is only logged and nothing opens.
                if (items.get(position).mParam == null || items.get(position).mParam.size() == 0) {

                } else {
                    // Clears the fields so values parsed on an earlier click cannot carry over.
                    // productName is not cleared here because it is always overwritten after the
                    // loop.
                    catId = null;
                    subCatId = null;
                    productId = null;
                    videoUrl = null;
                    keywordId = "";
                    for (int i = 0; i < items.get(position).mParam.size(); i++) {
                        try {
                            // Each parameter entry is parsed from its toString form. A malformed
                            // entry is caught below, clears keywordId and skips to the next entry,
                            // so later entries can still set fields; when a key repeats across
                            // entries, the last one wins.
                            JSONObject obj = new JSONObject(items.get(position).mParam.get(i).toString());
                            Iterator i2 = obj.keys();
                            while (i2.hasNext()) {
                                String key = (String) i2.next();
                                try {
                                    // A JSON null or empty value becomes "", which the navigation
                                    // check treats as absent; e.g. {"cat_id":12} sets catId to
                                    // "12".
                                    if (key.equals("cat_id")) {
                                        if (!obj.isNull(key) && !String.valueOf(obj.get(key)).equals("")) {
                                            catId = String.valueOf(obj.get(key));
                                        } else {
                                            catId = "";
                                        }

                                    }
                                    if (key.equals("subcat_id")) {
                                        if (!obj.isNull(key) && !String.valueOf(obj.get(key)).equals("")) {
                                            subCatId = String.valueOf(obj.get(key));
                                        } else {
                                            subCatId = "";
                                        }
                                    }

                                    // Unlike the other keys, pid is matched case-insensitively, so
                                    // "PID" also sets productId.
                                    if (key.equalsIgnoreCase("pid")) {
                                        if (!obj.isNull(key) && !String.valueOf(obj.get(key)).equals("")) {
                                            productId = String.valueOf(obj.get(key));
                                        } else {
                                            productId = "";
                                        }
                                    }


                                    // name and keyword_id skip the isNull check, so a JSON null
                                    // here becomes the text "null" via String.valueOf.
                                    if (key.equals("name")) {
                                        if (!String.valueOf(obj.get(key)).equals("")) {
                                            productName = String.valueOf(obj.get(key));
                                        } else {
                                            productName = "";
                                        }
                                    }

                                    if (key.equals("keyword_id")) {
                                        if (!String.valueOf(obj.get(key)).equals("")) {
                                            keywordId = String.valueOf(obj.get(key));
                                        } else {
                                            keywordId = "";
                                        }
                                    }

                                    if (key.equals("video_url")) {
                                        if (!String.valueOf(obj.get(key)).equals("")) {
                                            videoUrl = "https://vimeo.com/" + String.valueOf(obj.get(key));
                                        } else {
                                            videoUrl = "";
                                        }
                                    }

                                } catch (Exception e) {
                                    // A failure on one key clears keywordId but keeps any fields
                                    // already set from this entry and earlier entries.
                                    keywordId = "";
                                    e.printStackTrace();
                                }

                            }
                        } catch (Exception e) {
                            keywordId = "";
                            e.printStackTrace();
                        }
                    } // end loop parm set


                    // The row title takes precedence over any "name" parameter; without a title,
                    // the row's category name is used.
                    if (items.get(position).mTitle != null && !items.get(position).mTitle.equals("")) {
                        productName = items.get(position).mTitle;
                    } else {
                        productName = items.get(position).mCatName;
                    }

                    // Navigation happens only when catId or subCatId is non-empty after parsing;
                    // otherwise the click is only logged.
                    if ((catId != null && !catId.equals("")) || (subCatId != null && !subCatId.equals(""))) {
                        // A row with a non-empty zip URL and a zip file name ending in ".zip"
                        // downloads its landing images instead of opening a screen. The activity
                        // code is stored in DashboardFragment's static field for use after that
                        // download.
                        if (!items.get(position).mZipUrl.equals("") && !items.get(position).mZipFile.equals("") &&
                                items.get(position).mZipFile.endsWith(".zip")) {
                            new AppUtils(getActivity(DashboardRowAdapter.this), false);
                            AppUtils.downloadLandingImages(getActivity(DashboardRowAdapter.this), items.get(position).mZipUrl, items.get(position).mZipFile,
                                    catId, catId, subCatId, AppUtils.getCaseTypeName(items.get(position).mActivityCode));
                            DashboardFragment.activityCode = items.get(position).mActivityCode;
                        } else {

                            // The activity code selects the target screen, and any unrecognised
                            // code falls through to ProductListActivity. Because the check above
                            // passes with only subCatId set, catId can still be null here, and ""
                            // + catId then sends the text "null".
                            if (items.get(position).mActivityCode.equals("PRNT_MCMC_001")) {
                                getActivity(DashboardRowAdapter.this).startActivity(new Intent(getActivity(DashboardRowAdapter.this), MobileCase_MainActivity.class)
                                        .putExtra("catId", "" + catId));
                            } else if (items.get(position).mActivityCode.equals("PRNT_LMUG_005")) { //landing mug
                                getActivity(DashboardRowAdapter.this).startActivity(new Intent(getActivity(DashboardRowAdapter.this), LandingMugMainActivity.class)
                                        .putExtra("catId", "" + catId));
                            } else if (items.get(position).mActivityCode.equals("PRNT_L4DMC_002")) {
                                getActivity(DashboardRowAdapter.this).startActivity(new Intent(getActivity(DashboardRowAdapter.this), Landing4DMobileCaseActivity.class)
                                        .putExtra("catId", "" + catId));
                            } else if (items.get(position).mActivityCode.equals("PRNT_LIPL_003")) { //landing IPL
                                getActivity(DashboardRowAdapter.this).startActivity(new Intent(getActivity(DashboardRowAdapter.this), LandingIPLActivity.class)
                                        .putExtra("catId", "" + catId).putExtra("cat_name", "" + productName));
                            } else if (items.get(position).mActivityCode.equals("PRNT_COMMING_SOON")) { //coming soon screen
                                getActivity(DashboardRowAdapter.this).startActivity(new Intent(getActivity(DashboardRowAdapter.this), CommingSoonActivity.class)
                                        .putExtra("catId", "" + catId).putExtra("cat_name", "" + productName));
                            } else if (items.get(position).mActivityCode.equals("PRNT_PRDELS_001")) {
                                // This branch needs a product id; without one the click ends after
                                // logging.
                                if (productId != null && !productId.equals("")) {
                                    getActivity(DashboardRowAdapter.this).startActivity(new Intent(getActivity(DashboardRowAdapter.this), ProductDetailsActivity.class)
                                            .putExtra("product_id", "" + productId)
                                            .putExtra("cat_id", "" + catId)
                                            .putExtra("sub_cat_id", "" + subCatId)
                                            .putExtra("pos", 0));
                                }
                            } else if (items.get(position).mActivityCode.equals("PRNT_PRLST_002")) {

                                // Receives the same extras and Status "2" as the default
                                // product-list branch, but opens the combo list instead.
                                Intent intent = new Intent(getActivity(DashboardRowAdapter.this), ProductComboListActivity.class);
                                intent.putExtra("product_name", productName);
                                intent.putExtra("product_sub_cid", "" + subCatId);
                                intent.putExtra("catId", "" + catId);
                                intent.putExtra("keywordId", keywordId);
                                intent.putExtra("Status", "2");
                                getActivity(DashboardRowAdapter.this).startActivity(intent);

                            } else if (items.get(position).mActivityCode.equals("PRNT_DIGPRLST_001")) {
                                // Passes the current display height in pixels to the product
                                // options sheet along with the parsed ids.
                                int height = getActivity(DashboardRowAdapter.this).getWindowManager().getDefaultDisplay().getHeight();
                                AppUtils.showProductOptions(getActivity(DashboardRowAdapter.this),
                                        height, productName, subCatId, catId, keywordId, 0);

                            } else if (items.get(position).mActivityCode.equals("PRNT_CUSTOM_MGC_001")) { //Maskable Glass Cover Activity
                                getActivity(DashboardRowAdapter.this).startActivity(new Intent(getActivity(DashboardRowAdapter.this), ActivityMaskableGlassCover.class)
                                        .putExtra("subcatId", "" + subCatId)
                                        .putExtra("catId", "" + catId)
                                        .putExtra("video_url", videoUrl));
                            } else { //product list
                                String messageStr = "==FLGB==" + productName + "==" + subCatId + "==" + catId + "==" + keywordId;

                                // This is the default target for any activity code not matched
                                // above.
                                Intent intent = new Intent(getActivity(DashboardRowAdapter.this), ProductListActivity.class);
                                intent.putExtra("product_name", productName);
                                intent.putExtra("product_sub_cid", "" + subCatId);
                                intent.putExtra("catId", "" + catId);
                                intent.putExtra("keywordId", keywordId);
                                intent.putExtra("Status", "2");
                                getActivity(DashboardRowAdapter.this).startActivity(intent);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the shared list passed to the constructor.
        return items.size();
    }

    /**
     * Holds the data binding so onBindViewHolder can reach the row's views directly.
     */
    public class RowViewHolder extends RecyclerView.ViewHolder {

        public RowFlgbBinding binding;

        public RowViewHolder(RowFlgbBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Static accessor that lets the anonymous click listener reach the adapter's activity.
     */
    public static Activity getActivity(DashboardRowAdapter dashboardRowAdapter) {
        return dashboardRowAdapter.activity;
    }

}
