/*
 * Carries a goods item bound to a menu so it can pass between Android components as either a
 * Java-serialized or a parcelled object. The parcel path writes and reads the four constructor
 * properties in one fixed order. tmpNm travels in neither form.
 */
package com.talvatia.pay.saas.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class DetailTempBindGoodModel(var goodsId: Long, var goodsName: String, var menuName: String, var menuId: Long) : Serializable, Parcelable {
    /**
     * Left out of Java serialization and of the parcel. It is also outside the generated equals
     * and hashCode because it is not a constructor property. It is -1 until set.
     */
    @Transient
    var tmpNm: Int = -1

    /**
     * Reads the fields in the same order writeToParcel writes them. The !! throws if a string slot
     * comes back null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong()) {

    }

    /**
     * This is an overload, not an override: it returns true when goodsId matches and otherwise
     * falls back to Any.equals identity. Calls through an Any-typed reference use the generated
     * data-class equals instead.
     */
    fun equals(other: DetailTempBindGoodModel?): Boolean {

        if (other == null) {
            return false
        }
        return if (other.goodsId == goodsId && other.goodsId == goodsId) {
            true
        } else {
            super.equals(other)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(goodsId)
        parcel.writeString(goodsName)
        parcel.writeString(menuName)
        parcel.writeLong(menuId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val MENU_TYPE = -8888L

        @JvmField
        val CREATOR = object : Parcelable.Creator<DetailTempBindGoodModel> {
            override fun createFromParcel(parcel: Parcel): DetailTempBindGoodModel {
                return DetailTempBindGoodModel(parcel)
            }

            override fun newArray(size: Int): Array<DetailTempBindGoodModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
