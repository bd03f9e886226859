package org.devio.hi.ui.cityselector

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

open class City :District() ,Parcelable,Serializable{


    var districts : ArrayList<District> = ArrayList()

    /**
     * Writes only the int 1, so districts and inherited fields do not go into the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<City> = object : Parcelable.Creator<City> {
            override fun createFromParcel(parcel: Parcel): City? {
                // A 0 marker gives null; any other value gives a new empty City.
                return if (parcel.readInt() == 0) null else City()
            }

            override fun newArray(size: Int): Array<City?> {
                return arrayOfNulls(size)
            }
        }
    }
}
