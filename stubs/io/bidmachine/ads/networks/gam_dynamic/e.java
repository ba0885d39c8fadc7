// Stand-in for BidMachine's ad error: a message and an error code.
package io.bidmachine.ads.networks.gam_dynamic;

public class e {
    public final String message;
    public final int code;

    public e(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
