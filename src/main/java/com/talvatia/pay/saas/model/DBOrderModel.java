/*
 * Stores one held checkout in ObjectBox: summary fields used for listing (time, name, cashier,
 * total, count and line count) sit beside the full order kept as a JSON string. Because @Id is not
 * assignable, the store issues the id on put and writes it back through setId. An id of 0 marks a
 * record that has not been stored yet.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

/**
 * 挂单, json 为挂单时的 OrderParams
 */
@Entity
public class DBOrderModel {
    @Id
    public long id;
    private long timeCrt;//挂单时间
    private String name;
    private String cashier;//收银员
    private long totalAmt;//总额 分
    private double totalCount;//总数
    private int productSize;//商品条数
    private String json;

    @Transient
    public boolean isSelect;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTimeCrt() {
        return timeCrt;
    }

    public void setTimeCrt(long timeCrt) {
        this.timeCrt = timeCrt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCashier() {
        return cashier;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public long getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(long totalAmt) {
        this.totalAmt = totalAmt;
    }

    public double getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(double totalCount) {
        this.totalCount = totalCount;
    }

    public int getProductSize() {
        return productSize;
    }

    public void setProductSize(int productSize) {
        this.productSize = productSize;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
