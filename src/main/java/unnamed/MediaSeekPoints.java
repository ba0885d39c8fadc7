package unnamed;

/** The seek points that a seek map (MediaSeekMap) gives for a time. */
public class MediaSeekPoints {
}
