/*
 * Describes a goods category identified by typeId and typeName. Its transient selectCount is kept
 * out of serialization and equality.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

/**
 * 商品分类
 */
data class GoodsTypeModel(var typeId: Long, var typeName: String) : Serializable {
    /**
     * Not compared in equals or hashCode, so changing it leaves set and map membership unchanged.
     */
    @Transient
    var selectCount: Long = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoodsTypeModel) return false

        if (typeId != other.typeId) return false
        if (typeName != other.typeName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typeId.hashCode()
        result = 31 * result + typeName.hashCode()
        return result
    }

    override fun toString(): String {
        return "GoodsTypeModel(typeId=$typeId, typeName=$typeName)"
    }


}
