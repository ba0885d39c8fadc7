// Stand-in for the ad SDK's cache clean-up (io.bidmachine.util.file): deletes files of a folder that
// are older than the maximum age; cleanUp runs every interval milliseconds.
package io.bidmachine.util.file;

import java.io.File;

public final class FileCleanupScheduler {
    public final File folder;
    public final long maxAgeMs;
    public final long interval;

    public FileCleanupScheduler(File folder, long maxAgeMs, long interval) {
        this.folder = folder;
        this.maxAgeMs = maxAgeMs;
        this.interval = interval;
    }

    public void cleanUp() {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        long oldest = System.currentTimeMillis() - maxAgeMs;
        for (File file : files) {
            if (file.lastModified() < oldest) {
                file.delete();
            }
        }
    }
}
