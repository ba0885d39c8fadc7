/*
 * Maps the dialog's state constants 1 to 7 to the 0-based ordinals used for saved state and for
 * the switch in updateView.
 */
package com.melravo.pras.update.dialog;

public abstract class DialogStates {
    public static final int[] STATES = {1, 2, 3, 4, 5, 6, 7};

    public static int toOrdinal(int state) {
        if (state == 0) {
            // State 0 has no ordinal; throw null raises a NullPointerException.
            throw null;
        } else {
            return state - 1;
        }
    }

    /**
     * Copies the first count states, so firstStates(3) gives {1, 2, 3}; a count above 7 makes
     * arraycopy throw.
     */
    public static int[] firstStates(int count) {
        int[] result = new int[count];
        System.arraycopy(STATES, 0, result, 0, count);
        return result;
    }
}
