/*
 * Holds the code and unit price read from a pre-packaged barcode, both fixed at construction, plus
 * a calculation mode, quantity and matched product that are set afterwards. The mode starts as
 * "0", the quantity at 0 and the product at null.
 */
package com.talvatia.pay.saas.model;

/**
 * 预包装(电子秤条码)商品: 条码中的货号和单价, 解析出的数量和商品
 */
public class ProductPreModel extends BaseModel {
    private String appDoc;//货号
    private long unitPrice;//单价 分
    private String calcModel = "0";//计量模式
    private double count;
    private ProductModel productModel;

    public ProductPreModel(String appDoc, long unitPrice) {
        this.appDoc = appDoc;
        this.unitPrice = unitPrice;
    }

    public String getAppDoc() {
        return appDoc;
    }

    public long getUnitPrice() {
        return unitPrice;
    }

    public String getCalcModel() {
        return calcModel;
    }

    public void setCalcModel(String calcModel) {
        this.calcModel = calcModel;
    }

    public double getCount() {
        return count;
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
}
