package unnamed;

/**
 * Each lookup goes through the ordinal table, so results depend on how LifecycleStateMappings
 * numbers each state.
 */
public final class LifecycleEventMapper {

    /**
     * Event that steps down out of the state; positions other than 1 to 3 give null.
     */
    public static final LifecycleEvent findDownEvent(LifecycleState state) {
        switch (LifecycleStateMappings.$EnumSwitchMapping$0[state.ordinal()]) {
            case 1:
                return LifecycleEvent.ON_DESTROY;
            case 2:
                return LifecycleEvent.ON_STOP;
            case 3:
                return LifecycleEvent.ON_PAUSE;
            default:
                return null;
        }
    }

    /**
     * Event that steps up out of the state; only positions 1, 2 and 5 map, others give null.
     */
    public static final LifecycleEvent findUpEvent(LifecycleState state) {
        switch (LifecycleStateMappings.$EnumSwitchMapping$0[state.ordinal()]) {
            case 1:
                return LifecycleEvent.ON_START;
            case 2:
                return LifecycleEvent.ON_RESUME;
            case 5:
                return LifecycleEvent.ON_CREATE;
            default:
                return null;
        }
    }

    /**
     * Event that steps up into the state; positions other than 1 to 3 give null.
     */
    public static final LifecycleEvent findUpToEvent(LifecycleState state) {
        switch (LifecycleStateMappings.$EnumSwitchMapping$0[state.ordinal()]) {
            case 1:
                return LifecycleEvent.ON_CREATE;
            case 2:
                return LifecycleEvent.ON_START;
            case 3:
                return LifecycleEvent.ON_RESUME;
            default:
                return null;
        }
    }
}
