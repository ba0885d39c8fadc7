/*
 * Value holder for the user event settings: two URL strings, one for the foreground and one for
 * the background, plus flags for event reporting and user tracking, with equals, hashCode and
 * toString based on all four fields.
 */
package com.moloco.sdk.internal.services.events;

import unnamed.HashCodes;
import unnamed.StringBuilders;

public final class UserEventConfig {

    public final String appBackgroundUrl;

    public final String appForegroundUrl;

    public final boolean eventReportingEnabled;

    public final boolean userTrackingEnabled;

    /**
     * The parameter order differs from the field order: the foreground URL comes before the
     * background URL, and the two flags come last.
     */
    public UserEventConfig(String appForegroundUrl, String appBackgroundUrl, boolean eventReportingEnabled, boolean userTrackingEnabled) {
        this.eventReportingEnabled = eventReportingEnabled;
        this.userTrackingEnabled = userTrackingEnabled;
        this.appForegroundUrl = appForegroundUrl;
        this.appBackgroundUrl = appBackgroundUrl;
        return;
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (this != other) {
            z = false;
            if (other instanceof UserEventConfig) {
                UserEventConfig config = (UserEventConfig) other;
                // Each URL is compared with String.equals, so two configs with equal text in
                // distinct string instances count as equal.
                if (this.eventReportingEnabled == config.eventReportingEnabled && this.userTrackingEnabled == config.userTrackingEnabled && this.appForegroundUrl.equals(config.appForegroundUrl) && this.appBackgroundUrl.equals(config.appBackgroundUrl)) {
                    z = true;
                }
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Uses the same four fields as equals, so equal configs hash alike. It starts from
        // Boolean.hashCode (1231 for true, 1237 for false) times 31 and adds the background URL
        // hash last, unmultiplied.
        int hash = HashCodes.addString(HashCodes.addBoolean(Boolean.hashCode(this.eventReportingEnabled) * 31, 31, this.userTrackingEnabled), 31, this.appForegroundUrl);
        return this.appBackgroundUrl.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserEventConfig(");
        sb.append("eventReportingEnabled=");
        sb.append(this.eventReportingEnabled);
        sb.append(", userTrackingEnabled=");
        sb.append(this.userTrackingEnabled);
        sb.append(", ");
        sb.append("appForegroundUrl="); sb.append(this.appForegroundUrl);
        sb.append(", ");
        sb.append("appBackgroundUrl=");
        // Fields print in the same order as in hashCode, not in constructor order.
        return StringBuilders.appendAndBuild(sb, this.appBackgroundUrl, ')');
    }
}
