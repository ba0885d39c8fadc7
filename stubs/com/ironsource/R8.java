// Stand-in for an IronSource SDK internal (minified name): delivers an impression's JSON data to the
// LevelPlay impression listener.
package com.ironsource;

import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class R8 {
    public static void d(R8 source, String impressionJson, LevelPlayImpressionDataListener listener) {
        try {
            listener.onImpressionSuccess(new JSONObject(impressionJson));
        } catch (JSONException e) {
            // An impression that is not JSON carries no data to report.
        }
    }
}
