package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date texts of the order screens. */
public class DateUtils {

    /** An order's date, e.g. "12 Mar 2024". */
    public static String formatOrderDate(Date date) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(date);
    }

    /** The date of an order's current status, with its weekday, e.g. "Tue, 12 Mar 2024". */
    public static String formatDisplayDate(Date date) {
        return new SimpleDateFormat("EEE, dd MMM yyyy", Locale.ENGLISH).format(date);
    }
}
