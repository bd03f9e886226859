/*
 * A province holding its cities and, once a selection is made, the chosen city and district.
 */
package org.devio.hi.ui.cityselector

import java.io.Serializable

/**
 * 省份，选择结果也放在这里：selectCity、selectDistrict
 */
class Province : District(), Serializable {
    var cities: ArrayList<City> = ArrayList()
    var selectCity: City? = null
    var selectDistrict: District? = null

    /**
     * 省市区名称拼接，例如 广东省深圳市南山区
     */
    fun getAllContent(): String {
        // Missing parts are skipped, so with no city chosen only the province name is returned.
        return (districtName ?: "") + (selectCity?.districtName ?: "") + (selectDistrict?.districtName ?: "")
    }
}
