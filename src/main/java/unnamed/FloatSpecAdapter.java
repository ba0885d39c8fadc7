package unnamed;

/** Runs a float spec on each component of a vector. */
public final class FloatSpecAdapter {
    public final FloatSpec target;

    public FloatSpecAdapter(FloatSpec target) {
        this.target = target;
    }

    /** The value of each component at the play time. */
    public AnimVector evaluateA(long playTimeNanos, AnimVector initialValue, AnimVector targetValue,
            AnimVector initialVelocity) {
        float[] out = new float[initialValue.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = target.interpolate(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i));
        }
        return new AnimVector(out);
    }

    /** The velocity of each component at the play time. */
    public AnimVector evaluateB(long playTimeNanos, AnimVector initialValue, AnimVector targetValue,
            AnimVector initialVelocity) {
        float[] out = new float[initialValue.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = target.getVelocity(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i));
        }
        return new AnimVector(out);
    }
}
