package app.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * The dependencies of one user: the disk cache of the user's stored values, read from the
 * properties file in the user's folder.
 */
public final class UserDependencyManager {
    public final Properties diskCache = new Properties();

    public UserDependencyManager(File userDirectory) {
        File file = new File(userDirectory, "disk_cache.properties");
        // A user with no stored values starts with an empty cache.
        if(file.exists()) {
            try(FileInputStream in = new FileInputStream(file)) {
                this.diskCache.load(in);
            }
            catch(IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
    }
}
