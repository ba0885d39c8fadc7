/*
 * Splits a consent message URL into an action, taken from its host, and an argument, taken from
 * its args query parameter, then passes both to the action listener.
 */
package unnamed;

import android.net.Uri;

/**
 * Carries out the consent form's consent://action?args=... messages; a message without an action
 * is an error.
 */
public final class ConsentFormController {

    public interface ErrorCallback {
        void onError(ConsentError error);
    }

    public interface ActionListener {
        void onAction(String action, String args);
    }

    public final ErrorCallback errorCallback;
    public final ActionListener actionListener;

    public ConsentFormController(ActionListener actionListener, ErrorCallback errorCallback) {
        this.actionListener = actionListener;
        this.errorCallback = errorCallback;
    }

    public void handleConsentUrl(String url) {
        Uri uri = Uri.parse(url);
        String action = uri.getHost();
        if (action == null || action.isEmpty()) {
            errorCallback.onError(new ConsentError(1, "Invalid consent message: " + url));
            return;
        }
        // args is null when the query lacks that parameter.
        actionListener.onAction(action, uri.getQueryParameter("args"));
    }
}
