/*
 * Shows a full-screen, scrollable list of rating entries passed in by the launching intent as a
 * serialized list under "ImageArray". Each entry has an image, star count, title, comment, author,
 * date and like and dislike counts. onCreate hands that list to the inner RecyclerView adapter,
 * which loads each image with Glide, fills the texts and picks like and dislike icons from the
 * entry's flag. The static bottomVisible flag is state shared by all rows: a single tap on any
 * image flips it, toggles the activity header and rebinds the rows so that each bound details
 * panel follows the flag.
 */
package com.solririo.nameart.Activity.Rating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solririo.nameart.AppController;
import com.solririo.nameart.R;
import com.solririo.nameart.widget.ZoomageView;

import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.AppPreferences;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import unnamed.OnSingleTapListener;
import unnamed.RatingImageCustomeViewBinding;
import unnamed.RatingItem;
import unnamed.ReadMoreUtil;
import com.bumptech.glide.Glide;

public class RatingImageCustomeView extends AppCompatActivity {
    public ImageAdapter adapter;
    /**
     * True shows the details panel in each bound row. Because it is static it keeps its value
     * across instances of this activity, which is why onCreate sets it back to true.
     */
    public static boolean bottomVisible = true;
    public RatingImageCustomeViewBinding binding;
  /**
   * Starts empty, so getItemCount returns 0 when the intent carries no "ImageArray" extra.
   * Otherwise it is replaced by the deserialized list.
   */
  public ArrayList<RatingItem> ratingItems = new ArrayList<>();
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this,R.layout.activity_rating_image_custome_view);
    // The AppPreferences instance is built with the application context and is not kept.
    new AppPreferences(getApplicationContext());
    if (getIntent().hasExtra("ImageArray")) {
      // The cast is unchecked, so the list is used exactly as the sender serialized it.
      if (getIntent().getExtras() != null) {ratingItems = (ArrayList<RatingItem>) getIntent().getSerializableExtra("ImageArray");
      }
    }
    bottomVisible = true;
    adapter = new ImageAdapter();
    binding.recyclerView.setAdapter(adapter);

    ImageView imageView;
    imageView = findViewById(R.id.imgBack);

    // goBack only delegates to onBackPressed, so the back image behaves like the system back
    // action.
    imageView.setOnClickListener(view -> goBack(view));



  }
  private void goBack(View view) {
    onBackPressed();
  }

  @Override
  public void onResume() {
    super.onResume();
    // This runs on every resume and not only in onCreate, so the field points back to this screen
    // after the user returns from another one.
    AppController.getInstance().currentActivity=this;
    AdHelper.loadAd();
  }


 public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The parent is passed so the row gets its layout params. attachToRoot is false because
      // RecyclerView attaches the row itself.
      View view = LayoutInflater.from(RatingImageCustomeView.this).inflate(R.layout.viewpager_ratingimageview, parent, false);
      return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, int position) {
          // Visibility is set on every bind because holders are recycled. A holder last bound
          // while hidden would otherwise stay hidden.
          if(bottomVisible)
          {
            holder.bottomLayout.setVisibility(View.VISIBLE);
          }
          else
          {
            holder.bottomLayout.setVisibility(View.GONE);
          }
          (Glide.with(getApplicationContext())
                .load(ratingItems.get(position).getImage())
                  .dontAnimate())
              .into(holder.imageView);
        holder.startNoText.setText(ratingItems.get(position).getStarNo());
        holder.titleText.setText(ratingItems.get(position).getTitle());
        holder.commentText.setText(ratingItems.get(position).getComment());
        holder.userNameText.setText(ratingItems.get(position).getUserName());
        holder.dateText.setText(ratingItems.get(position).getCreated());
        holder.dislikeText.setText(ratingItems.get(position).getDislike());
        holder.likeText.setText(ratingItems.get(position).getLike());
        // A comment longer than three lines is cut to three lines, and ReadMoreUtil appends the
        // "..Read more" label.
        if(holder.commentText.getLineCount()>3)
        {
          String readMore =  "..Read more";
          ReadMoreUtil.addReadMore(holder.commentText, 3, readMore, true);
        }
        // "1" marks a liked entry and "2" a disliked one. Any other value shows the neutral
        // icons.
        if(ratingItems.get(position).getLike_flag().equals("1"))
        {
          holder.likeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_true,0,0,0);
          holder.dislikeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike,0,0,0);
        }
        else if(ratingItems.get(position).getLike_flag().equals("2"))
        {
          holder.dislikeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_true,0,0,0);
          holder.likeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_com_like,0,0,0);
        }
        else
        {
          holder.likeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_com_like,0,0,0);
          holder.dislikeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike,0,0,0);
        }
      // Only the icons change here; the RatingItem's like flag stays the same. The next rebind,
      // such as the one after a tap toggle, redraws the icons from getLike_flag.
      holder.likeText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          holder.likeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_true,0,0,0);
          holder.dislikeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike,0,0,0);
        }
      });

      holder.dislikeText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          holder.dislikeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_true,0,0,0);
          holder.likeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_com_like,0,0,0);
        }
      });
          // A tap on the image toggles the header and the details panel
          holder.imageView.setOnSingleTapListener(new OnSingleTapListener() {
            @Override
            public void onSingleTap(boolean reset) {
              // Each tap flips the flag and the header. notifyDataSetChanged then rebinds every
              // row, and onBindViewHolder sets each bottomLayout from the new flag, which
              // overrides the direct setVisibility on this holder. For example, true becomes
              // false, the header goes, and the rebind hides every panel.
              if(bottomVisible)
              {
                bottomVisible = false;
                binding.headerLayout.setVisibility(View.GONE);
                holder.bottomLayout.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
              }
              else
                {
                  bottomVisible = true;
                  binding.headerLayout.setVisibility(View.VISIBLE);
                  holder.bottomLayout.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
            }
          });
    }

    @Override
    public int getItemCount() {
      return ratingItems.size();
    }

    /**
     * Looks up the row's views once when the row is inflated, so each bind reuses the fields
     * instead of searching the view tree.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
      public TextView startNoText,titleText,commentText,userNameText,dateText,dislikeText,likeText;
      public ZoomageView imageView;
      public ConstraintLayout bottomLayout;
      public ImageViewHolder(View itemView) {
        super(itemView);
        bottomLayout=itemView.findViewById(R.id.bottomLayout);
        imageView=itemView.findViewById(R.id.imageviewmain);
        startNoText=itemView.findViewById(R.id.startNO);
        titleText=itemView.findViewById(R.id.ratingTitle);
        commentText=itemView.findViewById(R.id.showCommenttxt);
        userNameText=itemView.findViewById(R.id.identity);
        dateText=itemView.findViewById(R.id.dateidentity);
        dislikeText=itemView.findViewById(R.id.dislike);
        likeText=itemView.findViewById(R.id.like);
      }
    }
  }
}
