/*
 * Lists the device's JPEG and PNG images in a full-screen landscape picker and returns the chosen
 * file to the calling activity. onCreate binds the layout and calls setupViews, which sets a
 * vertical album list and a five-column photo grid and then runs loadImages. loadImages queries
 * MediaStore on the main thread and groups the rows into ItemGroup albums by bucket name. It shows
 * the first album's photos in the grid. The adapters receive this activity as their listener.
 * deliver swaps the grid to another list of photos, and onResult turns a tapped path into a file
 * Uri that is returned with RESULT_OK.
 */
package com.solririo.nameart.Activity.gallery;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solririo.nameart.R;

import java.io.File;
import java.util.Collections;
import java.util.Vector;

import unnamed.ActivityLandScapePhotosGalleryBinding;
import unnamed.AlbumAdapter;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import unnamed.ItemGroup;
import unnamed.LoadingDialog;
import unnamed.MessageUtils;
import unnamed.ResultCallback2;
import unnamed.ResultListener;
import unnamed.SubItemAdapter;
import unnamed.SubItem;

public class ActivityPhotosGalleryLandScape extends AppCompatActivity implements ResultCallback2,
                                                                             ResultListener {
    /**
     * Set in onCreate before setupViews runs; every view access in this class goes through it.
     */
    public ActivityLandScapePhotosGalleryBinding binding;

    public AlbumAdapter albumAdapter;
    public SubItemAdapter photoAdapter;
    /**
     * A new dialog is created on each loadImages call and dismissed on both the content and empty
     * paths.
     */
    public LoadingDialog loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be bound before setupViews, because setupViews and loadImages
        // dereference binding straight away.
        binding = (ActivityLandScapePhotosGalleryBinding) DataBindingUtil.setContentView(this,
                R.layout.activity_land_scape_photos_gallery);
        setupViews();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only a gain of focus re-applies the flags, so the bars are hidden again after a dialog
        // or another app has taken focus.
        if (hasFocus) {
            hideSystemUi();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * STICKY immersive lets a swipe show the bars briefly before they auto-hide, and the LAYOUT_*
     * flags lay content out as if the bars were already gone, so the layout does not jump when
     * they appear.
     */
    public final void hideSystemUi() {
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Runs synchronously; the cursor is sorted newest first, so each album is created at its
     * newest photo and albums end up ordered by their most recent image. A null cursor or zero
     * rows shows the empty layout instead.
     */
    public void loadImages() {
        loader = new LoadingDialog();
        loader.show(this, "");
        Vector<ItemGroup> albumsList = new Vector<>();
        Vector<String> titles = new Vector<>();

        // Bucket name is the grouping key, DATA gives the file path handed back on selection, and
        // _ID becomes the item id.
        String[] projection = {
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns._ID
        };
        // "datetaken" is the DATE_TAKEN column name, so the newest photos come first.
        String sort = "datetaken DESC";
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        Cursor subCursor = getContentResolver()
                .query(images, projection, null, null, sort);

        if (subCursor != null && subCursor.getCount() > 0) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
            MessageUtils.log("DeviceImageManager", " query count=" + subCursor.getCount());

            if (subCursor.moveToFirst()) {
                int titleColumn = subCursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                int dataColumn = subCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                int idColumn = subCursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                // Group the images into albums by their bucket name
                do {
                    String title = subCursor.getString(titleColumn);
                    String filePath = subCursor.getString(dataColumn);
                    // The match is case-sensitive on these exact suffixes: "a.JPG" passes while
                    // "a.Jpg" and "a.webp" are skipped.
                    if (filePath.endsWith(".png") || filePath.endsWith(".jpg") ||
                            filePath.endsWith(".jpeg") || filePath.endsWith(".PNG") || filePath.endsWith(".JPG")
                            || filePath.endsWith(".JPEG")) {
                        String id = subCursor.getString(idColumn);

                        SubItem subItem = new SubItem();
                        subItem.setName(title);
                        subItem.setPath(filePath);
                        subItem.setId(Integer.valueOf(id));

                        // titles mirrors the album codes in insertion order. Example: rows in
                        // buckets Camera, Screenshots, Camera give albums [Camera with 2 photos,
                        // Screenshots with 1].
                        if (titles.contains(title)) {
                            for (ItemGroup album : albumsList) {
                                // Null-safe match, so images with a null bucket name still share
                                // one album.
                                if (title == null ? album.getCode() == null : title.equals(album.getCode())) {
                                    album.getItems().add(subItem);
                                    MessageUtils.log("DeviceImageManager", "A photo was added to album => " + title);
                                    break;
                                }
                            }
                        } else {
                            ItemGroup album2 = new ItemGroup();
                            MessageUtils.log("DeviceImageManager", "A new album was created => " + title);
                            // The album's level is the id of its first, and therefore newest,
                            // photo.
                            album2.setLevel(subItem.getId());
                            album2.setCode(title);
                            album2.setName(subItem.getName());
                            album2.getItems().add(subItem);
                            MessageUtils.log("DeviceImageManager", "A photo was added to album => " + title);
                            albumsList.add(album2);
                            titles.add(title);
                        }
                    }
                } while (subCursor.moveToNext());
            }
            subCursor.close();

            // Built only after the cursor is closed, from the finished album list.
            albumAdapter = new AlbumAdapter(this, albumsList, this);
            binding.rvAlbums.setAdapter(albumAdapter);
            albumAdapter.notifyDataSetChanged();

            // The first album holds the newest image. Collections.reverse flips the list it is
            // given from the cursor's newest-first order to oldest-first before the grid shows it.
            if (!albumsList.isEmpty() && albumsList.get(0).getItems() != null && albumsList.get(0).getItems().size() > 0) {
                Collections.reverse(albumsList.get(0).getItems());
                photoAdapter = new SubItemAdapter(ActivityPhotosGalleryLandScape.this, albumsList.get(0).getItems(), this);
                binding.rvPhotos.setAdapter(photoAdapter);
                photoAdapter.refresh();
            }
            if (loader.isShowing()) {
                loader.dismiss();
            }
        } else {
            if (loader.isShowing()) {
                loader.dismiss();
            }
            if (subCursor != null) {
                subCursor.close();
            }

            binding.contentLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The layout managers are set before loadImages attaches the adapters, and loadImages is
     * called last for that reason.
     */
    public final void setupViews() {
        binding.rvAlbums.setLayoutManager(new LinearLayoutManager(ActivityPhotosGalleryLandScape.this));
        binding.rvPhotos.setLayoutManager(new GridLayoutManager(ActivityPhotosGalleryLandScape.this, 5));

        binding.ivBack.setOnClickListener(v -> onBackClicked(v));
        // Returning false leaves the touch unconsumed, so normal handling continues and only the
        // bars are re-hidden as a side effect.
        binding.rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSystemUi();
                return false;
            }
        });
        loadImages();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }


    /**
     * The Uri goes in the "path" extra as a Parcelable, and the activity finishes so the caller
     * receives it in its result.
     */
    public final void returnSelectedUri(Uri fileUri) {
        Intent intent = new Intent();
        intent.putExtra("path", fileUri);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A null or empty list leaves the current grid as it is, and type is not read. The list is
     * shown as given, without being reversed or refreshed.
     */
    @Override
    public void deliver(Vector<SubItem> item, String type) {
        if (item != null && item.size() > 0) {
            photoAdapter = new SubItemAdapter(ActivityPhotosGalleryLandScape.this, item, this);
            binding.rvPhotos.setAdapter(photoAdapter);
        }
    }

    /**
     * A path that no longer exists shows a message and keeps the picker open.
     */
    @Override
    public void onResult(String imagePath) {
        File selectedFile = new File(imagePath);
        if (selectedFile.exists()) {
            returnSelectedUri(Uri.fromFile(selectedFile));
        } else {
            MessageUtils.showMessage(ActivityPhotosGalleryLandScape.this, "Selected Image not found..!!");
        }
    }

}
