/*
 * Runs the Unity game inside the Braze Unity activity while setting screen orientation from device
 * size. It also routes new intents to Singular deep linking and Firebase messaging, and picks a
 * graphics API on Unity's command line. Orientation is applied on create, on every configuration
 * change and whenever anything requests an orientation, each time through
 * applyOrientationForScreen. Each new-intent handler is guarded separately, so a failure in one
 * still lets the other run.
 */
package com.lorlatro.animalkingdomraid;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import androidx.core.app.JobIntentService;

import com.braze.Braze;
import com.braze.unity.BrazeUnityPlayerActivity;
import com.google.firebase.messaging.MessageForwardingService;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.singular.unitybridge.SingularUnityBridge;

public class CustomMainActivity extends BrazeUnityPlayerActivity {

    // Overrides method to handle activity creation
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Any existing Unity player is destroyed and cleared before super.onCreate runs, so the
        // superclass sees a null player.
        if (mUnityPlayer != null) {
            mUnityPlayer.destroy();
            mUnityPlayer = null;
        }
        // Braze is disabled for this activity's context before the superclass is created.
        Braze.disableSdk(this);

        // Orientation is requested before super.onCreate, so it is already set when the superclass
        // starts.
        applyOrientationForScreen();

        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Below method added to identify the screen touch used by app.
        DetectTouchUtils.activityOnTouch(this, "com.appboy", me);
        return super.dispatchTouchEvent(me);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-evaluated after each change because the window bounds, and so the smallest width, can
        // change with the configuration.
        applyOrientationForScreen();
    }

    // The requested value is ignored; orientation always follows the screen size.
    @Override
    public final void setRequestedOrientation(int requestedOrientation) {
        // Posted to the UI thread so a call from any thread ends up applying the orientation
        // there.
        runOnUiThread(() -> {
            applyOrientationForScreen();
        });
    }

    public final void applyOrientationForScreen() {
        int orientation;

        // Below API 30 the configuration's smallest width in dp is used; from API 30 on, the
        // maximum window bounds in pixels are converted to dp.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            Configuration config = getResources().getConfiguration();
            if (config.smallestScreenWidthDp < 600) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else {
                orientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
            }
        } else {
            Rect bounds = getWindowManager().getMaximumWindowMetrics().getBounds();
            float density = getResources().getDisplayMetrics().density;
            float widthDp = bounds.width() / density;
            float heightDp = bounds.height() / density;
            // For example, 1080x2400 px at density 2.625 gives about 411x914 dp; the smaller side,
            // 411, is under 600, so portrait is set. A 1600x2560 px screen at density 2 gives 800
            // dp, so full-user rotation is allowed.
            float smallestWidthDp = Math.min(widthDp, heightDp);

            if (smallestWidthDp >= 600) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
            } else {
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
        }

        // Calls super directly, because this class's own setRequestedOrientation would just post
        // applyOrientationForScreen again and never reach the window.
        super.setRequestedOrientation(orientation);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Each handler has its own try, so a Singular failure does not stop Firebase forwarding.
        try {
            SingularUnityBridge.onNewIntent(intent);
        } catch (Exception e) {
            Log.e("CustomMainActivity", "Error handling Singular deep linking", e);
        }
        try {
            forwardFirebaseMessage(intent);
        } catch (Exception e) {
            Log.e("CustomMainActivity", "Error handling Firebase message", e);
        }
    }

    public final void forwardFirebaseMessage(Intent intent) {
        android.os.Bundle extras = intent.getExtras();
        if (extras != null) {
            String messageId1 = extras.getString("google.message_id");
            String messageId2 = extras.getString("google.message_id");
            // messageId2 falls back to "message_id" when "google.message_id" is absent, so an
            // intent carrying either key is forwarded.
            if (messageId2 == null) {
                messageId2 = extras.getString("message_id");
            }

            if (messageId1 != null || messageId2 != null) {
                // Create an Intent to forward to MessageForwardingService
                Intent serviceIntent = new Intent(CustomMainActivity.this, MessageForwardingService.class);
                serviceIntent.setAction("com.google.android.c2dm.intent.RECEIVE");
                // All extras and the data uri are copied from the incoming intent, so the service
                // receives the same message payload.
                serviceIntent.putExtras(intent);
                serviceIntent.setData(intent.getData());

                // Forward the message to MessageForwardingService
                int jobId = 1000;
                // Every forwarded message is enqueued under the same job id.
                JobIntentService.enqueueWork(CustomMainActivity.this, MessageForwardingService.class, jobId, serviceIntent);
            }
        }
    }

    @Override
    public final String updateUnityCommandLineArguments(String cmdLine) {
        // The arguments from the superclass are kept, and the graphics flag is added after them.
        cmdLine = super.updateUnityCommandLineArguments(cmdLine);
        try {
            boolean hasVulkan = false;

            // Before API 30 the feature query is skipped, so those devices always get -force-gles.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                hasVulkan = getApplicationContext().getPackageManager()
                        .hasSystemFeature("android.software.vulkan.deqp.level", 132645633);
            }
            String vulkanArgument = "-force-gles";
            if (hasVulkan) vulkanArgument = "-force-vulkan";
            // Null or blank input is replaced by the flag alone; otherwise the flag is appended
            // after a space, so "-foo" becomes "-foo -force-gles".
            if (cmdLine == null || cmdLine.trim().isEmpty()) {
                cmdLine = vulkanArgument;
            } else {
                cmdLine += " " + vulkanArgument;
            }
        } catch (Exception e) {
            // On an exception the arguments are returned as they stood after the superclass call,
            // with no graphics flag added.
            android.util.Log.d("GraphicsApiOverride", "Graphics API override failed", e);
        }
        return cmdLine;
    }
}
