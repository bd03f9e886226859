/*
 * Serializable pair of user name and password, both non-null from construction.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class SaveLoginUserModel(userName: String, pwd: String) : Serializable {
    var userName: String
    var pwd: String

    init {
        this.userName = userName
        this.pwd = pwd
    }
}
