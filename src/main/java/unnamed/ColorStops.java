/*
 * Keeps a gradient's colours and offsets as parallel arrays of equal length, taken either from
 * lists or from evenly spaced two- or three-colour stops.
 */
package unnamed;

import java.util.List;

/** Gradient colours with their offsets along the gradient. */
public final class ColorStops {
    public final int[] colors;
    public final float[] offsets;

    /**
     * Both arrays are sized by the colours list, and an offsets list shorter than that makes get
     * throw.
     */
    public ColorStops(List<Integer> colors, List<Float> offsets) {
        int size = colors.size();
        this.colors = new int[size];
        this.offsets = new float[size];
        for (int i = 0; i < size; i++) {
            this.colors[i] = colors.get(i);
            this.offsets[i] = offsets.get(i);
        }
    }

    public ColorStops(int startColor, int endColor) {
        this.colors = new int[] {startColor, endColor};
        this.offsets = new float[] {0.0F, 1.0F};
    }

    /**
     * The centre colour sits midway, at offset 0.5.
     */
    public ColorStops(int startColor, int centerColor, int endColor) {
        this.colors = new int[] {startColor, centerColor, endColor};
        this.offsets = new float[] {0.0F, 0.5F, 1.0F};
    }
}
