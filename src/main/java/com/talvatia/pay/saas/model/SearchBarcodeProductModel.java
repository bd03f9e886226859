/*
 * Barcode lookup result that is copied into a new ProductModel; only the barcode has a setter.
 */
package com.talvatia.pay.saas.model;

/**
 * 条码库查询到的商品
 */
public class SearchBarcodeProductModel {
    private String barcode;
    private String goodsName;
    private long price;//售价 分
    private String unit;//单位

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * 把条码、名称、价格、单位填入新建商品
     */
    public void copyToProductModel(ProductModel model) {
        model.setBarCode(barcode);
        model.setGoodsName(goodsName);
        // The price is stored through setCashierDisAmt, and no other price field of the product is
        // set here.
        model.setCashierDisAmt(price);
        model.setStockUnit(unit);
    }
}
