/*
 * Stand-in for com.razorpay.PaymentResultListener of Razorpay's checkout SDK. Razorpay is a
 * billing service: DEVELOPERS.md has billing answered by a plain stand-in, so the served SDK is not
 * used. The activity that opens the checkout implements this and hears the payment's outcome.
 */
package com.razorpay;

public interface PaymentResultListener {

    void onPaymentSuccess(String razorpayPaymentID);

    void onPaymentError(int code, String response);
}
