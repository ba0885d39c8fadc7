/*
 * Told when video playback has reached its end.
 */
package unnamed;

public interface VideoPlayer {
    void notifyVideoEnded();
}
