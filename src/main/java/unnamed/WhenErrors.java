package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Raised when a when over a closed set meets a value outside it. */
public final class WhenErrors {
    private WhenErrors() {
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noMatchingBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
