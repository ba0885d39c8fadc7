// Stand-in for Singular's Unity bridge: hands the deep link of a new intent to the game.
package com.singular.unitybridge;

import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

public class SingularUnityBridge {

    public static void onNewIntent(Intent intent) {
        Uri link = intent.getData();
        if (link != null) {
            UnityPlayer.UnitySendMessage("SingularSDKObject", "onDeepLink", link.toString());
        }
    }
}
