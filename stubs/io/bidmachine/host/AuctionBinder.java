// Stand-in for the ad SDK's auction request codec, whose wire format can't be had. The request's body
// is JSON that the SDK's signal builders fill: the placement and format, the masked device signals
// (DispatchTask2 kind 1), the AdCOM device with its advertising id and carrier (SwitchLambda 23, 24)
// and its geo (27), the vendor id (22) and the user's geo from the targeting (28). The answer is
// the bid's id on its first line, then one "action url" line per tracking URL, then, after an empty
// line, the ad markup where the bid carries the ad's own creative.
package io.bidmachine.host;

import android.content.Context;
import android.provider.Settings;

import com.explorestack.protobuf.adcom.Context.Geo;
import com.explorestack.protobuf.openrtb.Response;
import com.google.protobuf.Descriptors;

import io.bidmachine.AdRequest;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.ConnectionUtils;
import io.bidmachine.DeviceInfo;
import io.bidmachine.core.NetworkRequest;
import io.bidmachine.core.RequestDataBinder;
import io.bidmachine.internal.u0;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.protobuf.sdk.MaskedSignals;
import io.bidmachine.t1;

import java.lang.reflect.Field;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DispatchTask2;
import unnamed.LocationSupplier;
import unnamed.SwitchLambda;

final class AuctionBinder extends RequestDataBinder {
    private final AdRequest request;
    private final AdRequestParameters parameters;

    AuctionBinder(AdRequest request, AdRequestParameters parameters) {
        this.request = request;
        this.parameters = parameters;
    }

    @Override
    public void prepareHeaders(NetworkRequest r, URLConnection connection) {
        connection.setRequestProperty("Content-Type", "application/json");
    }

    @Override
    public byte[] obtainData(NetworkRequest r, URLConnection connection, Object data) {
        Context context = ConnectionUtils.applicationContext;
        t1 params = new t1(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        MaskedSignals.Builder signals = MaskedSignals.newBuilder();
        new DispatchTask2(1, params, signals, new u0()).run();
        com.explorestack.protobuf.adcom.Context.Device.Builder device = AdRequest.device(context);
        new SwitchLambda(23, device, context).invoke();
        new SwitchLambda(24, new DeviceInfo(context), device).invoke();
        Device.Builder vendor = new Device.Builder();
        new SwitchLambda(22, params, vendor).invoke();
        Geo.Builder deviceGeo = new Geo.Builder();
        new SwitchLambda(27, (LocationSupplier) () -> AdRequest.lastLocation(context), deviceGeo).invoke();
        Geo.Builder userGeo = new Geo.Builder();
        if (request.targeting != null) {
            new SwitchLambda(28, request.targeting, userGeo).invoke();
        }
        try {
            JSONObject masked = new JSONObject();
            MaskedSignals built = signals.build();
            for (Descriptors.FieldDescriptor field : built.proto.getDescriptorForType().getFields()) {
                String value = built.getSignal(field.getName()).getValue();
                if (!value.isEmpty()) {
                    masked.put(field.getName(), value);
                }
            }
            JSONObject body = new JSONObject().put("placement", parameters.placementId)
                .put("format", parameters.format.getRemoteName()).put("signals", masked)
                .put("device", fields(device).put("ifa", device.build().ifa).put("ifv", vendor.ifv)
                    .put("geo", fields(deviceGeo)))
                .put("user", new JSONObject().put("geo", fields(userGeo)));
            return body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object createSuccessResult(NetworkRequest r, URLConnection connection, byte[] body) {
        String[] parts = new String(body, StandardCharsets.UTF_8).split("\n\n", 2);
        String[] lines = parts[0].split("\n");
        Response response = new Response(lines[0]);
        for (int i = 1; i < lines.length; i++) {
            String[] event = lines[i].split(" ", 2);
            response.events.computeIfAbsent(Integer.valueOf(event[0]), action -> new ArrayList<>()).add(event[1]);
        }
        response.adm = parts.length > 1 ? parts[1] : null;
        return response;
    }

    /** A builder's public fields by name. */
    private static JSONObject fields(Object builder) throws JSONException, IllegalAccessException {
        JSONObject json = new JSONObject();
        for (Field field : builder.getClass().getFields()) {
            json.put(field.getName(), field.get(builder));
        }
        return json;
    }
}
