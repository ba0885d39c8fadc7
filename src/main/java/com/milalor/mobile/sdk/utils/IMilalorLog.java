package com.milalor.mobile.sdk.utils;

/** Takes the SDK's log in place of android.util.Log (MilalorSettings.Builder.overrideLogger). */
public interface IMilalorLog {

    void log(int priority, String tag, String message, Throwable throwable);
}
