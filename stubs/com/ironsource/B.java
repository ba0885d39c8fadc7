// Stand-in for IronSource's ad-unit adapter listener: keeps the last load error that an adapter reported.
package com.ironsource;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

public class B {
    public AdapterErrorType lastErrorType;
    public int lastErrorCode;
    public String lastErrorMessage;

    public static void j(B listener, AdapterErrorType type, int code, String message) {
        listener.lastErrorType = type;
        listener.lastErrorCode = code;
        listener.lastErrorMessage = message;
    }
}
