/*
 * Holds two shared event channels, one for each event kind; listeners register on each channel's
 * list.
 */
package unnamed;

/** The consent SDK's public events. */
public final class ConsentEvents {
    public static final ConsentEventChannel mediationResult = new ConsentEventChannel();
    public static final ConsentEventChannel consentUpdated = new ConsentEventChannel();

    private ConsentEvents() {
    }
}
