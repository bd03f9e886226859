/*
 * Describes the OrderModel entity to ObjectBox: its 42 properties with their ordinals, schema ids
 * and Java types, which property is the key, its database name, and how to build a cursor and read
 * ids. The singleton __INSTANCE backs every Property. The static arrays and constants are served
 * through the EntityInfo getters. OrderModelCursor reads its column ids from these same Property
 * objects, so changing an id here changes which column that cursor writes the value to.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class OrderModel_ implements EntityInfo<OrderModel> {
  // Must be created before the properties, which reference it
  @SuppressWarnings("unchecked")
  public static final OrderModel_ __INSTANCE = new OrderModel_();

  /**
   * The arguments are entity info, ordinal, schema id, Java type and name; the extra true and name
   * mark orderNo as the id property and give its database name.
   */
  public static final Property<OrderModel> orderNo = new Property<>(__INSTANCE, 0, 1, long.class, "orderNo", true, "orderNo");

  public static final Property<OrderModel> shopId = new Property<>(__INSTANCE, 1, 2, long.class, "shopId");

  public static final Property<OrderModel> tmTalvatiaId = new Property<>(__INSTANCE, 2, 3, String.class, "tmTalvatiaId");

  public static final Property<OrderModel> termName = new Property<>(__INSTANCE, 3, 4, String.class, "termName");

  public static final Property<OrderModel> orderType = new Property<>(__INSTANCE, 4, 5, String.class, "orderType");

  public static final Property<OrderModel> orderAmt = new Property<>(__INSTANCE, 5, 6, long.class, "orderAmt");

  public static final Property<OrderModel> orderDisAmt = new Property<>(__INSTANCE, 6, 7, long.class, "orderDisAmt");

  public static final Property<OrderModel> payAmt = new Property<>(__INSTANCE, 7, 8, long.class, "payAmt");

  public static final Property<OrderModel> guestsCount = new Property<>(__INSTANCE, 8, 9, long.class, "guestsCount");

  public static final Property<OrderModel> userMemo = new Property<>(__INSTANCE, 9, 10, String.class, "userMemo");

  /**
   * The ordinal follows the order in __ALL_PROPERTIES but the id does not: isAccountOrder is
   * ordinal 10 with id 39, so the cursor writes it under 39.
   */
  public static final Property<OrderModel> isAccountOrder = new Property<>(__INSTANCE, 10, 39, String.class, "isAccountOrder");

  public static final Property<OrderModel> mealCode = new Property<>(__INSTANCE, 11, 11, String.class, "mealCode");

  public static final Property<OrderModel> discountType = new Property<>(__INSTANCE, 12, 12, String.class, "discountType");

  public static final Property<OrderModel> discountTypeExtra = new Property<>(__INSTANCE, 13, 40, String.class, "discountTypeExtra");

  public static final Property<OrderModel> couponAmt = new Property<>(__INSTANCE, 14, 13, long.class, "couponAmt");

  public static final Property<OrderModel> memberDayDisAmt = new Property<>(__INSTANCE, 15, 41, long.class, "memberDayDisAmt");

  public static final Property<OrderModel> integralDeductionAmt = new Property<>(__INSTANCE, 16, 14, long.class, "integralDeductionAmt");

  public static final Property<OrderModel> expressAmt = new Property<>(__INSTANCE, 17, 15, long.class, "expressAmt");

  public static final Property<OrderModel> fullMinusAmt = new Property<>(__INSTANCE, 18, 16, long.class, "fullMinusAmt");

  public static final Property<OrderModel> integral = new Property<>(__INSTANCE, 19, 17, long.class, "integral");

  /**
   * Date-typed; OrderModelCursor stores its value as epoch milliseconds, and a null date is not
   * written.
   */
  public static final Property<OrderModel> crtTm = new Property<>(__INSTANCE, 20, 18, Date.class, "crtTm");

  /**
   * Kept as a String with id 20, separate from the Date property recUpdTmDate with id 36; each is
   * written on its own.
   */
  public static final Property<OrderModel> recUpdTm = new Property<>(__INSTANCE, 21, 20, String.class, "recUpdTm");

  public static final Property<OrderModel> recUpdTmDate = new Property<>(__INSTANCE, 22, 36, java.util.Date.class, "recUpdTmDate");

  public static final Property<OrderModel> payTm = new Property<>(__INSTANCE, 23, 35, String.class, "payTm");

  public static final Property<OrderModel> finshTm = new Property<>(__INSTANCE, 24, 19, String.class, "finshTm");

  public static final Property<OrderModel> payDeadlineTm = new Property<>(__INSTANCE, 25, 21, String.class, "payDeadlineTm");

  public static final Property<OrderModel> cashierDisAmt = new Property<>(__INSTANCE, 26, 22, long.class, "cashierDisAmt");

  public static final Property<OrderModel> cashierId = new Property<>(__INSTANCE, 27, 23, String.class, "cashierId");

  public static final Property<OrderModel> channelType = new Property<>(__INSTANCE, 28, 24, String.class, "channelType");

  public static final Property<OrderModel> orderState = new Property<>(__INSTANCE, 29, 25, String.class, "orderState");

  public static final Property<OrderModel> expressState = new Property<>(__INSTANCE, 30, 26, String.class, "expressState");

  public static final Property<OrderModel> payType = new Property<>(__INSTANCE, 31, 27, String.class, "payType");

  public static final Property<OrderModel> mchntExpressCost = new Property<>(__INSTANCE, 32, 28, long.class, "mchntExpressCost");

  public static final Property<OrderModel> orderCancelReason = new Property<>(__INSTANCE, 33, 29, String.class, "orderCancelReason");

  public static final Property<OrderModel> isMealOrder = new Property<>(__INSTANCE, 34, 30, String.class, "isMealOrder");

  /**
   * The only boolean property; the cursor writes it as 1 or 0 in an int slot.
   */
  public static final Property<OrderModel> pendingOrder = new Property<>(__INSTANCE, 35, 31, boolean.class, "pendingOrder");

  public static final Property<OrderModel> notConfirmDishCount = new Property<>(__INSTANCE, 36, 37, long.class, "notConfirmDishCount");

  public static final Property<OrderModel> commentState = new Property<>(__INSTANCE, 37, 38, String.class, "commentState");

  public static final Property<OrderModel> json = new Property<>(__INSTANCE, 38, 32, String.class, "json");

  public static final Property<OrderModel> invoiceState = new Property<>(__INSTANCE, 39, 33, String.class, "invoiceState");

  public static final Property<OrderModel> invoiceAmt = new Property<>(__INSTANCE, 40, 34, long.class, "invoiceAmt");

  public static final Property<OrderModel> thirdIsBaskets = new Property<>(__INSTANCE, 41, 43, String.class, "thirdIsBaskets");

  /**
   * Listed in ordinal order, 0 through 41, so each entry's position in the array equals its
   * Property ordinal.
   */
  @SuppressWarnings("unchecked")
  public static final Property<OrderModel>[] __ALL_PROPERTIES = new Property[] {
      orderNo,
      shopId,
      tmTalvatiaId,
      termName,
      orderType,
      orderAmt,
      orderDisAmt,
      payAmt,
      guestsCount,
      userMemo,
      isAccountOrder,
      mealCode,
      discountType,
      discountTypeExtra,
      couponAmt,
      memberDayDisAmt,
      integralDeductionAmt,
      expressAmt,
      fullMinusAmt,
      integral,
      crtTm,
      recUpdTm,
      recUpdTmDate,
      payTm,
      finshTm,
      payDeadlineTm,
      cashierDisAmt,
      cashierId,
      channelType,
      orderState,
      expressState,
      payType,
      mchntExpressCost,
      orderCancelReason,
      isMealOrder,
      pendingOrder,
      notConfirmDishCount,
      commentState,
      json,
      invoiceState,
      invoiceAmt,
      thirdIsBaskets
  };

  /**
   * orderNo is the key, and OrderModelIdGetter reads the same field.
   */
  public static final Property<OrderModel> __ID_PROPERTY = orderNo;

  public static final Class<OrderModel> __ENTITY_CLASS = OrderModel.class;

  public static final String __DB_NAME = "OrderModel";

  /**
   * One shared factory, and each createCursor call on it builds a new OrderModelCursor.
   */
  public static final CursorFactory<OrderModel> __CURSOR_FACTORY = new OrderModelCursor.Factory();

  static final OrderModelIdGetter __ID_GETTER = new OrderModelIdGetter();

  public static final int __ENTITY_ID = 1;

  public static final String __ENTITY_NAME = "OrderModel";

  @Override
  public Class<OrderModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<OrderModel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<OrderModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<OrderModel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<OrderModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  /**
   * Reads orderNo, so an entity that has never been put reports 0 until put assigns it an id.
   */
  static final class OrderModelIdGetter implements IdGetter<OrderModel> {
    @Override
    public long getId(OrderModel object) {
      return object.getOrderNo();
    }
  }
}
