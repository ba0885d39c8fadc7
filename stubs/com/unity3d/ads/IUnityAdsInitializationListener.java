// Stand-in for Unity Ads' IUnityAdsInitializationListener. Completion has a default body here so
// that a listener written as a lambda for the failure alone still compiles.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    default void onInitializationComplete() {
    }

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
