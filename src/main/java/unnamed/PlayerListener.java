/*
 * Contract for a component that accepts one playback listener.
 */
package unnamed;

public interface PlayerListener {
    void setListener(PlaybackListener listener);
}
