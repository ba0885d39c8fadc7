package unnamed

import com.google.android.exoplayer2.audio.MpegAudioUtil

object MpegHeaders {
    /** The frame size of an MPEG audio frame header, or -1 when it is not one. */
    @JvmStatic
    fun frameSize(header: Int): Int = MpegAudioUtil.getFrameSize(header)
}
