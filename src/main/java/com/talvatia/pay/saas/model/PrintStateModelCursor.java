/*
 * ObjectBox cursor that writes PrintStateModel entities. put packs the state string and the
 * actionId, type and printIndex values into one native call keyed by printId, then stores the
 * assigned id back on the entity.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox 生成代码
 */
public final class PrintStateModelCursor extends Cursor<PrintStateModel> {

    /**
     * Property ids are read once from PrintStateModel_, so they stay in step with that entity
     * description.
     */
    private final static PrintStateModel_.PrintStateModelIdGetter ID_GETTER = PrintStateModel_.__ID_GETTER;
    private final static int __ID_actionId = PrintStateModel_.actionId.id;
    private final static int __ID_type = PrintStateModel_.type.id;
    private final static int __ID_state = PrintStateModel_.state.id;
    private final static int __ID_printIndex = PrintStateModel_.printIndex.id;

    public PrintStateModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PrintStateModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PrintStateModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(PrintStateModel entity) {
        String state = entity.getState();
        // A null state is sent with property id 0, which leaves that slot unused instead of
        // writing a value.
        int __id_state = state != null ? __ID_state : 0;

        // Slots are grouped by kind: three strings, one byte array, three longs, three ints, then
        // a float and a double, and unused slots get id 0. actionId fills a long slot, while type
        // and printIndex fill int slots.
        long __assignedId = collect313311(cursor, entity.getPrintId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_state, state, 0, null, 0, null, 0, null,
                __ID_actionId, entity.getActionId(), 0, 0, 0, 0,
                __ID_type, entity.getType(), __ID_printIndex, entity.getPrintIndex(), 0, 0, 0, 0, 0, 0);

        // Writing the id back makes a later put of the same object update its stored row instead
        // of adding one.
        entity.setPrintId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<PrintStateModel> {
        @Override
        public Cursor<PrintStateModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PrintStateModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
