package unnamed;

/** What the user did to close the consent dialog: their response, or null when they closed it without a decision. */
public final class DismissResult {
    public final Object response;

    public DismissResult(Object response) {
        this.response = response;
    }
}
