// Stand-in for the ad SDK's signal masker (io.bidmachine.internal, minified name): a value's SHA-256
// in hex.
package io.bidmachine.internal;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class u0 {
    public String a(String value) {
        return a(value.getBytes(StandardCharsets.UTF_8));
    }

    public String a(byte[] value) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(value)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
