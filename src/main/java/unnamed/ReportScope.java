package unnamed;

/** The scope (component and tags) that error reports are filed under. */
public final class ReportScope {
    public final String name;

    public ReportScope(String name) {
        this.name = name;
    }
}
