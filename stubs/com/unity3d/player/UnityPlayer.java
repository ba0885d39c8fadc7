// Stand-in for the Unity engine's player (the game itself is not rebuilt): it holds the running
// activity for the plug-ins and records what the Java side sends to the game's C# side.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer extends FrameLayout {

    /** The activity that hosts the game; plug-ins build on it. */
    public static Activity currentActivity;

    /** Every UnitySendMessage call, as "object.method(message)", for a run to read. */
    public static final List<String> sentMessages = Collections.synchronizedList(new ArrayList<>());

    private boolean destroyed;

    public UnityPlayer(Context context) {
        super(context);
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
    }

    /** Delivers a message to a method of a game object, as the engine does. */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        sentMessages.add(gameObject + "." + method + "(" + message + ")");
    }

    /** Quits the player; a destroyed player leaves its activity's content. */
    public void destroy() {
        destroyed = true;
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
