/*
 * Plain data holder that Gson fills from one address entry of the address list reply, taking each
 * field from the JSON key its SerializedName gives. Every field is a string, so values such as id,
 * pincode and status arrive as text, and a key missing from the reply leaves its field null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One saved delivery address of the user, as the address list sends it. status "1" marks the
 * selected (default) address; ithink_address is the pincode check's data for its pincode, as JSON
 * text keyed by the pincode.
 */
public class AddressItem {

    /**
     * Id, last name and ithink_address have no setters, so only Gson's parsing fills them.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("mobile_number")
    private String mobileNumber;

    @SerializedName("house_no")
    private String houseNo;

    @SerializedName("address_1")
    private String address1;

    /**
     * Kept as a string, so the text the server sends, including any leading zeros, stays exactly
     * as sent.
     */
    @SerializedName("pincode")
    private String pincode;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("status")
    private String status;

    /**
     * Held as raw JSON text; a reader must parse it again to get at the pincode's data.
     */
    @SerializedName("ithink_address")
    private String ithinkAddress;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIthinkAddress() {
        return ithinkAddress;
    }
}
