/*
 * Groups a waterfall's QueueSettings with its QueueItem list, keeping the list reference as passed
 * in.
 */
package unnamed;

import java.util.List;

public final class QueueContent {
    public final QueueSettings settings;
    public final List<QueueItem> items;

    public QueueContent(QueueSettings settings, List<QueueItem> items) {
        this.settings = settings;
        this.items = items;
    }
}
