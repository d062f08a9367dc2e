/*
 * Part of the stand-in shop server (see ShopServer): the order handlers: order list, cancel, invoice PDF.
 * Orders stand in server.orders, each in the row shape the app's order list reads (OrderSummary:
 * orders_id, order_date, update_date, order_deliver_date, order_status, cod, cod_price, payment_id,
 * order_cancel_reason, order_gift, gift, rating_json, product_item, delivery_address, total_json,
 * coupons_json, offer_json) plus users_id and payment_status ("cod", "unpaid", "failed", "paid").
 * Checkout (CartHandlers) makes them; addOrder makes one through checkout's order row, in a given status.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static shopserver.ShopServer.text;

public final class OrderHandlers {

    /** Where the invoice PDFs are served, relative to the server's address: invoices/Invoice_<orders_id>.pdf. */
    static final String INVOICE_PREFIX = "invoices/";

    private final ShopServer server;

    OrderHandlers(ShopServer server) {
        this.server = server;
        server.route(ShopServer.linkPath("order-list-shoppingprnt"), this::orderList);
        server.route(ShopServer.linkPath("order-cancel-prntshopping"), this::cancel);
        server.route(ShopServer.linkPath("invoice"), this::invoice);
        server.routeRaw(INVOICE_PREFIX, (exchange, bytes, self) -> invoicePdf(exchange.getRequestURI().getPath()));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private JsonObject find(String usersId, String ordersId) {
        for (JsonObject order : server.orders) {
            if (text(order, "orders_id").equals(ordersId) && text(order, "users_id").equals(usersId)) {
                return order;
            }
        }
        return null;
    }

    /** An order as the server holds it (a copy), or null. */
    public JsonObject order(String ordersId) {
        synchronized (server) {
            for (JsonObject order : server.orders) {
                if (text(order, "orders_id").equals(ordersId)) {
                    return order.deepCopy();
                }
            }
            return null;
        }
    }

    /**
     * The user's placed orders (cash on delivery, or paid), newest first (by order date, then by
     * id), and no note above them. Each order's rating_json has one entry per product line: the
     * user's rating of that product ({product_id, rating}), or {} while it is not rated.
     */
    private JsonObject orderList(JsonObject body, String self) {
        String usersId = text(body, "users_id");
        if (usersId.isEmpty()) {
            return ShopServer.error("Please login again");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : server.orders) {
            String payment = text(order, "payment_status");
            if (text(order, "users_id").equals(usersId) && (payment.equals("cod") || payment.equals("paid"))) {
                mine.add(order);
            }
        }
        mine.sort(Comparator.comparing((JsonObject order) -> text(order, "order_date"))
                .thenComparing(order -> Long.parseLong(text(order, "orders_id"))).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject order : mine) {
            JsonObject row = order.deepCopy();
            JsonArray ratings = new JsonArray();
            for (JsonElement item : row.getAsJsonArray("product_item")) {
                JsonObject rating = new JsonObject();
                for (JsonObject given : server.ratings) {
                    if (text(given, "users_id").equals(usersId)
                            && text(given, "product_id").equals(text(item.getAsJsonObject(), "product_id"))) {
                        rating.add("product_id", given.get("product_id"));
                        rating.add("rating", given.get("rating"));
                    }
                }
                ratings.add(rating);
            }
            row.add("rating_json", ratings);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("orders_list", list);
        JsonObject note = new JsonObject();
        note.addProperty("status", false);
        note.addProperty("message", "");
        data.add("message_details", note);
        return ShopServer.reply(list.size() == 0 ? "No orders yet" : "Order list", data);
    }

    /**
     * Cancels a pending order (status 0 or 1) of the user: status 7 for a cash-on-delivery order,
     * 9 (cancelled, paid amount refunded) for a prepaid one, with the reason and the date.
     */
    private JsonObject cancel(JsonObject body, String self) {
        JsonObject order = find(text(body, "users_id"), text(body, "orders_id"));
        if (order == null) {
            return ShopServer.error("No such order");
        }
        String status = text(order, "order_status");
        if (!status.equals("0") && !status.equals("1")) {
            return ShopServer.error("Your order has been gone for printing, now you can not cancel the order.");
        }
        String reason = text(body, "order_cancel_reason").trim();
        if (reason.isEmpty()) {
            return ShopServer.error("Please type some Reason");
        }
        order.addProperty("order_status", order.get("cod").getAsBoolean() ? "7" : "9");
        order.addProperty("order_cancel_reason", reason);
        order.addProperty("update_date", now());
        return ShopServer.reply("Your order has been cancelled.", new JsonObject());
    }

    /** The address of the order's invoice PDF; none for a cancelled or returned order. */
    private JsonObject invoice(JsonObject body, String self) {
        String ordersId = text(body, "orders_id");
        JsonObject order = find(text(body, "users_id"), ordersId);
        if (order == null) {
            return ShopServer.error("No such order");
        }
        if (List.of("7", "8", "9", "10", "11", "12", "13").contains(text(order, "order_status"))) {
            return ShopServer.error("No invoice for a cancelled or returned order");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("message", "Invoice");
        reply.addProperty("invoice", self + INVOICE_PREFIX + "Invoice_" + ordersId + ".pdf");
        return reply;
    }

    private ShopServer.Answer invoicePdf(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.startsWith("Invoice_") && name.endsWith(".pdf")) {
            String ordersId = name.substring("Invoice_".length(), name.length() - ".pdf".length());
            for (JsonObject order : server.orders) {
                if (text(order, "orders_id").equals(ordersId)) {
                    return new ShopServer.Answer(200, "application/pdf", pdf(invoiceLines(order)));
                }
            }
        }
        return new ShopServer.Answer(404, "text/plain", ("No invoice " + name).getBytes(StandardCharsets.UTF_8));
    }

    /** The invoice's text: the order, the address, one line per item, the totals. */
    static List<String> invoiceLines(JsonObject order) {
        List<String> lines = new ArrayList<>();
        lines.add("Tax Invoice");
        lines.add("Order ID : " + text(order, "orders_id") + "   Date : " + text(order, "order_date"));
        JsonObject address = order.getAsJsonObject("delivery_address");
        lines.add("Ship to : " + text(address, "name") + ", " + text(address, "house_no") + ", " + text(address, "address1")
                + ", " + text(address, "city") + " - " + text(address, "pin") + ", " + text(address, "state"));
        for (JsonElement element : order.getAsJsonArray("product_item")) {
            JsonObject item = element.getAsJsonObject();
            int qty = Integer.parseInt(text(item, "qty"));
            lines.add(text(item, "name") + " - " + text(item, "sku") + " - Qty " + qty + " - Rs. "
                    + qty * Integer.parseInt(text(item, "sp")));
        }
        JsonObject total = order.getAsJsonObject("total_json");
        lines.add("MRP : Rs. " + text(total, "total_mrp") + "   Discount : Rs. " + text(total, "discount"));
        lines.add("Delivery : Rs. " + text(total, "delivery_charge") + "   COD : Rs. " + text(order, "cod_price"));
        int paid = Integer.parseInt(text(total, "total_price"))
                + (order.get("cod").getAsBoolean() ? Integer.parseInt(text(order, "cod_price")) : 0);
        lines.add("Total : Rs. " + paid);
        return lines;
    }

    /** A one-page PDF (Helvetica) with the lines, top to bottom. */
    static byte[] pdf(List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        for (String line : lines) {
            content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                    .append(") Tj T*\n");
        }
        content.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n"
                        + content + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * Adds an order of the user, as checkout makes one, of qty of a catalogue product delivered to
     * the user's name, in the given status, placed on orderDate ("yyyy-MM-dd HH:mm:ss"); cash on
     * delivery with the COD charge of the product's category (the config's CLB block), or prepaid.
     * Answers its orders_id. Tests use it to set up orders in states the app cannot reach itself.
     */
    public String addOrder(String usersId, String productId, int qty, String status, boolean cod, String orderDate) {
        synchronized (server) {
            return makeOrder(usersId, productId, qty, status, cod, orderDate);
        }
    }

    private String makeOrder(String usersId, String productId, int qty, String status, boolean cod, String orderDate) {
        JsonObject product = server.product(productId);
        if (product == null) {
            throw new IllegalArgumentException("No product " + productId);
        }
        String ordersId = server.cart.newOrderId();
        JsonObject item = new JsonObject();
        item.addProperty("cart_id", ordersId + "1");
        item.addProperty("product_id", productId);
        for (String key : new String[]{"cat_id", "subcat_id", "name", "sku", "thumb_img", "mrp", "sp", "product_discount"}) {
            item.add(key, product.get(key));
        }
        item.addProperty("qty", String.valueOf(qty));
        item.addProperty("extra_params", "");
        item.addProperty("track_id", "");
        String deliverDate = datePlus(orderDate, 7);
        item.addProperty("deliver_date", deliverDate);
        JsonArray items = new JsonArray();
        items.add(item);

        int mrp = qty * Integer.parseInt(text(product, "mrp"));
        int sp = qty * Integer.parseInt(text(product, "sp"));
        int delivery = Integer.parseInt(text(product, "delivery_charge"));
        JsonObject total = new JsonObject();
        total.addProperty("total_mrp", String.valueOf(mrp));
        total.addProperty("discount", String.valueOf(mrp - sp));
        total.addProperty("coupon_discount", "0");
        total.addProperty("wallet", "0");
        total.addProperty("gift_price", "0");
        total.addProperty("delivery_charge", String.valueOf(delivery));
        total.addProperty("total_price", String.valueOf(sp + delivery));

        // delivered to the user's default address as the server holds it (the last one where none is default)
        JsonObject saved = null;
        for (JsonObject candidate : server.accounts.addresses(usersId)) {
            if (saved == null || !"1".equals(text(saved, "status"))) {
                saved = candidate;
            }
        }
        if (saved == null) {
            throw new IllegalArgumentException("No address of user " + usersId);
        }
        JsonObject address = new JsonObject();
        address.addProperty("name", text(saved, "first_name"));
        address.addProperty("email", "");
        address.addProperty("house_no", text(saved, "house_no"));
        address.addProperty("address1", text(saved, "address_1"));
        address.addProperty("address2", "");
        address.addProperty("area", "");
        address.addProperty("city", text(saved, "city"));
        address.addProperty("state", text(saved, "state"));
        address.addProperty("pin", text(saved, "pincode"));
        address.addProperty("mobile", text(saved, "mobile_number"));

        // as checkout makes it (COD charge 0 where the category has none), then in the given status, a prepaid one paid
        int codPrice = cod ? Math.max(0, server.cart.codCharge(text(product, "cat_id"))) : 0;
        JsonObject order = server.cart.orderRow(ordersId, usersId, items, total, address, cod, codPrice, orderDate);
        order.addProperty("order_deliver_date", deliverDate.substring(0, 10));
        order.addProperty("order_status", status);
        if (!cod) {
            order.addProperty("payment_id", "pay_" + ordersId);
            order.addProperty("payment_type", "Card_Paytm");
            order.addProperty("payment_status", "paid");
        }
        return ordersId;
    }

    private static String datePlus(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return format.format(calendar.getTime());
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("Not a date: " + date, e);
        }
    }
}
