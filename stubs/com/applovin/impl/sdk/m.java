// Stand-in for an AppLovin SDK component that takes posted events: keeps each one as "name:code:detail".
package com.applovin.impl.sdk;

import java.util.ArrayList;
import java.util.List;

public class m {
    public final List<String> events = new ArrayList<>();

    public static void a(m owner, String name, int code, String detail) {
        owner.events.add(name + ":" + code + ":" + detail);
    }
}
