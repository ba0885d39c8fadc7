/*
 * Callback receiving either a parsed result or the error that prevented it.
 */
package com.melravo.pras.sdk.update.network;

public interface GetRequestListener<T> {
    void onResponse(T response, Exception error);
}
