// Stand-in for Play services' Drive Contents (play-services-drive, not served here): the open
// contents of a saved game, sent to the service by their request id.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

public final class Contents implements Parcelable {
    public final int requestId;

    public Contents(int requestId) {
        this.requestId = requestId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestId);
    }
}
