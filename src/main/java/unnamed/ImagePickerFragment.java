/*
 * Shows one product review page with a product picture, star rating, title and comment inputs, and
 * a horizontal row of up to five attached photos, then posts everything as one multipart request.
 * Photos come from the camera or the gallery through startActivityForResult with request codes 0
 * and 1. onActivityResult appends local file paths to selectedImages, rebuilds the thumbnail
 * adapter and opens PreviewImageActivity with the list. onCreateView and submitReview both read
 * the argument bundle that newInstance builds. After a successful response the matching entry in
 * AppState.orderList gets the new rating and the host activity finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.request.SimpleMultiPartRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solririo.nameart.Activity.Rating.PreviewImageActivity;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives edited image lists through ImageSaver and thumbnail cancel-button clicks through
 * OnItemChildClickListener.
 */
public class ImagePickerFragment extends Fragment implements ImageSaver, OnItemChildClickListener {
    public ThumbnailAdapter imageAdapter;
    public AppPreferences prefs;
    /**
     * Last path read from the MediaStore DATA column of a picked gallery image.
     */
    public String lastImagePath;
    public RatingModel ratingModel;
    /**
     * Paths read for the latest multi-image gallery batch; recreated on each gallery result.
     */
    public ArrayList<String> imageNames;
    public ViewpagerItem2Binding binding;
    public Activity activity;
    /**
     * Taken from the "Cat_ID" argument and sent to the server as product_id, not as cat_id.
     */
    public String categoryId = "";
    /**
     * Star count sent with the review; 0 means none chosen, and updateStars draws stars only for 1
     * to 5.
     */
    public int rating = 0;
    /**
     * Local file paths of the attached photos, in upload order; onActivityResult keeps the count
     * at five or fewer.
     */
    public ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Taken from the "cat_id" argument, which is separate from "Cat_ID", and sent as cat_id.
     */
    public String catId = "";
    public String subcatId = "";
    /**
     * Static reference to the most recent fragment whose view was created, assigned in
     * onCreateView.
     */
    public static ImagePickerFragment instance;

    /**
     * URIs of the latest multi-image gallery batch, rebuilt for each accepted batch.
     */
    public ArrayList<Uri> selectedUris;
    /**
     * Static so the name chosen in launchCamera is still available when the camera result arrives,
     * where it rebuilds the same cache path.
     */
    public static String cameraImageName;

    /**
     * Static entry points that the source dialog calls with the fragment instance.
     */
    public static void openCameraFromDialog(ImagePickerFragment fragment) {
        fragment.launchCamera();
    }

    public static void openGalleryFromDialog(ImagePickerFragment fragment) {
        fragment.openGallery();
    }

    /**
     * Offers camera or gallery; the chosen item's index selects the action.
     */
    private void showImageSourceDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle("Add Image from")
                .setItems(
                        new String[]{   activity.getString(R.string.lbl_take_camera_picture),
                                activity.getString(R.string.lbl_choose_from_gallery)},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Index 0 is the camera label and 1 the gallery label, matching
                                // the order of the items array.
                                switch (i) {
                                    case 0:
                                        openCameraFromDialog(ImagePickerFragment.this);
                                        break;
                                    case 1:
                                        openGalleryFromDialog(ImagePickerFragment.this);
                                        break;
                                }
                            }
                        });
        builder.create().show();
    }

    /**
     * Both fields must be non-empty before submitting; the check is not trimmed, so a field
     * holding only spaces passes.
     */
    private void onSubmitClick(View view) {
        if (!binding.titleInput.getText().toString().isEmpty() && !binding.commentInput.getText().toString().isEmpty()) {
            // Accepts comments of 1 to 250 characters.
            if(binding.commentInput.getText().length()<=250)
            {
                submitReview(binding.titleInput.getText().toString(), binding.commentInput.getText().toString());
            }
            else
            {
                MessageUtils.showMessage(getActivity(),"Maximum 250 character");
            }

        } else {
            MessageUtils.showMessage(getActivity(), "Input Must not Empty");
        }
    }

    /**
     * The two category strings go under different keys: catId becomes "Cat_ID" (used as
     * product_id) and cat_Id becomes "cat_id". The key "rating" holds the previous review as JSON,
     * or an empty string for a new review.
     */
    public static ImagePickerFragment newInstance(String sku, String catId, String imgPath, String productName, String review, int position, int list_Position,
                                                  String cat_Id, String subcat_Id, String id) {
        ImagePickerFragment f = new ImagePickerFragment();
        Bundle args = new Bundle();
        args.putString("Cat_ID", catId);
        args.putString("ImagePath", imgPath);
        args.putString("Productname", productName);
        args.putString("rating", review);
        args.putInt("position", position);
        args.putInt("list_position", list_Position);
        args.putString("SKU", sku);
        args.putString("cat_id", cat_Id);
        args.putString("subcat_id", subcat_Id);
        args.putString("trackId", id);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onImagesChanged(ArrayList<String> images) {
        // Copies first, because if images is the same list object as selectedImages, clear() would
        // empty it before addAll could read it.
        ArrayList<String> edited = new ArrayList<>(images);
        selectedImages.clear();
        selectedImages.addAll(edited);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Builds and queues a multipart POST holding the review fields and every selected photo, with
     * a loading dialog shown until a response or error arrives.
     */
    public final void submitReview(final String title, final String comment) {

        final LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(getActivity(), "");
        SimpleMultiPartRequest stringRequest;
        // Method code 1 is Volley's POST; the endpoint URL comes from preferences.
        stringRequest = new SimpleMultiPartRequest(1, prefs.getVersion13(),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject status = new JSONObject(response);
                            if (status.getBoolean("success")) {
                                MessageUtils.showMessage(getActivity(), status.getString("message"));
                                // Writes the new rating back only when the position index exists
                                // in that order's rating list, e.g. a list of 2 ratings with
                                // position 2 is left unchanged.
                                if (AppState.orderList.get(getArguments().getInt("list_position")).getRatingJson().size() > getArguments().getInt("position")) {
                                    ((ProductRating) AppState.orderList.get(getArguments().getInt("list_position")).getRatingJson()
                                            .get(getArguments().getInt("position"))).rating = "" + rating;
                                }
                                // Closes the host activity only on success, so a failed submission
                                // leaves the form filled in.
                                getActivity().finish();
                            } else {
                                MessageUtils.showMessage(getActivity(), status.getString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            MessageUtils.showMessage(getActivity(), " : Something went wrong");
                        }
                        // Dismissed after both the success and the JSON-parse-failure paths; the
                        // error listener dismisses it separately.
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged; the user gets no message apart from the dialog
                // closing.
                MessageUtils.log(getActivity().getClass().getSimpleName(), error.getMessage());
                loadingDialog.dismiss();
            }
        });

        stringRequest.addStringParam("users_id", "" + prefs.getUsersId());
        stringRequest.addStringParam("product_id", categoryId);
        stringRequest.addStringParam("rating", String.valueOf(rating));
        stringRequest.addStringParam("title", title);
        stringRequest.addStringParam("comments", comment);
        stringRequest.addStringParam("location", prefs.getLocation());

        // Status "2" is sent when the fragment was opened with an earlier rating JSON and "1" when
        // that argument is empty.
        if (!getArguments().getString("rating").equals("")) {
            stringRequest.addStringParam("status", "2");
        } else {
            stringRequest.addStringParam("status", "1");
        }
        // Part names are numbered from 1, so three photos go out as rating_images[1],
        // rating_images[2] and rating_images[3].
        for (int i = 0; selectedImages.size() > i; i++) {
            stringRequest.addFile("rating_images[" + (i + 1) + "]", "" + selectedImages.get(i));
        }
        // Sends the Settings.Secure.ANDROID_ID value as device_token.
        stringRequest.addStringParam("device_token", "" + Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        stringRequest.addStringParam("cat_id", "" + catId);
        stringRequest.addStringParam("subcat_id", "" + subcatId);
        // The request runs asynchronously; this method returns before any response.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Request code 1 routes the result to the gallery branch of onActivityResult. Because multiple
     * selection is allowed, the result can arrive either as a single data URI or as clip data.
     */
    public final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, 1);
    }

    /**
     * Places the file under "camera" in the external cache directory, the same location
     * onActivityResult rebuilds from cameraImageName. FileProvider.getUriForFile needs a provider
     * declared with the package name plus ".provider" whose paths cover this directory, and throws
     * otherwise.
     */
    public final Uri createCameraUri(String fileName) {
        File cacheDir = new File(getActivity().getExternalCacheDir(), "camera");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        File imageFile = new File(cacheDir, fileName);

        return FileProvider.getUriForFile(
                getActivity(),
                getActivity().getPackageName() + ".provider",
                imageFile
        );
    }
    /**
     * Returns RESULT_CANCELED with an empty intent to whoever started the host activity, then
     * closes it.
     */
    public final void cancelAndFinish() {
        Intent returnIntent = new Intent();

        getActivity().setResult(Activity.RESULT_CANCELED, returnIntent);
        getActivity().finish();
    }

    /**
     * Any request code other than 0 or 1 cancels and closes the host activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every failure inside, e.g. a null cursor or a missing column, ends in one generic
        // message and a log entry.
        try {

            // 0: camera capture, 1: gallery pick
            switch (requestCode) {

                case 0:
                    // A cancelled capture, or a list already holding five photos, falls to the
                    // message branch below.
                    if (resultCode == Activity.RESULT_OK && selectedImages.size() < 5) {
                        // Rebuilt from cameraImageName instead of read from the intent, because
                        // with EXTRA_OUTPUT the camera writes to the URI made in createCameraUri.
                        String path = getActivity().getExternalCacheDir().getPath() + "/camera/" + cameraImageName;
                        selectedImages.add(path);

                        // A new adapter is built after each addition instead of notifying the old
                        // one.
                        imageAdapter = new ThumbnailAdapter(activity, selectedImages, true);
                        binding.imagesRecycler.setAdapter(imageAdapter);
                        imageAdapter.setOnItemClickListener(this);

                        // The preview receives the whole current list, not only the new photo.
                        Intent intent = new Intent(getActivity(), PreviewImageActivity.class);
                        Bundle extras = new Bundle();
                        extras.putSerializable("Images", selectedImages);
                        intent.putExtra("Values", "bundle");
                        intent.putExtras(extras);
                        startActivity(intent);

                    } else {
                        // Exactly five means the limit blocked the pick; any other count means the
                        // capture was cancelled.
                        if (selectedImages.size() == 5) {
                            MessageUtils.showMessage(getActivity(), "Maximum 5 image");
                        } else {
                            MessageUtils.showMessage(getActivity(), "You haven't picked Image");
                        }
                    }

                    break;
                case 1:
                    // Requires RESULT_OK, returned data and room for at least one more photo.
                    if (resultCode == Activity.RESULT_OK && data != null && selectedImages.size() < 5) {

                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        imageNames = new ArrayList<>();

                        // A single pick arrives in getData; since the list held fewer than five,
                        // adding one gives at most five.
                        if (data.getData() != null) {

                            Uri mImageUri = data.getData();
                            Cursor cursor = getActivity().getContentResolver().query(mImageUri, filePathColumn, null, null, null);
                            try {
                            cursor.moveToFirst();

                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            lastImagePath = cursor.getString(columnIndex);
                            } finally {
                            cursor.close();
                            }
                            selectedImages.add(lastImagePath);
                            Intent intent = new Intent(getActivity(), PreviewImageActivity.class);
                            Bundle extras = new Bundle();
                            extras.putSerializable("Images", selectedImages);
                            intent.putExtra("Values", "bundle");
                            intent.putExtras(extras);
                            startActivity(intent);

                        } else if (data.getClipData() != null) {
                            ClipData mClipData = data.getClipData();

                            // A gallery batch is taken whole or refused whole. With 2 already
                            // selected, 3 picks fit (total 5) and 4 are refused. Any batch of more
                            // than 5 is refused even when the list is empty.
                            if (!(selectedImages.size() < 5) || mClipData.getItemCount() > 5 || selectedImages.size() + mClipData.getItemCount() > 5) {
                                MessageUtils.showMessage(getActivity(), "Maximum 5 image");
                                Intent returnIntent = new Intent();
                                // Sets a cancelled result on the host activity but does not finish
                                // it.
                                getActivity().setResult(Activity.RESULT_CANCELED, returnIntent);
                            } else {
                                selectedUris = new ArrayList<>();

                                for (int i = 0; i < mClipData.getItemCount(); i++) {
                                    ClipData.Item item = mClipData.getItemAt(i);
                                    Uri uri = item.getUri();

                                    selectedUris.add(item.getUri());
                                    // The stored path comes from ImageUtils, while the cursor
                                    // below reads the DATA column separately into imageNames.
                                    selectedImages.add("" + ImageUtils.getRealPathFromUri(getActivity(), uri));

                                    Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
                                    try {
                                    cursor.moveToFirst();

                                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                    lastImagePath = cursor.getString(columnIndex);


                                    imageNames.add(lastImagePath);

                                    } finally {
                                    cursor.close();
                                    }

                                }

                                Intent intent = new Intent(getActivity(), PreviewImageActivity.class);
                                Bundle extras = new Bundle();
                                extras.putSerializable("Images", selectedImages);
                                intent.putExtra("Values", "bundle");
                                intent.putExtras(extras);
                                startActivity(intent);

                            }

                        }
                        // Runs for both the single and the batch case, including a refused batch,
                        // so the thumbnails always show the current list.
                        imageAdapter = new ThumbnailAdapter(activity, selectedImages, true);
                        binding.imagesRecycler.setAdapter(imageAdapter);
                        imageAdapter.setOnItemClickListener(this);

                    } else {
                        // Same messages as the camera branch: five photos means the limit was hit,
                        // fewer means nothing usable came back.
                        if (selectedImages.size() == 5) {
                            MessageUtils.showMessage(getActivity(), "Maximum 5 image");
                        } else {
                            MessageUtils.showMessage(getActivity(), "You haven't picked Image");
                        }
                    }
                    break;
                // cancelAndFinish also closes the host activity.
                default:
                    cancelAndFinish();
                    break;
            }

        } catch (Exception e) {
            // Shows one message for every exception and logs it under the tag "EEE".
            MessageUtils.showMessage(getActivity(), " : Something went wrong");
            MessageUtils.log("EEE", e.getMessage());
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = (ViewpagerItem2Binding) DataBindingUtil.inflate(inflater, R.layout.viewpager_item_2, container, false);
        prefs = new AppPreferences(getActivity().getApplicationContext());
        activity = getActivity();
        // Refreshed on every view creation, so the static reference follows the latest instance.
        instance = this;


        binding.productNameText.setText(getArguments().getString("Productname"));
        // A non-empty trackId picks the custom-order image path, otherwise the product image path.
        // Either way the URL is base + path + SKU + "/" + ImagePath, e.g. SKU "A1" and ImagePath
        // "x.jpg" end in "A1/x.jpg".
        if(getArguments().getString("trackId") != null && !getArguments().getString("trackId").equals("")) {
            Glide.with(getActivity()).load(new AppPreferences(getActivity()).getBaseUrlImages() + new AppPreferences(getActivity()).getCustomOrderImage() +
                    getArguments().getString("SKU") + "/" + getArguments().getString("ImagePath"))
                    .placeholder(R.drawable.def_port).error(R.drawable.def_port).into(binding.productImage);
        }
        else
        {
            Glide.with(getActivity()).load(new AppPreferences(getActivity()).getBaseUrlImages() + new AppPreferences(getActivity()).getProductImage() +
                    getArguments().getString("SKU") + "/" + getArguments().getString("ImagePath"))
                    .placeholder(R.drawable.def_port).error(R.drawable.def_port).into(binding.productImage);
        }
        // These fields must be filled from the arguments before submitReview sends them.
        categoryId = getArguments().getString("Cat_ID");
        catId = getArguments().getString("cat_id");
        subcatId = getArguments().getString("subcat_id");

        // Thumbnails scroll horizontally; the adapter is attached only after the first photo is
        // added.
        binding.imagesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        binding.addImageButton.setOnClickListener(this::showImageSourceDialog);
        binding.submitButton.setOnClickListener(this::onSubmitClick);

        // A non-empty rating argument is parsed with Gson to prefill the stars; an empty one
        // starts from 0 with no stars drawn.
        if (!getArguments().getString("rating").equals("")) {
            ratingModel = (new Gson()).fromJson(getArguments().getString("rating"), RatingModel.class);
            rating = ratingModel.getRating();
        } else {
            ratingModel = new RatingModel();
            rating = 0;
        }
        updateStars(rating);

        return binding.getRoot();
    }

    /**
     * Redraws the thumbnails when the fragment comes back to the foreground, e.g. after the
     * preview screen, once an adapter exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(imageAdapter != null){
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the value that submitReview sends and redraws the stars to match.
     */
    public void setRating(int rate) {
        rating = rate;
        updateStars(rate);
    }

    /**
     * Shows ic_star_3 on the first rate stars and ic_star_2 on the rest, e.g. 3 gives three of the
     * first and two of the second.
     */
    public void updateStars(int rate) {
        switch (rate) {
            case 1:
                binding.starOne.setImageResource(R.drawable.ic_star_3);
                binding.starTwo.setImageResource(R.drawable.ic_star_2);
                binding.starThree.setImageResource(R.drawable.ic_star_2);
                binding.starFour.setImageResource(R.drawable.ic_star_2);
                binding.starFive.setImageResource(R.drawable.ic_star_2);
                break;
            case 2:
                binding.starOne.setImageResource(R.drawable.ic_star_3);
                binding.starTwo.setImageResource(R.drawable.ic_star_3);
                binding.starThree.setImageResource(R.drawable.ic_star_2);
                binding.starFour.setImageResource(R.drawable.ic_star_2);
                binding.starFive.setImageResource(R.drawable.ic_star_2);
                break;
            case 3:
                binding.starOne.setImageResource(R.drawable.ic_star_3);
                binding.starTwo.setImageResource(R.drawable.ic_star_3);
                binding.starThree.setImageResource(R.drawable.ic_star_3);
                binding.starFour.setImageResource(R.drawable.ic_star_2);
                binding.starFive.setImageResource(R.drawable.ic_star_2);
                break;
            case 4:
                binding.starOne.setImageResource(R.drawable.ic_star_3);
                binding.starTwo.setImageResource(R.drawable.ic_star_3);
                binding.starThree.setImageResource(R.drawable.ic_star_3);
                binding.starFour.setImageResource(R.drawable.ic_star_3);
                binding.starFive.setImageResource(R.drawable.ic_star_2);
                break;
            case 5:
                binding.starOne.setImageResource(R.drawable.ic_star_3);
                binding.starTwo.setImageResource(R.drawable.ic_star_3);
                binding.starThree.setImageResource(R.drawable.ic_star_3);
                binding.starFour.setImageResource(R.drawable.ic_star_3);
                binding.starFive.setImageResource(R.drawable.ic_star_3);
                break;
            // 0 and values above 5 leave the star images exactly as they were.
            default:
                break;
        }


    }

    /**
     * Names the file after the current millisecond so each capture gets a new file in the camera
     * cache directory.
     */
    public final void launchCamera() {
        cameraImageName = System.currentTimeMillis() + ".jpg";

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The URI must exist before the intent is sent, because the camera app writes the
        // full-size photo there.
        Uri imageUri = createCameraUri(cameraImageName);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        // Starts the capture only if some app can handle it; otherwise nothing happens and no
        // message is shown.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Only the thumbnail's cancel button removes the photo at that position; other child clicks
     * are ignored.
     */
    @Override
    public void onItemChildClick(View v, int pos) {
        if (v.getId() == R.id.cancel_button) {
            imageAdapter.removeItem(pos);
        }
    }



}
