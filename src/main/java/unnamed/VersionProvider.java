/*
 * Singleton whose getVersion delegates to the static VersionSource.getVersion.
 */
package unnamed;

public final class VersionProvider {
    public static final VersionProvider INSTANCE = new VersionProvider();

    public final int getVersion() {
        return VersionSource.getVersion();
    }
}
