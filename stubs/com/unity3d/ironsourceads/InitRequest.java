// Stand-in for Unity's IronSource-ads init request (com.unity3d.ironsourceads): the app key.
package com.unity3d.ironsourceads;

public final class InitRequest {
    public final String appKey;

    public InitRequest(String appKey) {
        this.appKey = appKey;
    }
}
