/*
 * Scripts posted while ready is false wait in a queue, and flushQueue runs them in posting order.
 * Once ready is true, post runs each script at once. Bridge commands go to the controller's
 * handleCommand.
 */
package io.bidmachine.iab.mraid;

import io.bidmachine.iab.bridge.JsBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds scripts for the page until it is ready, and hands the commands of a JS bridge to the
 * controller.
 */
public final class JsBridgeHandler implements JsBridge.Receiver {
    private final MraidWebViewController controller;
    private final List<String> queue = new ArrayList<>();
    public volatile boolean ready;

    public JsBridgeHandler(MraidWebViewController controller) {
        this.controller = controller;
    }

    public void post(String script) {
        synchronized (queue) {
            if (!ready) {
                queue.add(script);
                return;
            }
        }
        controller.webView.evaluateJavascript(script, null);
    }

    public void flushQueue() {
        List<String> scripts;
        synchronized (queue) {
            // Copying and clearing happen under the lock, while evaluation happens outside it, so
            // posts are not blocked while scripts run; a second flush finds the queue empty.
            scripts = new ArrayList<>(queue);
            queue.clear();
        }
        for (String script : scripts) {
            controller.webView.evaluateJavascript(script, null);
        }
    }

    @Override
    public void onBridgeCommand(String command, HashMap params) {
        controller.handleCommand(command, params);
    }
}
