/*
 * Interface giving a start time, end time and duration as longs.
 */
package unnamed;

public interface TimestampProvider {

    long getStartTime();

    long getEndTime();

    long getDuration();

}
