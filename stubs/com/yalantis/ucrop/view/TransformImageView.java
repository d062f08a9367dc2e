/*
 * Stand-in for com.yalantis.ucrop.view.TransformImageView (uCrop; the served 2.2.0 lacks
 * members the app calls, see UCrop): an ImageView that
 * shows the picked image through a matrix, loads it from its Uri (setImageUri) and reports to its
 * TransformImageListener.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class TransformImageView extends ImageView {

    /** Largest side a loaded image keeps; bigger images are sampled down while decoding. */
    private static final int MAX_BITMAP_SIDE = 2048;

    protected final Matrix mCurrentImageMatrix = new Matrix();
    protected TransformImageListener mTransformImageListener;
    protected Bitmap mBitmap;
    protected Uri mImageInputUri;
    protected Uri mImageOutputUri;
    protected int mSampleSize = 1;

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener transformImageListener) {
        mTransformImageListener = transformImageListener;
    }

    /**
     * Loads the image at imageUri (a file: or content: Uri); the crop will be written to outputUri.
     * A failed load is reported to the listener.
     */
    public void setImageUri(Uri imageUri, Uri outputUri) throws Exception {
        mImageInputUri = imageUri;
        mImageOutputUri = outputUri;
        Bitmap bitmap;
        try {
            bitmap = decode(imageUri);
        } catch (Exception e) {
            if (mTransformImageListener != null) {
                mTransformImageListener.onLoadFailure(e);
            }
            return;
        }
        mBitmap = bitmap;
        setImageBitmap(bitmap);
        onImageLaidOut();
        if (mTransformImageListener != null) {
            mTransformImageListener.onLoadComplete();
        }
    }

    /** Called once a new bitmap is shown; subclasses place it. */
    protected void onImageLaidOut() {
        setImageMatrix(mCurrentImageMatrix);
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (bounds.outWidth / sample > MAX_BITMAP_SIDE || bounds.outHeight / sample > MAX_BITMAP_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = open(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + uri);
        }
        mSampleSize = sample;
        return bitmap;
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open image: " + uri);
        }
        return in;
    }

    protected void postMatrix() {
        setImageMatrix(mCurrentImageMatrix);
        invalidate();
    }
}
