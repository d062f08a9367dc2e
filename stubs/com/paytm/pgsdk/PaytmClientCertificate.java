/*
 * Stand-in for com.paytm.pgsdk.PaytmClientCertificate of Paytm's payment SDK (not served; see
 * PaytmPGService). The app passes none.
 */
package com.paytm.pgsdk;

public class PaytmClientCertificate {
}
