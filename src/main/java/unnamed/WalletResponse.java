/*
 * Gson model of the wallet-history reply, nested as success, message, then data and a list of
 * wallet histories, each with a balance and its entries.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the wallet history: data.wallet_history holds the user's wallet, its balance
 * (wallet_amount) and its entries (wallet_detail, oldest first).
 */
public class WalletResponse {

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

        /**
         * Starts as an empty list, so it is empty rather than null when the reply has no
         * wallet_history key.
         */
        @SerializedName("wallet_history")
        private List<WalletHistory> walletHistory = new ArrayList<>();

        public List<WalletHistory> getWalletHistory() {
            return walletHistory;
        }
    }

    public static class WalletHistory {

        @SerializedName("wallet_amount")
        private String walletAmount;

        @SerializedName("wallet_detail")
        private List<WalletDetail> walletDetail = new ArrayList<>();

        public String getWalletAmount() {
            return walletAmount;
        }

        public List<WalletDetail> getWalletDetail() {
            return walletDetail;
        }
    }
}
