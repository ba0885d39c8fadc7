// Stand-in for the ad SDK's merged helper kept under this minified name: reports the device's
// media volume from the AudioManager that DispatchTask kind 28 captured.
package com.moloco.sdk.internal;

import android.media.AudioManager;

public final class d {
    public int volume = -1;

    public void b() {
        AudioManager audioManager = io.bidmachine.media3.common.audio.c.a_4;
        if (audioManager != null) {
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }
}
