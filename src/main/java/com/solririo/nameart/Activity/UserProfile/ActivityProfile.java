/*
 * Shows the user menu screen: onResume refreshes the avatar, name and contact line from
 * AppPreferences each time the screen returns, and onClick routes each tapped view to another
 * screen, to login or to logout. The wallet entry either opens the wallet or starts login for
 * result 100, depending on the stored version and login state. Logout clears the stored user
 * fields and the SessionManager session and cache, then closes the screen.
 */
package com.solririo.nameart.Activity.UserProfile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.solririo.nameart.Activity.CartWishlist.CartActivity;
import com.solririo.nameart.Activity.CartWishlist.WishlistActivity;
import com.solririo.nameart.Activity.DashboardAndLogin.LoginDialogActivity;
import com.solririo.nameart.Activity.Orderd.OrderListActivity;
import com.solririo.nameart.Activity.Others.ContactUS;
import com.solririo.nameart.Activity.Others.ScannerActivity;
import com.solririo.nameart.Activity.Wallet.ActivityWalletMain;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import unnamed.ActivityProfileBinding;
import unnamed.AdHelper;
import unnamed.AppPreferences;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import unnamed.MessageUtils;
import unnamed.SessionManager;

public class ActivityProfile extends AppCompatActivity implements View.OnClickListener{
    public ActivityProfileBinding binding;
    public AppPreferences session;

    /**
     * Registers this instance on the header back button and ten views; which view each id case in
     * onClick handles is set by the layout ids.
     */
    public final void setupViews(){
        binding.y.tvTitle.setText("My profile");
        binding.y.imBack.setOnClickListener(this);
        binding.B.setOnClickListener(this);
        binding.A.setOnClickListener(this);
        binding.x.setOnClickListener(this);
        binding.w.setOnClickListener(this);
        binding.r.setOnClickListener(this);
        binding.u.setOnClickListener(this);
        binding.t.setOnClickListener(this);
        binding.s.setOnClickListener(this);
        binding.v.setOnClickListener(this);
        binding.C.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.LLQrScanner:
                startActivity(new Intent(ActivityProfile.this, ScannerActivity.class));
                break;
            case R.id.LLWishList:
                startActivity(new Intent(ActivityProfile.this, WishlistActivity.class));
                break;
            case R.id.llWallet:
                // When the stored version matches this literal, the wallet opens if logged in and
                // login starts otherwise. Any other version clears the stored user data and
                // version, then starts login.
                if (session.getVersion().equals("12.7")) {
                    if (session.isLoggedIn())
                        startActivity(new Intent(ActivityProfile.this, ActivityWalletMain.class));
                    else
                        startActivityForResult(new Intent(ActivityProfile.this, LoginDialogActivity.class), 100);
                } else {
                    session.setLoggedIn(false);
                    session.setUsersId("");
                    session.setUsername("");
                    session.setUserEmail("");
                    session.setMno("");
                    session.setFullAddress("");
                    // Clearing the version makes each later wallet tap take this branch again
                    // until a version is stored once more.
                    session.setVersion("");

                    startActivityForResult(new Intent(ActivityProfile.this, LoginDialogActivity.class), 100);
                }
                break;

            case R.id.LLHelp:
                startActivity(new Intent(ActivityProfile.this, ContactUS.class));
                break;
            case R.id.LLHome:
                finish();
                break;
            case R.id.LLCart:
                startActivity(new Intent(ActivityProfile.this, CartActivity.class).putExtra("key", "fromMenu"));
                break;
            case R.id.ll_Profile:
                startActivity(new Intent(ActivityProfile.this, ActivityProfileDetails.class));
                break;
            case R.id.ll_ChangeAddress:
                startActivity(new Intent(ActivityProfile.this, ActivitySelectAddress.class));
                break;
            case R.id.btnLogout:
                // Clears the same user fields as the wallet branch but leaves the version. It also
                // drops the SessionManager session and cache before closing the screen.
                session.setLoggedIn(false);
                session.setUsersId("");
                session.setUsername("");
                session.setUserEmail("");

                session.setMno("");
                session.setFullAddress("");

                new SessionManager(ActivityProfile.this).clearSession();
                new SessionManager(ActivityProfile.this).clearCache();

                finish();
                break;
            case R.id.LLOrderList:
                startActivity(new Intent(ActivityProfile.this, OrderListActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityProfileBinding) DataBindingUtil.setContentView(this, R.layout.activity_profile);
        session = new AppPreferences(getApplicationContext());
        setupViews();

        // Only logs the stored user id; an empty id skips the log.
        if(!TextUtils.isEmpty(session.getUsersId())) {
            MessageUtils.log("TAG", "onCreate:getUserId " + session.getUsersId());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        AppController.getInstance().currentActivity = this;
        AdHelper.loadAd();
        // Gender 0 shows the male image, -1 the generic icon, and any other value the female
        // image.
        if (session.getGender() == 0) {
            binding.z.setImageResource(R.drawable.male_gen);
        } else if (session.getGender() == -1) {
            binding.z.setImageResource(R.drawable.ic_user_icon);
        } else {
            binding.z.setImageResource(R.drawable.female_gen);
        }
        // Login type "Normal" shows the mobile number in binding.D and makes binding.F visible;
        // any other type shows the email and hides binding.F.
        if (session.getLoginType().equals("Normal"))
        {binding.D.setText(session.getMno());
            binding.F.setVisibility(View.VISIBLE);}
        else{
            binding.F.setVisibility(View.GONE);
            binding.D.setText(session.getUserEmail());
        }
        // Re-read on each resume, so a name changed on another screen shows on return.
        binding.E.setText(session.getUsername());

    }

}
