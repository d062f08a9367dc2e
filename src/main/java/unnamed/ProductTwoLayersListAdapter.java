/*
 * Displays a list of products as RecyclerView rows, each showing a mockup image, a product image,
 * a price, a wishlist heart and, while an offer is running, a countdown. The adapter keeps the
 * full list in products and the list on screen in filteredProducts; ProductFilter rebuilds the
 * second from the first and rebinds every row. bindProduct fills a row and attaches two click
 * handlers. The heart handler calls addOrRemoveWishlist, which sends an asynchronous request and
 * then updates wishlistIds through setLikedState. The row handler either starts a mockup download
 * for certain category ids or opens the product details screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import com.solririo.nameart.Activity.DashboardAndLogin.LoginDialogActivity;
import com.solririo.nameart.Activity.ProductListAndDetails.ProductDetailsActivity;
import com.solririo.nameart.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductTwoLayersListAdapter extends RecyclerView.Adapter<ProductTwoLayersListAdapter.ProductViewHolder> implements Filterable {
    public Activity activity;
    /**
     * Full, unfiltered list that every filter pass searches.
     */
    public ArrayList<Product> products;
    /**
     * Rows on screen; it is the same list object as products until a filter result replaces it.
     */
    public ArrayList<Product> filteredProducts;
    public AppPreferences session;
    public String maskinSubCatId;
    public String brandName;
    public String modelName;
    /**
     * Product ids shown as liked; the heart icon is chosen by membership here, and setLikedState
     * adds or removes ids after a successful server reply.
     */
    public ArrayList<String> wishlistIds;
    /**
     * Local store that addToWishlist and removeItem are called on once the server confirms a
     * wishlist change.
     */
    public AnalyticsTracker wishlistDb;

    /**
     * Must be set through setCustomizationListener before any row click reaches a mockup-download
     * branch, because those branches call it without a null check.
     */
    public CustomizationCallback customizationListener;
    public ProductFilter filter = new ProductFilter();


    /**
     * filteredProducts is given the same reference as products, so every product shows until the
     * first filter result is published.
     */
    public ProductTwoLayersListAdapter(Activity activity, ArrayList<Product> products, ArrayList<String> wishlistIds, String maskinSubCatId, String brandName, String modelName) {
        this.activity = activity;
        this.products = products;
        this.filteredProducts = products;
        this.maskinSubCatId = maskinSubCatId;
        this.brandName = brandName;
        this.modelName = modelName;
        this.wishlistIds = wishlistIds;
        session = new AppPreferences(activity.getApplicationContext());
        wishlistDb = new AnalyticsTracker(activity);
    }

    /**
     * Lets the anonymous click listeners and network callbacks reach the hosting activity.
     */
    public static Activity getActivity(ProductTwoLayersListAdapter adapter) {
        return adapter.activity;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public RowProductBinding binding;
        /**
         * Offer countdown running for the row this holder currently shows; bindProduct cancels it
         * before reusing the holder.
         */
        public CountDownTimer countDownTimer;
        public ProductViewHolder(@NonNull RowProductBinding itemView) {
            super(itemView.getRoot());
            this.binding=itemView;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
            return position;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
        RowProductBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_product_two_layer_list_layout, parent, false);

        return new ProductViewHolder(itemBinding);
    }





    /**
     * Resets the holder, sets the heart icon, loads both images, writes the texts, attaches the
     * click handlers and then decides whether to show the offer block and start a countdown. Any
     * exception is printed and leaves the row partly filled.
     */
    public void bindProduct(ProductViewHolder holder, int pos) {
        try {
            RowProductBinding binding=holder.binding;
            // Without this cancel, a timer from the product this holder showed before would keep
            // writing its countdown into the reused row.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
                holder.countDownTimer = null;
            }
            // Every bind shows the content view and hides the placeholder.
            binding.placeholderView.setVisibility(View.GONE);
            binding.contentView.setVisibility(View.VISIBLE);
            // The product is read through the holder's current adapter position rather than pos.
            Product productModel = filteredProducts.get(holder.getAdapterPosition());

            binding.extraInfoView.setVisibility(View.GONE);

            // A product whose id is in wishlistIds gets ic_like_1, any other gets ic_like_2.
            if(wishlistIds.contains(filteredProducts.get(holder.getAdapterPosition()).getId())){
                binding.likeButton.setImageResource(R.drawable.ic_like_1);
            }else {
                binding.likeButton.setImageResource(R.drawable.ic_like_2);

            }

            // Each tap logs an analytics event and then takes one of three paths: toggle the
            // wishlist, ask the user to log in, or log the user out.
            binding.likeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Product productModel = filteredProducts.get(pos);

                    AnalyticsEvents.logCustomEvent(getActivity(ProductTwoLayersListAdapter.this), "ProductListAdapter", "imFavorite", "Fav -> " + productModel.getId());

                    // When the stored version is anything other than the literal "12.7", the tap
                    // logs the user out instead of changing the wishlist.
                    if (session.getVersion().equals("12.7")) {
                        if (session.isLoggedIn()) {
                            // The icon is flipped before the request; if the reply has no body,
                            // addOrRemoveWishlist sets it back from wishlistIds.
                            if (wishlistIds.contains(filteredProducts.get(holder.getAdapterPosition()).getId())) {

                                binding.likeButton.setImageResource(R.drawable.ic_like_2);
                                addOrRemoveWishlist("" + productModel.getId(), binding.likeButton, productModel, "4", productModel.getCatId(), productModel.getSubcatId());

                            } else {
                                binding.likeButton.setImageResource(R.drawable.ic_like_1);
                                addOrRemoveWishlist("" + productModel.getId(), binding.likeButton, productModel, "3", productModel.getCatId(), productModel.getSubcatId());

                            }
                        } else {
                            // Stores the product and the requested action in AppState so they are
                            // available after the login screen.
                            AppState.pendingProductId = productModel.getId();
                            AppState.pendingQty = "1";
                            AppState.pendingCatId = productModel.getCatId();
                            AppState.pendingSubcatId = productModel.getSubcatId();
                            AppState.pendingAction = 2;
                            AppState.extraParams = "";
                            Intent intent = new Intent(getActivity(ProductTwoLayersListAdapter.this), LoginDialogActivity.class);
                            // The login screen is started for a result with request code 100.
                            getActivity(ProductTwoLayersListAdapter.this).startActivityForResult(intent, 100);
                        }
                    } else {
                        // Logs the user out through AppUtils.
                        AppUtils.logoutUser(getActivity(ProductTwoLayersListAdapter.this));
                    }
                }
            });


            // Mockup URL is image base URL + configured mockup path + maskinSubCatId + "/ms_" +
            // thumbnail name; both images fall back to new_def_port while loading and on error.
            Glide.with(activity)
                    .asBitmap()
                    .load(session.getBaseUrlImages() + AppUtils.getConfigValue(activity, "maskNmocup_mobile_path") + maskinSubCatId + "/" + "ms_" + productModel.getThumbImg())
                    .placeholder(R.drawable.new_def_port)
                    .error(R.drawable.new_def_port)
                    .into(binding.mockupImage);

            // For example, sku "S1" and thumbnail "a.png" give image base URL + product image path
            // + "S1/a.png".
            Glide.with(activity)
                    .asBitmap()
                    .load(session.getBaseUrlImages() + session.getProductImage() + productModel.getSku() + "/" + productModel.getThumbImg())
                    .placeholder(R.drawable.new_def_port)
                    .error(R.drawable.new_def_port)
                    .into(binding.productImage);

            // Product name, brand and model joined by single spaces.
            binding.nameText.setText(productModel.getName()+" "+brandName+" "+modelName);
            binding.priceText.setText("₹" + productModel.getSp());
            binding.mrpText.setText("₹" + productModel.getMrp());
            // The ORing keeps the existing paint flags and adds strike-through, so MRP shows
            // crossed out.
            binding.mrpText.setPaintFlags(binding.mrpText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.discountText.setText(productModel.getProductDiscount() + " off");

            final AppUtils appUtils = new AppUtils(activity, false);

            // Tapping a row either starts a mockup download for the product's category or opens
            // the details screen.
            binding.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps on a row that is being removed or has no adapter position.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Product productModel = filteredProducts.get(holder.getAdapterPosition());

                    // Keeps the tapped product in AppState for the screens that follow.
                    AppState.selectedProduct = productModel;
                    String v = "===" + productModel.getCatId();
                    String value = "===" + productModel.getMocupImage();
                    // Each download branch needs a matching category id and a non-empty mockup
                    // name ending in ".zip"; any other product falls through to the details
                    // screen.
                    if (productModel.getCatId().equals("1166") && productModel.getMocupImage() != null && !productModel.getMocupImage().equals("") && productModel.getMocupImage().endsWith(".zip")) {
                        AppUtils.downloadMobileMockup(getActivity(ProductTwoLayersListAdapter.this), productModel, "1166", "MobileCase", maskinSubCatId);
                    } else if (productModel.getCatId().equals("1") && productModel.getMocupImage() != null && !productModel.getMocupImage().equals("") && productModel.getMocupImage().endsWith(".zip")) {
                        customizationListener.setCustomizing(true);
                        AppUtils.downloadMockupImages(getActivity(ProductTwoLayersListAdapter.this), productModel, "1", "MobileCase");
                    } else if (productModel.getCatId().equals("116") && productModel.getMocupImage() != null && !productModel.getMocupImage().equals("") && productModel.getMocupImage().endsWith(".zip")) {
                        customizationListener.setCustomizing(true);
                        AppUtils.downloadMockupImages(getActivity(ProductTwoLayersListAdapter.this), productModel, "116", "TShirtCase");

                    } else if (productModel.getCatId().equals("2") && productModel.getMocupImage() != null && !productModel.getMocupImage().equals("") && productModel.getMocupImage().endsWith(".zip")) {
                        customizationListener.setCustomizing(true);
                        AppUtils.downloadMockupImages(getActivity(ProductTwoLayersListAdapter.this), productModel, "2", "mug_custom");

                    } else if (productModel.getCatId().equals("224") && productModel.getMocupImage() != null && !productModel.getMocupImage().equals("") && productModel.getMocupImage().endsWith(".zip")) {
                        customizationListener.setCustomizing(true);
                        AppUtils.downloadMockupImages(getActivity(ProductTwoLayersListAdapter.this), productModel, "224", "KeychainCase");
                    } else if (productModel.getCatId().equals("260") && productModel.getMocupImage() != null && !productModel.getMocupImage().equals("") && productModel.getMocupImage().endsWith(".zip")) {
                        customizationListener.setCustomizing(true);
                        AppUtils.downloadMockupImages(getActivity(ProductTwoLayersListAdapter.this), productModel, "260", "MousePadCase");
                    } else if (productModel.getCatId().equals("259") && productModel.getMocupImage() != null && !productModel.getMocupImage().equals("") && productModel.getMocupImage().endsWith(".zip")) {
                        customizationListener.setCustomizing(true);
                        AppUtils.downloadMockupImages(getActivity(ProductTwoLayersListAdapter.this), productModel, "259", "PopSocketCase");
                    } else if (productModel.getCatId().equals("225") && productModel.getMocupImage() != null && !productModel.getMocupImage().equals("") && productModel.getMocupImage().endsWith(".zip")) {
                        customizationListener.setCustomizing(true);
                        AppUtils.downloadMockupImages(getActivity(ProductTwoLayersListAdapter.this), productModel, "225", "PillowCase");
                    } else if (productModel.getCatId().equals("226") && productModel.getMocupImage() != null && !productModel.getMocupImage().equals("") && productModel.getMocupImage().endsWith(".zip")) {
                        customizationListener.setCustomizing(true);
                        AppUtils.downloadMockupImages(getActivity(ProductTwoLayersListAdapter.this), productModel, "226", "PhotoFrameCase");
                    } else if (productModel.getCatId().equals("640") && productModel.getMocupImage() != null && !productModel.getMocupImage().equals("") && productModel.getMocupImage().endsWith(".zip")) {
                        // For this category the tap only shows a not-available message and starts
                        // nothing.
                        MessageUtils.showMessage(getActivity(ProductTwoLayersListAdapter.this), "This product is currently not available for customization");
                    } else if (productModel.getCatId().equals("670") && productModel.getMocupImage() != null && !productModel.getMocupImage().equals("") && productModel.getMocupImage().endsWith(".zip")) {
                        customizationListener.setCustomizing(true);
                        AppUtils.downloadMockupImages(getActivity(ProductTwoLayersListAdapter.this), productModel, "670", "MaskCase");
                    } else {
                        // Opens ProductDetailsActivity and passes ids, position, maskinSubCatId,
                        // brand and model as string extras.
                        String productId = productModel.getId();
                        String TAG = "onClick: productModel id :" + productId;
                        AnalyticsEvents.logCustomEvent(getActivity(ProductTwoLayersListAdapter.this), "ProductListAdapter", "Product Click", "ProductDetailsActivity -> " + productModel.getId());
                        Intent intent = new Intent(getActivity(ProductTwoLayersListAdapter.this), ProductDetailsActivity.class);
                        intent.putExtra("product_id", "" + productId);
                        intent.putExtra("cat_id", "" + productModel.getCatId());
                        intent.putExtra("sub_cat_id", "" + productModel.getSubcatId());
                        // Passes the adapter position within the filtered list, not an index into
                        // products.
                        intent.putExtra("pos", holder.getAdapterPosition());
                        intent.putExtra("sub_cat_id_maskin", maskinSubCatId);
                        intent.putExtra("product_substing_name_brand", ""+brandName);
                        intent.putExtra("product_substing_name_model",""+modelName);
                        getActivity(ProductTwoLayersListAdapter.this).startActivity(intent);

                    }

                }
            });

            String TAG = "fillData:  " + pos + " : ExTime :" + productModel.getOfExTime() + " : StartToTime : " + productModel.getOfStTime();

            // The offer price and countdown are shown only once the offer has started and until it expires
            if (productModel.getOfStTime() != null && !productModel.getOfStTime().equals("") && AppUtils.millisUntil(productModel.getOfStTime()) < 0) {

                String st = productModel.getOfStTime() + " : Offer Start : Difference : " + AppUtils.millisUntil(productModel.getOfStTime());
                String ex = productModel.getOfExTime() + " : Offer not Expire : Difference 11: " + AppUtils.millisUntil("2021-12-04 01:18:00");
                // The offer shows only while millisUntil of the expiry time is still positive; an
                // empty or null expiry hides the offer block.
                if (productModel.getOfExTime() != null && !productModel.getOfExTime().equals("") && AppUtils.millisUntil(productModel.getOfExTime()) > 0) {

                    String key = productModel.getOfExTime() + " : Offer not Expire : Difference : " + AppUtils.millisUntil(productModel.getOfExTime());
                    binding.offerLayout.setVisibility(View.VISIBLE);
                    // During an offer, the offer price and offer discount replace the regular ones
                    // set above.
                    binding.priceText.setText("₹" + productModel.getOfSp());
                    binding.discountText.setText(productModel.getOfDiscount() + " off");

                    try {
                        // Counts down from the time left until expiry and ticks once a second.
                        CountDownTimer cd = new CountDownTimer(AppUtils.millisUntil(productModel.getOfExTime()), 1000) {

                            public void onTick(long millisUntilFinished) {
                                // The timer stops once the screen is destroyed.
                                if (activity.isDestroyed()) {
                                    cancel();
                                    return;
                                }
                                try {
                                    // For example, 90061000 ms left gives seconds 1, minutes 1 and
                                    // hours 1 (25 mod 24), so the text reads "1 Days" then "01 :
                                    // 01 : 01".
                                    int seconds = (int) (millisUntilFinished / 1000) % 60;
                                    int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                                    int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                                    // Days are not wrapped, so they carry any amount of time past
                                    // 24 hours.
                                    String dayData = TimeUnit.MILLISECONDS.toDays(millisUntilFinished) + " Days";
                                    String hourData = String.format("%1$02d", hours) + " : ";
                                    String minuteData = String.format("%1$02d", minutes) + " : ";
                                    String secondData = String.format("%1$02d", seconds);
                                    binding.countdownText.setText(dayData + "\n" + (hourData + minuteData + secondData));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            public void onFinish() {
                            }

                        }.start();
                        // Kept on the holder so the next bind of this holder can cancel it.
                        holder.countDownTimer = cd;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // An offer that has already expired hides the offer block.
                    binding.offerLayout.setVisibility(View.GONE);
                }

            } else {
                // An offer with no start time or one still in the future hides the offer block.
                binding.offerLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Posts one wishlist change for productId, where type is the status sent to the server, and
     * applies the result to likeBtn, wishlistIds and the local store when the reply arrives.
     */
    public void addOrRemoveWishlist(String productId, ImageView likeBtn, Product model, String type, String catId, String subCatId) {
        // Shown before the request and dismissed in both the response and failure callbacks.
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(activity, "");
        try {
            // The base URL and, below, the endpoint path are both read from config under the same
            // key.
            ApiService apiInterface = RetrofitClient.getClient(AppUtils.getConfigUrl(activity, "cart-wishlist-new_v8-test")).create(ApiService.class);
            String userId = session.getUsersId();
            JsonObject addCart = new JsonObject();
            addCart.addProperty("users_id", userId);
            addCart.addProperty("product_id", productId);
            addCart.addProperty("qty", "1");
            // Sends type as the status field.
            addCart.addProperty("status", type);
            addCart.addProperty("extra_params", "");
            addCart.addProperty("gift_voucher_id", "");
            addCart.addProperty("coupon_code", "");
            addCart.addProperty("app_version", "12.7");
            addCart.addProperty("app_id", "com.solririo.nameart");
            addCart.addProperty("device_type", "android");
            addCart.addProperty("cat_id", catId);
            addCart.addProperty("subcat_id", subCatId);
            // The device's Settings.Secure.ANDROID_ID is sent as device_token, with the empty
            // string prepended so that a null result becomes the text "null".
            addCart.addProperty("device_token", "" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            addCart.addProperty("app_type", "2");

            Call<ApiResponse2> call = apiInterface.cartWishlist(AppUtils.getConfigValue(activity, "cart-wishlist-new_v8-test"), addCart);

            // Retrofit's enqueue runs the call off the main thread and delivers the callbacks
            // later, so this method returns before the wishlist changes.
            call.enqueue(new Callback<ApiResponse2>() {
                @Override
                public void onResponse(@NonNull Call<ApiResponse2> call, Response<ApiResponse2> response) {
                    try {
                        // The isShowing check avoids dismissing a dialog that is already gone.
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ApiResponse2 apiResponse = response.body();
                        // With no body, the icon is set back from wishlistIds, which has not
                        // changed yet, so it matches the state before the tap.
                        if (apiResponse == null) {
                            likeBtn.setImageResource(wishlistIds.contains(model.getId()) ? R.drawable.ic_like_1 : R.drawable.ic_like_2);
                            MessageUtils.showToast(getActivity(ProductTwoLayersListAdapter.this), "Something went wrong, please try again");
                            return;
                        }

                        // Only a successful reply changes wishlistIds and the local store; an
                        // unsuccessful one just shows the server message.
                        if (apiResponse.getSuccess()) {

                            setLikedState(type, likeBtn, model);
                            MessageUtils.showToast(getActivity(ProductTwoLayersListAdapter.this), apiResponse.getMessage());
                            // Status "3" adds the product to the wishlist, "4" removes it
                            if (type.equals("3")) {
                                wishlistDb.addToWishlist(model.getId(), model.getCatId(), model.getSubcatId());
                                AnalyticsEvents.logFbAddToWishlist(getActivity(ProductTwoLayersListAdapter.this), model, session.getUsersId(), model.getSp());
                                AnalyticsEvents.logAddToWishlist(getActivity(ProductTwoLayersListAdapter.this), session.getUsersId(), productId, "1");
                            } else if (type.equals("4")) {
                                wishlistDb.removeItem(model.getId(), model.getCatId(), model.getSubcatId());
                            }


                        } else {
                            MessageUtils.showToast(getActivity(ProductTwoLayersListAdapter.this), apiResponse.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ApiResponse2> call, Throwable t) {
                    // A network failure dismisses the dialog and prints the error, with no message
                    // shown to the user.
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
     * Status "3" sets ic_like_1 and adds the id to wishlistIds; "4" sets ic_like_2 and removes it.
     * Any other status changes nothing.
     */
    public void setLikedState(String status, ImageView back, Product subCatProduct) {
        switch (status) {
            case "3":
                back.setImageResource(R.drawable.ic_like_1);
                wishlistIds.add(subCatProduct.getId());
                break;
            case "4":
                back.setImageResource(R.drawable.ic_like_2);
                wishlistIds.remove(subCatProduct.getId());
                break;
            default:
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        try {
            bindProduct(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs to be called before rows are tapped; see customizationListener.
     */
    public void setCustomizationListener(CustomizationCallback customizationListener) {
        this.customizationListener = customizationListener;
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so rows hidden by the filter are not counted.
        return filteredProducts.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public class ProductFilter extends Filter {
        /**
         * Android's Filter runs this on a worker thread, and publishResults then hands the result
         * to the UI thread.
         */
        public FilterResults performFiltering(CharSequence constraint) {

            // Matching ignores case. An empty constraint matches every product, because any string
            // contains "".
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Always searches the full list, so a new query is not narrowed by the previous
            // result.
            final ArrayList<Product> list = products;

            int count = list.size();
            final ArrayList<Product> nlist = new ArrayList(count);

            String filterableString ;

            for (int i = 0; i < count; i++) {
                Product item = list.get(i);
                filterableString=item.getName().toLowerCase();
                // A product matches when its name or its sp text contains the query; for example,
                // "99" matches any product whose sp contains 99.
                if (filterableString.contains(filterString)||item.getSp().toLowerCase().contains(filterString)) {
                    nlist.add(item);
                }
            }

            // Returns a new list, leaving products unchanged.
            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        public void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the list on screen and rebinds every row, so getItemCount and bindProduct
            // read the new result.
            filteredProducts = (ArrayList<Product>) results.values;
            notifyDataSetChanged();
        }

    }}
