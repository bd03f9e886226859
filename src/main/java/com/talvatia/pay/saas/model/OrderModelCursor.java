/*
 * Writes OrderModel entities into the ObjectBox store by passing their properties to the native
 * cursor through a fixed chain of collect calls, each holding a few values of set types. Property
 * ids come from the OrderModel_ metadata and are cached in static fields, so the columns written
 * here follow that class. The chain opens with flag 1 and ends with flag 2 together with the
 * entity key. That last call returns the stored id, which put writes back into orderNo. Factory
 * lets the store build one of these cursors for each transaction.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class OrderModelCursor extends Cursor<OrderModel> {
    /**
     * Reads orderNo from an entity, the same getter OrderModel_ hands out, so getId and the store
     * agree on which field is the key.
     */
    private static final OrderModel_.OrderModelIdGetter ID_GETTER = OrderModel_.__ID_GETTER;

    /**
     * Each constant is a property's schema id, not its position; isAccountOrder is at position 10
     * but has id 39, and 39 is what goes to the native side.
     */
    private final static int __ID_shopId = OrderModel_.shopId.id;
    private final static int __ID_tmTalvatiaId = OrderModel_.tmTalvatiaId.id;
    private final static int __ID_termName = OrderModel_.termName.id;
    private final static int __ID_orderType = OrderModel_.orderType.id;
    private final static int __ID_orderAmt = OrderModel_.orderAmt.id;
    private final static int __ID_orderDisAmt = OrderModel_.orderDisAmt.id;
    private final static int __ID_payAmt = OrderModel_.payAmt.id;
    private final static int __ID_guestsCount = OrderModel_.guestsCount.id;
    private final static int __ID_userMemo = OrderModel_.userMemo.id;
    private final static int __ID_isAccountOrder = OrderModel_.isAccountOrder.id;
    private final static int __ID_mealCode = OrderModel_.mealCode.id;
    private final static int __ID_discountType = OrderModel_.discountType.id;
    private final static int __ID_discountTypeExtra = OrderModel_.discountTypeExtra.id;
    private final static int __ID_couponAmt = OrderModel_.couponAmt.id;
    private final static int __ID_memberDayDisAmt = OrderModel_.memberDayDisAmt.id;
    private final static int __ID_integralDeductionAmt = OrderModel_.integralDeductionAmt.id;
    private final static int __ID_expressAmt = OrderModel_.expressAmt.id;
    private final static int __ID_fullMinusAmt = OrderModel_.fullMinusAmt.id;
    private final static int __ID_integral = OrderModel_.integral.id;
    private final static int __ID_crtTm = OrderModel_.crtTm.id;
    private final static int __ID_recUpdTm = OrderModel_.recUpdTm.id;
    private final static int __ID_recUpdTmDate = OrderModel_.recUpdTmDate.id;
    private final static int __ID_payTm = OrderModel_.payTm.id;
    private final static int __ID_finshTm = OrderModel_.finshTm.id;
    private final static int __ID_payDeadlineTm = OrderModel_.payDeadlineTm.id;
    private final static int __ID_cashierDisAmt = OrderModel_.cashierDisAmt.id;
    private final static int __ID_cashierId = OrderModel_.cashierId.id;
    private final static int __ID_channelType = OrderModel_.channelType.id;
    private final static int __ID_orderState = OrderModel_.orderState.id;
    private final static int __ID_expressState = OrderModel_.expressState.id;
    private final static int __ID_payType = OrderModel_.payType.id;
    private final static int __ID_mchntExpressCost = OrderModel_.mchntExpressCost.id;
    private final static int __ID_orderCancelReason = OrderModel_.orderCancelReason.id;
    private final static int __ID_isMealOrder = OrderModel_.isMealOrder.id;
    private final static int __ID_pendingOrder = OrderModel_.pendingOrder.id;
    private final static int __ID_notConfirmDishCount = OrderModel_.notConfirmDishCount.id;
    private final static int __ID_commentState = OrderModel_.commentState.id;
    private final static int __ID_json = OrderModel_.json.id;
    private final static int __ID_invoiceState = OrderModel_.invoiceState.id;
    private final static int __ID_invoiceAmt = OrderModel_.invoiceAmt.id;
    private final static int __ID_thirdIsBaskets = OrderModel_.thirdIsBaskets.id;

    public OrderModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Binds this cursor to the transaction and native cursor it was opened for, using the
        // entity metadata from OrderModel_.
        super(tx, cursor, OrderModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(OrderModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(OrderModel entity) {
        String tmTalvatiaId = entity.getTmTalvatiaId();
        // Local names such as __id3 follow the property's schema id. A null string gets id 0,
        // which marks the slot as unused, so a null field is not written at all rather than stored
        // as text.
        int __id3 = tmTalvatiaId != null ? __ID_tmTalvatiaId : 0;
        String termName = entity.getTermName();
        int __id4 = termName != null ? __ID_termName : 0;
        String orderType = entity.getOrderType();
        int __id5 = orderType != null ? __ID_orderType : 0;
        String userMemo = entity.getUserMemo();
        int __id10 = userMemo != null ? __ID_userMemo : 0;
        // Flag 1 marks the first batch of this put, and the key argument stays 0 until the final
        // call; each collect400000 takes exactly four string slots.
        collect400000(cursor, 0, 1,
                __id3, tmTalvatiaId, __id4, termName, __id5, orderType, __id10, userMemo);

        String isAccountOrder = entity.getIsAccountOrder();
        int __id39 = isAccountOrder != null ? __ID_isAccountOrder : 0;
        String mealCode = entity.getMealCode();
        int __id11 = mealCode != null ? __ID_mealCode : 0;
        String discountType = entity.getDiscountType();
        int __id12 = discountType != null ? __ID_discountType : 0;
        String discountTypeExtra = entity.getDiscountTypeExtra();
        int __id40 = discountTypeExtra != null ? __ID_discountTypeExtra : 0;
        // The middle batches pass flag 0; the remaining strings are grouped in fours because one
        // call holds no more.
        collect400000(cursor, 0, 0,
                __id39, isAccountOrder, __id11, mealCode, __id12, discountType, __id40, discountTypeExtra);

        String recUpdTm = entity.getRecUpdTm();
        int __id20 = recUpdTm != null ? __ID_recUpdTm : 0;
        String payTm = entity.getPayTm();
        int __id35 = payTm != null ? __ID_payTm : 0;
        String finshTm = entity.getFinshTm();
        int __id19 = finshTm != null ? __ID_finshTm : 0;
        String payDeadlineTm = entity.getPayDeadlineTm();
        int __id21 = payDeadlineTm != null ? __ID_payDeadlineTm : 0;
        collect400000(cursor, 0, 0,
                __id20, recUpdTm, __id35, payTm, __id19, finshTm, __id21, payDeadlineTm);

        String cashierId = entity.getCashierId();
        int __id23 = cashierId != null ? __ID_cashierId : 0;
        String channelType = entity.getChannelType();
        int __id24 = channelType != null ? __ID_channelType : 0;
        String orderState = entity.getOrderState();
        int __id25 = orderState != null ? __ID_orderState : 0;
        String expressState = entity.getExpressState();
        int __id26 = expressState != null ? __ID_expressState : 0;
        collect400000(cursor, 0, 0,
                __id23, cashierId, __id24, channelType, __id25, orderState, __id26, expressState);

        String payType = entity.getPayType();
        int __id27 = payType != null ? __ID_payType : 0;
        String orderCancelReason = entity.getOrderCancelReason();
        int __id29 = orderCancelReason != null ? __ID_orderCancelReason : 0;
        String isMealOrder = entity.getIsMealOrder();
        int __id30 = isMealOrder != null ? __ID_isMealOrder : 0;
        String commentState = entity.getCommentState();
        int __id38 = commentState != null ? __ID_commentState : 0;
        collect400000(cursor, 0, 0,
                __id27, payType, __id29, orderCancelReason, __id30, isMealOrder, __id38, commentState);

        String json = entity.getJson();
        int __id32 = json != null ? __ID_json : 0;
        String invoiceState = entity.getInvoiceState();
        int __id33 = invoiceState != null ? __ID_invoiceState : 0;
        String thirdIsBaskets = entity.getThirdIsBaskets();
        int __id43 = thirdIsBaskets != null ? __ID_thirdIsBaskets : 0;
        // After the four string/array pairs (the fourth unused as 0, null) come three long pairs
        // for the amounts, then pendingOrder as an int 1 or 0, with the unused int, float and
        // double slots passed as zero.
        collect313311(cursor, 0, 0,
                __id32, json, __id33, invoiceState, __id43, thirdIsBaskets, 0, null,
                __ID_shopId, entity.getShopId(), __ID_orderAmt, entity.getOrderAmt(), __ID_orderDisAmt, entity.getOrderDisAmt(),
                __ID_pendingOrder, entity.isPendingOrder() ? 1 : 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Only the long slots carry values here, and every string slot is 0 with null.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_payAmt, entity.getPayAmt(), __ID_guestsCount, entity.getGuestsCount(), __ID_couponAmt, entity.getCouponAmt(),
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_memberDayDisAmt, entity.getMemberDayDisAmt(), __ID_integralDeductionAmt, entity.getIntegralDeductionAmt(), __ID_expressAmt, entity.getExpressAmt(),
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Four long pairs hold the remaining amounts and the integral count.
        collect004000(cursor, 0, 0,
                __ID_fullMinusAmt, entity.getFullMinusAmt(), __ID_integral, entity.getIntegral(), __ID_cashierDisAmt, entity.getCashierDisAmt(), __ID_mchntExpressCost, entity.getMchntExpressCost());


        // Dates go out as epoch milliseconds from getTime; the ternaries skip getTime for a null
        // date, which is sent as id 0 with value 0.
        Date crtTm = entity.getCrtTm();
        int __id17 = crtTm != null ? __ID_crtTm : 0;
        Date recUpdTmDate = entity.getRecUpdTmDate();
        int __id36 = recUpdTmDate != null ? __ID_recUpdTmDate : 0;
        // Flag 2 completes the put under the current orderNo. When that is 0 the store assigns a
        // new id; otherwise the record with that id is replaced.
        long __assignedId = collect004000(cursor, entity.getOrderNo(), 2,
                __ID_notConfirmDishCount, entity.getNotConfirmDishCount(), __ID_invoiceAmt, entity.getInvoiceAmt(),
                __id17, __id17 != 0 ? crtTm.getTime() : 0,
                __id36, __id36 != 0 ? recUpdTmDate.getTime() : 0
        );
        // A fresh entity with orderNo 0 gets the new id here, so putting it again updates the
        // record instead of inserting a second copy.
        entity.setOrderNo(__assignedId);
        return __assignedId;
    }

    /**
     * Handed out through OrderModel_.__CURSOR_FACTORY; the store calls it whenever it needs an
     * OrderModel cursor for a transaction.
     */
    static final class Factory implements CursorFactory<OrderModel> {
        @Override
        public Cursor<OrderModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OrderModelCursor(tx, cursor, boxStore);
        }
    }
}
