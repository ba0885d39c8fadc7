package unnamed;

/** Linear interpolation helpers of the animations. */
public final class Interpolators {
    private Interpolators() {
    }

    public static int lerpInt(float fraction, int from, int to) {
        return from + Math.round(fraction * (to - from));
    }

    /** from..to over the part startFraction..endFraction of fraction, clamped outside it. */
    public static float mapRange(float from, float to, float startFraction, float endFraction, float fraction) {
        if (fraction <= startFraction) {
            return from;
        }
        if (fraction >= endFraction) {
            return to;
        }
        return from + (fraction - startFraction) / (endFraction - startFraction) * (to - from);
    }
}
