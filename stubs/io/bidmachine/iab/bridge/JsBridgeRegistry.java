// Stand-in for the BidMachine IAB bridge registry: finds the registered bridge whose scheme a url
// uses.
package io.bidmachine.iab.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class JsBridgeRegistry {
    public static final List<JsBridge> bridges = new CopyOnWriteArrayList<>();

    public static JsBridge find(String url) {
        for (JsBridge bridge : bridges) {
            if (url != null && url.startsWith(bridge.scheme + "://")) {
                return bridge;
            }
        }
        return null;
    }
}
