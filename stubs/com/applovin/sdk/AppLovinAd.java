// Stand-in for AppLovin's AppLovinAd (com.applovin.sdk).
package com.applovin.sdk;

public interface AppLovinAd {
}
