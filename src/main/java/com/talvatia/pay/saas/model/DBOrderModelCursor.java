/*
 * Writes DBOrderModel objects into ObjectBox. The factory hands the store a new cursor for each
 * transaction handle, and put packs all properties into one native collect call, keyed by property
 * ids read from DBOrderModel_. After that call, the id the store chose is written back into the
 * entity.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox 生成代码
 */
public final class DBOrderModelCursor extends Cursor<DBOrderModel> {

    /**
     * Property ids are read once, when the class loads, from the DBOrderModel_ meta class, so put
     * does no lookups.
     */
    private final static DBOrderModel_.DBOrderModelIdGetter ID_GETTER = DBOrderModel_.__ID_GETTER;
    private final static int __ID_timeCrt = DBOrderModel_.timeCrt.id;
    private final static int __ID_name = DBOrderModel_.name.id;
    private final static int __ID_cashier = DBOrderModel_.cashier.id;
    private final static int __ID_totalAmt = DBOrderModel_.totalAmt.id;
    private final static int __ID_totalCount = DBOrderModel_.totalCount.id;
    private final static int __ID_productSize = DBOrderModel_.productSize.id;
    private final static int __ID_json = DBOrderModel_.json.id;

    public DBOrderModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBOrderModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DBOrderModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(DBOrderModel entity) {
        String name = entity.getName();
        // A null string is sent with property id 0, the same marker the call uses for unused
        // slots, so nothing is written for that property.
        int __id_name = name != null ? __ID_name : 0;
        String cashier = entity.getCashier();
        int __id_cashier = cashier != null ? __ID_cashier : 0;
        String json = entity.getJson();
        int __id_json = json != null ? __ID_json : 0;

        // One call carries all eight properties, so it is flagged both FIRST and COMPLETE. Slots
        // follow the 3 strings, 1 byte array, 3 longs, 3 ints, 1 float and 1 double layout, with
        // spare slots filled by id 0. An entity id of 0 lets the store pick a new id.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_name, name, __id_cashier, cashier, __id_json, json, 0, null,
                __ID_timeCrt, entity.getTimeCrt(), __ID_totalAmt, entity.getTotalAmt(), 0, 0,
                __ID_productSize, entity.getProductSize(), 0, 0, 0, 0, 0, 0, __ID_totalCount, entity.getTotalCount());

        // Writing back the assigned id lets a later put of the same object update its row instead
        // of adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<DBOrderModel> {
        @Override
        public Cursor<DBOrderModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DBOrderModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
