package unnamed;

/**
 * describeContents is final and always 0, so no file descriptors are reported.
 */
public abstract class AbstractParcelable implements ParcelableData {
    @Override
    public final int describeContents() {
        return 0;
    }
}
