// Stand-in for the ad SDK's error value (io.bidmachine.utils): code, description, whether it is
// reported, and the cause it wraps.
package io.bidmachine.utils;

public final class BidError {
    public static final BidError INTERNAL = new BidError(0, "Internal error", true, null);
    public static final BidError NETWORK_LOAD_ERROR = new BidError(101, "Network load error", true, null);

    public final int code;
    public final String description;
    public final boolean trackable;
    public final BidError reason;

    public BidError(int code, String description, boolean trackable, BidError reason) {
        this.code = code;
        this.description = description;
        this.trackable = trackable;
        this.reason = reason;
    }

    /** The SDK's category, with the network's own code and message as its reason. */
    public BidError(BidError base, int code, String message) {
        this(base.code, base.description, base.trackable, new BidError(code, message, true, null));
    }

    public static BidError create(String message) {
        return new BidError(INTERNAL, INTERNAL.code, message);
    }

    public static BidError fromException(String message, Throwable error) {
        return create(message + ": " + error);
    }

    @Override
    public String toString() {
        return code + " " + description + (reason != null ? " (" + reason + ")" : "");
    }
}
