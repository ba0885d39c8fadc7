package unnamed;

import java.io.File;

/** The ad SDK's download cache: the directory that downloads go to and the log that cleaning reports to. */
public final class DownloadCache {
    public final Object directory;
    public final Object logger;

    public DownloadCache(File directory, io.bidmachine.util.log.b logger) {
        this.directory = directory;
        this.logger = logger;
    }
}
