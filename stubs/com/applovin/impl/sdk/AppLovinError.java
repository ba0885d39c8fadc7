// Stand-in for AppLovin's SDK error (code and message), which is also MAX's error.
package com.applovin.impl.sdk;

import com.applovin.mediation.MaxError;

public class AppLovinError implements MaxError {
    public final int code;
    public final String message;

    public AppLovinError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
