// Stand-in for an AppLovin ad (minified name); the SDK is not rebuilt.
package com.applovin.impl.sdk.ad;

public final class b {
}
