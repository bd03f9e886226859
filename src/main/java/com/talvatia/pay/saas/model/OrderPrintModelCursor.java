/*
 * Maps OrderPrintModel objects onto an ObjectBox native cursor so they can be written to the
 * store. The nested Factory, exposed through OrderPrintModel_.__CURSOR_FACTORY, builds one cursor
 * per transaction. put reads the two string fields and pairs each with its property id from
 * OrderPrintModel_. It then passes them in one collect313311 call keyed by orderNo, and copies the
 * id the store returns back into the entity.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for {@link OrderPrintModel} entities.
 */
public final class OrderPrintModelCursor extends Cursor<OrderPrintModel> {

    private final static OrderPrintModel_.OrderPrintModelIdGetter ID_GETTER = OrderPrintModel_.__ID_GETTER;

    private final static int __ID_lastGoodsListJson = OrderPrintModel_.lastGoodsListJson.id;

    private final static int __ID_recUpdTm = OrderPrintModel_.recUpdTm.id;

    public OrderPrintModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderPrintModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(OrderPrintModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return the ID assigned to the entity
     */
    @Override
    public final long put(OrderPrintModel entity) {
        String lastGoodsListJson = entity.getLastGoodsListJson();
        // A property id of 0 marks the slot as empty, so a null string is left out of the write
        // rather than stored.
        int __id2 = lastGoodsListJson != null ? __ID_lastGoodsListJson : 0;
        String recUpdTm = entity.getRecUpdTm();
        int __id3 = recUpdTm != null ? __ID_recUpdTm : 0;
        // orderNo goes in as the key, and the unused slots get zero ids with null or zero values
        // because the entity has only two string properties.
        long __assignedId = collect313311(cursor, entity.getOrderNo(), 3, __id2,
                lastGoodsListJson, __id3, recUpdTm, 0, null,
                0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Storing the returned id back keeps the object and its row in step, so a later put with
        // the same orderNo targets that row.
        entity.setOrderNo(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<OrderPrintModel> {
        @Override
        public Cursor<OrderPrintModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OrderPrintModelCursor(tx, cursor, boxStore);
        }
    }
}
