package unnamed;

/** Reads what a NodeRef's owner resolves to. */
public interface NodeRefHandler {
    void flushRecords(NodeRef ref);

    Object getPayload(NodeRef ref);
}
