/*
 * Holds a message with four optional fields and records which are present as bits in bitField0_:
 * count uses 0x1, first 0x2, second 0x4 and enabled 0x8. The static setters write the field and
 * set its bit, and the has* methods test that bit, so a count of 0 or an enabled of false still
 * reads as present once it is set. The static block hands the shared default instance to the md2
 * base, which then calls w with an operation code to get instances, builders or that default.
 */
package unnamed;

public final class ConfigProto extends md2<ConfigProto, unnamed.ConfigBuilder2>
    implements re2 {
  private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();
  /**
   * Bits are only set, never cleared. For example, setCount followed by setEnabled leaves the mask
   * at 0x9.
   */
  private int bitField0_;
  private int count;
  private m92 first;
  private m92 second;
  private boolean enabled;

  static {
    md2.u(ConfigProto.class, DEFAULT_INSTANCE);
  }

  public static ConfigProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * An unset first returns m92.I() instead of null.
   */
  public final m92 getFirst() {
    return first == null ? m92.I() : first;
  }

  public static void setFirst(ConfigProto instance, m92 value) {
    // Calling getClass on value makes a null argument throw NullPointerException before the field
    // or its bit changes.
    value.getClass();
    instance.first = value;
    instance.bitField0_ |= 0x00000002;
  }

  public final boolean hasSecond() {
    return (bitField0_ & 0x00000004) != 0;
  }

  public final m92 getSecond() {
    return second == null ? m92.I() : second;
  }

  public static void setSecond(ConfigProto instance, m92 value) {
    instance.second = value;
    instance.bitField0_ |= 0x00000004;
  }

  public final boolean hasCount() {
    return (bitField0_ & 0x00000001) != 0;
  }

  public final int getCount() {
    return count;
  }

  public static void setCount(ConfigProto instance, int value) {
    instance.bitField0_ |= 0x00000001;
    instance.count = value;
  }

  public final boolean hasEnabled() {
    return (bitField0_ & 0x00000008) != 0;
  }

  public final boolean isEnabled() {
    return enabled;
  }

  public static void setEnabled(ConfigProto instance, boolean value) {
    instance.bitField0_ |= 0x00000008;
    instance.enabled = value;
  }

  public static unnamed.ConfigBuilder2 newBuilder() {
    // Gets a builder through r() on the default instance and casts it to ConfigBuilder2.
    return (unnamed.ConfigBuilder2) DEFAULT_INSTANCE.r();
  }

  @Override
  public final Object w(int methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case 1:
        return (byte) 1;

      case 3:
        Object[] objects = {"", "", "", "", ""};
        return md2.v(DEFAULT_INSTANCE, "", objects);

      case 4:
        return new ConfigProto();

      case 5:
        return new unnamed.ConfigBuilder2(null);

      case 6:
        return DEFAULT_INSTANCE;

      default:
        return null;
    }
  }
}
