/*
 * Opens a BrowserDialog in one of two ways and keeps the current dialog in a static field for
 * callers. startBrowserActivity launches this Activity with the Unity activity's requested
 * orientation as an extra, and onCreate builds a dedicated dialog. attachDialog instead builds a
 * dialog over the Unity activity and tears it down when that activity is destroyed.
 * startBrowserActivity and attachToActivity return false until setBrowserProxyListener has
 * supplied a listener, which is told activityStarted once a dialog exists.
 */
package com.melravo.unity.browser;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melravo.unity.browser.listeners.BrowserProxyListener;
import com.safedk.android.utils.Logger;
import com.unity3d.player.UnityPlayerActivity;

import unnamed.AttachDialogRunnable;
import unnamed.StartActivityRunnable;

public class BrowserActivity extends Activity {

    /**
     * Must be set before attachDialog, because attachDialogOnUi calls activityStarted on it
     * without a null check.
     */
    private static BrowserProxyListener browserProxyListener;

    /**
     * The latest dialog from either path; it is set to null when its owner is destroyed, so
     * getBrowserDialog can return null.
     */
    private static BrowserDialog browserDialog;

    private static final String EXTRA_ORIENTATION = "orientation";

    /**
     * The running dedicated activity, or null once onDestroy has run.
     */
    public static Activity Instance;

    private boolean isClean = false;

    /**
     * Builds the dialog directly without posting to another thread, so call it on the UI thread.
     */
    public static void attachDialog(final UnityPlayerActivity activity, final int orientation) {
        attachDialogOnUi(activity, orientation);
    }

    /**
     * Reads the host's requested orientation on the calling thread, then posts
     * AttachDialogRunnable to the UI thread; true only means the work was posted.
     */
    public static boolean attachToActivity(final UnityPlayerActivity activity) {
        if (browserProxyListener == null) {
            return false;
        }
        final int orientation = activity.getRequestedOrientation();
        activity.runOnUiThread(new AttachDialogRunnable(orientation, 1, activity));
        return true;
    }

    /**
     * Despite the name, this does not post to the UI thread itself; it starts the activity on the
     * caller's thread.
     */
    public static void startActivityOnUi(final UnityPlayerActivity activity,
                                         final Intent intent) {
        startActivityInternal(activity, intent);
    }

    public static BrowserDialog getBrowserDialog() {
        return browserDialog;
    }

    private static void attachDialogOnUi(final UnityPlayerActivity hostActivity,
                                         final int orientation) {
        // false marks the dialog as non-dedicated, so BrowserDialog restores the host's
        // orientation when its window detaches.
        final BrowserDialog dialog = new BrowserDialog(hostActivity, orientation, false);
        browserDialog = dialog;
        browserProxyListener.activityStarted();

        // Registered application-wide so that teardown follows the host activity's lifecycle and
        // not this class's.
        hostActivity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // These callbacks fire for every activity in the app, so all activities except the
                // host are ignored.
                if (activity != hostActivity) {
                    return;
                }
                stopDialog(dialog);
                // A later attach or onCreate may have replaced browserDialog, so it is cleared
                // only while it still refers to this dialog.
                if (browserDialog == dialog) {
                    browserDialog = null;
                }
                // Unregistering after one teardown drops the callback together with its references
                // to the host and the dialog.
                hostActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        });
    }

    private static void startActivityInternal(final UnityPlayerActivity activity, final Intent intent) {
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, intent);
    }


    public static void setBrowserProxyListener(BrowserProxyListener browserProxyListener) {
        BrowserActivity.browserProxyListener = browserProxyListener;
    }

    public static boolean startBrowserActivity(UnityPlayerActivity activity) {
        if (browserProxyListener == null) {
            return false;
        }

        final Intent intent = new Intent(activity, BrowserActivity.class);
        // The orientation travels as an extra so that onCreate can build the dialog with it.
        intent.putExtra(EXTRA_ORIENTATION, activity.getRequestedOrientation());
        activity.runOnUiThread(new StartActivityRunnable(10, activity, intent));
        return true;
    }

    /**
     * Order: stop the current load, blank the page, then cancel the dialog.
     */
    private static void stopDialog(final BrowserDialog dialog) {
        dialog.stopNavigation();
        dialog.clearBrowserView();
        dialog.cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // -1 (ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) is used when the extra is absent.
        int orientation = intent.getIntExtra(EXTRA_ORIENTATION, -1);
        BrowserActivity.browserDialog = new BrowserDialog(this, orientation, true);
        Instance = this;
        if (browserProxyListener != null) {
            browserProxyListener.activityStarted();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Teardown is skipped when closeBrowser already ran, because that path cancelled the
        // dialog itself; isClean keeps stopDialog to one call per instance.
        if (!browserDialog.isCloseRequested()) {
            if (!isClean) {
                isClean = true;
                stopDialog(browserDialog);
            }
        }

        Instance = null;
        BrowserActivity.browserDialog = null;
    }

    /**
     * Logs a trace line, then starts the activity; a null intent returns early instead of reaching
     * startActivity.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
