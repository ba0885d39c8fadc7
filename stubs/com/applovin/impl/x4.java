// Stand-in for an AppLovin SDK internal (minified name): runs a task on the given executor.
package com.applovin.impl;

import java.util.concurrent.Executor;

public final class x4 {
    public static void e(x4 owner, Executor executor, b task) {
        executor.execute(task);
    }

    public interface b extends Runnable {
    }
}
