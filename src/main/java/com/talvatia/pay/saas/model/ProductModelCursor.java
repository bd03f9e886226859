/*
 * Writes ProductModel objects into an ObjectBox store, one native record per object. The library
 * gets instances of this cursor through the nested Factory, which ProductModel_ exposes as its
 * cursor factory. put reads each property of the entity and passes it to the native cursor in a
 * fixed run of collect calls: seven calls carry four string properties each, then two calls carry
 * the numeric and boolean ones. The first call opens the record and the last one closes it and
 * returns the ID. That ID is then written back into the entity's goodsId.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ProductModelCursor extends Cursor<ProductModel> {
    /**
     * Shared getter from ProductModel_ that reads goodsId; getId below delegates to it, so both
     * classes agree on which field is the key.
     */
    private static final ProductModel_.ProductModelIdGetter ID_GETTER = ProductModel_.__ID_GETTER;

    /**
     * Each constant is a property's schema ID (the third Property argument in ProductModel_), not
     * its position in the property list. For example, confSpecGoods is at position 2 but its ID is
     * 31, and 31 is what put sends with the value.
     */
    private static final int __ID_parentGoodsId = ProductModel_.parentGoodsId.id;
    private static final int __ID_confSpecGoods = ProductModel_.confSpecGoods.id;
    private static final int __ID_relateGoodsId = ProductModel_.relateGoodsId.id;
    private static final int __ID_barCode = ProductModel_.barCode.id;
    private static final int __ID_goodsName = ProductModel_.goodsName.id;
    private static final int __ID_updateTime = ProductModel_.updateTime.id;
    private static final int __ID_takeOut = ProductModel_.takeOut.id;
    private static final int __ID_sellState = ProductModel_.sellState.id;
    private static final int __ID_isSellOut = ProductModel_.isSellOut.id;
    private static final int __ID_requiredAttr = ProductModel_.requiredAttr.id;
    private static final int __ID_goodsDesc = ProductModel_.goodsDesc.id;
    private static final int __ID_articleNumber = ProductModel_.articleNumber.id;
    private static final int __ID_fixedPriceGoods = ProductModel_.fixedPriceGoods.id;
    private static final int __ID_suppliers = ProductModel_.suppliers.id;
    private static final int __ID_tempGoods = ProductModel_.tempGoods.id;
    private static final int __ID_goodsCount = ProductModel_.goodsCount.id;
    private static final int __ID_specRelateCount = ProductModel_.specRelateCount.id;
    private static final int __ID_hasSpecRelate = ProductModel_.hasSpecRelate.id;
    private static final int __ID_eatInState = ProductModel_.eatInState.id;
    private static final int __ID_markPrint = ProductModel_.markPrint.id;
    private static final int __ID_goodsSn = ProductModel_.goodsSn.id;
    private static final int __ID_formulaType = ProductModel_.formulaType.id;
    private static final int __ID_stockType = ProductModel_.stockType.id;
    private static final int __ID_stockUnit = ProductModel_.stockUnit.id;
    private static final int __ID_isSellGoods = ProductModel_.isSellGoods.id;
    private static final int __ID_monthSaleCnt = ProductModel_.monthSaleCnt.id;
    private static final int __ID_isFormulaGoods = ProductModel_.isFormulaGoods.id;
    private static final int __ID_hasFormula = ProductModel_.hasFormula.id;
    private static final int __ID_goodsNameEn = ProductModel_.goodsNameEn.id;
    private static final int __ID_goodsNameFullEn = ProductModel_.goodsNameFullEn.id;
    private static final int __ID_isOwnPurchase = ProductModel_.isOwnPurchase.id;
    private static final int __ID_isPackageGoods = ProductModel_.isPackageGoods.id;
    private static final int __ID_isShelfLife = ProductModel_.isShelfLife.id;
    private static final int __ID_isChangePrice = ProductModel_.isChangePrice.id;
    private static final int __ID_hasSplitFormula = ProductModel_.hasSplitFormula.id;
    private static final int __ID_specialGoodsType = ProductModel_.specialGoodsType.id;
    private static final int __ID_json = ProductModel_.json.id;
    private static final int __ID_isWeighGoods = ProductModel_.isWeighGoods.id;
    private static final int __ID_payRecordPayState = ProductModel_.payRecordPayState.id;
    private static final int __ID_detailPayState = ProductModel_.detailPayState.id;
    private static final int __ID_isScanCode = ProductModel_.isScanCode.id;

    /**
     * Passing ProductModel_.__INSTANCE gives the base cursor the entity metadata; the native
     * cursor handle comes from the caller, normally Factory.createCursor.
     */
    public ProductModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProductModel entity) {
        // Returns the entity's goodsId unchanged, with no lookup in the store.
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ProductModel entity) {
        // A null string gets property ID 0 instead of its real ID, so its slot in the collect call
        // carries no property and the value is not written. For example, if getBarCode() returns
        // null, __id3 is 0 and barCode is stored as absent, not as an empty string.
        String confSpecGoods = entity.getConfSpecGoods();
        int __id2 = confSpecGoods != null ? __ID_confSpecGoods : 0;
        String barCode = entity.getBarCode();
        int __id3 = barCode != null ? __ID_barCode : 0;
        String goodsName = entity.getGoodsName();
        int __id5 = goodsName != null ? __ID_goodsName : 0;
        String updateTime = entity.getUpdateTime();
        int __id6 = updateTime != null ? __ID_updateTime : 0;

        // PUT_FLAG_FIRST opens a new pending record on the native cursor. Only the final call in
        // put passes a real key; this one and the calls between pass 0.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, confSpecGoods,
                __id3, barCode,
                __id5, goodsName,
                __id6, updateTime);

        String takeOut = entity.getTakeOut();
        int __id7 = takeOut != null ? __ID_takeOut : 0;
        String sellState = entity.getSellState();
        int __id8 = sellState != null ? __ID_sellState : 0;
        String isSellOut = entity.getIsSellOut();
        int __id9 = isSellOut != null ? __ID_isSellOut : 0;
        String requiredAttr = entity.getRequiredAttr();
        int __id10 = requiredAttr != null ? __ID_requiredAttr : 0;

        // Flags of 0 add these four strings to the record that was opened above. Reordering the
        // calls so that this one runs before the PUT_FLAG_FIRST call would break that sequence.
        collect400000(cursor, 0, 0,
                __id7, takeOut,
                __id8, sellState,
                __id9, isSellOut,
                __id10, requiredAttr);

        String goodsDesc = entity.getGoodsDesc();
        int __id11 = goodsDesc != null ? __ID_goodsDesc : 0;
        String articleNumber = entity.getArticleNumber();
        int __id12 = articleNumber != null ? __ID_articleNumber : 0;
        String fixedPriceGoods = entity.getFixedPriceGoods();
        int __id13 = fixedPriceGoods != null ? __ID_fixedPriceGoods : 0;
        String suppliers = entity.getSuppliers();
        int __id14 = suppliers != null ? __ID_suppliers : 0;

        collect400000(cursor, 0, 0,
                __id11, goodsDesc,
                __id12, articleNumber,
                __id13, fixedPriceGoods,
                __id14, suppliers);

        String tempGoods = entity.getTempGoods();
        int __id15 = tempGoods != null ? __ID_tempGoods : 0;
        String eatInState = entity.getEatInState();
        int __id19 = eatInState != null ? __ID_eatInState : 0;
        String markPrint = entity.getMarkPrint();
        int __id20 = markPrint != null ? __ID_markPrint : 0;
        String formulaType = entity.getFormulaType();
        int __id22 = formulaType != null ? __ID_formulaType : 0;

        collect400000(cursor, 0, 0,
                __id15, tempGoods,
                __id19, eatInState,
                __id20, markPrint,
                __id22, formulaType);

        String stockType = entity.getStockType();
        int __id23 = stockType != null ? __ID_stockType : 0;
        String stockUnit = entity.getStockUnit();
        int __id24 = stockUnit != null ? __ID_stockUnit : 0;
        String isSellGoods = entity.getIsSellGoods();
        int __id25 = isSellGoods != null ? __ID_isSellGoods : 0;
        String isFormulaGoods = entity.getIsFormulaGoods();
        int __id27 = isFormulaGoods != null ? __ID_isFormulaGoods : 0;

        collect400000(cursor, 0, 0,
                __id23, stockType,
                __id24, stockUnit,
                __id25, isSellGoods,
                __id27, isFormulaGoods);

        String hasFormula = entity.getHasFormula();
        int __id28 = hasFormula != null ? __ID_hasFormula : 0;
        String goodsNameEn = entity.getGoodsNameEn();
        int __id29 = goodsNameEn != null ? __ID_goodsNameEn : 0;
        String goodsNameFullEn = entity.getGoodsNameFullEn();
        int __id30 = goodsNameFullEn != null ? __ID_goodsNameFullEn : 0;
        String isOwnPurchase = entity.getIsOwnPurchase();
        int __id31 = isOwnPurchase != null ? __ID_isOwnPurchase : 0;

        collect400000(cursor, 0, 0,
                __id28, hasFormula,
                __id29, goodsNameEn,
                __id30, goodsNameFullEn,
                __id31, isOwnPurchase);

        String isPackageGoods = entity.getIsPackageGoods();
        int __id32 = isPackageGoods != null ? __ID_isPackageGoods : 0;
        String isShelfLife = entity.getIsShelfLife();
        int __id38 = isShelfLife != null ? __ID_isShelfLife : 0;
        String isChangePrice = entity.getIsChangePrice();
        int __id33 = isChangePrice != null ? __ID_isChangePrice : 0;
        String hasSplitFormula = entity.getHasSplitFormula();
        int __id34 = hasSplitFormula != null ? __ID_hasSplitFormula : 0;

        collect400000(cursor, 0, 0,
                __id32, isPackageGoods,
                __id38, isShelfLife,
                __id33, isChangePrice,
                __id34, hasSplitFormula);

        String specialGoodsType = entity.getSpecialGoodsType();
        int __id41 = specialGoodsType != null ? __ID_specialGoodsType : 0;
        String json = entity.getJson();
        int __id21 = json != null ? __ID_json : 0;
        // These two values, like isScanCode further down, are read straight from entity fields
        // rather than through getters.
        String payRecordPayState = entity.payRecordPayState;
        int __id58 = payRecordPayState != null ? __ID_payRecordPayState : 0;
        String detailPayState = entity.detailPayState;
        int __id59 = detailPayState != null ? __ID_detailPayState : 0;

        collect400000(cursor, 0, 0,
                __id41, specialGoodsType,
                __id21, json,
                __id58, payRecordPayState,
                __id59, detailPayState);

        // In this call the four (0, null) pairs leave the string and byte-array slots unused. Then
        // come three long slots (parentGoodsId, relateGoodsId, specRelateCount), three int slots,
        // an unused float slot (0, 0) and one double slot for goodsCount. Booleans travel as ints,
        // so true is sent as 1 and false as 0.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_parentGoodsId, entity.getParentGoodsId(),
                __ID_relateGoodsId, entity.getRelateGoodsId(),
                __ID_specRelateCount, entity.getSpecRelateCount(),
                __ID_hasSpecRelate, entity.isHasSpecRelate() ? 1 : 0,
                __ID_isWeighGoods, entity.isWeighGoods() ? 1 : 0,
                __ID_isScanCode, entity.isScanCode ? 1 : 0,
                0, 0,
                __ID_goodsCount, entity.getGoodsCount());

        // The last call supplies the entity's goodsId as the key and PUT_FLAG_COMPLETE, which ends
        // the record and returns its ID. Here goodsSn fills the first long slot and monthSaleCnt
        // the double slot; every other slot is zeroed. With ObjectBox, a goodsId of 0 means a new
        // object, so the store assigns a fresh ID, for example 12. A nonzero goodsId updates the
        // record that has that ID.
        long __assignedId = collect313311(cursor, entity.getGoodsId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_goodsSn, entity.getGoodsSn(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                __ID_monthSaleCnt, entity.getMonthSaleCnt());
        // Writing the assigned ID back means a later put of the same object updates its record
        // instead of inserting another one.
        entity.setGoodsId(__assignedId);

        return __assignedId;
    }

    /**
     * ProductModel_.__CURSOR_FACTORY holds an instance of this class; the library calls
     * createCursor with the transaction and native cursor handle whenever it needs a cursor for
     * ProductModel.
     */
    static final class Factory implements CursorFactory<ProductModel> {
        @Override
        public Cursor<ProductModel> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ProductModelCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
