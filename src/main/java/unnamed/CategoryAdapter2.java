/*
 * Binds dashboard tiles to rows, each showing a title and either a Lottie animation loaded from a
 * URL or a Picasso image whose address is joined from preference parts. A click clears the shared
 * id fields, logs the click three ways, stores the position in AppState, then copies values from
 * the item's JSON params into those fields. The item's activity code then picks which screen opens
 * and which of the fields go along as extras. The fields belong to the adapter rather than to a
 * row, so each click overwrites what the previous click left.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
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

public class CategoryAdapter2 extends RecyclerView.Adapter<CategoryAdapter2.ViewHolder> {
    /**
     * Also used as the Context for intents, Picasso and logging; getActivity below returns it to
     * the click listener.
     */
    public Activity activity;
    public AppPreferences prefs;
    /**
     * The constructor replaces this empty list with the caller's list itself, so the rows track
     * changes the caller makes to it.
     */
    public ArrayList<ProductModel.ProductItem> categories = new ArrayList<>();
    /**
     * These are shared by all rows and filled from the clicked item's params. The param fields are
     * cleared on each click, so only the new item's params set them.
     */
    public String catId = "", subCatId = "", productId = "", catName = "", videoUrl = "", keywordId = "", source = "", clickLog = "";


    /**
     * The visible argument is not stored; source is kept and written into every click log entry.
     */
    public CategoryAdapter2(Activity activity, ArrayList<ProductModel.ProductItem> categories, String visible, String source) {
        this.activity = activity;
        this.categories = categories;
        this.source = source;
        // Built from the application context, so the preferences object does not hold on to the
        // activity.
        prefs = new AppPreferences(activity.getApplicationContext());
    }

    /**
     * Static accessor the anonymous click listener uses to reach the activity to start screens
     * from.
     */
    public static Activity getActivity(CategoryAdapter2 adapter) {
        return adapter.activity;
    }

    @Override
    public CategoryAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView attaches the row itself.
        RowCatLayoutBinding binding = (RowCatLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.row_cat_layout, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CategoryAdapter2.ViewHolder holder, final int position) {
        final RowCatLayoutBinding binding = holder.binding;

        // A non-empty Lottie URL wins over an image; if neither is set, the row's views are not
        // changed here.
        if (categories.get(position).mLottieUrl != null && !categories.get(position).mLottieUrl.equals("")) {
            binding.lottieView.setVisibility(View.VISIBLE);
            final String lottieUrl = categories.get(position).mLottieUrl;
            // Kept so the asynchronous callback can check which item this holder shows by the time
            // loading finishes.
            final CategoryAdapter2.ViewHolder boundHolder = holder;
            LottieCompositionFactory.fromUrl(activity.getApplicationContext(), categories.get(position).mLottieUrl).addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition result) {
                    // The holder may have been rebound while the file downloaded. The position
                    // check comes first, so a position of -1 fails it before categories.get is
                    // called with -1, and the URL check catches a new item at the same position.
                    int current = boundHolder.getAdapterPosition();
                    if (current != position || !lottieUrl.equals(categories.get(current).mLottieUrl)) {
                        return;
                    }
                    binding.lottieView.playAnimation();
                    // loop(true) and a repeat count of -1 both make the animation repeat without
                    // end.
                    binding.lottieView.loop(true);
                    binding.lottieView.setRepeatCount(-1);
                    binding.lottieView.setComposition(result);
                    // The static image is hidden only once the animation is ready, not when the
                    // download starts.
                    binding.imageView.setVisibility(View.GONE);
                }
            });

        } else if (categories.get(position).mImage != null && !categories.get(position).mImage.equals("")) {
            // The three preference values and the image name are joined with no separator added,
            // so any slashes must already be in the preference values.
            RequestCreator imageRequest2 = Picasso.with(activity).load(prefs.getBaseUrlImages() + prefs.getDynamicbannerListurl() + prefs.getClbPrintSetting() + categories.get(position).mImage);
            imageRequest2.placeholder(R.drawable.def_clb_block);
            imageRequest2.error(R.drawable.def_clb_block);
            imageRequest2.into(binding.imageView);
            binding.lottieView.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.VISIBLE);
        }
        binding.titleText.setText(categories.get(position).mTitle);

        binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // source and clickLog are not cleared here; clickLog is rebuilt below and source
                // is fixed by the constructor.
                keywordId = "";
                catId = "";
                subCatId = "";
                productId = "";
                catName = "";
                videoUrl = "";

                String clickMessage = "onClick: " + AppUtils.currentDateTime();
                if (categories.get(position).mLottieUrl != null && !categories.get(position).mLottieUrl.equals("")) {
                    // The log line is comma-separated and ends with a comma, e.g.
                    // "time,home,12,a.png,0,". It holds "1" for Lottie tiles, matching the call
                    // below.
                    clickLog = AppUtils.currentDateTime() + "," + source + "," + categories.get(position).mId + "," + categories.get(position).mLottieUrl + "," + "1" + ",";
                    // Sends the same five values as clickLog, and the "1" or "0" matches the flag
                    // in that line.
                    AppUtils.logDashboardClick(getActivity(CategoryAdapter2.this), "" + AppUtils.currentDateTime(), "" + source, "" + categories.get(position).mId, "" + categories.get(position).mLottieUrl, "1");
                    // The second argument names the tile type, "lottie" or "image", for the
                    // analytics event.
                    AnalyticsEvents.logDashboardClick(getActivity(CategoryAdapter2.this), "lottie", "" + categories.get(position).mId, "" + source);

                } else {
                    // For image tiles the log holds the image name instead of the Lottie URL, with
                    // flag "0".
                    clickLog = AppUtils.currentDateTime() + "," + source + "," + categories.get(position).mId + "," + categories.get(position).mImage + "," + "0" + ",";
                    AppUtils.logDashboardClick(getActivity(CategoryAdapter2.this), "" + AppUtils.currentDateTime(), "" + source, "" + categories.get(position).mId, "" + categories.get(position).mImage, "0");
                    AnalyticsEvents.logDashboardClick(getActivity(CategoryAdapter2.this), "image", "" + categories.get(position).mId, "" + source);
                }


                String dashboardMessage = "onClick : Dashboard_Click : " + clickLog;
                AppUtils.emptyWithContext(getActivity(CategoryAdapter2.this), AppUtils.logFileName, clickLog);


                // Stored before the params check, so it changes even when the click goes on to
                // open nothing.
                AppState.selectedPosition = position;
                // Without params the click stops after logging, and no screen opens.
                if (categories.get(position).mParam != null && categories.get(position).mParam.size() != 0) {
                    // Params are read in order, so when two params hold the same key the later
                    // one's value is kept.
                    for (int j = 0; j < categories.get(position).mParam.size(); j++) {
                        try {
                            // Each param is parsed from its toString() text; a parse failure is
                            // caught below, which clears keywordId and moves on to the next param.
                            JSONObject jsonObj = new JSONObject(categories.get(position).mParam.get(j).toString());
                            Iterator<String> Key = jsonObj.keys();
                            while (Key.hasNext()) {
                                String key = Key.next();
                                try {
                                    if (key.equals("cat_id")) {
                                        // A JSON null becomes the literal string "null" here, so
                                        // it is checked for and treated as empty.
                                        if (!jsonObj.isNull(key) && !String.valueOf(jsonObj.get(key)).equals("")) {
                                            catId = String.valueOf(jsonObj.get(key));

                                        } else {
                                            catId = "";
                                        }
                                    }
                                    if (key.equals("subcat_id")) {
                                        if (!jsonObj.isNull(key) && !String.valueOf(jsonObj.get(key)).equals("")) {
                                            subCatId = String.valueOf(jsonObj.get(key));

                                        } else {
                                            subCatId = "";
                                        }
                                    }
                                    // Matched without regard to case, so "pid" and "PID" both fill
                                    // productId, while the other keys must match exactly.
                                    if (key.equalsIgnoreCase("pid")) {
                                        if (!jsonObj.isNull(key) && !String.valueOf(jsonObj.get(key)).equals("")) {
                                            productId = String.valueOf(jsonObj.get(key));

                                        } else {
                                            productId = "";
                                        }
                                    }
                                    if (key.equals("name")) {
                                        if (!String.valueOf(jsonObj.get(key)).equals("")) {
                                            catName = String.valueOf(jsonObj.get(key));

                                        } else {
                                            catName = "";
                                        }
                                    }
                                    if (key.equals("keyword_id")) {
                                        if (!String.valueOf(jsonObj.get(key)).equals("")) {
                                            keywordId = String.valueOf(jsonObj.get(key));

                                        } else {
                                            keywordId = "";
                                        }
                                    }
                                    if (key.equals("video_url")) {
                                        if (!String.valueOf(jsonObj.get(key)).equals("")) {
                                            // The param holds only a video id, which is appended
                                            // to the fixed Vimeo base address.
                                            videoUrl = "https://vimeo.com/" + String.valueOf(jsonObj.get(key));
                                        } else {
                                            videoUrl = "";
                                        }
                                    }

                                } catch (Exception e) {
                                    // A failure on one key clears keywordId and goes on to the
                                    // next key; values already read from other keys stay.
                                    keywordId = "";
                                    e.printStackTrace();
                                }
                            }


                        } catch (Exception e) {
                            keywordId = "";
                            e.printStackTrace();
                        }
                    }
                    // The name sent to the next screen comes from the item itself: the title when
                    // it is non-empty, otherwise mCatName.
                    if (categories.get(position).mTitle != null && !categories.get(position).mTitle.equals("")) {
                        catName = categories.get(position).mTitle;
                    } else {
                        catName = categories.get(position).mCatName;
                    }
                    // Nothing to open without a category or sub-category
                    if (catId == null || catId.equals("")) {
                        if (subCatId == null || subCatId.equals("")) {
                            return;
                        }
                    }


                    // mActivityCode must not be null here. Codes are compared exactly and
                    // case-sensitively, and a code that matches no branch falls through to the
                    // plain product list at the end.
                    if (categories.get(position).mActivityCode.equals("PRNT_MCMC_001")) {
                        getActivity(CategoryAdapter2.this).startActivity(new Intent(getActivity(CategoryAdapter2.this), MobileCase_MainActivity.class)
                                .putExtra("catId", "" + catId));
                    } else if (categories.get(position).mActivityCode.equals("PRNT_LMUG_005")) {
                        getActivity(CategoryAdapter2.this).startActivity(new Intent(getActivity(CategoryAdapter2.this), LandingMugMainActivity.class)
                                .putExtra("catId", "" + catId));
                    } else if (categories.get(position).mActivityCode.equals("PRNT_L4DMC_002")) {
                        getActivity(CategoryAdapter2.this).startActivity(new Intent(getActivity(CategoryAdapter2.this), Landing4DMobileCaseActivity.class)
                                .putExtra("catId", "" + catId));
                    } else if (categories.get(position).mActivityCode.equals("PRNT_LIPL_003")) {
                        // The IPL and coming-soon screens are the only ones here that also receive
                        // the category name, under the key "cat_name".
                        getActivity(CategoryAdapter2.this).startActivity(new Intent(getActivity(CategoryAdapter2.this), LandingIPLActivity.class)
                                .putExtra("catId", "" + catId).putExtra("cat_name", "" + catName));
                    }else if (categories.get(position).mActivityCode.equals("PRNT_COMMING_SOON")) {
                        getActivity(CategoryAdapter2.this).startActivity(new Intent(getActivity(CategoryAdapter2.this), CommingSoonActivity.class)
                                .putExtra("catId", "" + catId).putExtra("cat_name", "" + catName));
                    } else if (categories.get(position).mActivityCode.equals("PRNT_PRDELS_001")) {
                        // A category or sub-category id is enough to pass the earlier check, but
                        // this screen also needs a product id and opens nothing without one.
                        if (!(productId == null || productId.equals(""))) {
                            getActivity(CategoryAdapter2.this).startActivity(new Intent(getActivity(CategoryAdapter2.this), ProductDetailsActivity.class).
                                            putExtra("product_id", "" + productId).
                                            putExtra("cat_id", "" + catId).
                                            putExtra("sub_cat_id", "" + subCatId).
                                            putExtra("pos", 0)
                            );
                        }
                    } else if (categories.get(position).mActivityCode.equals("PRNT_PRLST_002")) {
                        // Gets the same extras as the default product list below, including Status
                        // "2", but opens the combo list screen.
                        Intent intent = new Intent(getActivity(CategoryAdapter2.this), ProductComboListActivity.class);
                        intent.putExtra("product_name", catName);
                        intent.putExtra("product_sub_cid", "" + subCatId);
                        intent.putExtra("catId", "" + catId);
                        intent.putExtra("keywordId", keywordId);
                        intent.putExtra("Status", "2");

                        getActivity(CategoryAdapter2.this).startActivity(intent);
                    } else if (categories.get(position).mActivityCode.equals("PRNT_DIGPRLST_001")) {

                        // The screen height in pixels, read from the default display, is passed on
                        // to showProductOptions, and no activity is started here.
                        int height = getActivity(CategoryAdapter2.this).getWindowManager().getDefaultDisplay().getHeight();
                        AppUtils.showProductOptions(getActivity(CategoryAdapter2.this), height, catName, subCatId, catId, keywordId, 0);


                    } else if (categories.get(position).mActivityCode.equals("PRNT_CUSTOM_MGC_001")) {
                        // Only this screen receives videoUrl, which stays empty when the params
                        // had no video_url.
                        getActivity(CategoryAdapter2.this).startActivity(new Intent(getActivity(CategoryAdapter2.this), ActivityMaskableGlassCover.class)
                                .putExtra("subcatId", "" + subCatId).putExtra("catId", "" + catId).putExtra("video_url", videoUrl));
                    } else {
                        String testCat = "==CAt==" + catName + "==" + subCatId + "==" + catId + "==" + keywordId;
                        // Reached by any activity code not matched above.
                        Intent intent = new Intent(getActivity(CategoryAdapter2.this), ProductListActivity.class);
                        intent.putExtra("product_name", catName);
                        intent.putExtra("product_sub_cid", "" + subCatId);
                        intent.putExtra("catId", "" + catId);
                        intent.putExtra("keywordId", keywordId);
                        intent.putExtra("Status", "2");

                        getActivity(CategoryAdapter2.this).startActivity(intent);
                    }

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per item in the shared list.
        return categories.size();
    }

    /**
     * Inner class, so each holder is tied to the adapter instance that created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The row's data binding, through which onBindViewHolder reaches the title, image,
         * animation and click views.
         */
        public RowCatLayoutBinding binding;

        public ViewHolder(RowCatLayoutBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
