/*
 * Builds a Dolby Vision codec string from two bytes of a configuration record, and keeps it with a
 * kind that decides whether toString prints it.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import unnamed.ProtoOps;
import unnamed.StringBuilders;

public final class DolbyVisionCodec {

    public final int kind;
    public final String codecString;

    public DolbyVisionCodec(String codecString, int kind) {
        this.kind = kind;
        this.codecString = codecString;
    }

    public static DolbyVisionCodec parseDolbyVisionConfig(io.bidmachine.media3.common.util.r avcConfig) {
        avcConfig.G(2);
        int byte0 = avcConfig.t();
        // The profile is the top seven bits of the first byte. The level joins the top five bits
        // of the second byte with the first byte's low bit as bit 5, so bytes 0x10 and 0x30 give
        // profile 8 and level 6.
        int profile = byte0 >> 1;
        int byte1 = avcConfig.t();
        int level = (byte1 >> 3) & 0x1F | (byte0 & 1) << 5;
        String codecPrefix = null;
        // Profiles other than 4, 5, 7, 8, 9 and 10 get no prefix, and the method returns null.
        if (profile == 4 || profile == 5 || profile == 7 || profile == 8) {
            codecPrefix = "dvhe";
        } else if (profile == 9) {
            codecPrefix = "dvav";
        } else if (profile == 10) {
            codecPrefix = "dav1";
        }

        if (codecPrefix != null) {
            StringBuilder codecBuilder = ProtoOps.newBuilder(codecPrefix);
            // Profiles below 10 get a leading zero, so profile 8 gives dvhe.08 and profile 10
            // gives dav1.10; the level gets the same choice of separator.
            codecBuilder.append(profile < 10 ? ".0" : ".");
            codecBuilder.append(profile);
            String codec = StringBuilders.appendAndBuild(level, level < 10 ? ".0" : ".", codecBuilder);

            return new DolbyVisionCodec(codec, 1);
        }

        return null;
    }

    @Override
    public String toString() {
        // Only kinds 3 and 4 print the codec string; other kinds, including the 1 set by
        // parseDolbyVisionConfig, fall back to Object.toString.
        switch (kind) {
            case 3:
                return codecString;
            case 4:
                return codecString;
            default:
                return super.toString();
        }
    }
}
