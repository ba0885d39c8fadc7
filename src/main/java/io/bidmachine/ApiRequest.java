/*
 * Sends requests to the SDK's own servers. The Builder collects a URL, a method (GET unless
 * changed), a data binder, a body object and a callback. Its request() builds the ApiRequest,
 * attaches the callback and submits it to CoreExecutor.pool in one step. The binders shape each
 * exchange: ApiEventDataBinder writes a protobuf message as the body under a protobuf content type
 * and returns the reply bytes untouched. InitDataBinder keeps that body and header but parses the
 * reply into an InitResponse.
 */
package io.bidmachine;

import com.explorestack.protobuf.GeneratedMessageV3;

import io.bidmachine.core.CoreExecutor;
import io.bidmachine.core.NetworkCallback;
import io.bidmachine.core.NetworkRequest;
import io.bidmachine.core.RequestDataBinder;
import io.bidmachine.core.RequestMethod;
import io.bidmachine.protobuf.InitResponse;

import java.net.URLConnection;

/**
 * A request to the SDK's own servers, sent on the core pool.
 */
public final class ApiRequest extends NetworkRequest {

    public ApiRequest(String url, RequestMethod method, Object requestData, RequestDataBinder dataBinder) {
        super(url, method, requestData, dataBinder, 10000);
    }

    public static final class Builder<D> {
        private String url;
        /**
         * GET is the default, so a request that carries a protobuf body must call setMethod with
         * Post, as SdkInitializer does.
         */
        private RequestMethod method = RequestMethod.Get;
        private RequestDataBinder dataBinder;
        private D requestData;
        private NetworkCallback callback;

        public Builder<D> url(String url) {
            this.url = url;
            return this;
        }

        public Builder<D> setMethod(RequestMethod method) {
            this.method = method;
            return this;
        }

        public Builder<D> setDataBinder(RequestDataBinder dataBinder) {
            this.dataBinder = dataBinder;
            return this;
        }

        public Builder<D> setRequestData(D requestData) {
            this.requestData = requestData;
            return this;
        }

        public Builder<D> setCallback(NetworkCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * The callback is attached before the request goes to the pool, so it is already in place
         * when the request starts running there.
         */
        public ApiRequest request() {
            ApiRequest request = new ApiRequest(url, method, requestData, dataBinder);
            request.setCallback(callback);
            request.request(CoreExecutor.pool);
            return request;
        }
    }

    /** Sends a protobuf message as the body; the reply is not read. */
    public static class ApiEventDataBinder extends RequestDataBinder {
        @Override
        public void prepareHeaders(NetworkRequest request, URLConnection connection) {
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
        }

        @Override
        public byte[] obtainData(NetworkRequest request, URLConnection connection, Object data) {
            // The request data must be a protobuf message; any other object fails this cast with a
            // ClassCastException.
            return ((GeneratedMessageV3) data).toByteArray();
        }

        @Override
        public Object createSuccessResult(NetworkRequest request, URLConnection connection, byte[] body)
            throws Exception {
            // The reply is returned as its raw bytes and never parsed, so callers of plain event
            // requests get the body as it arrived.
            return body;
        }
    }

    /** Sends a protobuf message and reads the reply as an InitResponse. */
    public static final class InitDataBinder extends ApiEventDataBinder {
        @Override
        public Object createSuccessResult(NetworkRequest request, URLConnection connection, byte[] body)
            throws Exception {
            // A malformed body makes parseFrom throw, and that exception leaves this method. An
            // empty body parses to the default InitResponse.
            return InitResponse.parseFrom(body);
        }
    }
}
