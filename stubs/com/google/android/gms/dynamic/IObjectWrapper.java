// Stand-in for Google Play services' IObjectWrapper (the dynamic-loading wrapper type of the
// Mobile Ads SDK, not served by a registry).
package com.google.android.gms.dynamic;

/** An object handed across the SDK's boundary in a wrapper. */
public interface IObjectWrapper {
}
