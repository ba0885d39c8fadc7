// Stand-in for an AppLovin SDK internal (minified name).
package com.applovin.impl;

public final class i5 {
}
