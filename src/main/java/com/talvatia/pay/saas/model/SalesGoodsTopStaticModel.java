/*
 * Holds a type label and its value as a pair of strings, both set once through the constructor.
 */
package com.talvatia.pay.saas.model;

public class SalesGoodsTopStaticModel {
    public String type = "";
    public String value = "";

    public SalesGoodsTopStaticModel(String type, String value) {
        this.type = type;
        this.value = value;
    }
}
