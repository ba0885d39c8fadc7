package unnamed;

import android.webkit.ValueCallback;

import com.melravo.unity.browser.BrowserDialog;
import com.melravo.unity.browser.listeners.JavaScriptExecutionListener;

/**
 * Gets the value of an evaluated script. Kind 0 hands it to the browser dialog with the script and
 * its listener.
 */
public final class JavaScriptResultCallback implements ValueCallback<String> {
    private final int kind;
    private final BrowserDialog dialog;
    private final JavaScriptExecutionListener listener;
    private final String script;

    public JavaScriptResultCallback(int kind, BrowserDialog dialog, JavaScriptExecutionListener listener, String script) {
        this.kind = kind;
        this.dialog = dialog;
        this.listener = listener;
        this.script = script;
    }

    @Override
    public void onReceiveValue(String value) {
        if (kind == 0) {
            BrowserDialog.executeJavaScriptAsync(dialog, script, value, listener);
        }
    }
}
