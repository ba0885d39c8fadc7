// Stand-in for an AppLovin SDK internal (minified name): hands a result to its listener.
package com.applovin.impl;

public final class u5 {
    public static void e(u5 owner, i5 result, h5.a listener) {
        listener.a(result);
    }
}
