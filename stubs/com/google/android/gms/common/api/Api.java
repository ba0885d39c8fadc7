// Stand-in for Play services' Api (play-services-base): only the option marker types.
package com.google.android.gms.common.api;

public final class Api {
    public interface ApiOptions {
        interface Optional extends ApiOptions {
        }
    }
}
