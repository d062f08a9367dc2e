/*
 * Shows tracking details for one ordered product. onCreate decodes the product from the
 * "OrderData" JSON extra. When an "OrderStatus" extra is present, it fills the product card,
 * builds a step timeline and sets the status banner, in that order. Order, update and delivery
 * dates are read from AppState.orderList at the index given by the "position" extra, so that
 * shared list must already hold the matching order. Status codes arrive as strings, and
 * buildTimeline and showStatus both recognise codes "0" to "14" but group them a little
 * differently, so a new code needs a case in each.
 */
package com.solririo.nameart.Activity.Orderd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.solririo.nameart.Activity.Others.ContactUS;
import com.solririo.nameart.AppController;
import com.solririo.nameart.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.ActivityMyOrderBinding;
import unnamed.AdHelper;
import unnamed.AnalyticsEvents;
import unnamed.AppPreferences;
import unnamed.AppState;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.DateUtils;
import unnamed.MessageUtils;
import unnamed.CartResponse;
import unnamed.OrderStatusItem;
import unnamed.OrderTimelineAdapter;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;

public class MyOrderTrackingActivity extends AppCompatActivity implements View.OnClickListener {

    public ActivityMyOrderBinding binding;

    //Variables
    public AppPreferences session;
    /**
     * Replaced by a fresh adapter over the same statusItems list once buildTimeline has added
     * rows.
     */
    public OrderTimelineAdapter adapter;
    public Activity activity;
    /**
     * Display strings prepared by buildTimeline. They stay null when the "position" extra is
     * absent or out of range, and the timeline rows then carry null dates.
     */
    public String orderDate, updateDate, deliveryDate;
    /**
     * Decoded from the "OrderData" extra with Gson. populateOrderDetails draws nothing when it is
     * null.
     */
    public CartResponse.ProductItem orderData;
    /**
     * Raw status code string, empty until the "OrderStatus" extra is read.
     */
    public String orderStatus = "";
    /**
     * Rows of the timeline, built by buildTimeline and handed to both adapters this activity
     * creates.
     */
    public ArrayList<OrderStatusItem> statusItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityMyOrderBinding) DataBindingUtil.setContentView(MyOrderTrackingActivity.this, R.layout.activity_my_order);
        AnalyticsEvents.logScreenView(this, MyOrderTrackingActivity.class.getSimpleName());
        activity = MyOrderTrackingActivity.this;
        session = new AppPreferences(getApplicationContext());
        statusItems = new ArrayList<>();
        Gson gson = new Gson();
        // Gson maps the extra's JSON text into a ProductItem whose qty, mrp and sp fields are
        // numeric strings, parsed later in populateOrderDetails.
        orderData = gson.fromJson(getIntent().getExtras().getString("OrderData"), CartResponse.ProductItem.class);
        // OR-ing the strike-through flag onto the current paint flags keeps the existing flags, so
        // the list price shows crossed out beside the selling price.
        binding.tvMrp.setPaintFlags(binding.tvMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.toolbar.imBack.setOnClickListener(this);
        // An empty adapter is attached first so the RecyclerView has one before any status is
        // known.
        adapter = new OrderTimelineAdapter(this, statusItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvTimeline.setLayoutManager(linearLayoutManager);
        binding.rvTimeline.setAdapter(adapter);
        MessageUtils.log("Tag-" + getClass().getSimpleName(), "UserID" + session.getUsersId());
        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra("OrderId")) {
                MessageUtils.log("order Id", " " + getIntent().getExtras().getString("OrderId"));
                binding.tvOrderId.setText("Order ID : " + getIntent().getExtras().getString("OrderId"));
            }
            // Without an "OrderStatus" extra, the product card, the timeline and the status banner
            // all stay as the layout defines them.
            if (getIntent().hasExtra("OrderStatus")) {
                orderStatus = getIntent().getStringExtra("OrderStatus");
                // populateOrderDetails runs before buildTimeline and showStatus, and the two later
                // calls read the same list index.
                populateOrderDetails();
                buildTimeline(orderStatus);
                // The bounds check guards the list read. An index past the end passes a null
                // update date, which formatDate turns into an empty string.
                int position = getIntent().getIntExtra("position", 0);
                showStatus(binding, orderStatus, position < AppState.orderList.size() ? AppState.orderList.get(position).getUpdateDate() : null);
            }
        }
    }

    /**
     * Sets the banner text, the icon tint and which of the progress or finished layouts is
     * visible, from a status code. For example, "6" shows the finished layout with the delivered
     * text plus the formatted update date, while "3", "4" and "14" share the ready-to-ship branch.
     * A code with no case leaves every view untouched.
     */
    public void showStatus(ActivityMyOrderBinding binding, String status, String updateDate) {
        switch (status) {
            case "0":
            case "1": {  //Pending || Processed
                binding.tvStatus.setText("Pending");
                binding.layoutProgress.setVisibility(View.VISIBLE);
                binding.layoutFinished.setVisibility(View.GONE);
                binding.imgStatus.setColorFilter(activity.getResources().getColor(R.color.green));
                binding.tvStatusDate.setTextColor(activity.getResources().getColor(R.color.green));
                break;
            }
            case "2": {
                binding.tvStatus.setText("Proceed");
                binding.layoutProgress.setVisibility(View.VISIBLE);
                binding.layoutFinished.setVisibility(View.GONE);
                binding.imgStatus.setColorFilter(activity.getResources().getColor(R.color.green));
                binding.tvStatusDate.setTextColor(activity.getResources().getColor(R.color.green));
                break;
            }
            case "5": {  //Shipped
                binding.tvStatus.setText("Shipped");
                binding.layoutProgress.setVisibility(View.VISIBLE);
                binding.imgStatus.setColorFilter(activity.getResources().getColor(R.color.green));
                binding.tvStatusDate.setTextColor(activity.getResources().getColor(R.color.green));
                break;
            }
            case "14":  //Ready to Ship
            case "4":    //Ready to Ship
            case "3": {   //Ready to Ship
                binding.tvStatus.setText("Ready For Ship");
                binding.layoutProgress.setVisibility(View.VISIBLE);
                binding.layoutFinished.setVisibility(View.GONE);
                binding.imgStatus.setColorFilter(activity.getResources().getColor(R.color.green));
                binding.tvStatusDate.setTextColor(activity.getResources().getColor(R.color.green));
                break;
            }
            case "6": {   //Order Delivered
                binding.tvStatus.setText("Order Deliverd On " + formatDate(binding, updateDate));
                binding.layoutProgress.setVisibility(View.GONE);
                binding.layoutFinished.setVisibility(View.VISIBLE);
                binding.imgStatus.setColorFilter(activity.getResources().getColor(R.color.green));
                binding.tvStatusDate.setTextColor(activity.getResources().getColor(R.color.black));
                break;
            }
            case "7":  //Order Cancelled
            case "13": {
                binding.tvStatus.setText("Order Cancelled ");
                binding.layoutProgress.setVisibility(View.GONE);
                binding.layoutFinished.setVisibility(View.VISIBLE);
                binding.imgStatus.setColorFilter(activity.getResources().getColor(R.color.red));
                binding.tvStatus.setTextColor(activity.getResources().getColor(R.color.red));
                break;
            }
            case "8":   //Order Return
            case "10":
            case "11":
            case "12": {
                binding.tvStatus.setText("Order Return");
                // Return codes write the formatted update date into tvStatusDate instead of
                // appending it to the status text.
                setFormattedDate(binding, updateDate);
                binding.layoutProgress.setVisibility(View.GONE);
                binding.layoutFinished.setVisibility(View.VISIBLE);
                binding.imgStatus.setColorFilter(activity.getResources().getColor(R.color.red));
                binding.tvStatus.setTextColor(activity.getResources().getColor(R.color.red));
                break;
            }
            case "9": {   //Order Refund
                // Code "9" uses the cancelled wording with the update date appended, tinted red
                // like the cancel and return branches.
                binding.tvStatus.setText("Order Cancelled on " + formatDate(binding, updateDate));
                binding.layoutProgress.setVisibility(View.GONE);
                binding.layoutFinished.setVisibility(View.VISIBLE);
                binding.imgStatus.setColorFilter(activity.getResources().getColor(R.color.red));
                binding.tvStatus.setTextColor(activity.getResources().getColor(R.color.red));
                break;
            }
        }
    }

    /**
     * Parses a year-month-day string, reformats it through DateUtils.formatDisplayDate and writes
     * it to tvStatusDate. The loop rejoins the space-split pieces with single spaces. This
     * reproduces the text, except that trailing spaces are dropped, because String.split discards
     * trailing empty strings. A null or unparseable value throws inside the try, is printed, and
     * leaves the date view unchanged.
     */
    public void setFormattedDate(ActivityMyOrderBinding binding, String updatedDate) {
        try {
            // SimpleDateFormat.parse reads from the start of the string and ignores anything after
            // a matching date, so a value with a time after the date still parses.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = format.parse(updatedDate);
            updatedDate = DateUtils.formatDisplayDate(date);
            String[] daydate = updatedDate.split(" ");
            String date1 = "";
            for (int i = 0; i < daydate.length; i++) {
                date1 = date1 + daydate[i];
                if (i != daydate.length - 1) {
                    date1 = date1 + " ";
                }
            }
            updatedDate = date1;
            binding.tvStatusDate.setText(updatedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same parse, reformat and rejoin steps as setFormattedDate but returns the text
     * instead of setting a view. Any parse failure, including a null input, yields an empty
     * string, so the banner then ends with its label alone.
     */
    public String formatDate(ActivityMyOrderBinding binding, String updatedDate) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = format.parse(updatedDate);
            updatedDate = DateUtils.formatDisplayDate(date);
            String[] daydate = updatedDate.split(" ");
            String date1 = "";
            for (int i = 0; i < daydate.length; i++) {
                date1 = date1 + daydate[i];
                if (i != daydate.length - 1) {
                    date1 = date1 + " ";
                }
            }
            updatedDate = date1;
            return updatedDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Fills statusItems for a status code and rebinds the timeline. Dates come from the order at
     * the "position" index of AppState.orderList and are formatted with DateUtils.formatOrderDate.
     * They fall back to the raw server strings when parsing fails. Each row holds a label, a date
     * text, a step index string and a flag, and the flag is true for every step up to the stage
     * the code maps to.
     */
    public void buildTimeline(String status) {
        if (getIntent().hasExtra("position") && getIntent().getIntExtra("position", 0) < AppState.orderList.size()) {
            // Prefixing "" turns a null server date into the text "null". That fails to parse, and
            // the catch below restores the raw value. Without a "position" extra that indexes the
            // list, all three dates stay null.
            orderDate = "" + AppState.orderList.get(getIntent().getIntExtra("position", 0)).getOrderDate();
            updateDate = "" + AppState.orderList.get(getIntent().getIntExtra("position", 0)).getUpdateDate();
            // The delivery text is only concatenated, never parsed, so the server's format follows
            // the prefix unchanged.
            deliveryDate = "Delivery within " + AppState.orderList.get(getIntent().getIntExtra("position", 0)).getOrderDeliverDate();
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date orderDate1 = format.parse(orderDate);
                    orderDate = DateUtils.formatOrderDate(orderDate1);
                } catch (Exception e) {
                    e.printStackTrace();
                    orderDate = AppState.orderList.get(getIntent().getIntExtra("position", 0)).getOrderDate();
                }
                try {
                    Date updateDate1 = format.parse(updateDate);
                    updateDate = DateUtils.formatOrderDate(updateDate1);
                } catch (Exception e) {
                    updateDate = AppState.orderList.get(getIntent().getIntExtra("position", 0)).getUpdateDate();
                }
            } catch (Exception e) {
                e.printStackTrace();
                String message = "UpdateOrderStatus: " + e.getMessage();
            }
        }

        // Codes map onto a five-step path. For example, "5" marks Pending through Shipped as
        // reached, puts the update date on the Shipped row, and leaves Delivered unreached with
        // the "Delivery within" text.
        if (status.equals("0")) {  //Pending
            statusItems.add(new OrderStatusItem("Pending", orderDate, "0", true));
            statusItems.add(new OrderStatusItem("Processed", "", "1", false));
            statusItems.add(new OrderStatusItem("Ready For Ship", "", "2", false));
            statusItems.add(new OrderStatusItem("Shipped", "", "3", false));
            statusItems.add(new OrderStatusItem("Delivered ", deliveryDate, "4", false));
        } else if (status.equals("1") || status.equals("2")) {   //Processed
            statusItems.add(new OrderStatusItem("Pending", orderDate, "0", true));
            statusItems.add(new OrderStatusItem("Processed", updateDate, "1", true));
            statusItems.add(new OrderStatusItem("Ready For Ship", "", "2", false));
            statusItems.add(new OrderStatusItem("Shipped", "", "3", false));
            statusItems.add(new OrderStatusItem("Delivered ", deliveryDate, "4", false));
        } else if (status.equals("3") || status.equals("4") || status.equals("14")) { //Ready to be shipped
            statusItems.add(new OrderStatusItem("Pending", orderDate, "0", true));
            statusItems.add(new OrderStatusItem("Processed", "", "1", true));
            statusItems.add(new OrderStatusItem("Ready For Ship", updateDate, "2", true));
            statusItems.add(new OrderStatusItem("Shipped", "", "3", false));
            statusItems.add(new OrderStatusItem("Delivered ", deliveryDate, "4", false));
        } else if (status.equals("5")) { //Shipped
            statusItems.add(new OrderStatusItem("Pending", orderDate, "0", true));
            statusItems.add(new OrderStatusItem("Processed", "", "1", true));
            statusItems.add(new OrderStatusItem("Ready For Ship", "", "2", true));
            statusItems.add(new OrderStatusItem("Shipped", updateDate, "3", true));
            statusItems.add(new OrderStatusItem("Delivered ", deliveryDate, "4", false));
        } else if (status.equals("6")) { //Delivered
            statusItems.add(new OrderStatusItem("Pending", orderDate, "0", true));
            statusItems.add(new OrderStatusItem("Processed", "", "1", true));
            statusItems.add(new OrderStatusItem("Ready For Ship", "", "2", true));
            statusItems.add(new OrderStatusItem("Shipped", "", "3", true));
            statusItems.add(new OrderStatusItem("Delivered ", deliveryDate, "4", true));
        } else if (status.equals("8") || status.equals("10") || status.equals("11") || status.equals("12")) { //Return
            statusItems.add(new OrderStatusItem("Pending", orderDate, "0", true));
            statusItems.add(new OrderStatusItem("Processed", "", "1", true));
            statusItems.add(new OrderStatusItem("Ready For Ship", "", "2", true));
            statusItems.add(new OrderStatusItem("Shipped", updateDate, "3", true));
            statusItems.add(new OrderStatusItem("Delivered ", "", "4", true));
            statusItems.add(new OrderStatusItem("Return ", deliveryDate, "5", true));
        } else if (status.equals("9")) { // Refund
            statusItems.add(new OrderStatusItem("Pending", orderDate, "0", true));
            statusItems.add(new OrderStatusItem("Refund Initiated ", updateDate, "1", true));
            statusItems.add(new OrderStatusItem("Cancel ", updateDate, "2", false));
        } else if (status.equals("7") || status.equals("13")) { //Cancelled
            statusItems.add(new OrderStatusItem("Pending", orderDate, "0", true));
            statusItems.add(new OrderStatusItem("Refund Initiated ", updateDate, "1", true));
            statusItems.add(new OrderStatusItem("Cancel ", updateDate, "2", true));
        }

        // Rows were added after the first adapter was attached, with no change notification, so a
        // new adapter over the list is set to make the RecyclerView draw them. A status with no
        // matching branch adds no rows and keeps the empty adapter from onCreate.
        if (statusItems.size() > 0) {
            adapter = new OrderTimelineAdapter(this, statusItems);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.rvTimeline.setLayoutManager(linearLayoutManager);
            binding.rvTimeline.setAdapter(adapter);
        }

    }

    /**
     * Fills the product card from orderData and swaps the placeholder layout for it. Prices are
     * per-unit integer strings multiplied by the quantity. For example, qty "2", mrp "500" and sp
     * "400" show ₹ 800 as the price and ₹ 1000 struck through. A blank or decimal value makes
     * Integer.parseInt throw NumberFormatException out of this method.
     */
    public void populateOrderDetails() {
        if (orderData != null) {
            int qty = Integer.parseInt(orderData.qty);
            int mrp = Integer.parseInt(orderData.mrp) * qty;
            int sp = Integer.parseInt(orderData.sp) * qty;
            binding.layoutPlaceholder.setVisibility(View.GONE);
            binding.layoutProduct.setVisibility(View.VISIBLE);

            binding.tvProductName.setText(orderData.name);
            binding.tvPrice.setText("₹ " + sp);
            binding.tvMrp.setText("₹ " + mrp);
            binding.tvDiscount.setText(orderData.productDiscount + " off");

            binding.tvQty.setText("Qty : " + qty);

            // Comma-separated extra parameters are shown one per line, so "Size:L,Color:Red"
            // becomes two lines.
            if (orderData.extraParams != null && !orderData.extraParams.equals("")) {
                binding.tvExtraParams.setVisibility(View.VISIBLE);
                String[] params = orderData.extraParams.split(",");
                String extraParams = "";
                for (int j = 0; j < params.length; j++) {
                    extraParams = extraParams + params[j];
                    if (j != params.length - 1) {
                        extraParams = extraParams + "\n";
                    }
                }
                binding.tvExtraParams.setText(extraParams);
            } else {
                binding.tvExtraParams.setVisibility(View.GONE);
            }
            // A non-empty trackId selects the custom-order image folder. Otherwise the product
            // image folder is used and the bitmap is requested at 150 by 150 pixels. Both URLs are
            // the base image URL, then the folder, then the SKU, a slash and the thumbnail file
            // name.
            if (orderData.trackId != null && !orderData.trackId.equals("")) {
                // Loading is skipped once the activity is finishing. The application context ties
                // the Glide request to the application lifecycle rather than to this activity.
                if (!MyOrderTrackingActivity.this.isFinishing()) {
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(new AppPreferences(activity).getBaseUrlImages() + new AppPreferences(activity).getCustomOrderImage() + orderData.sku + "/" + orderData.thumbImg)
                            .placeholder(R.drawable.test_mobile)
                            .error(R.drawable.test_mobile)
                            .into(binding.imgProduct);
                }
            } else {
                if (!MyOrderTrackingActivity.this.isFinishing()) {
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(new AppPreferences(activity).getBaseUrlImages() + new AppPreferences(activity).getProductImage() + orderData.sku + "/" + orderData.thumbImg)
                            .placeholder(R.drawable.test_mobile)
                            .error(R.drawable.test_mobile)
                            .override(150, 150)
                            .into(binding.imgProduct);
                }
            }

            // The contact button is wired only when orderData is present.
            binding.btnContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, ContactUS.class));
                }
            });
        }

    }


    /**
     * After the default back handling, requests on the application-wide Glide manager are paused
     * if the activity is not yet finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!MyOrderTrackingActivity.this.isFinishing()) {
            Glide.with(getApplicationContext()).pauseRequests();
        }
    }


    /**
     * Each resume records this activity as AppController's current one and asks AdHelper to load
     * an ad.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppController.getInstance().currentActivity = this;
        AdHelper.loadAd();
    }

    /**
     * Only the toolbar back arrow registers this listener, and it routes to onBackPressed.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.im_back) {
            onBackPressed();
        }
    }
}
