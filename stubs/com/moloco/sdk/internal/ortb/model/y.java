// Stand-in for a Moloco OpenRTB bid (minified name): its ad markup (b), price (e) and extension (d).
package com.moloco.sdk.internal.ortb.model;

public final class y {
    public final String b;
    public final Float e;
    public final h d;

    public y(String adm, Float price, h ext) {
        this.b = adm;
        this.e = price;
        this.d = ext;
    }
}
