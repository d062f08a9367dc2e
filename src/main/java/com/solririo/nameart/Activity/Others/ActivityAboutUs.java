/*
 * Shows a fixed about screen: it inflates the layout through data binding, puts a hard-coded
 * version string in the version label and goes back to the previous screen when the back icon is
 * tapped.
 */
package com.solririo.nameart.Activity.Others;

import android.os.Bundle;
import android.view.View;

import com.solririo.nameart.R;

import unnamed.ActivityAboutUsBinding;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatActivity;

public class ActivityAboutUs extends AppCompatActivity implements View.OnClickListener {

    public ActivityAboutUsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityAboutUsBinding) DataBindingUtil.setContentView(this, R.layout.activity_about_us);

        // The version text is a literal here, so it changes only when this string is edited.
        String versionNo = "Version 12.7";
        binding.tvVersion.setText(versionNo);

        binding.imBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.im_back) {
            onBackPressed();

        }
    }
}
