package unnamed;

/** What a click runs. */
public interface ClickAction {
    void invoke();
}
