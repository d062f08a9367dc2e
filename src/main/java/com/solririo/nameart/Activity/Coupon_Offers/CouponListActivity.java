/*
 * Lists coupons fetched from the server and lets the user apply one, either from the list or by
 * typing a code, with the code handed back to the cart. On create it builds a CategoryFilter from
 * the products in AppState.cartResponse, creates the coupon lists, attaches an adapter over
 * allCoupons and starts the fetch. When the response arrives, filterCoupons sorts the coupons. For
 * a logged-in user each coupon is marked applicable or not against the cart's category,
 * subcategory and parent ids, and allCoupons is filled with the applicable ones first. For a guest
 * every coupon goes into allCoupons unmarked. Applying returns the code with result code 102 and
 * opens CartActivity when the screen was not started from the cart. A guest is sent to login
 * first, and the lists are rebuilt after login.
 */
package com.solririo.nameart.Activity.Coupon_Offers;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solririo.nameart.Activity.CartWishlist.CartActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.LoginDialogActivity;
import com.solririo.nameart.Activity.VerificationScreens.ActivityVerifyMobile;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import java.util.ArrayList;

import unnamed.RetrofitClient;
import retrofit2.Call;
import unnamed.ApiService;
import unnamed.CouponBindingBase;
import retrofit2.Callback;
import unnamed.AnalyticsEvents;
import unnamed.CategoryFilter;
import unnamed.CouponListResponse;
import unnamed.AppUtils;
import unnamed.Coupon;
import unnamed.MessageUtils;
import unnamed.AdHelper;
import androidx.databinding.DataBindingUtil;
import unnamed.AppPreferences;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.CouponListAdapter;
import androidx.core.content.ContextCompat;
import retrofit2.Response;
import unnamed.AppState;
import unnamed.AnalyticsTracker;
import unnamed.DividerDecoration;

public class CouponListActivity extends AppCompatActivity implements View.OnClickListener, CouponListAdapter.OnCouponApplyListener {
    public CouponBindingBase binding;
    public CouponListAdapter adapter;
    /**
     * coupons holds the server list. applicableCoupons and inapplicableCoupons are working
     * buckets, and allCoupons is the list the adapter shows. filterCoupons only appends to the
     * last three, so onActivityResult clears them before running it again.
     */
    public ArrayList<Coupon> coupons, applicableCoupons, inapplicableCoupons, allCoupons;
    public AppPreferences sessionManager;
    public AnalyticsTracker catalogHelper;
    /**
     * Null until buildCategoryFilter runs in initViews. filterCoupons reads it for logged-in
     * users.
     */
    public CategoryFilter categoryFilter = null;
    /**
     * Set when the launching intent carries "FromCart". It stops applyCoupon from opening a new
     * CartActivity and selects the slide-down exit animation.
     */
    public boolean fromCart = false;

    public static void refreshCouponFilter(CouponListActivity couponListActivity) {
        couponListActivity.filterCoupons();
    }

    private void onApplyClicked(View view) {
        applyCoupon(binding.etCouponCode.getText().toString());
    }

    /**
     * For a logged-in user, a coupon with catId "All" is applicable. A non-group coupon also needs
     * its catId among the cart's category ids. It then counts if catId equals its parentId;
     * otherwise it is matched by subcatId if set, else by parentId if set, else it is
     * inapplicable. Example: the cart has category "5" with subcategory "12", and the coupon has
     * catId "5", parentId "9" and subcatId "12". "5" is found, "5" differs from "9", and "12" is
     * in the cart, so the coupon is applicable.
     */
    public final void filterCoupons() {
        String s = "==" + coupons.size() + "=login=" + new AppPreferences(this).isLoggedIn();

        for (int i = 0; i < coupons.size(); i++) {
            Coupon coupon = coupons.get(i);
            // For a guest no matching is done, so both buckets stay empty and each coupon goes
            // straight into allCoupons with its flag false.
            if (new AppPreferences(this).isLoggedIn()) {
                if (coupon.getCatId().equals("All")) {
                    coupon.setIsapplychek(true);
                    applicableCoupons.add(coupons.get(i));
                } else if (coupon.getIsGroup() != 1) {
                    if (categoryFilter.getArrayListCatData().contains(coupon.getCatId())) {
                        // The coupon applies when it targets the whole category, or its subcategory / parent id is in the cart.
                        if (coupon.getCatId().equals(coupon.getParentId())) {
                            coupon.setIsapplychek(true);
                            applicableCoupons.add(coupons.get(i));
                        } else {
                            if (coupon.getSubcatId() != null && !coupon.getSubcatId().equals("")) {
                                if (categoryFilter.getArrayListSubCatData().contains(coupon.getSubcatId())) {
                                    coupon.setIsapplychek(true);
                                    applicableCoupons.add(coupons.get(i));
                                } else {
                                    coupon.setIsapplychek(false);
                                    inapplicableCoupons.add(coupons.get(i));
                                }
                            } else {
                                if (coupon.getParentId() != null && !coupon.getParentId().equals("")) {
                                    if (categoryFilter.getArrayListParentIdData().contains(coupon.getParentId())) {
                                        coupon.setIsapplychek(true);
                                        applicableCoupons.add(coupons.get(i));
                                    } else {
                                        coupon.setIsapplychek(false);
                                        inapplicableCoupons.add(coupons.get(i));
                                    }
                                } else {
                                    coupon.setIsapplychek(false);
                                    inapplicableCoupons.add(coupons.get(i));
                                }

                            }
                        }

                    } else {
                        coupon.setIsapplychek(false);
                        inapplicableCoupons.add(coupons.get(i));
                    }
                } else {
                    // For a group coupon only the first non-empty array is checked, in the order
                    // subcategory, parent, category. A coupon with both a subcategory array and a
                    // category array is therefore matched by its subcategories alone. One shared
                    // id makes it applicable; with all arrays null or empty, commonIds stays empty
                    // and it is inapplicable.
                    ArrayList<String> commonIds = new ArrayList<>();
                    if (coupon.getSubcatArray() != null && coupon.getSubcatArray().size() != 0)
                        commonIds = (ArrayList<String>) matchingCategories(categoryFilter, coupon.getSubcatArray());
                    else if (coupon.getParentidArray() != null && coupon.getParentidArray().size() != 0)
                        commonIds = (ArrayList<String>) matchingCategories(categoryFilter, coupon.getParentidArray());
                    else if (coupon.getCatArray() != null && coupon.getCatArray().size() != 0)
                        commonIds = (ArrayList<String>) matchingCategories(categoryFilter, coupon.getCatArray());

                    if (commonIds.size() != 0) {
                        coupon.setIsapplychek(true);
                        applicableCoupons.add(coupons.get(i));
                    } else {
                        coupon.setIsapplychek(false);
                        inapplicableCoupons.add(coupons.get(i));
                    }
                }
            } else {
                coupon.setIsapplychek(false);
                allCoupons.add(coupons.get(i));
            }
        }

        s = "==" + applicableCoupons.size() + "==" + inapplicableCoupons.size();

        // Applicable coupons go in before inapplicable ones, so allCoupons lists usable coupons
        // first. For a guest both buckets are empty and allCoupons already holds every coupon in
        // server order.
        for (int i = 0; i < applicableCoupons.size(); i++)
            allCoupons.add(applicableCoupons.get(i));

        for (int j = 0; j < inapplicableCoupons.size(); j++)
            allCoupons.add(inapplicableCoupons.get(j));
    }

    /**
     * This method apply coupon
     */

    public void applyCoupon(String couponCode) {
        // Applying continues only when the stored version equals "12.7"; any other stored value
        // logs the user out.
        if (sessionManager.getVersion().equals("12.7")) {
            if (sessionManager.isLoggedIn()) {
                if (couponCode.equals("")) {
                    MessageUtils.showMessage(this, "Please Enter Coupon Code");
                } else {
                    // One intent serves as the activity result and, when not opened from the cart,
                    // as the start intent for a new CartActivity flagged with CouponListTOCart.
                    Intent i = new Intent(this, CartActivity.class);
                    i.putExtra("CouponCode", couponCode);
                    setResult(102, i);
                    if (!fromCart) {
                        i.putExtra("CouponListTOCart", "true");
                        startActivity(i);
                    }
                    // onBackPressed sets the result again from this field's text, so writing the
                    // code here keeps that later result carrying the same coupon.
                    binding.etCouponCode.setText(couponCode);
                    onBackPressed();
                }
            } else {
                Intent i = new Intent(CouponListActivity.this, LoginDialogActivity.class);
                // Request code 100 is what onActivityResult matches to rebuild the lists after
                // login.
                startActivityForResult(i, 100);
            }
        } else {
            AppUtils.logoutUser(this);
        }

    }

    /**
     * Coupon API call to get coupon data in API response and apply filter on coupon arraylist
     */

    public void fetchCoupons() {
        try {
            // The base URL and the value passed to getCouponList are both looked up under the same
            // config key.
            ApiService ApiServices = RetrofitClient.getClient(AppUtils.getConfigUrl(this, "prntshopping-coupon-list_v8-test")).create(ApiService.class);
            Call<CouponListResponse> call = ApiServices.getCouponList(AppUtils.getConfigValue(this, "prntshopping-coupon-list_v8-test"));
            call.enqueue(new Callback<CouponListResponse>() {
                @Override
                public void onResponse(Call<CouponListResponse> call, Response<CouponListResponse> response) {
                    try {
                        // A non-2xx reply gives a null body, so the next line throws and the catch
                        // hides the loading views.
                        CouponListResponse responseBody = response.body();
                        if (responseBody.getSuccess()) {
                            // Old coupons are cleared only when the new list is non-empty. An
                            // empty server list leaves the previous entries in place.
                            if (responseBody.getData().getCouponList().size() != 0)
                                coupons.clear();
                            coupons.addAll(responseBody.getData().getCouponList());
                            // The buckets and allCoupons are not cleared here; on the first load
                            // they are still empty from initViews.
                            refreshCouponFilter(CouponListActivity.this);
                            adapter.notifyDataSetChanged();
                            updateEmptyState();
                            binding.loadingLayout.setVisibility(View.GONE);
                            binding.loadingView.setVisibility(View.GONE);
                        } else {
                            updateEmptyState();
                            MessageUtils.log("Tag-" + this.getClass().getSimpleName(), "!success : " + "AddToCartWishList : " + responseBody.getMessage());
                        }
                    } catch (Exception e) {
                        updateEmptyState();
                        binding.loadingLayout.setVisibility(View.GONE);
                        binding.loadingView.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CouponListResponse> call, Throwable t) {
                    updateEmptyState();
                    t.printStackTrace();
                }


            });
        } catch (Exception e) {
            updateEmptyState();
            e.printStackTrace();
        }


    }

    /**
     * This method checks categories which are matching
     */
    public final ArrayList<String> matchingCategories(CategoryFilter filter, ArrayList<String> appliedFilter) {
        // Keeps each id from appliedFilter that appears among the cart's subcategory, parent or
        // category ids. Example: appliedFilter ["3", "7"] with cart subcategories ["7"] returns
        // ["7"]. A repeated id is kept once per occurrence. The result is an ArrayList, which the
        // casts in filterCoupons rely on.
        ArrayList<String> commonIds = new ArrayList<>();
        for (int j = 0; j < appliedFilter.size(); j++) {
            if (filter.getArrayListSubCatData().contains(appliedFilter.get(j)))
                commonIds.add(appliedFilter.get(j));
            else if (filter.getArrayListParentIdData().contains(appliedFilter.get(j)))
                commonIds.add(appliedFilter.get(j));
            else if (filter.getArrayListCatData().contains(appliedFilter.get(j)))
                commonIds.add(appliedFilter.get(j));
        }
        return commonIds;
    }

    /**
     * Builds the category filter from the cart's product items
     */
    public void buildCategoryFilter() {
        // Each category id is recorded once. For each new subcategory id, its parent from
        // catalogHelper.getParentId is recorded, or the subcategory itself when the parent is "0".
        // Example: subcategory "12" with parent "0" adds "12" to both subCategories and parentIds.
        // parentIds is not de-duplicated, so two subcategories with parent "4" add "4" twice.
        // Without a cart response all three lists stay empty, and only "All" coupons can then be
        // applicable.
        categoryFilter = new CategoryFilter();
        ArrayList<String> categoryIds = new ArrayList<>();
        ArrayList<String> subCategories = new ArrayList<>();
        ArrayList<String> parentIds = new ArrayList<>();

        if (AppState.cartResponse != null) {
            for (int i = 0; i < AppState.cartResponse.data.productItem.size(); i++) {
                if (!categoryIds.contains(AppState.cartResponse.data.productItem.get(i).catId))
                    categoryIds.add(AppState.cartResponse.data.productItem.get(i).catId);

                if (!subCategories.contains(AppState.cartResponse.data.productItem.get(i).subcatId)) {
                    String parentId = catalogHelper.getParentId(AppState.cartResponse.data.productItem.get(i).subcatId);

                    if (parentId.equals("0"))
                        parentIds.add(AppState.cartResponse.data.productItem.get(i).subcatId);
                    else
                        parentIds.add(parentId);

                    subCategories.add(AppState.cartResponse.data.productItem.get(i).subcatId);
                }
            }
        }

        categoryFilter.setArrayListCatData(categoryIds);
        categoryFilter.setArrayListSubCatData(subCategories);
        categoryFilter.setArrayListParentIdData(parentIds);
    }

    /**
     * This method initializes coupon views and adds adapter in recycler view
     */
    public void initViews() {
        String s = "initData : " + "CouponCodeCheck : " + AppUtils.count;
        // The filter and the lists must exist before the adapter, which receives categoryFilter
        // and allCoupons. The fetch starts last because its callback uses all of them.
        buildCategoryFilter();
        coupons = new ArrayList<>();
        applicableCoupons = new ArrayList<>();
        inapplicableCoupons = new ArrayList<>();
        allCoupons = new ArrayList<>();
        DividerDecoration itemDecorator = new DividerDecoration(ContextCompat.getDrawable(this, R.drawable.recycler_divider));
        binding.rvCoupons.addItemDecoration(itemDecorator);
        binding.rvCoupons.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CouponListAdapter(this, allCoupons, categoryFilter, this);
        binding.rvCoupons.setAdapter(adapter);
        binding.rvCoupons.setHasFixedSize(true);
        fetchCoupons();

        binding.toolbar.tvTitle.setText("Coupon List");
        binding.toolbar.imBack.setOnClickListener(this);
        binding.btnBack.setOnClickListener(this);

        binding.tvApply.setOnClickListener(v -> onApplyClicked(v));

        binding.etCouponCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The Apply text is greyed while the field is empty and turns dark once any
                    // text is typed.
                    if (binding.etCouponCode.getText().toString().isEmpty()) {
                        binding.tvApply.setTextColor(Color.parseColor("#A3ABC5"));
                    } else {
                        binding.tvApply.setTextColor(Color.parseColor("#000882"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offer_coupon_list);
        sessionManager = new AppPreferences(getApplicationContext());
        catalogHelper = new AnalyticsTracker(this);
        AnalyticsEvents.logScreenView(this, CouponListActivity.class.getSimpleName());
        if (getIntent().hasExtra("FromCart"))
            fromCart = true;
        initViews();
    }

    public void updateEmptyState() {
        // Checks the raw coupons list, not allCoupons, so any fetched coupon shows the list
        // layout.
        if (coupons.size() != 0) {
            binding.layoutCoupons.setVisibility(View.VISIBLE);
            binding.layoutEmpty.setVisibility(View.GONE);
        } else {
            binding.layoutCoupons.setVisibility(View.GONE);
            binding.layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onApplyCoupon(String coupon) {
        applyCoupon(coupon);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the login dialog returns, the login state may have changed. The buckets and
        // allCoupons are cleared and the same coupons are matched again against the cart.
        if (requestCode == 100) {
            applicableCoupons.clear();
            inapplicableCoupons.clear();
            allCoupons.clear();
            refreshCouponFilter(this);
            if (adapter != null)
                adapter.notifyDataSetChanged();

            // When the result carries a msg without "password do not match", or carries no data at
            // all, a user with no stored mobile number is sent to ActivityVerifyMobile.
            if (data != null) {
                if (!data.getStringExtra("msg").contains("password do not match"))
                    if (sessionManager.getMno().equals("")) {
                        startActivity(new Intent(this, ActivityVerifyMobile.class));
                    }
            } else {
                if (sessionManager.getMno().equals("")) {
                    startActivity(new Intent(this, ActivityVerifyMobile.class));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {  //to send coupon code to the cart page which was manually written and applied.
        // The result must be set before the activity finishes for the caller to receive it. The
        // slide-down transition is used only when the screen was opened from the cart.
        Intent i = new Intent();
        i.putExtra("CouponCode", binding.etCouponCode.getText().toString());
        setResult(102, i);
        super.onBackPressed();
        finish();
        if (fromCart) {
            overridePendingTransition(R.anim.no_animation, R.anim.slide_bottom);
        }
    }

    @Override
    public void onClick(View v) {
        // Both back controls share one path, so closing from either returns the typed code.
        switch (v.getId()) {
            case R.id.im_back:
            case R.id.btnBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppController.getInstance().currentActivity = this;
        AdHelper.loadAd();
    }


}
