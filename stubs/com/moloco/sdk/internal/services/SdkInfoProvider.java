// Stand-in for the Moloco ad SDK: its version information.
package com.moloco.sdk.internal.services;

public final class SdkInfoProvider {
}
