package ipc.proxy;

import android.os.Parcel;

/** Writes and reads the booleans of the service's transactions as ints. */
/* package */ final class ParcelHelper {
    private ParcelHelper() {}

    static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
