/*
 * Shows a list of trend images and turns a tap on one into analytics logging and then navigation.
 * Binding loads each item's image with Picasso. A tap parses the item's mParam entries as JSON
 * objects into the adapter's navigation fields and takes productName from the item's title or
 * category name. The item's mActivityCode then picks which screen to start, or whether to copy a
 * code instead. copyCode puts the code on the clipboard and shows a custom Snackbar in
 * parentLayout; its link opens the cart, opens a login screen or logs the user out. The navigation
 * fields are shared by all rows, so each tap that carries parameters overwrites what the previous
 * one left.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.google.android.material.snackbar.Snackbar;
import com.solririo.nameart.Activity.AllLandingScreens.Landing4DMobileCaseActivity;
import com.solririo.nameart.Activity.AllLandingScreens.LandingIPLActivity;
import com.solririo.nameart.Activity.AllLandingScreens.LandingMugMainActivity;
import com.solririo.nameart.Activity.CartWishlist.CartActivity;
import com.solririo.nameart.Activity.CustomizeScreens.ActivityMaskableGlassCover;
import com.solririo.nameart.Activity.DashboardAndLogin.CommingSoonActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.LoginDialogActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.MobileCase_MainActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductComboListActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductListActivity;
import com.solririo.nameart.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Holds an Activity rather than a plain Context because clicks need startActivity, the window
 * manager for the display height and startActivityForResult.
 */
public class TrendAdapter extends RecyclerView.Adapter<TrendAdapter.TrendViewHolder> {
    public Activity context;
    /**
     * The constructor replaces this initial list with the caller's own list object, not a copy, so
     * later changes the caller makes to that list are what bind and click read by position.
     */
    public  ArrayList<ProductModel.ProductItem> items=new ArrayList<>();
    /**
     * The navigation fields live on the adapter and are cleared at the start of each click, so a
     * key missing from one item's params does not keep the value a previous click set.
     */
    public String catId,subCatId,trackingInfo="",productName,productId,keywordId="",type,code,videoUrl,sourceTag="";
    /**
     * Supplies the two image URL prefixes used in binding, plus the login state and stored version
     * checked by the Snackbar link.
     */
    public AppPreferences prefManager;
    /**
     * The view the copy-code Snackbar attaches to; copyCode cannot show its message without it.
     */
    public RelativeLayout parentLayout;

    /**
     * Stores the activity, list, source tag and Snackbar parent; AppPreferences is built from the
     * application context rather than from the Activity itself.
     */
    public TrendAdapter(Activity homeActivity, ArrayList<ProductModel.ProductItem> trendList,
                        String caseSelection, String source_tag, RelativeLayout parentLayout) {
        context = homeActivity;
        this.items = trendList;
        this.sourceTag = source_tag;
        this.prefManager= new AppPreferences(homeActivity.getApplicationContext());
        this.parentLayout=parentLayout;
    }
    @Override
    public TrendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates row_trend_layout through data binding with attachToRoot false, because
        // RecyclerView attaches the row itself.
        RowTrendBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_trend_layout, parent, false);
        return new TrendViewHolder(binding);
    }

    @Override
    public int getItemCount() { return items.size(); }

    /**
     * Keeps the generated binding so onBindViewHolder reaches trendImage and trendLayout without
     * looking views up again.
     */
    public class TrendViewHolder extends RecyclerView.ViewHolder{
        public RowTrendBinding binding;
        public TrendViewHolder(RowTrendBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
    @Override
    public void onBindViewHolder(TrendViewHolder holder, int position) {
        RowTrendBinding binding=holder.binding;
        // The URL is plain concatenation with no separators added: base "A/", dynamic path "B/"
        // and mImage "x.png" load "A/B/x.png".
        RequestCreator imageRequest2 = Picasso.with(context).load(prefManager.getBaseUrlImages()
                            +prefManager.getDynamicviewUrlImages()+items.get(position).mImage);
                    // The same def_port drawable shows while loading and again if the load fails.
                    imageRequest2.placeholder(R.drawable.def_port);
                    imageRequest2.error(R.drawable.def_port);
                    imageRequest2.into(binding.trendImage);
        new ArrayList<>();
        // Every tap logs first; navigation follows only when the item carries parameters and a
        // category or subcategory id.
        binding.trendLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                                String dateLog = "onClick: "+AppUtils.currentDateTime();
                                // Comma-separated record of time, source tag, item id, image path
                                // and a fixed 0 with a trailing comma, e.g. "T,home,12,a.png,0,".
                                trackingInfo = AppUtils.currentDateTime()+","+ sourceTag+ "," + items.get(position).mId + "," + items.get(position).mImage + ",0,";
                                String clickLog = "onClick : Dashboard_Click : " + trackingInfo;

                                // The same click goes to three sinks: the analytics event, the
                                // AppUtils dashboard log and the log file named by
                                // AppUtils.logFileName.
                                AnalyticsEvents.logDashboardClick(context, "image", "" + items.get(position).mId,""+sourceTag);
                                AppUtils.logDashboardClick(context,""+AppUtils.currentDateTime() ,""+sourceTag,""+items.get(position).mId,""+items.get(position).mImage,"0");
                                AppUtils.emptyWithContext(context, AppUtils.logFileName, trackingInfo);

                                // With a null or empty mParam the tap ends here, after logging,
                                // with no navigation.
                                if (items.get(position).mParam != null && items.get(position).mParam.size() != 0) {

                                    // keywordId goes back to an empty string rather than null,
                                    // matching its initializer, so the list intents pass "" when
                                    // no entry sets it.
                                    catId = null; subCatId = null; productName = null; productId = null;
                                    keywordId = ""; type = null; code = null; videoUrl = null;
                                    // Read the navigation parameters stored as JSON objects on the item
                                    for (int y = 0; y < items.get(position).mParam.size(); y++) {

                                        try {
                                            // Each entry's toString must be a JSON object.
                                            // Otherwise the outer catch clears keywordId and the
                                            // loop moves to the next entry. A key met in a later
                                            // entry overwrites the value an earlier entry set.
                                            JSONObject param1 = new JSONObject(items.get(position).mParam.get(y).toString());
                                            Iterator<String> iteratorObj = param1.keys();
                                            String jsonkey;

                                            while (iteratorObj.hasNext()) {
                                                jsonkey = iteratorObj.next();
                                                try {
                                                    // Values pass through String.valueOf, so a number
                                                    // such as 12 is stored as "12". An empty value
                                                    // stores "", which the later checks treat the same
                                                    // as unset.
                                                    if (jsonkey.equals("cat_id")) {
                                                        if (!String.valueOf(param1.get(jsonkey)).equals("")) {
                                                            catId = String.valueOf(param1.get(jsonkey));
                                                        } else {
                                                            catId = "";
                                                        }
                                                    }

                                                    if (jsonkey.equals("subcat_id")) {
                                                        if (!String.valueOf(param1.get(jsonkey)).equals("")) {
                                                            subCatId = String.valueOf(param1.get(jsonkey));
                                                        } else {
                                                            subCatId = "";
                                                        }
                                                    }

                                                    // Only this key is matched ignoring case, so "PID"
                                                    // or "Pid" also set productId; every other key needs
                                                    // exact case.
                                                    if (jsonkey.equalsIgnoreCase("pid")) {
                                                        if (!String.valueOf(param1.get(jsonkey)).equals("")) {
                                                            productId = String.valueOf(param1.get(jsonkey));
                                                        } else {
                                                            productId = "";
                                                        }
                                                    }

                                                    if (jsonkey.equals("name")) {
                                                        if (!String.valueOf(param1.get(jsonkey)).equals("")) {
                                                            productName = String.valueOf(param1.get(jsonkey));
                                                        } else {
                                                            productName = "";
                                                        }
                                                    }

                                                    // The keyword id is passed unchanged to the list
                                                    // screens and the product options sheet as
                                                    // keywordId.
                                                    if (jsonkey.equals("keyword_id")) {
                                                        if (!String.valueOf(param1.get(jsonkey)).equals("")) {
                                                            keywordId = String.valueOf(param1.get(jsonkey));
                                                        }
                                                        else {
                                                            keywordId = "";
                                                        }
                                                    }

                                                    // A non-empty value is appended to a fixed site
                                                    // address to form videoUrl; an empty one leaves
                                                    // videoUrl empty.
                                                    if (jsonkey.equals("video_url")) {
                                                        if (!String.valueOf(param1.get(jsonkey)).equals("")) {
                                                            videoUrl = "https://vimeo.com/"+String.valueOf(param1.get(jsonkey));
                                                        }
                                                        else {
                                                            videoUrl = "";
                                                        }
                                                    }

                                                    // type and code together decide whether a tap copies
                                                    // a code instead of navigating, in the detail, combo
                                                    // and default list branches.
                                                    if (jsonkey.equals("type")) {
                                                        if (!String.valueOf(param1.get(jsonkey)).equals("")) {
                                                            type = String.valueOf(param1.get(jsonkey));
                                                        }
                                                        else {
                                                            type = "";
                                                        }
                                                    }

                                                    if (jsonkey.equals("code")) {
                                                        if (!String.valueOf(param1.get(jsonkey)).equals("")) {
                                                            code = String.valueOf(param1.get(jsonkey));
                                                        }
                                                        else {
                                                            code = "";
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    // A failure on one key clears keywordId and moves on
                                                    // to the next key; values already read from this
                                                    // entry stay set.
                                                    keywordId = "";
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        catch (Exception e) {
                                            keywordId = "";
                                            e.printStackTrace();
                                        }
                                    }

                                    // This assignment always runs, so a name parameter never
                                    // reaches navigation: a non-empty mTitle wins, otherwise
                                    // mCatName is used.
                                    if (items.get(position).mTitle != null && !items.get(position).mTitle.equals("")) {
                                        productName = items.get(position).mTitle;
                                    } else {
                                        productName = items.get(position).mCatName;
                                    }

                                    // Without a non-empty catId or subCatId the tap does nothing
                                    // beyond logging.
                                    if ((catId != null && !catId.equals(""))
                                            || (subCatId != null && !subCatId.equals(""))) {
                                        // The zip download comes before every activity code. It
                                        // needs a non-empty zip URL and a non-empty file name
                                        // ending in ".zip", and it also records the item's
                                        // activity code in DashboardFragment.activityCode.
                                        if (!items.get(position).mZipUrl.equals("") && !items.get(position).mZipFile.equals("") && items.get(position).mZipFile.endsWith(".zip")) {
                                            new AppUtils(context, false);
                                            AppUtils.downloadLandingImages(context, items.get(position).mZipUrl,
                                                    items.get(position).mZipFile,
                                                    catId, catId, subCatId, AppUtils.getCaseTypeName(items.get(position).mActivityCode));
                                            DashboardFragment.activityCode = items.get(position).mActivityCode;
                                        } else if (items.get(position).mActivityCode.equals("PRNT_MCMC_001")) {
                                            // Extras built as "" + value turn a null field into
                                            // the text "null", so a tap with no cat_id sends catId
                                            // "null".
                                            context.startActivity(new Intent(context, MobileCase_MainActivity.class)
                                                    .putExtra("catId",""+catId));
                                        } else if (items.get(position).mActivityCode.equals("PRNT_LMUG_005")) {
                                            context.startActivity(new Intent(context, LandingMugMainActivity.class)
                                                    .putExtra("catId",""+catId));
                                        } else if (items.get(position).mActivityCode.equals("PRNT_L4DMC_002")) {
                                            context.startActivity(new Intent(context, Landing4DMobileCaseActivity.class)
                                                    .putExtra("catId",""+catId));
                                        } else if (items.get(position).mActivityCode.equals("PRNT_LIPL_003")) {
                                            context.startActivity(new Intent(context, LandingIPLActivity.class)
                                                    .putExtra("catId",""+catId).putExtra("cat_name",""+productName));
                                        } else if (items.get(position).mActivityCode.equals("PRNT_COMMING_SOON")) {
                                            context.startActivity(new Intent(context, CommingSoonActivity.class)
                                                    .putExtra("catId",""+catId)
                                                    .putExtra("cat_name",""+productName));
                                        } else if(items.get(position).mActivityCode.equals("PRNT_PRDELS_001")) {
                                            // With a non-empty type and code the code is copied
                                            // and no screen opens. Without them and without a
                                            // productId, this branch does nothing.
                                            if((type!=null && !type.equals("")) && (code!=null && !code.equals(""))){
                                                copyCode(code);
                                            } else if(productId!=null && !productId.equals("")) {
                                                // The detail screen gets the product, category and
                                                // subcategory ids and always a pos of 0.
                                                context.startActivity(new Intent(context, ProductDetailsActivity.class).putExtra("product_id", "" + productId).putExtra("cat_id", "" + catId).putExtra("sub_cat_id", "" + subCatId).putExtra("pos",0));
                                            }
                                        } else if(items.get(position).mActivityCode.equals("PRNT_PRLST_002")) {
                                            // Same copy-code check as the detail branch; otherwise
                                            // the combo list opens with Status "2" and the same
                                            // extras the default list uses.
                                            if((type!=null && !type.equals("")) && (code!=null && !code.equals(""))){
                                                copyCode(code);
                                            } else {
                                                Intent intent = new Intent(context, ProductComboListActivity.class);
                                                intent.putExtra("product_name", productName);
                                                intent.putExtra("product_sub_cid", "" + subCatId);
                                                intent.putExtra("catId", "" + catId);
                                                intent.putExtra("keywordId", keywordId);
                                                intent.putExtra("Status", "2");
                                                context.startActivity(intent);
                                            }
                                        }  else if (items.get(position).mActivityCode.equals("PRNT_DIGPRLST_001")) {
                                            // The full display height in pixels is passed to
                                            // showProductOptions along with the name, ids, keyword
                                            // and a 0.
                                            final int height = (int) context.getWindowManager().getDefaultDisplay().getHeight();
                                            AppUtils.showProductOptions(context, height, productName, subCatId, catId, keywordId, 0);
                                        } else if (items.get(position).mActivityCode.equals("PRNT_CUSTOM_MGC_001")) {
                                            // videoUrl stays null if no entry held video_url,
                                            // since each tap clears it, so the extra may be null
                                            // here.
                                            context.startActivity(new Intent(context, ActivityMaskableGlassCover.class)
                                                    .putExtra("subcatId",""+subCatId)
                                                    .putExtra("catId",""+catId)
                                                    .putExtra("video_url",videoUrl));
                                        } else {
                                            // The fallback for any other activity code: copy the
                                            // code when type and code are both set, otherwise open
                                            // the product list with Status "2".
                                            if((type!=null && !type.equals("")) && (code!=null && !code.equals(""))){
                                                copyCode(code);
                                            } else {
                                                String logResponse = "==Trending=="+ productName + "==" + subCatId + "==" + catId + "==" + keywordId;
                                                Intent intent = new Intent(context, ProductListActivity.class);
                                                intent.putExtra("product_name", productName);
                                                intent.putExtra("product_sub_cid", "" + subCatId);
                                                intent.putExtra("catId", "" + catId);
                                                intent.putExtra("keywordId", keywordId);
                                                intent.putExtra("Status", "2");
                                                context.startActivity(intent);
                                            }
                                        }
                                    }
                                }
                    }
                });
    }

    /**
     * Copies the code to the clipboard, then shows a short Snackbar in parentLayout with custom
     * content, built from my_pop_custom_layout, in place of its usual text.
     */
    public final void copyCode(String code) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is plain text labelled "label"; prefixing "" turns a null code into the text
        // "null" rather than failing.
        android.content.ClipData clip = android.content.ClipData.newPlainText("label", ""+code);
        clipboard.setPrimaryClip(clip);
        // The Snackbar is created with null text because its visible content comes from the custom
        // view added before show.
        Snackbar snackbar = Snackbar.make (parentLayout, null, Snackbar.LENGTH_SHORT);
        // The cast to SnackbarLayout is what allows addView further down; snack_bg replaces the
        // default background.
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbar.getView().setBackground(context.getResources().getDrawable(R.drawable.snack_bg));
        // Inflate our custom view
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; it only gains a parent when added to the Snackbar layout below.
        View snackView = inflater.inflate(R.layout.my_pop_custom_layout, null);
        AnimationUtils.loadAnimation(context, R.anim.blink);
        // toast_msg_pop becomes the "Go To Cart" link and tost_first_messege the confirmation
        // text.
        TextView textViewGotToCart = (TextView) snackView.findViewById(R.id.toast_msg_pop);
        TextView textViewInfo = (TextView) snackView.findViewById(R.id.tost_first_messege);
        textViewInfo.setText("Code Copy Successfully and use it when Checkout Product!");
        textViewGotToCart.setText("Go To Cart");
        textViewGotToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link leads to the cart or the login screen only when the stored version
                // string is exactly "12.7"; any other value logs the user out through
                // AppUtils.logoutUser.
                if(prefManager.getVersion().equals("12.7")) {
                    if (prefManager.isLoggedIn()) {
                        context.startActivity(new Intent(context, CartActivity.class));
                    } else {
                        ((Activity) context).startActivityForResult(new Intent(context, LoginDialogActivity.class), 100);
                    }
                } else {
                    AppUtils.logoutUser(context);
                }
            }
        });
        // Add the view to the Snackbar's layout
        snackbarLayout.addView(snackView, 0);
        // show is called only after the custom view is attached, so the Snackbar appears with that
        // content.
        snackbar.show();
    }
}
