/*
 * Three independent switches, fixed at construction, that say whether crash reports, ANR records
 * and build IDs are gathered.
 */
package unnamed;

/** Which kinds of crash data are collected. */
public final class CrashFeatureFlags {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public CrashFeatureFlags(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
