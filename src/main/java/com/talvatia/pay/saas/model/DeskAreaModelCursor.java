/*
 * Writes a DeskAreaModel into the ObjectBox store with a single collect call that both opens and
 * completes the record, then copies the assigned id back into areaId. Only areaName, areaSn,
 * areaState and json are written, so this cursor stores neither deskCount nor the parsed
 * @Transient values.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class DeskAreaModelCursor extends Cursor<DeskAreaModel> {
    private final static DeskAreaModel_.DeskAreaModelIdGetter ID_GETTER = DeskAreaModel_.__ID_GETTER;
    private final static int __ID_areaName = DeskAreaModel_.areaName.id;
    private final static int __ID_areaSn = DeskAreaModel_.areaSn.id;
    private final static int __ID_areaState = DeskAreaModel_.areaState.id;
    private final static int __ID_json = DeskAreaModel_.json.id;

    public DeskAreaModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeskAreaModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DeskAreaModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DeskAreaModel entity) {
        String areaName = entity.getAreaName();
        // A null string is passed with property id 0, so its slot is skipped.
        int __id2 = areaName != null ? __ID_areaName : 0;
        String areaState = entity.getAreaState();
        int __id4 = areaState != null ? __ID_areaState : 0;
        String json = entity.getJson();
        int __id5 = json != null ? __ID_json : 0;

        // The entity's areaId goes in as the id: 0 asks the store for a new id, and any other
        // value writes over that record.
        long __assignedId = collect313311(cursor, entity.getAreaId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, areaName, __id4, areaState, __id5, json, 0, null,
                __ID_areaSn, entity.getAreaSn(), 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        entity.setAreaId(__assignedId);
        return __assignedId;
    }

    @Internal

    static final class Factory implements CursorFactory<DeskAreaModel> {
        @Override
        public Cursor<DeskAreaModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DeskAreaModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
