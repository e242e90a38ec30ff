package testing

import android.os.Parcel
import android.os.Parcelable

/** Writes [value] into a Parcel and reads it back through [creator], as a hand-over between screens does. */
fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
    val parcel = Parcel.obtain()
    try {
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel)
    } finally {
        parcel.recycle()
    }
}
