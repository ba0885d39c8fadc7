// Stand-in for AppLovin's AppLovinPostbackListener (com.applovin.sdk).
package com.applovin.sdk;

public interface AppLovinPostbackListener {
    void onPostbackSuccess(String url);
}
