package unnamed;

/** An interstitial mediation adapter, as the SDK holds it. */
public final class InterstitialAdapterHolder {
    public final MediationAdapter adapter;

    public InterstitialAdapterHolder(MediationAdapter adapter) {
        this.adapter = adapter;
    }

    /** Sets the adapter's immersive mode; anything the adapter throws comes as an AdapterException. */
    public void setImmersiveMode(boolean immersiveMode) throws AdapterException {
        try {
            adapter.setImmersiveMode(immersiveMode);
        } catch (Throwable e) {
            throw new AdapterException(e);
        }
    }
}
