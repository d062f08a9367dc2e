package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The dashboard as the config sends it: blocks (dashboard_item) of tiles. */
public class ProductModel {

    /** One dashboard block; its type (SLB, CLB, TRB, VDB, ...) picks the view that shows it. */
    public static class DashboardItem {
        @SerializedName("id")
        public String mId;
        @SerializedName("block_type")
        public String mBlockType;
        @SerializedName("block_title")
        public String mBlockTitle;
        @SerializedName("block_subtitle")
        public String mBlockSubtitle;
        @SerializedName("block_subtitle3")
        public String mBlockSubtitle3;
        @SerializedName("bg_image")
        public String mBgImage;
        @SerializedName("item")
        public List<ProductItem> mItem = new ArrayList<>();
    }

    /** One tile of a block: its picture or animation and the screen a tap opens. */
    public static class ProductItem {
        @SerializedName("id")
        public String mId;
        @SerializedName("image")
        public String mImage;
        @SerializedName("lottie_url")
        public String mLottieUrl;
        @SerializedName("title")
        public String mTitle;
        @SerializedName("sub_title")
        public String mSubTitle;
        @SerializedName("cat_name")
        public String mCatName;
        @SerializedName("category_id")
        public String mCategoryId;
        @SerializedName("activity_code")
        public String mActivityCode;
        /** Entries of one key each, e.g. {"cat_id":"12"}, {"subcat_id":"34"}. */
        @SerializedName("param")
        public List<Object> mParam = new ArrayList<>();
        @SerializedName("zip_url")
        public String mZipUrl;
        @SerializedName("zip_file")
        public String mZipFile;
        @SerializedName("video_thumb")
        public String mVideoThumb;
        @SerializedName("is_cod_available")
        public boolean mIsCodAvailable;
        @SerializedName("cod_charge")
        public String mCodCharge;
    }
}
