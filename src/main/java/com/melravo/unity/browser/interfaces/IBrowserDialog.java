/*
 * Declares the operations a browser dialog exposes to callers, grouped as getters for its URL,
 * dim, orientation, activation background color and bounds, setters for initial content and
 * appearance, navigation and JavaScript bridging with listener hooks, close-button styling, and
 * visibility and cache control. Every operation except the getters returns void, so any outcome a
 * caller needs comes back through the listener types it registers.
 */
package com.melravo.unity.browser.interfaces;

import com.melravo.unity.browser.listeners.CloseBrowserListener;
import com.melravo.unity.browser.listeners.JavaScriptEventListener;
import com.melravo.unity.browser.listeners.JavaScriptExecutionListener;
import com.melravo.unity.browser.listeners.JavaScriptListener;
import com.melravo.unity.browser.listeners.JsObjectFrameListener;
import com.melravo.unity.browser.listeners.PageNavigationListener;
import com.melravo.unity.browser.models.Rectangle;
import com.melravo.unity.browser.models.Size;

public interface IBrowserDialog {

    void initializeBrowserDialog();
    String getUrl();
    float getDim();
    int getOrientation();
    String getActivationBackgroundColor();
    Rectangle getBounds();

    void setInitialUrl(String url);
    void setWebContentsDebuggingEnabled(Boolean webContentsDebuggingEnabled);
    void setPageBackgroundColor(String pageBackgroundColor);
    void setDim(float dim);
    void setOrientation(int orientation);
    void setActivationBackgroundColor(String activationBackgroundColor);
    void setTextZoom(int textZoom);

    void addJavaScriptInterface(Object javaScriptObject, String javaScriptObjectName);
    void openUrl(String urlAddress);
    void stopCurrentNavigation();
    void loadHtml(String html);
    /**
     * The script's result is not returned here; it reaches the caller through the supplied
     * execution listener.
     */
    void executeJavaScript(String jsCommand, JavaScriptExecutionListener returnValueListener);
    /**
     * The event listener is registered together with an event name, so a listener is tied to one
     * named event.
     */
    void setJavaScriptEventListener(JavaScriptEventListener jsEventListener, String eventName);
    void setPageNavigationListener(PageNavigationListener pageNavigationListener);
    void setJsObjectFrameListener(JsObjectFrameListener jsObjectFrameListener);
    void setJavaScriptListener(JavaScriptListener navListener);
    void setCloseBrowserListener(CloseBrowserListener closeBrowserListener);
    void setBounds(Rectangle rect);

    void setCloseButtonDrawable(int value);
    void setCloseButtonSize(Size value);
    void setCloseButtonImageFromLocalStorage(String path);
    void setCloseButtonImageFromUrl(String url);

    void hideCloseButton();
    void showCloseButton();
    void closeBrowser();
    void showBrowser();
    void clearAllCache();
    void clearRamCache();
    void clearBrowserView();

    /**
     * Two ways to color the close button: three separate channel values, or one string whose
     * parameter name gives its layout.
     */
    void setCloseButtonColorRgb(int red, int green, int blue);
    void setCloseButtonColorHex(String rrggbb);
}
