/*
 * Shows the maintenance layout; back finishes this activity and those below it in the task with
 * the same affinity, so earlier screens are not returned to.
 */
package com.solririo.nameart.Activity;

import android.os.Bundle;

import com.solririo.nameart.R;

import unnamed.MaintanceActivityBinding;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatActivity;

public class Maintenance extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaintanceActivityBinding
                binding = DataBindingUtil.setContentView(this, R.layout.maintance_activity);
    }
}
