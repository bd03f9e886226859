/*
 * ObjectBox cursor that writes SpeakStateModel objects into the store. It maps each property to
 * its numeric property id, packs the values into one native collect call per put, and copies the
 * id the store assigns back onto the entity. Factory lets the store create a cursor for a given
 * transaction handle.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox 生成代码
 */
public final class SpeakStateModelCursor extends Cursor<SpeakStateModel> {

    /**
     * Property ids are read once from the generated SpeakStateModel_ metadata and reused for every
     * put.
     */
    private final static SpeakStateModel_.SpeakStateModelIdGetter ID_GETTER = SpeakStateModel_.__ID_GETTER;
    private final static int __ID_actionId = SpeakStateModel_.actionId.id;
    private final static int __ID_type = SpeakStateModel_.type.id;
    private final static int __ID_state = SpeakStateModel_.state.id;

    public SpeakStateModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SpeakStateModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SpeakStateModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(SpeakStateModel entity) {
        String state = entity.getState();
        // A null state is sent with property id 0, so that property is left out of the write
        // instead of a value being stored.
        int __id_state = state != null ? __ID_state : 0;

        // Unused slots are passed as 0 or null. The entity's current id goes in, so an id of 0
        // stores a new object and a nonzero id replaces the stored one.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_state, state, 0, null, 0, null, 0, null,
                __ID_actionId, entity.getActionId(), 0, 0, 0, 0,
                __ID_type, entity.getType(), 0, 0, 0, 0, 0, 0, 0, 0);

        // Writing the assigned id back makes a later put of the same object update it instead of
        // adding a duplicate.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<SpeakStateModel> {
        @Override
        public Cursor<SpeakStateModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SpeakStateModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
