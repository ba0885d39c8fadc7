// Stand-in for Braze's field validation helpers (Braze SDK, not served by a registry).
package com.braze.support;

public final class ValidationUtils {
    private static final int MAX_FIELD_LENGTH = 255;

    private ValidationUtils() {
    }

    /** The field trimmed, and cut to the longest length that the SDK sends. */
    public static String ensureBrazeFieldLength(String field) {
        String trimmed = field.trim();
        return trimmed.length() <= MAX_FIELD_LENGTH ? trimmed : trimmed.substring(0, MAX_FIELD_LENGTH);
    }
}
