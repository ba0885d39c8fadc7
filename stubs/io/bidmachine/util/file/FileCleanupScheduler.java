// Stand-in for the ad SDK's cache clean-up (io.bidmachine.util.file): deletes files of a folder that
// are older than the maximum age, each through the SDK's delete block (unnamed.SuspendBlock 26);
// cleanUp runs every interval milliseconds.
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

    public void cleanUp() throws InterruptedException {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        long oldest = System.currentTimeMillis() - maxAgeMs;
        for (File file : files) {
            if (file.lastModified() < oldest) {
                kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        new unnamed.SuspendBlock(file, null, 26));
            }
        }
    }
}
