/*
 * Runs the review-writing screen as a two-page ViewPager: page 0 is a ReviewFragment and page 1 is
 * an ImagePickerFragment. Both pages are built from the same launching-intent extras, such as
 * image path, product name, SKU, rating, positions, category ids and track id. Pages fade through
 * FadePageTransformer, and a row of two dots, rebuilt by drawDots on each page change, marks the
 * current page. Selecting page 0 hides the keyboard. At the end of onCreate the screen asks for
 * camera and storage permissions, and onRequestPermissionsResult asks again after a denial while
 * the system would still prompt.
 */
package com.solririo.nameart.Activity.Rating;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import unnamed.AdHelper;
import unnamed.AppPreferences;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import unnamed.ImagePickerFragment;
import unnamed.ReviewFragment;
import unnamed.WriteRatingBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;

public class WriteRating extends AppCompatActivity {


    /**
     * Static, so it can be reached without an activity reference. Each onCreate replaces it with
     * the newest instance's binding.
     */
    public static WriteRatingBinding binding;
    /**
     * Requested together under code 100. onRequestPermissionsResult reads the results at indexes 0
     * to 2 in this order.
     */
    public String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    public Bundle extras ;
    /**
     * Replaced with a new two-element array on every drawDots call.
     */
    public ImageView[] dots;




    /**
     * On API 23 and above, all three permissions are requested if any one of them is missing.
     * Below 23 nothing is requested.
     */
    public void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, 100);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_write_rating);
        new AppPreferences(getApplicationContext());

        binding.toolbar.primaryAction.setVisibility(View.GONE);

        binding.toolbar.secondaryAction.setVisibility(View.GONE);

        binding.toolbar.titleText.setText("Review Product");


        binding.viewPager.setAdapter(new ReviewPagerAdapter(getSupportFragmentManager()));
        // false keeps the normal drawing order of the pages.
        binding.viewPager.setPageTransformer(false, new FadePageTransformer());

        //Setup Pager Indicator
        drawDots(0);
        binding.dotsLayout.setVisibility(View.VISIBLE);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Rebuilds the indicator so that the dot for page i is the filled one.
                updateDots(WriteRating.this, i);
                if (i == 0) {
                    // Only page 0 hides the soft keyboard; selecting the other page leaves the
                    // keyboard as it is.
                    hideKeyboard(binding.viewPager);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // getItem reads extras, so extras must be set before the pager creates its fragments.
        extras = getIntent().getExtras();

        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        requestStoragePermissions();
    }

    /**
     * Static entry point that takes the activity explicitly and forwards to its drawDots.
     */
    public static void updateDots(WriteRating activity, int position) {
        activity.drawDots(position);
    }


    public class ReviewPagerAdapter extends FragmentPagerAdapter {

        public ReviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // ImagePickerFragment takes SKU first and reads both "Cat_Id" and "cat_id". Bundle
            // keys are case-sensitive, so these are two separate extras. The default branch
            // mirrors position 0, although getCount only allows positions 0 and 1.
            switch (position) {
                case 0:
                    return ReviewFragment.newInstance(extras.getString("imagePath"), extras.getString("ProductName"), extras.getString("SKU"),extras.getString("rating"),extras.getInt("position"),extras.getInt("list_position"),extras.getString("cat_id"),extras.getString("subcat_id"), extras.getString("trackId"));
                case 1:
                    return ImagePickerFragment.newInstance(extras.getString("SKU"),extras.getString("Cat_Id"),extras.getString("imagePath"), extras.getString("ProductName"),extras.getString("rating") ,extras.getInt("position"),extras.getInt("list_position"),extras.getString("cat_id"),extras.getString("subcat_id"), extras.getString("trackId"));
                default:
                    return ReviewFragment.newInstance(extras.getString("imagePath"), extras.getString("ProductName"), extras.getString("SKU"),extras.getString("rating"),extras.getInt("position"),extras.getInt("list_position"),extras.getString("cat_id"),extras.getString("subcat_id"), extras.getString("trackId"));
            }
        }


        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Sets opacity from the page's offset. A position in [-1, 0] gives 1 + position, so -0.25
     * gives 0.75. A position in (0, 1] gives 1 - position, so 0.4 gives 0.6. Pages further than
     * one page away become fully transparent.
     */
    public class FadePageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {

            if (position < -1 || position > 1) {
                view.setAlpha(0);
            } else if (position <= 0) {
                view.setAlpha(1 + position);
            } else if (position <= 1) {
                view.setAlpha(1 - position);
            } else if (position == 0) {
                view.setAlpha(1);
            }
        }
    }


    /**
     * Clears the dot row, adds two unfilled dots, then fills the one at currentPage; for example,
     * 1 leaves dot 0 unfilled and fills dot 1. currentPage must be 0 or 1, because it indexes both
     * two-element arrays and dots. Both arrays hold the same drawable in each slot, so the index
     * only has to stay in range.
     */
    public final void drawDots(int currentPage) {

        dots = new ImageView[2];

        int[] drawablesResource = new int[]{
                R.drawable.rateing_fill_dots,
                R.drawable.rateing_fill_dots
        };
        int[] drawablesResource1 = new int[]{
                R.drawable.rateing_unfill_dots,
                R.drawable.rateing_unfill_dots
        };
        binding.dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageResource((drawablesResource1[currentPage]));
            // Margins are in pixels. A new ImageView has no layout params yet, so this gives 10 px
            // on the left and right.
            setViewMargins(dots[i], 10, 0, 10, 0);

            binding.dotsLayout.addView(dots[i]);

        }

        if (dots.length > 0) {
            dots[currentPage].setImageResource(drawablesResource[currentPage]);
        }
    }

    /**
     * Adds to any existing margins instead of replacing them, so calling it twice on one view
     * doubles them. A view without params starts from WRAP_CONTENT with zero margins.
     */
    public void setViewMargins(View view, int left, int top, int right, int bottom) {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();

        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        layoutParams.setMargins(layoutParams.leftMargin + left, layoutParams.topMargin + top, layoutParams.rightMargin + right, layoutParams.bottomMargin + bottom);
        view.setLayoutParams(layoutParams);
    }
    public void hideKeyboard(ViewPager viewPager) {
        // Uses the pager's window token, so the keyboard is hidden from whichever window the pager
        // is in.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(viewPager.getWindowToken(), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Below Marshmallow requestStoragePermissions asks for nothing, so there are no results to
        // handle.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return;
        // The catch covers a result array shorter than three entries, such as the empty one from
        // an interrupted request, which would otherwise throw when indexed.
        try {
            // A denial is asked again only while the system would still show the prompt, not
            // after "don't ask again" or an automatic denial.
            if (grantResults[0] != 0 && shouldShowRequestPermissionRationale(permissions[0])) {
                // Asks for all three permissions again under the same code, so this method runs
                // again on the new answer. The loop ends once each is granted or the system stops
                // offering the prompt.
                requestPermissions(this.permissions, 100);
            } else if (grantResults[1] != 0 && shouldShowRequestPermissionRationale(permissions[1])) {
                requestPermissions(this.permissions, 100);
            } else if (grantResults[2] != 0 && shouldShowRequestPermissionRationale(permissions[2])) {
                requestPermissions(this.permissions, 100);
            }
        } catch (Exception unused) {
            unused.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume, so the app's current-activity field points back here after
        // returning from another screen.
        AppController.getInstance().currentActivity=this;
        AdHelper.loadAd();
    }
}
