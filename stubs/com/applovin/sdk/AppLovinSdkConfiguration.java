// Stand-in for AppLovin's AppLovinSdkConfiguration (com.applovin.sdk): the country of the run.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
    String getCountryCode();
}
