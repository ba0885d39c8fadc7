/*
 * Names the two phases of a transition: entering and exiting.
 */
package unnamed;

public enum TransitionPhase {
    ENTER,
    EXIT
}
