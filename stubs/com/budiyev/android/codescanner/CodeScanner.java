/*
 * Stand-in for com.budiyev.android.codescanner.CodeScanner (budiyev code-scanner, not served): the
 * camera device is not modelled. It keeps the preview state and hands the code seen by its
 * CodeScannerView, while the preview runs, to the decode callback as a zxing Result (QR code).
 */
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

public class CodeScanner {

    private DecodeCallback mDecodeCallback;
    private boolean mPreviewActive;

    public CodeScanner(Context context, CodeScannerView view) {
        view.setCodeScanner(this);
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        mDecodeCallback = decodeCallback;
    }

    public void startPreview() {
        mPreviewActive = true;
    }

    public void stopPreview() {
        mPreviewActive = false;
    }

    public void releaseResources() {
        mPreviewActive = false;
    }

    void onCodeSeen(String text) {
        if (mPreviewActive && mDecodeCallback != null) {
            // One code per preview: the callers start the preview again for the next scan.
            mPreviewActive = false;
            mDecodeCallback.onDecoded(new Result(text, text.getBytes(), new ResultPoint[0], BarcodeFormat.QR_CODE));
        }
    }
}
