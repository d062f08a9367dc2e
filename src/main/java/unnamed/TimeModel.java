/*
 * Parcelable holder of hour, minute, second and a final format value, with static helpers for the
 * AM/PM period and locale-aware number text. Writing and reading the parcel use the same order,
 * hour, minute, second, format, and that order must stay matched. Equality and hashing use all
 * four fields.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class TimeModel implements Parcelable {
    public static final Creator<TimeModel> CREATOR = new Creator<TimeModel>() {
        @Override
        public TimeModel createFromParcel(Parcel in) {
            return new TimeModel(in);
        }

        @Override
        public TimeModel[] newArray(int size) {
            return new TimeModel[size];
        }
    };
    public int second;
    public int hour;
    public int minute;
    public final int format;

    public TimeModel() {
        // Defaults to hour 0, minute 0, second 10 and format 0.
        this(0);
    }

    public TimeModel(int hourFormat) {
        this(0, 0, 10, hourFormat);
    }

    public TimeModel(int hourOfDay, int minute, int second, int format) {
        this.hour = hourOfDay;
        this.minute = minute;
        this.second = second;
        this.format = format;
        getPeriod(hour);
    }

    /**
     * Gets the period of day.
     *
     * @param currentHour A 24-format hour that at a given moment in time.
     * @return 1 if it is PM, 0 if AM.
     */
    public static int getPeriod(int currentHour) {
        // No range check: 11 gives 0, 12 gives 1, and 25 also gives 1.
        return currentHour >= 12 ? 1 : 0;
    }

    /**
     * Helper for formatting the time number to its display string.
     *
     * @return String of its two-digit representation
     */
    public static String formatTwoDigits(Resources res, CharSequence value) {
        return formatNumber(res, value, "%02d");
    }

    public static String formatNumber(
            Resources res, CharSequence value, String format) {
        // Non-numeric text throws NumberFormatException; "7" with "%02d" becomes "07" in the
        // configuration's locale.
        int number = Integer.parseInt(String.valueOf(value));
        return String.format(res.getConfiguration().locale, format, number);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    public TimeModel(Parcel in) {
        hour = in.readInt();
        minute = in.readInt();
        second = in.readInt();
        format = in.readInt();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof TimeModel)) {
            return false;
        }

        TimeModel time = (TimeModel) o;
        return hour == time.hour &&
                minute == time.minute &&
                format == time.format &&
                second == time.second;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal models give equal hashes.
        return Arrays.hashCode(new Object[]{format, hour, minute, second});
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only ints.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(second);
        dest.writeInt(format);
    }

}
