// Stand-in for the BidMachine analytics log source: opens a log file, or gives null when there is
// none.
package io.bidmachine.analytics.internal.logs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LogSource {
    public InputStream open(String path) throws IOException {
        File file = new File(path);
        return file.isFile() ? new FileInputStream(file) : null;
    }
}
