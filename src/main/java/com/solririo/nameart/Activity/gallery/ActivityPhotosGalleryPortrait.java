/*
 * Lets the user pick a JPEG or PNG image from the device in a portrait full-screen gallery and
 * returns it to the calling activity. onCreate hides the title and status bar, binds the layout
 * and calls setupViews, which sets a vertical album list and a two-column grid and then calls
 * loadImages. loadImages reads MediaStore on the main thread and groups the images into ItemGroup
 * albums keyed by bucket name. The grid starts on the first album. Both adapters get this activity
 * as their listener. deliver replaces the grid's photos, and onResult returns the tapped file as a
 * Uri with RESULT_OK.
 */
package com.solririo.nameart.Activity.gallery;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solririo.nameart.R;

import java.io.File;
import java.util.Vector;

import unnamed.ActivityPortraitPhotosGalleryBinding;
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

public class ActivityPhotosGalleryPortrait extends AppCompatActivity implements View.OnClickListener,
                                                                            ResultListener,
                                                                            ResultCallback2 {
    public ActivityPortraitPhotosGalleryBinding binding;
    public AlbumAdapter albumAdapter;
    public SubItemAdapter photoAdapter;
    /**
     * Recreated on each loadImages call and dismissed whether or not any images were found.
     */
    public LoadingDialog loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this has to stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN hides the status bar for the window's lifetime, so nothing here
        // re-applies it on focus or touch.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = (ActivityPortraitPhotosGalleryBinding) DataBindingUtil.setContentView(this,
                R.layout.activity_portrait_photos_gallery);
        setupViews();
    }

    /**
     * Query results arrive newest first by date taken, so an album is created at its newest image
     * and the albums are ordered by their most recent photo. A null cursor or no rows switches to
     * the empty layout.
     */
    public void loadImages() {
        loader = new LoadingDialog();
        loader.show(this, "");
        Vector<ItemGroup> albumsList = new Vector<>();
        Vector<String> titles = new Vector<>();

        String[] projection = {
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns._ID
        };
        // DATE_TAKEN column, newest first.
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
                    // Rows with no DATA path are skipped. The suffix test is case-sensitive, so
                    // "x.JPEG" matches but "x.Jpeg" does not.
                    if (filePath != null && (filePath.endsWith(".png") || filePath.endsWith(".jpg") ||
                            filePath.endsWith(".jpeg") || filePath.endsWith(".PNG") || filePath.endsWith(".JPG")
                            || filePath.endsWith(".JPEG"))) {
                        String id = subCursor.getString(idColumn);

                        SubItem subItem = new SubItem();
                        subItem.setName(title);
                        subItem.setPath(filePath);
                        // The _ID text is parsed into the item's int id.
                        subItem.setId(Integer.valueOf(id));

                        // titles keeps one entry per album code in creation order. Example:
                        // buckets Download, Camera, Download give [Download with 2 photos, Camera
                        // with 1].
                        if (titles.contains(title)) {
                            for (ItemGroup album : albumsList) {
                                // Null-safe comparison, so photos whose bucket name is null share
                                // a single album.
                                if (album.getCode() == null ? title == null : album.getCode().equals(title)) {
                                    album.getItems().add(subItem);
                                    break;
                                }
                            }
                        } else {
                            ItemGroup album2 = new ItemGroup();
                            MessageUtils.log("DeviceImageManager", "A new album was created => " + title);
                            // Level takes the id of the album's first, and newest, photo.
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
            // Closed before the adapters are built; the albums hold only copied strings and ints.
            subCursor.close();

            albumAdapter = new AlbumAdapter(ActivityPhotosGalleryPortrait.this, albumsList, this);
            binding.rvAlbums.setAdapter(albumAdapter);
            albumAdapter.notifyDataSetChanged();

            // The grid starts on the album holding the newest image, in cursor order, newest
            // first.
            if (!albumsList.isEmpty() && albumsList.get(0).getItems() != null && albumsList.get(0).getItems().size() > 0) {
                photoAdapter = new SubItemAdapter(ActivityPhotosGalleryPortrait.this, albumsList.get(0).getItems(), this);
                binding.rvPhotos.setAdapter(photoAdapter);
                photoAdapter.refresh();
            }
            if (loader.isShowing()) {
                loader.dismiss();
            }
        } else {
            // Reached for a null cursor or an empty result. The cursor is closed only when it
            // exists.
            if (subCursor != null) {
                subCursor.close();
            }
            if (loader.isShowing()) {
                loader.dismiss();
            }

            binding.contentLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void setupViews() {
        binding.rvAlbums.setLayoutManager(new LinearLayoutManager(ActivityPhotosGalleryPortrait.this));
        binding.rvPhotos.setLayoutManager(new GridLayoutManager(ActivityPhotosGalleryPortrait.this, 2));

        // This activity handles the click and dispatches on the view id in onClick.
        binding.ivBack.setOnClickListener(this);
        loadImages();
    }

    @Override
    public void onClick(View v) {
        // Only ivBack is handled; clicks from any other view fall through and do nothing.
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Puts the Uri in the "path" extra and finishes, handing the result to the caller.
     */
    public final void returnSelectedUri(Uri fileUri) {
        Intent intent = new Intent();
        intent.putExtra("path", fileUri);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Ignores null or empty lists, so the grid keeps its current photos; type is not used.
     */
    @Override
    public void deliver(Vector<SubItem> item, String type) {
        if (item != null && item.size() > 0) {
            photoAdapter = new SubItemAdapter(ActivityPhotosGalleryPortrait.this, item, this);
            binding.rvPhotos.setAdapter(photoAdapter);
        }
    }

    /**
     * If the file is gone, a message is shown and the activity stays open.
     */
    @Override
    public void onResult(String imagePath) {
        File selectedFile = new File(imagePath);
        if (selectedFile.exists()) {
            returnSelectedUri(Uri.fromFile(selectedFile));
        } else {
            MessageUtils.showMessage(ActivityPhotosGalleryPortrait.this, "Selected Image not found..!!");
        }
    }
}
