package unnamed;

/** Hands the crash reporter's events to its persistence on the disk worker. */
public final class CrashReportCoordinator {
    public final Object persistence;

    public CrashReportCoordinator(ReportPersistence persistence) {
        this.persistence = persistence;
    }
}
