// Stand-in for Singular's Unity bridge: keeps the deep link of a new intent in the SDK's preferences
// store, as the SDK does, and hands it to the game; a custom SDID set by the game is reported back
// through the SDK's SDID handler.
package com.singular.unitybridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.singular.sdk.SDIDAccessorHandler;
import com.singular.sdk.internal.SingularDataStore;
import com.unity3d.player.UnityPlayer;

import unnamed.PlatformBridge;

public class SingularUnityBridge {

    public static void onNewIntent(Intent intent) {
        Uri link = intent.getData();
        if (link != null) {
            Activity activity = UnityPlayer.currentActivity;
            if (activity != null) {
                SingularDataStore.get(activity, "singular-pref-session").putString("deeplink", link.toString());
            }
            UnityPlayer.UnitySendMessage("SingularSDKObject", "onDeepLink", link.toString());
        }
    }

    /** Sets the game's custom SDID: with no server to confirm it, the SDK takes it as set and received. */
    public static void setCustomSdid(String sdid) {
        SDIDAccessorHandler handler = PlatformBridge.Companion.getINSTANCE();
        handler.didSetSdid(sdid);
        handler.sdidReceived(sdid);
    }
}
