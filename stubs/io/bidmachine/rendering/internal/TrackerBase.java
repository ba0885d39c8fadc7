// Stand-in for the BidMachine rendering tracker base: the dispatcher that its coroutines run on.
package io.bidmachine.rendering.internal;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public class TrackerBase {
    public CoroutineDispatcher dispatcher() {
        return Dispatchers.getDefault();
    }

    public CoroutineDispatcher getDispatcher() {
        return dispatcher();
    }
}
