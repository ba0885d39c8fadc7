// Stand-in for Play services' BitmapTeleporter (play-services-base, not served here): a bitmap
// sent across a binder through a temporary file in its temp directory.
package com.google.android.gms.common.data;

import java.io.File;

public final class BitmapTeleporter {
    public File tempDir;

    public void setTempDir(File tempDir) {
        this.tempDir = tempDir;
    }
}
