/*
 * Stand-in for com.paytm.pgsdk.PaytmOrder of Paytm's payment SDK (not served, and a billing
 * service: DEVELOPERS.md has billing answered by a plain stand-in). It holds the order's request
 * parameters (MID, ORDER_ID, TXN_AMOUNT, CHECKSUMHASH, ...).
 */
package com.paytm.pgsdk;

import java.util.HashMap;
import java.util.Map;

public class PaytmOrder {

    private final Map<String, String> requestParamMap;

    public PaytmOrder(HashMap<String, String> requestParamMap) {
        this.requestParamMap = requestParamMap;
    }

    public Map<String, String> getRequestParamMap() {
        return requestParamMap;
    }
}
