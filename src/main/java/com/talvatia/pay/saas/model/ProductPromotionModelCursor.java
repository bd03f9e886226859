/*
 * ObjectBox cursor for ProductPromotionModel. put writes the four string fields in a first native
 * call and goodsId and promotionId in a completing call that carries the entity id, then sets the
 * assigned id on the entity.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox 生成代码
 */
public final class ProductPromotionModelCursor extends Cursor<ProductPromotionModel> {

    private final static ProductPromotionModel_.ProductPromotionModelIdGetter ID_GETTER = ProductPromotionModel_.__ID_GETTER;
    private final static int __ID_goodsId = ProductPromotionModel_.goodsId.id;
    private final static int __ID_promotionId = ProductPromotionModel_.promotionId.id;
    private final static int __ID_recUpdTm = ProductPromotionModel_.recUpdTm.id;
    private final static int __ID_promotionType = ProductPromotionModel_.promotionType.id;
    private final static int __ID_promotionMemo = ProductPromotionModel_.promotionMemo.id;
    private final static int __ID_json = ProductPromotionModel_.json.id;

    public ProductPromotionModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductPromotionModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProductPromotionModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ProductPromotionModel entity) {
        String recUpdTm = entity.getRecUpdTm();
        // Each null string is paired with property id 0, so that slot is skipped.
        int __id_recUpdTm = recUpdTm != null ? __ID_recUpdTm : 0;
        String promotionType = entity.getPromotionType();
        int __id_promotionType = promotionType != null ? __ID_promotionType : 0;
        String promotionMemo = entity.getPromotionMemo();
        int __id_promotionMemo = promotionMemo != null ? __ID_promotionMemo : 0;
        String json = entity.getJson();
        int __id_json = json != null ? __ID_json : 0;

        // Four strings do not fit the three string slots of a single combined call. So the strings
        // go first, with PUT_FLAG_FIRST and key 0, and the put finishes only in the next call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id_recUpdTm, recUpdTm, __id_promotionType, promotionType, __id_promotionMemo, promotionMemo, __id_json, json);

        // PUT_FLAG_COMPLETE ends the put begun above. The entity id is given here, and an id of 0
        // lets the database assign a new one.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_goodsId, entity.getGoodsId(), __ID_promotionId, entity.getPromotionId(), 0, 0, 0, 0);

        // With the id set, a later put of the same object updates its row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<ProductPromotionModel> {
        @Override
        public Cursor<ProductPromotionModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ProductPromotionModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
