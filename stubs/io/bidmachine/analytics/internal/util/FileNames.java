// Stand-in for the BidMachine analytics file-name helper: normalises a configured path.
package io.bidmachine.analytics.internal.util;

import java.io.File;

public final class FileNames {
    public static String resolve(String path) {
        return new File(path).getPath();
    }
}
