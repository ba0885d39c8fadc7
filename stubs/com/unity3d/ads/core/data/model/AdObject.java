// Stand-in for the Unity Ads SDK: a loaded ad (its placement).
package com.unity3d.ads.core.data.model;

public class AdObject {
    public final String placementId;

    public AdObject(String placementId) {
        this.placementId = placementId;
    }
}
