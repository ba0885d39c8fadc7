// Stand-in for an IronSource SDK internal (minified name): a token provider whose listener d gets the
// token as text.
package com.ironsource;

public final class Q1 {
    public interface d {
        void a(String token);
    }
}
