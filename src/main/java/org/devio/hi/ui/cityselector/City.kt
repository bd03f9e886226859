/*
 * A District subclass that also holds a list of districts and can be written to a Parcel.
 * writeToParcel and CREATOR must keep the same order: an int marker, the name, then the whole list
 * as one Serializable.
 */
package org.devio.hi.ui.cityselector

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

open class City :District() ,Parcelable,Serializable{


    var districts : ArrayList<District> = ArrayList()

    /**
     * Writes the int 1 as a marker, then districtName and districts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeString(districtName)
        // The whole list goes in as a single Serializable, so it is read back with one
        // readSerializable call.
        parcel.writeSerializable(districts)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<City> = object : Parcelable.Creator<City> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): City? {
                // A 0 marker gives null; any other value is followed by districtName and districts.
                return if (parcel.readInt() == 0) null else City().apply {
                    districtName = parcel.readString()
                    // The cast is unchecked, so a wrong type here only fails when elements are
                    // used.
                    districts = parcel.readSerializable() as ArrayList<District>
                }
            }

            override fun newArray(size: Int): Array<City?> {
                return arrayOfNulls(size)
            }
        }
    }
}
