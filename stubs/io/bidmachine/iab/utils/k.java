// Stand-in for the ad SDK's simulated-click distribution (io.bidmachine.iab.utils.k).
package io.bidmachine.iab.utils;

/** The distribution that a simulated click point is drawn from. */
public final class k {
    public final String name;

    public k(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
