package com.talvatia.pay.dialog.customkeyboard;

/**
 * Codes run from 0 to 14 in declaration order and match the ordinals until setCode changes one.
 */
public enum SceneType {
  /*
   * 正常
   */
  NORMAL(0),
  /*
   * 库存查询
   */
  STOCK_QUERY(1),
  /*
   * 打印标签
   */
  PRINT_LABEL(2),
  /*
   * 带小数点
   */
  EDIT_INPUT(3),
  /*
   * 收款彩下单
   */
  AMT_INPUT(4),
  /*
   *折扣
   */
  AMT_DISCOUNT(5),
  /*
   * 入库添加商品
   */
  IN_PRODUCT(6),
  /*
   * 入库确认商品条码
   */
  IN_PRODUCT_CONFIRM(7),
  /**
   * 餐饮 用餐人数、桌号
   */
  DESK_GUEST_INPUT(8),
  /**
   * 固定文字口述打印价格 零食 水果 定制金额 快速收款固定支付类型  针对1条码二维码点钞 2档口打称标签不处理
   */
  K12_FIX_AMT(9),


  /**
   * 支持浮点固定金额（零售）
   */
  AMT_STOCK_INPUT(10),

  /**
   * 餐饮桌号、人数输入
   */
  MEAL_CODE_AND_PEOPLE(11),

  /**
   * 退货下单
   */
  RETURN_PRODUCT(12),
  /**
   * 盘点
   */
  STOCK_CHECK(13),

  /**
   * 拼团优惠券
   */
  PAY_GROUP_COUPON(14);

  private int code;

  SceneType(int code) {
    this.code = code;
  }

  public int getCode() {
    return this.code;
  }

  /**
   * Enum constants are single shared instances, so a new code is seen by every user of this
   * constant.
   */
  public void setCode(int code) {
    this.code = code;
  }
}
