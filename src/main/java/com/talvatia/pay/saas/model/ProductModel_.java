/*
 * Describes the ProductModel entity to ObjectBox: its name, entity ID, the ID property, the list
 * of all properties, the ID getter and the cursor factory. Every member is static and set up once,
 * when the class is first loaded. The interface methods only return those fields.
 * ProductModelCursor reads the schema IDs of these Property objects and uses them to tag the
 * values it writes, and it reads goodsId through the ID getter held here.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ProductModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ProductModel_ implements EntityInfo<ProductModel> {

    /**
     * The store name and the entity name are the same string, so getDbName and getEntityName
     * always return the same value.
     */
    public static final String __DB_NAME = "ProductModel";

    /**
     * Returned by getEntityId as the schema ID of this entity.
     */
    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = __DB_NAME;

    public static final Class<ProductModel> __ENTITY_CLASS = ProductModel.class;

    /**
     * Returned by getCursorFactory; each call to it builds a ProductModelCursor.
     */
    public static final CursorFactory<ProductModel> __CURSOR_FACTORY = new ProductModelCursor.Factory();

    static final ProductModelIdGetter __ID_GETTER = new ProductModelIdGetter();

    /**
     * Static fields are set up in the order they appear in the source, so this line must stay
     * above the Property fields that take __INSTANCE. If it were moved below them, they would
     * receive null.
     */
    public static final ProductModel_ __INSTANCE = new ProductModel_();

    /**
     * Property arguments: the entity, the position in __ALL_PROPERTIES (0), the schema ID (1), the
     * Java type and the name. The extra true and "goodsId" mark this property as the ID, which
     * __ID_PROPERTY below also points to.
     */
    public static final Property<ProductModel> goodsId = new Property<>(__INSTANCE, 0, 1, long.class, "goodsId", true, "goodsId");

    /**
     * Position and schema ID can differ a lot. parentGoodsId sits at position 1, but the cursor
     * sends its value under schema ID 30.
     */
    public static final Property<ProductModel> parentGoodsId = new Property<>(__INSTANCE, 1, 30, long.class, "parentGoodsId");

    public static final Property<ProductModel> confSpecGoods = new Property<>(__INSTANCE, 2, 31, String.class, "confSpecGoods");

    public static final Property<ProductModel> relateGoodsId = new Property<>(__INSTANCE, 3, 28, long.class, "relateGoodsId");

    public static final Property<ProductModel> barCode = new Property<>(__INSTANCE, 4, 2, String.class, "barCode");

    public static final Property<ProductModel> goodsName = new Property<>(__INSTANCE, 5, 3, String.class, "goodsName");

    public static final Property<ProductModel> updateTime = new Property<>(__INSTANCE, 6, 4, String.class, "updateTime");

    public static final Property<ProductModel> takeOut = new Property<>(__INSTANCE, 7, 5, String.class, "takeOut");

    public static final Property<ProductModel> sellState = new Property<>(__INSTANCE, 8, 6, String.class, "sellState");

    public static final Property<ProductModel> isSellOut = new Property<>(__INSTANCE, 9, 27, String.class, "isSellOut");

    public static final Property<ProductModel> requiredAttr = new Property<>(__INSTANCE, 10, 43, String.class, "requiredAttr");

    public static final Property<ProductModel> goodsDesc = new Property<>(__INSTANCE, 11, 7, String.class, "goodsDesc");

    public static final Property<ProductModel> articleNumber = new Property<>(__INSTANCE, 12, 51, String.class, "articleNumber");

    public static final Property<ProductModel> fixedPriceGoods = new Property<>(__INSTANCE, 13, 45, String.class, "fixedPriceGoods");

    public static final Property<ProductModel> suppliers = new Property<>(__INSTANCE, 14, 52, String.class, "suppliers");

    public static final Property<ProductModel> tempGoods = new Property<>(__INSTANCE, 15, 32, String.class, "tempGoods");

    /**
     * Declared as double, which is why the cursor puts goodsCount and monthSaleCnt in the double
     * slot of collect313311.
     */
    public static final Property<ProductModel> goodsCount = new Property<>(__INSTANCE, 16, 8, double.class, "goodsCount");

    public static final Property<ProductModel> specRelateCount = new Property<>(__INSTANCE, 17, 9, long.class, "specRelateCount");

    /**
     * The cursor stores boolean properties such as this one as the int 1 or 0.
     */
    public static final Property<ProductModel> hasSpecRelate = new Property<>(__INSTANCE, 18, 10, boolean.class, "hasSpecRelate");

    public static final Property<ProductModel> eatInState = new Property<>(__INSTANCE, 19, 11, String.class, "eatInState");

    public static final Property<ProductModel> markPrint = new Property<>(__INSTANCE, 20, 12, String.class, "markPrint");

    public static final Property<ProductModel> goodsSn = new Property<>(__INSTANCE, 21, 13, long.class, "goodsSn");

    public static final Property<ProductModel> formulaType = new Property<>(__INSTANCE, 22, 46, String.class, "formulaType");

    public static final Property<ProductModel> stockType = new Property<>(__INSTANCE, 23, 14, String.class, "stockType");

    public static final Property<ProductModel> stockUnit = new Property<>(__INSTANCE, 24, 15, String.class, "stockUnit");

    public static final Property<ProductModel> isSellGoods = new Property<>(__INSTANCE, 25, 16, String.class, "isSellGoods");

    public static final Property<ProductModel> monthSaleCnt = new Property<>(__INSTANCE, 26, 57, double.class, "monthSaleCnt");

    public static final Property<ProductModel> isFormulaGoods = new Property<>(__INSTANCE, 27, 17, String.class, "isFormulaGoods");

    public static final Property<ProductModel> hasFormula = new Property<>(__INSTANCE, 28, 18, String.class, "hasFormula");

    public static final Property<ProductModel> goodsNameEn = new Property<>(__INSTANCE, 29, 19, String.class, "goodsNameEn");

    public static final Property<ProductModel> goodsNameFullEn = new Property<>(__INSTANCE, 30, 20, String.class, "goodsNameFullEn");

    public static final Property<ProductModel> isOwnPurchase = new Property<>(__INSTANCE, 31, 22, String.class, "isOwnPurchase");

    public static final Property<ProductModel> isPackageGoods = new Property<>(__INSTANCE, 32, 26, String.class, "isPackageGoods");

    public static final Property<ProductModel> isShelfLife = new Property<>(__INSTANCE, 33, 38, String.class, "isShelfLife");

    public static final Property<ProductModel> isChangePrice = new Property<>(__INSTANCE, 34, 33, String.class, "isChangePrice");

    public static final Property<ProductModel> hasSplitFormula = new Property<>(__INSTANCE, 35, 34, String.class, "hasSplitFormula");

    public static final Property<ProductModel> specialGoodsType = new Property<>(__INSTANCE, 36, 41, String.class, "specialGoodsType");

    public static final Property<ProductModel> json = new Property<>(__INSTANCE, 37, 21, String.class, "json");

    public static final Property<ProductModel> isWeighGoods = new Property<>(__INSTANCE, 38, 39, boolean.class, "isWeighGoods");

    public static final Property<ProductModel> payRecordPayState = new Property<>(__INSTANCE, 39, 58, String.class, "payRecordPayState");

    public static final Property<ProductModel> detailPayState = new Property<>(__INSTANCE, 40, 59, String.class, "detailPayState");

    public static final Property<ProductModel> isScanCode = new Property<>(__INSTANCE, 41, 56, boolean.class, "isScanCode");

    /**
     * The entries appear in position order 0 to 41, matching the second Property argument. The
     * array must stay below the field declarations: if it came first, it would be filled with
     * nulls.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ProductModel>[] __ALL_PROPERTIES = new Property[]{
            goodsId,
            parentGoodsId,
            confSpecGoods,
            relateGoodsId,
            barCode,
            goodsName,
            updateTime,
            takeOut,
            sellState,
            isSellOut,
            requiredAttr,
            goodsDesc,
            articleNumber,
            fixedPriceGoods,
            suppliers,
            tempGoods,
            goodsCount,
            specRelateCount,
            hasSpecRelate,
            eatInState,
            markPrint,
            goodsSn,
            formulaType,
            stockType,
            stockUnit,
            isSellGoods,
            monthSaleCnt,
            isFormulaGoods,
            hasFormula,
            goodsNameEn,
            goodsNameFullEn,
            isOwnPurchase,
            isPackageGoods,
            isShelfLife,
            isChangePrice,
            hasSplitFormula,
            specialGoodsType,
            json,
            isWeighGoods,
            payRecordPayState,
            detailPayState,
            isScanCode,
    };

    /**
     * Points to the same object as goodsId, the only property declared with the ID flag.
     */
    public static final Property<ProductModel> __ID_PROPERTY = goodsId;

    @Override
    public Class<ProductModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Returns the shared static array itself, so any change a caller makes to it affects every
     * other user.
     */
    @Override
    public Property<ProductModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProductModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads goodsId. ProductModelCursor.getId relies on this, so the cursor's key and this getter
     * always agree.
     */
    static final class ProductModelIdGetter implements IdGetter<ProductModel> {
        @Override
        public long getId(ProductModel object) {
            return object.getGoodsId();
        }
    }

}
