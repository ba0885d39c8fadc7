package unnamed;

/** Animation spec for a vector of values: evaluateA gives the value, evaluateB the velocity. */
public interface VectorSpec {
    AnimVector evaluateA(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);

    AnimVector evaluateB(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);

    long getTotalDurationNanos(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);
}
