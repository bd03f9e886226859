/*
 * Describes the ProductExpireModel entity to ObjectBox: its names, class, cursor factory, id
 * getter and one Property per stored field. All of these are held in static constants and handed
 * out by the EntityInfo methods. ProductExpireModelCursor reads the goodsId and json property ids
 * from here when it builds a put.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ProductExpireModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ProductExpireModel_ implements EntityInfo<ProductExpireModel> {

    public static final String __DB_NAME = "ProductExpireModel";

    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "ProductExpireModel";

    public static final Class<ProductExpireModel> __ENTITY_CLASS = ProductExpireModel.class;

    public static final CursorFactory<ProductExpireModel> __CURSOR_FACTORY = new ProductExpireModelCursor.Factory();

    static final ProductExpireModelIdGetter __ID_GETTER = new ProductExpireModelIdGetter();

    /**
     * The instance must be created before the Property constants below, because static fields
     * initialise in textual order and each Property takes __INSTANCE. If it were moved lower, they
     * would receive null.
     */
    public static final ProductExpireModel_ __INSTANCE = new ProductExpireModel_();

    /**
     * The two numbers are the ordinal and the property id that the cursor passes with each value.
     * The true flag marks this as the id property.
     */
    public static final Property<ProductExpireModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ProductExpireModel> goodsId = new Property<>(__INSTANCE, 1, 2, long.class, "goodsId");

    public static final Property<ProductExpireModel> json = new Property<>(__INSTANCE, 2, 3, String.class, "json");

    /**
     * Array order follows the ordinals 0 to 2.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ProductExpireModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            goodsId,
            json
    };

    public static final Property<ProductExpireModel> __ID_PROPERTY = id;

    @Override
    public Class<ProductExpireModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ProductExpireModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductExpireModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProductExpireModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductExpireModel> getCursorFactory() {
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

    static final class ProductExpireModelIdGetter implements IdGetter<ProductExpireModel> {
        @Override
        public long getId(ProductExpireModel object) {
            return object.getId();
        }
    }

}
