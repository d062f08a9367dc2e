/*
 * Shows a list of order summaries in a RecyclerView. Each bind fills in the order id and dates,
 * styles the row by status through bindStatus, and wires buttons for cancel, tracking, contact and
 * details. Cancelling runs from the cancel button through showCancelDialog to cancelOrder, which
 * posts a JSON request via Retrofit. On success it sets the status to 7 or 9 depending on the COD
 * flag, restyles the row in `holder` and refreshes the list. The `holder` and `dialog` fields are
 * shared state, overwritten by every bind and every dialog opened.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solririo.nameart.Activity.Orderd.MyOrderTrackingActivity;
import com.solririo.nameart.Activity.Orderd.SubOrderListActivity;
import com.solririo.nameart.Activity.Others.ContactUS;
import com.solririo.nameart.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderRowAdapter extends RecyclerView.Adapter<OrderRowAdapter.OrderViewHolder> {
    /**
     * Built from the application context in the constructor and used to supply users_id for cancel
     * requests.
     */
    public AppPreferences session;
    public Activity activity;
    /**
     * Set to whichever dialog was built last. Both dialogs' listeners dismiss through this field,
     * so they act on the most recent dialog.
     */
    public AlertDialog dialog;
    public ArrayList<OrderSummary> orders = new ArrayList<>();
    /**
     * Binding from the latest onBindViewHolder call, overwritten on every bind, and set to the
     * tapped row when its cancel dialog opens, so that a successful cancel redraws that row.
     */
    public OrderRowBinding holder;

    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public OrderRowBinding binding;

        public OrderViewHolder(OrderRowBinding mBinding) {
            super(mBinding.getRoot());
            this.binding = mBinding;

        }

    }

    public OrderRowAdapter(Activity activity, ArrayList<OrderSummary> orders) {

        this.activity = activity;
        session = new AppPreferences(activity.getApplicationContext());
        // Keeps the caller's list itself, so status changes made by cancelOrder show up in the
        // caller's list as well.
        this.orders = orders;
    }

    public void showCancelDialog(final int position) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated without a parent, because the dialog sets this view as its content.
        View dialogLayout = inflater.inflate(R.layout.dailog_confirm_order_cancel, null, false);
        dialog = new AlertDialog.Builder(activity, R.style.MinWidth).create();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setView(dialogLayout);
        // The window is sized to 90% of each screen dimension, truncated to int. For example, a
        // 1080 by 2340 pixel screen gives 972 by 2106.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        double d = width;
        Double.isNaN(d);
        double d2 = d * 0.9d;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        double d3 = height;
        Double.isNaN(d3);
        dialog.getWindow().setLayout((int) d2, (int) (d3 * 0.9d));
        final TextView pos = dialogLayout.findViewById(R.id.tvYES);
        final TextView neg = dialogLayout.findViewById(R.id.tvNO);
        final EditText etCancelReason = dialogLayout.findViewById(R.id.txt);
        // Turning off cancelable stops Back and outside touches from dismissing the dialog by
        // default; the key listener below handles Back instead.
        dialog.setCancelable(false);
        pos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reads the order at click time, using the position captured when the dialog
                // opened.
                OrderSummary rowPosition = orders.get(position);
                // Only a completely empty reason is rejected. The text is not trimmed, so spaces
                // alone pass.
                if (!etCancelReason.getText().toString().equals("")) {
                    cancelOrder(rowPosition.getOrderId() + "", position, etCancelReason.getText().toString());
                    dialog.dismiss();
                    return;
                }
                MessageUtils.showToast(activity, "Please type some Reason");
            }
        });
        neg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Back is consumed and dismisses the dialog, and other keys pass on to the dialog's views.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    OrderRowAdapter.this.dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        dialog.show();
    }

    public void showErrorDialog(String message) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogLayout = inflater.inflate(R.layout.dailog_error_order_cancel, null, false);
        dialog = new AlertDialog.Builder(activity, R.style.MinWidth).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setView(dialogLayout);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        double d = width;
        Double.isNaN(d);
        double d2 = d * 0.9d;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        double d3 = height;
        Double.isNaN(d3);
        dialog.getWindow().setLayout((int) d2, (int) (d3 * 0.9d));
        final LinearLayout pos = dialogLayout.findViewById(R.id.llOK);
        TextView msg = dialogLayout.findViewById(R.id.tvMsg);
        dialog.setCancelable(false);
        // Appending an empty string makes a null message show as the text "null".
        msg.setText(message + "");
        pos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Key code 4 is KEYCODE_BACK.
                if (keyCode == 4) {
                    OrderRowAdapter.this.dialog.dismiss();
                }
                // Returns true for every key, so this dialog consumes all key events, unlike the
                // cancel dialog, which passes keys other than Back on.
                return true;
            }
        });
        dialog.show();
    }

    /**
     * Parses the date part of updateDate and shows it in deliveryDateText in the display format.
     * Splitting on spaces and rejoining with single spaces drops any trailing spaces, so "a b c "
     * becomes "a b c". Any exception while parsing or formatting is caught and leaves the text as
     * it was.
     */
    public void setOrderDate(OrderRowBinding binding, String updateDate) {
        // parse(String) reads only the leading part of the text, so a value with a time after the
        // date still parses.
        SimpleDateFormat sdfInputDate = new SimpleDateFormat("yyyy-MM-dd");
        try {
            String strDate = DateUtils.formatDisplayDate(sdfInputDate.parse(updateDate));
            String[] arrData = strDate.split(" ");
            StringBuilder buffDate = new StringBuilder();
            for (int i = 0; i < arrData.length; i++) {
                buffDate.append(arrData[i]);
                if (i != arrData.length - 1) {
                    buffDate.append(" ");
                }
            }
            binding.deliveryDateText.setText(buffDate.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same conversion as setOrderDate, but the result is returned. On any exception it returns "",
     * so a caller's label ends with the bare prefix.
     */
    public String formatDate(OrderRowBinding binding, String updateDate) {
        SimpleDateFormat sdfInputDate = new SimpleDateFormat("yyyy-MM-dd");
        try {
            String strDate = DateUtils.formatDisplayDate(sdfInputDate.parse(updateDate));
            String[] arrData = strDate.split(" ");
            StringBuilder buffDate = new StringBuilder();
            for (int i = 0; i < arrData.length; i++) {
                buffDate.append(arrData[i]);
                if (i != arrData.length - 1) {
                    buffDate.append(" ");
                }
            }
            return (buffDate.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Maps status codes to row state. 0–5 and 14 keep the cancel button visible, and 6–13 hide it.
     * Unlisted codes touch no view except the status text colour, so a recycled row keeps the rest
     * of the previous row's state. A null status throws at the switch.
     */
    public void bindStatus(OrderRowBinding binding, String status, String updatedate) {
        // Saves the view's original text colours once, under its own id as the tag key. Every
        // later bind restores that colour before a red status can apply, so a recycled row that
        // once showed red does not stay red.
        if (binding.statusText.getTag(R.id.statusText) == null) {
            binding.statusText.setTag(R.id.statusText, binding.statusText.getTextColors());
        }
        binding.statusText.setTextColor((ColorStateList) binding.statusText.getTag(R.id.statusText));
        switch (status) {
            case "0":
            case "1":
                binding.statusText.setText("Pending");
                binding.cancelSeparator.setVisibility(View.VISIBLE);
                binding.cancelButton.setVisibility(View.VISIBLE);
                binding.statusIcon.setColorFilter(activity.getResources().getColor(R.color.green));
                binding.deliveryDateText.setTextColor(activity.getResources().getColor(R.color.green));
                break;
            case "2":
                binding.statusText.setText("Proceed");
                binding.cancelSeparator.setVisibility(View.VISIBLE);
                binding.cancelButton.setVisibility(View.VISIBLE);
                binding.statusIcon.setColorFilter(activity.getResources().getColor(R.color.green));
                binding.deliveryDateText.setTextColor(activity.getResources().getColor(R.color.green));
                break;
            case "3":
            case "4":
            case "14":
                binding.statusText.setText("Ready For Ship");
                binding.cancelSeparator.setVisibility(View.VISIBLE);
                binding.cancelButton.setVisibility(View.VISIBLE);
                binding.statusIcon.setColorFilter(activity.getResources().getColor(R.color.green));
                binding.deliveryDateText.setTextColor(activity.getResources().getColor(R.color.green));
                break;
            case "5":
                binding.statusText.setText("Shipped");
                binding.cancelSeparator.setVisibility(View.VISIBLE);
                binding.cancelButton.setVisibility(View.VISIBLE);
                binding.statusIcon.setColorFilter(activity.getResources().getColor(R.color.green));
                binding.deliveryDateText.setTextColor(activity.getResources().getColor(R.color.green));
                break;
            case "6":
                // If the date fails to parse, formatDate returns "" and the text ends after "On ".
                binding.statusText.setText("Order Deliverd On " + formatDate(binding, updatedate));
                binding.cancelSeparator.setVisibility(View.GONE);
                binding.cancelButton.setVisibility(View.GONE);
                binding.statusIcon.setColorFilter(activity.getResources().getColor(R.color.green));
                binding.deliveryDateText.setTextColor(activity.getResources().getColor(R.color.black));
                break;
            // Cases 7 through 13 do not set deliveryDateText's colour, so it keeps whatever the
            // previous bind of this view set.
            case "7":
            case "13":
                binding.statusText.setText("Order Cancelled ");
                binding.cancelSeparator.setVisibility(View.GONE);
                binding.cancelButton.setVisibility(View.GONE);
                binding.statusIcon.setColorFilter(activity.getResources().getColor(R.color.red));
                binding.statusText.setTextColor(activity.getResources().getColor(R.color.red));
                break;
            case "8":
            case "10":
            case "11":
            case "12":
                binding.statusText.setText("Order Return");
                // Replaces the delivery date text with the formatted update date.
                setOrderDate(binding, updatedate);
                binding.cancelSeparator.setVisibility(View.GONE);
                binding.cancelButton.setVisibility(View.GONE);
                binding.statusIcon.setColorFilter(activity.getResources().getColor(R.color.red));
                binding.statusText.setTextColor(activity.getResources().getColor(R.color.red));
                break;
            case "9":
                binding.statusText.setText("Order Cancelled on " + formatDate(binding, updatedate));
                binding.cancelSeparator.setVisibility(View.GONE);
                binding.cancelButton.setVisibility(View.GONE);
                binding.statusIcon.setColorFilter(activity.getResources().getColor(R.color.red));
                binding.statusText.setTextColor(activity.getResources().getColor(R.color.red));
                break;
            default:
                break;
        }
    }

    /**
     * Shows a loading dialog, then sends the cancel request asynchronously. The Retrofit callbacks
     * dismiss the loading dialog on success, on server refusal, on a response that cannot be
     * handled, and on network failure.
     */
    public void cancelOrder(String order_id, int position, String etCancelReason) {
        // This local dialog shadows the field, so the callbacks dismiss the loading dialog and not
        // the cancel dialog.
        final LoadingDialog dialog = new LoadingDialog();
        dialog.show(activity, "");
        try {
            // Both the endpoint base URL and the value passed to the call are looked up by the
            // same config key.
            ApiService service1 = RetrofitClient.getClient(AppUtils.getConfigUrl(activity, "order-cancel-prntshopping")).create(ApiService.class);
            JsonObject params = new JsonObject();
            params.addProperty("users_id", session.getUsersId());
            params.addProperty("orders_id", order_id);
            params.addProperty("cod_status", orders.get(position).getCod());
            params.addProperty("order_cancel_reason", etCancelReason);
            // "android_id" is Settings.Secure.ANDROID_ID. Appending an empty string turns a null
            // into "null".
            params.addProperty("device_token", Settings.Secure.getString(activity.getContentResolver(), "android_id") + "");
            service1.cancelOrder(AppUtils.getConfigValue(activity, "order-cancel-prntshopping"), params).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    try {
                        ApiResponse res = response.body();
                        // If body() yields null, this throws, and the catch below dismisses the
                        // loading dialog, tells the user and logs.
                        if (res.getSuccess()) {
                            OrderSummary rowPosition = orders.get(position);
                            // Orders paid cash on delivery become status 7; the rest become status
                            // 9. bindStatus shows both as cancelled, and only 9 adds the update
                            // date.
                            if (rowPosition.getCod()) {
                                rowPosition.setOrderStatus("7");
                            } else {
                                rowPosition.setOrderStatus("9");
                            }
                            // Restyles the row in `holder` at once. notifyDataSetChanged then
                            // rebinds every row from `orders`, which now holds the new status.
                            bindStatus(holder, rowPosition.getOrderStatus(), rowPosition.getUpdateDate());
                            notifyDataSetChanged();
                            MessageUtils.showMessage(activity, res.getMessage());
                        } else {
                            // When the server refuses, its message is shown in the error dialog,
                            // and the loading dialog is still dismissed below.
                            showErrorDialog(res.getMessage());
                        }
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception ex) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        MessageUtils.showToast(activity, "Unable to cancel the order, please try again.");
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    MessageUtils.showToast(activity, "Unable to cancel the order, please try again.");
                    t.printStackTrace();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, final int position) {
        try {
            // Each bind overwrites this field, so after a scroll it points to the last row bound,
            // not to a tapped row.
            this.holder = holder.binding;
            final OrderSummary item = orders.get(position);
            SimpleDateFormat sdfInputDate = new SimpleDateFormat("yyyy-MM-dd");
            try {
                String strDate = DateUtils.formatOrderDate(sdfInputDate.parse(item.getOrderDate()));
                String[] arrData = strDate.split(" ");
                StringBuilder buffDate = new StringBuilder();
                // Rejoins the words of the formatted order date with "- ", so "a b c" becomes "a-
                // b- c".
                for (int i = 0; i < arrData.length; i++) {
                    buffDate.append(arrData[i]);
                    if (i != arrData.length - 1) {
                        buffDate.append("- ");
                    }
                }
                holder.binding.orderDateText.setText(buffDate.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            holder.binding.orderIdText.setText(item.getOrderId() + "");
            // Appending an empty string shows a null delivery date as "null". bindStatus may
            // overwrite this text for return statuses.
            holder.binding.deliveryDateText.setText(item.getOrderDeliverDate() + "");
            bindStatus(holder.binding, item.getOrderStatus(), item.getUpdateDate());
            holder.binding.cancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Only status "0" opens the cancel dialog. Statuses that still show the
                    // button, such as 1 to 5 and 14, get the error dialog when tapped.
                    if (item.getOrderStatus().equals("0")) {
                        // Points `holder` at this row so that a successful cancel restyles the row
                        // that was tapped.
                        OrderRowAdapter.this.holder = holder.binding;
                        showCancelDialog(position);
                    } else {
                        showErrorDialog("Your order has been gone for printing, now you can not cancel the order.");
                    }
                }
            });
            holder.binding.trackOrderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    // Only the first product item of the order is sent, serialized to JSON with
                    // Gson.
                    CartResponse.ProductItem orderData = orders.get(position).getProductItem().get(0);
                    String orderDataJson=new Gson().toJson(orderData);
                    MessageUtils.log("DATA-1",orderDataJson);
                    // The position extra is the row's, as the details button sends it.
                    activity.startActivity(new Intent(activity, MyOrderTrackingActivity.class)
                            .putExtra("OrderId", orders.get(position).getOrderId())
                            .putExtra("position", position).putExtra("OrderStatus",item.getOrderStatus())
                    .putExtra("OrderData",orderDataJson));
                }
            });
            holder.binding.contactUsButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, ContactUS.class));
                }
            });
            holder.binding.orderDetailsButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The order and payment ids are passed through static AppState fields, while
                    // position and update date go as intent extras.
                    AppState.orderId = item.getOrderId();
                    AppState.paymentId = item.getPaymentId();
                    activity.startActivity(new Intent(activity, SubOrderListActivity.class).putExtra("position", position).putExtra("UpdateDate", item.getUpdateDate()));
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, because RecyclerView attaches the row
        // itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_order_list_layout, parent, false);
        return new OrderViewHolder((OrderRowBinding) binding);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public void handleEvent(OnAddressClickListener onAddressClickListener) {
    }

}
