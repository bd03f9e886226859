/*
 * Writes GasTermModel objects into ObjectBox through two chained native calls. The entity has five
 * string properties, but one call takes at most four strings (collect400000) or three
 * (collect313311). Property ids are read once from GasTermModel_. put returns the key, which is
 * also written back into tableId.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox 生成代码
 */
public final class GasTermModelCursor extends Cursor<GasTermModel> {

    private final static GasTermModel_.GasTermModelIdGetter ID_GETTER = GasTermModel_.__ID_GETTER;
    private final static int __ID_termId = GasTermModel_.termId.id;
    private final static int __ID_parentTermId = GasTermModel_.parentTermId.id;
    private final static int __ID_tableNm = GasTermModel_.tableNm.id;
    private final static int __ID_tmUserCd = GasTermModel_.tmUserCd.id;
    private final static int __ID_tableSn = GasTermModel_.tableSn.id;
    private final static int __ID_areaId = GasTermModel_.areaId.id;
    private final static int __ID_goodsId = GasTermModel_.goodsId.id;
    private final static int __ID_tableState = GasTermModel_.tableState.id;

    public GasTermModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GasTermModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(GasTermModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(GasTermModel entity) {
        String termId = entity.getTermId();
        // A null string is passed with property id 0, the marker for an empty slot, so that
        // property is left unwritten.
        int __id_termId = termId != null ? __ID_termId : 0;
        String parentTermId = entity.getParentTermId();
        int __id_parentTermId = parentTermId != null ? __ID_parentTermId : 0;
        String tableNm = entity.getTableNm();
        int __id_tableNm = tableNm != null ? __ID_tableNm : 0;
        String tmUserCd = entity.getTmUserCd();
        int __id_tmUserCd = tmUserCd != null ? __ID_tmUserCd : 0;

        // Flagged FIRST only and given id 0, this call carries the first four strings; its result
        // is ignored, and the put finishes in the next call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id_termId, termId, __id_parentTermId, parentTermId, __id_tableNm, tableNm, __id_tmUserCd, tmUserCd);

        String tableState = entity.getTableState();
        int __id_tableState = tableState != null ? __ID_tableState : 0;

        // Flagged COMPLETE, this call adds tableState and the three long fields and supplies the
        // real key. Because tableId is self-assignable, a nonzero tableId is stored as given.
        long __assignedId = collect313311(cursor, entity.getTableId(), PUT_FLAG_COMPLETE,
                __id_tableState, tableState, 0, null, 0, null, 0, null,
                __ID_tableSn, entity.getTableSn(), __ID_areaId, entity.getAreaId(), __ID_goodsId, entity.getGoodsId(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // Writes the returned key back so the object and its stored row agree.
        entity.setTableId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<GasTermModel> {
        @Override
        public Cursor<GasTermModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new GasTermModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
