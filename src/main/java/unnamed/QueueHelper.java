/*
 * Returns a QueueSpec's tag, the text that QueueError puts in its message.
 */
package unnamed;

public final class QueueHelper {
    public static String tagOf(QueueSpec spec) {
        return spec.tag;
    }
}
