/*
 * Gson model of one product and the nested groups shown for it. Scalar values, including prices,
 * times and the delivery date, are kept as the raw JSON strings, and nothing here parses or checks
 * them. Three lists hang off a product: productImages of ProductImage, productDetails of
 * ProductDetail, each holding ProductAttribute entries, and selectionView of SelectionView, each
 * holding SelectionGroup entries that in turn hold SelectionItem entries. Each list starts as an
 * empty ArrayList, and its getter returns the stored list itself, so a caller's changes show up in
 * the product.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Product {


    @SerializedName("cat_id")
    public String catId;
    @SerializedName("charge")
    public String charge;
    /**
     * The field name differs from its JSON key delivery_date. The field can be renamed freely as
     * long as the annotation stays, because Gson matches on the key.
     */
    @SerializedName("delivery_date")
    public String deliverDate;

    /**
     * This capitalised field is read from delivery_charge and is separate from charge, which has
     * its own key.
     */
    @SerializedName("delivery_charge")
    public String DeliveryCharge;

    @SerializedName("desc")
    public String desc;
    @SerializedName("end_from_time")
    public String endFromTime;
    @SerializedName("id")
    public String id;
    @SerializedName("mask_image")
    public String maskImage;
    @SerializedName("mocup_image")
    public String mocupImage;
    @SerializedName("mrp")
    public String mrp;
    @SerializedName("name")
    public String name;
    /**
     * The four of_* fields are private and can be reached only through their getters and setters,
     * unlike the public fields around them.
     */
    @SerializedName("of_discount")
    private String ofDiscount;
    @SerializedName("of_ex_time")
    private String ofExTime;
    @SerializedName("of_sp")
    private String ofSp;
    @SerializedName("of_st_time")
    private String ofStTime;
    @SerializedName("product_discount")
    public String productDiscount;
    @SerializedName("sku")
    public String sku;
    @SerializedName("sp")
    public String sp;
    @SerializedName("start_to_time")
    public String startToTime;
    @SerializedName("subcat_id")
    public String subcatId;
    @SerializedName("thumb_img")
    public String thumbImg;

    /**
     * Gson keeps this empty list when the key is absent but sets it to null when the JSON holds an
     * explicit null, so the list can be null after reading.
     */
    @SerializedName("product_images")
    public List<ProductImage> productImages=new ArrayList<>();

    @SerializedName("selection_view")
    public List<SelectionView> selectionView=new ArrayList<>();

    @SerializedName("product_details")
    public List<ProductDetail> productDetails=new ArrayList<>();


    public String getCatId() {
        return catId;
    }

    public String getCharge() {
        return charge;
    }

    public String getDeliverDate() {
        return deliverDate;
    }

    public String getDeliveryCharge() {
        return DeliveryCharge;
    }

    public String getDesc() {
        return desc;
    }

    public String getEndFromTime() {
        return endFromTime;
    }

    public String getId() {
        return id;
    }

    public String getMaskImage() {
        return maskImage;
    }

    public String getMocupImage() {
        return mocupImage;
    }

    public String getMrp() {
        return mrp;
    }

    public String getName() {
        return name;
    }

    public String getOfDiscount() {
        return ofDiscount;
    }

    public String getOfExTime() {
        return ofExTime;
    }

    public String getOfSp() {
        return ofSp;
    }

    public String getOfStTime() {
        return ofStTime;
    }

    /**
     * Returns the live list, not a copy, and it can be null after setProductDetails(null).
     */
    public List<ProductDetail> getProductDetails() {
        return productDetails;
    }

    public String getProductDiscount() {
        return productDiscount;
    }

    public List<ProductImage> getProductImages() {
        return productImages;
    }

    public List<SelectionView> getSelectionView() {
        return selectionView;
    }

    public String getSku() {
        return sku;
    }

    public String getSp() {
        return sp;
    }

    public String getStartToTime() {
        return startToTime;
    }

    public String getSubcatId() {
        return subcatId;
    }


    public String getThumbImg() {
        return thumbImg;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setDeliverDate(String deliverDate) {
        this.deliverDate = deliverDate;
    }

    /**
     * Assigns the capitalised field directly, because the parameter name differs from it only in
     * case.
     */
    public void setDeliveryCharge(String deliveryCharge) {
        DeliveryCharge = deliveryCharge;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEndFromTime(String endFromTime) {
        this.endFromTime = endFromTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaskImage(String maskImage) {
        this.maskImage = maskImage;
    }

    public void setMocupImage(String mocupImage) {
        this.mocupImage = mocupImage;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfDiscount(String ofDiscount) {
        this.ofDiscount = ofDiscount;
    }

    public void setOfExTime(String ofExTime) {
        this.ofExTime = ofExTime;
    }

    public void setOfSp(String ofSp) {
        this.ofSp = ofSp;
    }

    public void setOfStTime(String ofStTime) {
        this.ofStTime = ofStTime;
    }

    public void setProductDetails(List<ProductDetail> productDetails) {
        this.productDetails = productDetails;
    }

    public void setProductDiscount(String productDiscount) {
        this.productDiscount = productDiscount;
    }

    public void setProductImages(List<ProductImage> productImages) {
        this.productImages = productImages;
    }

    public void setSelectionView(List<SelectionView> selectionView) {
        this.selectionView = selectionView;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public void setStartToTime(String startToTime) {
        this.startToTime = startToTime;
    }

    public void setSubcatId(String subcatId) {
        this.subcatId = subcatId;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    /**
     * One named detail section, identified by pf_id, with its list of attributes read from attrs.
     */
    public static class ProductDetail{


        @SerializedName("attrs")
        public List<ProductAttribute> Attrs=new ArrayList<>();

        @SerializedName("name")
        public String Name;

        @SerializedName("pf_id")
        public String PfId;


        public List<ProductAttribute> getAttrs() {
            return Attrs;
        }

        public String getName() {
            return Name;
        }

        public String getPfId() {
            return PfId;
        }

        public void setAttrs(List<ProductAttribute> attrs) {
            Attrs = attrs;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setPfId(String pfId) {
            PfId = pfId;
        }
    }

    /**
     * Each entry of product_images holds a single images string.
     */
    public static class ProductImage{

        @SerializedName("images")
        public String Images;

        public String getImages() {
            return Images;
        }

        public void setImages(String images) {
            Images = images;
        }
    }

    /**
     * Pairs an id from attr_id with a name from attr_name, both as strings.
     */
    public static class ProductAttribute{

        @SerializedName("attr_id")
        public String AttrId;

        @SerializedName("attr_name")
        public String AttrName;

        public String getAttrId() {
            return AttrId;
        }

        public String getAttrName() {
            return AttrName;
        }

        public void setAttrId(String attrId) {
            AttrId = attrId;
        }

        public void setAttrName(String attrName) {
            AttrName = attrName;
        }
    }

    /**
     * One titled group inside a selection view, holding its options in selection_data.
     */
    public static class SelectionGroup{

        @SerializedName("title")
        public String Title;

        @SerializedName("sub_title")
        public String SubTitle;

        /**
         * This is a boxed Boolean, so getReq returns null when is_req is absent, and unboxing that
         * null throws NullPointerException.
         */
        @SerializedName("is_req")
        public Boolean IsReq;

        /**
         * Declared as ArrayList rather than List, so setSelectionData accepts only an ArrayList.
         */
        @SerializedName("selection_data")
        public ArrayList<SelectionItem> SelectionData=new ArrayList<>();

        public Boolean getReq() {
            return IsReq;
        }

        public ArrayList<SelectionItem> getSelectionData() {
            return SelectionData;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public String getTitle() {
            return Title;
        }

        public void setReq(Boolean req) {
            IsReq = req;
        }

        public void setSelectionData(ArrayList<SelectionItem> selectionData) {
            SelectionData = selectionData;
        }

        public void setSubTitle(String subTitle) {
            SubTitle = subTitle;
        }

        public void setTitle(String title) {
            Title = title;
        }
    }

    /**
     * One option in a group, with its name and status both kept as strings.
     */
    public static class SelectionItem{

        @SerializedName("name")
        public String Name;

        @SerializedName("status")
        public String Status;

        public String getName() {
            return Name;
        }

        public String getStatus() {
            return Status;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }

    /**
     * One selection block: whether it shows, its view type, a preview flag, a PDF file string and
     * the groups read from data.
     */
    public static class SelectionView{

        /**
         * Unlike isPreview this is boxed, so getShow returns null when is_show is missing.
         */
        @SerializedName("is_show")
        public Boolean IsShow;

        @SerializedName("view_type")
        public String ViewType;

        /**
         * As a primitive it stays false when is_preview is absent, and Gson also skips an explicit
         * JSON null for primitive fields.
         */
        @SerializedName("is_preview")
        public boolean isPreview = false;

        /**
         * Shares its name with the field it returns; Gson reads the field, not this method.
         */
        public boolean isPreview() {
            return isPreview;
        }

        @SerializedName("pdf_file")
        public String PdfFile;

        @SerializedName("data")
        public List<SelectionGroup> Data=new ArrayList<>();

        public List<SelectionGroup> getData() {
            return Data;
        }

        public String getPdfFile() {
            return PdfFile;
        }

        public Boolean getShow() {
            return IsShow;
        }

        public String getViewType() {
            return ViewType;
        }

        public void setData(List<SelectionGroup> data) {
            Data = data;
        }

        public void setPdfFile(String pdfFile) {
            PdfFile = pdfFile;
        }

        public void setShow(Boolean show) {
            IsShow = show;
        }

        public void setViewType(String viewType) {
            ViewType = viewType;
        }

        public void setPreview(boolean preview) {
            isPreview = preview;
        }
    }


}
