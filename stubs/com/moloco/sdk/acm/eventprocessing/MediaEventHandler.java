// Stand-in for the Moloco ad SDK: the reporter of its media events.
package com.moloco.sdk.acm.eventprocessing;

import com.moloco.sdk.internal.error.ErrorReporter;
import com.moloco.sdk.internal.http.NetworkClient;
import com.moloco.sdk.internal.services.ScreenInfoService;

public final class MediaEventHandler {

    public MediaEventHandler(ScreenInfoService screenInfoService, ErrorReporter errorReporter, NetworkClient networkClient) {
    }
}
