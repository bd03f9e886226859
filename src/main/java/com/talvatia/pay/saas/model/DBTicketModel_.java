/*
 * Describes the DBTicketModel entity to ObjectBox: its names, entity id, one Property per stored
 * field, which property is the id, and how to build a cursor and read an id. The cursor class
 * reads its property ids from here, and queries use these Property constants as field references.
 * Static fields initialize in declaration order, so __INSTANCE is created before any Property that
 * is passed it.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DBTicketModel_ implements EntityInfo<DBTicketModel> {

    public static final String __DB_NAME = "DBTicketModel";
    public static final int __ENTITY_ID = 11;
    public static final Class<DBTicketModel> __ENTITY_CLASS = DBTicketModel.class;
    public static final String __ENTITY_NAME = "DBTicketModel";
    /**
     * Returned by getCursorFactory, so the store can create DBTicketModelCursor instances for this
     * entity.
     */
    public static final CursorFactory<DBTicketModel> __CURSOR_FACTORY = new DBTicketModelCursor.Factory();
    static final DBTicketModelIdGetter __ID_GETTER = new DBTicketModelIdGetter();
    /**
     * Must be declared before the Property fields. They pass __INSTANCE to their constructors
     * during static initialization, and a later declaration would hand them null.
     */
    public static final DBTicketModel_ __INSTANCE = new DBTicketModel_();

    /**
     * The arguments are the owning entity, the ordinal in __ALL_PROPERTIES, the property id, the
     * Java type and the name. The trailing true marks id as the primary key, stored under the name
     * "id".
     */
    public static final Property<DBTicketModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DBTicketModel> escCmd = new Property<>(__INSTANCE, 1, 2, String.class, "escCmd");
    public static final Property<DBTicketModel> deviceType = new Property<>(__INSTANCE, 2, 3, int.class, "deviceType");
    public static final Property<DBTicketModel> ticketUuid = new Property<>(__INSTANCE, 3, 4, String.class, "ticketUuid");
    public static final Property<DBTicketModel> ticketType = new Property<>(__INSTANCE, 4, 5, String.class, "ticketType");
    public static final Property<DBTicketModel> printCount = new Property<>(__INSTANCE, 5, 6, int.class, "printCount");
    public static final Property<DBTicketModel> systemTime = new Property<>(__INSTANCE, 6, 7, long.class, "systemTime");
    public static final Property<DBTicketModel> actionId = new Property<>(__INSTANCE, 7, 8, long.class, "actionId");
    public static final Property<DBTicketModel> infoIds = new Property<>(__INSTANCE, 8, 9, String.class, "infoIds");
    public static final Property<DBTicketModel> fromAppSn = new Property<>(__INSTANCE, 9, 10, String.class, "fromAppSn");
    public static final Property<DBTicketModel> fromId = new Property<>(__INSTANCE, 10, 11, long.class, "fromId");
    public static final Property<DBTicketModel> state = new Property<>(__INSTANCE, 11, 12, int.class, "state");
    public static final Property<DBTicketModel> rspState = new Property<>(__INSTANCE, 12, 13, int.class, "rspState");
    /**
     * Listed in ordinal order, so each entry's index matches the second argument of its Property.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DBTicketModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            escCmd,
            deviceType,
            ticketUuid,
            ticketType,
            printCount,
            systemTime,
            actionId,
            infoIds,
            fromAppSn,
            fromId,
            state,
            rspState
    };
    public static final Property<DBTicketModel> __ID_PROPERTY = id;

    @Override
    public Class<DBTicketModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DBTicketModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBTicketModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<DBTicketModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DBTicketModel> getIdGetter() {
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

    static final class DBTicketModelIdGetter implements IdGetter<DBTicketModel> {
        @Override
        public long getId(DBTicketModel object) {
            // Reads the id through getId. DBTicketModelCursor also uses this getter to find the id
            // of an entity it stores.
            return object.getId();
        }
    }

}
