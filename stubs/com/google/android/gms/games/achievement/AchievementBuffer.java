// Stand-in for Play Games' AchievementBuffer (play-services-games-v2): the achievements of a
// DataHolder.
package com.google.android.gms.games.achievement;

import com.google.android.gms.common.data.DataHolder;

public final class AchievementBuffer {
    private final DataHolder dataHolder;

    public AchievementBuffer(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    public int getCount() {
        return dataHolder.getCount();
    }
}
