// Stand-in for a Vungle SDK internal (minified name): an ad payload.
package com.vungle.ads.internal.model;

public final class j3 {
}
