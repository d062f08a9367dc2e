package unnamed;

import com.google.gson.annotations.SerializedName;

/** One wallet entry: the amount, "credit" or "debit", what it was for, and when. */
public class WalletDetail {

    @SerializedName("amount")
    private String amount;

    @SerializedName("type")
    private String type;

    @SerializedName("remark")
    private String remark;

    @SerializedName("created_at")
    private String createdAt;

    public String getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
