// Stand-in for Singular SDK's SDID callback interface: the SDK calls it when a custom SDID is set
// and when the SDID is received.
package com.singular.sdk;

public interface SDIDAccessorHandler {
    void didSetSdid(String sdid);

    void sdidReceived(String sdid);
}
