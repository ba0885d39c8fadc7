package unnamed;

/** Packs flags into an int, flag i as bit i. */
public final class BitMaskEncoder {

    private BitMaskEncoder() {
    }

    public static int encode(boolean[] flags) {
        int mask = 0;
        for (int i = 0; i < flags.length; i++) {
            if (flags[i]) {
                mask |= 1 << i;
            }
        }
        return mask;
    }
}
