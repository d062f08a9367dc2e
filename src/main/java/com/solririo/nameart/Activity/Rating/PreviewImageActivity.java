/*
 * Previews a list of image file paths received as the "Images" extra, so the user can edit them
 * before saving. A view pager shows the full images, and a horizontal thumbnail strip jumps the
 * pager to a tapped image. Crop makes a square crop into the cache directory, and rotate changes
 * the EXIF orientation tag on a background task. Delete removes the current page, and save hands
 * the list to ImagePickerFragment.instance and finishes. selectedPosition records the page when a
 * crop or rotation starts, and the result is written back to that index in the shared imagePaths
 * list.
 */
package com.solririo.nameart.Activity.Rating;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;

import unnamed.AdHelper;
import com.soundcloud.android.crop.Crop;
import unnamed.ImagePickerFragment;
import unnamed.ImageSaver;
import unnamed.ImageUtils;
import unnamed.MessageUtils;
import unnamed.OnItemChildClickListener;
import unnamed.PreviewBinding;
import unnamed.ThumbnailAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatActivity;

public class PreviewImageActivity extends AppCompatActivity implements OnItemChildClickListener {

    public ImageSaver imageSaver;
    /**
     * Written when a crop or rotation starts and read when its result arrives, so the result goes
     * back to that index even if the pager has moved since.
     */
    public int selectedPosition;
    /**
     * The pager adapter keeps this same list object, so its removals change this list too.
     */
    public  ArrayList<String> imagePaths;
    public ImagePagerAdapter pagerAdapter;
    public PreviewBinding binding;
    public ProgressDialog progressDialog;
    public ThumbnailAdapter thumbnailAdapter;

    /**
     * Static accessor used by RotateImageTask to reach the activity's dialog.
     */
    public static ProgressDialog getProgressDialog(PreviewImageActivity previewImageActivity) {

        return previewImageActivity.progressDialog;
    }
    /**
     * Stores the dialog on the activity and returns that same dialog.
     */
    public static ProgressDialog setProgressDialog(PreviewImageActivity previewImageActivity, ProgressDialog progressDialog2) {
  previewImageActivity.progressDialog = progressDialog2;
        return progressDialog2;
    }

    private void onSaveClick(View v) {
        // Passes the edited path list to ImagePickerFragment.instance before the activity closes.
        imageSaver = ImagePickerFragment.instance;
        imageSaver.onImagesChanged(imagePaths);
        finish();
    }

    private void onCropClick(View v) {
        if (imagePaths.isEmpty()) {
            return;
        }
        selectedPosition = binding.viewPager.getCurrentItem();
        MessageUtils.showMessage(this,"Yes");
        // Each crop writes its own file in the cache dir, so an earlier crop's output stays in
        // the list.
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "cropped" + System.currentTimeMillis()));
        // The source is the path of the current page; asSquare fixes a 1:1 aspect, and the result
        // comes back through onActivityResult.
        Crop cropper = Crop.of(Uri.fromFile(new File(imagePaths.get(selectedPosition))), destinationUri);
        cropper.asSquare();
        cropper.start(this);
    }

    private void onDeleteClick(View v) {
        MessageUtils.log("viewpagernew",binding.viewPager.getCurrentItem()+"");
        // Removes the current page's path, then points the thumbnail selection at whatever page
        // the pager now shows.
        ImagePagerAdapter.removeCurrentPage(pagerAdapter);
        thumbnailAdapter.setSelectedPosition(binding.viewPager.getCurrentItem());

    }
    private void onRotateClick(View view) {
        if (imagePaths.isEmpty()) {
            return;
        }
        selectedPosition = binding.viewPager.getCurrentItem();

        // The EXIF rewrite runs off the UI thread on the current page's file.
        new RotateImageTask().execute(imagePaths.get(selectedPosition));
    }


    /**
     * On RESULT_OK, converts the crop output URI to a file path through ImageUtils and replaces
     * the path at selectedPosition, then refreshes both views. For result code 404, it shows the
     * crop library's error message.
     */
    public final void handleCropResult(int resultCode, Intent data) throws URISyntaxException {
        if (resultCode == Activity.RESULT_OK)
        {
            String returnedImage = ImageUtils.getRealPathFromUri(getApplicationContext(), Crop.getOutput(data));
            imagePaths.set(selectedPosition,returnedImage);
            MessageUtils.log("doNE",Crop.getOutput(data)+"");
            thumbnailAdapter.refresh();
            pagerAdapter.notifyDataSetChanged();

        }
        else if (resultCode == 404)
        {
            MessageUtils.showMessage(this,Crop.getError(data).getMessage());

        }
    }

    /**
     * Changes only the EXIF orientation tag, not the pixels, turning it one quarter clockwise per
     * call. Normal or undefined becomes 6, 90 becomes 3, 180 becomes 8 and 270 becomes 1. Mirrored
     * orientations are left unchanged. If the file can't be opened, the path is returned
     * untouched; a failed save is printed and ignored. The input path is always returned.
     */
    public String rotateImageExif(String picturePath)
    {
        File pictureFile  = new File(picturePath);
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(pictureFile.getPath());
        } catch (IOException e) {
            e.printStackTrace();
            return picturePath;
        }
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        // The non-short-circuit | evaluates both tests but gives the same result as ||.
        if ((orientation == ExifInterface.ORIENTATION_NORMAL) | (orientation == ExifInterface.ORIENTATION_UNDEFINED)) {
            ei.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            ei.setAttribute(ExifInterface.TAG_ORIENTATION, "3");
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            ei.setAttribute(ExifInterface.TAG_ORIENTATION, "8");
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            ei.setAttribute(ExifInterface.TAG_ORIENTATION, "1");
        }
        try {
            ei.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return picturePath;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only successful results with request code 6709 reach handleCropResult.
        if (requestCode==6709 && resultCode == Activity.RESULT_OK)
        {
            MessageUtils.showMessage(this,"doNE");
            MessageUtils.log("doNE",Crop.getOutput(data)+"");
            try {
                handleCropResult(resultCode,data);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =
                DataBindingUtil.setContentView(this,
                        R.layout.activity_preview_image);

        // "Values" must be present, since equals is called on it. imagePaths is set only when it
        // equals "bundle" and "Images" exists; if the bundle is null, it stays an empty list.
        if (getIntent().getStringExtra("Values").equals("bundle"))
        {
            if (getIntent().hasExtra("Images"))
            {
                Bundle bundle = getIntent().getExtras();
                imagePaths = new ArrayList<>();

                if (bundle != null) {
                    imagePaths = (ArrayList<String>) bundle.getSerializable("Images");
                }
            }
        }

        thumbnailAdapter = new ThumbnailAdapter(this,imagePaths,false);
        binding.thumbnailRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.thumbnailRecycler.setAdapter(thumbnailAdapter);
        thumbnailAdapter.setOnItemClickListener(this);

        pagerAdapter = new ImagePagerAdapter(this, imagePaths);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(0);

        binding.saveButton.setOnClickListener(v -> onSaveClick(v));
        binding.cropButton.setOnClickListener(v -> onCropClick(v));
        binding.deleteButton.setOnClickListener(v -> onDeleteClick(v));
        binding.rotateButton.setOnClickListener(v -> onRotateClick(v));


    }

    @Override
    public void onResume() {
        super.onResume();
        AppController.getInstance().currentActivity=this;
        AdHelper.loadAd();
    }

    /**
     * A tap on a thumbnail's image view moves the pager to that thumbnail's position.
     */
    @Override
    public void onItemChildClick(View view, int position) {
        switch (view.getId()) {
            case R.id.rimageview:

                    binding.viewPager.setCurrentItem(position);
                break;

            default:
                break;
        }
    }

    /**
     * Builds one page per path and reads the list it was given directly, so its count follows
     * every change to imagePaths.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        public Context context;
        public ArrayList<String> images;

        public ImagePagerAdapter(Context context, ArrayList<String> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page root is cast to ConstraintLayout, so item_rating_image2 must have one at
            // its root.
            return view == ((ConstraintLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view =
                    LayoutInflater.from(context).inflate(R.layout.item_rating_image2, container, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.rimageview);
            // The image is loaded from its path each time a page is built, so rebuilt pages show a
            // crop or new orientation.
            imageView.setImageURI(Uri.parse(images.get(position)));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ConstraintLayout) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE (-2) for every page makes notifyDataSetChanged destroy and
            // rebuild all pages, which is how removed or replaced paths show up.
            return -2;
        }

       /**
        * Static entry point used by the delete button; it delegates to removeCurrentImage.
        */
       public static void removeCurrentPage(ImagePagerAdapter pager) {
            pager.removeCurrentImage();
        }

        /**
         * Removes the path at the pager's current page from the shared list; does nothing when the
         * list is empty.
         */
        public final void removeCurrentImage() {
            if (images.isEmpty()) {
                return;
            }

            MessageUtils.log("viewpagernew___!",binding.viewPager.getCurrentItem()+"");
            // Removing at the current index shifts later paths down by one: [a, b, c] on page 1
            // becomes [a, c].
            int currentPage = binding.viewPager.getCurrentItem();
            images.remove(currentPage);
            this.notifyDataSetChanged();

        }
    }

    /**
     * Takes one path, rewrites its EXIF tag in the background, and returns the same path.
     */
    public class RotateImageTask extends AsyncTask<String, String, String> {
        /**
         * Before starting background thread Show Progress Dialog
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A new non-cancelable dialog is made for each run, so the user waits until the
            // rewrite ends.
            setProgressDialog(PreviewImageActivity.this,new ProgressDialog(PreviewImageActivity.this));
            getProgressDialog(PreviewImageActivity.this).setMessage("Please wait...");
            getProgressDialog(PreviewImageActivity.this).setIndeterminate(false);
            getProgressDialog(PreviewImageActivity.this).setCancelable(false);
            getProgressDialog(PreviewImageActivity.this).show();
        }

        @Override
        public String doInBackground(String... path) {
            String imagePath = path[0];

            // The return value is not needed, since rotateImageExif always gives back its input
            // path.
            rotateImageExif(imagePath);
            return imagePath;
        }

        /**
         * After completing background task
         **/
        @Override
        public void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            // With no thumbnail adapter the dialog is shown and stays up; otherwise it is dismissed
            // and the path is removed and re-added at the same index, keeping size and order.
            if(thumbnailAdapter==null){
                getProgressDialog(PreviewImageActivity.this).show();
            }
            else {
                getProgressDialog(PreviewImageActivity.this).dismiss();
                imagePaths.remove(selectedPosition);
                imagePaths.add(selectedPosition,file_url);
                // Rebinding the thumbnail and rebuilding the pages makes both views load the file
                // again with its new tag.
                thumbnailAdapter.notifyItemChanged(selectedPosition);
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }
}
