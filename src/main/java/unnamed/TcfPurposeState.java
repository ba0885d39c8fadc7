/*
 * Immutable value for one purpose: whether the consent and legitimate-interest switches are shown
 * and where each is set. Nothing ties a position to its switch being visible.
 */
package unnamed;

/** Which TCF switches a purpose shows, and their current positions. */
public final class TcfPurposeState {
    public final boolean showConsent;
    public final boolean consent;
    public final boolean showLegitimateInterest;
    public final boolean legitimateInterest;

    public TcfPurposeState(boolean showConsent, boolean consent, boolean showLegitimateInterest, boolean legitimateInterest) {
        this.showConsent = showConsent;
        this.consent = consent;
        this.showLegitimateInterest = showLegitimateInterest;
        this.legitimateInterest = legitimateInterest;
    }
}
