package unnamed;

import android.content.Context;

/** Shows a loaded interstitial through its mediation adapter. */
public interface InterstitialShower {
    void showInterstitial(boolean immersive, Context context, ShowListener listener) throws ShowException;
}
