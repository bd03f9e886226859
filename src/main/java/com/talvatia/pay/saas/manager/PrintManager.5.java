package com.talvatia.pay.saas.manager;

import android.text.TextUtils;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.utils.ArrayUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import java.util.List;

/**
 * Builds ticket beans for inventory, loss, stock-check, recharge refund and sales reports, and
 * hands each to the device ticket task. Every method reads the logged-in user model without a null
 * check, so it must be present.
 */
public class PrintManager {
    /**
     * 打印所有商品
     * 
     * @param typeList 商品分类
     * @param productList 商品列表，已按分类打印的商品会从中移除
     */
    public void printAllProducts(List<ProductTypeModel> typeList, List<ProductModel> productList) {
        TicketPrintBean printBean = new TicketPrintBean();
        // The three widths line up the header and every detail row. Any column added to one must
        // be added to the widths, the alignments and the texts together.
        int[] widths = new int[] { 200, 50, 100 };
        // 打印门店名称
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER,
                LoginCtrl.getInstance().getUserModel().getShopName()));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "--盘点单据--"));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        printBean.addLineStr();

        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                "收银员：" + LoginCtrl.getInstance().getUserModel().getCashierId()));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                "时  间：" + StringHelp.currentDateAndTime()));
        printBean.addLineStr();
        // 添加列头
        printBean.addLineBean(new ColumnLineBean(new String[] { "名称", "单位", "数量" }, new TicketAlign[] {
                TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT }, widths));
        printBean.addLineStr();
        // 打印明细
        for (ProductTypeModel typeModel : typeList) {
            // Types with id 0 get no heading, so products that belong only to them stay in the
            // list and print under the ungrouped heading.
            if (typeModel.getTypeId() == 0)
                continue;
            // 打印分类
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, typeModel
                    .getTypeName()));
            // 找到该分类下的商品
            for (int i = 0; i < productList.size(); i++) {
                ProductModel productModel = productList.get(i);

                long[] typearray = productModel.getTypeIdArray();
                // Products with no type ids are never removed, so they always fall through to the
                // ungrouped block after the type loop.
                if (typearray == null)
                    continue;
                List<Long> typeIds = ArrayUtils.arrayToList(typearray);
                if (typeIds == null)
                    continue;
                
                // The lookup only matches when the type id boxes to Long, the element type of
                // typeIds; an id boxed to another wrapper never equals a Long entry.
                if (typeIds.contains(typeModel.getTypeId())) {
                    // 该商品属于此分类
                    printBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[] {
                            productModel.getGoodsName(), StringHelp.getUnitName(productModel.getStockUnit()),
                            StringHelp.formatDoubleCount(productModel.getGoodsCount()) }, new TicketAlign[] {
                            TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT }, widths));

                    // Removing the printed product means a product listed under several types
                    // prints only under the first matching type in typeList order. It also empties
                    // the caller's list of every grouped product.
                    productList.remove(i);
                    // Step back because remove(i) shifts the next product down into slot i;
                    // without this it would be skipped and might land in the ungrouped block.
                    i--;
                }
            }
            printBean.addEmptyLine();

        }
        // 剩余未归入任何分类的商品
        if (productList.size() > 0) {
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "无分组商品"));
            
            for (ProductModel productModel : productList) {

                printBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[] {
                        productModel.getGoodsName(), StringHelp.getUnitName(productModel.getStockUnit()),
                        StringHelp.formatDoubleCount(productModel.getGoodsCount()) }, new TicketAlign[] {
                        TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT }, widths));

            }
            
        }
        printBean.addLineStr();
        // The bean must be complete before execute; lines added after this call are not part of
        // this ticket.
        SSDeviceManager.getInstance().getTicketTask().execute(printBean);

    }

    /**
     * 打印充值退款
     * 
     * @param rechargeModel 充值记录
     * @param customerModel 会员信息
     */
    public void printRechargeRufundInfo(SingleRechargeModel rechargeModel, CustomerModel customerModel) {
        // A missing record prints nothing.
        if (rechargeModel == null)
            return;

        TicketPrintBean printTicketBean = new TicketPrintBean();
        printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER,
                ConfigResHelper.getString(R.string.vip_print_refund_ticket)));
        printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        printTicketBean.addLineStr();

        printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                ConfigResHelper.getString(R.string.vip_order_no) + ":" + rechargeModel.mchntOrderNo));
        // customerModel is dereferenced without a check, so callers must pass a non-null customer
        // even though a null record is tolerated.
        if (!TextUtils.isEmpty(customerModel.getPhone())) {
            printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                    ConfigResHelper.getString(R.string.vip_phone) + ":"
                            + StringHelp.keepPhoneScreat(customerModel.getPhone())));
        }
        printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                ConfigResHelper.getString(R.string.vip_name) + ":" + customerModel.getShowName()));
        printTicketBean.addLineStr();

        printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                ConfigResHelper.getString(R.string.vip_refund_shop) + ":"
                        + LoginCtrl.getInstance().getUserModel().getShopName()));

        // The amounts are in fen, and formatSymbolMoneyFen turns them into the displayed money
        // text.
        printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                ConfigResHelper.getString(R.string.vip_refund_amt) + ":"
                        + StringHelp.formatSymbolMoneyFen(rechargeModel.orderAmt)));
        printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                ConfigResHelper.getString(R.string.vip_refund_gift_amt) + ":"
                        + StringHelp.formatSymbolMoneyFen(rechargeModel.refundFreeAmt)));
        printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                ConfigResHelper.getString(R.string.vip_balance_after_refund) + ":"
                        + StringHelp.formatSymbolMoneyFen(rechargeModel.balance)));
        printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                ConfigResHelper.getString(R.string.pay_type) + ":" + rechargeModel.getPayTypeTxt()));
        printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                ConfigResHelper.getString(R.string.vip_recharge_time) + ":" + rechargeModel.payTime));
        printTicketBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                ConfigResHelper.getString(R.string.vip_refund_time) + ":" + StringHelp.currentDateAndTime()));

        // 执行打印
        SSDeviceManager.getInstance().getTicketTask().execute(printTicketBean);
    }

    /**
     * 打印报损单据
     * 
     * @param cartList 报损商品
     * @param strapMethod 报损原因
     */
    public void printsStrapGoodsInfo(List<CartProductModel> cartList, String strapMethod) {
        int[] width = null;
        // A null or empty list returns before any bean is built, so no ticket is sent to the
        // printer.
        if (cartList == null || cartList.size() < 1)
            return;

        TicketPrintBean printBean = new TicketPrintBean();
        width = new int[] { 200, 100, 100 };
        
        // The count is the number of cart lines, not the total quantity. For example, three lines
        // with quantities 5, 1 and 2 print "3款".
        String printDesc = "报  损：" + cartList.size() + "款";
        // 打印门店名称
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER,
                LoginCtrl.getInstance().getUserModel().getShopName()));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "--报损单据--"));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        printBean.addLineStr();

        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                "收银员：" + LoginCtrl.getInstance().getUserModel().getCashierId()));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "时  间："
                + StringHelp.currentDateAndTime()));
        printBean.addLineStr();
        // 添加列头
        printBean.addLineBean(new ColumnLineBean(new String[] { "商品名", "原库存", "报损" }, new TicketAlign[] {
                TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT }, width));
        printBean.addLineStr();
        double oldCount;
        double nowCount;
        
        for (CartProductModel bean : cartList) {
            oldCount = bean.getOldProductCount();
            nowCount = bean.getCount();
            
            printBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[] {
                    bean.getProductModel().getGoodsName(), StringHelp.formatDoubleCount(oldCount),
                    StringHelp.formatDoubleCount(nowCount) }, new TicketAlign[] { TicketAlign.LEFT,
                    TicketAlign.CENTER, TicketAlign.RIGHT }, width));
        }
        printBean.addLineStr();
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, printDesc));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "报损原因："
                + strapMethod));
        SSDeviceManager.getInstance().getTicketTask().execute(printBean);

    }

    /**
     * 打印盘点单据
     * 
     * @param cartList 盘点商品
     */
    public void printCheckGoodsInfo(List<CartProductModel> cartList) {
        // A null or empty list prints nothing and sends no task.
        if (cartList == null || cartList.size() < 1)
            return;
        double newCount;
        double oldCount;
        int spuCount = 0;
        int[] width = null;
        width = new int[] { 200, 100, 100 };
        TicketPrintBean printBean = new TicketPrintBean();
        // 打印门店名称
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER,
                LoginCtrl.getInstance().getUserModel().getShopName()));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "--盘点单据--"));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        printBean.addLineStr();

        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                "收银员：" + LoginCtrl.getInstance().getUserModel().getCashierId()));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                "时  间：" + StringHelp.currentDateAndTime()));
        printBean.addLineStr();
        // 添加列头
        printBean.addLineBean(new ColumnLineBean(new String[] { "商品名", "原库存", "盘后" }, new TicketAlign[] {
                TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT }, width));
        printBean.addLineStr();
        for (CartProductModel cartModel : cartList) {
            oldCount = cartModel.getOldProductCount();
            newCount = cartModel.getCount();

            // 统计库存有变更的商品数
            if (oldCount != newCount) {
                spuCount++;
            }
            printBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[] {
                    cartModel.getProductModel().getGoodsName(), StringHelp.formatDoubleCount(oldCount),
                    StringHelp.formatDoubleCount(newCount) }, new TicketAlign[] { TicketAlign.LEFT,
                    TicketAlign.CENTER, TicketAlign.RIGHT }, width));
        }
        printBean.addLineStr();
        // This summary row has its own two-column layout; the widths array must stay two long to
        // match the two texts and two alignments.
        printBean.addLineBean(new ColumnLineBean(new String[] { "盘点：" + cartList.size() + "款",
                "变更：" + spuCount + "款" }, new TicketAlign[] { TicketAlign.LEFT, TicketAlign.RIGHT }, new int[] {
                100, 150 }));
        printBean.addEmptyLine();
        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }

    /**
     * 打印商品销售统计
     * 
     * @param salesGoodsStatisModel 销售统计数据
     * @param isPrintCashName 是否打印收银员名字
     * @param isDetailedSate 是否为明细报表
     * @param totalNumber 销售总数
     * @param totalAmt 销售总金额（分）
     */
    public void printSalesGoodsSpacStatis(SalesGoodsStatisModel salesGoodsStatisModel,boolean isPrintCashName,boolean isDetailedSate,
            double totalNumber, long totalAmt) {
        TicketPrintBean printBean = new TicketPrintBean();
        printBean.setPrintCount(1);
        int[] width = new int[] { 200, 100, 100 };
        TicketAlign[] values = new TicketAlign[] { TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT };
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl
                .getInstance().getUserModel().getShopName()));
        String reportDesc=isDetailedSate?"--商品销售报表(明细)--":"--商品销售报表(汇总)--";
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, reportDesc));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        printBean.addLineStr();

        if (isPrintCashName) {
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "收银员:" + getCurrentCashierName()));
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "设备序列号:" + LMAppConfig.appSn));
        }
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "开始时间:"
                + salesGoodsStatisModel.loginTimeStr));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "结束时间:"
                + salesGoodsStatisModel.logoutTimeStr));
        // totalNumber is concatenated as a raw double, so 3 prints as "3.0". It is not passed
        // through formatDoubleCount like the counts on the other tickets.
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "销售总数:" + totalNumber));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "销售总金额:"
                + StringHelp.formatSymbolMoneyFen(totalAmt)));
        printBean.addLineStr();
        if (isDetailedSate) {
            printBean.addLineBean(new ColumnLineBean(new String[] { "名称", "数量", "金额" }, values, width));
            printBean.addLineStr();
        }
        String specDesc;
        // specDataList must be non-null; when it is empty, only the header and totals print.
        for (int i = 0; i < salesGoodsStatisModel.specDataList.size(); i++) {
            SalesGoodsSpacModel model = salesGoodsStatisModel.specDataList.get(i);
            specDesc = model.getSpecDescList();
            // Summary rows (isStatis) never show spec text. Other rows show it in parentheses only
            // when it is non-empty.
            if (!TextUtils.isEmpty(specDesc) && !model.isStatis) {
                specDesc = "(" + specDesc + ")";
            } else {
                specDesc = "";
            }
            // In the detailed report each summary row is set off by two small blank lines above
            // it.
            if (model.isStatis && isDetailedSate) {
                printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            }
            printBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[] { model.goodsName + specDesc, model.goodsNumber + "", StringHelp.formatSymbolMoneyFen(model.totalGoodsPrice) }, values,
                    width));
            // The separator after a summary row is skipped for the last row, so the list does not
            // end on a separator.
            if (model.isStatis && isDetailedSate && i != (salesGoodsStatisModel.specDataList.size() - 1))
                printBean.addLineStr();
        }
        // Gift and return totals print only for businesses that are not retail.
        if (!LoginCtrl.getInstance().getUserModel().isRetailBusi()) {
            printBean.addLineStr();
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "赠菜数量:" + salesGoodsStatisModel.totalFreeNum));
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "赠菜金额:" + StringHelp.formatSymbolMoneyFen(salesGoodsStatisModel.totalFreeAmt)));
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "退菜数量:" + salesGoodsStatisModel.totalBackNum));
            printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "退菜金额:" + StringHelp.formatSymbolMoneyFen(salesGoodsStatisModel.totalBackAmt)));
        }
        
        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }
}
