// Stand-in for the BidMachine analytics data provider: holds the latest snapshot handed to it.
package io.bidmachine.analytics.internal.data;

public class DataProvider {
    private volatile DataSnapshot snapshot;

    public void update(DataSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public DataSnapshot get() {
        return snapshot;
    }
}
