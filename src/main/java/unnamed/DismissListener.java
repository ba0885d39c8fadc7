package unnamed;

/** Dismisses a dialog with a result. */
public interface DismissListener {
}
