/*
 * Gson reads a reply into this object: a success flag, a message and a ResponseData payload, each
 * taken from the JSON key in its annotation.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ApiResponse2 {
  /**
   * This is a boxed Boolean, so it stays null when the reply has no success key.
   */
  @SerializedName("success")
  private Boolean mSuccess;

  @SerializedName("message")
  private String mMessage;

  @SerializedName("data")
  private ResponseData mData;

  public ResponseData getData() {
    return mData;
  }

  public String getMessage() {
    return mMessage;
  }

  public Boolean getSuccess() {
    return mSuccess;
  }

  public void setData(ResponseData mData) {
    this.mData = mData;
  }

  public void setMessage(String mMessage) {
    this.mMessage = mMessage;
  }

  public void setSuccess(Boolean mSuccess) {
    this.mSuccess = mSuccess;
  }
}
