/*
 * Carries the entered text and the optional selected group through a Parcel, with a hand-written
 * Parcelable. writeToParcel writes text and then group, and createFromParcel must read them back
 * in that same order. Reading text uses !!, so a parcel that holds a null string throws.
 */
package com.evnofen.common.features.creationtool.textinput

import android.os.Parcel
import android.os.Parcelable
import com.evnofen.common.views.navigation.transfer.GroupParcelable

data class CreationToolInputResult(val text: String, val group: GroupParcelable?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeParcelable(group, flags)
    }

    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreationToolInputResult> = object : Parcelable.Creator<CreationToolInputResult> {
            override fun createFromParcel(parcel: Parcel): CreationToolInputResult {
                return CreationToolInputResult(
                    parcel.readString()!!,
                    parcel.readParcelable(CreationToolInputResult::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<CreationToolInputResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
