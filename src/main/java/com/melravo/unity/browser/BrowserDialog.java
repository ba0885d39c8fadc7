/*
 * Wraps a WebView in a full-screen Dialog that either runs inside its own BrowserActivity or is
 * laid over a host activity, as isDedicatedActivity records. initializeBrowserDialog must run
 * before most other methods: it inflates the layout and assigns the WebView, the close button, the
 * root layout and both web clients, which many setters use without a null check. executeJavaScript
 * wraps scripts so that errors come back as a marked string result, and onJavaScriptResult reports
 * each outcome on a new thread. The back key, the close button and closeBrowser all cancel the
 * dialog and, in dedicated mode, finish the activity. Detaching restores the host orientation and
 * notifies the close listener.
 */
package com.melravo.unity.browser;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melravo.unity.browser.clients.CustomWebChromeClient;
import com.melravo.unity.browser.clients.CustomWebViewClient;
import com.melravo.unity.browser.clients.JavaScriptEventInterface;
import com.melravo.unity.browser.interfaces.IBrowserDialog;
import com.melravo.unity.browser.internal.StopNavigationListener;
import com.melravo.unity.browser.listeners.CloseBrowserListener;
import com.melravo.unity.browser.listeners.JavaScriptEventListener;
import com.melravo.unity.browser.listeners.JavaScriptExecutionListener;
import com.melravo.unity.browser.listeners.JavaScriptListener;
import com.melravo.unity.browser.listeners.JsObjectFrameListener;
import com.melravo.unity.browser.listeners.PageNavigationListener;
import com.melravo.unity.browser.models.Rectangle;
import com.melravo.unity.browser.models.Size;
import com.melravo.unity.browser.utils.LoadImageFromUrlAsync;

import java.io.File;

import unnamed.JavaScriptResultCallback;

public class BrowserDialog extends Dialog implements IBrowserDialog, StopNavigationListener {

    public BrowserDialog(final Activity activity, final int orientation, final boolean isDedicatedActivity) {
        super(activity, R.style.FullScreenTheme);

        this.activity = activity;
        this.orientation = orientation;
        this.isDedicatedActivity = isDedicatedActivity;
        final String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        // requestPermissions returns without waiting for the user, so the check logged below
        // reports the grant state before any answer arrives.
        activity.requestPermissions(permissions, REQUEST_STORAGE_PERMISSION);

        Boolean granted = activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        Log.i(TAG, "Permission granted " + granted.toString());

        // Every key event on the dialog is routed to KeyListener.
        this.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> KeyListener(dialogInterface, keyCode, keyEvent));
    }

    /**
     * Forwards a script's result value to the dialog's onJavaScriptResult. The value must be
     * non-null whenever a listener is given, because onJavaScriptResult calls startsWith on it.
     */
    public static void executeJavaScriptAsync(final BrowserDialog dialog, final String script, final String value, final JavaScriptExecutionListener javaScriptExecutionListener) {
        dialog.onJavaScriptResult(javaScriptExecutionListener, script, value);
    }

    private static final String TAG = "BrowserDialog";
    private final Activity activity;

    /**
     * True until the first openUrl, which applies the bounds once and then clears it.
     */
    private boolean firstLoad = true;
    private final boolean isDedicatedActivity;

    /**
     * The host orientation captured by showBrowser in non-dedicated mode, restored in
     * onDetachedFromWindow.
     */
    private int savedActivityOrientation;

    private static final int REQUEST_STORAGE_PERMISSION = 100;

    /**
     * Applied to the activity each time showBrowser shows the dialog; setOrientation also applies
     * it at once.
     */
    private int orientation;

    /**
     * Alpha fraction for the black root background; setDim stores the raw value but clamps what it
     * draws to 0..1.
     */
    private float dim = 0.5f;

    /**
     * Margins and size for the WebView; handleScreenSize copies them into the WebView's layout
     * params.
     */
    private Rectangle bounds = new Rectangle(0, 0, -1, -1);

    /**
     * Updated only after Color.parseColor has accepted the new value.
     */
    private String activationBackgroundColor = "#FFFFFF";

    private RelativeLayout relativeLayoutRootBrowserDialog;

    private ImageView imageViewCloseBrowserDialog;

    private WebView webViewBrowser;

    private CustomWebChromeClient customWebChromeClient;

    private CustomWebViewClient customWebViewClient;

    /**
     * When null, every close path closes without asking.
     */
    private CloseBrowserListener closeBrowserListener = null;

    /**
     * Set only by closeBrowser; BrowserActivity.onDestroy reads it so that it skips its own
     * stopDialog teardown.
     */
    private boolean closeRequested = false;

    /**
     * Returns quietly unless the WebView's parent gives it RelativeLayout params. A width or
     * height of -1 equals ViewGroup.LayoutParams.MATCH_PARENT and -2 equals WRAP_CONTENT, so those
     * values fill or wrap instead of being taken as pixels.
     */
    private void handleScreenSize() {
        if (!(webViewBrowser.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            return;
        }

        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webViewBrowser.getLayoutParams();

        params.leftMargin = bounds.getLeft();
        params.topMargin = bounds.getTop();
        params.width = bounds.getWidth();
        params.height = bounds.getHeight();

        webViewBrowser.setLayoutParams(params);
    }

    /**
     * While the dialog is showing, every back-key event is consumed so the Dialog's default back
     * handling never runs. Only ACTION_UP closes, so one press closes once, and the close listener
     * can veto by returning false. Other keys return false and keep their default handling.
     */
    private boolean KeyListener(DialogInterface dialog, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && isShowing()) {
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            if (closeBrowserListener == null || closeBrowserListener.onClosingBrowser()) {
                BrowserDialog.this.cancel();
                if (BrowserDialog.this.isDedicatedActivity) {
                    BrowserDialog.this.activity.finish();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The listener runs on a fresh thread, not the UI thread, so listener code must not touch
     * views directly. The error test relies on evaluateJavascript's JSON encoding: a caught
     * exception yields a quoted string beginning "JS Error: ", while any other result counts as
     * success.
     */
    private void onJavaScriptResult(final JavaScriptExecutionListener javaScriptExecutionListener, String script, String value) {
        if (javaScriptExecutionListener != null) {
            final Thread thread = new Thread() {
                @Override
                public void run() {
                    if (value.startsWith("\"JS Error: ")) {
                        Log.e(TAG, "JavaScript execution failed, script: " + script + "; error: " + value);
                        javaScriptExecutionListener.onError(value);
                    }else{
                        Log.i(TAG, "JavaScript executed, script: " + script);
                        javaScriptExecutionListener.onExecuted();
                    }
                }
            };

            thread.start();
        }
    }

    private final View.OnClickListener imageViewCloseBrowserDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The same close flow as the back key: the listener may veto, and a dedicated activity
            // is finished together with the dialog.
            if (closeBrowserListener == null || closeBrowserListener.onClosingBrowser()) {
                cancel();
                if (isDedicatedActivity) {
                    activity.finish();
                }
            }
        }
    };

    @Override
    @SuppressLint("JavascriptInterface")
    public void addJavaScriptInterface(Object object, String name) {
        Log.i(TAG, "addJavaScriptInterface get called");
        // WebView exposes the injected object to pages loaded after this call, not to the page
        // already showing.
        webViewBrowser.addJavascriptInterface(object, name);
    }

    @Override
    public void clearAllCache() {
        Log.i(TAG, "clearAllCache get called");

        if (webViewBrowser != null) {
            // true also deletes the disk cache; clearRamCache passes false to drop only the
            // in-memory cache.
            webViewBrowser.clearCache(true);
        }
    }

    @Override
    public void clearBrowserView() {
        Log.i(TAG, "clearBrowserView get called");
        if (webViewBrowser != null) {
            // Loads a blank page rather than destroying the WebView, so it stays usable;
            // stopDialog calls this after stopping navigation.
            webViewBrowser.loadUrl("about:blank");
        }
    }

    @Override
    public void clearRamCache() {
        Log.i(TAG, "clearRamCache get called");

        if (webViewBrowser != null) {
            webViewBrowser.clearCache(false);
        }
    }

    @Override
    public void closeBrowser() {
        Log.i(TAG, "closeBrowser get called");
        // Does nothing while the dialog is hidden. Unlike the other close paths, it skips
        // onClosingBrowser, so this close cannot be vetoed; closeRequested is set before cancel so
        // that the activity's onDestroy sees it.
        if (BrowserDialog.this.isShowing()) {
            Log.i(TAG, "close browser");
            closeRequested = true;
            BrowserDialog.this.cancel();
            if (BrowserDialog.this.isDedicatedActivity) {
                BrowserDialog.this.activity.finish();
            }
        }
    }

    @Override
    public void executeJavaScript(String script, final JavaScriptExecutionListener javaScriptExecutionListener) {
        Log.i(TAG, "executeJavaScript get called, script: " + script);
        // Example: "foo()" becomes try{foo();}catch(e){'JS Error: '+e;}, so a thrown error becomes
        // the script's completion value, a string, instead of an uncaught page error.
        final String wrappedScript = "try{" + script + ";}catch(e){'JS Error: '+e;}";

        // evaluateJavascript must be called on the UI thread, and it delivers the JSON-encoded
        // completion value to the callback there.
        webViewBrowser.evaluateJavascript(wrappedScript, new JavaScriptResultCallback(0, this, javaScriptExecutionListener, script));
    }

    @Override
    public String getActivationBackgroundColor() {
        Log.i(TAG, "getActivationBackgroundColor get called");
        return activationBackgroundColor;
    }

    @Override
    public Rectangle getBounds() {
        Log.i(TAG, "getBounds get called");
        return bounds;
    }

    @Override
    public float getDim() {
        Log.i(TAG, "getDim get called");
        return dim;
    }

    @Override
    public int getOrientation() {
        Log.i(TAG, "getOrientation get called");
        return orientation;
    }

    @Override
    public String getUrl() {
        Log.i(TAG, "getUrl get called");
        // Null before any page has loaded.
        return webViewBrowser.getUrl();
    }

    @Override
    public void hideCloseButton() {
        Log.i(TAG, "hideCloseButton get called");
        imageViewCloseBrowserDialog.setVisibility(View.GONE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initializeBrowserDialog() {
        // Must run once before show and before any setter that touches the views or the clients.
        setContentView(R.layout.dialog_browser);

        // Turns off the Dialog's own cancel on back and outside touch, which leaves KeyListener
        // and the close button as the user's ways to close.
        setCancelable(false);

        relativeLayoutRootBrowserDialog = findViewById(R.id.relativeLayoutRootBrowserDialog);

        imageViewCloseBrowserDialog = findViewById(R.id.imageViewCloseBrowserDialog);
        imageViewCloseBrowserDialog.setOnClickListener(imageViewCloseBrowserDialogListener);

        webViewBrowser = findViewById(R.id.webViewBrowserDialog);
        customWebChromeClient = new CustomWebChromeClient();
        webViewBrowser.setWebChromeClient(customWebChromeClient);
        customWebViewClient = new CustomWebViewClient(this, webViewBrowser);
        webViewBrowser.setWebViewClient(customWebViewClient);
        webViewBrowser.clearHistory();
        webViewBrowser.getSettings().setJavaScriptEnabled(true);
        webViewBrowser.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webViewBrowser.getSettings().setDomStorageEnabled(true);

        final Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            final View decorView = dialogWindow.getDecorView();

            // Hides the navigation bar; IMMERSIVE_STICKY lets a swipe show it briefly without
            // clearing the flag.
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
            // Lets the dialog window take focus, so it receives key events such as back and input
            // for page fields.
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // A transparent window, so only the root layout's dim colour shows around the WebView.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public boolean isCloseRequested() {
        return closeRequested;
    }

    @Override
    public void loadHtml(String htmlContent) {
        // With a null base URL, relative links in the HTML have no origin to resolve against.
        webViewBrowser.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
    }

    /**
     * Runs when the dialog's window goes away after cancel or dismiss. Only non-dedicated mode
     * restores the orientation saved by showBrowser.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isDedicatedActivity) {
            this.activity.setRequestedOrientation(savedActivityOrientation);
        }
        if (closeBrowserListener != null) {
            closeBrowserListener.onBrowserClosed();
        }
    }

    @Override
    public void openUrl(String url) {
        webViewBrowser.loadUrl(url);
        // Bounds are applied on the first call only; later changes arrive through setBounds.
        if (firstLoad){
          handleScreenSize();
          firstLoad = false;
        }

    }

    @Override
    public void setActivationBackgroundColor(final String hex) {
        try {
            // Null or empty is skipped. A value Color.parseColor rejects is logged and leaves both
            // the view and the stored colour unchanged; "#FF0000" is accepted.
            if (hex == null || hex.isEmpty()) {
               Log.i(TAG, "setActivationBackgroundColor get called with null color value. Skipping");
               return;
            }
            Log.i(TAG, "setActivationBackgroundColor get called, hex: " + hex);
            webViewBrowser.setBackgroundColor(Color.parseColor(hex));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // setting field only if it parsed successfully.
        activationBackgroundColor = hex;
    }

    @Override
    public void setBounds(Rectangle rectangle) {
        Log.i(TAG, "setBounds get called, bounds left: " + rectangle.getLeft() + ", top: " + rectangle.getTop() + ", width: " + rectangle.getWidth() + ", height: " + rectangle.getHeight());
        bounds = rectangle;
        // Applies the new bounds at once; the WebView must already exist.
        handleScreenSize();
    }

    @Override
    public void setCloseBrowserListener(final CloseBrowserListener closeBrowserListener) {
        Log.i(TAG, "setCloseBrowserListener get called");
        this.closeBrowserListener = closeBrowserListener;
    }

    @Override
    public void setCloseButtonColorHex(final String colorHex) {
        try {
            Log.i(TAG, "setCloseButtonColorHex get called, colorHex: " + colorHex);
            // An unparseable value is logged, and the previous tint stays.
            imageViewCloseBrowserDialog.setColorFilter(Color.parseColor(colorHex));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCloseButtonColorRgb(int r, int g, int b) {
        Log.i(TAG, "setCloseButtonColorRgb get called, r: " + r + " g: " + g + " b: " + b);
        // Alpha is fixed at 255, so the tint fully recolours the icon's visible pixels.
        imageViewCloseBrowserDialog.setColorFilter(Color.argb(255, r, g, b));
    }

    @Override
    public void setCloseButtonDrawable(int drawableId) {
        Log.i(TAG, "setCloseButtonDrawable get called, drawableId: " + drawableId);
        // A fully transparent filter removes any earlier tint, so the new image shows in its own
        // colours.
        imageViewCloseBrowserDialog.setColorFilter(Color.argb(0, 0, 0, 0));
        imageViewCloseBrowserDialog.setImageResource(drawableId);
    }

    @Override
    public void setCloseButtonImageFromLocalStorage(final String dim) {
        Log.i(TAG, "setCloseButtonImageFromLocalStorage get called, dim: " + dim);

        try {
            final File file = new File(dim);
            final String filePath = file.getAbsolutePath();

            final Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null) {
                imageViewCloseBrowserDialog.setColorFilter(Color.argb(0, 0, 0, 0));
                imageViewCloseBrowserDialog.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCloseButtonImageFromUrl(final String url) {
        Log.i(TAG, "setCloseButtonImageFromUrl get called, url: " + url);
        // Returns at once; the URL and the close-button view are handed to LoadImageFromUrlAsync.
        new LoadImageFromUrlAsync(imageViewCloseBrowserDialog).execute(url);
    }

    @Override
    public void setCloseButtonSize(final Size size) {
        Log.i(TAG, "setCloseButtonSize get called, size width: " + size.getWidth() + ", height: " + size.getHeight());

        final ViewGroup.LayoutParams params = imageViewCloseBrowserDialog.getLayoutParams();

        // Values are pixels, or -1 and -2 for MATCH_PARENT and WRAP_CONTENT.
        params.width = size.getWidth();
        params.height = size.getHeight();

        imageViewCloseBrowserDialog.setLayoutParams(params);
    }

    @Override
    public void setDim(final float dim) {
        Log.i(TAG, "setDim get called, dim: " + dim);

        this.dim = dim;

        // Out-of-range values are clamped to opaque or fully transparent. Example: 0.5 gives alpha
        // (int)127.5 = 127, a half-dark black overlay.
        if (dim > 1f) {
            relativeLayoutRootBrowserDialog.setBackgroundColor(Color.argb(255, 0, 0, 0));
        } else if (dim < 0f) {
            relativeLayoutRootBrowserDialog.setBackgroundColor(Color.argb(0, 0, 0, 0));
        } else {
            final int argb = Color.argb((int)(dim * 255f), 0, 0, 0);
            relativeLayoutRootBrowserDialog.setBackgroundColor(argb);
        }
    }

    @Override
    public void setInitialUrl(String url) {
        Log.i(TAG, "setInitialUrl get called, url: " + url);
        if (webViewBrowser != null) {
            // Loads only while nothing has loaded yet, so repeated calls keep the current page;
            // after clearBrowserView the URL is about:blank and this no longer loads. Unlike
            // openUrl, it never applies the bounds.
            if (webViewBrowser.getUrl() == null || webViewBrowser.getUrl().trim().equals("")) {
                webViewBrowser.loadUrl(url);
            }
        }
    }

    @Override
    public void setJavaScriptEventListener(final JavaScriptEventListener javaScriptEventListener, String objectName) {
        Log.i(TAG, "setJavaScriptEventListener get called");
        // Each call registers a new interface object under objectName; pages loaded afterwards see
        // it.
        webViewBrowser.addJavascriptInterface(new JavaScriptEventInterface(javaScriptEventListener), objectName);
    }

    @Override
    public void setJavaScriptListener(final JavaScriptListener javaScriptListener) {
        Log.i(TAG, "setJavaScriptListener get called");
        customWebChromeClient.setJavaScriptListener(javaScriptListener);
    }

    @Override
    public void setOrientation(final int orientation) {
        Log.i(TAG, "setOrientation get called, orientation: " + orientation);

        this.orientation = orientation;
        // Applies at once, even while the dialog is hidden, and becomes the orientation that
        // showBrowser reapplies.
        activity.setRequestedOrientation(orientation);
    }

    @Override
    public void setPageBackgroundColor(final String hex) {
        try {
            Log.i(TAG, "setPageBackgroundColor get called, hex: " + hex);

            // validates the color before it is injected into the page
            Color.parseColor(hex);
            // The leading "javascript:" is read as a JS label, so the statement still runs. The
            // null listener means the result is not reported.
            executeJavaScript("javascript:document.body.style.setProperty(\"background-color\", \"" + hex + "\");", null);
        } catch (Exception e) {
            Log.e(TAG, "setPageBackgroundColor error: " + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void setPageNavigationListener(final PageNavigationListener pageNavigationListener) {
        Log.i(TAG, "setPageNavigationListener get called");
        customWebViewClient.setPageNavigationListener(pageNavigationListener);
    }

    @Override
    public void setTextZoom(int textZoom) {
        // Looks up the WebView again, so this works before initializeBrowserDialog as long as the
        // content view is already set. The value is a percentage: 100 is normal and 150 is 1.5
        // times.
        webViewBrowser = findViewById(R.id.webViewBrowserDialog);
        webViewBrowser.getSettings().setTextZoom(textZoom);
    }

    @Override
    public void setWebContentsDebuggingEnabled(final Boolean isEnabled) {
        Log.i(TAG, "setWebContentsDebuggingEnabled get called, enabled: " + isEnabled);
        // A static WebView setting, so it covers every WebView in the process; a null Boolean
        // throws when it is unboxed.
        WebView.setWebContentsDebuggingEnabled(isEnabled);
    }

    @Override
    public void setJsObjectFrameListener(final JsObjectFrameListener propertyFrameListener) {
        Log.i(TAG, "setJsObjectFrameListener get called");
        customWebViewClient.setJsObjectFrameListener(propertyFrameListener);
    }

    @Override
    public void showBrowser() {
        Log.i(TAG, "showBrowser get called");
        // Repeat calls while the dialog is showing are ignored, so the saved host orientation is
        // never overwritten by the dialog's own. The host value is saved before this dialog's
        // orientation is applied.
        if (!BrowserDialog.this.isShowing()) {
            if (!isDedicatedActivity) {
                savedActivityOrientation = this.activity.getRequestedOrientation();
            }
            this.activity.setRequestedOrientation(orientation);
            BrowserDialog.this.show();
        }
    }

    @Override
    public void showCloseButton() {
        Log.i(TAG, "showCloseButton get called");
        imageViewCloseBrowserDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopCurrentNavigation() {
        Log.i(TAG, "stopCurrentNavigation get called");

        if (webViewBrowser != null) {
            webViewBrowser.stopLoading();
        }
    }

    @Override
    public void stopNavigation() {
        Log.i(TAG, "stopNavigation get called");
        // The StopNavigationListener entry point; BrowserActivity.stopDialog calls it before
        // blanking the page.
        stopCurrentNavigation();
    }
}
