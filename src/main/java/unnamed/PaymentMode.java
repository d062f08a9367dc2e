package unnamed;

import com.google.gson.annotations.SerializedName;

/** One courier's payment modes for a pincode in the pincode check's data: "Y" or "N" each. */
public class PaymentMode {

    @SerializedName("cod")
    private String cod;

    @SerializedName("prepaid")
    private String prepaid;

    public String getCod() {
        return cod;
    }

    public String getPrepaid() {
        return prepaid;
    }
}
