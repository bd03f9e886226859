/*
 * Carries one delivery contact as plain strings: name, phone, mark, two coordinates, door number
 * and address. parseWithJSON fills every field from a JSON object in one pass and puts in a
 * default name when none was sent.
 */
package com.talvatia.pay.saas.model;

import org.json.JSONObject;

public class OrderAddressModel extends BaseModel {
    private String contacterName; // 收货人姓名
    private String phone; // 收货人手机号
    private String mark; // 收货人性别
    private String gitu; // 经度
    private String titu; // 纬度
    private String doorNum; // 门牌号
    private String addres; // 收货地址

    public String getContacterName() {
        return contacterName;
    }

    public void setContacterName(String contacterName) {
        this.contacterName = contacterName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getGitu() {
        return gitu;
    }

    public void setGitu(String gitu) {
        this.gitu = gitu;
    }

    public String getTitu() {
        return titu;
    }

    public void setTitu(String titu) {
        this.titu = titu;
    }

    public String getDoorNum() {
        return doorNum;
    }

    public void setDoorNum(String doorNum) {
        this.doorNum = doorNum;
    }

    public String getAddres() {
        return addres;
    }

    public void setAddres(String addres) {
        this.addres = addres;
    }

    public void parseWithJSON(JSONObject result) {
        // A null object returns early and leaves the current fields untouched.
        if (result == null) {
            return;
        }
        // optString gives an empty string for a missing key, so these fields do not become null
        // and the length check below cannot throw.
        contacterName = result.optString("contacterName");
        phone = result.optString("phone");
        mark = result.optString("mark");
        gitu = result.optString("gitu");
        titu = result.optString("titu");
        doorNum = result.optString("doorNum");
        addres = result.optString("addres");

        // An empty name is replaced by the fixed default; for {"phone":"1"} contacterName becomes
        // 顾客.
        if (contacterName.length() < 1) {
            contacterName = "顾客";
        }
    }
}
