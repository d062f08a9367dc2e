/*
 * Each row is filled from the review at its position: the holder looks up the six views once, and
 * onBindViewHolder sets the texts and loads the picture through Glide from preference paths plus
 * the review's file name. The list is stored as passed in, so after changing it the caller must
 * call the adapter's notify methods.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solririo.nameart.R;

import java.util.List;

/**
 * The reviews of a product: author, stars, title, comment, date and the review's picture when it
 * has one.
 */
public class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.ReviewViewHolder> {

    private final Context context;
    private final List<RatingItem> reviews;
    private final String catId;
    private final String subCatId;
    private final AppPreferences prefs;

    public RatingAdapter(Context context, List<RatingItem> reviews, String catId, String subCatId) {
        this.context = context;
        this.reviews = reviews;
        this.catId = catId;
        this.subCatId = subCatId;
        // Preferences are read through the application context, while context itself is what Glide
        // loads with.
        this.prefs = new AppPreferences(context.getApplicationContext());
    }

    /**
     * Finds each view once when a row is inflated, so binding a reused row only sets text and
     * images.
     */
    public class ReviewViewHolder extends RecyclerView.ViewHolder {
        public final TextView userName;
        public final TextView stars;
        public final TextView title;
        public final TextView comment;
        public final TextView date;
        public final ImageView image;

        public ReviewViewHolder(View view) {
            super(view);
            userName = view.findViewById(R.id.tvReviewUser);
            stars = view.findViewById(R.id.tvReviewStars);
            title = view.findViewById(R.id.tvReviewTitle);
            comment = view.findViewById(R.id.tvReviewComment);
            date = view.findViewById(R.id.tvReviewDate);
            image = view.findViewById(R.id.ivReview);
        }
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_review_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder holder, int position) {
        RatingItem review = reviews.get(position);
        holder.userName.setText(review.getUserName());
        // starNo is text, so "4" shows as 4, a space and a star character, and a null starNo shows
        // "null".
        holder.stars.setText(review.getStarNo() + " \u2605");
        holder.title.setText(review.getTitle());
        holder.comment.setText(review.getComment());
        holder.date.setText(review.getCreated());
        // Both branches set visibility because holders are reused: without the GONE branch, a row
        // reused from a review with a picture would keep showing that picture.
        if (review.getImage() != null && !review.getImage().equals("")) {
            holder.image.setVisibility(View.VISIBLE);
            // The URL is the base images URL, then the rating images folder, then the file name,
            // with no separator added. def_port shows while loading and on failure.
            Glide.with(context)
                    .load(prefs.getBaseUrlImages() + prefs.getRatingImages() + review.getImage())
                    .placeholder(R.drawable.def_port)
                    .error(R.drawable.def_port)
                    .into(holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return reviews != null ? reviews.size() : 0;
    }
}
