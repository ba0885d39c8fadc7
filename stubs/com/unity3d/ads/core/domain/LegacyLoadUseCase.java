// Stand-in for the Unity Ads SDK's legacy load: the log lines for a load that succeeded or failed.
package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.data.model.LoadResult;

public class LegacyLoadUseCase {
    public static String b(LegacyLoadUseCase load, AdObject ad) {
        return "Loaded " + ad.placementId;
    }

    public static String a(LegacyLoadUseCase load, LoadResult.Failure failure) {
        return "Load failed: " + failure.reason;
    }
}
