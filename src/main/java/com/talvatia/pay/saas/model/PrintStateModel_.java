/*
 * Describes PrintStateModel to ObjectBox: the entity name, its numeric entity id, the five
 * persisted properties and which one is the id. The store uses the cursor factory to read and
 * write rows and the id getter to read printId from an object, while queries refer to the static
 * Property fields, for example PrintStateModel_.state.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PrintStateModel_ implements EntityInfo<PrintStateModel> {

    // Leading underscores for static constants to avoid naming conflicts with property names

    public static final String __ENTITY_NAME = "PrintStateModel";

    public static final String __DB_NAME = "PrintStateModel";

    public static final int __ENTITY_ID = 10;

    public static final Class<PrintStateModel> __ENTITY_CLASS = PrintStateModel.class;

    public static final CursorFactory<PrintStateModel> __CURSOR_FACTORY = new PrintStateModelCursor.Factory();
    static final PrintStateModelIdGetter __ID_GETTER = new PrintStateModelIdGetter();
    public final static PrintStateModel_ __INSTANCE = new PrintStateModel_();
    /**
     * In each Property the second argument is the position in __ALL_PROPERTIES and the third the
     * property id in the store schema; they need not match, as state sits at position 3 with id 2.
     * Only printId is flagged as the id.
     */
    public static final Property<PrintStateModel> printId = new Property<>(__INSTANCE, 0, 1, long.class, "printId", true, "printId");
    public static final Property<PrintStateModel> actionId = new Property<>(__INSTANCE, 1, 3, long.class, "actionId");
    public static final Property<PrintStateModel> type = new Property<>(__INSTANCE, 2, 4, int.class, "type");
    public static final Property<PrintStateModel> state = new Property<>(__INSTANCE, 3, 2, String.class, "state");
    public static final Property<PrintStateModel> printIndex = new Property<>(__INSTANCE, 4, 5, int.class, "printIndex");
    /**
     * The order here follows the positions given as the second argument above.
     */
    public static final Property<PrintStateModel>[] __ALL_PROPERTIES = new Property[]{
            printId,
            actionId,
            type,
            state,
            printIndex
    };
    public static final Property<PrintStateModel> __ID_PROPERTY = printId;

    @Override
    public Class<PrintStateModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PrintStateModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PrintStateModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PrintStateModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PrintStateModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class PrintStateModelIdGetter implements IdGetter<PrintStateModel> {
        @Override
        public long getId(PrintStateModel object) {
            // Reads the id straight from the object, so a new object reports whatever printId it
            // was built with, 0 unless set.
            return object.getPrintId();
        }
    }

}
