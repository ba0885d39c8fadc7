// Stand-in for Unity LevelPlay's init listener (com.unity3d.mediation).
package com.unity3d.mediation;

public interface LevelPlayInitListener {
    void onInitSuccess(Object configuration);

    void onInitFailed(Object error);
}
