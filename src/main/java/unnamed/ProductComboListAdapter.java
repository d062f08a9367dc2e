/*
 * Shows a filterable RecyclerView list of products, each row with an image, prices, a like toggle,
 * a buy action and, during an active offer, a live countdown. The adapter keeps the full list in
 * products and the displayed subset in filteredProducts. ProductFilter rebuilds the subset from
 * the full list, and every position lookup reads filteredProducts. Like taps go through
 * updateWishlist, whose network callback calls toggleLikeIcon to update likedIds and the icon. Buy
 * taps route by category to a customization flow or the details screen, and setCallback must be
 * called before a customizing branch runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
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
import com.solririo.nameart.Activity.CustomizeScreens.ActivityMaskableGlassCover;
import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.LoginDialogActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;
import com.solririo.nameart.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductComboListAdapter extends RecyclerView.Adapter<ProductComboListAdapter.ViewHolder> implements Filterable {
    public Display display;
    /**
     * Receives setCustomizing(true) before a customization flow starts; it stays null until
     * setCallback is called.
     */
    public CustomizationCallback callback;

    public class ProductFilter extends android.widget.Filter {
        /**
         * Always filters the full products list, not the current subset, so widening a query
         * brings rows back. Matching is a lowercase substring test on name or selling price. An
         * empty query matches every product, and "19" keeps a product priced 199.
         */
        public FilterResults performFiltering(CharSequence charSequence) {
            String filterString = charSequence.toString().toLowerCase();
            FilterResults results = new FilterResults();
            ArrayList<Product> arrayList = products;
            int count = arrayList.size();
            ArrayList<Product> nlist = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                Product name = arrayList.get(i);
                if (name.getName().toLowerCase().contains(filterString) || name.getSp().toLowerCase().contains(filterString)) {
                    nlist.add(name);
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        public void publishResults(CharSequence charSequence, FilterResults results) {
            // Replaces the displayed list and redraws every row; products itself is not changed by
            // filtering.
            ProductComboListAdapter.this.filteredProducts = (ArrayList) results.values;
            ProductComboListAdapter.this.notifyDataSetChanged();
        }
    }

    public Activity activity;
    public AnalyticsTracker favoriteStore;
    /**
     * Product IDs the user has liked; toggleLikeIcon adds and removes entries, and row binding
     * reads it to pick the like icon.
     */
    public ArrayList<String> likedIds;
    public ArrayList<Product> products;
    /**
     * Starts as the same list object as products and is replaced by filter results; getItemCount
     * and every click handler index into it.
     */
    public ArrayList<Product> filteredProducts;
    public ProductFilter filter = new ProductFilter();
    public AppPreferences session;

    public void setCallback(CustomizationCallback callback) {
        this.callback = callback;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ProductComboRowBinding binding;
        /**
         * The offer countdown currently driving this row, kept so a rebind can cancel it before a
         * new product is shown.
         */
        public CountDownTimer countDownTimer;

        public ViewHolder(ProductComboRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public ProductComboListAdapter(Activity activity, ArrayList<Product> products, ArrayList<String> likedIds) {
        this.activity = activity;
        this.products = products;
        this.filteredProducts = products;
        this.likedIds = likedIds;
        this.session = new AppPreferences(activity.getApplicationContext());
        this.favoriteStore = new AnalyticsTracker(activity);
        Display defaultDisplay = ((WindowManager) activity.getSystemService("window")).getDefaultDisplay();
        this.display = defaultDisplay;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int dimension = displayMetrics.widthPixels / 2;
    }

    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder((ProductComboRowBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_product_combo_list_layout, parent, false));
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // Binds using the holder's current adapter position rather than the position argument;
            // any failure is only printed, so one bad row does not stop the others from binding.
            bindProductView(holder, holder.getAdapterPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindProductView(ViewHolder holder, int position) {
        try {
            String positionLog = "ProductLargeImageAdapter : " + holder.getAdapterPosition();
            ProductComboRowBinding b = holder.binding;
            // Cancels the previous timer first, so a rebound holder does not keep ticking an old
            // countdown into this row's text.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
                holder.countDownTimer = null;
            }
            b.progress.setVisibility(View.GONE);
            b.buyLayout.setVisibility(View.VISIBLE);
            final Product p = filteredProducts.get(holder.getAdapterPosition());
            b.badge.setVisibility(View.GONE);
            // ic_like_1 marks a product already in likedIds, ic_like_2 one that is not.
            if (likedIds.contains(filteredProducts.get(holder.getAdapterPosition()).getId())) {
                b.likeIcon.setImageResource(R.drawable.ic_like_1);
            } else {
                b.likeIcon.setImageResource(R.drawable.ic_like_2);
            }
            b.likeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Clicks that arrive while the row has no adapter position are ignored.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Product p = filteredProducts.get(holder.getAdapterPosition());
                    AnalyticsEvents.logCustomEvent(getActivity(ProductComboListAdapter.this), "ProductListAdapter", "imFavorite", "Fav -> " + p.getId());
                    // The like is handled only when the stored version equals "12.7"; any other
                    // value logs the user out instead.
                    if (session.getVersion().equals("12.7")) {
                        boolean isLogin = true;
                        // isLogin ends up true when the product is already liked. In that case the
                        // button shows ic_like_2 and sends status "4"; otherwise it shows
                        // ic_like_1 and sends status "3". The icon changes before the request, and
                        // toggleLikeIcon sets it again on success.
                        if (session.isLoggedIn()) {
                            if (!likedIds.contains(filteredProducts.get(holder.getAdapterPosition()).getId())) {
                                isLogin = false;
                            }
                            if (isLogin) {
                                b.likeIcon.setImageResource(R.drawable.ic_like_2);
                                updateWishlist("" + p.getId(), b.likeIcon, p, "4", p.getCatId(), p.getSubcatId());
                                return;
                            }
                            b.likeIcon.setImageResource(R.drawable.ic_like_1);
                            updateWishlist("" + p.getId(), b.likeIcon, p, "3", p.getCatId(), p.getSubcatId());
                            return;
                        }
                        // For a logged-out user, the intended action (action 2, quantity 1, the
                        // product and its category IDs) is stored in AppState before the login
                        // screen opens for result with request code 100.
                        AppState.pendingProductId = p.getId();
                        AppState.pendingQty = "1";
                        AppState.pendingCatId = p.getCatId();
                        AppState.pendingSubcatId = p.getSubcatId();
                        AppState.pendingAction = 2;
                        AppState.extraParams = "";
                        getActivity(ProductComboListAdapter.this).startActivityForResult(new Intent(getActivity(ProductComboListAdapter.this), LoginDialogActivity.class), 100);
                        return;
                    }
                    AppUtils.logoutUser(getActivity(ProductComboListAdapter.this));
                }
            });
            // A product with a .zip mockup hides the like button; a null, empty or non-.zip mockup
            // keeps it visible.
            if (p.getMocupImage() == null || p.getMocupImage().equals("") || !p.getMocupImage().endsWith(".zip")) {
                b.likeButton.setVisibility(View.VISIBLE);
            } else {
                b.likeButton.setVisibility(View.GONE);
            }
            // The image URL is the base URL, then the product image path, then the SKU, "/" and
            // the thumbnail name. The same placeholder is shown while loading and on error.
            Glide.with(this.activity).asBitmap().load(this.session.getBaseUrlImages() + this.session.getProductImage() + p.getSku() + "/" + p.getThumbImg()).placeholder(R.drawable.def_port).error(R.drawable.def_port).into(b.productImage);
            b.nameText.setText(p.getName());
            b.priceText.setText("₹" + p.getSp());
            b.mrpText.setText("₹" + p.getMrp());
            b.mrpText.setPaintFlags(b.mrpText.getPaintFlags() | 16);
            b.discountText.setText(p.getProductDiscount() + " off");
            AppUtils appUtils = new AppUtils(this.activity, false);
            b.buyLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Reads the product again at click time, because the row's position may have
                    // changed since binding, and stores it in AppState.selectedProduct before
                    // routing.
                    Product p2 = filteredProducts.get(holder.getAdapterPosition());
                    AppState.selectedProduct = p2;
                    new StringBuilder().append("=PCombolistAdpter=").append(p2.getCatId()).toString();
                    // Routing needs both a .zip mockup and a listed category ID. Categories 640
                    // and 709 only show an unavailable message, and 748 opens the glass cover
                    // screen with the dashboard video URL. The other listed categories download
                    // mockups under their own tag. A product without a .zip mockup, or with an
                    // unlisted category, opens ProductDetailsActivity.
                    if (p2.getCatId().equals("1") && p2.getMocupImage() != null && !p2.getMocupImage().equals("") && p2.getMocupImage().endsWith(".zip")) {
                        callback.setCustomizing(true);
                        AppUtils.downloadMockupImages(getActivity(ProductComboListAdapter.this), p2, "1", "MobileCase");
                    } else if (p2.getCatId().equals("748") && p2.getMocupImage() != null && !p2.getMocupImage().equals("") && p2.getMocupImage().endsWith(".zip")) {
                        callback.setCustomizing(true);
                        getActivity(ProductComboListAdapter.this).startActivity(new Intent(getActivity(ProductComboListAdapter.this), ActivityMaskableGlassCover.class).putExtra("subcatId", "" + p2.getSubcatId()).putExtra("catId", "" + p2.getCatId()).putExtra("video_url", DashboardActivity.videoUrl));
                    } else if (p2.getCatId().equals("116") && p2.getMocupImage() != null && !p2.getMocupImage().equals("") && p2.getMocupImage().endsWith(".zip")) {
                        callback.setCustomizing(true);
                        AppUtils.downloadMockupImages(getActivity(ProductComboListAdapter.this), p2, "116", "TShirtCase");
                    } else if (p2.getCatId().equals("2") && p2.getMocupImage() != null && !p2.getMocupImage().equals("") && p2.getMocupImage().endsWith(".zip")) {
                        callback.setCustomizing(true);
                        AppUtils.downloadMockupImages(getActivity(ProductComboListAdapter.this), p2, "2", "mug_custom");
                    } else if (p2.getCatId().equals("224") && p2.getMocupImage() != null && !p2.getMocupImage().equals("") && p2.getMocupImage().endsWith(".zip")) {
                        callback.setCustomizing(true);
                        AppUtils.downloadMockupImages(getActivity(ProductComboListAdapter.this), p2, "224", "KeychainCase");
                    } else if (p2.getCatId().equals("260") && p2.getMocupImage() != null && !p2.getMocupImage().equals("") && p2.getMocupImage().endsWith(".zip")) {
                        callback.setCustomizing(true);
                        AppUtils.downloadMockupImages(getActivity(ProductComboListAdapter.this), p2, "260", "MousePadCase");
                    } else if (p2.getCatId().equals("259") && p2.getMocupImage() != null && !p2.getMocupImage().equals("") && p2.getMocupImage().endsWith(".zip")) {
                        AppUtils.downloadMockupImages(getActivity(ProductComboListAdapter.this), p2, "259", "PopSocketCase");
                    } else if (p2.getCatId().equals("225") && p2.getMocupImage() != null && !p2.getMocupImage().equals("") && p2.getMocupImage().endsWith(".zip")) {
                        callback.setCustomizing(true);
                        AppUtils.downloadMockupImages(getActivity(ProductComboListAdapter.this), p2, "225", "PillowCase");
                    } else if (p2.getCatId().equals("226") && p2.getMocupImage() != null && !p2.getMocupImage().equals("") && p2.getMocupImage().endsWith(".zip")) {
                        callback.setCustomizing(true);
                        AppUtils.downloadMockupImages(getActivity(ProductComboListAdapter.this), p2, "226", "PhotoFrameCase");
                    } else if (p2.getCatId().equals("640") && p2.getMocupImage() != null && !p2.getMocupImage().equals("") && p2.getMocupImage().endsWith(".zip")) {
                        callback.setCustomizing(true);
                        MessageUtils.showMessage(getActivity(ProductComboListAdapter.this), "This product is currently not available for customization");
                    } else if (p2.getCatId().equals("670") && p2.getMocupImage() != null && !p2.getMocupImage().equals("") && p2.getMocupImage().endsWith(".zip")) {
                        callback.setCustomizing(true);
                        AppUtils.downloadMockupImages(getActivity(ProductComboListAdapter.this), p2, "670", "MaskCase");
                    } else if (p2.getCatId().equals("709") && p2.getMocupImage() != null && !p2.getMocupImage().equals("") && p2.getMocupImage().endsWith(".zip")) {
                        MessageUtils.showMessage(getActivity(ProductComboListAdapter.this), "This product is currently not available for customization");
                    } else {
                        AnalyticsEvents.logCustomEvent(getActivity(ProductComboListAdapter.this), "ProductListAdapter", "Product Click", "ProductDetailsActivity -> " + p2.getId());
                        Intent midintent = new Intent(getActivity(ProductComboListAdapter.this), ProductDetailsActivity.class);
                        // IDs are passed as strings, and the current adapter position goes as an
                        // int under "pos".
                        midintent.putExtra("product_id", "" + p2.getId());
                        midintent.putExtra("cat_id", "" + p2.getCatId());
                        midintent.putExtra("sub_cat_id", "" + p2.getSubcatId());
                        midintent.putExtra("pos", holder.getAdapterPosition());
                        getActivity(ProductComboListAdapter.this).startActivity(midintent);
                    }
                }
            });
            String fillDataLog = "fillData:  " + holder.getAdapterPosition() + " : ExTime :" + p.getOfExTime() + " : StartToTime : " + p.getOfStTime();
            // The offer shows only when millisUntil gives a negative value for the start time and
            // a positive one for the expiry; otherwise offerLayout is hidden and no timer starts.
            if (p.getOfStTime() == null || p.getOfStTime().equals("") || AppUtils.millisUntil(p.getOfStTime()) >= 0) {
                b.offerLayout.setVisibility(View.GONE);
                return;
            }
            new StringBuilder().append(p.getOfStTime()).append(" : Offer Start : Difference : ").append(AppUtils.millisUntil(p.getOfStTime())).toString();
            new StringBuilder().append(p.getOfExTime()).append(" : Offer not Expire : Difference 11: ").append(AppUtils.millisUntil("2021-12-04 01:18:00")).toString();
            if (p.getOfExTime() == null || p.getOfExTime().equals("") || AppUtils.millisUntil(p.getOfExTime()) <= 0) {
                b.offerLayout.setVisibility(View.GONE);
                return;
            }
            new StringBuilder().append(p.getOfExTime()).append(" : Offer not Expire : Difference : ").append(AppUtils.millisUntil(p.getOfExTime())).toString();
            b.offerLayout.setVisibility(View.VISIBLE);
            // While an offer is shown, the offer price and offer discount replace the regular ones
            // set above.
            b.priceText.setText("₹" + p.getOfSp());
            b.discountText.setText(p.getOfDiscount() + " off");
            try {
                // Counts down from millisUntil of the expiry, ticking once a second.
                holder.countDownTimer = new CountDownTimer(AppUtils.millisUntil(p.getOfExTime()), 1000) {
                    public void onTick(long millis) {
                        // The timer stops once the screen is destroyed.
                        if (activity.isDestroyed()) {
                            cancel();
                            return;
                        }
                        try {
                            // Splits the remaining time into days, hours, minutes and seconds;
                            // 90,061,000 ms shows "1 Days" and then "01 : 01 : 01".
                            int seconds = ((int) (millis / 1000)) % 60;
                            int minutes = (int) ((millis / 60000) % 60);
                            int hours = (int) ((millis / 3600000) % 24);
                            String days = TimeUnit.MILLISECONDS.toDays(millis) + " Days";
                            String hoursText = String.format("%1$02d", Integer.valueOf(hours)) + " : ";
                            String minutesText = String.format("%1$02d", Integer.valueOf(minutes)) + " : ";
                            String secondsText = String.format("%1$02d", Integer.valueOf(seconds));
                            holder.binding.offerTimerText.setText(days + "\n" + (hoursText + minutesText + secondsText));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Nothing is done at zero, so the text from the last tick stays.
                    public void onFinish() {
                    }
                }.start();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Sends one wishlist request whose status the like handler chose: "3" is followed by an add to
     * the local store, "4" by a removal. A loading dialog stays up until the response or failure
     * arrives. Both the client URL and the endpoint value come from the same config key.
     */
    public void updateWishlist(final String pid, final ImageView like, final Product p, final String status, final String cId, final String subcat) {
        final LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(this.activity, "");
        try {
            ApiService apiService = RetrofitClient.getClient(AppUtils.getConfigUrl(this.activity, "cart-wishlist-new_v8-test")).create(ApiService.class);
            String uid = this.session.getUsersId();
            JsonObject params = new JsonObject();
            params.addProperty("users_id", uid);
            params.addProperty("product_id", pid);
            params.addProperty("qty", "1");
            params.addProperty("status", status);
            params.addProperty("extra_params", "");
            params.addProperty("gift_voucher_id", "");
            params.addProperty("coupon_code", "");
            params.addProperty("app_version", "12.7");
            params.addProperty("app_id", "com.solririo.nameart");
            params.addProperty("device_type", "android");
            params.addProperty("cat_id", cId);
            params.addProperty("subcat_id", subcat);
            // Uses the Settings.Secure ANDROID_ID; concatenating with "" turns a null into the
            // text "null".
            params.addProperty("device_token", "" + Settings.Secure.getString(this.activity.getContentResolver(), "android_id"));
            params.addProperty("app_type", "2");
            apiService.cartWishlist(AppUtils.getConfigValue(this.activity, "cart-wishlist-new_v8-test"), params).enqueue(new Callback<ApiResponse2>() {
                public void onResponse(Call<ApiResponse2> call, Response<ApiResponse2> res) {
                    try {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ApiResponse2 resr = res.body();
                        // On success, toggleLikeIcon syncs the icon and likedIds, the server
                        // message is shown, and the local store and analytics record the change.
                        // An unsuccessful response only shows the message and leaves the icon as
                        // the click handler set it.
                        if (resr.getSuccess()) {
                            toggleLikeIcon(status, like, p);
                            MessageUtils.showToast(getActivity(ProductComboListAdapter.this), resr.getMessage());
                            if (status.equals("3")) {
                                favoriteStore.addToWishlist(p.getId(), p.getCatId(), p.getSubcatId());
                                AnalyticsEvents.logFbAddToWishlist(getActivity(ProductComboListAdapter.this), p, session.getUsersId(), p.getSp());
                                AnalyticsEvents.logAddToWishlist(getActivity(ProductComboListAdapter.this), session.getUsersId(), pid, "1");
                            } else if (status.equals("4")) {
                                favoriteStore.removeItem(p.getId(), p.getCatId(), p.getSubcatId());
                            }
                        } else {
                            MessageUtils.showToast(getActivity(ProductComboListAdapter.this), resr.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A network failure dismisses the dialog but leaves the icon as it was changed
                // before the request.
                public void onFailure(Call<ApiResponse2> call, Throwable t) {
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

    public void toggleLikeIcon(String status, ImageView like, Product p) {
        char c = '\uffff';
        int hashCode = status.hashCode();
        if (hashCode != 51) {
            if (hashCode == 52 && status.equals("4")) {
                c = 1;
            }
        } else if (status.equals("3")) {
            c = 0;
        }
        if (c == 0) {
            // Status "3" adds the ID and shows ic_like_1; status "4" removes it and shows
            // ic_like_2.
            this.likedIds.add(p.getId());
            like.setImageResource(R.drawable.ic_like_1);
        } else if (c == 1) {
            this.likedIds.remove(p.getId());
            like.setImageResource(R.drawable.ic_like_2);
        }
    }

    public int getItemCount() {
        return this.filteredProducts.size();
    }

    public Filter getFilter() {
        return this.filter;
    }

    /**
     * Static accessor the inner listeners use to reach the hosting activity.
     */
    public static Activity getActivity(ProductComboListAdapter adapter) {
        return adapter.activity;
    }
}
