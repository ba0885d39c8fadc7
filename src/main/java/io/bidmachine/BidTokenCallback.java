package io.bidmachine;

/**
 * Receives a bid token.
 */
public interface BidTokenCallback {
    void onCallback(String bidToken);
}
