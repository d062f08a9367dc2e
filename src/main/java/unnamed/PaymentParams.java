package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * PaymentParams
 */
public class PaymentParams {

    /**
     * Call-back URL
     */
    @SerializedName("CALLBACK_URL")
    private String callbackUrl;
    /**
     * Channel id
     */
    @SerializedName("CHANNEL_ID")
    private String channelId;
    /**
     * Checksum hash
     */
    @SerializedName("CHECKSUMHASH")
    private String checksumhash;
    /**
     * Customer id
     */
    @SerializedName("CUST_ID")
    private String custId;
    /**
     * Industry-id
     */
    @SerializedName("INDUSTRY_TYPE_ID")
    private String industryTypeId;
    /**
     * Message
     */
    @SerializedName("message")
    private String message;
    /**
     * Merchant id
     */
    @SerializedName("MID")
    private String mid;
    /**
     * Order id
     */
    @SerializedName("ORDER_ID")
    private String orderId;
    /**
     * Success flag
     */
    @SerializedName("success")
    private Boolean success;
    /**
     * Transaction amount
     */
    @SerializedName("TXN_AMOUNT")
    private String txnAmount;
    /**
     * Website name
     */
    @SerializedName("WEBSITE")
    private String website;

    /**
     * Get CallbackUrl
     * @return String
     */
    public String getCallbackUrl() {
        // Every getter returns null until its field is set. No default values are substituted.
        return callbackUrl;
    }

    /**
     * Get Channel id
     * @return String
     */
    public String getChannelId() {
        return channelId;
    }

    /**
     * Get Checksum hash
     * @return String
     */
    public String getChecksumhash() {
        return checksumhash;
    }

    /**
     * Get customer id
     * @return String
     */
    public String getCustId() {
        return custId;
    }

    /**
     * Get Industry id
     * @return String
     */
    public String getIndustryTypeId() {
        return industryTypeId;
    }

    /**
     * Get Message
     * @return String
     */
    public String getMessage() {
        // Mapped from lowercase "message". Only this and "success" are lowercase; the other keys
        // are uppercase.
        return message;
    }

    /**
     * Get merchant id
     * @return String
     */
    public String getMid() {
        return mid;
    }

    /**
     * Get order id
     * @return String
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * Get Success status
     * @return Boolean
     */
    public Boolean getSuccess() {
        // This is a boxed Boolean and may be null, and unboxing it into a boolean then throws
        // NullPointerException. Boolean.TRUE.equals(getSuccess()) treats null as false.
        return success;
    }

    /**
     * Get Transaction Amount
     * @return String
     */
    public String getTxnAmount() {
        // The amount is kept as the text given. It is not parsed, and no format or range is
        // checked.
        return txnAmount;
    }

    /**
     * Get Website name
     * @return String
     */
    public String getWebsite() {
        return website;
    }

    /**
     * Set Call-back URL
     * @param callbackUrl
     */
    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    /**
     * Set Channel id
     * @param channelId
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Set Checksum hash
     * @param checksumhash
     */
    public void setChecksumhash(String checksumhash) {
        // Setters only assign. Nothing here recomputes checksumhash when another field changes.
        this.checksumhash = checksumhash;
    }

    /**
     * Set Customer id
     * @param custId
     */
    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * Set Industry id
     * @param industryTypeId
     */
    public void setIndustryTypeId(String industryTypeId) {
        this.industryTypeId = industryTypeId;
    }

    /**
     * Set Message
     * @param message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Set merchant id
     * @param mid
     */
    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * Set Order id
     * @param orderId
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Set Success status
     * @param success
     */
    public void setSuccess(Boolean success) {
        // Accepts null, which getSuccess then returns unchanged.
        this.success = success;
    }

    /**
     * Set Transaction Amount
     * @param txnAmount
     */
    public void setTxnAmount(String txnAmount) {
        // Stored exactly as passed, so an empty or malformed amount is not rejected.
        this.txnAmount = txnAmount;
    }

    /**
     * Set Website name
     * @param website
     */
    public void setWebsite(String website) {
        this.website = website;
    }

}
