package unnamed;

/** The seek points that a seek map (ma5) gives for a time. */
public class la5 {
}
