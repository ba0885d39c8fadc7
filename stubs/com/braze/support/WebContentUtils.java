// Stand-in for the Braze SDK's web content helpers: the log line for a file under a local folder.
package com.braze.support;

import java.io.File;

public class WebContentUtils {
    public static String h(File file, String folder) {
        return "Local asset " + file.getName() + " in " + folder;
    }
}
