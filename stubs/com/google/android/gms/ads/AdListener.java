// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads): the app's listener of an
// ad loader's failures.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
