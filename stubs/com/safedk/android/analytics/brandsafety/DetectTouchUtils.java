// Stand-in for SafeDK's touch attribution: keeps each reported touch with the SDK package that it
// is attributed to.
package com.safedk.android.analytics.brandsafety;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DetectTouchUtils {

    /** "package:action" for each reported touch. */
    public static final List<String> touches = Collections.synchronizedList(new ArrayList<>());

    public static void activityOnTouch(Activity activity, String sdkPackage, MotionEvent event) {
        touches.add(sdkPackage + ":" + MotionEvent.actionToString(event.getActionMasked()));
    }

    public static void viewOnTouch(String sdkPackage, View view, MotionEvent event) {
        touches.add(sdkPackage + ":" + MotionEvent.actionToString(event.getActionMasked()));
    }
}
