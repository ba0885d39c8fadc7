package unnamed;

/** The callback of a loaded mediation ad: its events go to the adapter listener. */
public final class MediationCallbackWrapper {
    public final MediationAdapterListener listener;

    public MediationCallbackWrapper(MediationAdapterListener listener) {
        this.listener = listener;
    }
}
