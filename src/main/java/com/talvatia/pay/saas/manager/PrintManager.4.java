package com.talvatia.pay.saas.manager;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSConfigManager;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.ShiftChangeItemModel;
import com.talvatia.pay.saas.model.ShiftStatisticsItemModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.PrinterUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the shift-change (交接班) ticket line by line and hands the finished ticket to the device
 * ticket task for printing.
 */
public class PrintManager {

    /**
     * Prints nothing on pad builds or when statisticsModel is null. isCustomize switches the time
     * labels to start/end and adds the "自定义时间" line. Template "09" decides which sections show,
     * their text sizes and the sales layout. unionStaticis is not read here.
     */
    public void printCashierShiftInfo(Context context, CashierShiftStatisticsModel statisticsModel, boolean isCustomize,
                                      boolean unionStaticis) {
        if (LMAppConfig.IS_PAD) {
            return;
        }
        if (statisticsModel == null) {
            return;
        }
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        // The number of copies comes from the shift print count in the ticket config, not from the
        // caller.
        ticketPrintBean.setPrintCount(SSConfigManager.getInstance().getTicketConfig().getShiftPrintCount());
        BaseTemplate shiftChangeTemplate = PrintTemplateManager.getTemplast().getTemplate("09");  //交接班适配

        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // The shop name line is only added when a user is logged in. The later business-type
        // checks also test userModel for null.
        if (userModel != null) {
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("shopName"),
                    TicketAlign.CENTER, userModel.getShopName()));
        }
        ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("invoiceName"),
                TicketAlign.CENTER, "--交接班打印--"));
        if (isCustomize) {
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, "自定义时间"));
        }
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        ticketPrintBean.addLineStr();
        ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("cashierId"),
                TicketAlign.LEFT, "收银员:" + PrinterUtil.getCurrentCashierName()));
        ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("appSn"),
                TicketAlign.LEFT, "收银机序列号:" + LMAppConfig.appSn));
        if (isCustomize) {
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("loginTime"),
                    TicketAlign.LEFT, "起始时间:" + statisticsModel.loginTimeStr));
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("logoutTime"),
                    TicketAlign.LEFT, "结束时间:" + statisticsModel.logoutTimeStr));
        } else {
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("loginTime"),
                    TicketAlign.LEFT, "登入时间:" + statisticsModel.loginTimeStr));
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("logoutTime"),
                    TicketAlign.LEFT, "登出时间:" + statisticsModel.logoutTimeStr));
        }
        ticketPrintBean.addLineStr();

        ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("orderAmt"),
                TicketAlign.LEFT, context.getString(R.string.origin_order_amt, StringHelp.formatSymbolMoneyFen(statisticsModel.totalOrderDisAmt))));
        ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("realAmt"),
                TicketAlign.LEFT, context.getString(R.string.real_collect_amt, StringHelp.formatSymbolMoneyFen(statisticsModel.totalAmt))));

        // Desk businesses print the order count and the average per order. Other businesses print
        // the guest count and the model's precomputed avgGuestsAmt.
        if (userModel != null && userModel.isDeskBusi()) {
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("guestsCount"),
                    TicketAlign.LEFT, context.getString(R.string.order_count, String.valueOf(statisticsModel.totalCount))));
            // The zero check is needed because long division by zero throws ArithmeticException.
            // The average is integer division in fen, so the remainder is dropped: 1000 fen over 3
            // orders prints 333 fen.
            if (statisticsModel.totalCount != 0L) {
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("guestsAvgAmt"),
                        TicketAlign.LEFT, context.getString(R.string.order_average_amt, StringHelp.formatSymbolMoneyFen(statisticsModel.totalAmt / statisticsModel.totalCount))));
            } else {
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("guestsAvgAmt"),
                        TicketAlign.LEFT, context.getString(R.string.order_average_amt, StringHelp.formatSymbolMoneyFen(0L))));
            }
        } else {
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("guestsCount"),
                    TicketAlign.LEFT, context.getString(R.string.saas_heavy_people_count, String.valueOf(statisticsModel.totalGuestsCount))));
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("guestsAvgAmt"),
                    TicketAlign.LEFT, context.getString(R.string.saas_heavy_average_amt, StringHelp.formatSymbolMoneyFen(statisticsModel.avgGuestsAmt))));
        }
        ticketPrintBean.addLineStr();

        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        boolean needHorizontalArrange;//是否需要打印横排
        // The horizontal layout is used when the count or amount column is both shown and flagged
        // horizontal. Setting the salesRatio flag alone is also enough. salesRatio has no isShow
        // check because the ratio column is always printed.
        needHorizontalArrange = (shiftChangeTemplate.isShow("netSalesCnt") && shiftChangeTemplate.isHorizontalArrange("netSalesCnt")) ||
                (shiftChangeTemplate.isShow("netSalesAmt") && shiftChangeTemplate.isHorizontalArrange("netSalesAmt")) ||
                shiftChangeTemplate.isHorizontalArrange("salesRatio");
        XLog.i("printCashierShiftInfo-isHorizontalArrange:" + needHorizontalArrange);
        // The horizontal table has these columns: payment name (90), optional net count (90),
        // optional net amount (120) and sales ratio (100). With every column on, the widths add up
        // to 400. With neither optional column, they add up to 190.
        if (needHorizontalArrange) {
            /**横排*/
            try {
                List needDatas;
                List<Integer> lineWidths = new ArrayList<>();
                List<TicketAlign> aligns = new ArrayList<>();
                List<String> dataList = new ArrayList<>();
                lineWidths.add(90);
                aligns.add(TicketAlign.LEFT);
                dataList.add("支付方式");
                // The header and every row share alignsArray and widths. Each isShow check in the
                // row loop must match the one here in the same order, or the row's column count
                // will differ from the widths.
                if (shiftChangeTemplate.isShow("netSalesCnt")) {
                    lineWidths.add(90);
                    aligns.add(TicketAlign.CENTER);
                    dataList.add("净销售单数");
                }
                if (shiftChangeTemplate.isShow("netSalesAmt")) {
                    lineWidths.add(120);
                    aligns.add(TicketAlign.LEFT);
                    dataList.add("净销售金额");
                }
                lineWidths.add(100);
                aligns.add(TicketAlign.RIGHT);
                dataList.add("销售占比");
                int[] widths = new int[lineWidths.size()];
                for (int i = 0; i < lineWidths.size(); i++) {
                    widths[i] = lineWidths.get(i);
                }
                TicketAlign[] alignsArray = aligns.toArray(new TicketAlign[0]);
                String[] strDataArray = dataList.toArray(new String[0]);
                ticketPrintBean.addLineBean(new ColumnLineBean(strDataArray, alignsArray, widths));
                ticketPrintBean.addLineStr();
                List<ShiftStatisticsItemModel> horizontalArrangeList = statisticsModel.getHorizontalArrangeList();
                for (ShiftStatisticsItemModel itemModel : horizontalArrangeList) {
                    needDatas = new ArrayList();
                    needDatas.clear();
                    needDatas.add(itemModel.name);
                    if (shiftChangeTemplate.isShow("netSalesCnt")) {
                        needDatas.add(itemModel.count + "");
                    }
                    if (shiftChangeTemplate.isShow("netSalesAmt")) {
                        // num is cast to Long for the amount column, so the horizontal list must
                        // carry Long values there. The count column is printed as it stands with
                        // count + "".
                        needDatas.add(StringHelp.formatSymbolMoneyFen((Long) itemModel.num));
                    }
                    needDatas.add(itemModel.total + "%");
                    String[] dataArray = (String[]) needDatas.toArray(new String[0]);
                    ticketPrintBean.addLineBean(new ColumnLineBean(dataArray, alignsArray, widths));
                }
                ticketPrintBean.addLineStr();
                ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {// 竖排打印
            if (shiftChangeTemplate.isShow("netSalesCnt")) {
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("netSalesCnt"),
                        TicketAlign.LEFT, "净销售单数:" + statisticsModel.totalCount));
                ticketPrintBean.addLineStr();
                List<ShiftChangeItemModel> countList = statisticsModel.getCountList();
                for (ShiftChangeItemModel itemModel : countList) {
                    // Counts are printed as they stand. Only the amount block below casts num to
                    // Long and formats it as money.
                    ticketPrintBean.addLineBean(new ColumnLineBean(new String[]{itemModel.name, "" + itemModel.num}, // 支付方式
                            new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT},
                            new int[]{100, 100}));
                }
                ticketPrintBean.addLineStr();
                ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            }
            if (shiftChangeTemplate.isShow("netSalesAmt")) {
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("netSalesAmt"),
                        TicketAlign.LEFT, "净销售金额:" + StringHelp.formatSymbolMoneyFen(statisticsModel.totalAmt)));
                ticketPrintBean.addLineStr();
                List<ShiftChangeItemModel> amtList = statisticsModel.getAmtList();
                for (ShiftChangeItemModel itemModel : amtList) {
                    ticketPrintBean.addLineBean(new ColumnLineBean(new String[]{itemModel.name, "" + StringHelp.formatSymbolMoneyFen((Long) itemModel.num)}, // 支付方式
                            new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT},
                            new int[]{100, 100}));
                }
                ticketPrintBean.addLineStr();
                ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            }
            // The sales ratio block has no isShow check and is always printed in the vertical
            // layout. Each row's num gets a "%" appended.
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("salesRatio"),
                    TicketAlign.LEFT, "销售占比:" + statisticsModel.totalRate + "%"));
            ticketPrintBean.addLineStr();
            List<ShiftChangeItemModel> rateList = statisticsModel.getRateList();
            for (ShiftChangeItemModel itemModel : rateList) {
                ticketPrintBean.addLineBean(new ColumnLineBean(new String[]{itemModel.name, itemModel.num + "%"},//支付方式
                        new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT},
                        new int[]{100, 100}));
            }
            ticketPrintBean.addLineStr();
        }

        // The discount and recharge detail rows use formatMoneyFen, while their totals use
        // formatSymbolMoneyFen.
        if (shiftChangeTemplate.isShow("couponAmt")) {
            List<ShiftChangeItemModel> discountList = statisticsModel.getDiscountList();
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("couponAmt"),
                    TicketAlign.LEFT, "优惠金额:" + StringHelp.formatSymbolMoneyFen(statisticsModel.discountAmt)));
            ticketPrintBean.addLineStr();
            for (ShiftChangeItemModel itemModel : statisticsModel.getDiscountList()) {
                ticketPrintBean.addLineBean(new ColumnLineBean(new String[]{itemModel.name, StringHelp.formatMoneyFen((Long) itemModel.num)},
                        new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT},
                        new int[]{100, 100}));
            }
            // The closing separator is only added when there are discount rows. An empty list
            // leaves just the heading and a single separator.
            if (statisticsModel.getDiscountList().size() > 0) {
                ticketPrintBean.addLineStr();
            }
        }
        // The recharge section needs three things: the template flag, a non-empty recharge list
        // and permission "501137". Unlike the discount section, an empty list hides the whole
        // section, heading included.
        if (shiftChangeTemplate.isShow("rechargeAmt") && statisticsModel.getRechargeList().size() > 0
                && AppPermissionHelps.actionCheckPermission("501137")) {
            List<ShiftChangeItemModel> rechargeList = statisticsModel.getRechargeList();
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("rechargeAmt"),
                    TicketAlign.LEFT, "充值金额:" + StringHelp.formatSymbolMoneyFen(statisticsModel.rechargeTotalAmt)));
            ticketPrintBean.addLineStr();
            for (ShiftChangeItemModel itemModel : rechargeList) {
                ticketPrintBean.addLineBean(new ColumnLineBean(new String[]{itemModel.name, StringHelp.formatMoneyFen((Long) itemModel.num)},
                        new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT},
                        new int[]{100, 100}));
            }
            ticketPrintBean.addLineStr();
        }

        // 退款
        if (shiftChangeTemplate.isShow("refund")) {
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
            ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("refund"), TicketAlign.LEFT, "退款"));
            ticketPrintBean.addLineStr();
            ticketPrintBean.addLineBean(new ColumnLineBean(new String[]{"退款笔数", statisticsModel.refundCount + ""},
                    new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT},
                    new int[]{100, 100}));
            ticketPrintBean.addLineBean(new ColumnLineBean(new String[]{"退款金额", StringHelp.formatSymbolMoneyFen(statisticsModel.refundAmt)},
                    new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT},
                    new int[]{100, 100}));
            ticketPrintBean.addLineStr();
        }

        // 统计
        if (LMAppConfig.isOilApp() || LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {//加油台与加油新版本
            XLog.i("printCashierShiftInfo-shiftChangeTemplate.isShow(FieldKey.groupStatistics):" + shiftChangeTemplate.isShow("groupStatistics"));
            XLog.i("printCashierShiftInfo-shiftChangeTemplate.isShow(FieldKey.commodity):" + shiftChangeTemplate.isShow("commodity"));
            // Either the groupStatistics flag or the commodity flag turns on the oil block. Both
            // give the same "油品统计" heading, and the text size is taken from groupStatistics first
            // when both are on.
            if (shiftChangeTemplate.isShow("groupStatistics") || shiftChangeTemplate.isShow("commodity")) {
                // A null or empty spec list skips the whole block, separators included.
                if (statisticsModel.specDataList != null && statisticsModel.specDataList.size() > 0) {
                    // The three columns (name, quantity, amount received) are 200/100/100 wide,
                    // 400 in total. They are passed to the header and to every row.
                    int[] COLUMN_WARTH_GOODS_1 = {200, 100, 100};
                    TicketAlign[] aligns_goods1 = {TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};
                    ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                    if (shiftChangeTemplate.isShow("groupStatistics")) {
                        ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("groupStatistics"), TicketAlign.LEFT, "油品统计"));
                    } else if (shiftChangeTemplate.isShow("commodity")) {
                        ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("commodity"), TicketAlign.LEFT, "油品统计"));
                    }
                    ticketPrintBean.addLineStr();
                    ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{"名称", "数量", "实收金额"},
                            aligns_goods1, COLUMN_WARTH_GOODS_1));
                    ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                    for (int i = 0; i < statisticsModel.specDataList.size(); i++) {
                        SalesGoodsSpacModel salesGoodsSpacModel = statisticsModel.specDataList.get(i);
                        ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{salesGoodsSpacModel.goodsName, salesGoodsSpacModel.goodsNumber + "",
                                StringHelp.formatSymbolMoneyFen(salesGoodsSpacModel.totalGoodsPrice)}, aligns_goods1, COLUMN_WARTH_GOODS_1));
                    }
                    ticketPrintBean.addLineStr();
                }
            }
            // The pump rows take their name from tableTermName and their amount from
            // tableTotalPayAmt, not from goodsName and totalGoodsPrice.
            if (shiftChangeTemplate.isShow("tableStatistics")) {
                if (statisticsModel.tableDataList != null && statisticsModel.tableDataList.size() > 0) {
                    int[] COLUMN_WARTH_GOODS_1 = {200, 100, 100};
                    TicketAlign[] aligns_goods1 = {TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};
                    ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                    ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("tableStatistics"), TicketAlign.LEFT, "油枪统计"));
                    ticketPrintBean.addLineStr();
                    ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{"名称", "数量", "实收金额"},
                            aligns_goods1, COLUMN_WARTH_GOODS_1));
                    ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                    for (int i = 0; i < statisticsModel.tableDataList.size(); i++) {
                        SalesGoodsSpacModel salesGoodsSpacModel = statisticsModel.tableDataList.get(i);
                        ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{salesGoodsSpacModel.tableTermName, salesGoodsSpacModel.goodsNumber + "",
                                StringHelp.formatSymbolMoneyFen(salesGoodsSpacModel.tableTotalPayAmt)}, aligns_goods1, COLUMN_WARTH_GOODS_1));
                    }
                    ticketPrintBean.addLineStr();
                }
            }
        } else {//其余情况
            // Outside the oil case only groupStatistics is checked, so the commodity flag has no
            // effect here. The group name is read from goodsName.
            if (shiftChangeTemplate.isShow("groupStatistics")) {
                if (statisticsModel.specDataList != null && statisticsModel.specDataList.size() > 0) {
                    int[] COLUMN_WARTH_GOODS_1 = {200, 100, 100};
                    TicketAlign[] aligns_goods1 = {TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};
                    ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                    ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("groupStatistics"), TicketAlign.LEFT, "商品统计"));
                    ticketPrintBean.addLineStr();
                    ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{"分组名称", "数量", "实收金额"},
                            aligns_goods1, COLUMN_WARTH_GOODS_1));
                    ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
                    for (int i = 0; i < statisticsModel.specDataList.size(); i++) {
                        SalesGoodsSpacModel salesGoodsSpacModel = statisticsModel.specDataList.get(i);
                        ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{salesGoodsSpacModel.goodsName, salesGoodsSpacModel.goodsNumber + "",
                                StringHelp.formatSymbolMoneyFen(salesGoodsSpacModel.totalGoodsPrice)}, aligns_goods1, COLUMN_WARTH_GOODS_1));
                    }
                }
                // This separator is added whenever groupStatistics is on, even when the spec list
                // is null or empty.
                ticketPrintBean.addLineStr();
            }
        }
        // Gift totals need the template flag, a logged-in user and a non-retail business. The
        // labels read 赠送 for oil and 赠菜 elsewhere, but the same shiftGoodsSpecData fields feed
        // both.
        if (shiftChangeTemplate.isShow("feeAmt") && userModel != null && !userModel.isRetailBusi()) {
            if (LMAppConfig.isOilApp() || LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {//加油台与加油新版本
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("feeAmt"),
                        TicketAlign.LEFT, "赠送数量:" + statisticsModel.shiftGoodsSpecData.totalFreeNum));
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("feeAmt"),
                        TicketAlign.LEFT, "赠送金额:" + StringHelp.formatSymbolMoneyFen(statisticsModel.shiftGoodsSpecData.totalFreeAmt)));
            } else {//其余情况
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("feeAmt"),
                        TicketAlign.LEFT, "赠菜数量:" + statisticsModel.shiftGoodsSpecData.totalFreeNum));
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("feeAmt"),
                        TicketAlign.LEFT, "赠菜金额:" + StringHelp.formatSymbolMoneyFen(statisticsModel.shiftGoodsSpecData.totalFreeAmt)));
            }
        }
        // Return totals follow the same rules as the gift totals. The labels read 退货 for oil and
        // 退菜 elsewhere.
        if (shiftChangeTemplate.isShow("refundAmt") && userModel != null && !userModel.isRetailBusi()) {
            if (LMAppConfig.isOilApp() || LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {//加油台与加油新版本
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("refundAmt"),
                        TicketAlign.LEFT, "退货数量:" + statisticsModel.shiftGoodsSpecData.totalBackNum));
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("refundAmt"),
                        TicketAlign.LEFT, "退货金额:" + StringHelp.formatSymbolMoneyFen(statisticsModel.shiftGoodsSpecData.totalBackAmt)));
            } else {//其余情况
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("refundAmt"),
                        TicketAlign.LEFT, "退菜数量:" + statisticsModel.shiftGoodsSpecData.totalBackNum));
                ticketPrintBean.addLineBean(new SimpleLineBean(shiftChangeTemplate.getTextSize("refundAmt"),
                        TicketAlign.LEFT, "退菜金额:" + StringHelp.formatSymbolMoneyFen(statisticsModel.shiftGoodsSpecData.totalBackAmt)));
            }
        }

        // The ticket is queued only once every line has been added. The copy count set at the
        // start applies to the whole ticket.
        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }

}
