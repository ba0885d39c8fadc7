// Stand-in for the Mobile Ads SDK's mediation Adapter base (not served by a registry).
package com.google.android.gms.ads.mediation;

/** The base of a mediation network's adapter. */
public abstract class Adapter {
}
