/*
 * Shows one of two review screens for a RatingModel received as the serializable extra
 * "RatingCImodel". The extra "WhichRecycler" chooses the screen. "Comment" shows the rating value,
 * the user comment and five animated bars, one per star level, each scaled against the total
 * review count. "Images" hides that layout and lists the model's images with comments. On each
 * resume the activity records itself as the app's current activity and loads an ad.
 */
package com.solririo.nameart.Activity.Rating;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.AllReviewsBinding;
import unnamed.DividerDecoration;
import unnamed.RatingAdapter;
import unnamed.RatingModel;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

public class AllReviewsandImage extends AppCompatActivity {

    public AllReviewsBinding binding;
    /**
     * Default model, kept when the intent carries no "RatingCImodel" extra.
     */
    public RatingModel ratingModel=new RatingModel();
    public TextView starValueText;
    public TextView userReviewText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=
                DataBindingUtil.setContentView(this,
                        R.layout.activity_all_reviewsand_image);
        // "WhichRecycler" must be present, since equals is called on it. A value other than
        // "Comment" or "Images" leaves both branches unrun.
        if (getIntent().getStringExtra("WhichRecycler").equals("Comment"))
        {
            if (getIntent().hasExtra("RatingCImodel")) {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    ratingModel = (RatingModel) bundle.getSerializable("RatingCImodel");
                }
            }
            binding.ratingLayout.setVisibility(View.VISIBLE);
             starValueText = findViewById(R.id.starvalue);
             userReviewText = findViewById(R.id.userforrated);
            starValueText.setText(ratingModel.getStarDetails().getRatingValue());
            userReviewText.setText(ratingModel.getStarDetails().getUser_comment());

            ProgressBar progressBar1 = findViewById(R.id.progressBar5);
            TextView count1= findViewById(R.id.count5);
            // The counts arrive as strings and are parsed with parseInt, so a non-numeric value
            // throws. Each bar's maximum is the total review count: 12 five-star reviews out of 40
            // fill the bar to 30%.
            animateProgressBar(progressBar1,Integer.parseInt(ratingModel.getStarDetails().getFiveestarreview()),Integer.parseInt(ratingModel.getStarDetails().getTotaluserreview()),count1);

            ProgressBar progressBar2 = findViewById(R.id.progressBar4);
            TextView count2= findViewById(R.id.count4);
            animateProgressBar(progressBar2,Integer.parseInt(ratingModel.getStarDetails().getFourstarreview()),Integer.parseInt(ratingModel.getStarDetails().getTotaluserreview()),count2);

            ProgressBar progressBar3 = findViewById(R.id.progressBar3);
            TextView count3= findViewById(R.id.count3);
            animateProgressBar(progressBar3,Integer.parseInt(ratingModel.getStarDetails().getThreestarreview()),Integer.parseInt(ratingModel.getStarDetails().getTotaluserreview()),count3);

            ProgressBar progressBar4 = findViewById(R.id.progressBar2);
            TextView count4= findViewById(R.id.count2);
            animateProgressBar(progressBar4,Integer.parseInt(ratingModel.getStarDetails().getTwostarreview()),Integer.parseInt(ratingModel.getStarDetails().getTotaluserreview()),count4);

            // View ids follow the star count (progressBar1 is the one-star bar), while the local
            // variable numbers run the other way.
            ProgressBar progressBar5 = findViewById(R.id.progressBar1);
            TextView count5= findViewById(R.id.count1);
            animateProgressBar(progressBar5,Integer.parseInt(ratingModel.getStarDetails().getOnestarreview()),Integer.parseInt(ratingModel.getStarDetails().getTotaluserreview()),count5);

            DividerDecoration divider;
            // In this branch the recycler gets only a divider between rows.
            divider = new DividerDecoration(ContextCompat.getDrawable(this, R.drawable.recycler_divider));
            binding.recyclerView.addItemDecoration(divider);

        }
        else if (getIntent().getStringExtra("WhichRecycler").equals("Images"))
        {
            binding.ratingLayout.setVisibility(View.GONE);
            new ArrayList<>();


            if (getIntent().hasExtra("RatingCImodel")) {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    ratingModel = (RatingModel) bundle.getSerializable("RatingCImodel");
                    // The layout manager and adapter are set only when the model extra exists and
                    // the extras bundle is non-null.
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    binding.recyclerView.setAdapter(new RatingAdapter(this, ratingModel.getImageWithComment(), "", ""));
                }
            }
        }
    }
    /**
     * Shows the raw count, preceded by a space, in the given text view. It then animates the bar
     * from 0 up to progress over one second against maxProgress. The reset and setMax come first
     * so that repeated calls always start from an empty bar with the right scale.
     */
    public final void animateProgressBar(final ProgressBar progressBar, int progress, int maxProgress, TextView getcount) {
        getcount.setText(" "+progress);
        progressBar.setProgress(0); // Reset progress
        progressBar.setMax(maxProgress);

        ValueAnimator animator = ValueAnimator.ofInt(0, progress);
        animator.setDuration(1000); // Animation duration in milliseconds
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressBar.setProgress((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to this screen makes it the
        // current activity again and loads another ad.
        AppController.getInstance().currentActivity=this;
        AdHelper.loadAd();
    }
}
