/*
 * Describes the DBOrderModel entity to the ObjectBox store: its names, entity id, eight persisted
 * properties, how to read ids and how to create cursors. The static Property fields can be used
 * both by the store and in queries, for example to sort on timeCrt or filter on cashier. Each
 * interface method returns one of the static constants.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DBOrderModel_ implements EntityInfo<DBOrderModel> {

    public static final String __DB_NAME = "DBOrderModel";
    /**
     * Entity and property ids tie this description to data already stored. Altering them changes
     * which stored values map to which fields.
     */
    public static final int __ENTITY_ID = 14;
    public static final String __ENTITY_NAME = "DBOrderModel";
    public static final Class<DBOrderModel> __ENTITY_CLASS = DBOrderModel.class;
    public static final CursorFactory<DBOrderModel> __CURSOR_FACTORY = new DBOrderModelCursor.Factory();
    static final DBOrderModelIdGetter __ID_GETTER = new DBOrderModelIdGetter();

    public final static DBOrderModel_ __INSTANCE = new DBOrderModel_();

    /**
     * Only id is flagged as the id property. The other properties take ordinals 1 to 7 and
     * property ids 2 to 8, each one above its ordinal.
     */
    public final static Property<DBOrderModel> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DBOrderModel> timeCrt =
            new Property<>(__INSTANCE, 1, 2, long.class, "timeCrt");

    public final static Property<DBOrderModel> name =
            new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public final static Property<DBOrderModel> cashier =
            new Property<>(__INSTANCE, 3, 4, String.class, "cashier");

    public final static Property<DBOrderModel> totalAmt =
            new Property<>(__INSTANCE, 4, 5, long.class, "totalAmt");

    /**
     * totalCount is a double while totalAmt is a long, so the amount is stored as a whole number
     * and the count may be fractional.
     */
    public final static Property<DBOrderModel> totalCount =
            new Property<>(__INSTANCE, 5, 6, double.class, "totalCount");

    public final static Property<DBOrderModel> productSize =
            new Property<>(__INSTANCE, 6, 7, int.class, "productSize");

    public final static Property<DBOrderModel> json =
            new Property<>(__INSTANCE, 7, 8, String.class, "json");

    /**
     * Array order must match ordinals 0 to 7, since a property's ordinal is its position here.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DBOrderModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            timeCrt,
            name,
            cashier,
            totalAmt,
            totalCount,
            productSize,
            json
    };

    public static final Property<DBOrderModel> __ID_PROPERTY = id;

    @Override
    public Class<DBOrderModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<DBOrderModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBOrderModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBOrderModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBOrderModel> getCursorFactory() {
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
     * Reads the public id field directly rather than through an accessor.
     */
    static final class DBOrderModelIdGetter implements IdGetter<DBOrderModel> {
        @Override
        public long getId(DBOrderModel object) {
            return object.id;
        }
    }

}
