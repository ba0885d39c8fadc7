/*
 * Builds the error text only when invoked, so the string is formed only if it is read.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Lazy text of a web view load error. */
public final class WebErrorMessage implements Function0 {
    public final String url;
    public final String description;
    public final int code;

    public WebErrorMessage(String url, String description, int code) {
        this.url = url;
        this.description = description;
        this.code = code;
    }

    @Override
    public Object invoke() {
        // For example, code 404, description "Not Found" and url "a" give "onReceivedError: 404 -
        // Not Found (a)".
        return "onReceivedError: " + code + " - " + description + " (" + url + ")";
    }
}
