/*
 * Binds a filterable list of products into RecyclerView rows, each with a thumbnail, name, prices,
 * a favorite toggle and, while an offer runs, a countdown. The adapter keeps the full list from
 * construction and a visible list that ProductFilter replaces; binds and clicks read the visible
 * list by adapter position. Tapping the favorite icon flips it and calls updateWishlist, whose
 * response confirms the change in favoriteIds or restores the icon. Tapping the card starts
 * customization for some categories with a zip mockup, which needs setCallback called first, or
 * opens product details.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import com.solririo.nameart.Activity.CustomizeScreens.ActivityMaskableGlassCover;
import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.LoginDialogActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;
import com.solririo.nameart.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements Filterable so a search query can narrow the rows; getFilter returns the single
 * ProductFilter created with the adapter.
 */
public class ProductListItemAdapter extends RecyclerView.Adapter<ProductListItemAdapter.ProductViewHolder> implements Filterable {
    /**
     * Full, unfiltered product list; ProductFilter always searches this list, so each query starts
     * from every product rather than from the last result.
     */
    public ArrayList<Product> allProducts;
    /**
     * Rows currently shown. It starts as the same list instance as allProducts and is replaced,
     * not mutated, by publishResults.
     */
    public ArrayList<Product> visibleProducts;
    public Activity activity;
    public AppPreferences session;
    public ProductFilter filter = new ProductFilter();
    /**
     * Must be set through setCallback before a customizable product is tapped, since those
     * branches call it without a null check.
     */
    public CustomizationCallback callback;

    /**
     * Ids of the products the user has favorited; read to pick the liked or unliked icon and
     * changed only after the server confirms a toggle.
     */
    public ArrayList<String> favoriteIds;
    /**
     * Local record updated after a confirmed add or remove, keyed by product, category and
     * subcategory id.
     */
    public AnalyticsTracker wishlistStore;
    public Display display;


    /**
     * The caller's list becomes both the full and the visible list; filtering never changes its
     * contents, only which list is shown.
     */
    public ProductListItemAdapter(Activity activity, ArrayList<Product> items, ArrayList<String> favoriteIds) {
        this.activity = activity;
        this.allProducts = items;
        this.visibleProducts = items;
        this.favoriteIds = favoriteIds;
        session = new AppPreferences(activity.getApplicationContext());
        wishlistStore = new AnalyticsTracker(activity);
        WindowManager windowmanager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        display = windowmanager.getDefaultDisplay();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        display.getMetrics(displaymetrics);
        int deviceWidth = displaymetrics.widthPixels / 2;
    }


    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for a row at the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public ProductListItemBinding binding;
        /**
         * Offer countdown for the bound product, kept on the holder so a rebind can cancel it
         * before another product is bound.
         */
        public CountDownTimer countDownTimer;

        public ProductViewHolder(ProductListItemBinding dataBinding) {
            super(dataBinding.getRoot());
            this.binding = dataBinding;
        }
    }

    /**
     * Sends a wishlist add or remove for one product and settles the icon once the server answers;
     * updateStatus 3 adds and 4 removes. The caller has already flipped the icon, so the response
     * either confirms it through updateFavoriteIcon or, on an empty body, restores it from
     * favoriteIds, which is still unchanged at that point. A loading dialog covers the request
     * until a callback runs.
     */
    public void updateWishlist(String productId, final ImageView ivFav, final Product model, final String updateStatus, final String selectedCatId, final String selectedSubCatId) {
        final LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(activity, "");
        try {
            // The endpoint base URL and the request value passed to cartWishlist come from the
            // same configuration key.
            String url = AppUtils.getConfigUrl(activity, "cart-wishlist-new_v8-test");
            ApiService logService = RetrofitClient.getClient(url).create(ApiService.class);
            String usersId = session.getUsersId();
            JsonObject params = new JsonObject();
            params.addProperty("users_id", usersId);
            params.addProperty("product_id", productId);
            params.addProperty("qty", "1");
            params.addProperty("status", updateStatus);
            params.addProperty("extra_params", "");
            params.addProperty("gift_voucher_id", "");
            params.addProperty("coupon_code", "");
            // Version and app id are fixed literals; the same version string is the gate checked
            // before this method is called.
            params.addProperty("app_version", "12.7");
            params.addProperty("app_id", "com.solririo.nameart");
            params.addProperty("device_type", "android");
            params.addProperty("cat_id", selectedCatId);
            params.addProperty("subcat_id", selectedSubCatId);
            // Concatenating with an empty string turns a null ANDROID_ID into the text null
            // instead of a JSON null.
            params.addProperty("device_token", "" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            params.addProperty("app_type", "2");

            // The call is asynchronous: this method returns at once, and the dialog, the icon and
            // favoriteIds are handled in the callbacks.
            logService.cartWishlist(AppUtils.getConfigValue(activity, "cart-wishlist-new_v8-test"), params).enqueue(new Callback<ApiResponse2>() {
                @Override
                public void onResponse(Call<ApiResponse2> call, Response<ApiResponse2> response) {
                    try {
                        // The dialog is dismissed first so it closes whether the body is empty,
                        // successful or unsuccessful.
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ApiResponse2 o = response.body();
                        if (o == null) {
                            // With no body, the icon is reset from favoriteIds, undoing the flip
                            // made on click.
                            ivFav.setImageResource(favoriteIds.contains(model.getId()) ? R.drawable.ic_like_1 : R.drawable.ic_like_2);
                            MessageUtils.showToast(activity, "Something went wrong, please try again");
                            return;
                        }
                        if (o.getSuccess()) {
                            // Only on success are favoriteIds and the icon brought in line with
                            // the requested status.
                            updateFavoriteIcon(updateStatus, ivFav, model);
                            MessageUtils.showMessage(activity, o.getMessage());
                            // Adds also record the local wishlist entry and two analytics events;
                            // removes only update the local record.
                            if (updateStatus.equals("3")) {
                                wishlistStore.addToWishlist(model.getId(), model.getCatId(), model.getSubcatId());
                                AnalyticsEvents.logFbAddToWishlist(activity,model,session.getUsersId(),model.getSp());
                                AnalyticsEvents.logAddToWishlist(activity,session.getUsersId(),productId,"1");
                            } else if (updateStatus.equals("4")) {
                                wishlistStore.removeItem(model.getId(), model.getCatId(), model.getSubcatId());
                            }
                        } else {
                            MessageUtils.showMessage(activity, o.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse2> apiCall, Throwable t) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a confirmed status: 3 sets the liked icon and appends the id, 4 sets the unliked
     * icon and removes the first matching id, and any other status changes nothing. Adding does
     * not check for an existing entry.
     */
    public void updateFavoriteIcon(String updateStatus, ImageView ivFav, Product model) {
        switch (updateStatus) {
            case "3":
                ivFav.setImageResource(R.drawable.ic_like_1);
                favoriteIds.add(model.getId());
                break;
            case "4":
                ivFav.setImageResource(R.drawable.ic_like_2);
                favoriteIds.remove(model.getId());
                break;
        }
    }


    /**
     * Delegates to bindProductItem; any exception during binding is printed instead of crashing
     * the list.
     */
    @Override
    public void onBindViewHolder(final ProductViewHolder holder, int position) {
        try {
            bindProductItem(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills one row from the product at the holder's current adapter position, not the position
     * argument, wires the favorite and card clicks, and starts a countdown when an offer is
     * active. Visibility of the extra layout, badge, card, favorite icon and offer panel is set on
     * each bind because a recycled holder keeps whatever the previous bind left.
     */
    public void bindProductItem(final ProductViewHolder holder, final int position) {
        try {
            ProductListItemBinding binding = holder.binding;
            // Cancels the countdown of the product previously bound here, so an old timer stops
            // writing into this row's timer view.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
                holder.countDownTimer = null;
            }
            binding.extraLayout.setVisibility(View.GONE);
            binding.cardView.setVisibility(View.VISIBLE);
            final Product model = visibleProducts.get(holder.getAdapterPosition());
            binding.extraBadge.setVisibility(View.GONE);
            if (favoriteIds.contains(visibleProducts.get(holder.getAdapterPosition()).getId())) {
                binding.favoriteView.setImageResource(R.drawable.ic_like_1);
            } else {
                binding.favoriteView.setImageResource(R.drawable.ic_like_2);
            }
            // Handlers look the product up again by adapter position at click time, because the
            // row may have moved or been filtered since it was bound.
            binding.favoriteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder is being removed or the data is mid-update, so
                    // the click is ignored.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final Product model = visibleProducts.get(holder.getAdapterPosition());
                    AnalyticsEvents.logCustomEvent(activity, "ProductListAdapter", "imFavorite", "Fav -> " + model.getId());

                    // The toggle proceeds only when the stored version equals 12.7; any other
                    // stored version logs the user out instead.
                    if (session.getVersion().equals("12.7")) {
                        if (session.isLoggedIn()) {
                            // The icon flips before the request is sent; updateWishlist later
                            // confirms or reverts it based on the response.
                            if (favoriteIds.contains(visibleProducts.get(holder.getAdapterPosition()).getId())) {
                                binding.favoriteView.setImageResource(R.drawable.ic_like_2);
                                updateWishlist("" + model.getId(), binding.favoriteView, model, "4", model.getCatId(), model.getSubcatId());
                            } else {
                                binding.favoriteView.setImageResource(R.drawable.ic_like_1);
                                updateWishlist("" + model.getId(), binding.favoriteView, model, "3", model.getCatId(), model.getSubcatId());
                            }
                        } else {
                            // Logged-out users have the pending wishlist action saved in AppState,
                            // with action 2, quantity 1 and empty extra params, before the login
                            // screen is opened for a result with request code 100.
                            AppState.pendingProductId = model.getId();
                            AppState.pendingQty = "1";
                            AppState.pendingCatId = model.getCatId();
                            AppState.pendingSubcatId = model.getSubcatId();
                            AppState.pendingAction = 2;
                            AppState.extraParams = "";
                            Intent intent = new Intent(activity, LoginDialogActivity.class);
                            activity.startActivityForResult(intent, 100);
                        }
                    } else {
                        AppUtils.logoutUser(activity);
                    }
                }
            });

            // Products whose mockup is a zip archive hide the favorite icon; a null, empty or
            // non-zip mockup shows it.
            if (model.getMocupImage() != null && !model.getMocupImage().equals("") && model.getMocupImage().endsWith(".zip")) {
                binding.favoriteView.setVisibility(View.GONE);
            } else {
                binding.favoriteView.setVisibility(View.VISIBLE);
            }

            // Example: with SKU AB1 and thumb t.jpg the URL is the image base URL, then the
            // product image path, then AB1/t.jpg.
            String imageUrl = session.getBaseUrlImages() + session.getProductImage() + model.getSku() + "/" + model.getThumbImg();
            Glide.with(activity)
                    .asBitmap()
                    .load(imageUrl)
                    .placeholder(R.drawable.def_port)
                    .error(R.drawable.def_port)
                    .into(binding.thumbView);


            binding.nameView.setText(model.getName());
            // Regular selling price; overwritten further down while an offer is active.
            binding.priceView.setText("\u20B9" + model.getSp());
            binding.mrpView.setText("\u20B9" + model.getMrp());
            // Adds strike-through to the existing flags so any other paint flags already on the
            // MRP view stay intact.
            binding.mrpView.setPaintFlags(binding.mrpView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.discountView.setText(model.getProductDiscount() + " off");

            final AppUtils appUtils = new AppUtils(activity, false);
            binding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final Product model = visibleProducts.get(holder.getAdapterPosition());
                    AppState.selectedProduct = model;
                    String fileName = "=PlistAdpter=" + model.getCatId();
                    // 1 for mobile case
                    if (model.getCatId().equals("1") && (model.getMocupImage() != null && !model.getMocupImage().equals("") && model.getMocupImage().endsWith(".zip"))) {
                        // Each customizable category with a zip mockup marks the list as
                        // customizing through the callback, then starts the mockup download with
                        // its category id and a tag.
                        callback.setCustomizing(true);
                        AppUtils.downloadMockupImages(activity, model, "1", "MobileCase");
                    } else if (model.getCatId().equals("748") && (model.getMocupImage() != null && !model.getMocupImage().equals("") && model.getMocupImage().endsWith(".zip"))) {
                        callback.setCustomizing(true);
                        // The 748 branch is the one customizable case that opens a screen directly
                        // instead of downloading mockups, passing subcategory, category and the
                        // dashboard video URL.
                        Intent intent = new Intent(activity, ActivityMaskableGlassCover.class);
                        intent.putExtra("subcatId", model.getSubcatId() + "").putExtra("catId", model.getCatId() + "");
                        intent.putExtra("video_url", DashboardActivity.videoUrl);
                        activity.startActivity(intent);
                    }//   116 For Tshirt
                    else if (model.getCatId().equals("116") && (model.getMocupImage() != null && !model.getMocupImage().equals("") && model.getMocupImage().endsWith(".zip"))) {
                        callback.setCustomizing(true);
                        AppUtils.downloadMockupImages(activity, model, "116", "TShirtCase");
                    }//  2 For Mug
                    else if (model.getCatId().equals("2") && (model.getMocupImage() != null && !model.getMocupImage().equals("") && model.getMocupImage().endsWith(".zip"))) {
                        callback.setCustomizing(true);
                        AppUtils.downloadMockupImages(activity, model, "2", "mug_custom");
                    }
                    //224  Keychain
                    else if (model.getCatId().equals("224") && (model.getMocupImage() != null && !model.getMocupImage().equals("") && model.getMocupImage().endsWith(".zip"))) {
                        callback.setCustomizing(true);
                        AppUtils.downloadMockupImages(activity, model, "224", "KeychainCase");
                    }
                    //260  MOUSE PAD
                    else if (model.getCatId().equals("260") && (model.getMocupImage() != null && !model.getMocupImage().equals("") && model.getMocupImage().endsWith(".zip"))) {
                        callback.setCustomizing(true);
                        AppUtils.downloadMockupImages(activity, model, "260", "MousePadCase");
                    }
                    //259  pop socket
                    else if (model.getCatId().equals("259") && (model.getMocupImage() != null && !model.getMocupImage().equals("") && model.getMocupImage().endsWith(".zip"))) {
                        callback.setCustomizing(true);
                        AppUtils.downloadMockupImages(activity, model, "259", "PopSocketCase");
                    }
                    //225  Pillow
                    else if (model.getCatId().equals("225") && (model.getMocupImage() != null && !model.getMocupImage().equals("") && model.getMocupImage().endsWith(".zip"))) {
                        callback.setCustomizing(true);
                        AppUtils.downloadMockupImages(activity, model, "225", "PillowCase");
                    }
                    //226  Photo Frame
                    else if (model.getCatId().equals("226") && (model.getMocupImage() != null && !model.getMocupImage().equals("") && model.getMocupImage().endsWith(".zip"))) {
                        callback.setCustomizing(true);
                        AppUtils.downloadMockupImages(activity, model, "226", "PhotoFrameCase");
                    }//640  not available for customization
                    else if (model.getCatId().equals("640") && (model.getMocupImage() != null && !model.getMocupImage().equals("") && model.getMocupImage().endsWith(".zip"))) {
                        // Category 640 with a zip mockup only shows a message; nothing is opened
                        // and the callback is not used.
                        MessageUtils.showMessage(activity, "This product is currently not available for customization");
                    }//670  masks case
                    else if (model.getCatId().equals("670") && (model.getMocupImage() != null && !model.getMocupImage().equals("") && model.getMocupImage().endsWith(".zip"))) {
                        callback.setCustomizing(true);
                        AppUtils.downloadMockupImages(activity, model, "670", "MaskCase");
                    } else {
                        String clickLog = "onClick: productModel id :" + model.getId();
                        AnalyticsEvents.logCustomEvent(activity,"ProductListAdapter","Product Click","ProductDetailsActivity -> "+model.getId());
                        // Any other product, including a customizable category without a zip
                        // mockup, opens the details screen; e.g. a category 1 product whose mockup
                        // ends in .png lands here.
                        Intent intent = new Intent(activity, ProductDetailsActivity.class);
                        intent.putExtra("product_id", model.getId() + "");
                        intent.putExtra("cat_id", model.getCatId() + "");
                        intent.putExtra("sub_cat_id", model.getSubcatId() + "");
                        // The position sent is the index in the visible, possibly filtered list,
                        // not in allProducts.
                        intent.putExtra("pos", holder.getAdapterPosition());
                        activity.startActivity(intent);
                    }
                }
            });

            String fillLog = "fillData: " + " " + holder.getAdapterPosition() + " : ExTime :" + model.getOfExTime() + " : StartToTime : " + model.getOfStTime();
            // An offer counts as active only when its start time is set and already past (negative
            // millis until it) and its expiry is set and still ahead.
            if (model.getOfStTime() != null && !model.getOfStTime().equals("") && AppUtils.millisUntil(model.getOfStTime()) < 0) {
                String fillLog2 = model.getOfStTime() + " : Offer Start : Difference : " + AppUtils.millisUntil(model.getOfStTime());

                String fillLog3 = model.getOfExTime() + " : Offer not Expire : Difference 11: " + AppUtils.millisUntil("2021-12-04 01:18:00");

                if (model.getOfExTime() != null && !model.getOfExTime().equals("") && AppUtils.millisUntil(model.getOfExTime()) > 0) {
                    String fillLog4 = model.getOfExTime() + " : Offer not Expire : Difference : " + AppUtils.millisUntil(model.getOfExTime());
                    binding.offerLayout.setVisibility(View.VISIBLE);
                    // Offer price and discount overwrite the regular values written earlier in
                    // this bind.
                    binding.priceView.setText("\u20B9" + model.getOfSp());
                    binding.discountView.setText(model.getOfDiscount() + " off");
                    try {
                        // Counts down the milliseconds left until expiry, ticking once a second;
                        // onFinish does nothing, so the last text stays shown.
                        holder.countDownTimer = new CountDownTimer(AppUtils.millisUntil(model.getOfExTime()), 1000) {
                            @Override
                            public void onTick(long UntilFinished) {
                                // The timer stops once the screen is destroyed.
                                if (activity.isDestroyed()) {
                                    cancel();
                                    return;
                                }
                                try {
                                    // Worked example: 90061000 ms left gives 1 day, 25 % 24 = 1
                                    // hour, 1501 % 60 = 1 minute and 90061 % 60 = 1 second, shown
                                    // as 1 Days with 01 : 01 : 01 on the next line.
                                    int seconds = (int) (UntilFinished / 1000) % 60;
                                    int minutes = (int) ((UntilFinished / (1000 * 60)) % 60);
                                    int hours = (int) ((UntilFinished / (1000 * 60 * 60)) % 24);

                                    long day1 = TimeUnit.MILLISECONDS.toDays(UntilFinished);
                                    String day2 = day1 + " Days";

                                    String hour = String.format("%1$02d", hours) + " : ";

                                    String min = String.format("%1$02d", minutes) + " : ";
                                    String sec = String.format("%1$02d", seconds);
                                    binding.timerView.setText(day2 + "\n" + hour + min + sec);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            public void onFinish() {
                            }
                        }.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Started, but the expiry is missing or already passed: the offer panel is
                    // hidden and the regular prices remain.
                    binding.offerLayout.setVisibility(View.GONE);
                }
            } else {
                // A missing start time, or one still in the future, also hides the offer panel.
                binding.offerLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows use data binding, so each holder reaches its views through the generated binding
        // instead of findViewById.
        ProductListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_product_list_layout, viewGroup, false);
        return new ProductViewHolder(binding);
    }

    public void setCallback(CustomizationCallback listener) {
        callback = listener;
    }

    public int getItemCount() {
        // Counts the visible list, so the row count follows the current filter.
        return visibleProducts.size();
    }


    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread, which is where the visible list is swapped.
     */
    public class ProductFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            // Matching is case-insensitive on name or selling price; an empty query matches every
            // product because every string contains the empty string. The constraint must not be
            // null.
            String query = constraint.toString().toLowerCase();
            FilterResults result = new FilterResults();

            // Reads allProducts rather than the visible list, so each query applies to the full
            // set; e.g. clearing the query brings every product back.
            ArrayList<Product> list = allProducts;
            int count = list.size();
            final ArrayList<Product> nlist = new ArrayList<>(count);

            Product filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);
                // Example: query 49 matches a product whose selling price text is 499 even if its
                // name has no 49 in it.
                if (filterableString.getName().toLowerCase().contains(query) || filterableString.getSp().toLowerCase().contains(query)) {
                    nlist.add(filterableString);
                }
            }

            result.values = nlist;
            result.count = nlist.size();

            return result;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the visible list rather than editing it, then redraws every row, since all
            // positions may have shifted.
            visibleProducts = (ArrayList<Product>) results.values;
            notifyDataSetChanged();
        }
    }
}
