package io.bidmachine;

/**
 * The kind of ad a format belongs to; its name is reported with SDK events.
 */
public enum AdsType {
    Banner, Interstitial, Rewarded, Native
}
