/*
 * Callers count codecs with getCodecCount and fetch each one with getCodecInfoAt by index. The
 * three boolean methods answer the secure-decoder questions.
 */
package unnamed;

import android.media.MediaCodecInfo;

/** The device's codec list and its secure-decoder answers. */
public interface CodecListSource {
    int getCodecCount();

    MediaCodecInfo getCodecInfoAt(int index);

    boolean isSecureAvcPlaybackSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean requiresSecureDecoder(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    boolean secureDecodersExplicit();
}
