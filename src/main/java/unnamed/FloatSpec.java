package unnamed;

/** Animation spec for one float value, over play time in nanoseconds. */
public interface FloatSpec {
    float interpolate(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    float getVelocity(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);
}
