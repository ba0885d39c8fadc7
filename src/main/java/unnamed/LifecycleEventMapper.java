/*
 * Maps a lifecycle state to a lifecycle event by looking up the state's ordinal in
 * LifecycleStateMappings and switching on the slot found. All three methods return null for any
 * slot they do not list.
 */
package unnamed;

public final class LifecycleEventMapper {

    /**
     * Slots 1, 2 and 3 give ON_DESTROY, ON_STOP and ON_PAUSE, and every other slot gives null, so
     * callers must handle a null result.
     */
    public static final androidx.lifecycle.Lifecycle.Event findDownEvent(androidx.lifecycle.Lifecycle.State state) {
        switch (LifecycleStateMappings.$EnumSwitchMapping$0[state.ordinal()]) {
            case 1:
                return androidx.lifecycle.Lifecycle.Event.ON_DESTROY;
            case 2:
                return androidx.lifecycle.Lifecycle.Event.ON_STOP;
            case 3:
                return androidx.lifecycle.Lifecycle.Event.ON_PAUSE;
            default:
                return null;
        }
    }

    /**
     * Slot 1 gives ON_START, 2 gives ON_RESUME and 5 gives ON_CREATE; slot 3, which findDownEvent
     * maps, gives null here.
     */
    public static final androidx.lifecycle.Lifecycle.Event findUpEvent(androidx.lifecycle.Lifecycle.State state) {
        switch (LifecycleStateMappings.$EnumSwitchMapping$0[state.ordinal()]) {
            case 1:
                return androidx.lifecycle.Lifecycle.Event.ON_START;
            case 2:
                return androidx.lifecycle.Lifecycle.Event.ON_RESUME;
            case 5:
                return androidx.lifecycle.Lifecycle.Event.ON_CREATE;
            default:
                return null;
        }
    }

    /**
     * Uses the same slots 1 to 3 as findDownEvent but returns ON_CREATE, ON_START and ON_RESUME.
     */
    public static final androidx.lifecycle.Lifecycle.Event findUpToEvent(androidx.lifecycle.Lifecycle.State state) {
        switch (LifecycleStateMappings.$EnumSwitchMapping$0[state.ordinal()]) {
            case 1:
                return androidx.lifecycle.Lifecycle.Event.ON_CREATE;
            case 2:
                return androidx.lifecycle.Lifecycle.Event.ON_START;
            case 3:
                return androidx.lifecycle.Lifecycle.Event.ON_RESUME;
            default:
                return null;
        }
    }
}
