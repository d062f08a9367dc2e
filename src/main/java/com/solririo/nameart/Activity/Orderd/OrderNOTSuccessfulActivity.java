/*
 * Shows a failed-order screen whose exits all lead to CartActivity. The back button, the Try Again
 * button and system back each end in onBackPressed, which starts the cart in a new task that
 * clears the current one. Try Again first logs an analytics event.
 */
package com.solririo.nameart.Activity.Orderd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solririo.nameart.Activity.CartWishlist.CartActivity;
import com.solririo.nameart.R;

import unnamed.ActivityOrderNOTSuccessfulBinding;
import unnamed.AnalyticsEvents;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

public class OrderNOTSuccessfulActivity extends AppCompatActivity {

    public ActivityOrderNOTSuccessfulBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityOrderNOTSuccessfulBinding) DataBindingUtil.setContentView(this, R.layout.activity_order_n_o_t_successful);
        binding.btnBack.setOnClickListener(this::onBackClicked);
        binding.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logCustomEvent(OrderNOTSuccessfulActivity.this,"OrderNOTSuccessfulActivity","orderfailed","Please Try Again");
                onBackPressed();
            }
        });
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * super.onBackPressed is not called, so leaving always restarts the cart rather than popping
     * this screen.
     */
    @Override
    public void onBackPressed() {
        System.gc();
        Intent intent = new Intent(this, CartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
