package unnamed;

import coil.request.ViewTargetRequestDelegate;

/** The image request that a view target is showing, which the target's cleanup disposes of. */
public final class TargetRequestManager {
    public ViewTargetRequestDelegate currentRequest;
}
