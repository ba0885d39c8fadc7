// Stand-in for AppsFlyer's Android extension helpers (an SDK part, not rebuilt): the byte-to-hex step
// of its digest formatting.
package com.appsflyer.sdk_base.util;

public final class AndroidExtensionsKt {
    public static String a(byte value) {
        return String.format("%02x", value);
    }
}
