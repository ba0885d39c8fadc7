// Stand-in for LevelPlay's impression data listener (com.unity3d.mediation.impression).
package com.unity3d.mediation.impression;

import org.json.JSONObject;

public interface LevelPlayImpressionDataListener {
    void onImpressionSuccess(JSONObject impressionData);
}
