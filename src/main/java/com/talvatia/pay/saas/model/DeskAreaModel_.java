/*
 * Describes DeskAreaModel to ObjectBox: entity id 5, five properties with areaId as the primary
 * key, the cursor factory and an id getter. DeskAreaModelCursor takes its property ids from the
 * Property constants here. __INSTANCE is declared before them because each Property constructor
 * receives it during static initialization.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DeskAreaModel_ implements EntityInfo<DeskAreaModel> {

    public static final String __DB_NAME = "DeskAreaModel";
    public static final int __ENTITY_ID = 5;
    public static final Class<DeskAreaModel> __ENTITY_CLASS = DeskAreaModel.class;
    public static final String __ENTITY_NAME = "DeskAreaModel";
    public static final CursorFactory<DeskAreaModel> __CURSOR_FACTORY = new DeskAreaModelCursor.Factory();
    static final DeskAreaModelIdGetter __ID_GETTER = new DeskAreaModelIdGetter();
    public static final DeskAreaModel_ __INSTANCE = new DeskAreaModel_();

    /**
     * The trailing true marks areaId as the id property. Its ordinal 0 and property id 1 follow
     * the order of __ALL_PROPERTIES.
     */
    public static final Property<DeskAreaModel> areaId = new Property<>(__INSTANCE, 0, 1, long.class, "areaId", true, "areaId");
    public static final Property<DeskAreaModel> areaName = new Property<>(__INSTANCE, 1, 2, String.class, "areaName");
    public static final Property<DeskAreaModel> areaSn = new Property<>(__INSTANCE, 2, 3, long.class, "areaSn");
    public static final Property<DeskAreaModel> areaState = new Property<>(__INSTANCE, 3, 4, String.class, "areaState");
    public static final Property<DeskAreaModel> json = new Property<>(__INSTANCE, 4, 5, String.class, "json");
    @SuppressWarnings("unchecked")
    public static final Property<DeskAreaModel>[] __ALL_PROPERTIES = new Property[]{
            areaId,
            areaName,
            areaSn,
            areaState,
            json
    };
    public static final Property<DeskAreaModel> __ID_PROPERTY = areaId;

    @Override
    public Class<DeskAreaModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DeskAreaModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DeskAreaModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<DeskAreaModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DeskAreaModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal

    static final class DeskAreaModelIdGetter implements IdGetter<DeskAreaModel> {
        @Override
        public long getId(DeskAreaModel object) {
            // Reads getAreaId rather than getId. In DeskAreaModel both return the same field.
            return object.getAreaId();
        }
    }

}
