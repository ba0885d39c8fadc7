// Stand-in for an AppLovin SDK internal (minified name): hands a list to its listener.
package com.applovin.impl;

import java.util.List;

public final class i2 {
    public static void b(i2 owner, h2 listener, List list) {
        listener.a(list);
    }
}
