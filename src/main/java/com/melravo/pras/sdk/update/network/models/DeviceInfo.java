/*
 * Carries the Android ID, vendor and model that identify the device. It is Parcelable, so it can
 * travel inside an Intent extra to the update activity.
 */
package com.melravo.pras.sdk.update.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfo implements Parcelable {
    private String sdkAndroidId;
    private String vendor;
    private String model;

    public DeviceInfo(String sdkAndroidId, String vendor, String model) {
        this.sdkAndroidId = sdkAndroidId;
        this.vendor = vendor;
        this.model = model;
    }

    /**
     * Reads the fields in the order writeToParcel writes them; reordering only one side would swap
     * the values.
     */
    public DeviceInfo(Parcel parcel) {
        this.sdkAndroidId = parcel.readString();
        this.vendor = parcel.readString();
        this.model = parcel.readString();
    }

    public String getModel() {
        return model;
    }

    public String getSdkAndroidId() {
        return sdkAndroidId;
    }

    public String getVendor() {
        return vendor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(sdkAndroidId);
        parcel.writeString(vendor);
        parcel.writeString(model);
    }

    /**
     * Used by the platform to rebuild instances when a Bundle's getParcelable is called.
     */
    public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel parcel) {
            return new DeviceInfo(parcel);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

}
