package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the product details call: one product with its images, options and details.
 */
public class ProductResponse {

    @SerializedName("success")
    private Boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Product data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Product getData() {
        return data;
    }
}
