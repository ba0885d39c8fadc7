/*
 * Forwards a WebView page's JavaScript dialogs and console messages to a JavaScriptListener, and
 * routes file selection through a separate activity. Dialog and console callbacks notify the
 * listener when one is set, then return the default WebChromeClient result. For a file chooser
 * request, the WebView's callback is stored in a field, a response receiver is registered, and
 * InvisibleFileChooserActivity is started with the platform's chooser intent. The receiver later
 * passes the chosen Uris, or null, to the stored callback, clears it and unregisters itself; a new
 * request overwrites any callback still pending.
 */
package com.melravo.unity.browser.clients;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melravo.unity.browser.InvisibleFileChooserActivity;
import com.melravo.unity.browser.listeners.JavaScriptListener;

import java.util.ArrayList;

import unnamed.ReceiverCompat;

@SuppressWarnings("deprecation")
public class CustomWebChromeClient extends WebChromeClient {
    private static final String TAG = "CustomWebChromeClient";
    /**
     * Pending file chooser callback, set by onShowFileChooser and cleared by the receiver after it
     * delivers a result, so it holds at most one request.
     */
    private ValueCallback<Uri[]> _filePathCallback;

    /**
     * A response broadcast must carry this action to reach the receiver, and must put the chosen
     * Uris under FILE_CHOOSE_RESPONSE_KEY as a parcelable ArrayList.
     */
    public static final String FILE_CHOOSE_RESPONSE_ACTION = "com.melravo.unity.browser.FILE_CHOOSE_RESPONSE_ACTION";
    public static final String FILE_CHOOSE_RESPONSE_KEY = "fileChooseResponseKey";
    private JavaScriptListener javaScriptListener;

    /**
     * The intent comes from the platform's FileChooserParams, so the accepted types and whether
     * multiple selection is allowed follow the page's file input.
     */
    private Intent getFileChooserIntent(FileChooserParams fileChooserParams) {
        return fileChooserParams.createIntent();
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.i(TAG, "shouldOverrideUrlLoading");
        // The listener hears a message only when both it and the message are non-null, but the
        // default handling below runs in every case.
        if (javaScriptListener != null && consoleMessage != null) {
            Log.i(TAG, "shouldOverrideUrlLoading, message: " + consoleMessage.message()
                    + ", sourceId: " + consoleMessage.sourceId()
                    + ", lineNumber: " + consoleMessage.lineNumber());
            javaScriptListener.onJavaScriptLogReceived(consoleMessage.message(), consoleMessage.sourceId(), consoleMessage.lineNumber());
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Log.i(TAG, "onJsAlert, url: " + url + ", message: " + message);
        if (javaScriptListener != null) {
            javaScriptListener.onJavaScriptAlert(url, message);
        }
        // The listener is only notified, and returning the default result leaves showing and
        // answering the dialog to the WebView.
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        Log.i(TAG, "onJsBeforeUnload, url: " + url + ", message: " + message);
        if (javaScriptListener != null) {
            javaScriptListener.onJavaScriptBeforeUnload(url, message);
        }
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        Log.i(TAG, "onJsConfirm, url: " + url + ", message: " + message);
        if (javaScriptListener != null) {
            javaScriptListener.onJavaScriptConfirm(url, message);
        }
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        Log.i(TAG, "onJsPrompt, url: " + url + ", message: " + message + ", defaultValue: " + defaultValue);
        if (javaScriptListener != null) {
            javaScriptListener.onJavaScriptPrompt(url, message, defaultValue);
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        Log.i(TAG, "onShowFileChooser");

        // Any callback still stored from an earlier request is replaced here.
        _filePathCallback = filePathCallback;

        Intent fileChooserIntent = getFileChooserIntent(fileChooserParams);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A new receiver is registered on the WebView's context for each request, and it
            // unregisters itself from that same context after one response.
            ReceiverCompat.registerReceiver(webView.getContext(),
                    new FileChooseResponseBroadcastReceiver(webView.getContext()),
                    new IntentFilter(FILE_CHOOSE_RESPONSE_ACTION));
        } else {
            ReceiverCompat.registerReceiver(webView.getContext(),
                    new FileChooseResponseBroadcastReceiver(webView.getContext()),
                    new IntentFilter(FILE_CHOOSE_RESPONSE_ACTION));
        }

        // The chooser intent travels as the "fileChooserIntent" extra, and the selection comes
        // back only through the broadcast, not through this method.
        Intent intent = new Intent(webView.getContext(), InvisibleFileChooserActivity.class);
        intent.putExtra("fileChooserIntent", fileChooserIntent);
        webView.getContext().startActivity(intent);

        // Returning true tells the WebView that this request is taken and that the callback will
        // be called later.
        return true;
    }

    /**
     * As an inner class it reads and clears the enclosing client's _filePathCallback.
     */
    public class FileChooseResponseBroadcastReceiver extends BroadcastReceiver {
        private final Context _context;

        public FileChooseResponseBroadcastReceiver(Context context) {
            _context = context;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A list of two Uris becomes a two-element array, while a missing or empty list sends
            // null, which WebView treats as a cancelled choice.
            ArrayList<Uri> uriList = intent.getParcelableArrayListExtra(FILE_CHOOSE_RESPONSE_KEY);
            if (uriList != null && uriList.size() > 0) {
                Uri[] uris = new Uri[uriList.size()];
                for (int i = 0; i < uriList.size(); i++) {
                    uris[i] = uriList.get(i);
                }
                _filePathCallback.onReceiveValue(uris);
                _filePathCallback = null;
                // Unregistering after the first response keeps each receiver to a single request.
                _context.unregisterReceiver(this);
            } else {
                _filePathCallback.onReceiveValue(null);
                _filePathCallback = null;
                _context.unregisterReceiver(this);
            }
        }
    }

    /**
     * The listener may be null, and each callback checks for that before using it.
     */
    public void setJavaScriptListener(JavaScriptListener javaScriptListener) {
        this.javaScriptListener = javaScriptListener;
    }
}
