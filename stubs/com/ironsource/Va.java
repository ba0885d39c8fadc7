// Stand-in for an IronSource SDK event reporter (minified name): hands an event to its sink.
package com.ironsource;

public final class Va {
    public static final class a {
        public static void b(p0 sink, String name, D3 payload, boolean flag) {
            sink.events.add(new Object[]{name, payload, flag});
        }
    }
}
