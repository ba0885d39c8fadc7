// Stand-in for the Moloco ad SDK: its remote configuration; with no configuration fetched, each
// lookup gives the caller's default.
package com.moloco.sdk.internal.services.config;

public final class ConfigService {

    public Object getConfig(Class type, Object defaultValue) {
        return defaultValue;
    }
}
