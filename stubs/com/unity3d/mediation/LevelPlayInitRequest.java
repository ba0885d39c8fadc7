// Stand-in for Unity LevelPlay's init request (com.unity3d.mediation): the app key.
package com.unity3d.mediation;

public final class LevelPlayInitRequest {
    public final String appKey;

    public LevelPlayInitRequest(String appKey) {
        this.appKey = appKey;
    }
}
