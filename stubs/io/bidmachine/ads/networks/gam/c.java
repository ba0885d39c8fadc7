// Stand-in for the ad SDK's GAM network show listener (minified name): the publisher's ad callback.
package io.bidmachine.ads.networks.gam;

public final class c implements d {
    public final Object a;

    public c(Object a) {
        this.a = a;
    }
}
