/*
 * Writes ShopSpecModel entities into the ObjectBox store in two calls: first the string
 * properties, then the numeric ones, which complete the row and yield its id. The Factory lets the
 * store create this cursor for a transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ShopSpecModelCursor extends Cursor<ShopSpecModel> {
    private final static ShopSpecModel_.ShopSpecModelIdGetter ID_GETTER = ShopSpecModel_.__ID_GETTER;

    private final static int __ID_specName = ShopSpecModel_.specName.id;
    private final static int __ID_json = ShopSpecModel_.json.id;
    private final static int __ID_reserve1 = ShopSpecModel_.reserve1.id;
    private final static int __ID_sort = ShopSpecModel_.sort.id;
    private final static int __ID_isClick = ShopSpecModel_.isClick.id;
    private final static int __ID_specType = ShopSpecModel_.specType.id;

    @Override
    public final long getId(ShopSpecModel entity) {
        return ID_GETTER.getId(entity);
    }

    public ShopSpecModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ShopSpecModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(ShopSpecModel entity) {
        String specName = entity.getSpecName();
        // A property id of 0 makes the store skip that slot, so a null string is left unwritten
        // instead of stored.
        int __id2 = specName != null ? __ID_specName : 0;
        String json = entity.getJson();
        int __id3 = json != null ? __ID_json : 0;
        String reserve1 = entity.getReserve1();
        int __id4 = reserve1 != null ? __ID_reserve1 : 0;
        String specType = entity.getSpecType();
        int __id11 = specType != null ? __ID_specType : 0;

        // PUT_FLAG_FIRST opens the row and PUT_FLAG_COMPLETE on the second call closes it, so the
        // two calls must stay in this order.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, specName, __id3, json, __id4,
                reserve1, __id11, specType);
        long sort = entity.getSort();
        boolean isClick = entity.isClick();
        // The boolean goes in as 1 or 0, and the unused slots are padded with zeros.
        long specTempId = collect004000(cursor, entity.getSpecTempId(),
                PUT_FLAG_COMPLETE, __ID_sort, sort, __ID_isClick, isClick ? 1 : 0, 0, 0, 0, 0);
        // The returned id is written back so the entity carries the key it was stored under.
        entity.setSpecTempId(specTempId);
        return specTempId;
    }

    static final class Factory implements CursorFactory<ShopSpecModel> {
        @Override
        public Cursor<ShopSpecModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ShopSpecModelCursor(tx, cursor, boxStore);
        }
    }
}
