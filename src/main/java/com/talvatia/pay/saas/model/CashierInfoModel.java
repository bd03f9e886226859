/*
 * Holds a cashier's id and name together with the linked user, staff id, commission text and a
 * checked flag used for selection.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

public class CashierInfoModel extends BaseModel {

    private String cashierId;
    private String cashierName;
    private UserModel userModel;
    private String userId;//人事ID
    private String employeeCommission = "";//员工提成
    public boolean isCheck;

    public String getUserId() {
        return userId;
    }

    public String getEmployeeCommission() {
        return employeeCommission;
    }

    public void setEmployeeCommission(String employeeCommission) {
        this.employeeCommission = employeeCommission;
    }

    /**
     * Trims the stored id in place on each read, so later reads see the trimmed value. A null id
     * stays null.
     */
    public String getCashierId() {
        if (cashierId != null) {
            cashierId = cashierId.trim();//去掉前后空格
        }
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    /**
     * Falls back to the trimmed cashier id when the name is null or empty; for example, a null
     * name with id " 08 " returns "08". A name of only spaces is not empty, so it comes back as an
     * empty string.
     */
    public String getCashierName() {

        if (TextUtils.isEmpty(cashierName)) {
            return getCashierId();
        }
        cashierName = cashierName.trim(); //去掉前后空格;
        return cashierName;
    }

    public void setCashierName(String name) {
        this.cashierName = name;
    }


    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel model) {
        this.userModel = model;
    }
}
