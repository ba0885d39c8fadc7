// Stand-in for the ad SDK's lazily built value (io.bidmachine.utils.lazy), used for log messages.
package io.bidmachine.utils.lazy;

public interface LazyValue {
    Object get();
}
