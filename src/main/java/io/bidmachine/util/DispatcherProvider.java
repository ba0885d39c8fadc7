/*
 * Wraps the kotlinx Dispatchers behind one shared INSTANCE; MediaFileDownloader, for instance,
 * takes its IO dispatcher from here.
 */
package io.bidmachine.util;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine dispatchers that the SDK's work runs on.
 */
public final class DispatcherProvider {
    public static final DispatcherProvider INSTANCE = new DispatcherProvider();

    public CoroutineDispatcher defaultDispatcher() {
        return Dispatchers.getDefault();
    }

    public CoroutineDispatcher ioDispatcher() {
        return Dispatchers.getIO();
    }

    /**
     * Dispatchers.getMain needs a main dispatcher such as Android's on the classpath, or using it
     * fails.
     */
    public CoroutineDispatcher mainDispatcher() {
        return Dispatchers.getMain();
    }

    public CoroutineDispatcher dispatcher() {
        return defaultDispatcher();
    }
}
