// Stand-in for the BidMachine IAB JavaScript bridge: a url scheme whose commands go to a receiver.
package io.bidmachine.iab.bridge;

import java.util.HashMap;

public final class JsBridge {

    /** Takes the commands of a bridge. */
    public interface Receiver {
        void onBridgeCommand(String command, HashMap params);
    }

    public final String scheme;

    public JsBridge(String scheme) {
        this.scheme = scheme;
    }

    public static void dispatch(Object handler, String command, HashMap params) {
        ((Receiver) handler).onBridgeCommand(command, params);
    }
}
