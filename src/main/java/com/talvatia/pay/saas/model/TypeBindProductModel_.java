/*
 * Describes the TypeBindProductModel entity to ObjectBox: a table holding an id, a product id and
 * a type id. Static constants give the database name, entity id, cursor factory, id getter and the
 * three long properties. The EntityInfo getters just return these constants, and the public
 * Property fields let queries refer to the columns.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TypeBindProductModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TypeBindProductModel_ implements EntityInfo<TypeBindProductModel> {

    public static final String __DB_NAME = "TypeBindProductModel";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "TypeBindProductModel";

    public static final Class<TypeBindProductModel> __ENTITY_CLASS = TypeBindProductModel.class;

    public static final CursorFactory<TypeBindProductModel> __CURSOR_FACTORY = new TypeBindProductModelCursor.Factory();

    static final TypeBindProductModelIdGetter __ID_GETTER = new TypeBindProductModelIdGetter();

    /**
     * Must come before the Property fields, which pass it in during static initialization; moved
     * below them, it would still be null when they are built.
     */
    public static final TypeBindProductModel_ __INSTANCE = new TypeBindProductModel_();

    /**
     * The arguments are the owning entity, ordinal, property id, type, name, an id flag (true only
     * here) and the database column name.
     */
    public static final Property<TypeBindProductModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<TypeBindProductModel> productId = new Property<>(__INSTANCE, 1, 2, long.class, "productId");

    public static final Property<TypeBindProductModel> typeId = new Property<>(__INSTANCE, 2, 3, long.class, "typeId");

    /**
     * Entries appear in ordinal order, 0 to 2, matching each property's ordinal argument.
     */
    public static final Property<TypeBindProductModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            productId,
            typeId
    };

    public static final Property<TypeBindProductModel> __ID_PROPERTY = id;

    @Override
    public Class<TypeBindProductModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<TypeBindProductModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TypeBindProductModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TypeBindProductModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TypeBindProductModel> getCursorFactory() {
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

    /**
     * ObjectBox uses this to read the primary key from an object through its getId.
     */
    static final class TypeBindProductModelIdGetter implements IdGetter<TypeBindProductModel> {
        @Override
        public long getId(TypeBindProductModel object) {
            return object.getId();
        }
    }

}
