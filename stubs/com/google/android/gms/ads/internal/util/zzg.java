// Stand-in for Google Mobile Ads' utility state (internal.util): the SDK's shared state that its
// utility services are made with.
package com.google.android.gms.ads.internal.util;

public final class zzg {
}
