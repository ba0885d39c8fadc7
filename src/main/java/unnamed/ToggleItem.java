/*
 * Immutable value for one switch row: its id, its shown label, whether it is disabled and whether
 * it is on.
 */
package unnamed;

/** A labelled switch of the consent view. */
public final class ToggleItem {
    public final String id;
    public final String label;
    public final boolean disabled;
    public final boolean checked;

    public ToggleItem(String id, String label, boolean disabled, boolean checked) {
        this.id = id;
        this.label = label;
        this.disabled = disabled;
        this.checked = checked;
    }
}
