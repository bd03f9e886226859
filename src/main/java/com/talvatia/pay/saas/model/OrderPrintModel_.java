/*
 * Describes the OrderPrintModel entity's schema to ObjectBox: entity id 6, its names, three
 * properties and which one is the id. The store asks getCursorFactory for OrderPrintModelCursor.
 * That cursor reads the property ids from the static Property fields and reads orderNo through
 * __ID_GETTER. Static fields initialize top to bottom, so __INSTANCE is declared before the
 * Property fields that take it as their entity.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "OrderPrintModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class OrderPrintModel_ implements EntityInfo<OrderPrintModel> {

    public static final String __DB_NAME = "OrderPrintModel";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "OrderPrintModel";

    public static final Class<OrderPrintModel> __ENTITY_CLASS = OrderPrintModel.class;

    public static final CursorFactory<OrderPrintModel> __CURSOR_FACTORY = new OrderPrintModelCursor.Factory();

    static final OrderPrintModelIdGetter __ID_GETTER = new OrderPrintModelIdGetter();

    public static final OrderPrintModel_ __INSTANCE = new OrderPrintModel_();

    // Leave initializers as they are: They set up property meta data.
    // region Properties

    public final static Property<OrderPrintModel> orderNo = new Property<>(__INSTANCE, 0, 1, long.class, "orderNo", true, "orderNo");

    /**
     * The id 2 here is what OrderPrintModelCursor reads as __ID_lastGoodsListJson when it writes
     * this string.
     */
    public final static Property<OrderPrintModel> lastGoodsListJson = new Property<>(__INSTANCE, 1, 2, String.class, "lastGoodsListJson");

    public final static Property<OrderPrintModel> recUpdTm = new Property<>(__INSTANCE, 2, 3, String.class, "recUpdTm");

    // endregion

    @SuppressWarnings("unchecked")
    public final static Property<OrderPrintModel>[] __ALL_PROPERTIES = new Property[]{
            orderNo,
            lastGoodsListJson,
            recUpdTm
    };

    public final static Property<OrderPrintModel> __ID_PROPERTY = orderNo;

    @Override
    public int getEntityId() {
        // Returns the same value as __ENTITY_ID, so the two must be changed together.
        return 6;
    }

    @Override
    public String getEntityName() {
        return "OrderPrintModel";
    }

    @Override
    public Class<OrderPrintModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "OrderPrintModel";
    }

    @Override
    public Property<OrderPrintModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OrderPrintModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<OrderPrintModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<OrderPrintModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class OrderPrintModelIdGetter implements IdGetter<OrderPrintModel> {
        @Override
        public long getId(OrderPrintModel object) {
            // The order number itself serves as the entity id, so the cursor's getId and put both
            // rely on it.
            return object.getOrderNo();
        }
    }
}
