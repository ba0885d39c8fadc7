// Stand-in for the Moloco ad SDK: its persistent event transport.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

public final class PersistentTransport {
}
