/*
 * Writes ProductTypeModel entities into an ObjectBox store. put reads each field through the
 * entity's getters and passes them to three native collect calls, the first flagged PUT_FLAG_FIRST
 * and the last PUT_FLAG_COMPLETE, which returns the stored id. Property ids come from the static
 * descriptors in ProductTypeModel_, whose cursor factory creates this cursor through the nested
 * Factory. After the row is written, the entity is tied to the store and its two self-referencing
 * to-many lists are applied.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "ProductTypeModel". Do not change this file.
 */
public final class ProductTypeModelCursor extends Cursor<ProductTypeModel> {
    private final static ProductTypeModel_.ProductTypeModelIdGetter ID_GETTER = ProductTypeModel_.__ID_GETTER;

    /**
     * Property ids are cached once from the metadata class. put passes each one next to its value,
     * and passing 0 in place of an id leaves that slot unused.
     */
    private final static int __ID_pid = ProductTypeModel_.pid.id;
    private final static int __ID_typeName = ProductTypeModel_.typeName.id;
    private final static int __ID_tState = ProductTypeModel_.tState.id;
    private final static int __ID_sort = ProductTypeModel_.sort.id;
    private final static int __ID_json = ProductTypeModel_.json.id;
    private final static int __ID_typePic = ProductTypeModel_.typePic.id;
    private final static int __ID_goodsSum = ProductTypeModel_.goodsSum.id;
    private final static int __ID_actonCode = ProductTypeModel_.actonCode.id;
    private final static int __ID_reserve1 = ProductTypeModel_.reserve1.id;
    private final static int __ID_localProducCount = ProductTypeModel_.localProducCount.id;
    private final static int __ID_hasSubTypesWithProducts = ProductTypeModel_.hasSubTypesWithProducts.id;

    public ProductTypeModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductTypeModel_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<ProductTypeModel> {
        @Override
        public Cursor<ProductTypeModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProductTypeModelCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public final long getId(ProductTypeModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given ProductTypeModel in the box and applies its to-many relations.
     */
    @Override
    public final long put(ProductTypeModel entity) {
        String typeName = entity.getTypeName();
        // A null string gets id 0, so that property is left out of the write rather than stored as
        // a value.
        int __id2 = typeName != null ? __ID_typeName : 0;
        String tState = entity.getTState();
        int __id3 = tState != null ? __ID_tState : 0;
        String json = entity.getJson();
        int __id5 = json != null ? __ID_json : 0;
        String typePic = entity.getTypePic();
        int __id6 = typePic != null ? __ID_typePic : 0;

        // The three collect calls must stay in this order: FIRST opens the record, the unflagged
        // middle call adds to it, and COMPLETE closes it.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, typeName, __id3, tState, __id5, json, __id6, typePic);

        String actonCode = entity.getActonCode();
        int __id8 = actonCode != null ? __ID_actonCode : 0;
        String reserve1 = entity.getReserve1();
        int __id9 = reserve1 != null ? __ID_reserve1 : 0;

        // This middle batch carries two strings, the three long fields and the boolean as 1 or 0.
        // The trailing zeros and nulls fill slots this entity does not use.
        collect313311(cursor, 0, 0,
                __id8, actonCode, __id9, reserve1, 0, null, 0, null,
                __ID_pid, entity.getPid(), __ID_sort, entity.getSort(),
                __ID_goodsSum, entity.getGoodsSum(), __ID_hasSubTypesWithProducts, entity.isHasSubTypesWithProducts() ? 1 : 0,
                0, 0, 0, 0, 0, 0.0f, 0, 0.0);

        // The closing call carries the current typeId and returns the id the store used, so a new
        // entity with typeId 0 comes back with a fresh id.
        long __assignedId2 = collect004000(cursor, entity.getTypeId(), PUT_FLAG_COMPLETE,
                __ID_localProducCount, entity.getLocalProducCount(),
                0, 0, 0, 0, 0, 0);

        // Writing the id back makes a later put of the same object update this row instead of
        // adding one.
        entity.setTypeId(__assignedId2);

        // The store reference and id are set before the to-many lists are applied, so those lists
        // are written against an entity that already has its row.
        attachEntity(entity);
        checkApplyToManyToDb(entity.getSubTypeList(), ProductTypeModel.class);
        checkApplyToManyToDb(entity.getDbSubTypeList(), ProductTypeModel.class);
        return __assignedId2;
    }

    private void attachEntity(ProductTypeModel entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
