// Stand-in for a Vungle SDK internal (minified name): an ad loader.
package com.vungle.ads.internal.load;

public final class l {
    public Object loaded;
}
