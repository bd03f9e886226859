/*
 * Describes the Cache entity to the ObjectBox store: its names, numeric entity id, the three
 * persisted properties mId, key and data, how to read an object's id and how to create cursors.
 * The store and queries use the static Property fields. Each interface method just returns one of
 * the static constants.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Cache_ implements EntityInfo<Cache> {

    public static final String __DB_NAME = "Cache";
    /**
     * Entity and property ids identify this schema to the store. Changing them changes how
     * existing stored data is matched to fields.
     */
    public static final int __ENTITY_ID = 18;
    public static final String __ENTITY_NAME = "Cache";
    public static final Class<Cache> __ENTITY_CLASS = Cache.class;
    public static final CursorFactory<Cache> __CURSOR_FACTORY = new CacheCursor.Factory();
    static final CacheIdGetter __ID_GETTER = new CacheIdGetter();

    public final static Cache_ __INSTANCE = new Cache_();

    /**
     * Arguments are the owning entity, the ordinal in __ALL_PROPERTIES, the property id, the Java
     * type, the name, the id flag and the database name. mId is the only property flagged as the
     * id.
     */
    public final static Property<Cache> mId =
            new Property<>(__INSTANCE, 0, 1, long.class, "mId", true, "mId");

    public final static Property<Cache> key =
            new Property<>(__INSTANCE, 1, 2, String.class, "key");

    public final static Property<Cache> data =
            new Property<>(__INSTANCE, 2, 3, byte[].class, "data");

    /**
     * Array order must follow each property's ordinal, 0 to 2.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Cache>[] __ALL_PROPERTIES = new Property[]{
            mId,
            key,
            data
    };

    public static final Property<Cache> __ID_PROPERTY = mId;

    @Override
    public Class<Cache> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<Cache>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Cache> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Cache> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Cache> getCursorFactory() {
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

    /**
     * Supplies each object's id to the store through the getMId accessor.
     */
    static final class CacheIdGetter implements IdGetter<Cache> {
        @Override
        public long getId(Cache object) {
            return object.getMId();
        }
    }

}
