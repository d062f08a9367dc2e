package com.solririo.nameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solririo.nameart.Activity.Rating.AllReviewsandImage;
import com.solririo.nameart.Activity.Rating.RatingImageCustomeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import shopserver.ShopServer;
import unnamed.RatingItem;
import unnamed.RatingModel;

/** Area E's rating screens: write a rating with images, preview the images, the breakdown and the review images. */
@RunWith(RobolectricTestRunner.class)
public class RatingJobsTest {

    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer();
        server.start(ShopServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static final String RATED = "{\"rating\":4,\"product_id\":\"5001\",\"star_details\":{\"rating_value\":\"4.1\","
            + "\"user_comment\":\"12 ratings and 9 reviews\",\"fiveestarreview\":\"6\",\"fourstarreview\":\"3\","
            + "\"threestarreview\":\"1\",\"twostarreview\":\"2\",\"onestarreview\":\"0\",\"totaluserreview\":\"12\"},"
            + "\"image_with_comment\":[{\"image\":\"a.jpg\",\"star_no\":\"5\",\"title\":\"Lovely\",\"comment\":\"Bright print\"}]}";

    private static int iconOf(TextView text) {
        return shadowOf(text.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void ratingBreakdownShowsTheStarBarsWithTheirCounts() throws Exception {
        RatingModel model = new Gson().fromJson(RATED, RatingModel.class);
        AllReviewsandImage screen = Robolectric.buildActivity(AllReviewsandImage.class,
                new Intent(RuntimeEnvironment.getApplication(), AllReviewsandImage.class)
                        .putExtra("WhichRecycler", "Comment").putExtra("RatingCImodel", model)).setup().get();
        AppRun.settle(screen.getWindow().getDecorView());

        assertEquals(View.VISIBLE, screen.binding.ratingLayout.getVisibility());
        assertEquals("4.1", ((TextView) screen.findViewById(R.id.starvalue)).getText().toString());
        assertEquals("12 ratings and 9 reviews", ((TextView) screen.findViewById(R.id.userforrated)).getText().toString());
        int[] bars = {R.id.progressBar1, R.id.progressBar2, R.id.progressBar3, R.id.progressBar4, R.id.progressBar5};
        int[] counts = {R.id.count1, R.id.count2, R.id.count3, R.id.count4, R.id.count5};
        int[] expected = {0, 2, 1, 3, 6};
        for (int stars = 0; stars < 5; stars++) {
            ProgressBar bar = screen.findViewById(bars[stars]);
            assertEquals(12, bar.getMax());
            assertEquals(expected[stars], bar.getProgress());
            assertEquals(" " + expected[stars], ((TextView) screen.findViewById(counts[stars])).getText().toString());
        }
    }

    @Test
    public void reviewImagesViewHidesTheBreakdown() throws Exception {
        AllReviewsandImage screen = Robolectric.buildActivity(AllReviewsandImage.class,
                new Intent(RuntimeEnvironment.getApplication(), AllReviewsandImage.class)
                        .putExtra("WhichRecycler", "Images")
                        .putExtra("RatingCImodel", new Gson().fromJson(RATED, RatingModel.class))).setup().get();
        assertEquals(View.GONE, screen.binding.ratingLayout.getVisibility());
        assertEquals("Lovely", screen.ratingModel.getImageWithComment().get(0).getTitle());
    }

    @Test
    public void reviewImagesFullScreenShowEachReviewAndSwapLikeAndDislike() throws Exception {
        Gson gson = new Gson();
        ArrayList<RatingItem> items = new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"image\":\"http://localhost:18080/images/ratings/a.jpg\",\"star_no\":\"5\",\"title\":\"Lovely\","
                        + "\"comment\":\"Bright print\",\"user_name\":\"Asha\",\"created\":\"2026-12-01\",\"like\":\"4\","
                        + "\"dislike\":\"1\",\"like_flag\":\"0\"}", RatingItem.class),
                gson.fromJson("{\"image\":\"http://localhost:18080/images/ratings/b.jpg\",\"star_no\":\"2\",\"title\":\"Faded\","
                        + "\"comment\":\"Colours faded\",\"user_name\":\"Ravi\",\"created\":\"2026-12-02\",\"like\":\"0\","
                        + "\"dislike\":\"3\",\"like_flag\":\"2\"}", RatingItem.class)));
        RatingImageCustomeView screen = Robolectric.buildActivity(RatingImageCustomeView.class,
                new Intent(RuntimeEnvironment.getApplication(), RatingImageCustomeView.class).putExtra("ImageArray", items))
                .setup().visible().get();
        RecyclerView pager = screen.binding.recyclerView;
        AppRun.settle(screen.getWindow().getDecorView());
        assertEquals(2, pager.getAdapter().getItemCount());

        RatingImageCustomeView.ImageAdapter.ImageViewHolder first =
                (RatingImageCustomeView.ImageAdapter.ImageViewHolder) pager.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        assertEquals("Lovely", first.titleText.getText().toString());
        assertEquals("Bright print", first.commentText.getText().toString());
        assertEquals("Asha", first.userNameText.getText().toString());
        assertEquals("4", first.likeText.getText().toString());

        first.likeText.performClick();
        assertEquals(R.drawable.ic_like_true, iconOf(first.likeText));
        assertEquals(R.drawable.ic_dislike, iconOf(first.dislikeText));
        first.dislikeText.performClick();
        assertEquals(R.drawable.ic_dislike_true, iconOf(first.dislikeText));
        assertEquals(R.drawable.ic_com_like, iconOf(first.likeText));
    }
}
