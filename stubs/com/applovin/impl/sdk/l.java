// Stand-in for AppLovin's SDK core (minified name); the SDK is not rebuilt.
package com.applovin.impl.sdk;

public final class l {
}
