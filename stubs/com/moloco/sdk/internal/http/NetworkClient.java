// Stand-in for the Moloco ad SDK: its HTTP client. A request is held until the run delivers it
// (no host is reached); delivering resumes the waiting call with the request's URL as acknowledged, or
// with a failure when the run's setting says the network fails.
package com.moloco.sdk.internal.http;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class NetworkClient {

    /** The run's setting: when set, delivered requests fail. */
    public static volatile boolean failRequests;

    /** URLs and bodies of the requests sent, in order. */
    public final List<String> sent = new ArrayList<>();

    private final List<Object[]> pending = new ArrayList<>();

    public synchronized Object post(String url, Object body, Continuation<Object> continuation) {
        sent.add(url + " " + body);
        pending.add(new Object[] {url, continuation});
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** Answers every waiting request. */
    public void deliverPending() {
        List<Object[]> requests;
        synchronized (this) {
            requests = new ArrayList<>(pending);
            pending.clear();
        }
        for (Object[] request : requests) {
            Continuation<Object> continuation = (Continuation<Object>) request[1];
            continuation.resumeWith(failRequests
                    ? ResultKt.createFailure(new IOException("Request to " + request[0] + " failed"))
                    : request[0]);
        }
    }
}
