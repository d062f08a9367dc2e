/*
 * Stand-in for com.razorpay.Checkout of Razorpay's checkout SDK (served as com.razorpay:checkout
 * 1.6.33, but a billing service; DEVELOPERS.md has billing answered by a plain stand-in, so the
 * served SDK is not used). open() takes no
 * payment: it tells the opening activity, as a PaymentResultListener, that the payment was not
 * made (PAYMENT_CANCELED), so the app's own failed-payment path runs. Only a test's own call to
 * answerPaidForTest makes the next open() report a payment with the given id.
 */
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    public static final int PAYMENT_CANCELED = 0;

    private static String paidPaymentIdForTest;

    private int imageResId;
    private String keyId;

    /** For tests only: the next checkout that opens reports a payment with this id. */
    public static synchronized void answerPaidForTest(String paymentId) {
        paidPaymentIdForTest = paymentId;
    }

    public void setImage(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        final String paymentId;
        synchronized (Checkout.class) {
            paymentId = paidPaymentIdForTest;
            paidPaymentIdForTest = null;
        }
        if (!(activity instanceof PaymentResultListener)) {
            return;
        }
        final PaymentResultListener listener = (PaymentResultListener) activity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paymentId != null) {
                    listener.onPaymentSuccess(paymentId);
                } else {
                    listener.onPaymentError(PAYMENT_CANCELED, "Payment not made");
                }
            }
        });
    }
}
