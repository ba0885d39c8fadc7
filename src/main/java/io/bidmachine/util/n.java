package io.bidmachine.util;

import java.util.Map;
import unnamed.CacheParams;

/** Text helpers for debug output. */
public final class n {
    private n() {
    }

    /** The bytes that a base64 text encodes, or null when it is not base64. */
    public static byte[] i(int flags, String data) {
        try {
            return android.util.Base64.decode(data, flags);
        } catch (IllegalArgumentException error) {
            return null;
        }
    }

    /** The cache parameters as "name=value" pairs, e.g. "{ttl=30, id=a}". */
    public static String W(CacheParams params) {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> e : params.values.entrySet()) {
            if (sb.length() > 1) {
                sb.append(", ");
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
