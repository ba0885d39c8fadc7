/*
 * Host operations that take and return strings, several named as JSON: package checks, page
 * opening, init data, orientation, results, loading and timer signals, external browser events and
 * keyboard modes.
 */
package com.melravo.pras.webview;

public interface JsBridge {

    public boolean isPackageInstalled(String json);

    public void openWebPage(String params);

    public String getInitData();

    public String getOrientation();

    public void setOrientation(String json);

    public void setResult(String json);

    public void loadingCompleted();

    public void onResult(String data);

    public void clearTimer();

    public void onBeforeExternalBrowserOpened(String purpose);

    public void onAfterExternalBrowserClosed();

    public void setDoneButtonKeyboardMode(boolean doneButtonKeyboardMode);

    public void setScrollKeyboard(boolean scrollKeyboard);
}
