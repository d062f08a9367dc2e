/*
 * A message holding one list of ValueItem, which the constructor starts from md2.p(). The static
 * block hands the shared default to the md2 base, which calls w with an operation code to get new
 * instances, builders or that default. getValuesList returns the stored list itself rather than a
 * copy.
 */
package unnamed;

import java.util.List;

public final class ValueListProto extends md2<ValueListProto, ProtoBuilder3>
    implements re2 {
  private static final ValueListProto DEFAULT_INSTANCE = new ValueListProto();
  private ProtoList<ValueItem> values;

  static {
    md2.u(ValueListProto.class, DEFAULT_INSTANCE);
  }

  public ValueListProto() {
    values = md2.p();
  }

  public static ValueListProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Code 1 returns the byte 1, 3 returns the md2.v result built with ValueItem, 4 returns a new
   * instance, 5 returns a ProtoBuilder3 and 6 returns the default; any other code returns null.
   */
  @Override
  public final Object w(int methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case 1:
        return (byte) 1;

      case 3:
        final Object[] objects = {"", unnamed.ValueItem.class};
        return md2.v(DEFAULT_INSTANCE, "", objects);

      case 4:
        return new ValueListProto();

      case 5:
        return new ProtoBuilder3(null);

      case 6:
        return DEFAULT_INSTANCE;

      default:
        return null;
    }
  }

  public final List<unnamed.ValueItem> getValuesList() {
    return values;
  }

  public final int getValuesCount() {
    return values.size();
  }

  /**
   * Returns the same object as getDefaultInstance().
   */
  public static ValueListProto defaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
