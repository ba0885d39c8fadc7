package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads parcelables from a parcel: a presence flag, then the value. */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static Object readTyped(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
