/*
 * ObjectBox cursor that writes TypeBindProductModel rows. The product id and category id, both
 * longs, are sent with their property ids in one native collect call, and the id the store returns
 * is set back on the entity. Factory builds the cursor for a transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox 生成代码
 */
public final class TypeBindProductModelCursor extends Cursor<TypeBindProductModel> {

    /**
     * Property ids are read once from the generated TypeBindProductModel_ metadata.
     */
    private final static TypeBindProductModel_.TypeBindProductModelIdGetter ID_GETTER = TypeBindProductModel_.__ID_GETTER;
    private final static int __ID_productId = TypeBindProductModel_.productId.id;
    private final static int __ID_typeId = TypeBindProductModel_.typeId.id;

    public TypeBindProductModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TypeBindProductModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TypeBindProductModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(TypeBindProductModel entity) {
        // Both values are primitive longs, so no null check is needed, and the trailing zero slots
        // are unused. An entity id of 0 stores a new row; any other id replaces the row with that
        // id.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_productId, entity.getProductId(), __ID_typeId, entity.getTypeId(), 0, 0, 0, 0);

        // Keeps the entity's id in step with the store, so a second put updates the row instead of
        // inserting another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<TypeBindProductModel> {
        @Override
        public Cursor<TypeBindProductModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TypeBindProductModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
