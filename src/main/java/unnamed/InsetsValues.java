/*
 * Immutable holder of four int insets. The constructor takes them in left, top, right, bottom
 * order, the order InsetsConversions passes.
 */
package unnamed;

/** Insets in pixels on each side. */
public final class InsetsValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
