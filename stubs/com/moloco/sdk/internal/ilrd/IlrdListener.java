// Stand-in for the Moloco ad SDK: receives impression-level revenue data from a provider.
package com.moloco.sdk.internal.ilrd;

public interface IlrdListener {
    void onImpression(String network, double revenue);
}
