// Stand-in for an IronSource SDK internal (minified name): hands a ready token to its listener.
package com.ironsource;

public final class Q1$c {
    public static void b(Q1 provider, String token, Q1.d listener) {
        listener.a(token);
    }
}
