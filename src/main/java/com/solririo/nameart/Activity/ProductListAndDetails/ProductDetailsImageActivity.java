/*
 * Shows a product's images in two views kept on the same index. s is a horizontal list backed by
 * ProductImageAdapter2; t takes page-change callbacks, is backed by ProductImageAdapter, and that
 * adapter also owns a player. setupImages builds images with one entry per image of
 * AppState.currentProduct, renaming .webp, .png and .jpg names to an "l<n>.<ext>" form, and gives
 * it to both adapters with the product's images and SKU. Selecting a page in t updates the list's
 * selection and resumes or pauses the player. The list reports an index back through
 * onIndexChanged, which moves t. The player is released on back and again on destroy.
 */
package com.solririo.nameart.Activity.ProductListAndDetails;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.solririo.nameart.R;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.AppPreferences;
import unnamed.AppState;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import unnamed.IndexListener;
import unnamed.LoadingDialog;
import unnamed.Product;
import unnamed.ProductDetailsImageBinding;
import unnamed.ProductImageAdapter;
import unnamed.ProductImageAdapter2;

/**
 * Shows the images of AppState.currentProduct, which must be set before launch. Code outside the try
 * below reads it unguarded.
 */
public class ProductDetailsImageActivity extends AppCompatActivity implements IndexListener {

    public ProductImageAdapter2 imageAdapter;
    public ProductImageAdapter thumbAdapter;
    public ProductDetailsImageBinding binding;
    public ArrayList<Product.ProductImage> images = new ArrayList<>();
    public LoadingDialog player;

    public void setupImages() {
        String fileName;

        try {
            // One entry is added per product image, even when its name is null, so images.get(k)
            // lines up with the product's image k.
            for (int k = 0; k < AppState.currentProduct.getProductImages().size(); k++) {
                if (AppState.currentProduct.getProductImages().get(k).getImages() == null) {
                    images.add(new Product.ProductImage());
                    continue;
                }
                // Example: for "x/y.png" at k = 0, the extension is "png" and the entry becomes
                // "l1.png". A name without a dot gives the whole string as its extension, but it
                // then fails the suffix check and is kept unchanged.
                fileName = AppState.currentProduct.getProductImages().get(k).getImages().substring(AppState.currentProduct.getProductImages().get(k).getImages().lastIndexOf('.') + 1);
                int index = k + 1;
                String imgName = "l" + index + "." + fileName;
                Product.ProductImage image = new Product.ProductImage();
                if (AppState.currentProduct.getProductImages().get(k).getImages().endsWith(".webp")
                        || AppState.currentProduct.getProductImages().get(k).getImages().endsWith(".png")
                        || AppState.currentProduct.getProductImages().get(k).getImages().endsWith(".jpg")) {
                    image.setImages(imgName);
                } else {
                    image.setImages(AppState.currentProduct.getProductImages().get(k).getImages());
                }
                images.add(image);
                String a = "fillData : " + k + "  :  " + images.get(k).getImages();
            }
        } catch (Exception e) {
            String a = e.getMessage();
        }

        binding.s.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.s.setVisibility(View.VISIBLE);
        imageAdapter = new ProductImageAdapter2(ProductDetailsImageActivity.this, AppState.currentProduct.getProductImages(), AppState.currentProduct.getSku(), images);
        binding.s.setAdapter(imageAdapter);
        imageAdapter.setIndexListener(this);
        binding.t.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        thumbAdapter = new ProductImageAdapter(ProductDetailsImageActivity.this, AppState.currentProduct.getProductImages(), AppState.currentProduct.getSku(), images);
        binding.t.setAdapter(thumbAdapter);

        binding.r.setOnClickListener(this::onBackClick);
        binding.t.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The player resumes only when the selected page equals ProductImageAdapter's
                // static lastPosition, and pauses on every other page.
                if (binding.t.getCurrentItem() == ProductImageAdapter.lastPosition) {
                    String a = "==1" + binding.t.getCurrentItem();
                    thumbAdapter.resumePlayer();
                } else {
                    thumbAdapter.pausePlayer();
                    String b = "==2" + binding.t.getCurrentItem();
                }
                // This mirrors the pager's selection into the list adapter; together with
                // onIndexChanged, it keeps s and t on the same index.
                imageAdapter.selectedPosition = position;
                imageAdapter.refresh();
            }
        });
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        // Every generic motion event, such as a mouse or joystick move, first runs onLowMemory,
        // which requests a garbage collection, and is then dispatched as usual.
        onLowMemory();
        return super.dispatchGenericMotionEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = (ProductDetailsImageBinding) DataBindingUtil.setContentView(this, R.layout.activity_product_details_image);
        new AnalyticsTracker(this);
        AppPreferences prefs = new AppPreferences(getApplicationContext());

        int height = getWindowManager().getDefaultDisplay().getHeight();

        setupImages();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The player is released after the default back handling has run.
        thumbAdapter.releasePlayer();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            if (player.isShowing()) {
                player.dismiss();
            }
        }
        // The null check covers an onCreate that stopped before setupImages created the adapter.
        if (thumbAdapter != null) {
            thumbAdapter.releasePlayer();
        }
    }

    @Override
    public void onIndexChanged(int index) {
        // Called by imageAdapter through IndexListener, registered in setupImages.
        binding.t.setCurrentItem(index);
    }
}
