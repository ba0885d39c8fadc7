/*
 * Parcelable request parameters for the update activity: the host package, the SDK version code
 * and the installed app's version code.
 */
package com.melravo.pras.sdk.update.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateSdkRequestParams implements Parcelable {
    String packageName;
    long appVersionCode;
    int sdkVersionCode;

    /**
     * The argument order is package, SDK version, then app version, which differs from the field
     * order; UpdatesManager passes 1546 as the SDK version.
     */
    public UpdateSdkRequestParams(String packageName, int sdkVersionCode, long appVersionCode) {
        this.packageName = packageName;
        this.sdkVersionCode = sdkVersionCode;
        this.appVersionCode = appVersionCode;
    }

    /**
     * Must read the string, int and long in exactly the order writeToParcel writes them, or the
     * version codes will be misread.
     */
    public UpdateSdkRequestParams(Parcel parcel) {
        this.packageName = parcel.readString();
        this.sdkVersionCode = parcel.readInt();
        this.appVersionCode = parcel.readLong();
    }

    public long getAppVersionCode() {
        return appVersionCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getSdkVersionCode() {
        return sdkVersionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(packageName);
        parcel.writeInt(sdkVersionCode);
        parcel.writeLong(appVersionCode);
    }

    /**
     * Lets the activity rebuild the parameters from the Bundle it receives in its Intent.
     */
    public static final Parcelable.Creator<UpdateSdkRequestParams> CREATOR = new Parcelable.Creator<UpdateSdkRequestParams>() {
        @Override
        public UpdateSdkRequestParams createFromParcel(Parcel parcel) {
            return new UpdateSdkRequestParams(parcel);
        }

        @Override
        public UpdateSdkRequestParams[] newArray(int size) {
            return new UpdateSdkRequestParams[size];
        }
    };
}
