/*
 * Writes a DeskInfoModel into the ObjectBox store by streaming its values through four native
 * collect calls within one put. The first call carries PUT_FLAG_FIRST and the last carries
 * PUT_FLAG_COMPLETE together with the key, so the calls must stay in this order. The last call
 * returns the stored id, which is copied back into tableId. Property ids come from DeskInfoModel_
 * and are cached in static ints, and the Factory lets DeskInfoModel_ hand out cursors of this
 * type.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox 生成代码
 */
public final class DeskInfoModelCursor extends Cursor<DeskInfoModel> {
    
    // Leads to better performance in loops as field access is faster.
    // Convenience classes for properties.
    private final static DeskInfoModel_.DeskInfoModelIdGetter ID_GETTER = DeskInfoModel_.__ID_GETTER;
    /**
     * Cached from DeskInfoModel_; for example, termId gives 1 and parentTermId gives 19. Values
     * are written under these ids, not in field order.
     */
    private final static int __ID_termId = DeskInfoModel_.termId.id;
    private final static int __ID_parentTermId = DeskInfoModel_.parentTermId.id;
    private final static int __ID_tableNm = DeskInfoModel_.tableNm.id;
    private final static int __ID_tmUserCd = DeskInfoModel_.tmUserCd.id;
    private final static int __ID_tmSerialNo = DeskInfoModel_.tmSerialNo.id;
    private final static int __ID_tableSn = DeskInfoModel_.tableSn.id;
    private final static int __ID_areaId = DeskInfoModel_.areaId.id;
    private final static int __ID_seatNum = DeskInfoModel_.seatNum.id;
    private final static int __ID_tableState = DeskInfoModel_.tableState.id;
    private final static int __ID_orderAmt = DeskInfoModel_.orderAmt.id;
    private final static int __ID_curSeatNum = DeskInfoModel_.curSeatNum.id;
    private final static int __ID_orderNo = DeskInfoModel_.orderNo.id;
    private final static int __ID_thirdOrderNo = DeskInfoModel_.thirdOrderNo.id;
    private final static int __ID_totalGoodsNum = DeskInfoModel_.totalGoodsNum.id;
    private final static int __ID_openTm = DeskInfoModel_.openTm.id;
    private final static int __ID_isOrderLocked = DeskInfoModel_.isOrderLocked.id;
    private final static int __ID_isPrintSettleList = DeskInfoModel_.isPrintSettleList.id;
    private final static int __ID_isFirstOpenDesk = DeskInfoModel_.isFirstOpenDesk.id;

    public DeskInfoModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeskInfoModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DeskInfoModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(DeskInfoModel entity) {
        String termId = entity.getTermId();
        // An id of 0 marks the slot as unused, so a null string is left out of the record instead
        // of being stored. Every string below follows the same pattern.
        int __id1 = termId != null ? __ID_termId : 0;
        String parentTermId = entity.getParentTermId();
        int __id2 = parentTermId != null ? __ID_parentTermId : 0;
        String tableNm = entity.getTableNm();
        int __id3 = tableNm != null ? __ID_tableNm : 0;
        String tmUserCd = entity.getTmUserCd();
        int __id4 = tmUserCd != null ? __ID_tmUserCd : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, termId, __id2, parentTermId, __id3, tableNm, __id4, tmUserCd);

        String tmSerialNo = entity.getTmSerialNo();
        int __id5 = tmSerialNo != null ? __ID_tmSerialNo : 0;
        String tableState = entity.getTableState();
        int __id9 = tableState != null ? __ID_tableState : 0;
        String thirdOrderNo = entity.getThirdOrderNo();
        int __id14 = thirdOrderNo != null ? __ID_thirdOrderNo : 0;
        String openTm = entity.getOpenTm();
        int __id16 = openTm != null ? __ID_openTm : 0;

        collect400000(cursor, 0, 0,
                __id5, tmSerialNo, __id9, tableState, __id14, thirdOrderNo, __id16, openTm);

        String isOrderLocked = entity.getIsOrderLocked();
        int __id17 = isOrderLocked != null ? __ID_isOrderLocked : 0;
        String isPrintSettleList = entity.getIsPrintSettleList();
        int __id18 = isPrintSettleList != null ? __ID_isPrintSettleList : 0;

        // Writes the last two strings, leaving two string slots unused, then tableSn, areaId,
        // seatNum and isFirstOpenDesk, with the boolean stored as 1 or 0. The remaining zero pairs
        // are unused slots.
        collect313311(cursor, 0, 0,
                __id17, isOrderLocked, __id18, isPrintSettleList, 0, null, 0, null,
                __ID_tableSn, entity.getTableSn(),
                __ID_areaId, entity.getAreaId(), __ID_seatNum, entity.getSeatNum(), __ID_isFirstOpenDesk, entity.isFirstOpenDesk ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0);

        // Passes tableId as the key with PUT_FLAG_COMPLETE. A tableId of 0 asks the store to
        // assign a new id, so a new table saved with 0 comes back with that assigned id.
        long __assignedId = collect004000(cursor, entity.getTableId(), PUT_FLAG_COMPLETE,
                __ID_orderAmt, entity.getOrderAmt(),
                __ID_curSeatNum, entity.getCurSeatNum(),
                __ID_orderNo, entity.getOrderNo(),
                __ID_totalGoodsNum, entity.getTotalGoodsNum());
        // Writes the key back so that getId and later puts of the same object address this record
        // instead of inserting another.
        entity.setTableId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<DeskInfoModel> {
        @Override
        public Cursor<DeskInfoModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DeskInfoModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
