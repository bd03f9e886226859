/*
 * Holds one option of a product spec, or one component row of a package, and can load the product
 * behind a package row. parseWithJSON fills it as a plain spec detail, with price and basePrice
 * equal. parseWithPckJSON fills it as a package row, with the component's product id stored in
 * specDetailId and its spec constraints in pkgGoodsSpecList. loadPkgProductModel then looks that
 * product up in the SQLite product store, narrows its specs to the package's allowed detail names,
 * preselects items and takes over the product's name and price. equals and hashCode compare ids
 * and prices, and equals also compares the attached product's spec name.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.manager.SqliteProductManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Ordering (compareTo) uses only specDetailId, so two items with the same detail id compare as 0
 * even when equals returns false because their prices differ.
 */
public class SpecItemModel extends BaseModel implements Comparable<SpecItemModel>  {

    private long specId ;
    private long specDetailId ;
    private long rowId ;
    /**
     * price is the amount charged now; basePrice keeps the parsed price. In package spec lists
     * price becomes 0 or the multiplied add-on amount while basePrice stays unchanged.
     */
    private long price ;
    private long basePrice ;
    //规格详情的名称
    private String  detailDesc = "";
    //套餐的模板id
    private long detailTempId = 0l;
    //是否加价  1：是加价（需要使用价格） 0：不加（为数量）
    private String isUpPackagePrice ="";
    //套餐商品额外价格，如果有是使用此价格
    private long pkgGoodsExtraPrice = 0l;
    //详情是否必填
    private boolean isMust = false;
    //tab是否可选
    private boolean isCanSelect  = false;

    /**
     * Null when the package row had no spec info; parseWithPckJSON never stores an empty list
     * here.
     */
    private List<PkgSpecValueModel> pkgGoodsSpecList = null;

    /**
     * Component quantity inside the package, used as the multiplier for add-on spec prices in
     * loadPkgProductModel.
     */
    private double goodsNumber ;

    /**
     * Set only by loadPkgProductModel when the product lookup succeeds; it affects isCanSelect and
     * equals.
     */
    public ProductModel productModel ;

    //是否超卖商品
    public boolean isOverSell = false ;
    public double count = 1 ;

    /**
     * optLong yields 0 for a missing key and optString yields an empty string, so absent fields
     * never leave nulls.
     */
    public void parseWithJSON(JSONObject jsonObject){
        specId = jsonObject.optLong("specId");
        specDetailId = jsonObject.optLong("specDetailId");
        detailTempId = jsonObject.optLong("detailTempId");
        basePrice = price = jsonObject.optLong("price");
        detailDesc = jsonObject.optString("detailDesc");
    }

    /**
     * In package mode specDetailId holds goodsId, the product id that loadPkgProductModel looks
     * up; a missing goodsNumber becomes NaN through optDouble.
     */
    public void parseWithPckJSON(JSONObject jsonObject){
        specDetailId = jsonObject.optLong("goodsId");
        goodsNumber = jsonObject.optDouble("goodsNumber");
        rowId = jsonObject.optLong("rowId");
        pkgGoodsExtraPrice = jsonObject.optLong("pkgGoodsExtraPrice",0l);
        // Reset first so that a reparse without any open spec leaves the row unselectable.
        isCanSelect = false;
        JSONArray specArrays = jsonObject.optJSONArray("pkgGoodsSpecInfoList");
        if(specArrays!=null && specArrays.length()>0){
            pkgGoodsSpecList = new ArrayList<>(specArrays.length());
            for (int i = 0 ;i<specArrays.length();i++){
                JSONObject obj = specArrays.optJSONObject(i);
                PkgSpecValueModel specValueModel = new PkgSpecValueModel();
                specValueModel.parseWithPckJSON(obj);
                pkgGoodsSpecList.add(specValueModel);
                // One spec that is not fixed by the package is enough to make the row
                // user-selectable.
                if(!specValueModel.isSetSpec()){
                    isCanSelect = true;
                }
            }
        }else{
            pkgGoodsSpecList = null ;
        }
        // Package rows start at 0; loadPkgProductModel replaces this with the product price once
        // the product is found.
        price = 0l;
    }

    /**
     * 拷贝一个新的对象
     * @return
     */
    public SpecItemModel copyNewItemModel(){
        SpecItemModel model = new SpecItemModel();
        model.specId = specId;
        model.specDetailId = specDetailId;
        model.rowId = rowId;
        model.price = price;
        model.basePrice = basePrice;
        model.detailDesc = detailDesc;
        model.detailTempId = detailTempId;
        model.isUpPackagePrice = isUpPackagePrice;
        model.pkgGoodsExtraPrice = pkgGoodsExtraPrice;
        model.isMust = isMust;
        model.isCanSelect = isCanSelect;
        model.goodsNumber = goodsNumber;
        model.isOverSell = isOverSell;
        model.count = count;
        // Only the list is new; the PkgSpecValueModel elements are shared with the source, and a
        // null or empty list stays null on the copy.
        if (pkgGoodsSpecList != null && pkgGoodsSpecList.size()>0){
            model.pkgGoodsSpecList = new ArrayList<>(pkgGoodsSpecList.size());
            model.pkgGoodsSpecList.addAll(pkgGoodsSpecList);
        }
        // productModel is not copied; the lookup is run again so the copy gets its own product
        // built from the copied fields.
        model.loadPkgProductModel();
        return model ;
    }

    /**
     * 商品加载套餐商品model
     */
    public void loadPkgProductModel(){
        //查询商品
        ProductModel productModel = SqliteProductManager.getInstance().findProductSimple(specDetailId);
        // Spec narrowing runs only for rows with package spec constraints.
        boolean hasSpec = (pkgGoodsSpecList != null && pkgGoodsSpecList.size()>0);
        // If the product is not found, this item keeps its current productModel, name and price
        // unchanged.
        if(productModel != null){
            productModel.setPkgItemProduct(true);
            // The original discount price is parked in tmpPrice before the discount price is
            // replaced by the package extra price, and the cashier discount is zeroed.
            productModel.setTmpPrice(productModel.getDiscountPrice());
            productModel.setDiscountPrice(pkgGoodsExtraPrice);
            productModel.setCashierDisAmt(0L);
            if(hasSpec){
                for ( PkgSpecValueModel pkgSpec : pkgGoodsSpecList){
                    if(productModel.getSpecList() == null){
                        productModel.setSpecList(new ArrayList<>());
                    }
                    // The spec is fetched by product id and spec name, and its parseWithJSON runs
                    // before its item list is read.
                    ProductSpecModel specModel = SqliteProductManager.getInstance()
                            .findProductSpec(specDetailId,pkgSpec.getName());
                    if(specModel != null){
                        specModel.parseWithJSON();
                    }
                    // Specs not found or without items are skipped and never added to the
                    // product's spec list.
                    if(specModel!=null && specModel.getSpecItemList()!=null){
                        List<SpecItemModel> items = new ArrayList<>(pkgSpec.getDetailNames().size());
                        for (SpecItemModel item : specModel.getSpecItemList()){
                            // Only details named by the package survive. Add-on specs charge the
                            // base price scaled by goodsNumber; the rest are free and flagged "0".
                            if(pkgSpec.getDetailNames().contains(item.getDetailDesc())){
                                item.setIsUpPackagePrice(pkgSpec.isAddPrice()?"1":"0");
                                long totalAmt = AmtHelps.goodsTotalAmt(item.getBasePrice(),goodsNumber);
                                if(!pkgSpec.isAddPrice()){
                                    item.setPrice(0l);
                                }else{
                                    item.setPrice(totalAmt);
                                }
                                items.add(item);
                            }
                        }
                        // The spec's item list is replaced, so details outside the package
                        // disappear from it.
                        specModel.setSpecItemList(items);

                        if(productModel.getSelectSpecItems() == null){
                            productModel.setSelectSpecItems(new LinkedHashMap<>());
                        }
                        // Selections are keyed by specId; an existing list is cleared rather than
                        // appended to, so loading again does not duplicate selections.
                        List<SpecItemModel> selectItems =productModel.getSelectSpecItems().get(specModel.getSpecId());
                        if(selectItems == null){
                            selectItems = new ArrayList<>(items.size());
                            productModel.getSelectSpecItems().put(specModel.getSpecId(),selectItems);
                        }else{
                            selectItems.clear();
                        }
                        // A fixed spec preselects every matching item and becomes mandatory; an
                        // open spec is optional and a multi-choice one starts with nothing
                        // selected.
                        if(pkgSpec.isSetSpec()){
                            selectItems.addAll(items);
                            specModel.setMust(true);
                        }else{
                            //单选
                            if(!specModel.isMultiChoice() && items.size()>0){
                                // A single-choice spec preselects the first matching item; when
                                // no detail name matches, nothing is preselected.
                                selectItems.add(items.get(0));
                            }
                            specModel.setMust(false);
                        }
                        productModel.getSpecList().add(specModel);
                    }
                }
            }
            productModel.refreshUUID(0);
            // From here the row shows the product's name and price instead of the parsed values.
            this.setDetailDesc(productModel.getGoodsName());
            this.setPrice(productModel.getProductPrice());
            this.productModel = productModel;
        }
    }

    public long getSpecId() {
        return specId;
    }

    public void setSpecId(long specId) {
        this.specId = specId;
    }

    public long getSpecDetailId() {
        return specDetailId;
    }

    public void setSpecDetailId(long specDetailId) {
        this.specDetailId = specDetailId;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    /**
     * Null is replaced lazily with an empty string, so callers such as the detail-name match above
     * always get a non-null value.
     */
    public String getDetailDesc() {
        if (detailDesc == null) {
            detailDesc = "";
        }
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public boolean isMust() {
        return isMust;
    }

    public void setMust(boolean must) {
        isMust = must;
    }

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public List<PkgSpecValueModel> getPkgGoodsSpecList() {
        return pkgGoodsSpecList;
    }

    public double getGoodsNumber() {
        return goodsNumber;
    }

    /**
     * Selectable only when parsing found an open spec and a product with a spec list was loaded;
     * that list exists only if the product was found and had spec constraints.
     */
    public boolean isCanSelect() {
        return isCanSelect && productModel != null && productModel.getSpecList() != null;
    }

    public void setCanSelect(boolean canSelect) {
        isCanSelect = canSelect;
    }

    public long getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(long basePrice) {
        this.basePrice = basePrice;
    }

    public String getIsUpPackagePrice() {
        return isUpPackagePrice;
    }

    public void setIsUpPackagePrice(String isUpPackagePrice) {
        this.isUpPackagePrice = isUpPackagePrice;
    }

    public long getDetailTempId() {
        return detailTempId;
    }

    public void setDetailTempId(long detailTempId) {
        this.detailTempId = detailTempId;
    }

    public long getPkgGoodsExtraPrice() {
        return pkgGoodsExtraPrice;
    }

    public void setPkgGoodsExtraPrice(long pkgGoodsExtraPrice) {
        this.pkgGoodsExtraPrice = pkgGoodsExtraPrice;
    }

    /**
     * Only "1" means add-on pricing; the default empty string and "0" both return false.
     */
    public boolean addUpPackagePrice(){
        return "1".equals(isUpPackagePrice);
    }

    /**
     * Ids and prices must match. Product check: with neither side holding a product the fields
     * decide; with only one, the items differ; with both, this side's spec name must be non-empty
     * and equal. Two products with empty spec names are therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SpecItemModel itemModel = (SpecItemModel) o;
        boolean needCompent = true;
        if(productModel != null || itemModel.productModel != null){
            if(productModel != null && itemModel.productModel != null){
                if(!TextUtils.isEmpty(productModel.getProductSpecName())){
                    needCompent =  productModel.getProductSpecName().equals(itemModel.productModel.getProductSpecName());
                }else{
                    needCompent = false;
                }
            }else{
                needCompent = false;
            }
        }

        return  specId == itemModel.specId && specDetailId == itemModel.specDetailId
                && price == itemModel.price && basePrice == itemModel.basePrice
                && detailTempId == itemModel.detailTempId && pkgGoodsExtraPrice == itemModel.pkgGoodsExtraPrice
                &&needCompent;
    }

    /**
     * Only fields that equals also compares are hashed, so equal items always share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(specId, specDetailId, price,   basePrice ,
                detailTempId, pkgGoodsExtraPrice);
    }

    @Override
    public int compareTo(SpecItemModel specItemModel) {

        return Long.compare(specDetailId, specItemModel.specDetailId);
    }

    @Override
    public String toString() {
        return "SpecItemModel{" +
                "specId=" + specId +
                ", specDetailId=" + specDetailId +
                ", basePrice=" + basePrice +
                ", detailDesc='" + detailDesc + '\'' +
                ", isMust=" + isMust +
                ", isCanSelect=" + isCanSelect +
                ", goodsNumber=" + goodsNumber +
                ", count=" + count +
                '}';
    }
}
