package unnamed;

import com.usercentrics.sdk.services.tcf.interfaces.TCFStack;

/** A TCF stack and whether any of its purposes or special features is consented. */
public final class TcfStackState {
    public final Boolean consented;
    public final TCFStack stack;

    public TcfStackState(Boolean consented, TCFStack stack) {
        this.consented = consented;
        this.stack = stack;
    }
}
