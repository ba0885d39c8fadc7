// Stand-in for AppLovin MAX's Unity bridge: forwards an ad event to the game's MaxSdkCallbacks object.
package com.applovin.mediation.unity;

import com.applovin.mediation.MaxAdFormat;
import com.unity3d.player.UnityPlayer;

public class MaxUnityAdManager {
    public static void t(MaxUnityAdManager manager, MaxAdFormat format, String adUnitId, int code) {
        UnityPlayer.UnitySendMessage("MaxSdkCallbacks", "ForwardEvent",
                "name=OnAdLoadFailedEvent\nadUnitId=" + adUnitId + "\nadFormat=" + format.label + "\nerrorCode=" + code);
    }
}
