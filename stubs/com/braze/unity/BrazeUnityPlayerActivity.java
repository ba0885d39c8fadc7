// Stand-in for Braze's Unity host activity: the Unity player activity that Braze's Unity bridge
// extends; it adds nothing the app relies on.
package com.braze.unity;

import com.unity3d.player.UnityPlayerActivity;

public class BrazeUnityPlayerActivity extends UnityPlayerActivity {
}
