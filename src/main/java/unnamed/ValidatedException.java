package unnamed;

public class ValidatedException extends w63 {

  public ValidatedException(String code, String detailMessage) {
    super(detailMessage);
    Preconditions2.g(code);
  }
}
