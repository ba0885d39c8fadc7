// Stand-in for a Vungle SDK internal (minified name): a network response.
package com.vungle.ads.internal.network;

public final class o {
}
