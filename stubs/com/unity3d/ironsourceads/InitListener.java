// Stand-in for Unity's IronSource-ads init listener (com.unity3d.ironsourceads).
package com.unity3d.ironsourceads;

public interface InitListener {
    void onInitSuccess();

    void onInitFailed(Object error);
}
