/*
 * Pairs a spec template id with its sort code in a data class, giving value equality, and makes it
 * Serializable.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

data class SortSpecParam(var specTempId: Long,var specSn:Long):Serializable
