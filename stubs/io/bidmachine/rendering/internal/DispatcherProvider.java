// Stand-in for the ad SDK's rendering dispatchers (io.bidmachine.rendering.internal).
package io.bidmachine.rendering.internal;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public class DispatcherProvider {
    public CoroutineDispatcher dispatcher() {
        return Dispatchers.getDefault();
    }
}
