// Stand-in for Google Play Billing's parameters of launchExternalLink.
package com.android.billingclient.api;

import android.net.Uri;

public final class LaunchExternalLinkParams {
    final int billingProgram;
    final Uri linkUri;
    final int linkType;
    final int launchMode;

    private LaunchExternalLinkParams(Builder builder) {
        billingProgram = builder.billingProgram;
        linkUri = builder.linkUri;
        linkType = builder.linkType;
        launchMode = builder.launchMode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int billingProgram;
        private Uri linkUri;
        private int linkType;
        private int launchMode;

        private Builder() {
        }

        public Builder setBillingProgram(int billingProgram) {
            this.billingProgram = billingProgram;
            return this;
        }

        public Builder setLinkUri(Uri linkUri) {
            this.linkUri = linkUri;
            return this;
        }

        public Builder setLinkType(int linkType) {
            this.linkType = linkType;
            return this;
        }

        public Builder setLaunchMode(int launchMode) {
            this.launchMode = launchMode;
            return this;
        }

        public LaunchExternalLinkParams build() {
            return new LaunchExternalLinkParams(this);
        }
    }
}
