package unnamed;

/** Maps a linear fraction in [0, 1] to an eased fraction. */
public interface EasingCurve {
    float transform(float fraction);
}
