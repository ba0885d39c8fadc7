package com.melravo.pras.sdk.update.network;

/**
 * Result codes of the PRAS service. The service answers an update check with 0 (no update) or 1
 * (update available); any other code is an error.
 */
public enum ResponseCode {
    RESULT_OK(0),
    RESULT_UPDATE_AVAILABLE(1),
    RESULT_ERROR(-1);

    private final int code;

    ResponseCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ResponseCode fromCode(int code) {
        for (ResponseCode value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return RESULT_ERROR;
    }
}
