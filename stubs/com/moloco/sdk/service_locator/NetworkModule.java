// Stand-in for the Moloco ad SDK: its service locator's network client. Each service is made on first use, once.
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.http.NetworkClient;
import com.moloco.sdk.internal.services.encryption.ServiceFactory;

import unnamed.LazyFactory;
import unnamed.LazyValue;

public final class NetworkModule {

    private static final NetworkClient client = new NetworkClient();

    public static NetworkClient requestSender() {
        return client;
    }

    public static NetworkClient networkClient() {
        return client;
    }
}
