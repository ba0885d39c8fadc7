package unnamed;

import com.unity3d.player.UnityPlayer;

/** Tells the game's Singular object of an SDID: kind 1 when it was set, 2 when it was received. */
public final class SdidCallback implements Runnable {
    public final String sdid;
    public final int kind;

    public SdidCallback(String sdid, int kind) {
        this.sdid = sdid;
        this.kind = kind;
    }

    @Override
    public void run() {
        UnityPlayer.UnitySendMessage("SingularSDKObject", kind == 1 ? "DidSetSdid" : "SdidReceived", sdid);
    }
}
