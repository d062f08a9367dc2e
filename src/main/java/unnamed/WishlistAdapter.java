/*
 * RecyclerView adapter for wishlist rows. Binding fills in prices, name and image, labels the
 * action button by status, and wires three click targets: delete sends action 4, while the cart
 * button and the image either send action 5 or open product details. sendCartUpdate posts the
 * change with Retrofit and keeps a loading dialog up until its callback runs. The click handlers
 * store the row's size label in prefs and, for action 5, its selling price in price, and the
 * request and its callback read these back. On success, static state in two list screens,
 * cartHelper and cartListener are updated.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import com.solririo.nameart.Activity.ProductListAndDetails.ProductComboListActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductListActivity;
import com.solririo.nameart.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WishlistAdapter extends RecyclerView.Adapter<WishlistAdapter.WishlistViewHolder> {

    /**
     * Preference store: the click handlers write the row's size label here, and sendCartUpdate
     * reads it back into extra_params.
     */
    public AppPreferences prefs;
    public Activity activity;
    public ArrayList<WishlistItem> products;
    /**
     * Set through setCartListener and called after every successful server response.
     */
    public CartListener cartListener;
    /**
     * Its removeItem gets the product, category and subcategory ids after each successful action 4
     * or 5.
     */
    public AnalyticsTracker cartHelper;
    /**
     * Selling price of the last row sent with action 5, stored as text when clicked and parsed
     * with Double.parseDouble in the response callback; it starts as "0".
     */
    public String price = "0";

    /**
     * The list is held by reference, not copied, so item count and binding follow any changes the
     * caller makes to it.
     */
    public WishlistAdapter(Activity activity, ArrayList<WishlistItem> parentObjectList) {
        this.activity = activity;
        this.products = parentObjectList;
        prefs = new AppPreferences(activity.getApplicationContext());
        cartHelper = new AnalyticsTracker(activity);
    }

    /**
     * Sends action "4" for this row. The size label is stored from this row before the request.
     */
    private void onDeleteClick(int position, View view) {
        WishlistItem item = products.get(position);
        prefs.setSizeLabel(item.getSize());
        // Row status is not checked here, so delete is sent for a row of any status.
        sendCartUpdate("4", item.getProductId() + "", item.getQty() + "", position, item, item.getCatId(), item.getSubCatId());
    }

    /**
     * A null or "1" status saves price and size label and sends action 5. Any other status, for
     * example "0", opens the detail screen with the product id, position, category ids and a
     * fromWishList marker, and no request is made.
     */
    private void onCartButtonClick(int position, View view) {
        WishlistItem item = products.get(position);
        // The null check comes first, so equals is never called on a null status.
        if (item.getStatus() == null || item.getStatus().equals("1")) {
            price = item.getSp();
            prefs.setSizeLabel(item.getSize());
            sendCartUpdate("5", item.getProductId() + "", item.getQty() + "", position, item, item.getCatId(), item.getSubCatId());
        } else {
            AnalyticsEvents.logCustomEvent(activity, "ProductListAdapter", "Product Click", "ProductDetailsActivity -> " + item.getProductId());
            Intent intent = new Intent(activity, ProductDetailsActivity.class);
            intent.putExtra("product_id", item.getProductId() + "");
            intent.putExtra("pos", position);
            intent.putExtra("cat_id", item.getCatId() + "");
            intent.putExtra("sub_cat_id", item.getSubCatId() + "");
            intent.putExtra("click", "fromWishList");
            activity.startActivity(intent);
        }
    }

    /**
     * Same branches as onCartButtonClick, so tapping the image and tapping the action button
     * behave alike.
     */
    private void onItemClick(int position, View view) {
        WishlistItem item = products.get(position);
        if (item.getStatus() == null || item.getStatus().equals("1")) {
            price = item.getSp();
            prefs.setSizeLabel(item.getSize());
            sendCartUpdate("5", item.getProductId() + "", item.getQty() + "", position, item, item.getCatId(), item.getSubCatId());
        } else {
            AnalyticsEvents.logCustomEvent(activity, "ProductListAdapter", "Product Click", "ProductDetailsActivity -> " + item.getProductId());
            Intent intent = new Intent(activity, ProductDetailsActivity.class);
            intent.putExtra("product_id", item.getProductId() + "");
            intent.putExtra("pos", position);
            intent.putExtra("cat_id", item.getCatId() + "");
            intent.putExtra("sub_cat_id", item.getSubCatId() + "");
            intent.putExtra("click", "fromWishList");
            activity.startActivity(intent);
        }
    }


    /**
     * Posts one change and returns at once; the outcome arrives later in the enqueue callback.
     * action is the status value sent to the server ("4" or "5" from this adapter), and position
     * and item are used only inside the callback.
     */
    public void sendCartUpdate(String action, String productId, String qty, int position, WishlistItem item, String catId, String subCatId) {
        // The dialog is shown before the request and dismissed in both onResponse and onFailure,
        // each checking isShowing first.
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(activity, "");
        try {

             // The same config key is passed through getConfigValue as the first argument of
             // updateCart below.
             String BASE_URL = AppUtils.getConfigUrl(activity, "cart-wishlist-new_v8-test");
             ApiService apiService = RetrofitClient.getClient(BASE_URL).create(ApiService.class);

            String usersId = prefs.getUsersId();
            String size = prefs.getSizeLabel().equals("") ? "" : prefs.getSizeLabel();

            // The body is one flat JSON object: extra_params carries the size label saved by the
            // click handler, and cat_id and subcat_id come straight from the row.
            JsonObject params = new JsonObject();
            params.addProperty("users_id", usersId);
            params.addProperty("product_id", productId);
            params.addProperty("qty", qty);
            params.addProperty("status", action);
            params.addProperty("extra_params", size);

            // Voucher and coupon go out empty; the fields after them describe the app and the
            // device.
            params.addProperty("gift_voucher_id", "");
            params.addProperty("coupon_code", "");
            params.addProperty("app_version", "12.7");
            params.addProperty("app_id", "com.solririo.nameart");
            params.addProperty("device_type", "android");
            params.addProperty("cat_id", catId);
            params.addProperty("subcat_id", subCatId);
            // Prefixing an empty string turns a null ANDROID_ID into the text "null" rather than a
            // null property.
            params.addProperty("device_token", "" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            params.addProperty("app_type", "2");

            String refrID ="cart-wishlist-new_v8-test";
            apiService.updateCart(AppUtils.getConfigValue(activity, refrID), params).enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                    try {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // Anything thrown while handling the response, for example by a null body,
                        // is caught below and only printed, and the listener is then not called.
                        CartResponse result = response.body();
                        // Both outcomes show the server message as a toast, but only success goes
                        // on to update state.
                        if (result.getSuccess()) {
                            MessageUtils.showToast(activity, result.getMessage());
                            // Both actions remove the product from the two list screens' static
                            // collections and from cartHelper. Action 5 also logs add-to-cart
                            // analytics using the price saved at click time; for example, "499"
                            // becomes 499.0.
                            if (action.equals("5")) {

                                ProductListActivity.selectedFilters.remove(productId);
                                ProductComboListActivity.selectedItems.remove(productId);
                                cartHelper.removeItem(productId, catId, subCatId);
                                AnalyticsEvents.logAddToCart(activity, Double.parseDouble(price));
                                AnalyticsEvents.logFbAddToCartWithSku(activity, item, prefs.getUsersId(), item.getSp());
                            } else if (action.equals("4")) {

                                ProductListActivity.selectedFilters.remove(productId);
                                ProductComboListActivity.selectedItems.remove(productId);

                                cartHelper.removeItem(productId, catId, subCatId);

                                // Delete also tells each list screen's static instance to toggle
                                // the product with 0 and this row's position; a null instance is
                                // skipped.
                                ProductListActivity instance = ProductListActivity.instance;
                                if (instance != null) {
                                    instance.onFilterToggled(0, position, productId);
                                }

                                ProductComboListActivity instanceTwo = ProductComboListActivity.instance;
                                if (instanceTwo != null) {
                                    instanceTwo.toggleSelection(0, position, productId);
                                }
                            }

                            // Runs for every successful action, after the action-specific updates;
                            // cartListener must already be set through setCartListener.
                            cartListener.onCartUpdated(result, position, productId);
                        } else {
                            MessageUtils.showToast(activity, result.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public WishlistAdapter.WishlistViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each row is inflated from wishlist_rowlist through data binding without attaching it to
        // the parent; RecyclerView attaches it later.
        WishlistRowlistBinding wishlistRowlistBinding = (WishlistRowlistBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.wishlist_rowlist, viewGroup, false);
        return new WishlistAdapter.WishlistViewHolder(wishlistRowlistBinding);
    }

    public void setCartListener(CartListener listener) {
        this.cartListener = listener;
    }

    @Override
    public void onBindViewHolder(WishlistAdapter.WishlistViewHolder holder, int position) {
        try {
            WishlistRowlistBinding wishlistRowlistBinding;
            wishlistRowlistBinding = holder.binding;
            // The strike-through flag is OR-ed in, so binding a recycled view again leaves it
            // unchanged.
            wishlistRowlistBinding.mrpText.setPaintFlags(wishlistRowlistBinding.mrpText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            WishlistItem item = products.get(position);
            // Status "1" shows ADD TO CART with the filled cart icon, and any other value,
            // including null, shows GO TO DETAIL. The image URL is built the same way in all three
            // branches: image base URL, then product image path, then sku, "/" and the thumbnail
            // name.
            if (item.getStatus() != null) {
                if (item.getStatus().equals("1")) {
                    wishlistRowlistBinding.actionText.setText("ADD TO CART");
                    wishlistRowlistBinding.actionIcon.setImageResource(R.drawable.ic_cart_parpule_fill);
                    String image = new AppPreferences(activity).getBaseUrlImages() + new AppPreferences(activity).getProductImage() + item.getSku() + "/" + item.getThumbImg();
                    Glide.with(activity).asBitmap().load(image).placeholder(R.drawable.def_port).error(R.drawable.def_port).into(wishlistRowlistBinding.productImage);
                } else {
                    wishlistRowlistBinding.actionText.setText("GO TO DETAIL");
                    wishlistRowlistBinding.actionIcon.setImageResource(R.drawable.ic_wishlist_detail);
                    String image = new AppPreferences(activity).getBaseUrlImages() + new AppPreferences(activity).getProductImage() + item.getSku() + "/" + item.getThumbImg();
                    Glide.with(activity).asBitmap().load(image).placeholder(R.drawable.def_port).error(R.drawable.def_port).into(wishlistRowlistBinding.productImage);
                }
            } else {
                wishlistRowlistBinding.actionText.setText("GO TO DETAIL");
                wishlistRowlistBinding.actionIcon.setImageResource(R.drawable.ic_wishlist_detail);
                String image = new AppPreferences(activity).getBaseUrlImages() + new AppPreferences(activity).getProductImage() + item.getSku() + "/" + item.getThumbImg();
                Glide.with(activity).asBitmap().load(image).placeholder(R.drawable.def_port).error(R.drawable.def_port).into(wishlistRowlistBinding.productImage);
            }
            // Prices get a rupee-sign prefix and the discount gets " off" appended; for example, a
            // discount of "20%" shows as "20% off".
            wishlistRowlistBinding.mrpText.setText("₹ " + item.getMrp());
            wishlistRowlistBinding.discountText.setText(item.getProductDiscount() + " " + "off");
            wishlistRowlistBinding.priceText.setText("₹ " + item.getSp());
            wishlistRowlistBinding.nameText.setText(item.getName());
            // Each listener captures the position passed to this bind, and the handler looks the
            // item up in products with it at click time.
            wishlistRowlistBinding.deleteButton.setOnClickListener(view -> onDeleteClick(position, view));
            wishlistRowlistBinding.cartButton.setOnClickListener(view -> onCartButtonClick(position, view));
            wishlistRowlistBinding.productImage.setOnClickListener(view -> onItemClick(position, view));
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list.
        return this.products.size();
    }


    /**
     * Keeps the row's binding so onBindViewHolder can reach its views directly.
     */
    public class WishlistViewHolder extends RecyclerView.ViewHolder {
        public WishlistRowlistBinding binding;

        public WishlistViewHolder(WishlistRowlistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
