/*
 * Gives each androidx Lifecycle.State a small number that code can switch on.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

/** Numbers each lifecycle state for LifecycleEventMapper's lookups: CREATED 1, STARTED 2, RESUMED 3, DESTROYED 4, INITIALIZED 5. */
public final class LifecycleStateMappings {
    /**
     * Indexing by ordinal keeps each number attached to its state, whatever order the library
     * declares the states in.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[Lifecycle.State.values().length];

    static {
        $EnumSwitchMapping$0[Lifecycle.State.CREATED.ordinal()] = 1;
        $EnumSwitchMapping$0[Lifecycle.State.STARTED.ordinal()] = 2;
        $EnumSwitchMapping$0[Lifecycle.State.RESUMED.ordinal()] = 3;
        $EnumSwitchMapping$0[Lifecycle.State.DESTROYED.ordinal()] = 4;
        $EnumSwitchMapping$0[Lifecycle.State.INITIALIZED.ordinal()] = 5;
    }
}
