/*
 * Encodes and decodes waterfall exchanges as protobuf. The outgoing Waterfall.Result is wrapped as
 * the request field of a Waterfall message and sent as bytes. The reply bytes are parsed as a
 * Waterfall, and its response field becomes the success result.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import androidx.annotation.NonNull;

import com.explorestack.protobuf.InvalidProtocolBufferException;

import io.bidmachine.core.NetworkRequest;
import io.bidmachine.core.RequestDataBinder;
import io.bidmachine.protobuf.Waterfall;

import java.net.URLConnection;

public final class WaterfallRequestCodec extends RequestDataBinder {

    @Override
    public final void prepareHeaders(@NonNull NetworkRequest request, @NonNull URLConnection connection) {
        connection.setRequestProperty("Content-Type", "application/x-protobuf");
    }

    @NonNull
    @Override
    public final byte[] obtainData(
        @NonNull NetworkRequest request,
        @NonNull URLConnection connection,
        Object response) {
        // The response argument carries the outgoing payload and must be a Waterfall.Result, or
        // the cast throws.
        Waterfall.Result result = (Waterfall.Result) response;
        Waterfall waterfall = Waterfall.newBuilder().setRequest(result).build();
        return waterfall.toByteArray();
    }

    @Override
    public final Object createSuccessResult(
        @NonNull NetworkRequest request,
        @NonNull URLConnection connection,
        @NonNull byte[] source) throws InvalidProtocolBufferException {
        // Malformed bytes throw InvalidProtocolBufferException instead of returning a result.
        Waterfall serverResponse = Waterfall.parseFrom(source);
        return serverResponse.getResponse();
    }
}
