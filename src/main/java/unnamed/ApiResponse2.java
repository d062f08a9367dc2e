package unnamed;

public class ApiResponse2 {
  @bn3("success")
  private Boolean mSuccess;

  @bn3("message")
  private String mMessage;

  @bn3("data")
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
