// Stand-in for Vungle's SDK protobuf messages: the reasons of an SDK error.
package com.vungle.ads.internal.protos;

public final class Sdk {
    public static final class SDKError {
        public enum Reason { UNKNOWN_ERROR, AD_LOAD_FAIL, AD_EXPIRED, INVALID_PLACEMENT_ID, API_REQUEST_ERROR }
    }
}
