// Stand-in for Rong IM's ParcelUtils (the IM SDK is not served): nullable values in and out of a Parcel.
package io.rong.common;

import android.os.Parcel;

public class ParcelUtils {
    public static String readFromParcel(Parcel in) { return in.readInt() == 1 ? in.readString() : null; }

    public static Integer readIntFromParcel(Parcel in) { return in.readInt() == 1 ? in.readInt() : null; }

    public static Long readLongFromParcel(Parcel in) { return in.readInt() == 1 ? in.readLong() : null; }

    public static void writeToParcel(Parcel out, String value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) out.writeString(value);
    }

    public static void writeToParcel(Parcel out, Integer value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) out.writeInt(value);
    }

    public static void writeToParcel(Parcel out, Long value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) out.writeLong(value);
    }
}
