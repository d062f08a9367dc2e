/*
 * Describes the JSON shape of a remote configuration reply so that Gson can fill it by the key in
 * each @SerializedName annotation: a top-level message, success flag and ConfigData payload, which
 * in turn holds URL entries, app version details, catalogue changes, per-product picture settings,
 * dashboard items and offers, extra coupon data and scratch coupon lists. No class here holds
 * logic; every getter returns its field as is and every setter stores the given reference, so any
 * list handed out is the object's own and edits through it change that object.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level reply; its three fields are public, so code may read them directly or through the
 * accessors, which add nothing.
 */
public class RemoteConfigResponse {

    /**
     * Free text sent beside the flag; null when the reply has no such key.
     */
    @SerializedName("message")
    public String message;
    /**
     * Boxed, so it can be null as well as true or false; unboxing it directly, for example in an
     * if condition, throws NullPointerException when the key was missing.
     */
    @SerializedName("success")
    public Boolean success;
    /**
     * Holds the whole configuration payload; check it for null before reading, since a reply
     * without a data key leaves it null.
     */
    @SerializedName("data")
    public ConfigData data;

    public ConfigData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(ConfigData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * The only static nested class here, so it can be created without a RemoteConfigResponse
     * instance; the other nested classes are inner classes and need an enclosing instance, as in
     * response.new ScratchData().
     */
    public static class ScratchCoupon {

        /**
         * Boxed like the other Integer fields in this class, so an absent key gives null rather
         * than 0.
         */
        @SerializedName("id")
        private Integer id;
        @SerializedName("coupon_img")
        private String couponImg;
        /**
         * The two datetime values are kept as raw text; nothing here parses or compares them, so
         * callers own the format and any ordering checks.
         */
        @SerializedName("from_datetime")
        private String fromDatetime;
        @SerializedName("to_datetime")
        private String toDatetime;
        /**
         * Held as text, not a number; callers doing arithmetic must parse it and handle a null or
         * unparsable value themselves.
         */
        @SerializedName("amount")
        private String amount;
        /**
         * This and the other integer codes in the class are stored bare; their meanings are not
         * defined here, so compare them only against values the caller already expects.
         */
        @SerializedName("debit_type")
        private Integer debitType;
        @SerializedName("scratch_code")
        private String scratchCode;
        @SerializedName("scratch_img")
        private String scratchImg;
        @SerializedName("scratch_type")
        private Integer scratchType;
        @SerializedName("user_valid")
        private Integer userValid;
        /**
         * Two more image references kept alongside coupon_img and scratch_img; which one to show
         * is decided by callers, not by this class.
         */
        @SerializedName("error_img")
        private String errorImg;
        @SerializedName("applied_img")
        private String appliedImg;
        @SerializedName("title")
        private String title;

        public String getAmount() {
            return amount;
        }

        public String getAppliedImg() {
            return appliedImg;
        }

        public String getCouponImg() {
            return couponImg;
        }

        public Integer getDebitType() {
            return debitType;
        }

        public String getErrorImg() {
            return errorImg;
        }

        public String getFromDatetime() {
            return fromDatetime;
        }

        public Integer getId() {
            return id;
        }

        public String getScratchCode() {
            return scratchCode;
        }

        public String getScratchImg() {
            return scratchImg;
        }

        public Integer getScratchType() {
            return scratchType;
        }

        public String getTitle() {
            return title;
        }

        public String getToDatetime() {
            return toDatetime;
        }

        public Integer getUserValid() {
            return userValid;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAppliedImg(String appliedImg) {
            this.appliedImg = appliedImg;
        }

        public void setCouponImg(String couponImg) {
            this.couponImg = couponImg;
        }

        public void setDebitType(Integer debitType) {
            this.debitType = debitType;
        }

        public void setErrorImg(String errorImg) {
            this.errorImg = errorImg;
        }

        public void setFromDatetime(String fromDatetime) {
            this.fromDatetime = fromDatetime;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setScratchCode(String scratchCode) {
            this.scratchCode = scratchCode;
        }

        public void setScratchImg(String scratchImg) {
            this.scratchImg = scratchImg;
        }

        public void setScratchType(Integer scratchType) {
            this.scratchType = scratchType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setToDatetime(String toDatetime) {
            this.toDatetime = toDatetime;
        }

        /**
         * Like every setter here, it stores the value unchanged, with no range or null check.
         */
        public void setUserValid(Integer userValid) {
            this.userValid = userValid;
        }
    }

    /**
     * Groups scratch coupons under two keys; only the login list is typed, while the order list is
     * left untyped.
     */
    public class ScratchData {

        /**
         * Each element is a ScratchCoupon; a ScratchData built with new starts with an empty,
         * modifiable list here.
         */
        @SerializedName("login")
        public List<ScratchCoupon> login = new ArrayList<>();
        /**
         * Declared as List<Object>, so with Gson each element is whatever generic value it builds
         * for untyped JSON, such as a map for an object or a Double for a number; callers must
         * check types before casting.
         */
        @SerializedName("order")
        public List<Object> order = new ArrayList<>();

        /**
         * Returns the live list, not a copy, so adding or removing coupons through it changes this
         * object.
         */
        public List<ScratchCoupon> getLogin() {
            return login;
        }

        public List<Object> getOrder() {
            return order;
        }

        /**
         * Replaces the list reference outright; passing null makes later getLogin calls return
         * null.
         */
        public void setLogin(List<ScratchCoupon> login) {
            this.login = login;
        }

        public void setOrder(List<Object> order) {
            this.order = order;
        }
    }

    /**
     * One dialog offer on the dashboard; every scalar field, including id and the category ids, is
     * a String, so numeric ids arrive as text and must be parsed by callers that need numbers.
     */
    public class DashboardDialogOffer {

        @SerializedName("id")
        private String id;
        @SerializedName("lottie_url")
        private String lottieUrl;
        @SerializedName("page_url")
        private String pageUrl;
        @SerializedName("zip_url")
        private String zipUrl;
        @SerializedName("zip_file")
        private String zipFile;
        @SerializedName("title")
        private String title;
        @SerializedName("sub_title")
        private String subTitle;
        @SerializedName("change_status")
        private String changeStatus;
        @SerializedName("image")
        private String image;
        @SerializedName("video_url")
        private String videoUrl;
        /**
         * The Java name is videothumb while the key is video_thumb; the accessors follow the Java
         * spelling, getVideothumb and setVideothumb.
         */
        @SerializedName("video_thumb")
        private String videothumb;
        @SerializedName("type")
        private String type;
        @SerializedName("category_id")
        private String categoryId;
        @SerializedName("subcategory_id")
        private String subcategoryId;
        @SerializedName("activity_name")
        private String activityName;
        @SerializedName("activity_code")
        private String activityCode;
        @SerializedName("cat_name")
        private String catName;
        /**
         * Untyped like ScratchData.order, so its elements must be type-checked before use; it is
         * the only field in this class with an initializer.
         */
        @SerializedName("param")
        private List<Object> param = new ArrayList<>();

        public String getActivityCode() {
            return activityCode;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getCatName() {
            return catName;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getChangeStatus() {
            return changeStatus;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getLottieUrl() {
            return lottieUrl;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        /**
         * Hands out the live list, so changes through it are seen by every holder of this offer.
         */
        public List<Object> getParam() {
            return param;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getSubcategoryId() {
            return subcategoryId;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideothumb() {
            return videothumb;
        }

        public String getZipFile() {
            return zipFile;
        }

        public String getZipUrl() {
            return zipUrl;
        }

        public void setActivityCode(String activityCode) {
            this.activityCode = activityCode;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setChangeStatus(String changeStatus) {
            this.changeStatus = changeStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLottieUrl(String lottieUrl) {
            this.lottieUrl = lottieUrl;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        /**
         * Stores the reference as given, so a null argument leaves getParam returning null.
         */
        public void setParam(List<Object> param) {
            this.param = param;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setSubcategoryId(String subcategoryId) {
            this.subcategoryId = subcategoryId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setVideothumb(String videothumb) {
            this.videothumb = videothumb;
        }

        public void setZipFile(String zipFile) {
            this.zipFile = zipFile;
        }

        public void setZipUrl(String zipUrl) {
            this.zipUrl = zipUrl;
        }
    }

    /**
     * Carries a catalogue version string and three string lists split into created, updated and
     * deleted; the lists are independent and nothing here checks that an entry appears in only one
     * of them.
     */
    public class CatalogDelta {

        /**
         * Version is text, so ordering two versions needs parsing by the caller; compared as
         * strings, "10" sorts before "9".
         */
        @SerializedName("cat_version")
        public String catVersion;
        @SerializedName("created_cat")
        public List<String> createdCat = new ArrayList<>();
        @SerializedName("updated_cat")
        public List<String> updatedCat = new ArrayList<>();
        @SerializedName("deleted_cat")
        public List<String> deletedCat = new ArrayList<>();

        public String getCatVersion() {
            return catVersion;
        }

        /**
         * These list getters return the live lists, not copies.
         */
        public List<String> getCreatedCat() {
            return createdCat;
        }

        public List<String> getDeletedCat() {
            return deletedCat;
        }

        public List<String> getUpdatedCat() {
            return updatedCat;
        }

        public void setCatVersion(String catVersion) {
            this.catVersion = catVersion;
        }

        /**
         * The list setters swap in the caller's reference; the old list is no longer reachable
         * through this object.
         */
        public void setCreatedCat(List<String> createdCat) {
            this.createdCat = createdCat;
        }

        public void setDeletedCat(List<String> deletedCat) {
            this.deletedCat = deletedCat;
        }

        public void setUpdatedCat(List<String> updatedCat) {
            this.updatedCat = updatedCat;
        }
    }

    /**
     * Holds three text settings for each of nine products (keychain, mask, mobile, mousepad, mug,
     * photoframe, pillow, popsocket, t-shirt): a name, a picture size and a minimum picture
     * dimension, giving 27 fields with one getter and one setter each.
     */
    public class CustomPicConfig {

        @SerializedName("keychain_name")
        public String keychainName;
        /**
         * Size and minimum dimension values are text, not numbers, so callers must parse them and
         * cope with null or malformed entries.
         */
        @SerializedName("keychain_pic_size")
        public String keychainPicSize;
        @SerializedName("keychain_min_pic_dimen")
        public String keychainMinPicDimen;
        @SerializedName("mask_name")
        public String maskName;
        @SerializedName("mask_pic_size")
        public String maskPicSize;
        @SerializedName("mask_min_pic_dimen")
        public String maskMinPicDimen;
        @SerializedName("mobile_name")
        public String mobileName;
        @SerializedName("mobile_pic_size")
        public String mobilePicSize;
        @SerializedName("mobile_min_pic_dimen")
        public String mobileMinPicDimen;
        @SerializedName("mousepad_name")
        public String mousepadName;
        @SerializedName("mousepad_pic_size")
        public String mousepadPicSize;
        @SerializedName("mousepad_min_pic_dimen")
        public String mousepadMinPicDimen;
        @SerializedName("mug_name")
        public String mugName;
        @SerializedName("mug_pic_size")
        public String mugPicSize;
        @SerializedName("mug_min_pic_dimen")
        public String mugMinPicDimen;
        @SerializedName("photoframe_name")
        public String photoframeName;
        @SerializedName("photoframe_pic_size")
        public String photoframePicSize;
        @SerializedName("photoframe_min_pic_dimen")
        public String photoframeMinPicDimen;
        @SerializedName("pillow_name")
        public String pillowName;
        @SerializedName("pillow_pic_size")
        public String pillowPicSize;
        @SerializedName("pillow_min_pic_dimen")
        public String pillowMinPicDimen;
        @SerializedName("popsocket_name")
        public String popsocketName;
        @SerializedName("popsocket_pic_size")
        public String popsocketPicSize;
        @SerializedName("popsocket_min_pic_dimen")
        public String popsocketMinPicDimen;
        /**
         * These JSON keys contain a hyphen, which no Java identifier may hold, so the annotation
         * maps them onto tShirt-prefixed fields.
         */
        @SerializedName("t-shirt_name")
        public String tShirtName;
        @SerializedName("t-shirt_pic_size")
        public String tShirtPicSize;
        @SerializedName("t-shirt_min_pic_dimen")
        public String tShirtMinPicDimen;

        public String getKeychainMinPicDimen() {
            return keychainMinPicDimen;
        }

        public String getKeychainName() {
            return keychainName;
        }

        public String getKeychainPicSize() {
            return keychainPicSize;
        }

        public String getMaskMinPicDimen() {
            return maskMinPicDimen;
        }

        public String getMaskName() {
            return maskName;
        }

        public String getMaskPicSize() {
            return maskPicSize;
        }

        public String getMobileMinPicDimen() {
            return mobileMinPicDimen;
        }

        public String getMobileName() {
            return mobileName;
        }

        public String getMobilePicSize() {
            return mobilePicSize;
        }

        public String getMousepadMinPicDimen() {
            return mousepadMinPicDimen;
        }

        public String getMousepadName() {
            return mousepadName;
        }

        public String getMousepadPicSize() {
            return mousepadPicSize;
        }

        public String getMugMinPicDimen() {
            return mugMinPicDimen;
        }

        public String getMugName() {
            return mugName;
        }

        public String getMugPicSize() {
            return mugPicSize;
        }

        public String getPhotoframeMinPicDimen() {
            return photoframeMinPicDimen;
        }

        public String getPhotoframeName() {
            return photoframeName;
        }

        public String getPhotoframePicSize() {
            return photoframePicSize;
        }

        public String getPillowMinPicDimen() {
            return pillowMinPicDimen;
        }

        public String getPillowName() {
            return pillowName;
        }

        public String getPillowPicSize() {
            return pillowPicSize;
        }

        public String getPopsocketMinPicDimen() {
            return popsocketMinPicDimen;
        }

        public String getPopsocketName() {
            return popsocketName;
        }

        public String getPopsocketPicSize() {
            return popsocketPicSize;
        }

        /**
         * Accessor names keep the field's lowercase t, giving gettShirt and settShirt prefixes, so
         * search for those spellings when renaming.
         */
        public String gettShirtMinPicDimen() {
            return tShirtMinPicDimen;
        }

        public String gettShirtName() {
            return tShirtName;
        }

        public String gettShirtPicSize() {
            return tShirtPicSize;
        }

        public void setKeychainMinPicDimen(String keychainMinPicDimen) {
            this.keychainMinPicDimen = keychainMinPicDimen;
        }

        public void setKeychainName(String keychainName) {
            this.keychainName = keychainName;
        }

        public void setKeychainPicSize(String keychainPicSize) {
            this.keychainPicSize = keychainPicSize;
        }

        public void setMaskMinPicDimen(String maskMinPicDimen) {
            this.maskMinPicDimen = maskMinPicDimen;
        }

        public void setMaskName(String maskName) {
            this.maskName = maskName;
        }

        public void setMaskPicSize(String maskPicSize) {
            this.maskPicSize = maskPicSize;
        }

        public void setMobileMinPicDimen(String mobileMinPicDimen) {
            this.mobileMinPicDimen = mobileMinPicDimen;
        }

        public void setMobileName(String mobileName) {
            this.mobileName = mobileName;
        }

        public void setMobilePicSize(String mobilePicSize) {
            this.mobilePicSize = mobilePicSize;
        }

        public void setMousepadMinPicDimen(String mousepadMinPicDimen) {
            this.mousepadMinPicDimen = mousepadMinPicDimen;
        }

        public void setMousepadName(String mousepadName) {
            this.mousepadName = mousepadName;
        }

        public void setMousepadPicSize(String mousepadPicSize) {
            this.mousepadPicSize = mousepadPicSize;
        }

        public void setMugMinPicDimen(String mugMinPicDimen) {
            this.mugMinPicDimen = mugMinPicDimen;
        }

        public void setMugName(String mugName) {
            this.mugName = mugName;
        }

        public void setMugPicSize(String mugPicSize) {
            this.mugPicSize = mugPicSize;
        }

        public void setPhotoframeMinPicDimen(String photoframeMinPicDimen) {
            this.photoframeMinPicDimen = photoframeMinPicDimen;
        }

        public void setPhotoframeName(String photoframeName) {
            this.photoframeName = photoframeName;
        }

        public void setPhotoframePicSize(String photoframePicSize) {
            this.photoframePicSize = photoframePicSize;
        }

        public void setPillowMinPicDimen(String pillowMinPicDimen) {
            this.pillowMinPicDimen = pillowMinPicDimen;
        }

        public void setPillowName(String pillowName) {
            this.pillowName = pillowName;
        }

        public void setPillowPicSize(String pillowPicSize) {
            this.pillowPicSize = pillowPicSize;
        }

        public void setPopsocketMinPicDimen(String popsocketMinPicDimen) {
            this.popsocketMinPicDimen = popsocketMinPicDimen;
        }

        public void setPopsocketName(String popsocketName) {
            this.popsocketName = popsocketName;
        }

        public void setPopsocketPicSize(String popsocketPicSize) {
            this.popsocketPicSize = popsocketPicSize;
        }

        public void settShirtMinPicDimen(String tShirtMinPicDimen) {
            this.tShirtMinPicDimen = tShirtMinPicDimen;
        }

        public void settShirtName(String tShirtName) {
            this.tShirtName = tShirtName;
        }

        public void settShirtPicSize(String tShirtPicSize) {
            this.tShirtPicSize = tShirtPicSize;
        }
    }

    /**
     * Maps the id, name and code keys onto fields prefixed with EX; all three are text.
     */
    public class CouponCode {
        @SerializedName("id")
        public String EXId;
        @SerializedName("name")
        public String EXName;
        @SerializedName("code")
        public String EXCode;

        public String getEXCode() {
            return EXCode;
        }

        public String getEXId() {
            return EXId;
        }

        public String getEXName() {
            return EXName;
        }

        public void setEXCode(String EXCode) {
            this.EXCode = EXCode;
        }

        public void setEXId(String EXId) {
            this.EXId = EXId;
        }

        public void setEXName(String EXName) {
            this.EXName = EXName;
        }
    }

    /**
     * Bundles a gift flag, a gift banner value, a list of CouponCode entries and a coupon view
     * value under the extra_data_json key.
     */
    public class ExtraData {

        /**
         * Primitive boolean, so it is never null and reads false until set, even though its
         * accessors use the boxed Boolean type.
         */
        @SerializedName("is_odr_gift")
        public boolean Isodrgift;
        @SerializedName("gift_banner_url")
        public String Giftbannerurl;
        /**
         * The key is coupon but the accessors are named getCoupenCodeMessege and
         * setCoupenCodeMessege; the declared type is ArrayList, so the setter accepts only that
         * class, not any List.
         */
        @SerializedName("coupon")
        public ArrayList<CouponCode> couponList = new ArrayList<>();
        @SerializedName("coupon_view")
        public String Couponview;

        public ArrayList<CouponCode> getCoupenCodeMessege() {
            return couponList;
        }

        public String getCouponview() {
            return Couponview;
        }

        public String getGiftbannerurl() {
            return Giftbannerurl;
        }

        /**
         * Autoboxes the primitive field, so the result is never null.
         */
        public Boolean getIsodrgift() {
            return Isodrgift;
        }

        public void setCoupenCodeMessege(ArrayList<CouponCode> couponList) {
            this.couponList = couponList;
        }

        public void setCouponview(String value) {
            this.Couponview = value;
        }

        public void setGiftbannerurl(String giftbannerurl) {
            this.Giftbannerurl = giftbannerurl;
        }

        /**
         * Auto-unboxes the argument into the primitive field, so the argument must be non-null;
         * passing null throws NullPointerException here.
         */
        public void setIsodrgift(Boolean isodrgift) {
            this.Isodrgift = isodrgift;
        }
    }

    /**
     * Version details with separate fields for iOS, the ios_ keys, and for the unprefixed entries;
     * every value, including the version codes and the update flag, is a String.
     */
    public class AppVersion {

        /**
         * Text, so comparing it with an installed version number needs parsing first; compared as
         * strings, "100" sorts before "99".
         */
        @SerializedName("version_code")
        public String versionCode;
        @SerializedName("ios_version_code")
        public String iosVersionCode;
        @SerializedName("version_name")
        public String versionName;
        @SerializedName("title_message")
        public String titleMessage;
        @SerializedName("link")
        public String link;

        @SerializedName("ios_app_link")
        public String iosAppLink;

        /**
         * Kept as text rather than a boolean; the accepted values are not defined here, so callers
         * decide which strings count as a forced update.
         */
        @SerializedName("forcefully_update")
        public String forcefullyUpdate;

        public String getForcefullyUpdate() {
            return forcefullyUpdate;
        }

        public String getIosAppLink() {
            return iosAppLink;
        }

        public String getIosVersionCode() {
            return iosVersionCode;
        }

        public String getLink() {
            return link;
        }

        public String getTitleMessage() {
            return titleMessage;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setForcefullyUpdate(String forcefullyUpdate) {
            this.forcefullyUpdate = forcefullyUpdate;
        }

        public void setIosAppLink(String iosAppLink) {
            this.iosAppLink = iosAppLink;
        }

        public void setIosVersionCode(String iosVersionCode) {
            this.iosVersionCode = iosVersionCode;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setTitleMessage(String titleMessage) {
            this.titleMessage = titleMessage;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }

    /**
     * One named entry of the base_url list, with its domain and a links value; links is a single
     * String despite the plural key.
     */
    public class BaseUrlEntry {

        @SerializedName("link_name")
        public String linkName;
        @SerializedName("domain")
        public String domain;
        @SerializedName("links")
        public String links;

        public String getDomain() {
            return domain;
        }

        public String getLinkName() {
            return linkName;
        }

        public String getLinks() {
            return links;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setLinkName(String linkName) {
            this.linkName = linkName;
        }

        public void setLinks(String links) {
            this.links = links;
        }

    }

    /**
     * Payload under the data key; a ConfigData built with new starts its lists empty, while scalar
     * fields without an initializer stay null, or false for iSD, until set.
     */
    public class ConfigData {
        @SerializedName("base_url")
        public List<BaseUrlEntry> baseUrl = new ArrayList<>();
        /**
         * Boxed Integer: null when absent, so unboxing it for a comparison needs a null check
         * first.
         */
        @SerializedName("config_version")
        public Integer configVersion;
        @SerializedName("app_version")
        public AppVersion appVersion;
        /**
         * Boxed Boolean with three states, true, false and null; handle null explicitly before
         * using it in a condition.
         */
        @SerializedName("is_maintenance")
        public Boolean isMaintenance;
        @SerializedName("cat_json")
        public CatalogDelta catJson;
        @SerializedName("custom_pic_config")
        public List<CustomPicConfig> customPicConfig = new ArrayList<>();
        /**
         * Typed as ProductModel.DashboardItem, so each element's JSON is mapped onto that class's
         * fields rather than left as generic maps.
         */
        @SerializedName("dashboard_item")
        public List<ProductModel.DashboardItem> dashboardItem = new ArrayList<>();
        /**
         * Text, unlike configVersion, which is an Integer, so the two versions are read and
         * compared with different types.
         */
        @SerializedName("dashboard_version")
        public String dashboardVersion;
        @SerializedName("extra_data_json")
        public ExtraData extraDatajson;
        /**
         * Short field name for the dashboard_dialogue_offer key; the accessors are getdDO and
         * setdDO.
         */
        @SerializedName("dashboard_dialogue_offer")
        public List<DashboardDialogOffer> dDO = new ArrayList<>();
        @SerializedName("scratch")
        public ScratchData scratch;
        /**
         * Primitive, unlike isMaintenance, so it can never be null and defaults to false; its
         * accessors use the longer name IsSuffleDialogue.
         */
        @SerializedName("is_suffle_dialogue")
        public boolean iSD;

        /**
         * Boxed, so it is null when absent; its unit is not stated here, and callers should check
         * for null before unboxing.
         */
        @SerializedName("suffle_timer")
        public Integer suffleTimer;

        public AppVersion getAppVersion() {
            return appVersion;
        }

        public List<BaseUrlEntry> getBaseUrl() {
            return baseUrl;
        }

        public CatalogDelta getCatJson() {
            return catJson;
        }

        public Integer getConfigVersion() {
            return configVersion;
        }

        public List<CustomPicConfig> getCustomPicConfig() {
            return customPicConfig;
        }

        public List<ProductModel.DashboardItem> getDashboardItem() {
            return dashboardItem;
        }

        public String getDashboardVersion() {
            return dashboardVersion;
        }

        public ExtraData getExtraDatajson() {
            return extraDatajson;
        }

        public Boolean getIsMaintenance() {
            return isMaintenance;
        }

        public boolean getIsSuffleDialogue() {
            return iSD;
        }

        public ScratchData getScratch() {
            return scratch;
        }


        public Integer getSuffleTimer() {
            return suffleTimer;
        }

        /**
         * Returns the live list; callers that change it change this payload.
         */
        public List<DashboardDialogOffer> getdDO() {
            return dDO;
        }

        public void setAppVersion(AppVersion appVersion) {
            this.appVersion = appVersion;
        }

        /**
         * List setters here store the given reference without copying, so later changes the caller
         * makes to that list show up in this object.
         */
        public void setBaseUrl(List<BaseUrlEntry> baseUrl) {
            this.baseUrl = baseUrl;
        }

        public void setCatJson(CatalogDelta catJson) {
            this.catJson = catJson;
        }

        public void setConfigVersion(Integer configVersion) {
            this.configVersion = configVersion;
        }

        public void setCustomPicConfig(List<CustomPicConfig> customPicConfig) {
            this.customPicConfig = customPicConfig;
        }

        public void setDashboardItem(List<ProductModel.DashboardItem> dashboardItem) {
            this.dashboardItem = dashboardItem;
        }

        public void setDashboardVersion(String dashboardVersion) {
            this.dashboardVersion = dashboardVersion;
        }

        public void setExtraDatajson(ExtraData extraDatajson) {
            this.extraDatajson = extraDatajson;
        }

        public void setIsMaintenance(Boolean isMaintenance) {
            this.isMaintenance = isMaintenance;
        }

        public void setIsSuffleDialogue(boolean isSuffleDialogue) {
            this.iSD = isSuffleDialogue;
        }

        public void setScratch(ScratchData scratch) {
            this.scratch = scratch;
        }


        public void setSuffleTimer(Integer suffleTimer) {
            this.suffleTimer = suffleTimer;
        }

        /**
         * A null argument replaces the list with null, after which getdDO returns null instead of
         * an empty list.
         */
        public void setdDO(List<DashboardDialogOffer> dDO) {
            this.dDO = dDO;
        }
    }

}
