// Stand-in for the Moloco ad SDK: the device's identity in its requests.
package com.moloco.sdk.internal.services;

public final class DeviceInfo {

    public final String model;

    public DeviceInfo(String model) {
        this.model = model;
    }
}
