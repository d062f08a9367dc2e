/*
 * Feeds a RecyclerView with banner rows, one per ProductItem, loading each banner image with
 * Picasso and putting a tap handler on the row's click area. A tap on an item that has parameters
 * logs the click three ways, parses the item's mParam entries as JSON into adapter-wide fields,
 * then uses mActivityCode to choose between a zip download, an activity start or a product-options
 * sheet. Those fields are shared by all rows and rewritten on every tap, so they describe only the
 * most recent click.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class ProductBannerAdapter extends RecyclerView.Adapter<ProductBannerAdapter.ItemViewHolder> {

    /**
     * Used for the Picasso context, for every startActivity call and for the window manager in the
     * options-sheet route.
     */
    public Activity activity;
    /**
     * Replaced by the constructor with the caller's own list, so this empty default is never the
     * one in use once the constructor has run.
     */
    public ArrayList<ProductModel.ProductItem> items = new ArrayList<>();
    public String catId;
    public String subCatId;
    public String title;
    public String productId;
    /**
     * The fields from here to videoUrl are cleared at the start of each handled tap, then filled
     * from that item's mParam JSON.
     */
    public String keyward = "";
    public String videoUrl;
    public String sectionName = "";
    /**
     * Supplies the two URL prefixes that onBindViewHolder puts in front of each item's image path.
     */
    public AppPreferences prefs;
    /**
     * Holds the comma-separated record of the latest tap, in the form time,section,id,image,0,
     * with a trailing comma.
     */
    public String lastClickLog = "";

    /**
     * Stores the caller's list reference rather than a copy, so changes to that list show up in
     * getItemCount and in later taps. Preferences are built from the application context, not the
     * activity.
     */
    public ProductBannerAdapter(Activity activity, ArrayList<ProductModel.ProductItem> items, String catId, String sectionName) {
        this.activity = activity;
        this.items = items;
        this.sectionName = sectionName;
        prefs = new AppPreferences(activity.getApplicationContext());
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with attachToParent false because RecyclerView attaches the row view itself.
        RowViewpagerLayoutBinding binding = (RowViewpagerLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_viewpager_layout, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        RowViewpagerLayoutBinding binding = holder.binding;
        // The URL is base URL + dynamic-view path + item image. For example, prefixes "A/" and
        // "B/" with image "c.png" give "A/B/c.png".
        RequestCreator imageRequest = Picasso.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicviewUrlImages() + items.get(position).mImage);
        // The same placeholder drawable is shown while loading and when loading fails.
        imageRequest.placeholder(R.drawable.placeholder_viewpager);
        imageRequest.error(R.drawable.placeholder_viewpager);
        imageRequest.into(binding.image);

        final ArrayList<HashMap<String, String>> mParamList = new ArrayList<>();
        // Only clickArea reacts to taps, and the lambda keeps the position this row was bound at.
        binding.clickArea.setOnClickListener(view -> onItemClick(position, view));
    }


    /**
     * Does nothing unless the item has a non-empty mParam list. It logs, resets the shared fields,
     * parses parameters, picks a title, then routes.
     */
    void onItemClick(int position, View view) {
        if (items.get(position).mParam != null && items.get(position).mParam.size() != 0) {
            String here = "onClick: " + AppUtils.currentDateTime();
            // For section "Top", id 12 and image "b.png", this gives "<time>,Top,12,b.png,0,".
            // currentDateTime is called separately here and in the next logging call, so the two
            // times may differ.
            lastClickLog = AppUtils.currentDateTime() + "," + sectionName + "," + items.get(position).mId + "," + items.get(position).mImage + ",0,";
            String s = "onClick : Dashboard_Click : " + lastClickLog;
            // Sends the analytics event, then the AppUtils log entry, then hands the CSV line to
            // AppUtils with the log file name.
            AnalyticsEvents.logDashboardClick(activity, "image", "" + items.get(position).mId, "" + sectionName);
            AppUtils.logDashboardClick(activity, "" + AppUtils.currentDateTime(), "" + sectionName, "" + items.get(position).mId, "" + items.get(position).mImage, "0");
            AppUtils.emptyWithContext(activity, AppUtils.logFileName, lastClickLog);
            // Clears values left by an earlier tap, so a key missing from this item's JSON reads
            // as empty and not as the old value. title is not cleared here because it is always
            // reassigned after parsing.
            catId = ""; subCatId = ""; productId = ""; keyward = ""; videoUrl = "";
            // Each mParam entry is turned into text and parsed as its own JSON object. A key seen
            // in a later entry overwrites the value from an earlier one.
            for (int k = 0; k < items.get(position).mParam.size(); k++) {
                JSONObject object = null;
                try {
                    object = new JSONObject(items.get(position).mParam.get(k).toString());
                    Iterator<String> temp = object.keys();
                    while (temp.hasNext()) {
                        String key = temp.next();
                        try {
                            // A JSON null or an empty value gives "". For example, {"cat_id":5}
                            // gives "5" and {"cat_id":null} gives "".
                            if (key.equals("cat_id")) {
                                if (!object.isNull(key) && !String.valueOf(object.get(key)).equals("")) {
                                    catId = String.valueOf(object.get(key));
                                } else {
                                    catId = "";
                                }

                            }
                            if (key.equals("subcat_id")) {
                                if (!object.isNull(key) && !String.valueOf(object.get(key)).equals("")) {

                                    subCatId = String.valueOf(object.get(key));
                                } else {
                                    subCatId = "";
                                }

                            }
                            // pid is matched ignoring case, so "PID" or "Pid" also count; the
                            // other keys need exact case.
                            if (key.equalsIgnoreCase("pid")) {
                                if (!object.isNull(key) && !String.valueOf(object.get(key)).equals("")) {

                                    productId = String.valueOf(object.get(key));
                                } else {
                                    productId = "";
                                }

                            }
                            if (key.equals("name")) {
                                if (!String.valueOf(object.get(key)).equals("")) {
                                    title = String.valueOf(object.get(key));
                                } else {
                                    title = "";

                                }
                            }
                            // Unlike the id keys there is no isNull check here, so a JSON null is
                            // turned into the text "null" by String.valueOf.
                            if (key.equals("keyword_id")) {
                                if (!String.valueOf(object.get(key)).equals("")) {
                                    keyward = String.valueOf(object.get(key));
                                } else {
                                    keyward = "";

                                }
                            }
                            if (key.equals("video_url")) {
                                if (!String.valueOf(object.get(key)).equals("")) {
                                    // The value is appended to the Vimeo base address, so an id
                                    // 123 becomes that address followed by 123.
                                    videoUrl = "https://vimeo.com/" + String.valueOf(object.get(key));
                                } else {
                                    videoUrl = "";

                                }
                            }
                        } catch (Exception e) {
                            // A failure on one key clears keyward and moves on to the next key of
                            // the same object.
                            keyward = "";
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    // If an entry is not a valid JSON object, that entry is skipped and keyward is
                    // cleared. Fields set from earlier entries keep their values.
                    keyward = "";
                    e.printStackTrace();
                }
            }
            // The item's own mTitle wins over any "name" parameter. If mTitle is null or empty,
            // mCatName is used as it is.
            if (items.get(position).mTitle != null && !items.get(position).mTitle.equals("")) {
                title = items.get(position).mTitle;
            } else {
                title = items.get(position).mCatName;
            }
            // Navigation needs a non-empty catId or subCatId; otherwise the tap is only logged.
            if ((catId != null && !catId.equals("") || (subCatId != null && !subCatId.equals("")))) {
                // Both zip fields must be non-null, since equals is called on them. Only a
                // non-empty pair whose file name ends in ".zip" starts a download; any other file
                // name falls through to the same routing used in the outer else.
                if (!items.get(position).mZipUrl.equals("") && !items.get(position).mZipFile.equals("")) {
                    if (items.get(position).mZipFile.endsWith(".zip")) {
                        new AppUtils(activity, false);
                        // This path starts no activity itself. It downloads the zip with catId,
                        // subCatId and the case-type name AppUtils derives from mActivityCode.
                        AppUtils.downloadLandingImages(activity, items.get(position).mZipUrl, items.get(position).mZipFile, catId, catId, subCatId,  AppUtils.getCaseTypeName(items.get(position).mActivityCode));
                        // A static field, so the code is visible outside this adapter and is
                        // overwritten by every zip banner tap.
                        DashboardFragment.activityCode = items.get(position).mActivityCode;
                    } else {
                        // Routing is an exact, case-sensitive match on mActivityCode, which must
                        // be non-null. Any code not listed falls to ProductListActivity.
                        if (items.get(position).mActivityCode.equals("PRNT_MCMC_001")) {
                            activity.startActivity(new Intent(activity, MobileCase_MainActivity.class)
                                    .putExtra("catId", "" + catId));
                        } else if (items.get(position).mActivityCode.equals("PRNT_LMUG_005")) {
                            activity.startActivity(new Intent(activity, LandingMugMainActivity.class)
                                    .putExtra("catId", "" + catId));
                        } else if (items.get(position).mActivityCode.equals("PRNT_L4DMC_002")) {
                            activity.startActivity(new Intent(activity, Landing4DMobileCaseActivity.class)
                                    .putExtra("catId", "" + catId));
                        } else if (items.get(position).mActivityCode.equals("PRNT_LIPL_003")) {
                            // The LIPL and coming-soon screens also receive the resolved title as
                            // cat_name.
                            activity.startActivity(new Intent(activity, LandingIPLActivity.class)
                                    .putExtra("catId", "" + catId)
                                    .putExtra("cat_name", "" + title));
                        } else if (items.get(position).mActivityCode.equals("PRNT_COMMING_SOON")) {
                            activity.startActivity(new Intent(activity, CommingSoonActivity.class)
                                    .putExtra("catId", "" + catId)
                                    .putExtra("cat_name", "" + title));
                        } else if (items.get(position).mActivityCode.equals("PRNT_PRDELS_001")) {
                            // Without a pid parameter this route does nothing, and the tap is only
                            // logged.
                            if (productId != null && !productId.equals("")) {
                                activity.startActivity(new Intent(activity, ProductDetailsActivity.class)
                                        .putExtra("product_id", "" + productId)
                                        .putExtra("cat_id", "" + catId)
                                        .putExtra("sub_cat_id", "" + subCatId)
                                        .putExtra("pos", 0));
                            }
                        } else if (items.get(position).mActivityCode.equals("PRNT_PRLST_002")) {
                            // Sends the same extras as the default product list, including Status
                            // "2", but to the combo list screen.
                            Intent mIntent = new Intent(activity, ProductComboListActivity.class);
                            mIntent.putExtra("product_name", title);
                            mIntent.putExtra("product_sub_cid", "" + subCatId);
                            mIntent.putExtra("catId", "" + catId);
                            mIntent.putExtra("keywordId", keyward);
                            mIntent.putExtra("Status", "2");
                            activity.startActivity(mIntent);
                        } else if (items.get(position).mActivityCode.equals("PRNT_DIGPRLST_001")) {
                            // The full display height is passed along with position 0 to size and
                            // seed the product-options sheet.
                            Display display = activity.getWindowManager().getDefaultDisplay();
                            int FullHeight = display.getHeight();
                            AppUtils.showProductOptions(activity, FullHeight, title, subCatId, catId, keyward, 0);
                        } else if (items.get(position).mActivityCode.equals("PRNT_CUSTOM_MGC_001")) {
                            // videoUrl is "" when the item's JSON has no video_url key, because of
                            // the reset at the start of the tap.
                            activity.startActivity(new Intent(activity, ActivityMaskableGlassCover.class)
                                    .putExtra("subcatId", "" + subCatId)
                                    .putExtra("catId", "" + catId).putExtra("video_url",videoUrl));
                        } else {
                            // Fallback for any unlisted activity code.
                            Intent mIntent = new Intent(activity, ProductListActivity.class);
                            mIntent.putExtra("product_name", title);
                            mIntent.putExtra("product_sub_cid", "" + subCatId);
                            mIntent.putExtra("catId", "" + catId);
                            mIntent.putExtra("keywordId", keyward);
                            mIntent.putExtra("Status", "2");
                            activity.startActivity(mIntent);
                        }
                    }
                } else {
                    // Used when either zip field is empty. It maps codes to screens exactly as the
                    // non-zip branch above does.
                    if (items.get(position).mActivityCode.equals("PRNT_MCMC_001")) {
                        activity.startActivity(new Intent(activity, MobileCase_MainActivity.class)
                                .putExtra("catId", "" + catId));
                    } else if (items.get(position).mActivityCode.equals("PRNT_LMUG_005")) {
                        activity.startActivity(new Intent(activity, LandingMugMainActivity.class)
                                .putExtra("catId", "" + catId));
                    } else if (items.get(position).mActivityCode.equals("PRNT_L4DMC_002")) {
                        activity.startActivity(new Intent(activity, Landing4DMobileCaseActivity.class)
                                .putExtra("catId", "" + catId));
                    } else if (items.get(position).mActivityCode.equals("PRNT_LIPL_003")) {
                        activity.startActivity(new Intent(activity, LandingIPLActivity.class)
                                .putExtra("catId", "" + catId)
                                .putExtra("cat_name", "" + title));
                    } else if (items.get(position).mActivityCode.equals("PRNT_COMMING_SOON")) {
                        activity.startActivity(new Intent(activity, CommingSoonActivity.class)
                                .putExtra("catId", "" + catId)
                                .putExtra("cat_name", "" + title));
                    } else if (items.get(position).mActivityCode.equals("PRNT_PRDELS_001")) {
                        if (productId != null && !productId.equals("")) {
                            activity.startActivity(new Intent(activity, ProductDetailsActivity.class)
                                    .putExtra("product_id", "" + productId)
                                    .putExtra("cat_id", "" + catId)
                                    .putExtra("sub_cat_id", "" + subCatId)
                                    .putExtra("pos", 0));
                        }

                    } else if (items.get(position).mActivityCode.equals("PRNT_PRLST_002")) {
                        Intent mIntent = new Intent(activity, ProductComboListActivity.class);
                        mIntent.putExtra("product_name", title);
                        mIntent.putExtra("product_sub_cid", "" + subCatId);
                        mIntent.putExtra("catId", "" + catId);
                        mIntent.putExtra("keywordId", keyward);
                        mIntent.putExtra("Status", "2");
                        activity.startActivity(mIntent);
                    } else if (items.get(position).mActivityCode.equals("PRNT_DIGPRLST_001")) {
                        Display display = activity.getWindowManager().getDefaultDisplay();
                        int FullHeight = display.getHeight();
                        AppUtils.showProductOptions(activity, FullHeight, title, subCatId, catId, keyward, 0);
                    } else if (items.get(position).mActivityCode.equals("PRNT_CUSTOM_MGC_001")) {
                        activity.startActivity(new Intent(activity, ActivityMaskableGlassCover.class)
                                .putExtra("subcatId", "" + subCatId)
                                .putExtra("catId", "" + catId).putExtra("video_url",videoUrl));
                    } else {
                        Intent mIntent = new Intent(activity, ProductListActivity.class);
                        mIntent.putExtra("product_name", title);
                        mIntent.putExtra("product_sub_cid", "" + subCatId);
                        mIntent.putExtra("catId", "" + catId);
                        mIntent.putExtra("keywordId", keyward);
                        mIntent.putExtra("Status", "2");
                        activity.startActivity(mIntent);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the caller's shared list, so the row count follows changes made to it.
        return items.size();
    }


    /**
     * Keeps the row's data binding so onBindViewHolder can reach image and clickArea directly.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public RowViewpagerLayoutBinding binding;

        public ItemViewHolder(RowViewpagerLayoutBinding Binding) {

            super(Binding.getRoot());
            this.binding = Binding;

        }
    }
}
