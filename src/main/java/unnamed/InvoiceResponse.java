package unnamed;

import com.google.gson.annotations.SerializedName;

/** The invoice reply: the address of the order's invoice PDF. */
public class InvoiceResponse {

    @SerializedName("success")
    private Boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("invoice")
    private String invoice;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getInvoice() {
        return invoice;
    }
}
