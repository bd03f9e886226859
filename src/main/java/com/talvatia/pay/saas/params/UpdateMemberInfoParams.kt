/*
 * Carries a member-update request: phone is required at construction, while name, card, openId and
 * password fields start null and are set afterward.
 */
package com.talvatia.pay.saas.params

data class UpdateMemberInfoParams(
        var phone: String,
) : BaseParams() {
    /// 用户名
    var userName: String? = null

    //卡号
    var offlineCardNo: String? = null

    // 获取的openId
    var openId: String? = null

    // 确认密码
    var pwdSure: String? = null

    //旧密码
    var oldPwd: String? = null

    //新密码
    var pwd: String? = null
}
