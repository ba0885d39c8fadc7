/*
 * Pairs an endpoint URL with a single-thread executor, so submitted tasks run one at a time in
 * order.
 */
package com.melravo.pras.update.events;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public final ExecutorService executor;
    public String endpoint;

    public ExecutorHolder(String endpoint) {
        this.executor = Executors.newSingleThreadExecutor();
        this.endpoint = endpoint;
    }
}
