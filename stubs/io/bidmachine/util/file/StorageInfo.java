// Stand-in for the ad SDK's storage figures (io.bidmachine.util.file).
package io.bidmachine.util.file;

public final class StorageInfo {
    public final long total;
    public final long available;

    public StorageInfo(long total, long available) {
        this.total = total;
        this.available = available;
    }
}
