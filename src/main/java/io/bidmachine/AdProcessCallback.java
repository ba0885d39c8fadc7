package io.bidmachine;

import io.bidmachine.utils.BidError;

/**
 * The publisher's ad object, told how its load and show go.
 */
public interface AdProcessCallback {
    void processLoadSuccess();

    void processLoadFail(BidError error);

    void processShown();

    void processClicked();

    void processShowFail(BidError error);

    void processExpired();

    /** The reward that the user earned from a rewarded ad; an ad that grants none never calls it. */
    default void processRewarded(String type, int amount) {
    }
}
