// Stand-in for an AppLovin SDK internal (minified name): a result listener.
package com.applovin.impl;

public final class h5 {
    public interface a {
        void a(i5 result);
    }
}
