/*
 * Stand-in for com.paytm.pgsdk.PaytmPGService of Paytm's payment SDK, which no registry serves;
 * Paytm is a billing service, answered by a plain stand-in (DEVELOPERS.md). No payment is taken:
 * startPaymentTransaction answers, as Paytm's transaction response, that the transaction failed
 * (STATUS TXN_FAILURE, with the order's amount), so the app's own failed-payment path runs. Only a
 * test's own call to answerPaidForTest makes the next transaction answer TXN_SUCCESS.
 */
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;
import java.util.Map;

public class PaytmPGService {

    private static PaytmPGService service;
    private static String paidTxnIdForTest;

    private PaytmOrder order;

    public static synchronized PaytmPGService getProductionService() {
        if (service == null) {
            service = new PaytmPGService();
        }
        return service;
    }

    /** For tests only: the next transaction answers TXN_SUCCESS with this transaction id. */
    public static synchronized void answerPaidForTest(String txnId) {
        paidTxnIdForTest = txnId;
    }

    public synchronized void initialize(PaytmOrder order, PaytmClientCertificate certificate) {
        this.order = order;
    }

    public synchronized void startPaymentTransaction(Context context, boolean hideHeader,
            boolean sendAllChecksumResponseParamsToPG, final PaytmPaymentTransactionCallback callback) {
        final String txnId;
        synchronized (PaytmPGService.class) {
            txnId = paidTxnIdForTest;
            paidTxnIdForTest = null;
        }
        Map<String, String> params = order != null ? order.getRequestParamMap() : null;
        final Bundle response = new Bundle();
        if (params != null) {
            response.putString("ORDERID", params.get("ORDER_ID"));
            response.putString("MID", params.get("MID"));
            response.putString("TXNAMOUNT", formatAmount(params.get("TXN_AMOUNT")));
        }
        response.putString("CURRENCY", "INR");
        if (txnId != null) {
            response.putString("STATUS", "TXN_SUCCESS");
            response.putString("TXNID", txnId);
            response.putString("PAYMENTMODE", "CC");
            response.putString("RESPMSG", "Txn Success");
        } else {
            response.putString("STATUS", "TXN_FAILURE");
            response.putString("TXNID", "");
            response.putString("RESPMSG", "Payment not made");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onTransactionResponse(response);
            }
        });
    }

    // Paytm reports amounts with two decimals, e.g. "499.00".
    private static String formatAmount(String amount) {
        try {
            return String.format(Locale.US, "%.2f", Double.parseDouble(amount));
        } catch (RuntimeException e) {
            return "0.00";
        }
    }
}
