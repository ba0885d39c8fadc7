// Stand-in for the ad SDK's view measurer (minified name): its pending measurements.
package io.bidmachine.rendering.measurer;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class a {
    public final Collection<Object> a = new ConcurrentLinkedQueue<>();
}
