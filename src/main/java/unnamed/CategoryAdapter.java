/*
 * Shows up to six product or category tiles in a RecyclerView and, on a tap, logs the click and
 * opens the screen that the tile's activity code selects. onBindViewHolder fills each row from the
 * item list. It prefers a Lottie animation, falls back to a Picasso-loaded image, and hides both
 * when neither is set. The click listener parses the item's parameter objects into the adapter's
 * shared id fields. It then either starts a zip download or routes to an activity, passing those
 * ids as extras. Because the ids live on the adapter, every tap resets them first, and the last
 * tap's values stay afterwards.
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
import android.widget.LinearLayout;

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

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>
{
    /**
     * Host activity, used for system services, Picasso, analytics and every startActivity call.
     */
    public Activity activity;
    /**
     * The constructor replaces this default with the caller's list reference, so the adapter reads
     * the caller's list, not a copy.
     */
    public ArrayList<ProductModel.ProductItem> items = new ArrayList<ProductModel.ProductItem>();
    /**
     * One third of the screen width in pixels, fixed at construction and applied to every tile's
     * image view.
     */
    public int columnWidth;
    public Display display;
    /**
     * Values parsed from the tapped item's parameters. Only keywordId and source start as "", and
     * the rest start as null until the first tap.
     */
    public String productName, productId, categoryId, subCategoryId, keywordId = "", videoUrl, source = "";
    /**
     * Comma-separated click record, rebuilt on every tap and handed to AppUtils with the log file
     * name.
     */
    public String trackingData = "";
    /**
     * Supplies the base and dynamic-view prefixes that image names are appended to.
     */
    public AppPreferences urlConfig;

    /**
     * Inner rather than static so the constructor can read the adapter's columnWidth.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder
    {
        public RowTopWearLayoutBinding binding;

        public CategoryViewHolder(RowTopWearLayoutBinding dataBinding)
        {
            super(dataBinding.getRoot());
            binding = dataBinding;

            // Width is a third of the screen and height wraps, so three tiles fit across; on a
            // 1080-pixel screen each is 360 pixels wide.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(columnWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            binding.imageView.setLayoutParams(layoutParams);
        }
    }


    /**
     * Display metrics are read once here, so columnWidth reflects the window width at construction
     * time.
     */
    public CategoryAdapter(Activity activity, ArrayList<ProductModel.ProductItem> productItemList, String from, String source)
    {
        this.activity = activity;
        this.items = productItemList;
        this.source = source;

        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Integer division truncates: widths of 1080 and 1081 pixels both give 360.
        columnWidth = (metrics.widthPixels / 3);

        urlConfig = new AppPreferences(activity.getApplicationContext());
    }


    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself.
        RowTopWearLayoutBinding binding = (RowTopWearLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_top_wear_layout, parent, false);
        return new CategoryViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int position)
    {
        final RowTopWearLayoutBinding binding = holder.binding;

        // The "last item" layout is used only when the list has more than six entries, i.e. when
        // the cap in getItemCount hides some. With seven items it appears on position 5, the sixth
        // and final visible row.
        if(getItemCount() > 1 && items.size() > 6)
        {
            if((getItemCount() - 1) == position)
            {
                binding.lastItemLayout.setVisibility(View.VISIBLE);

                // That last tile also shows the item's title in its own text view when the title
                // is non-empty.
                if(items.get(position).mTitle != null && !items.get(position).mTitle.equals(""))
                {
                    binding.lastItemTitle.setVisibility(View.VISIBLE);
                    binding.lastItemTitle.setText(items.get(position).mTitle);
                }
            }
            else
            {
                binding.lastItemLayout.setVisibility(View.GONE);
            }
        }

        // A non-empty Lottie URL wins over the image. An item with neither hides both views,
        // leaving only the title.
        if(items.get(position).mLottieUrl != null && !items.get(position).mLottieUrl.equals(""))
        {
            binding.lottieView.setVisibility(View.VISIBLE);
            binding.imageView.setVisibility(View.GONE);

            binding.lottieView.setAnimationFromUrl(items.get(position).mLottieUrl);
        }
        else if(items.get(position).mImage == null || items.get(position).mImage.equals(""))
        {
            binding.lottieView.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.GONE);
        }
        else
        {
            binding.imageView.setVisibility(View.VISIBLE);
            binding.lottieView.setVisibility(View.GONE);

            // The address is the base URL, then the dynamic-view path, then the image name, joined
            // with no separators, so the prefixes must carry their own slashes.
            RequestCreator load = Picasso.with(activity).load(urlConfig.getBaseUrlImages() + urlConfig.getDynamicviewUrlImages() + items.get(position).mImage);
            load.placeholder(R.drawable.def_port);
            load.into(binding.imageView);
        }

        // The title view is hidden rather than left blank when there is no title, so it takes no
        // space in the row.
        if(items.get(position).mTitle != null && !items.get(position).mTitle.equals(""))
        {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(items.get(position).mTitle);
        }
        else
        {
            binding.titleText.setVisibility(View.GONE);
        }

        new ArrayList<String>();

        // position is captured as final, so at tap time the listener reads whatever item sits at
        // that index in the list.
        binding.itemLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String log = "onClick: " + AppUtils.currentDateTime();
                // For example, source "home", id 12 and image "a.png" give
                // "<time>,home,12,a.png,0," with a trailing comma.
                trackingData = AppUtils.currentDateTime() + "," + source + "," + items.get(position).mId + "," + items.get(position).mImage + ",0,";

                String clickLog = "onClick : Dashboard_Click : " + trackingData;
                // The analytics event and the local click record both carry the item id and the
                // adapter's source.
                AnalyticsEvents.logDashboardClick(activity, "image", "" + items.get(position).mId, "" + source);

                /** Track the image click with time stamp and image id */
                AppUtils.logDashboardClick(activity, "" + AppUtils.currentDateTime(), "" + source, "" + items.get(position).mId, "" + items.get(position).mImage, "0");
                AppUtils.emptyWithContext(activity, AppUtils.logFileName, trackingData);

                // Clearing the shared fields keeps values from an earlier tap out of this tap's
                // intents.
                productName = null;
                productId = null;
                categoryId = null;
                subCategoryId = null;
                keywordId = "";
                videoUrl = null;
                // An item with no parameters does nothing on tap beyond the logging above.
                if(items.get(position).mParam != null && items.get(position).mParam.size() != 0)
                {
                    for(int i = 0; i < items.get(position).mParam.size(); i++)
                    {
                        try
                        {
                            // Each entry is parsed from its string form, so any object whose
                            // toString is JSON text works here.
                            JSONObject jObj = new JSONObject(items.get(position).mParam.get(i).toString());
                            Iterator<String> keysItr = jObj.keys();
                            while(keysItr.hasNext())
                            {
                                // A key may appear in several entries. The entry processed last
                                // wins, because each match overwrites the field.
                                String key = keysItr.next();
                                try
                                {
                                    // The ids are adapter fields, not locals. They are cleared at
                                    // the start of each click, and an
                                    // empty value is stored as "".
                                    if(key.equals("cat_id"))
                                    {
                                        if(!jObj.isNull(key) && !String.valueOf(jObj.get(key)).equals(""))
                                        {
                                            categoryId = String.valueOf(jObj.get(key));
                                        }
                                        else
                                        {
                                            categoryId = "";
                                        }
                                    }
                                    if(key.equals("subcat_id"))
                                    {
                                        if(!jObj.isNull(key) && !String.valueOf(jObj.get(key)).equals(""))
                                        {
                                            subCategoryId = String.valueOf(jObj.get(key));
                                        }
                                        else
                                        {
                                            subCategoryId = "";
                                        }
                                    }
                                    // pid is matched ignoring case, while the other keys must
                                    // match exactly.
                                    if(key.equalsIgnoreCase("pid"))
                                    {
                                        if(!jObj.isNull(key) && !String.valueOf(jObj.get(key)).equals(""))
                                        {
                                            productId = String.valueOf(jObj.get(key));
                                        }
                                        else
                                        {
                                            productId = "";
                                        }
                                    }
                                    // Any name read here is later replaced by the item's title or
                                    // category name.
                                    if(key.equals("name"))
                                    {
                                        if(!String.valueOf(jObj.get(key)).equals(""))
                                        {
                                            productName = String.valueOf(jObj.get(key));
                                        }
                                        else
                                        {
                                            productName = "";
                                        }
                                    }
                                    if(key.equals("keyword_id"))
                                    {
                                        if(!String.valueOf(jObj.get(key)).equals(""))
                                        {
                                            keywordId = String.valueOf(jObj.get(key));
                                        }
                                        else
                                        {
                                            keywordId = "";
                                        }
                                    }
                                    if(key.equals("video_url"))
                                    {
                                        if(!String.valueOf(jObj.get(key)).equals(""))
                                        {
                                            // The stored URL is a fixed video host prefix followed
                                            // by the key's value.
                                            videoUrl = "https://vimeo.com/" + jObj.get(key);
                                        }
                                        else
                                        {
                                            videoUrl = "";
                                        }
                                    }
                                }
                                catch(Exception e)
                                {
                                    // A failure on one key clears keywordId and moves on to the
                                    // next key.
                                    keywordId = "";
                                    e.printStackTrace();
                                }
                            }
                        }
                        catch(Exception e)
                        {
                            // An entry that is not valid JSON clears keywordId and skips to the
                            // next entry.
                            keywordId = "";
                            e.printStackTrace();
                        }
                    }

                    // The title, or failing that the category name, becomes productName whatever
                    // the parameters said.
                    if(items.get(position).mTitle != null && !items.get(position).mTitle.equals(""))
                    {
                        productName = items.get(position).mTitle;
                    }
                    else
                    {
                        productName = items.get(position).mCatName;
                    }

                    // Routing needs at least one non-empty category or subcategory id; otherwise
                    // the tap ends here.
                    if((categoryId != null && !categoryId.equals("")) || (subCategoryId != null && !subCategoryId.equals("")))
                    {
                        // A zip-backed item takes priority over its activity code and downloads
                        // landing images instead of opening a screen. mZipUrl and mZipFile must be
                        // non-null because equals is called on them directly.
                        if(!items.get(position).mZipUrl.equals("") && !items.get(position).mZipFile.equals("") && items.get(position).mZipFile.endsWith(".zip"))
                        {
                            new AppUtils(activity, false);

                            AppUtils.downloadLandingImages(activity, items.get(position).mZipUrl,
                                    items.get(position).mZipFile, categoryId,
                                    categoryId, subCategoryId, AppUtils.getCaseTypeName(items.get(position).mActivityCode));

                            // Records the item's activity code in a static field on
                            // DashboardFragment.
                            DashboardFragment.activityCode = items.get(position).mActivityCode;
                        }
                        else if(items.get(position).mActivityCode.equals("PRNT_MCMC_001"))
                        {
                            // Each recognised activity code maps to exactly one screen. These
                            // first branches pass the category id, and two of them also pass the
                            // name.
                            activity.startActivity(new Intent(activity, MobileCase_MainActivity.class)
                                    .putExtra("catId", "" + categoryId));
                        }
                        else if(items.get(position).mActivityCode.equals("PRNT_LMUG_005"))
                        {
                            activity.startActivity(new Intent(activity, LandingMugMainActivity.class)
                                    .putExtra("catId", "" + categoryId));
                        }
                        else if(items.get(position).mActivityCode.equals("PRNT_L4DMC_002"))
                        {
                            activity.startActivity(new Intent(activity, Landing4DMobileCaseActivity.class)
                                    .putExtra("catId", "" + categoryId));
                        }
                        else if(items.get(position).mActivityCode.equals("PRNT_LIPL_003"))
                        {
                            activity.startActivity(new Intent(activity, LandingIPLActivity.class)
                                    .putExtra("catId", "" + categoryId).putExtra("cat_name", "" + productName));
                        }
                        else if(items.get(position).mActivityCode.equals("PRNT_COMMING_SOON"))
                        {
                            activity.startActivity(new Intent(activity, CommingSoonActivity.class)
                                    .putExtra("catId", "" + categoryId).putExtra("cat_name", "" + productName));
                        }
                        else if(items.get(position).mActivityCode.equals("PRNT_PRDELS_001"))
                        {
                            // The details screen opens only when a product id was parsed;
                            // otherwise this tap does nothing.
                            if(productId != null && !productId.equals(""))
                            {
                                activity.startActivity(new Intent(activity, ProductDetailsActivity.class)
                                        .putExtra("product_id", "" + productId).putExtra("cat_id", "" + categoryId)
                                        .putExtra("sub_cat_id", "" + subCategoryId).putExtra("pos", 0));
                            }
                        }
                        else if(items.get(position).mActivityCode.equals("PRNT_PRLST_002"))
                        {
                            // The combo list gets the same extras as the default list screen, with
                            // Status fixed at "2".
                            Intent intent = new Intent(activity, ProductComboListActivity.class);
                            intent.putExtra("product_name", productName);
                            intent.putExtra("product_sub_cid", "" + subCategoryId);
                            intent.putExtra("catId", "" + categoryId);
                            intent.putExtra("keywordId", keywordId);
                            intent.putExtra("Status", "2");
                            activity.startActivity(intent);
                        }
                        else if(items.get(position).mActivityCode.equals("PRNT_DIGPRLST_001"))
                        {
                            // The current display height in pixels goes to showProductOptions
                            // along with the parsed ids.
                            int height = activity.getWindowManager().getDefaultDisplay().getHeight();

                            AppUtils.showProductOptions(activity, height, productName, subCategoryId, categoryId, keywordId, 0);
                        }
                        else if(items.get(position).mActivityCode.equals("PRNT_CUSTOM_MGC_001"))
                        {
                            activity.startActivity(new Intent(activity, ActivityMaskableGlassCover.class)
                                    .putExtra("subcatId", "" + subCategoryId).putExtra("catId", "" + categoryId).putExtra("video_url", videoUrl));
                        }
                        else
                        {
                            // Any unrecognised activity code falls back to the plain product list.
                            Intent intent = new Intent(activity, ProductListActivity.class);
                            intent.putExtra("product_name", productName);
                            intent.putExtra("product_sub_cid", "" + subCategoryId);
                            intent.putExtra("catId", "" + categoryId);
                            intent.putExtra("keywordId", keywordId);
                            intent.putExtra("Status", "2");
                            activity.startActivity(intent);
                        }
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount()
    {
        // Caps the visible rows at six; with ten items, only positions 0 to 5 are bound.
        return Math.min(items.size(), 6);
    }
}
