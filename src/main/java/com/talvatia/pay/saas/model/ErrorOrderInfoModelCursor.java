/*
 * Writes an ErrorOrderInfoModel into the ObjectBox store in a single collect call, flagged both
 * first and complete because extInfo is the only value besides the key. orderNo is the key, and
 * the id the store returns is written back into orderNo.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox 生成代码
 */
public final class ErrorOrderInfoModelCursor extends Cursor<ErrorOrderInfoModel> {

    // Leads to better performance in loops as field access is faster.
    // Convenience classes for properties.
    private final static ErrorOrderInfoModel_.ErrorOrderInfoModelIdGetter ID_GETTER = ErrorOrderInfoModel_.__ID_GETTER;
    private final static int __ID_extInfo = ErrorOrderInfoModel_.extInfo.id;

    public ErrorOrderInfoModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ErrorOrderInfoModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ErrorOrderInfoModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ErrorOrderInfoModel entity) {
        String extInfo = entity.getExtInfo();
        // A null extInfo gets id 0, which leaves the slot unused, so nothing is stored for it.
        int __id2 = extInfo != null ? __ID_extInfo : 0;

        // An orderNo of 0 asks the store for a new id. A non-zero value such as 5001 is written
        // under that key, replacing any record already stored there.
        long __assignedId = collect313311(cursor, entity.getOrderNo(), PUT_FLAG_COMPLETE | PUT_FLAG_FIRST,
                __id2, extInfo, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setOrderNo(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<ErrorOrderInfoModel> {
        @Override
        public Cursor<ErrorOrderInfoModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ErrorOrderInfoModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
