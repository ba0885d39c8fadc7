/*
 * Holds one ProgressState, fixed when the host is constructed.
 */
package unnamed;

public final class ProgressHost {
    public final ProgressState progressState;

    public ProgressHost(ProgressState progressState) {
        this.progressState = progressState;
    }
}
