package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes parcelables into a parcel: a presence flag, then the value. */
public final class ParcelCodec {
    public static final int marker = 1;

    private ParcelCodec() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(marker);
        value.writeToParcel(parcel, 0);
    }
}
