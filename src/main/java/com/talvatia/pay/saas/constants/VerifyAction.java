package com.talvatia.pay.saas.constants;

import java.util.Arrays;
import java.util.List;

/**
 * 验证操作编码
 */
public enum VerifyAction {
    /**
     * 桌台取消
     */
    OrderDeskCancel("500101"),


    /**
     * 订单退款
     */
    RefundOrderAmt("500102"),

    /**
     * 商品改价和零价
     */
    ProductDiscountZero("500103"),
    /**
     * 商品报废
     */
    ProductAcrap("500104"),
    /**
     * 修改商品数量
     */
    UpdateProductCount("500105"),
    /**
     * 注销日期 查询上一注销日期
     */
    QueryLogoutDate("500106"),

    /** 商品编辑，数量校正
     *
     */
    StockUpdateCountConfirm("500107"),

    /**
     * 商品编辑，进货提交
     */
    StockInSubmit("500108"),
    /**
     * 桌台合并，操作
     */
    OrderDeskMerge("500109"),

    /**
     * 移除已点商品
     */
    OrderRemoveProduct("500110"),

    /**
     * 订单支付，收款
     */
    OrderPayOrder("500111"),

    /**
     * 我的订单，抗结
     */
    OrderAntiCheckOut("500112"),

    /**
     * 交班
     */
    ShiftChange("500113"),

    /**
     * 记账单
     */
    CREDIT_ORDER("500114"),

    /**
     * 库存核对 盘点加行 保存
     */
    STOCK_CHECK_CONFRIM("600105"),

    /**
     * 日志
     * 捆绑码  查询  生成捆绑码 提交
     */
    STRAP_REQUIRE_CONFRIM("600107"),

    /**
     * 客户充值记录  退款按钮
     */
    CUSTOMER_RECHARGE_RUFUND("500115"),

    /**
     * 桌台预点 已经点没打印的修改折扣
     */
    DISCOUNT("500117"),

    /**
     * 进货 有部分商品没有盘点
     */
    STOCK_ERR_NOT_CHECK("600104"),


    /**
     * 会员编辑
     */
    VIP_EDIT("600111"),

    /**
     * 商品编辑-日志-退货 (退货并退库存)
     */
    REFUND_AND_RETURN_STOCK("600113"),

    /**
     * 商品编辑-进货-不修改售价
     */
    IN_STOCK_NOT_CHANGE_PRICE("600115"),

    /**
     * 会员支付
     */
    VIP_PAY_VERIFY("500119"),



    //------------------- 权限管理
     SHOP_ALL_SYAN("S000001"), /** 预留 */
     SHOP_MENU ("S000002"), /** 预留 */
    /**
     * 修改商品价格
     */
    PRODUCT_EDIT_PRICE("600101"),
    /**
     * The lone semicolon ends the constant list and keeps the trailing comma after
     * PRODUCT_EDIT_PRICE legal. New constants go above it.
     */
    ;

    /**
     * toString returns the code, so concatenation gives "500101" for OrderDeskCancel.
     * valueOf(String) still expects the constant name, not the code.
     */
    @Override
    public String toString() {
        return value;
    }

    String value;

    /**
     * Codes are mixed: 500xxx, 600xxx and S000xxx. VERIFY_CASHIER_ACTIONS is built from toString,
     * so it holds "S000001" and "S000002". Arrays.asList makes that list fixed-size.
     */
    VerifyAction(String value) {
        this.value = value;
    }
    //进入结账页面 验证项
    public static final List<String> VERIFY_CASHIER_ACTIONS= Arrays.asList(VerifyAction.SHOP_ALL_SYAN.toString(), VerifyAction.SHOP_MENU.toString());
}
