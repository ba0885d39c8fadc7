/*
 * Lets callers cancel requests by tag and release the network client.
 */
package com.melravo.pras.sdk.update.network;

public interface INetworkApi {
    void cancelRequest(String tag);

    void destroy();
}
