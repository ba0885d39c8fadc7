package unnamed;

/** Moves focus to a focus target. */
public final class FocusActions {
    public static boolean requestFocus(FocusTargetElement target) {
        target.focused = true;
        return true;
    }
}
