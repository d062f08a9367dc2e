/*
 * Shows the order-confirmation screen and, when the launching intent sets "set_flg", a free-gift
 * section. That section has a blinking count, a banner and a gift dialog. onCreate builds
 * giftImageUrls from the "order_purches_gift" config entries before the banner can be tapped.
 * showGiftDialog then hands that same list to a thumbnail strip and a ViewPager2 inside the
 * dialog. Every exit path (back arrow, shopping buttons, system back) restarts the dashboard as a
 * fresh task. The order-list button opens the order list and finishes this screen.
 */
package com.solririo.nameart.Activity.Orderd;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.R;

import java.util.ArrayList;

import unnamed.ProductImageListener;
import unnamed.SafeClickListener;
import unnamed.GiftThumbnailAdapter;
import unnamed.AnalyticsEvents;
import unnamed.GiftPagerAdapter;
import unnamed.AppUtils;
import unnamed.ActivityOrderSuccessfulBinding;
import androidx.databinding.DataBindingUtil;
import unnamed.AppPreferences;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;

public class OrderSuccessfulActivity extends AppCompatActivity implements ProductImageListener{

    public ActivityOrderSuccessfulBinding binding;
    public ArrayList<String> giftImageUrls;

    public GiftThumbnailAdapter productAdapter;
    public GiftPagerAdapter pagerAdapter;
    public Dialog dialog;

    /**
     * Each call builds a new Dialog and replaces the field, so the adapters are recreated on every
     * open. The dialog is not cancelable, so only llcancel closes it. Both sizes come from the
     * screen width: at 1080 px the window is (int)950.4 = 950 wide and 1404 high.
     */
    public final void showGiftDialog(){
        dialog = new Dialog(this, R.style.MinWidth);
        dialog.setContentView(R.layout.dailog_ordersucess_gift);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        double width    = getResources().getDisplayMetrics().widthPixels*0.88;
        double height   = getResources().getDisplayMetrics().widthPixels*1.3;
        dialog.getWindow().setLayout((int)width,(int)height);
        dialog.setCancelable(false);

        LinearLayout llcancel = dialog.findViewById(R.id.llcancel);
        llcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

       setupGiftViews(dialog);
        dialog.show();
    }
    /**
     * The thumbnail strip and the pager share giftImageUrls and the same ViewPager2. Thumbnail
     * taps come back through selectPagerItem, and page callbacks send the position back to the
     * strip.
     */
    public final void setupGiftViews(Dialog dialog){
        ViewPager2 pager2 = dialog.findViewById(R.id.viewPager);
        RecyclerView rvImages = dialog.findViewById(R.id.rvProductPR);
        rvImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvImages.setVisibility(View.VISIBLE);
        // The thumbnail adapter also gets the pager so a tap can move it. The pager adapter gets
        // the same giftImageUrls list.
        productAdapter = new GiftThumbnailAdapter(this, pager2, giftImageUrls);
        rvImages.setAdapter(productAdapter);
        // Setting this activity as listener routes thumbnail taps to selectPagerItem.
        productAdapter.setImageListener(this);


        pager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        pagerAdapter = new GiftPagerAdapter(this, pager2, giftImageUrls);
        pager2.setAdapter(pagerAdapter);
        pager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Stores the page on the strip and rebinds every thumbnail so the highlight
                // follows swipes as well as taps.
                productAdapter.selectedPosition = position;
                productAdapter.notifyDataSetChanged();
            }
        });
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onMyOrderClick(View view) {
        AnalyticsEvents.logCustomEvent(OrderSuccessfulActivity.this, "OrderSuccessfulActivity","btnMyOrder", "My Order");
        // The "screen" extra is set to "Successful" for the order list. finish() removes this
        // screen from the back stack.
        startActivity(new Intent(this, OrderListActivity.class).putExtra("screen", "Successful"));
        finish();
    }

    private void onStartShoppingClick(View view) {
        AnalyticsEvents.logCustomEvent(OrderSuccessfulActivity.this, "OrderSuccessfulActivity","btnStartShopping", "Start Shopping");
        onBackPressed();
    }

    private void onContinueShoppingClick(View view) {
        // Logs the same event names as the start-shopping button, so the two buttons cannot be
        // told apart in analytics.
        AnalyticsEvents.logCustomEvent(OrderSuccessfulActivity.this, "OrderSuccessfulActivity","btnStartShopping", "Start Shopping");
        onBackPressed();
    }

    @Override
    public void selectPagerItem(int position, ViewPager2 pager) {
        pager.setCurrentItem(position);
    }
    @Override
    public void onBackPressed() {
        System.gc();
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityOrderSuccessfulBinding) DataBindingUtil.setContentView(this, R.layout.activity_order_successful);
        binding.ivBack.setOnClickListener(v -> onBackClick(v));
        binding.btnMyOrder.setOnClickListener(v -> onMyOrderClick(v));
        binding.btnStartShopping.setOnClickListener(v -> onStartShoppingClick(v));
        binding.btnContinueShopping.setOnClickListener(v -> onContinueShoppingClick(v));
        binding.ivGiftBanner.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                showGiftDialog();
            }
        });

        // The list must exist before any dialog is opened. It stays empty when set_flg is false.
        giftImageUrls = new ArrayList<>();

        binding.lottieSuccess.setAnimationFromUrl("https://assets6.lottiefiles.com/packages/lf20_p7kvc3kj.json");

        Intent intentIdWithFlag = getIntent();
        // getBooleanExtra yields false when the extra is absent, so the no-gift layout is the
        // default.
        Boolean set_flg = intentIdWithFlag.getBooleanExtra("set_flg", false);
        String logMessage = "==set_flg==" + set_flg;
        if (set_flg){
            binding.llGift.setVisibility(View.VISIBLE);
            binding.llNoGift.setVisibility(View.GONE);

            int giftCount = 0;
                String countGift = AppUtils.getConfigUrl(this, "order_purches_gift");
            // The count comes from the config URL lookup for "order_purches_gift" and must parse
            // as an int, otherwise parseInt throws out of onCreate. The image prefix below comes
            // from the config value lookup for the same key.
            giftCount = Integer.parseInt(countGift);
            // A count of 1 adds one URL ending "1.webp". A count of 3 runs i = 0..2 and adds three
            // URLs, "1.webp" to "3.webp". A count of 0 adds no URL.
            if (giftCount == 1) {
                giftImageUrls.add(AppUtils.getConfigValue(this, "order_purches_gift") + "1.webp");
            }else {
                    for (int i = 0; i < giftCount; i++) {
                        giftImageUrls.add(AppUtils.getConfigValue(this, "order_purches_gift") + (i+1) + ".webp");
                    }
                }


            Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
            binding.tvGiftCount.setText(giftCount+" Free Gift");
            binding.tvGiftCount.startAnimation(animation);
            // The banner path is the base image URL, then the gift prefix, then "banner.webp".
            // def_port is shown while loading and on failure.
            Glide.with(this)
                    .asBitmap()
                    .load(new AppPreferences(getApplicationContext()).getBaseUrlImages()+ AppUtils.getConfigValue(this, "order_purches_gift")+"banner.webp")
                    .placeholder(R.drawable.def_port)
                    .error(R.drawable.def_port)
                    .into(binding.ivGiftBanner);
        }else {
            binding.llNoGift.setVisibility(View.VISIBLE);
            binding.llGift.setVisibility(View.GONE);
        }
    }
}
