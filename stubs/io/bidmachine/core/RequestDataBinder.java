// Stand-in for the ad SDK's request body codec (io.bidmachine.core): headers, body and the reading
// of a successful reply.
package io.bidmachine.core;

import java.net.URLConnection;

public abstract class RequestDataBinder {
    public abstract void prepareHeaders(NetworkRequest request, URLConnection connection);

    public abstract byte[] obtainData(NetworkRequest request, URLConnection connection, Object data) throws Exception;

    public abstract Object createSuccessResult(NetworkRequest request, URLConnection connection, byte[] body)
        throws Exception;
}
