/*
 * Flag whose key is always "measurement.test.double_flag" and whose default is the given Double;
 * the constructor ignores its string and boolean arguments and always passes true. The a method
 * parses a stored string into a Double.
 */
package unnamed;

public final class DoubleFlag extends cb2 {
    public DoubleFlag(ab2 ab2, String str, Double d, boolean ignored) {
        super(ab2, "measurement.test.double_flag", d, true, null);
    }

    @Override
    public final Object a(Object obj) {
        Double value;
        try {
            value = Double.valueOf(Double.parseDouble((String) obj));
        } catch (NumberFormatException unused) {
            // The message is built but never used.
            String d = super.d();
            int length = String.valueOf(d).length();
            String str = (String) obj;
            int length2 = str.length();
            StringBuilder sb = new StringBuilder(length + 27 + length2);
            sb.append("Invalid double value for ");
            sb.append(d);
            sb.append(": ");
            sb.append(str);
            sb.toString();
            // Null marks unparseable text: "1.5" gives 1.5, while "abc" gives null rather than an
            // exception.
            value = null;
        }
        return value;
    }
}
