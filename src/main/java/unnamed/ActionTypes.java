package unnamed;

/**
 * Rendering action type codes are the action's ordinal plus one.
 */
public final class ActionTypes {
    private ActionTypes() {
    }

    public static int ordinalOf(int code) {
        return code - 1;
    }
}
