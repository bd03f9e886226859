/*
 * Cursor that ObjectBox uses to write Cache entities. put passes the key string and data bytes,
 * each with its property id, to the native collect call, then stores the id it returns back on the
 * entity. Factory lets the box create a cursor of this type for each transaction handle.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox 生成代码
 */
public final class CacheCursor extends Cursor<Cache> {

    private final static Cache_.CacheIdGetter ID_GETTER = Cache_.__ID_GETTER;
    private final static int __ID_key = Cache_.key.id;
    private final static int __ID_data = Cache_.data.id;

    public CacheCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Cache_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Cache entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(Cache entity) {
        String key = entity.getKey();
        // A property id of 0 tells collect to leave that slot out, so a null key or null data is
        // sent as an absent property.
        int __id_key = key != null ? __ID_key : 0;
        byte[] data = entity.getData();
        int __id_data = data != null ? __ID_data : 0;

        // The unused string, number and array slots are all passed as 0 or null.
        long __assignedId = collect313311(cursor, entity.getMId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_key, key, 0, null, 0, null, __id_data, data,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // Writes the assigned id back, so a new entity with id 0 gets its real id and later puts
        // update the same object.
        entity.setMId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Cache> {
        @Override
        public Cursor<Cache> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CacheCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
