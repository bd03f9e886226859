/*
 * ObjectBox cursor for ProductExpireModel. put stores only the json string and goodsId in one
 * native call keyed by the entity id, then writes the assigned id back, so the parsed expiry
 * fields are never persisted.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox 生成代码
 */
public final class ProductExpireModelCursor extends Cursor<ProductExpireModel> {

    private final static ProductExpireModel_.ProductExpireModelIdGetter ID_GETTER = ProductExpireModel_.__ID_GETTER;
    private final static int __ID_goodsId = ProductExpireModel_.goodsId.id;
    private final static int __ID_json = ProductExpireModel_.json.id;

    public ProductExpireModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductExpireModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProductExpireModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ProductExpireModel entity) {
        String json = entity.getJson();
        // A null json is passed with property id 0, so nothing is written for it.
        int __id_json = json != null ? __ID_json : 0;

        // Of the three string, three long and three int slots, only the first string and the first
        // long are used. Id 0 marks the rest as empty.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_json, json, 0, null, 0, null, 0, null,
                __ID_goodsId, entity.getGoodsId(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // Storing the assigned id back means the next put of this object updates its row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<ProductExpireModel> {
        @Override
        public Cursor<ProductExpireModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ProductExpireModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
