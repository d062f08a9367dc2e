package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solririo.nameart.Activity.Rating.WriteRating;
import com.solririo.nameart.R;

/**
 * First page of the review screen: the ordered product and five stars. A tap on a star gives the
 * product that many stars, hands the number to the image page (ImagePickerFragment, which sends
 * the review) and turns the pager to it.
 */
public class ReviewFragment extends Fragment {

    public ViewpagerItem1Binding binding;
    public int rating = 0;

    public static ReviewFragment newInstance(String imgPath, String productName, String sku, String review, int position,
                                             int listPosition, String catId, String subcatId, String trackId) {
        ReviewFragment fragment = new ReviewFragment();
        Bundle args = new Bundle();
        args.putString("ImagePath", imgPath);
        args.putString("Productname", productName);
        args.putString("SKU", sku);
        // A RatingModel as JSON when the product was rated before, else empty.
        args.putString("rating", review);
        args.putInt("position", position);
        args.putInt("list_position", listPosition);
        args.putString("cat_id", catId);
        args.putString("subcat_id", subcatId);
        args.putString("trackId", trackId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.viewpager_item_1, container, false);
        Bundle args = getArguments();
        binding.productNameText.setText(args.getString("Productname"));

        // Ordered customised products keep their image in the custom-order folder, others in the
        // product folder; both under the SKU.
        AppPreferences prefs = new AppPreferences(requireActivity());
        String trackId = args.getString("trackId");
        String folder = trackId != null && !trackId.equals("") ? prefs.getCustomOrderImage() : prefs.getProductImage();
        Glide.with(this).load(prefs.getBaseUrlImages() + folder + args.getString("SKU") + "/" + args.getString("ImagePath"))
                .placeholder(R.drawable.def_port).error(R.drawable.def_port).into(binding.productImage);

        String review = args.getString("rating");
        if (review != null && !review.equals("")) {
            rating = new Gson().fromJson(review, RatingModel.class).getRating();
        }
        showStars(rating);

        ImageView[] stars = {binding.starOne, binding.starTwo, binding.starThree, binding.starFour, binding.starFive};
        for (int i = 0; i < stars.length; i++) {
            final int value = i + 1;
            stars[i].setOnClickListener(v -> onStarClick(value));
        }
        return binding.getRoot();
    }

    private void onStarClick(int value) {
        rating = value;
        showStars(value);
        if (ImagePickerFragment.instance != null) {
            ImagePickerFragment.instance.setRating(value);
        }
        if (WriteRating.binding != null) {
            WriteRating.binding.viewPager.setCurrentItem(1);
        }
    }

    /** The first count stars filled, the others empty. */
    private void showStars(int count) {
        ImageView[] stars = {binding.starOne, binding.starTwo, binding.starThree, binding.starFour, binding.starFive};
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < count ? R.drawable.ic_star_3 : R.drawable.ic_star_2);
        }
    }
}
