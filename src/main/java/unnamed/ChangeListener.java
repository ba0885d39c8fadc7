package unnamed;

/**
 * Callback that is told about a change by a scope and an index.
 */
public interface ChangeListener {
    void notifyChanged(ChangeScope scope, int index);
}
