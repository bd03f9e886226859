/*
 * Describes ProductPromotionModel to ObjectBox with seven Property constants: id, goodsId,
 * promotionId and four strings. It also holds the names, class, cursor factory and id getter
 * served through the EntityInfo methods. ProductPromotionModelCursor reads its property ids from
 * these constants, so changing an id here changes which slot the cursor writes.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ProductPromotionModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ProductPromotionModel_ implements EntityInfo<ProductPromotionModel> {

    public static final String __DB_NAME = "ProductPromotionModel";

    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "ProductPromotionModel";

    public static final Class<ProductPromotionModel> __ENTITY_CLASS = ProductPromotionModel.class;

    public static final CursorFactory<ProductPromotionModel> __CURSOR_FACTORY = new ProductPromotionModelCursor.Factory();

    static final ProductPromotionModelIdGetter __ID_GETTER = new ProductPromotionModelIdGetter();

    /**
     * __INSTANCE is declared before the Property constants because static initialisation runs in
     * textual order and each Property is built with it. Declared later, they would hold null.
     */
    public static final ProductPromotionModel_ __INSTANCE = new ProductPromotionModel_();

    /**
     * The arguments are the entity info, ordinal, property id, Java type and name. The true flag
     * with the last name marks this as the id property.
     */
    public static final Property<ProductPromotionModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ProductPromotionModel> goodsId = new Property<>(__INSTANCE, 1, 2, long.class, "goodsId");

    public static final Property<ProductPromotionModel> promotionId = new Property<>(__INSTANCE, 2, 3, long.class, "promotionId");

    public static final Property<ProductPromotionModel> recUpdTm = new Property<>(__INSTANCE, 3, 4, String.class, "recUpdTm");

    public static final Property<ProductPromotionModel> promotionType = new Property<>(__INSTANCE, 4, 5, String.class, "promotionType");

    public static final Property<ProductPromotionModel> promotionMemo = new Property<>(__INSTANCE, 5, 6, String.class, "promotionMemo");

    public static final Property<ProductPromotionModel> json = new Property<>(__INSTANCE, 6, 7, String.class, "json");

    /**
     * The array lists the constants in ordinal order, 0 to 6.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ProductPromotionModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            goodsId,
            promotionId,
            recUpdTm,
            promotionType,
            promotionMemo,
            json
    };

    /**
     * getIdProperty returns this same id constant, so id lookups agree with the all-properties
     * array.
     */
    public static final Property<ProductPromotionModel> __ID_PROPERTY = id;

    @Override
    public Class<ProductPromotionModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ProductPromotionModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductPromotionModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProductPromotionModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductPromotionModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static final class ProductPromotionModelIdGetter implements IdGetter<ProductPromotionModel> {
        @Override
        public long getId(ProductPromotionModel object) {
            // Reads the id straight from the entity, which ProductPromotionModelCursor.put sets
            // after each put.
            return object.getId();
        }
    }

}
