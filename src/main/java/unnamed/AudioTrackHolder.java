package unnamed;

import android.media.AudioTrack;

/** The AudioTrack that an audio sink plays on. */
public final class AudioTrackHolder {
    public final AudioTrack audioTrack;

    public AudioTrackHolder(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
