/*
 * Stand-in for com.budiyev.android.codescanner.DecodeCallback (budiyev code-scanner, not served):
 * receives each code the scanner decodes.
 */
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {

    void onDecoded(Result result);
}
