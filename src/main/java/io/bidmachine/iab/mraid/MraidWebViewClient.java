package io.bidmachine.iab.mraid;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import io.bidmachine.iab.IabError;
import io.bidmachine.iab.bridge.JsBridge;
import io.bidmachine.iab.bridge.JsBridgeRegistry;
import io.bidmachine.iab.bridge.UrlLogMessage;
import io.bidmachine.iab.utils.ViewUtils;
import io.bidmachine.iab.vast.VastLog;
import io.bidmachine.iab.vast.activity.VastView;
import io.bidmachine.util.log.LoggerBase;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import unnamed.ConsentError;
import unnamed.ConsentFormController;
import unnamed.ConsentWall;
import unnamed.NativeWebViewBridge;
import unnamed.StringUtil;
import unnamed.WarningMessage;
import unnamed.WebErrorMessage;
import unnamed.WebViewBridge;
import unnamed.WebViewReference;

public final class MraidWebViewClient extends WebViewClient {
    public static final int KIND_MRAID = 0;

    // Selects the owner served by this client: 0 MRAID controller, 1 VAST view, 2 consent wall, other native bridge.
    public final int kind;
    /**
     * Every callback casts this owner according to kind, so a kind that does not match the
     * delegate's type fails with ClassCastException the first time a callback uses it.
     */
    public final Object delegate;

    public MraidWebViewClient(Object object, int kind) {
        this.kind = kind;
        this.delegate = object;
    }

    /**
     * Only this constructor rejects a null owner; the general constructor stores whatever it is
     * given.
     */
    public MraidWebViewClient(ConsentWall consentWall) {
        this.kind = 2;
        Objects.requireNonNull(consentWall);
        this.delegate = consentWall;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (this.kind) {
            case 0: {
                super.onPageFinished(view, url);
                WebViewEventMessage message = new WebViewEventMessage(1);
                MraidLogger logger = MraidLog.logger;
                LoggerBase.log(logger, 3, "MraidWebViewController", message, null, 8);
                MraidWebViewController controller = (MraidWebViewController) this.delegate;
                // compareAndSet lets only the first finished page trigger loadContent and bridge
                // readiness; later finishes, such as reloads or redirects, only log.
                if (controller.pageLoaded.compareAndSet(false, true)) {
                    controller.callback.loadContent(url);
                    JsBridgeHandler handler = controller.jsBridgeHandler;
                    // The handler is marked ready before the flush, so calls queued before this
                    // point are sent out by flushQueue.
                    handler.ready = true;
                    handler.flushQueue();
                }
                return;
            }
            case 1:
                // A background colour of 0 makes the view transparent, and layer type 1 is the
                // software layer, so the banner draws over what lies behind it.
                view.setBackgroundColor(0);
                view.setLayerType(1, null);
                return;
            case 2: {
                ConsentWall consentWall = (ConsentWall) this.delegate;
                // The flag makes the log line appear only once per wall, even when several pages
                // finish.
                if (!consentWall.htmlLoaded) {
                    Log.d("UserMessagingPlatform", "Wall html loaded.");
                    consentWall.htmlLoaded = true;
                }
                return;
            }
            default:
                super.onPageFinished(view, url);
                return;
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        Object delegate = this.delegate;
        switch (this.kind) {
            case 0: {
                WebViewEventMessage message = new WebViewEventMessage(2);
                MraidLogger logger = MraidLog.logger;
                LoggerBase.log(logger, 3, "MraidWebViewController", message, null, 8);
                MraidWebViewController controller = (MraidWebViewController) delegate;
                // The controller is released before the listener hears of the failure.
                controller.release();
                AdFormCallbackBase callback = controller.callback;
                IabError error = IabError.create("WebViewClient - onRenderProcessGone");
                com.moloco.sdk.acm.services.c errorMessage = new com.moloco.sdk.acm.services.c(error, 24);
                LoggerBase.log(logger, 3, "MraidAdView", errorMessage, null, 8);
                MraidAdView adView = (MraidAdView) callback.host;
                MraidAdViewListener listener = adView.listener;
                // The listener call depends on the ad's state: not loaded gives onLoadFailed,
                // loaded and shown gives onShowFailed, and loaded but not yet shown gives
                // onExpired.
                if (adView.loaded.get()) {
                    if (adView.shown.get()) {
                        listener.onShowFailed(adView, error);
                    } else {
                        listener.onExpired(adView, error);
                    }
                } else {
                    listener.onLoadFailed(adView, error);
                }
                return true;
            }
            case 1: {
                VastView vastView = (VastView) delegate;
                FrameLayout container = vastView.bannerContainer;
                if (container != null) {
                    ViewUtils.removeFromParent(container);
                    // The field is cleared so later code does not reuse a container whose renderer
                    // is gone.
                    vastView.bannerContainer = null;
                }
                return true;
            }
            case 2:
                // A null view is skipped; otherwise the view is taken out of its parent before it
                // is destroyed, so no layout keeps a destroyed WebView.
                if (view != null) {
                    Log.w("UserMessagingPlatform",
                            "WebView render process "
                            + (detail.didCrash() ? "crashed" : "was stopped by system")
                            + ". Renderer priority at exit: " + detail.rendererPriorityAtExit());
                    ViewGroup parent = (ViewGroup) view.getParent();
                    if (parent != null) {
                        parent.removeView(view);
                    }
                    view.destroy();
                }
                return true;
            default: {
                String detailText = detail.toString();
                String viewText = String.valueOf(view);
                int detailLength = String.valueOf(detailText).length();
                // The builder capacity adds 36, the length of the two fixed strings ("WebView
                // renderer gone: " is 23 characters, "for WebView: " is 13). For example, a
                // 40-character detail and a 30-character view text give a capacity of 106.
                int viewLength = viewText.length();
                Log.w("NativeBridge",
                        StringUtil.appendAll(new StringBuilder(detailLength + 36 + viewLength), "WebView renderer gone: ",
                                detailText, "for WebView: ", viewText));
                WebViewBridge bridge = (NativeWebViewBridge) delegate;
                // The bridge is cut loose only when the dead view is its own WebView; the view is
                // destroyed in either case.
                if (bridge.getWebView() == view) {
                    Log.w("NativeBridge",
                            "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    bridge.webViewReference = new WebViewReference(null);
                }
                view.destroy();
                return true;
            }
        }
    }

    public void handleLoadResource(WebView view, String url) {
        switch (this.kind) {
            case 2: {
                ConsentWall consentWall = (ConsentWall) this.delegate;
                if (url != null && url.startsWith("consent://")) {
                    consentWall.controller.handleConsentUrl(url);
                }
                return;
            }
            default:
                super.onLoadResource(view, url);
                return;
        }
    }

    public void handlePageStarted(WebView view, String url, Bitmap favicon) {
        switch (this.kind) {
            case 0: {
                super.onPageStarted(view, url, favicon);
                // MRAID only adds a log entry after the default handling.
                WebViewEventMessage message = new WebViewEventMessage(3);
                MraidLogger logger = MraidLog.logger;
                LoggerBase.log(logger, 3, "MraidWebViewController", message, null, 8);
                return;
            }
            default:
                super.onPageStarted(view, url, favicon);
                return;
        }
    }

    public void handleReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (this.kind) {
            case 0: {
                WebErrorMessage message = new WebErrorMessage(failingUrl, description, errorCode);
                MraidLogger logger = MraidLog.logger;
                LoggerBase.log(logger, 3, "MraidWebViewController", message, null, 8);
                // The substring check sets a flag on the controller that stays set; the error
                // still goes to the default handler afterwards.
                if (description != null && description.contains("ERR_INTERNET_DISCONNECTED")) {
                    ((MraidWebViewController) this.delegate).internetDisconnected = true;
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
                return;
            }
            case 2: {
                ConsentFormController controller = ((ConsentWall) this.delegate).controller;
                // For example, error code -2, a null failing URL and the description
                // net::ERR_FAILED give "WebResourceError(-2, null): net::ERR_FAILED".
                String text = "WebResourceError(" + errorCode + ", " + failingUrl + "): " + description;
                ConsentError error = new ConsentError(2, text);
                // The consent wall reports the error to its controller's callback and does not
                // call super.
                controller.errorCallback.onError(error);
                return;
            }
            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
                return;
        }
    }

    public WebResourceResponse handleInterceptRequest(WebView view, String url) {
        switch (this.kind) {
            case 0: {
                WebResourceResponse response;
                // The URL is lower-cased with Locale.US before parsing, so a request ending in
                // /ad/MRAID.js?x=1 still has the last path segment mraid.js (the query is not part
                // of the path) and gets the bundled script.
                if ("mraid.js".equals(Uri.parse(url.toLowerCase(Locale.US)).getLastPathSegment())) {
                    String script = MraidUtils.getMraidJs();
                    Charset charset = StandardCharsets.UTF_8;
                    ByteArrayInputStream stream = new ByteArrayInputStream(script.getBytes(charset));
                    // The script is served from memory as UTF-8 text/javascript, so mraid.js never
                    // comes from the network.
                    response = new WebResourceResponse("text/javascript", charset.name(), stream);
                } else {
                    response = super.shouldInterceptRequest(view, url);
                }
                return response;
            }
            default:
                return super.shouldInterceptRequest(view, url);
        }
    }

    public boolean handleOverrideUrlLoading(WebView view, String url) {
        boolean handled = false;
        Object delegate = this.delegate;
        switch (this.kind) {
            // For MRAID every URL is claimed (true), so the WebView never navigates on its own;
            // each URL is a command, a bridge message or a URL passed to the controller.
            case 0: {
                MraidLogger logger = MraidLog.logger;
                MraidWebViewController controller = (MraidWebViewController) delegate;
                if (url.startsWith("mraid://")) {
                    UrlLogMessage message = new UrlLogMessage(url, 8);
                    LoggerBase.log(logger, 3, "MraidWebViewController", message, null, 8);
                    try {
                        HashMap params = MraidUtils.parseCommand(url, MraidUtils.mraidScheme);
                        // The early returns for a missing parse result or a missing command leave
                        // the method without running nativeCallComplete.
                        if (params == null) {
                            return true;
                        }
                        String command = (String) params.get("command");
                        if (command == null) {
                            LoggerBase.log(logger, 5, "MraidWebViewController", new WarningMessage(25), null, 8);
                            return true;
                        }
                        controller.handleCommand(command, params);
                    } catch (Throwable e) {
                        // A failure while handling a command is logged and swallowed, so the
                        // script is still told the native call is complete.
                        MraidLog.logError("MraidWebViewController", e);
                    }
                    controller.evaluateJs("mraid.nativeCallComplete();");
                } else if (JsBridgeRegistry.find(url) != null) {
                    JsBridgeHandler handler = controller.jsBridgeHandler;
                    UrlLogMessage message = new UrlLogMessage(url, 0);
                    LoggerBase.log(logger, 3, "JsBridgeHandler", message, null, 8);
                    try {
                        // The bridge is looked up again inside the try so that a failure in
                        // parsing or dispatch is logged under JsBridgeHandler and does not escape.
                        JsBridge bridge = JsBridgeRegistry.find(url);
                        if (bridge != null) {
                            HashMap params = MraidUtils.parseCommand(url, bridge.scheme);
                            if (params != null) {
                                String command = (String) params.get("command");
                                if (command == null) {
                                    LoggerBase.log(logger, 5, "JsBridgeHandler", new WarningMessage(21), null, 8);
                                } else {
                                    JsBridge.dispatch(handler, command, params);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        MraidLog.logError("JsBridgeHandler", e);
                    }
                } else {
                    controller.handleUrl(url);
                }
                return true;
            }
            case 1: {
                VastView vastView = (VastView) delegate;
                // Only views that earlier reported a user gesture count as banner clicks; the
                // request overload records them. Either way the URL is claimed, so the banner
                // never navigates.
                if (vastView.gestureWebViews.contains(view)) {
                    VastLog.debug(vastView.logTag, "banner clicked");
                    VastView.handleBannerClick(vastView, vastView.banner, url);
                }
                return true;
            }
            case 2: {
                ConsentWall consentWall = (ConsentWall) delegate;
                if (url != null && url.startsWith("consent://")) {
                    consentWall.controller.handleConsentUrl(url);
                    handled = true;
                }
                return handled;
            }
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public WebResourceResponse handleInterceptRequest(WebView view, WebResourceRequest request) {
        switch (this.kind) {
            case 0: {
                WebResourceResponse response;
                // Unlike the String overload, the last path segment is compared without
                // lower-casing.
                if ("mraid.js".equals(request.getUrl().getLastPathSegment())) {
                    String script = MraidUtils.getMraidJs();
                    Charset charset = StandardCharsets.UTF_8;
                    ByteArrayInputStream stream = new ByteArrayInputStream(script.getBytes(charset));
                    response = new WebResourceResponse("text/javascript", charset.name(), stream);
                } else {
                    response = super.shouldInterceptRequest(view, request);
                }
                return response;
            }
            default:
                return super.shouldInterceptRequest(view, request);
        }
    }

    /**
     * Only MRAID adds logging and the disconnect flag here; the consent wall falls to the default,
     * so its error callback is reached only through the other onReceivedError overload.
     */
    public void handleReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (this.kind) {
            case 0: {
                Uri uri = request.getUrl();
                // A request with no URI is logged with a null URL and is not rejected.
                String url = uri != null ? uri.toString() : null;
                String description = error.getDescription().toString();
                int errorCode = error.getErrorCode();
                WebErrorMessage message = new WebErrorMessage(url, description, errorCode);
                MraidLogger logger = MraidLog.logger;
                LoggerBase.log(logger, 3, "MraidWebViewController", message, null, 8);
                if (description != null && description.contains("ERR_INTERNET_DISCONNECTED")) {
                    ((MraidWebViewController) this.delegate).internetDisconnected = true;
                }
                super.onReceivedError(view, request, error);
                return;
            }
            default:
                super.onReceivedError(view, request, error);
                return;
        }
    }

    public boolean handleOverrideUrlLoading(WebView view, WebResourceRequest request) {
        boolean handled = true;
        Object delegate = this.delegate;
        switch (this.kind) {
            case 1: {
                // The view is recorded before the String overload runs, because that overload's
                // kind 1 branch treats a URL as a banner click only when the view is already in
                // gestureWebViews.
                if (request.hasGesture()) {
                    ((VastView) delegate).gestureWebViews.add(view);
                }
                // This calls the public String override, so the brand-safety hook also sees this
                // URL, and its result is ignored in favour of true.
                shouldOverrideUrlLoading(view, request.getUrl().toString());
                return true;
            }
            case 2: {
                String url = request.getUrl().toString();
                ConsentWall consentWall = (ConsentWall) delegate;
                if (url != null && url.startsWith("consent://")) {
                    consentWall.controller.handleConsentUrl(url);
                } else {
                    handled = false;
                }
                return handled;
            }
            default:
                // MRAID also lands here; the platform's default implementation of this overload
                // calls the String overload, which then reaches the kind 0 handling above.
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        Logger.d("BidMachine|SafeDK: Execution> Lio/bidmachine/iab/mraid/g0;->onLoadResource(Landroid/webkit/WebView;Ljava/lang/String;)V");
        // The creative-info hook sees the resource before the kind-specific handling runs.
        CreativeInfoManager.onResourceLoaded("io.bidmachine", view, url);
        handleLoadResource(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.d("BidMachine|SafeDK: Execution> Lio/bidmachine/iab/mraid/g0;->onPageStarted(Landroid/webkit/WebView;Ljava/lang/String;Landroid/graphics/Bitmap;)V");
        BrandSafetyUtils.onWebViewPageStarted("io.bidmachine", view, url);
        handlePageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Logger.d("BidMachine|SafeDK: Execution> Lio/bidmachine/iab/mraid/g0;->onReceivedError(Landroid/webkit/WebView;ILjava/lang/String;Ljava/lang/String;)V");
        BrandSafetyUtils.onWebViewReceivedError("io.bidmachine", view, errorCode, description, failingUrl);
        handleReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Logger.d("BidMachine|SafeDK: Execution> Lio/bidmachine/iab/mraid/g0;->onReceivedError(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;Landroid/webkit/WebResourceError;)V");
        BrandSafetyUtils.onWebViewReceivedError("io.bidmachine", view, request, error);
        handleReceivedError(view, request, error);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Logger.d("BidMachine|SafeDK: Execution> Lio/bidmachine/iab/mraid/g0;->shouldInterceptRequest(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;)Landroid/webkit/WebResourceResponse;");
        // The hook is given the response chosen by handleInterceptRequest, and the WebView
        // receives whatever the hook returns.
        return CreativeInfoManager.onWebViewResponseWithHeaders("io.bidmachine", view, request,
                handleInterceptRequest(view, request));
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Logger.d("BidMachine|SafeDK: Execution> Lio/bidmachine/iab/mraid/g0;->shouldInterceptRequest(Landroid/webkit/WebView;Ljava/lang/String;)Landroid/webkit/WebResourceResponse;");
        return CreativeInfoManager.onWebViewResponse("io.bidmachine", view, url,
                handleInterceptRequest(view, url));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Logger.d("BidMachine|SafeDK: Execution> Lio/bidmachine/iab/mraid/g0;->shouldOverrideUrlLoading(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;)Z");
        // The decision is made first and then reported to the hook; the returned value is the
        // handler's, unchanged.
        boolean handled = handleOverrideUrlLoading(view, request);
        BrandSafetyUtils.onShouldOverrideUrlLoading("io.bidmachine", view, request, handled);
        return handled;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.d("BidMachine|SafeDK: Execution> Lio/bidmachine/iab/mraid/g0;->shouldOverrideUrlLoading(Landroid/webkit/WebView;Ljava/lang/String;)Z");
        // Same order as the request overload: decide, report the decision to the hook, return it
        // as is.
        boolean handled = handleOverrideUrlLoading(view, url);
        BrandSafetyUtils.onShouldOverrideUrlLoading("io.bidmachine", view, url, handled);
        return handled;
    }
}
