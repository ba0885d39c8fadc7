/*
 * Each setter records its value in properties, which keeps the latest value per key in
 * first-insertion order, and appends the matching mraid call to a buffer. evaluateJs sends the
 * whole buffer as one script.
 */
package io.bidmachine.iab.mraid;

import android.graphics.Rect;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tells the creative's mraid object the ad's properties. The setters queue their calls, and
 * evaluateJs runs the queue, followed by the given script if any.
 */
public final class MraidController {
    public final WebView webView;
    public final Map<String, Object> properties = new LinkedHashMap<>();
    private final StringBuilder pending = new StringBuilder();

    public MraidController(WebView webView) {
        this.webView = webView;
    }

    public void setPlacementType(String placementType) {
        properties.put("placementType", placementType);
        // quote wraps and escapes the value, so quotes inside it cannot break the script.
        pending.append("mraid.setPlacementType(").append(JSONObject.quote(placementType)).append(");");
    }

    public void setSupportedFeatures(List<String> features) {
        properties.put("supports", features);
        // Features [sms, tel] become {"sms":true,"tel":true}.
        JSONObject supports = new JSONObject();
        try {
            for (String feature : features) {
                supports.put(feature, true);
            }
        } catch (org.json.JSONException ignored) {
            // feature names are never null
        }
        pending.append("mraid.setSupports(").append(supports).append(");");
    }

    public void setScreenMetrics(Rect screen) {
        properties.put("screenSize", screen.width() + "x" + screen.height());
        // A 1080 by 1920 rect stores "1080x1920" and queues mraid.setScreenSize(1080,1920);.
        pending.append("mraid.setScreenSize(").append(screen.width()).append(',').append(screen.height()).append(");");
    }

    public void setViewState(MraidViewState state) {
        properties.put("state", state.jsName());
        pending.append("mraid.setState('").append(state.jsName()).append("');");
    }

    public void evaluateJs(String script) {
        if (script != null) {
            pending.append(script);
        }
        if (pending.length() > 0) {
            String js = pending.toString();
            // The buffer is cleared before the call, so each queued call is sent once; a null
            // script with nothing queued sends nothing.
            pending.setLength(0);
            webView.evaluateJavascript(js, null);
        }
    }
}
