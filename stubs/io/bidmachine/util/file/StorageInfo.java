// Stand-in for the BidMachine storage figures of a folder: total and free bytes.
package io.bidmachine.util.file;

public final class StorageInfo {
    public final long total;
    public final long available;
    public final double freeSpacePercent;

    public StorageInfo(long total, long available) {
        this.total = total;
        this.available = available;
        this.freeSpacePercent = total > 0 ? available * 100.0 / total : 0;
    }
}
