package unnamed;

/** A waterfall to run: its items in priority order, its settings, and a tag for its errors. */
public final class QueueSpec {
    public final QueueContent content;
    public final String tag;

    public QueueSpec(QueueContent content, String tag) {
        this.content = content;
        this.tag = tag;
    }
}
