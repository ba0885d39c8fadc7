// Stand-in for Play Games' SnapshotMetadataChangeEntity (play-services-games-v2, not served here): a
// change of a saved game's description and cover image (d).
package com.google.android.gms.games.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;

import unnamed.SnapshotChange;

public final class SnapshotMetadataChangeEntity implements SnapshotMetadataChange, SnapshotChange, Parcelable {
    public final String description;
    public final BitmapTeleporter d;

    public SnapshotMetadataChangeEntity(String description, BitmapTeleporter coverImage) {
        this.description = description;
        this.d = coverImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeInt(d != null ? 1 : 0);
    }
}
