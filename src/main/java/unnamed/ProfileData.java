/*
 * Holds a user profile that Gson fills from JSON by reflection, matching each SerializedName key
 * to its private field; keys absent from the reply leave the field null. The class has only
 * getters, so its values come from deserialization.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/** The user as the server holds it (profile update and login replies). gender: "0" male, "1" female. */
public class ProfileData {

    @SerializedName("id")
    private String id;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("email")
    private String email;

    @SerializedName("mobile_number")
    private String mobileNumber;

    @SerializedName("gender")
    private String gender;

    @SerializedName("date_of_birth")
    private String dateOfBirth;

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getGender() {
        return gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }
}
