// Stand-in for an IronSource SDK internal (minified name): reports a finished init to its listener.
package com.ironsource;

public final class Ae$a {
    public static void c(re listener, ne result, d9 configuration) {
        listener.a(result, configuration);
    }
}
