package unnamed;

/** An interstitial mediation adapter with the immersive mode it shows in. */
public final class InterstitialAdapterHolder {
    public final MediationAdapter adapter;
    public boolean immersiveMode;

    public InterstitialAdapterHolder(MediationAdapter adapter) {
        this.adapter = adapter;
    }

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }
}
