/*
 * Writes ProductSpecModel entities into an ObjectBox store: put gathers the stored values into one
 * collect call and writes the assigned id back, and the nested Factory lets ObjectBox create this
 * cursor. Only specId, goodsId, specName, json and sort are written.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor拓展
 */
public final class ProductSpecModelCursor extends Cursor<ProductSpecModel> {
    private static final ProductSpecModel_.ProductSpecModelIdGetter ID_GETTER = ProductSpecModel_.__ID_GETTER;

    /**
     * Property ids are read once from ProductSpecModel_, so put uses the same ids the entity
     * description declares.
     */
    private final static int __ID_goodsId = ProductSpecModel_.goodsId.id;
    private final static int __ID_specName = ProductSpecModel_.specName.id;
    private final static int __ID_json = ProductSpecModel_.json.id;
    private final static int __ID_sort = ProductSpecModel_.sort.id;

    public ProductSpecModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductSpecModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProductSpecModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ProductSpecModel entity) {
        String specName = entity.getSpecName();
        // A null string is passed with id 0 so that no value is collected for it; json below is
        // handled the same way.
        int __id3 = specName != null ? __ID_specName : 0;
        String json = entity.getJson();
        int __id4 = json != null ? __ID_json : 0;

        long __assignedId = collect313311(cursor, entity.getSpecId(), 3, __id3, specName, __id4, json, 0, null, 0, null, __ID_goodsId, entity.getGoodsId(), __ID_sort, entity.getSort(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // The id from the store is written back, so an entity put with specId 0 carries its newly
        // assigned id afterwards.
        entity.setSpecId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<ProductSpecModel> {
        @Override
        public Cursor<ProductSpecModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProductSpecModelCursor(tx, cursor, boxStore);
        }
    }
}
