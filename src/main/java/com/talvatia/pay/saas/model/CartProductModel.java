/*
 * Represents one product line in a cart. It pairs a quantity with a ProductModel and adds the
 * ordering employee, commission text, fuel details and, for a set meal, the nested lines of its
 * items. It is Serializable, so its object fields, ProductModel and GasTermModel included, must
 * also be serializable for Java serialization to succeed.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;
import java.util.List;

public class CartProductModel implements Serializable {
    /**
     * Starts true for every line; callers clear it through setNewOrder.
     */
    public boolean newOrder = true;//是否新单生成的
    public String inStockDate = "";
    private double count;//商品数量
    private ProductModel productModel;
    /**
     * Snapshot of the product's getGoodsCount, taken in the two-argument constructor. Later
     * changes to count do not update it.
     */
    public double oldProductCount;
    //套餐子菜品列表
    private List<CartProductModel> pckProductList;

    public boolean showPckProduct;//是否展开套餐商品

    private String dishCashierId;//点菜人
    private String goodsEmployeeCommission;//员工提成

    //加油相关信息
    public GasTermModel gasTermModel;


    public CartProductModel() {

    }

    /**
     * model must be non-null, because its goods count is read at once. The product is kept by
     * reference.
     */
    public CartProductModel(double count, ProductModel model) {
        this.count = count;

        this.productModel = model;
        this.oldProductCount = model.getGoodsCount();
    }

    public String getInStockDate() {
        return inStockDate;
    }

    public void setInStockDate(String inStockDate) {
        this.inStockDate = inStockDate;
    }

    public double getCount() {
        return count;
    }

    public boolean isNewOrder() {
        return newOrder;
    }

    public void setNewOrder(boolean newOrder) {
        this.newOrder = newOrder;
    }


    public double getOldProductCount() {
        return oldProductCount;
    }

    public void setOldProductCount(double oldProductCount) {
        this.oldProductCount = oldProductCount;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public ProductModel getProductModel() {
        return productModel;
    }

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }

    public List<CartProductModel> getPckProductList() {
        return pckProductList;
    }

    public void setPckProductList(List<CartProductModel> pckProductList) {
        this.pckProductList = pckProductList;
    }

    public String getDishCashierId() {
        return dishCashierId;
    }

    public void setDishCashierId(String dishCashierId) {
        this.dishCashierId = dishCashierId;
    }

    public String getGoodsEmployeeCommission() {
        return goodsEmployeeCommission;
    }

    public void setGoodsEmployeeCommission(String goodsEmployeeCommission) {
        this.goodsEmployeeCommission = goodsEmployeeCommission;
    }

    /**
     * Reads productModel's name, so productModel must be set. After the no-argument constructor it
     * stays null until setProductModel is called.
     */
    @Override
    public String toString() {
        return "CartProductModel{" +
                "count=" + count +
                ", oldProductCount=" + oldProductCount +
                ", dishCashierId='" + dishCashierId + '\'' +
                ", productModel name =" + productModel.getGoodsName() +
                '}';
    }
}
