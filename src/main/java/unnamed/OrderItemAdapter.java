/*
 * Binds the products of one order to rows of row_sub_order_list_layout, showing price, quantity,
 * image, extra options, a status line and the saved rating. The order's status and date are held
 * once for the whole adapter, so updateStatus gives every row the same status text and colours.
 * Prices, images and ratings come from each row's own product. Ratings are read from the ratings
 * list at the same index as the product. Clicking a row or its track button opens
 * MyOrderTrackingActivity, and the rate button opens WriteRating; both are fed from the product
 * bound at that row.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solririo.nameart.Activity.Orderd.MyOrderTrackingActivity;
import com.solririo.nameart.Activity.Rating.WriteRating;
import com.solririo.nameart.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.OrderViewHolder> {
    public Activity activity;
    /**
     * Products of the order, one row each; the list object passed in is the one kept.
     */
    public ArrayList<CartResponse.ProductItem> orders;

    /**
     * Index of this order in the caller's order list, forwarded to the opened screens as position
     * or list_position; it is not the row index.
     */
    public int position=0;
    /**
     * Status code string shared by all rows and matched against the cases in updateStatus.
     */
    public String status="";
    /**
     * Expected to line up with orders by index; when it is non-empty it must hold an entry for
     * every bound row.
     */
    public ArrayList<ProductRating> ratings;
    /**
     * Scratch value overwritten on each bind and on each rate click, so it only reflects the most
     * recent one.
     */
    public JSONObject rating=null;
    public String date;
    public OrderItemAdapter(Activity context, ArrayList<CartResponse.ProductItem> orders, int position, String status, ArrayList<ProductRating> ratings, String date)
    {
        this.activity=context;
        new AppPreferences(context.getApplicationContext());
        this.orders=new ArrayList<>();
        this.orders=orders;
        this.ratings=ratings;
        this.date=date;
        this.position=position;
        this.status=status;
    }

    /**
     * Parses date as yyyy-MM-dd and writes the DateUtils display form into dateText. Splitting on
     * spaces and rejoining with one space gives back the same text minus any trailing spaces. A
     * null or unparseable date is caught, and dateText keeps whatever it showed before.
     */
    public void setDeliveryDate(RowSubOrderListLayoutBinding bind,String date)
    {
        try {
            SimpleDateFormat sdf = null;

            sdf = new SimpleDateFormat("yyyy-MM-dd");

            Date dt = sdf.parse(date);
            String dateStr = DateUtils.formatDisplayDate(dt);
            String[] separated = dateStr.split(" ");
            StringBuilder dateBulder=new StringBuilder();
            for(int i=0;i<separated.length;i++)
            {
                dateBulder.append(separated[i]);
                if(i!=separated.length-1)
                    dateBulder.append(" ");
            }
            bind.dateText.setText(dateBulder.toString());

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Same conversion as setDeliveryDate, but the text is returned rather than shown, and an empty
     * string is returned on failure. So a bad date for status 6 yields Order Deliverd On with
     * nothing after it.
     */
    public String formatDate(RowSubOrderListLayoutBinding bind,String date)
    {
        try {
            SimpleDateFormat sdf = null;

            sdf = new SimpleDateFormat("yyyy-MM-dd");

            Date dt = sdf.parse(date);
            String dateStr = DateUtils.formatDisplayDate(dt);
            String[] separated = dateStr.split(" ");
            StringBuilder dateBulder=new StringBuilder();
            for(int i=0;i<separated.length;i++)
            {
                dateBulder.append(separated[i]);
                if(i!=separated.length-1)
                    dateBulder.append(" ");
            }
            return dateBulder.toString();

        } catch (Exception e) {
            e.printStackTrace();

        }
        return "";
    }

    /**
     * Sets the status text, which of progressLayout and closedLayout is visible, and the colours
     * for one status code. Codes 0 to 5 and 14 count as in progress and show progressLayout; codes
     * 6 to 13 are closed. Codes outside those cases change nothing, and a null status makes the
     * switch throw NullPointerException.
     */
    public void updateStatus(RowSubOrderListLayoutBinding bind,String status,String date)
    {
        switch (status) {
            case "0":
            case "1":

                bind.statusText.setText("Pending");
                bind.progressLayout.setVisibility(View.VISIBLE);
                bind.closedLayout.setVisibility(View.GONE);
                bind.statusIcon.setColorFilter(activity.getResources().getColor(R.color.green));
                bind.dateText.setTextColor(activity.getResources().getColor(R.color.green));
                break;
            case "2":

                bind.statusText.setText("Proceed");
                bind.progressLayout.setVisibility(View.VISIBLE);
                bind.closedLayout.setVisibility(View.GONE);
                bind.statusIcon.setColorFilter(activity.getResources().getColor(R.color.green));
                bind.dateText.setTextColor(activity.getResources().getColor(R.color.green));
                break;
            case "3":
            case "4":
            case "14":

                bind.statusText.setText("Ready For Ship");
                bind.progressLayout.setVisibility(View.VISIBLE);
                bind.closedLayout.setVisibility(View.GONE);
                bind.statusIcon.setColorFilter(activity.getResources().getColor(R.color.green));
                bind.dateText.setTextColor(activity.getResources().getColor(R.color.green));
                break;
            case "5":

                bind.statusText.setText("Shipped");
                bind.progressLayout.setVisibility(View.VISIBLE);
                bind.statusIcon.setColorFilter(activity.getResources().getColor(R.color.green));
                bind.dateText.setTextColor(activity.getResources().getColor(R.color.green));
                break;
            // Delivered is the only closed state coloured green, with the date text turned black.
            case "6":

                bind.statusText.setText("Order Deliverd On "+formatDate(bind,date));
                bind.progressLayout.setVisibility(View.GONE);
                bind.closedLayout.setVisibility(View.VISIBLE);
                bind.statusIcon.setColorFilter(activity.getResources().getColor(R.color.green));
                bind.dateText.setTextColor(activity.getResources().getColor(R.color.black));
                break;
            case "7":
            case "13":
                bind.statusText.setText("Order Cancelled ");
                bind.progressLayout.setVisibility(View.GONE);
                bind.closedLayout.setVisibility(View.VISIBLE);
                bind.statusIcon.setColorFilter(activity.getResources().getColor(R.color.red));
                bind.statusText.setTextColor(activity.getResources().getColor(R.color.red));
                break;
            // Return codes also overwrite dateText with the formatted date via setDeliveryDate,
            // while the cancel codes put the date, if any, inside statusText.
            case "8":
            case "10":
            case "11":
            case "12":
                bind.statusText.setText("Order Return");
                setDeliveryDate(bind,date);
                bind.progressLayout.setVisibility(View.GONE);
                bind.closedLayout.setVisibility(View.VISIBLE);
                bind.statusIcon.setColorFilter(activity.getResources().getColor(R.color.red));
                bind.statusText.setTextColor(activity.getResources().getColor(R.color.red));
                break;
            case "9":
                bind.statusText.setText("Order Cancelled on "+formatDate(bind,date));
                bind.progressLayout.setVisibility(View.GONE);
                bind.closedLayout.setVisibility(View.VISIBLE);
                bind.statusIcon.setColorFilter(activity.getResources().getColor(R.color.red));
                bind.statusText.setTextColor(activity.getResources().getColor(R.color.red));
                break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position)
    {
        // Any exception below, such as a non-numeric qty, mrp or sp, or a ratings list shorter
        // than orders, is printed, and binding of the rest of the row stops there.
        try
        {
            RowSubOrderListLayoutBinding bind=holder.binding;
            CartResponse.ProductItem products=orders.get(position);

            // Uses the adapter-wide status and date, not anything from this product.
            updateStatus(bind,status,date);

            // Prices are per unit, so totals multiply by quantity: qty 2, mrp 500 and sp 350 give
            // ₹ 700 shown and ₹ 1000 struck through.
            int qty=Integer.parseInt(products.qty);
            int mrp=qty*Integer.parseInt(products.mrp);
            int sp=qty*Integer.parseInt(products.sp);

            bind.priceText.setText("\u20B9 "+sp);
            bind.mrpText.setText("\u20B9 "+mrp);
            bind.mrpText.setPaintFlags(bind.mrpText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            bind.discountText.setText(products.productDiscount+" off");



            bind.qtyText.setText("Qty : "+products.qty);

            String key="0"+"=="+products.sku+"=="+products.thumbImg+"=="+products.trackId;
            // A non-empty trackId selects the custom-order image path; otherwise the product-image
            // path is used. Both append sku, a slash and thumbImg, so sku A1 with x.jpg ends in
            // A1/x.jpg.
            if (products.trackId!=null && !products.trackId.equals(""))
            {
                ((RequestBuilder) ((RequestBuilder) Glide.with(activity)
                        .asBitmap()
                        .load(new AppPreferences(activity).getBaseUrlImages()+new AppPreferences(activity).getCustomOrderImage() +products.sku+"/"+products.thumbImg)
                        .placeholder(R.drawable.def_port))
                        .error(R.drawable.def_port))
                        .into(bind.productImage);

            }
            else
            {
                ((RequestBuilder) ((RequestBuilder) Glide.with(activity)
                        .asBitmap()
                        .load(new AppPreferences(activity).getBaseUrlImages()+new AppPreferences(activity).getProductImage() +products.sku+"/"+products.thumbImg)
                        .placeholder(R.drawable.def_port))
                        .error(R.drawable.def_port))
                        .into(bind.productImage);
            }

            bind.nameText.setText(products.name);
            // Comma-separated extras are shown one per line, so Size M,Red becomes two lines; an
            // empty or null value hides the view.
            if(products.extraParams!=null && !products.extraParams.equals(""))
            {
                String strings[] = products.extraParams.split(",");
                StringBuilder params=new StringBuilder();
                for(int i=0;i<strings.length;i++)
                {
                    params.append(strings[i]);
                    if (i != strings.length - 1) {
                        params.append("\n");
                    }
                }
                bind.paramsText.setText(params.toString());
                bind.paramsText.setVisibility(View.VISIBLE);
            }
            else
            {
                bind.paramsText.setVisibility(View.GONE);
            }


            // Both listeners capture the product bound now and send it as Gson JSON, along with
            // the global AppState.orderId, the adapter's own position field and the shared status.
            bind.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    CartResponse.ProductItem orderData=products;
                    Gson gson = new Gson();
                    String json = gson.toJson(orderData);
                    MessageUtils.log("DATA-1",json);
                    activity.startActivity(new Intent(activity, MyOrderTrackingActivity.class).putExtra("OrderId", AppState.orderId).putExtra("position",OrderItemAdapter.this.position).putExtra("OrderStatus",status).putExtra("OrderData",json));
                }
            });
            bind.trackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    CartResponse.ProductItem orderData=products;
                    Gson gson = new Gson();
                    String json = gson.toJson(orderData);
                    MessageUtils.log("DATA-1",json);
                    activity.startActivity(new Intent(activity, MyOrderTrackingActivity.class).putExtra("OrderId", AppState.orderId).putExtra("position",OrderItemAdapter.this.position).putExtra("OrderStatus",status).putExtra("OrderData",json));
                }
            });
            // The rating entry is round-tripped through Gson into a JSONObject so its rating key
            // can be read as a string and parsed to a float; an empty object resets the bar to 0.
            // When ratings is empty, the bar is left as it was.
            if(ratings.size()!=0) {
                String data=new GsonBuilder().create().toJson(ratings.get(position));
                rating=null;
                try {
                    rating = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (rating.length() != 0) {
                    bind.ratingBar.setRating(Float.parseFloat(rating.getString("rating")));
                } else {
                    bind.ratingBar.setRating(0);
                }
            }
            else {
                rating = null;
            }

            bind.rateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    // Rebuilt at click time because the rating field holds whatever the last bind
                    // or click produced, which may belong to another row.
                    rating=null;
                    if(ratings.size()!=0) {
                        String data=new GsonBuilder().create().toJson(ratings.get(position));
                        try {
                            rating = new JSONObject(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    CartResponse.ProductItem products=orders.get(position);
                    Intent intent=new Intent(activity, WriteRating.class);
                    intent.putExtra("imagePath",products.thumbImg);
                    intent.putExtra("ProductName",products.name);
                    intent.putExtra("Cat_Id", ""+products.productId);
                    intent.putExtra("SKU",""+products.sku);
                    // list_position carries the order's index from the adapter field, while
                    // position here is this row's index captured from onBindViewHolder.
                    intent.putExtra("list_position",OrderItemAdapter.this.position);
                    intent.putExtra("position",position);
                    intent.putExtra("Whichview",true);
                    intent.putExtra("cat_id",products.catId);
                    intent.putExtra("subcat_id",products.subcatId);
                    // The rating and trackId extras fall back to an empty string rather than being
                    // left out.
                    if(rating!=null && rating.length()!=0)
                        intent.putExtra("rating",rating.toString());
                    else
                        intent.putExtra("rating","");

                    if (products.trackId!=null && !products.trackId.equals(""))
                        intent.putExtra("trackId",products.trackId);
                    else
                        intent.putExtra("trackId","");

                    activity.startActivity(intent);
                }
            });

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType)
    {
        // Inflated with attachToRoot false, since RecyclerView attaches rows itself.
        ViewDataBinding binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_sub_order_list_layout,parent,false);

        return new OrderViewHolder((RowSubOrderListLayoutBinding) binding);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public RowSubOrderListLayoutBinding binding;
        public OrderViewHolder(@NonNull RowSubOrderListLayoutBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }
}
