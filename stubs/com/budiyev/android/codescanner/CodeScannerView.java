/*
 * Stand-in for com.budiyev.android.codescanner.CodeScannerView (budiyev code-scanner, not served).
 * The real view shows the camera preview; here the camera device is not modelled. A run hands in
 * the text the camera would have decoded with scan(text).
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    private CodeScanner mCodeScanner;

    public CodeScannerView(Context context) {
        this(context, null);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setCodeScanner(CodeScanner codeScanner) {
        mCodeScanner = codeScanner;
    }

    /** The camera sees a code holding text: its scanner decodes it if the preview is running. */
    public void scan(String text) {
        if (mCodeScanner != null) {
            mCodeScanner.onCodeSeen(text);
        }
    }
}
