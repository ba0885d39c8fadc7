// Stand-in for AppLovin MAX's ad format: a named format.
package com.applovin.mediation;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER");
    public final String label;

    public MaxAdFormat(String label) {
        this.label = label;
    }
}
