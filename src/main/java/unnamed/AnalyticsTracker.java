package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local SQLite store (despite its name): the category tree the server sends
 * (category-list), and the ids of the products in the user's cart and wishlist, which the screens
 * read for badges and states without asking the server.
 */
public class AnalyticsTracker extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "shop_store.db";
    public static final int DATABASE_VERSION = 1;

    public static final String TABLE_CATEGORY = "category";
    public static final String TABLE_CART = "cart";
    public static final String TABLE_WISHLIST = "wishlist";

    /** category: one row per category; data holds the whole item as the server sent it (JSON). */
    public static final String COL_ID = "id";
    public static final String COL_PARENT_ID = "parent_id";
    public static final String COL_NAME = "name";
    public static final String COL_STATUS = "status";
    public static final String COL_DATA = "data";
    public static final String COL_STORED_AT = "stored_at";

    /** cart and wishlist rows. */
    public static final String COL_PRODUCT_ID = "product_id";
    public static final String COL_CAT_ID = "cat_id";
    public static final String COL_SUB_CAT_ID = "sub_cat_id";
    public static final String COL_EXTRA_PARAMS = "extra_params";
    public static final String COL_CART_ID = "cart_id";

    public AnalyticsTracker(Context context) {
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
        // Opening once creates the tables on the first start.
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_CATEGORY + " (" + COL_ID + " TEXT PRIMARY KEY, " + COL_PARENT_ID + " TEXT, "
                + COL_NAME + " TEXT, " + COL_STATUS + " TEXT, " + COL_DATA + " TEXT, " + COL_STORED_AT + " INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_CART + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + COL_PRODUCT_ID + " TEXT, "
                + COL_CAT_ID + " TEXT, " + COL_SUB_CAT_ID + " TEXT, " + COL_EXTRA_PARAMS + " TEXT, " + COL_CART_ID + " TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_WISHLIST + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + COL_PRODUCT_ID + " TEXT, "
                + COL_CAT_ID + " TEXT, " + COL_SUB_CAT_ID + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CART);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WISHLIST);
        onCreate(db);
    }

    /** Number of stored categories; 0 until the category list has been fetched. */
    public int getCategoryCount() {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE_CATEGORY, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** When the categories were last stored (ms since 1970); 0 when none are stored. */
    public long getCategoryTimestamp() {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT MAX(" + COL_STORED_AT + ") FROM " + TABLE_CATEGORY, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
        }
    }

    /** Adds the categories, or replaces the stored ones with the same id. */
    public void saveCategories(List<BrandItem> categories) {
        if (categories == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        Gson gson = new Gson();
        long now = System.currentTimeMillis();
        db.beginTransaction();
        try {
            for (BrandItem item : categories) {
                ContentValues values = new ContentValues();
                values.put(COL_ID, item.getId());
                values.put(COL_PARENT_ID, item.getParentId());
                values.put(COL_NAME, item.getName());
                values.put(COL_STATUS, item.getStatus());
                values.put(COL_DATA, gson.toJson(item));
                values.put(COL_STORED_AT, now);
                db.insertWithOnConflict(TABLE_CATEGORY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Removes the categories with these ids. */
    public void deleteCategories(List<String> ids) {
        if (ids == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        for (String id : ids) {
            db.delete(TABLE_CATEGORY, COL_ID + " = ?", new String[]{id});
        }
    }

    public void clearCategories() {
        getWritableDatabase().delete(TABLE_CATEGORY, null, null);
    }

    /** The categories under a parent category with the given status ("1" = shown), in stored order. */
    public ArrayList<BrandItem> getSubCategories(String parentId, String status) {
        ArrayList<BrandItem> items = new ArrayList<>();
        Gson gson = new Gson();
        Cursor cursor = getReadableDatabase().query(TABLE_CATEGORY, new String[]{COL_DATA},
                COL_PARENT_ID + " = ? AND " + COL_STATUS + " = ?", new String[]{"" + parentId, "" + status},
                null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                items.add(gson.fromJson(cursor.getString(0), BrandItem.class));
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    /** The products in the cart (id, category and subcategory of each line). */
    public ArrayList<Product> getCartItems() {
        return readProducts(TABLE_CART);
    }

    private ArrayList<Product> readProducts(String table) {
        ArrayList<Product> products = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(table, new String[]{COL_PRODUCT_ID, COL_CAT_ID, COL_SUB_CAT_ID},
                null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                Product product = new Product();
                product.setId(cursor.getString(0));
                product.setCatId(cursor.getString(1));
                product.setSubcatId(cursor.getString(2));
                products.add(product);
            }
        } finally {
            cursor.close();
        }
        return products;
    }

    public void clearCart() {
        getWritableDatabase().delete(TABLE_CART, null, null);
    }

    public void clearWishlist() {
        getWritableDatabase().delete(TABLE_WISHLIST, null, null);
    }

    /** The product ids of the cart's lines, in the order they were added. */
    public ArrayList<String> getProductIds() {
        return readColumn(TABLE_CART, COL_PRODUCT_ID);
    }

    /** The cart ids of the cart's lines, one entry a line (the cart badge counts them). */
    public ArrayList<String> getCartIds() {
        return readColumn(TABLE_CART, COL_CART_ID);
    }

    private ArrayList<String> readColumn(String table, String column) {
        ArrayList<String> values = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(table, new String[]{column}, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                values.add(cursor.isNull(0) ? "" : cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return values;
    }

    /**
     * Removes one cart line: the one with this cart id, or else the first line of this product with
     * the same category, subcategory and options.
     */
    public void removeFromCart(String productId, String catId, String subCatId, String extraParams, String cartId) {
        SQLiteDatabase db = getWritableDatabase();
        long rowId = -1;
        if (cartId != null && !cartId.equals("")) {
            rowId = firstRow(db, TABLE_CART, COL_CART_ID + " = ?", new String[]{cartId});
        }
        if (rowId == -1) {
            rowId = firstRow(db, TABLE_CART, COL_PRODUCT_ID + " = ? AND " + COL_CAT_ID + " = ? AND " + COL_SUB_CAT_ID
                    + " = ? AND IFNULL(" + COL_EXTRA_PARAMS + ", '') = ?",
                    new String[]{"" + productId, "" + catId, "" + subCatId, extraParams != null ? extraParams : ""});
        }
        if (rowId != -1) {
            db.delete(TABLE_CART, "_id = ?", new String[]{String.valueOf(rowId)});
        }
    }

    private long firstRow(SQLiteDatabase db, String table, String selection, String[] args) {
        Cursor cursor = db.query(table, new String[]{"_id"}, selection, args, null, null, "_id", "1");
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            cursor.close();
        }
    }

    /** Adds the product to the wishlist unless it is there already. */
    public void addToWishlist(String productId, String catId, String subCatId) {
        SQLiteDatabase db = getWritableDatabase();
        String[] args = new String[]{"" + productId, "" + catId, "" + subCatId};
        if (firstRow(db, TABLE_WISHLIST, COL_PRODUCT_ID + " = ? AND " + COL_CAT_ID + " = ? AND " + COL_SUB_CAT_ID + " = ?", args) != -1) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(COL_PRODUCT_ID, args[0]);
        values.put(COL_CAT_ID, args[1]);
        values.put(COL_SUB_CAT_ID, args[2]);
        db.insert(TABLE_WISHLIST, null, values);
    }

    /** Removes the product from the wishlist. */
    public void removeItem(String productId, String catId, String subCatId) {
        getWritableDatabase().delete(TABLE_WISHLIST, COL_PRODUCT_ID + " = ? AND " + COL_CAT_ID + " = ? AND " + COL_SUB_CAT_ID + " = ?",
                new String[]{"" + productId, "" + catId, "" + subCatId});
    }

    /** The parent category of a stored category, "0" when it has none or is not stored. */
    public String getParentId(String categoryId) {
        Cursor cursor = getReadableDatabase().query(TABLE_CATEGORY, new String[]{COL_PARENT_ID}, COL_ID + " = ?",
                new String[]{"" + categoryId}, null, null, null);
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0) && !cursor.getString(0).equals("")) {
                return cursor.getString(0);
            }
            return "0";
        } finally {
            cursor.close();
        }
    }

    /** The ids of the categories under a parent category with the given status, as numbers. */
    public ArrayList<Integer> getSubCategoryIds(String parentId, String status) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (BrandItem item : getSubCategories(parentId, status)) {
            try {
                ids.add(Integer.parseInt(item.getId().trim()));
            } catch (Exception e) {
                // Only numeric ids are listed.
            }
        }
        return ids;
    }

    /** The stored category with this id, or null. */
    private BrandItem getCategory(String categoryId) {
        Cursor cursor = getReadableDatabase().query(TABLE_CATEGORY, new String[]{COL_DATA}, COL_ID + " = ?",
                new String[]{"" + categoryId}, null, null, null);
        try {
            return cursor.moveToFirst() ? new Gson().fromJson(cursor.getString(0), BrandItem.class) : null;
        } finally {
            cursor.close();
        }
    }

    /** The keyword chips of a category with the given status, as JSON ("[]" when it has none). */
    public String getKeywords(String categoryId, String status) {
        BrandItem category = getCategory(categoryId);
        if (category == null || category.getKeywords() == null || !("" + status).equals(category.getStatus())) {
            return "[]";
        }
        return new Gson().toJson(category.getKeywords());
    }

    /** The mockup zip of a phone model (file name, and the folder it lies in); "" when there is none. */
    public String getMockupName(String modelId) {
        BrandItem model = getCategory(modelId);
        return model != null && model.getMockupName() != null ? model.getMockupName() : "";
    }

    public String getMockupPath(String modelId) {
        BrandItem model = getCategory(modelId);
        return model != null && model.getMockupPath() != null ? model.getMockupPath() : "";
    }

    /** The product ids on the wishlist. */
    public ArrayList<String> getSelectedIds() {
        return readColumn(TABLE_WISHLIST, COL_PRODUCT_ID);
    }

    /** "1" when the product is on the wishlist, else "0". */
    public String getWishlistStatus(String productId) {
        return firstRow(getReadableDatabase(), TABLE_WISHLIST, COL_PRODUCT_ID + " = ?", new String[]{"" + productId}) != -1 ? "1" : "0";
    }

    /** The number of cart lines, as text. */
    public String getCartCount() {
        return String.valueOf(getCartIds().size());
    }

    /** "1" when the cart holds the product with these options, else "0". */
    public String getCartStatus(String productId, String extraParams) {
        return firstRow(getReadableDatabase(), TABLE_CART, COL_PRODUCT_ID + " = ? AND IFNULL(" + COL_EXTRA_PARAMS + ", '') = ?",
                new String[]{"" + productId, extraParams != null ? extraParams : ""}) != -1 ? "1" : "0";
    }

    /** Adds a line the server put in the cart. */
    public void addCartItem(CartRequest item) {
        ContentValues values = new ContentValues();
        values.put(COL_PRODUCT_ID, "" + item.getProductId());
        values.put(COL_CAT_ID, item.getCatId());
        values.put(COL_SUB_CAT_ID, item.getSubcatId());
        values.put(COL_EXTRA_PARAMS, item.getExtra_params());
        values.put(COL_CART_ID, item.getCartId());
        getWritableDatabase().insert(TABLE_CART, null, values);
    }

    /**
     * Adds the cart line of a customised product that the server has just put in the cart: its
     * product, category, subcategory, chosen options (brand, model, size text) and cart id.
     */
    public void trackAddToCart(String productId, String catId, String subCatId, String extraParams, String cartId) {
        ContentValues values = new ContentValues();
        values.put(COL_PRODUCT_ID, "" + productId);
        values.put(COL_CAT_ID, catId);
        values.put(COL_SUB_CAT_ID, subCatId);
        values.put(COL_EXTRA_PARAMS, extraParams);
        values.put(COL_CART_ID, cartId);
        getWritableDatabase().insert(TABLE_CART, null, values);
    }

    /** The name of a stored category (or brand, or model); "" when it is not stored. */
    public String getCategoryName(String categoryId) {
        BrandItem category = getCategory(categoryId);
        return category != null && category.getName() != null ? category.getName() : "";
    }
}
