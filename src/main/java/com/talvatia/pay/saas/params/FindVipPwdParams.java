/*
 * Member payment password reset request: phone, openId, SMS code and the new password entered
 * twice.
 */
package com.talvatia.pay.saas.params;

/**
 * 找回会员支付密码
 */
public class FindVipPwdParams extends BaseParams {
    public String phone;
    public String openId;
    public String checkCode;//短信验证码
    public String pwd;
    public String pwdSure;
}
