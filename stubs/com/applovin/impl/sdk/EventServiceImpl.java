// Stand-in for AppLovin's event service: keeps each tracked event with its parameters.
package com.applovin.impl.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EventServiceImpl {
    public final List<Object[]> tracked = new ArrayList<>();

    public static void a(EventServiceImpl service, String name, Map parameters, boolean superProperties) {
        service.tracked.add(new Object[]{name, parameters, superProperties});
    }
}
