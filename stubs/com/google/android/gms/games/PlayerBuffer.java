// Stand-in for Play Games' PlayerBuffer (play-services-games-v2): the players of a DataHolder.
package com.google.android.gms.games;

import com.google.android.gms.common.data.DataHolder;

public final class PlayerBuffer {
    private final DataHolder dataHolder;

    public PlayerBuffer(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    public int getCount() {
        return dataHolder.getCount();
    }

    public Player get(int index) {
        return (Player) dataHolder.getRow(index);
    }

    public void release() {
        dataHolder.close();
    }
}
