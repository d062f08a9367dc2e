package unnamed;

/** Told when a zoomable image is tapped once; reset is true when the tap also reset its zoom. */
public interface OnSingleTapListener {

    void onSingleTap(boolean reset);
}
