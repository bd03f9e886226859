/*
 * Describes the ShopSpecModel entity to ObjectBox: its name, its numeric entity id and its seven
 * stored properties. It also names the id property, how an entity's id is read and which cursor
 * factory writes rows. ShopSpecModelCursor takes its property ids from the static fields here.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ShopSpecModel_ implements EntityInfo<ShopSpecModel> {
    public final static String __DB_NAME = "ShopSpecModel";

    public final static int __ENTITY_ID = 16;
    public final static String __ENTITY_NAME = "ShopSpecModel";
    public final static Class<ShopSpecModel> __ENTITY_CLASS = ShopSpecModel.class;
    public final static CursorFactory<ShopSpecModel> __CURSOR_FACTORY = new ShopSpecModelCursor.Factory();

    /**
     * __INSTANCE must be created before the Property fields below, since each passes it to its
     * constructor and static fields initialize in declaration order.
     */
    static final ShopSpecModelIdGetter __ID_GETTER = new ShopSpecModelIdGetter();

    public final static ShopSpecModel_ __INSTANCE = new ShopSpecModel_();
    /**
     * The arguments are owner, ordinal, property id, Java type, name, the is-id flag and the
     * stored name; specTempId is ordinal 0, id 1 and the only id property.
     */
    public final static Property<ShopSpecModel> specTempId = new Property<>(__INSTANCE, 0, 1, long.class, "specTempId", true, "specTempId");
    public final static Property<ShopSpecModel> specName = new Property<>(__INSTANCE, 1, 2, String.class, "specName");
    public final static Property<ShopSpecModel> json = new Property<>(__INSTANCE, 2, 3, String.class, "json");
    public final static Property<ShopSpecModel> reserve1 = new Property<>(__INSTANCE, 3, 4, String.class, "reserve1");
    public final static Property<ShopSpecModel> sort = new Property<>(__INSTANCE, 4, 5, long.class, "sort");
    public final static Property<ShopSpecModel> isClick = new Property<>(__INSTANCE, 5, 6, boolean.class, "isClick");
    public final static Property<ShopSpecModel> specType = new Property<>(__INSTANCE, 6, 7, String.class, "specType");

    /**
     * Listed in ordinal order. detailList, multiChoice and isSupportMulChoice are absent, so they
     * are not stored.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ShopSpecModel>[] __ALL_PROPERTIES = new Property[]{
            specTempId,
            specName,
            json,
            reserve1,
            sort,
            isClick,
            specType
    };

    public final static Property<ShopSpecModel> __ID_PROPERTY = specTempId;

    @Override
    public Class<ShopSpecModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ShopSpecModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ShopSpecModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ShopSpecModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ShopSpecModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class ShopSpecModelIdGetter implements IdGetter<ShopSpecModel> {
        @Override
        public long getId(ShopSpecModel object) {
            // Reads specTempId, the same key that ShopSpecModel.getId returns.
            return object.getSpecTempId();
        }
    }

}
