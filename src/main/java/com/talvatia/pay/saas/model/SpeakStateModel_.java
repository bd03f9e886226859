/*
 * Describes the SpeakStateModel entity to ObjectBox: its entity id and four stored properties with
 * id as the key. It also supplies an id getter that calls getId and the SpeakStateModelCursor
 * factory that writes rows.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SpeakStateModel_ implements EntityInfo<SpeakStateModel> {
    public final static String __DB_NAME = "SpeakStateModel";

    /**
     * This is the entity's id within the store's model, and it must stay distinct from other
     * entities' ids, such as ShopSpecModel's 16.
     */
    public final static int __ENTITY_ID = 13;
    public final static String __ENTITY_NAME = "SpeakStateModel";
    public final static Class<SpeakStateModel> __ENTITY_CLASS = SpeakStateModel.class;
    public final static CursorFactory<SpeakStateModel> __CURSOR_FACTORY = new SpeakStateModelCursor.Factory();

    static final SpeakStateModelIdGetter __ID_GETTER = new SpeakStateModelIdGetter();

    /**
     * Created before the Property fields, because each passes __INSTANCE to its constructor and
     * static fields initialize in declaration order.
     */
    public final static SpeakStateModel_ __INSTANCE = new SpeakStateModel_();
    /**
     * Ordinal 0, property id 1, flagged as the id; actionId, type and state follow as ordinals 1
     * to 3 with ids 2 to 4.
     */
    public final static Property<SpeakStateModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<SpeakStateModel> actionId = new Property<>(__INSTANCE, 1, 2, long.class, "actionId");
    public final static Property<SpeakStateModel> type = new Property<>(__INSTANCE, 2, 3, int.class, "type");
    public final static Property<SpeakStateModel> state = new Property<>(__INSTANCE, 3, 4, String.class, "state");

    /**
     * Kept in ordinal order, matching the ordinal given to each Property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SpeakStateModel>[] __ALL_PROPERTIES = new Property[]{
            id,
            actionId,
            type,
            state
    };

    public final static Property<SpeakStateModel> __ID_PROPERTY = id;

    @Override
    public Class<SpeakStateModel> getEntityClass() {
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
    public Property<SpeakStateModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SpeakStateModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SpeakStateModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SpeakStateModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class SpeakStateModelIdGetter implements IdGetter<SpeakStateModel> {
        @Override
        public long getId(SpeakStateModel object) {
            // Supplies the key under which this entity is stored.
            return object.getId();
        }
    }

}
