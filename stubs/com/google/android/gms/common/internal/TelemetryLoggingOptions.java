// Stand-in for Play services' TelemetryLoggingOptions: names the API that logs.
package com.google.android.gms.common.internal;

/**
 * This stub does not implement Api.ApiOptions.Optional, unlike Play services'
 * TelemetryLoggingOptions, which does.
 */
public class TelemetryLoggingOptions {
    public final String api;

    TelemetryLoggingOptions(String api) {
        this.api = api;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String api;

        public Builder setApi(String api) {
            this.api = api;
            return this;
        }

        public TelemetryLoggingOptions build() {
            return new TelemetryLoggingOptions(api);
        }
    }
}
