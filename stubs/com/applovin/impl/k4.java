// Stand-in for an AppLovin SDK internal (minified name): a view tracker that records what it is given.
package com.applovin.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class k4 {
    public final List<Object> tracked = new ArrayList<>();

    public static void f(k4 owner, View view, List list) {
        owner.tracked.add(view);
    }

    public static void a(k4 owner, String value, Runnable then) {
        owner.tracked.add(value);
        then.run();
    }
}
