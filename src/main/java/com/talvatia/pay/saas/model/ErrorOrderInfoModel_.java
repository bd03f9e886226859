package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox 生成代码
 */
public final class ErrorOrderInfoModel_ implements EntityInfo<ErrorOrderInfoModel> {

    /**
     * Must precede the Property fields, which pass __INSTANCE to their constructors and would
     * otherwise get null.
     */
    public static final ErrorOrderInfoModel_ __INSTANCE = new ErrorOrderInfoModel_();

    /**
     * The true flag makes orderNo the id property, stored as "orderNo". Its property id 1 and
     * extInfo's 2 tie the fields to stored data and must stay fixed.
     */
    public static final Property<ErrorOrderInfoModel> orderNo = new Property<>(__INSTANCE, 0, 1, long.class, "orderNo", true, "orderNo");
    public static final Property<ErrorOrderInfoModel> extInfo = new Property<>(__INSTANCE, 1, 2, String.class, "extInfo");
    /**
     * Listed after both properties so the array holds no nulls. The order follows the ordinals 0
     * and 1.
     */
    public static final Property<ErrorOrderInfoModel>[] __ALL_PROPERTIES = new Property[]{
            orderNo,
            extInfo
    };
    // Leading underscores for static constants to avoid possible name clashes.
    // Constants for easy access to properties by name (getting started).
    public static final Property<ErrorOrderInfoModel> __ID_PROPERTY = orderNo;
    /**
     * The ID of this entity as defined in the model.
     */
    public static final int __ENTITY_ID = 15;
    /**
     * The ID by which this entity type can be looked up uniquely.
     */
    public static final String __ENTITY_NAME = "ErrorOrderInfoModel";
    /**
     * DB name of this entity, might be required to open non-Android database files.
     */
    public static final String __DB_NAME = "ErrorOrderInfoModel";
    /**
     * Link to the actual entity class.
     */
    public static final Class<ErrorOrderInfoModel> __ENTITY_CLASS = ErrorOrderInfoModel.class;
    /**
     * Converts between properties and their values.
     */
    public static final CursorFactory<ErrorOrderInfoModel> __CURSOR_FACTORY = new ErrorOrderInfoModelCursor.Factory();
    static final ErrorOrderInfoModelIdGetter __ID_GETTER = new ErrorOrderInfoModelIdGetter();

    @Override
    public Class<ErrorOrderInfoModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * DB name of the entity
     */
    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ErrorOrderInfoModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ErrorOrderInfoModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<ErrorOrderInfoModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ErrorOrderInfoModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns orderNo, matching ErrorOrderInfoModel.getId().
     */
    static final class ErrorOrderInfoModelIdGetter implements IdGetter<ErrorOrderInfoModel> {
        @Override
        public long getId(ErrorOrderInfoModel object) {
            return object.getOrderNo();
        }
    }
}
