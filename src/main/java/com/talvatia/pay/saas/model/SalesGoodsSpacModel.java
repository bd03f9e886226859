/*
 * One sales statistics row per spec, with free, returned and nozzle figures, plus transient fields
 * for grouping and subtotal rows. getSpacList splits the slash-joined spec names.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品销售统计: 按规格的一行(油站为油品/油枪)
 */
public class SalesGoodsSpacModel {
    public String goodsId;
    public String goodsName;
    public double goodsNumber;//数量
    public long totalGoodsPrice;//实收金额
    public long totalOriginalPrice;//原单金额
    public double freeGoodsNumber;//赠送数量
    public long freeGoodsPrice;//赠送金额
    public double backGoodsNumber;//退菜数量
    public long backGoodsPrice;//退菜金额
    public String specDescList;//规格描述 多个用/分隔
    public String groupDescList;//分组描述
    public String tableTermName;//油枪号
    public long tableTotalPayAmt;//油枪金额

    /**
     * transient keeps these three out of serialization; they default to null and false.
     */
    public transient List<ProductTypeModel> productTypeModels;
    public transient String specGroup;
    public transient boolean isStatis;//小计行

    public String getSpecDescList() {
        return specDescList;
    }

    /**
     * 规格名列表, 没有规格时为空列表
     */
    public List<String> getSpacList() {
        if (TextUtils.isEmpty(specDescList)) {
            return new ArrayList<>();
        }
        // Example: "Large/Hot" gives [Large, Hot]. Copying out of Arrays.asList makes the list
        // resizable for callers.
        return new ArrayList<>(Arrays.asList(specDescList.split("/")));
    }
}
