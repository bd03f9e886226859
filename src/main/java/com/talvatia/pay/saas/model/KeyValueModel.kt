/*
 * Gives subclasses a transient key and value, set through the constructor or setKeyAndValue, and
 * compares them through an equals overload.
 */
package com.talvatia.pay.saas.model

open class KeyValueModel() {

    @Transient
    @JvmField
    var key: String? = null

    @Transient
    @JvmField
    var value: Any? = null

    constructor(key: String?, value: Any?) : this() {
        this.key = key
        this.value = value
    }

    fun setKeyAndValue(key: String?, value: Any?) {
        this.key = key
        this.value = value
    }

    /**
     * Returns false when the other model's key or value is null, even if both sides are null.
     * Otherwise both key and value must be equal.
     */
    fun equals(model: KeyValueModel?): Boolean {
        if (model == null) {
            return false
        }

        return model.key != null && model.key == key && model.value != null && model.value == value
    }


}
