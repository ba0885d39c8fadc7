// Stand-in for the ad SDK's request callback (io.bidmachine.core).
package io.bidmachine.core;

public interface NetworkCallback<S, E> {
    void onSuccess(S result);

    void onFail(E error);
}
