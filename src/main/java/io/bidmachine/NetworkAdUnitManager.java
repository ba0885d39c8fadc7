package io.bidmachine;

/**
 * Tells the networks of a request how its auction ended.
 */
public class NetworkAdUnitManager {
    public Object auctionResult;
    public boolean cleared;

    public void notifyNetworkAuctionResult(Object result) {
        auctionResult = result;
    }

    public void notifyNetworkClearAuction() {
        cleared = true;
    }
}
