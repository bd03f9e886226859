package com.talvatia.pay.saas.params;

/**
 * 订单查询条件
 */
public class OrderQueryParams extends PageParams{

    public String queryDateCurr = "";
    public String queryDateStart = "";
    public String queryDateEnd = "";

    /**
     * The only string here without a default, so it is null, not empty, unless set.
     */
    public String accountMemo;

    public String orderStateCoalition = "0";   //订单状态组合（0=全部 1=未支付 2=已支付不包括待核销 3=已支付包括待核销 4=无效订单）
    public boolean save;
    public boolean onlyQueryChargeOffOrder = false;

    public String mealCode = ""; //就餐号

    public String phone = ""; //电话号码
    public String orderNo = ""; //订单号
    public String tableTalvatiaId = ""; //桌台号

    public boolean unhideAccountType = false;//默认为false 为true时不隐藏小类（买单外卖）
    public String payType = "";//支付方式
    public String orderStatus = "";//状态
    public String queryOrderListType = "";//交班查询订单：1 包括汇总信息
    /**
     * Defaults to true, unlike the other boolean flags in this class.
     */
    public boolean showProgress = true ;
}
