/*
 * Describes the DeskInfoModel entity to ObjectBox: one Property per stored field, giving its
 * ordinal, property id, Java type and name, plus the entity id, names, id getter and cursor
 * factory. DeskInfoModelCursor reads the property ids from here when writing. The id getter reads
 * tableId, which is flagged as the id property. Fields of DeskInfoModel not listed here, such as
 * openTimeStr, isSelect, goodsUpdate, subTableList and isClearAndOpen, are not stored.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox 生成代码
 */
public final class DeskInfoModel_ implements EntityInfo<DeskInfoModel> {

    /**
     * Must be declared before the Property constants, because static fields initialise in text
     * order and each Property takes __INSTANCE. Placed below them, it would still be null when
     * they are built.
     */
    public static final DeskInfoModel_ __INSTANCE = new DeskInfoModel_();

    // Leading underscores for static constants to avoid possible name clashes.
    // Constants for easy access to properties by name (getting started).
    public static final io.objectbox.Property<DeskInfoModel> termId = new io.objectbox.Property<>(__INSTANCE, 0, 1, String.class, "termId");
    /**
     * The second argument is the ordinal, matching the position in __ALL_PROPERTIES, and the third
     * is the property id the cursor writes under. The two need not agree: here ordinal 1 has id
     * 19, and tableSn has ordinal 5 and id 16.
     */
    public static final io.objectbox.Property<DeskInfoModel> parentTermId = new io.objectbox.Property<>(__INSTANCE, 1, 19, String.class, "parentTermId");
    public static final io.objectbox.Property<DeskInfoModel> tableNm = new io.objectbox.Property<>(__INSTANCE, 2, 2, String.class, "tableNm");
    public static final io.objectbox.Property<DeskInfoModel> tmUserCd = new io.objectbox.Property<>(__INSTANCE, 3, 3, String.class, "tmUserCd");
    public static final io.objectbox.Property<DeskInfoModel> tmSerialNo = new io.objectbox.Property<>(__INSTANCE, 4, 4, String.class, "tmSerialNo");
    public static final io.objectbox.Property<DeskInfoModel> tableSn = new io.objectbox.Property<>(__INSTANCE, 5, 16, long.class, "tableSn");
    /**
     * The trailing true and name mark tableId as the id property, which __ID_PROPERTY also points
     * to; its value is read through DeskInfoModelIdGetter.
     */
    public final static io.objectbox.Property<DeskInfoModel> tableId = new io.objectbox.Property<>(__INSTANCE, 6, 5, long.class, "tableId", true, "tableId");
    public static final io.objectbox.Property<DeskInfoModel> areaId = new io.objectbox.Property<>(__INSTANCE, 7, 6, long.class, "areaId");
    public static final io.objectbox.Property<DeskInfoModel> seatNum = new io.objectbox.Property<>(__INSTANCE, 8, 7, long.class, "seatNum");
    public static final io.objectbox.Property<DeskInfoModel> tableState = new io.objectbox.Property<>(__INSTANCE, 9, 8, String.class, "tableState");
    public static final io.objectbox.Property<DeskInfoModel> orderAmt = new io.objectbox.Property<>(__INSTANCE, 10, 9, long.class, "orderAmt");
    public static final io.objectbox.Property<DeskInfoModel> curSeatNum = new io.objectbox.Property<>(__INSTANCE, 11, 10, long.class, "curSeatNum");
    public static final io.objectbox.Property<DeskInfoModel> orderNo = new io.objectbox.Property<>(__INSTANCE, 12, 11, long.class, "orderNo");
    public static final io.objectbox.Property<DeskInfoModel> thirdOrderNo = new io.objectbox.Property<>(__INSTANCE, 13, 18, String.class, "thirdOrderNo");
    public static final io.objectbox.Property<DeskInfoModel> totalGoodsNum = new io.objectbox.Property<>(__INSTANCE, 14, 12, long.class, "totalGoodsNum");
    public static final io.objectbox.Property<DeskInfoModel> openTm = new io.objectbox.Property<>(__INSTANCE, 15, 13, String.class, "openTm");
    public static final io.objectbox.Property<DeskInfoModel> isOrderLocked = new io.objectbox.Property<>(__INSTANCE, 16, 14, String.class, "isOrderLocked");
    public static final io.objectbox.Property<DeskInfoModel> isPrintSettleList = new io.objectbox.Property<>(__INSTANCE, 17, 15, String.class, "isPrintSettleList");
    public static final io.objectbox.Property<DeskInfoModel> isFirstOpenDesk = new io.objectbox.Property<>(__INSTANCE, 18, 17, boolean.class, "isFirstOpenDesk");

    /**
     * Nineteen entries in ordinal order 0 to 18; each position must match that Property's ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<DeskInfoModel>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            termId,
            parentTermId,
            tableNm,
            tmUserCd,
            tmSerialNo,
            tableSn,
            tableId,
            areaId,
            seatNum,
            tableState,
            orderAmt,
            curSeatNum,
            orderNo,
            thirdOrderNo,
            totalGoodsNum,
            openTm,
            isOrderLocked,
            isPrintSettleList,
            isFirstOpenDesk
    };

    public final static io.objectbox.Property<DeskInfoModel> __ID_PROPERTY = tableId;

    @Override
    public Class<DeskInfoModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * DB name of the entity
     */
    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<DeskInfoModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<DeskInfoModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DeskInfoModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DeskInfoModel> getCursorFactory() {
        // Hands out a DeskInfoModelCursor.Factory, linking this entity description to the cursor
        // that writes it.
        return __CURSOR_FACTORY;
    }

    /**
     * The ID of this entity as defined in the model.
     */
    public static final int __ENTITY_ID = 4;

    /**
     * The ID by which this entity type can be looked up uniquely.
     */
    public static final String __ENTITY_NAME = "DeskInfoModel";

    /**
     * DB name of this entity, might be required to open non-Android database files.
     */
    public static final String __DB_NAME = "DeskInfoModel";

    /**
     * Link to the actual entity class.
     */
    public static final Class<DeskInfoModel> __ENTITY_CLASS = DeskInfoModel.class;

    /**
     * Converts between properties and their values.
     */
    public static final CursorFactory<DeskInfoModel> __CURSOR_FACTORY = new DeskInfoModelCursor.Factory();

    /**
     * Shared with DeskInfoModelCursor, which caches it in its own static ID_GETTER.
     */
    static final DeskInfoModelIdGetter __ID_GETTER = new DeskInfoModelIdGetter();

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads tableId, so the store key, DeskInfoModel.getId() and the cursor's getId all return the
     * same number.
     */
    static final class DeskInfoModelIdGetter implements IdGetter<DeskInfoModel> {
        @Override
        public long getId(DeskInfoModel object) {
            return object.getTableId();
        }
    }
}
