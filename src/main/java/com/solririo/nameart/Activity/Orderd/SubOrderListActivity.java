/*
 * Shows the full detail of one order taken from the shared AppState.orderList. The order is picked
 * by the "position" extra, and the screen offers an invoice download. bindOrderDetails fills the
 * product and gift lists, address, price breakdown, cashback, offers and the visibility of
 * status-dependent rows. The invoice runs in two stages: a Retrofit call asks the configured
 * endpoint for the invoice URL, then InvoiceDownloadTask streams the PDF into the external
 * Download folder and opens it. The order adapter and gift list are static, so onResume and
 * onDestroy guard against another instance of the screen.
 */
package com.solririo.nameart.Activity.Orderd;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.solririo.nameart.Activity.DashboardAndLogin.DashboardActivity;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.OrderItemAdapter;
import unnamed.RetrofitClient;
import retrofit2.Call;
import unnamed.ApiService;
import retrofit2.Callback;
import unnamed.GiftAdapter;
import com.google.gson.GsonBuilder;
import unnamed.AnalyticsEvents;
import unnamed.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import unnamed.MessageUtils;
import com.google.gson.JsonObject;
import unnamed.AdHelper;
import unnamed.ActivitySubOrderlistBinding;
import unnamed.BottomOfferDialogBinding;
import unnamed.InvoiceResponse;
import androidx.databinding.DataBindingUtil;
import unnamed.AppPreferences;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.GiftItem;
import retrofit2.Response;
import unnamed.AppState;
import unnamed.CartResponse;
import unnamed.LoadingDialog;

public class SubOrderListActivity extends AppCompatActivity {

    public ActivitySubOrderlistBinding binding;
    /**
     * Static; the instance that set it clears it in onDestroy. onResume refreshes it whenever it is set.
     */
    public static OrderItemAdapter orderItemAdapter;
    public GiftAdapter giftAdapter;
    /**
     * Static, and recreated by setupViews on every onCreate. It holds the gifts of the order
     * currently shown.
     */
    public static ArrayList<GiftItem> giftItems;
    public AppPreferences session;

    /**
     * Filled by bindOrderDetails and read by showOffersDialog.
     */
    public ArrayList<CartResponse.Offer> offers = new ArrayList<>();
    /**
     * Collects the product id of each rating entry that serialises to a non-empty JSON object.
     */
    public ArrayList<String> ratedProductIds = new ArrayList<>();
    /**
     * The list handed to OrderItemAdapter. bindOrderDetails appends the order's products to it.
     */
    public ArrayList<CartResponse.ProductItem> productItems;

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    private void onInvoiceClick(View view) {
        // Uses the shared AppState.orderId, not the index from the "position" extra.
        downloadInvoice(AppState.orderId);
    }

    private void onHomeClick(View view) {
        onBackPressed();
    }

    public void setupViews() {
        // Both lists must exist before bindOrderDetails runs, because it calls addAll on them.
        productItems = new ArrayList<>();
        giftItems = new ArrayList<>();
        binding.toolbar.ivBack.setOnClickListener(v -> onBackButtonClick(v));
        bindOrderDetails();
    }

    /*----------------------------------- INVOICE DOWNLOAD ------------------------------------- */

    public String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Keeps the body of the latest invoice response.
     */
    public InvoiceResponse invoiceResponse;

    /**
     * Posts users_id and orders_id to the endpoint configured under "invoice". On success it
     * starts InvoiceDownloadTask with the returned URL. The loader is dismissed on every path.
     * From then on the download shows its own progress bar.
     */
    public void downloadInvoice(String order_id) {
        final LoadingDialog progressHelper = new LoadingDialog();
        progressHelper.show(this, "");

        JsonObject params = new JsonObject();
        params.addProperty("users_id", session.getUsersId());
        params.addProperty("orders_id", order_id);

        try {
            // Both the base URL and the request path are read from config under the same "invoice"
            // key.
            ApiService service = RetrofitClient.getClient(AppUtils.getConfigUrl(this, "invoice")).create(ApiService.class);
            Call<InvoiceResponse> call = service.getInvoice(AppUtils.getConfigValue(this, "invoice"), params);
            call.enqueue(new Callback<InvoiceResponse>() {

                @Override
                public void onResponse(Call<InvoiceResponse> call, Response<InvoiceResponse> response) {
                    try {
                        invoiceResponse = response.body();
                        // If response.a() returns null, this call throws. The catch below then
                        // dismisses the loader and tells the user the invoice could not be fetched.
                        if (invoiceResponse.getSuccess()) {
                            MessageUtils.log("Tag-" + getClass().getSimpleName(), "url : " + invoiceResponse.getInvoice());
                            // For order "1024" the file is saved as "Invoice_1024.pdf".
                            new InvoiceDownloadTask(invoiceResponse.getInvoice(), "Invoice_" + order_id + ".pdf").execute();
                            // The loader closes as soon as the task is queued. Progress then moves
                            // to pbDownload.
                            if (progressHelper.isShowing()) {
                                progressHelper.dismiss();
                            }
                        } else {
                            if (progressHelper.isShowing()) {
                                progressHelper.dismiss();
                            }
                            // A response with success false is only logged; the user sees no
                            // message.
                            MessageUtils.log("Tag-" + getClass().getSimpleName(), "!success : AddToCartWishList : " + invoiceResponse.getMessage());
                        }
                    } catch (Exception e) {
                        if (progressHelper.isShowing()) {
                            progressHelper.dismiss();
                        }
                        MessageUtils.showToast(SubOrderListActivity.this, "Invoice Download Failed...");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<InvoiceResponse> call, Throwable t) {
                    // A network failure only dismisses the loader and prints the error.
                    if (progressHelper.isShowing()) {
                        progressHelper.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building the client or queueing the call, before any
            // callback runs.
            if (progressHelper.isShowing()) {
                progressHelper.dismiss();
            }
            e.printStackTrace();
        }
    }

    /**
     * Streams one URL to a named file in the external Download folder. The varargs passed to
     * execute are ignored; the URL and file name come from the constructor.
     */
    public class InvoiceDownloadTask extends AsyncTask<String, Integer, Boolean> {
        public String url;
        public String fileName;

        public InvoiceDownloadTask(String url, String fileName) {
            this.url = url;
            this.fileName = fileName;
        }

        @Override
        public Boolean doInBackground(String... strings) {
            Boolean flag = false;
            HttpURLConnection urlConnection = null;
            FileOutputStream fileOutput = null;
            InputStream inputStream = null;

            try {

                URL url = new URL(SubOrderListActivity.InvoiceDownloadTask.this.url);

                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();


                // The path is the external storage root plus "/Download/". onPostExecute rebuilds
                // the same path from storagePath.
                File SDCardRoot = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/");

                File file = new File(SDCardRoot, SubOrderListActivity.InvoiceDownloadTask.this.fileName);

                // A previous file of the same name is removed, so a repeated download replaces it.
                if (file.exists()) {
                    file.delete();
                }

                fileOutput = new FileOutputStream(file);
                inputStream = urlConnection.getInputStream();

                int totalSize = urlConnection.getContentLength();
                int downloadedSize = 0;

                byte[] buffer = new byte[1024];
                int bufferLength = 0;

                while ((bufferLength = inputStream.read(buffer)) != -1) {
                    fileOutput.write(buffer, 0, bufferLength);
                    // downloadedSize is the running byte total. With a content length of 4096,
                    // reading the first 1024 bytes publishes 1024 * 100 / 4096 = 25.
                    downloadedSize += bufferLength;
                    // update the progress bar //
                    publishProgress(downloadedSize * 100 / totalSize);
                }

                // The streams are closed here on success. The finally block calls closeQuietly on
                // them again.
                fileOutput.close();
                inputStream.close();
                return true;

            } catch (MalformedURLException e) {
                MessageUtils.log("Tag-" + InvoiceDownloadTask.class.getSimpleName(), "catch : Download PDF" + e.getMessage());
                flag = false;
            } catch (IOException e) {
                // Only printed. The method then returns false.
                e.printStackTrace();
            } finally {
                // Runs on every path. It closes whichever streams were opened and always
                // disconnects.
                closeQuietly(fileOutput);
                closeQuietly(inputStream);
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            return flag;
        }

        /**
         * Ignores null and swallows IOException from close, so cleanup in finally cannot throw.
         */
        private void closeQuietly(Closeable closeable) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }

        /**
         * Hides the progress bar; after a successful download, shows the success toast and opens the saved PDF.
         */
        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Runs on the UI thread after doInBackground, so the progress bar can be hidden here
            // on both outcomes.
            binding.pbDownload.setVisibility(View.GONE);
            if (!Boolean.TRUE.equals(aBoolean)) {
                MessageUtils.showToast(SubOrderListActivity.this, "Invoice Download Failed...");
                return;
            }
            try {
                MessageUtils.showToast(SubOrderListActivity.this, "Invoice Download Successful...");

                // Same location as the file written in doInBackground, built from the storagePath
                // field.
                File pdfFile = new File(storagePath + "/Download/" + fileName);
                Uri path = Uri.fromFile(pdfFile);

                Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                pdfIntent.setDataAndType(path, "application/pdf");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    Uri newPath = FileProvider.getUriForFile(SubOrderListActivity.this, SubOrderListActivity.this.getPackageName() + ".provider", pdfFile);
                    Intent intentView = new Intent(Intent.ACTION_VIEW);
                    intentView.setData(newPath);

                    intentView.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    SubOrderListActivity.this.startActivity(intentView);
                } else {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(pdfFile), "application/pdf");
                    Intent intent1 = Intent.createChooser(intent, "Open File");
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    SubOrderListActivity.this.startActivity(intent1);
                }

            } catch (Exception e) {
                // Failures while opening the file, such as no app able to handle it, are only
                // printed after the success toast.
                e.printStackTrace();
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // values[0] is the percentage published from doInBackground. This runs on the UI
            // thread.
            MessageUtils.log("ANDRO_ASYNC", "" + values[0]);
            binding.pbDownload.setProgress(values[0]);
        }

        @Override
        public void onPreExecute() {
            // Runs on the UI thread before the download starts. The bar is reset to 0 of 100 so a
            // second download starts empty.
            super.onPreExecute();

            binding.pbDownload.setVisibility(View.VISIBLE);

            binding.pbDownload.setMax(100);
            binding.pbDownload.setProgress(0);
            MessageUtils.showToast(SubOrderListActivity.this, "Invoice Download In Progress...");
        }
    }

    public final void bindOrderDetails() {
        // An empty shared list shows only the no-data layout. If the list is non-empty but the
        // "position" extra is missing, the details layout is shown but left unfilled.
        if (AppState.orderList.size() != 0) {
            binding.llNoData.setVisibility(View.GONE);
            binding.llOrderDetails.setVisibility(View.VISIBLE);

            if (getIntent().hasExtra("position")) {
                // Defaults to index 0. The index must be valid for AppState.orderList, since every
                // line below calls get(orderIndex).
                int orderIndex = getIntent().getIntExtra("position", 0);
                binding.tvOrderId.setText("Order ID : " + AppState.orderId);
                // A cancel reason is shown only for status "7", "8" or "9", and only when the
                // reason is neither null nor empty.
                if (AppState.orderList.get(orderIndex).getOrderStatus().equals("7")
                        || AppState.orderList.get(orderIndex).getOrderStatus().equals("8")
                        || AppState.orderList.get(orderIndex).getOrderStatus().equals("9")) {
                    if (AppState.orderList.get(orderIndex).getOrderCancelReason() != null && !AppState.orderList.get(orderIndex).getOrderCancelReason().equals("")) {
                        binding.llCancelReason.setVisibility(View.VISIBLE);
                        binding.tvCancelReason.setText("This Order Cancel Due to " + AppState.orderList.get(orderIndex).getOrderCancelReason());
                    } else {
                        binding.llCancelReason.setVisibility(View.GONE);
                    }
                } else {
                    binding.llCancelReason.setVisibility(View.GONE);
                }

                if (AppState.orderList.get(orderIndex).getOrderGift() != null && AppState.orderList.get(orderIndex).getOrderGift().size() != 0) {
                    binding.llOrderGift.setVisibility(View.VISIBLE);
                    // Only the first entry of the order-gift list is displayed.
                    binding.tvGiftTitle.setText("" + AppState.orderList.get(orderIndex).getOrderGift().get(0).getGiftTitel());
                    binding.tvGiftProductName.setText("" + AppState.orderList.get(orderIndex).getOrderGift().get(0).getProductName());
                    binding.tvGiftPrice.setText("₹ " + AppState.orderList.get(orderIndex).getOrderGift().get(0).getMrpPrice());
                } else {
                    binding.llOrderGift.setVisibility(View.GONE);
                }

                // check review status
                if (AppState.orderList.get(orderIndex).getRatingJson().size() != 0) {
                    // Each rating entry is turned into JSON with Gson and parsed back. A parse
                    // failure counts as an empty object, so that product is not recorded.
                    for (int i = 0; i < AppState.orderList.get(orderIndex).getRatingJson().size(); i++) {
                        JSONObject jsonObject;
                        String json = new GsonBuilder().create().toJson(AppState.orderList.get(orderIndex).getRatingJson().get(i));
                        try {
                            jsonObject = new JSONObject(json);
                        } catch (JSONException e) {
                            jsonObject = new JSONObject();
                            e.printStackTrace();
                        }

                        if (jsonObject.length() != 0) {
                            ratedProductIds.add(AppState.orderList.get(orderIndex).getRatingJson().get(i).productId);
                        }
                    }
                }

                // Appends to the lists made in setupViews. Because those lists are new on each
                // onCreate, one bind does not duplicate rows.
                productItems.addAll(AppState.orderList.get(orderIndex).getProductItem());
                giftItems.addAll(AppState.orderList.get(orderIndex).getGift());
                binding.rvProducts.setLayoutManager(new GridLayoutManager(this, 1));
                // The adapter also receives the order status, the raw rating list and the
                // "UpdateDate" extra.
                orderItemAdapter = new OrderItemAdapter(this, productItems, orderIndex, AppState.orderList.get(orderIndex).getOrderStatus(), (ArrayList) AppState.orderList.get(orderIndex).getRatingJson(), getIntent().getStringExtra("UpdateDate"));

                binding.rvProducts.setAdapter(orderItemAdapter);

                if (giftItems.size() != 0) {
                    binding.llGifts.setVisibility(View.VISIBLE);
                    giftAdapter = new GiftAdapter(this, giftItems, this);
                    binding.rvGifts.setAdapter(giftAdapter);
                } else {
                    binding.llGifts.setVisibility(View.GONE);
                }

                binding.tvName.setText(AppState.orderList.get(orderIndex).getAddress().getName());
                // With house "H", line "A", city "C", pin "P" and state "S" this reads "H, A, "
                // then a line break and "C - P, S.".
                binding.tvAddress.setText(AppState.orderList.get(orderIndex).getAddress().getmHouseNo() + ", " + AppState.orderList.get(orderIndex).getAddress().getAddress1() + ", \n" + AppState.orderList.get(orderIndex).getAddress().getCity() + " - " + AppState.orderList.get(orderIndex).getAddress().getPin() + ", " + AppState.orderList.get(orderIndex).getAddress().getState() + ".");
                binding.tvMobile.setText("NO : " + AppState.orderList.get(orderIndex).getAddress().getMobile());

                binding.tvTotalMrp.setText("₹ " + AppState.orderList.get(orderIndex).getTotal().totalMrp);
                binding.tvDiscount.setText("- ₹ " + AppState.orderList.get(orderIndex).getTotal().discount);

                // The wallet row appears only when wallet is non-null and not exactly the string
                // "0".
                if (AppState.orderList.get(orderIndex).getTotal().wallet != null && !AppState.orderList.get(orderIndex).getTotal().wallet.equals("0")) {
                    binding.llWallet.setVisibility(View.VISIBLE);
                    binding.tvWallet.setText("- ₹ " + AppState.orderList.get(orderIndex).getTotal().wallet);
                } else {
                    binding.llWallet.setVisibility(View.GONE);
                }

                if (!AppState.orderList.get(orderIndex).getTotal().deliveryCharge.equals("0")) {
                    binding.tvDeliveryCharge.setText("₹ " + AppState.orderList.get(orderIndex).getTotal().deliveryCharge);
                    // totalPrice must be an integer string; parseInt throws otherwise.
                    int totalPrice = Integer.parseInt(AppState.orderList.get(orderIndex).getTotal().totalPrice);
                    binding.tvTotal.setText("₹ " + totalPrice);
                } else {
                    binding.tvDeliveryCharge.setText("Free");
                    binding.tvTotal.setText("₹ " + AppState.orderList.get(orderIndex).getTotal().totalPrice);
                }

                // This block sets tvTotal in both branches, so its value replaces whatever the
                // delivery block above wrote. With COD and totalPrice "500" and COD price "40",
                // the shown total is "₹ 540".
                if (AppState.orderList.get(orderIndex).getCod()) {
                    binding.llCod.setVisibility(View.VISIBLE);
                    binding.tvCodPrice.setText("₹ " + AppState.orderList.get(orderIndex).getCODPrice());
                    int totalPrice = Integer.parseInt(AppState.orderList.get(orderIndex).getTotal().totalPrice);
                    int codPrice = Integer.parseInt(AppState.orderList.get(orderIndex).getCODPrice());
                    binding.tvTotal.setText("₹ " + (totalPrice + codPrice));
                } else {
                    binding.llCod.setVisibility(View.GONE);
                    binding.tvTotal.setText("₹ " + AppState.orderList.get(orderIndex).getTotal().totalPrice);
                }


                if (!AppState.orderList.get(orderIndex).getTotal().giftPrice.equals("0")) {
                    binding.llGiftPrice.setVisibility(View.VISIBLE);
                    binding.tvGiftPriceTotal.setText("Gifts (" + giftItems.size() + " item)");
                    binding.tvGiftPriceTotal.setText("₹ " + AppState.orderList.get(orderIndex).getTotal().giftPrice);
                } else {
                    binding.llGiftPrice.setVisibility(View.GONE);
                }

                JSONObject jsonObject;
                // Gson writes a null coupon as "null", which JSONObject rejects. A coupon with no
                // non-null fields becomes "{}". Both cases give a length of 0 and hide the
                // cashback row.
                String json1 = new GsonBuilder().create().toJson(AppState.orderList.get(orderIndex).getCoupon());
                try {
                    jsonObject = new JSONObject(json1);
                } catch (JSONException e) {
                    jsonObject = new JSONObject();
                    e.printStackTrace();
                }
                if (jsonObject.length() == 0) {
                    binding.llCashback.setVisibility(View.GONE);
                } else {
                    if (AppState.orderList.get(orderIndex).getCoupon().isCashback) {
                        CartResponse.Coupon cashback = AppState.orderList.get(orderIndex).getCoupon();
                        binding.llCashback.setVisibility(View.VISIBLE);
                        binding.tvCashback.setText("You will get ₹ " + cashback.cashbackAmt + " CashBack on this order.");
                    } else {
                        binding.llCashback.setVisibility(View.GONE);
                    }
                }

                if (AppState.orderList.get(orderIndex).getOrderStatus().equals("7") || AppState.orderList.get(orderIndex).getOrderStatus().equals("9")) {
                    // Unlike the cancel reason and invoice checks, this row is shown for "7" and
                    // "9" only, not "8".
                    binding.llCancelledInfo.setVisibility(View.VISIBLE);
                } else {
                    binding.llCancelledInfo.setVisibility(View.GONE);
                }

                if (offers.size() != 0) {
                    // Clears any earlier offers so a repeated bind does not append them twice.
                    offers.clear();
                }
                if (AppState.orderList.get(orderIndex).getOffers().size() != 0) {
                    binding.llOffers.setVisibility(View.VISIBLE);
                    offers.addAll(AppState.orderList.get(orderIndex).getOffers());
                    // Two offers give the text "2 Offer Apply.".
                    binding.tvOffersCount.setText(AppState.orderList.get(orderIndex).getOffers().size() + " Offer Apply.");
                } else {
                    binding.llOffers.setVisibility(View.GONE);
                }

                if (AppState.orderList.get(orderIndex).getOrderStatus().equals("7") || AppState.orderList.get(orderIndex).getOrderStatus().equals("8") || AppState.orderList.get(orderIndex).getOrderStatus().equals("9")) {
                    // The invoice button is hidden for status "7", "8" and "9". Its click listener
                    // is still attached below.
                    binding.btnInvoice.setVisibility(View.GONE);
                } else {
                    binding.btnInvoice.setVisibility(View.VISIBLE);
                }
                binding.btnInvoice.setOnClickListener(v -> onInvoiceClick(v));
                binding.tvViewOffers.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showOffersDialog();
                    }
                });
            }
        } else {
            binding.llNoData.setVisibility(View.VISIBLE);
            binding.llOrderDetails.setVisibility(View.GONE);
        }
        // Wired in both branches, so the home icon works even when no orders are loaded.
        binding.ivHome.setOnClickListener(v -> onHomeClick(v));
    }

    /**
     * Builds a new bottom sheet on every call, with one row per offer from the offers field. An
     * empty list opens an empty sheet. Hideable plus skipCollapsed lets a downward drag dismiss
     * the sheet without stopping at a collapsed height.
     */
    public void showOffersDialog() {
        BottomSheetDialog bottomSheet = new BottomSheetDialog(this);
        BottomOfferDialogBinding bindBottomOffer = (BottomOfferDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.bottom_offer_dialog, null, false);
        bottomSheet.getBehavior().setHideable(true);
        bottomSheet.getBehavior().setSkipCollapsed(true);
        bottomSheet.setContentView(bindBottomOffer.getRoot());

        if (offers.size() != 0) {
            for (int i = 0; i < offers.size(); i++) {
                // Inflating with a null parent means the row root's XML layout params are not
                // applied when it is added.
                final View view = ((LayoutInflater) this.getApplicationContext().getSystemService(this.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_cart_offer_list_layout, null);
                bindBottomOffer.llOfferList.addView(view);
                TextView tvOfferDesc = view.findViewById(R.id.tv_offer_description);
                // offerDesc is rendered as HTML, so its tags show as formatting rather than text.
                tvOfferDesc.setText(Html.fromHtml(offers.get(i).offerDesc));
            }
        }

        bindBottomOffer.ivClose.setOnClickListener(view -> {
            bottomSheet.cancel();
        });
        bottomSheet.show();
    }

    /**
     * When opened with a "screen" extra, back goes to the dashboard with NEW_TASK, CLEAR_TASK and CLEAR_TOP.
     * Otherwise it is the normal back action.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().hasExtra("screen")) {
            System.gc();
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySubOrderlistBinding) DataBindingUtil.setContentView(this, R.layout.activity_sub_orderlist);
        AnalyticsEvents.logScreenView(SubOrderListActivity.this, SubOrderListActivity.class.getSimpleName());
        // session must be set before any invoice request, because downloadInvoice reads the user
        // id from it.
        session = new AppPreferences(getApplicationContext());
        // Runs after setContentView because setupViews and bindOrderDetails write into the
        // binding.
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this screen as the app's current activity each time it comes to the
        // foreground.
        AppController.getInstance().currentActivity = this;
        AdHelper.loadAd();
        // Rebinds every product row each time the screen resumes. The null check covers the static
        // being cleared by another instance's onDestroy.
        if (orderItemAdapter != null) {
            orderItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the static adapter only if this instance's RecyclerView still holds it, so a
        // newer instance's adapter is left in place.
        if (binding != null && binding.rvProducts.getAdapter() == orderItemAdapter) {
            orderItemAdapter = null;
        }
        super.onDestroy();
    }
}
