/*
 * Single-method callback that delivers one result object, such as a download result or a wrapped
 * JSON response.
 */
package com.melravo.pras.sdk.update.network;

public interface NetworkApiListener<T> {
    void onResponse(T responseDto);
}
