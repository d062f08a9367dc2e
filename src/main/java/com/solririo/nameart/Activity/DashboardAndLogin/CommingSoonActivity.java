/*
 * Shows a placeholder screen saying that the category named in the launching Intent's "cat_name"
 * extra is coming soon. The toolbar back button and the close button both just finish the
 * activity. The toolbar cart and wishlist buttons share one gate. If the stored version string
 * equals the expected value, a logged-in user goes to the cart or wishlist screen and anyone else
 * goes to the login dialog. Any other version logs the user out instead.
 */
package com.solririo.nameart.Activity.DashboardAndLogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solririo.nameart.Activity.CartWishlist.CartActivity;
import com.solririo.nameart.Activity.CartWishlist.WishlistActivity;
import com.solririo.nameart.R;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.CommingSoonBinding;
import androidx.databinding.DataBindingUtil;

public class CommingSoonActivity extends AppCompatActivity {

    public CommingSoonBinding binding;
    public AppPreferences sessionManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.comming_soon_activity);
        sessionManager = new AppPreferences(getApplicationContext());
        // getStringExtra returns null when "cat_name" is missing, and string concatenation then
        // shows the text "null Comming Soon."
        binding.comingSoonText.setText(getIntent().getStringExtra("cat_name")+" Comming Soon.");
        binding.toolbar.titleView.setText("Comming Soon");
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.cartButton.setOnClickListener(this::openCart);
        binding.toolbar.wishlistButton.setOnClickListener(this::openWishlist);
    }

    private void openWishlist(View view) {

        // The version check is an exact string comparison. Any stored value that differs, even
        // slightly, skips navigation entirely and logs the user out.
        if (sessionManager.getVersion().equals("12.7")) {

            if (sessionManager.isLoggedIn()) {
                startActivity(new Intent(CommingSoonActivity.this, WishlistActivity.class));
            } else {
                // The login dialog is started for a result with request code 100, but this class
                // does not read that result back.
                startActivityForResult(new Intent(CommingSoonActivity.this, LoginDialogActivity.class), 100);
            }
        }
        else {
            AppUtils.logoutUser(CommingSoonActivity.this);
        }
    }

    /**
     * Same gate as openWishlist: first the version check, then the login check. Only the
     * destination screen differs.
     */
    private void openCart(View view) {

        if (sessionManager.getVersion().equals("12.7")) {

            if (sessionManager.isLoggedIn()) {
                startActivity(new Intent(CommingSoonActivity.this, CartActivity.class));
            }
            else {

                startActivityForResult(new Intent(CommingSoonActivity.this, LoginDialogActivity.class),100);
            }
        }
        else {
            AppUtils.logoutUser(CommingSoonActivity.this);
        }
    }
}
