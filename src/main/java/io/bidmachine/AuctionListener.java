package io.bidmachine;

/**
 * Hears the outcome of an auction request.
 */
public interface AuctionListener {
}
