/*
 * An enum with a single constant, IDLE, for session state.
 */
package unnamed;

public enum SessionStates {
    IDLE
}
