/*
 * Records on each single tap-up that a tap happened and its wall-clock time in milliseconds, then
 * takes the default return value.
 */
package io.bidmachine.iab.mraid;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

public final class TapTrackingGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public final boolean onSingleTapUp(@NonNull MotionEvent event) {
        tapped = true;
        tapTimeMillis = System.currentTimeMillis();
        return super.onSingleTapUp(event);
    }

    public boolean tapped;
    public volatile long tapTimeMillis;
}
