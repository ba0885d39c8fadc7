/*
 * Two-value outcome type holding OK and CANCELED.
 */
package com.melravo.pras.webview;

public enum ResultCode {
    OK, CANCELED
}
