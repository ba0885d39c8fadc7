package unnamed;

/** The callback of a loaded mediation ad, by kind: its events go to the adapter listener. */
public final class TaggedAdCallback {
    public final MediationAdapterListener listener;
    public final int kind;

    public TaggedAdCallback(MediationAdapterListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }
}
