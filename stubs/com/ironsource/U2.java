// Stand-in for an IronSource SDK internal (minified name): the container of a banner.
package com.ironsource;

import android.view.ViewGroup;

public final class U2 {
    public final ViewGroup container;

    public U2(ViewGroup container) {
        this.container = container;
    }
}
