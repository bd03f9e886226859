/*
 * Describes the ProductSpecModel entity to ObjectBox: its database and entity names, its entity
 * id, one Property per stored field, and which property is the id. The cursor reads its property
 * ids from here, and the nested id getter reports an entity's specId as its id.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ProductSpecModel_ implements EntityInfo<ProductSpecModel> {

    // Leading underscores for static constants to avoid possible (property) name collisions.
    public static final String __DB_NAME = "ProductSpecModel";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "ProductSpecModel";

    public static final Class<ProductSpecModel> __ENTITY_CLASS = ProductSpecModel.class;

    public static final CursorFactory<ProductSpecModel> __CURSOR_FACTORY = new ProductSpecModelCursor.Factory();

    /**
     * Shared by the cursor's getId and by getIdGetter, so both read the id the same way.
     */
    static final ProductSpecModelIdGetter __ID_GETTER = new ProductSpecModelIdGetter();

    /**
     * Must be created before the Property fields below, since each of them is built with it and
     * static initializers run in order.
     */
    public final static ProductSpecModel_ __INSTANCE = new ProductSpecModel_();

    /**
     * Arguments are the owning info, ordinal, property id, type and name; the true flag marks
     * specId as the id property.
     */
    public final static Property<ProductSpecModel> specId = new Property<>(__INSTANCE, 0, 1, long.class, "specId", true, "specId");

    public final static Property<ProductSpecModel> goodsId = new Property<>(__INSTANCE, 1, 2, long.class, "goodsId");

    public final static Property<ProductSpecModel> specName = new Property<>(__INSTANCE, 2, 3, String.class, "specName");

    public final static Property<ProductSpecModel> json = new Property<>(__INSTANCE, 3, 4, String.class, "json");

    public final static Property<ProductSpecModel> sort = new Property<>(__INSTANCE, 4, 5, long.class, "sort");

    /**
     * Lists the properties in the same order as their ordinals 0 to 4.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ProductSpecModel>[] __ALL_PROPERTIES = new Property[]{
            specId,
            goodsId,
            specName,
            json,
            sort
    };

    public final static Property<ProductSpecModel> __ID_PROPERTY = specId;

    @Override
    public Class<ProductSpecModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<ProductSpecModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductSpecModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProductSpecModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductSpecModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    static final class ProductSpecModelIdGetter implements IdGetter<ProductSpecModel> {
        @Override
        public long getId(ProductSpecModel object) {
            return object.getSpecId();
        }
    }

}
