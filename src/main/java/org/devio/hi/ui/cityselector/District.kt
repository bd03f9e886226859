/*
 * A serializable named place; Province and City build on it, and the selector matches levels by
 * districtName.
 */
package org.devio.hi.ui.cityselector

import java.io.Serializable

/**
 * 区县，也是省、市的基类
 */
open class District : Serializable {
    var districtName: String? = null
}
