/*
 * Immutable wrapper for an int focus direction code; equality and hash use only the int, and
 * toString names codes 1 through 8.
 */
package unnamed;

public final class FocusDirection {
    public final int value;

    public FocusDirection(int i) {
        this.value = i;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof FocusDirection) && this.value == ((FocusDirection) obj).value;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        int i = this.value;
        // Any other value, such as 0 or 9, prints as invalid.
        return i == 1 ? "Next" : i == 2 ? "Previous" : i == 3 ? "Left" : i == 4 ? "Right" : i == 5 ? "Up" : i == 6 ? "Down" : i == 7 ? "In" : i == 8 ? "Out" : "Invalid FocusDirection";
    }
}
