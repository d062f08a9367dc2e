package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the product list calls (one block of a category's products, a keyword search, the
 * offer list).
 */
public class ProductListResponse {

    @SerializedName("success")
    private Boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("product_list")
        private List<Product> productList = new ArrayList<>();

        public List<Product> getProductList() {
            return productList;
        }
    }
}
