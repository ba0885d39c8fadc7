// Stand-in for an AppLovin SDK internal (minified name): keeps the last value set at a time.
package com.applovin.impl.sdk;

public final class o {
    public Long time;
    public Object value;

    public static void a(o owner, Long time, Object value) {
        owner.time = time;
        owner.value = value;
    }
}
