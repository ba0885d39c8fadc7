// Stand-in for the ad SDK's merged helper kept under this minified name: the captured AudioManager
// and conversions of plain values into protobuf wrappers; its view capture draws the view in
// software and hands the frame to the capture's PixelCopy listener.
package io.bidmachine.media3.common.audio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.View;

import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.Struct;
import com.explorestack.protobuf.Value;

import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeHelper;
import io.bidmachine.rendering.internal.screenshot.PixelCopyListener;
import io.bidmachine.rendering.internal.view.CompletionListener;

import java.util.Map;

public final class c {
    public static AudioManager a_4;

    private c() {
    }

    public static StringValue j0(String value) {
        return StringValue.newBuilder().setValue(value).build();
    }

    /** A Struct builder holding each entry whose value converts; null for a null map. */
    public static Struct.Builder l0(Map map) {
        if (map == null) {
            return null;
        }
        Struct.Builder builder = Struct.newBuilder();
        for (Object key : map.keySet()) {
            Value value = n0(map.get(key));
            if (value != null) {
                builder.putFields(String.valueOf(key), value);
            }
        }
        return builder;
    }

    /** A Value for a string, number or boolean; null for anything else. */
    public static Value n0(Object value) {
        if (value instanceof String) {
            return Value.newBuilder().setStringValue((String) value).build();
        }
        if (value instanceof Number) {
            return Value.newBuilder().setNumberValue(((Number) value).doubleValue()).build();
        }
        if (value instanceof Boolean) {
            return Value.newBuilder().setBoolValue((Boolean) value).build();
        }
        return null;
    }

    /**
     * Draws the view into a bitmap on the handler's thread. A listener that takes results gets the
     * bitmap; a broken-creative helper gets it through a PixelCopyListener; any other is told that
     * the capture completed.
     */
    public static void N(View view, Handler handler, Bitmap.Config config, CompletionListener listener) {
        handler.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), config);
            int status = PixelCopy.SUCCESS;
            try {
                view.draw(new Canvas(bitmap));
            } catch (RuntimeException e) {
                status = PixelCopy.ERROR_UNKNOWN;
            }
            if (listener instanceof io.bidmachine.util.Callback) {
                ((io.bidmachine.util.Callback) listener).execute(bitmap);
            } else if (listener instanceof BrokenCreativeHelper) {
                new PixelCopyListener((BrokenCreativeHelper) listener, bitmap).onPixelCopyFinished(status);
            } else {
                listener.onComplete();
            }
        });
    }

    /** The text with its %-escapes decoded. */
    public static String Z(String value) {
        return android.net.Uri.decode(value);
    }

    /** Parses a JSON object text. */
    public static org.json.JSONObject U(String source) throws org.json.JSONException {
        return new org.json.JSONObject(source);
    }
}
