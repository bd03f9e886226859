package com.talvatia.pay.saas.manager;
import android.os.Build;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.model.PrintColumnModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.RechargePrintModel;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.TicketHelps;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrintManager {
    /**
     * Adds one product row, then recurses once per package detail. Detail rows get no order-remark
     * array. A deleted product is prefixed "(退)", and a package member is prefixed "-".
     */
    private void addCustomProduct(BaseTemplate templat, PrintColumnModel columnModel, TicketPrintBean ticketBean, OrderProductModel product, String[] goodsRemakeArr) {
        AbstractLineBean columnBean;
        // The unit is appended after a slash only when present. For example, a count of 2 with
        // unit 份 gives "X2/份".
        String uinitStr = TextUtils.isEmpty(product.getStockZhUnit()) ? "" : "/" + product.getStockZhUnit();
        String ignore = "";
        if (product.isDelete()) {
            ignore = "(退)";
        } else if (product.isPckProduct()) {
            ignore = "-";
        }
        columnBean = PrintHelps.getColumnBean(templat, columnModel, new String[]{ignore + product.getProductSpecName(), "X" +
                StringHelp.formatDoubleCount(product.getGoodsNumber()) + uinitStr, StringHelp.formatSymbolMoneyFen(product.getTotalDisAmt())});
        if (columnBean != null) ticketBean.addLineBean(columnBean);

        if (product.isPackage()) {
            for (OrderProductModel productModel : product.getPackageDetailList()) {
                // On SUNMI devices the blank separator line is never added; the call is only
                // logged.
                if ("SUNMI".equals(Build.MANUFACTURER)) {
                    XLog.d("sunmi print");
                } else {
                    ticketBean.addEmptyLine();
                }
                addCustomProduct(templat, columnModel, ticketBean, productModel, null);
            }
        }
        StringBuilder sb;

        SimpleLineBean tempBean = null;
        // The merged memo in sb is not what gets printed; the line shows only the product's own
        // cashier memo.
        if (product.getDishCashierMemo().length() > 0) {
            sb = new StringBuilder(product.getDishCashierMemo());
            if (goodsRemakeArr != null) {
                for (String rk : goodsRemakeArr) {
                    if (!sb.toString().contains(rk)) {
                        sb.append(",").append(rk);
                    }
                }
            }
            tempBean = new SimpleLineBean(TicketAlign.LEFT, "[备注：" + product.getDishCashierMemo() + "]", false);
        }
        // When both memos are set, this replaces the cashier memo line, so only the customer memo
        // is printed.
        if (product.getDishUserMemo().length() > 0) {
            tempBean = new SimpleLineBean(TicketAlign.LEFT, "[顾客备注：" + product.getDishUserMemo() + "]");
        }
        if (tempBean != null) {
            tempBean.textSize = templat.getTextSize("dishUserMemo");
            ticketBean.addLineBean(tempBean);
        }
        // Package members get no trailing blank line, so they stay grouped under their parent.
        if (!product.isPckProduct()) {
            if ("SUNMI".equals(Build.MANUFACTURER)) {
                XLog.d("sunmi print");
            } else {
                ticketBean.addEmptyLine();
            }
        }
    }

    /**
     * printType 2 prints cancel/return tickets. Any other value is treated as a submit: back
     * tickets only, with an "x" count prefix. Only printType 1 gets the confirm-specific remarks
     * and titles.
     */
    public void printOrderProduct(int printType, OrderModel order, OrderProductModel orderProduct) {
        //非手机pos项目不打印
        if (!LMAppConfig.isPhonePosProject()) return;
        if (orderProduct == null || order == null) return;
        TicketPrintBean ticketBean;
        BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("02");
        BaseTemplate productTemplate;
        //true:打印顾客小票，false:不打印
        boolean isSysTkt = false;
        //true:打印后端票，false:不打印
        boolean isBkTkt = false;
        String symbolStr = "-";
        if (printType == 2) {//取消，退菜
            int backTicketFlg = SSAppConfig.getTicketPrintCfg().isPrintBackTicket() ? 1 : 0;
            int customerTicketFlg = SSAppConfig.getTicketPrintCfg().isPrintCustomerTicket() ? 1 : 0;
            // With both ticket switches off, a cancel prints nothing at all.
            if (backTicketFlg == 0 && customerTicketFlg == 0) return;//两种票类型没有打开
            if (backTicketFlg == 1) isBkTkt = true;
            if (customerTicketFlg == 1) isSysTkt = true;
            productTemplate = PrintTemplateManager.getTemplast().getTemplate("04");
        } else {//每次提交打印
            isBkTkt = true;
            isSysTkt = false;
            symbolStr = "x";
            productTemplate = PrintTemplateManager.getTemplast().getTemplate("06");
        }
        boolean isHeavy = order.isHeavyOrder();

        // Order remarks are split on commas so per-product memos can skip entries already in the
        // order remark.
        StringBuilder goodsRemakeSB = getOrderMenoSb(order);
        String[] goodsRemakeArr = null;
        if (!TextUtils.isEmpty(goodsRemakeSB)) {
            goodsRemakeArr = goodsRemakeSB.toString().split(",");
        }
        ticketBean = new TicketPrintBean();
        ticketBean.setPrintCount(1);

        if (getTicketImageBean().image != null && template.isShow("mchntLogo")) {
            ticketBean.addLineBean(getTicketImageBean());
        }
        ticketBean.addLineBean(new SimpleLineBean(template.getTextSize("shopName"), TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        ticketBean.addLineStr();
        addOrderNo(template, order, ticketBean);
        addOrdeNoAndGuests(template, order, ticketBean);
        ticketBean.addLineStr();
        AbstractLineBean deskBean;
        // Heavy orders show table name and guest count; other orders show only the centered meal
        // code.
        if (isHeavy) {
            deskBean = PrintHelps.getDoubleColumNotByWeight(productTemplate, "tableName", "guestsCount", "桌号:" + order.getDeskName(), "人数:" + order.getGuestsCount() + "人");
        } else {
            deskBean = new SimpleLineBean(template.getTextSize("tableName"), TicketAlign.CENTER, "#" + order.getMealCodeStr());
        }
        // This prints the current time at printing, not the order's creation time.
        SimpleLineBean timeBean = new SimpleLineBean(template.getTextSize("crtTm"), TicketAlign.LEFT, "操作时间:" + StringHelp.currentDateAndTime());
        String name = "操作人:" + getCashierName(order.getCashierId());
        if (orderProduct.isOprByPad()) {
            name = name + " (点餐宝)";
        }
        AbstractLineBean columnBean;
        PrintColumnModel columnModel = PrintHelps.getColumnModel(template, new String[]{"goodsName", "goodsNumber", "goodsAmt"});
        ticketBean.addLineBean(PrintHelps.getColumnBean(template, columnModel, new String[]{"名称", "数量", "金额"}));

        TicketTextSize nameTemplateTextSize = template.getTextSize("dishUserMemo");
        //打台单产品模板
        TicketTextSize orderNameSize = productTemplate.getTextSize("goodsName");
        TicketTextSize orderProductNumSize = productTemplate.getTextSize("goodsNumber");

        AbstractLineBean ticketTitle;
        TicketTextSize cashOttenSize = productTemplate.getTextSize("userMemo");//后端整单备注字号
        TicketTextSize cashNameSize = productTemplate.getTextSize("dishUserMemo");//后端菜品备注字号
        TicketTextSize cashDishCancelSize = productTemplate.getTextSize("dishCancelReason");//后端退菜原因字号
        TicketTextSize invoiceNamePrintSize = productTemplate.getTextSize("invoiceName");//后端小票标题字号
        // This one flag controls both the title column ("单价 数量") and the per-dish price prefix
        // below.
        boolean isShowPrice = productTemplate.getField("goodsUnitPrice").show;
        ticketTitle = PrintHelps.getDoubleColum(productTemplate, orderNameSize, orderProductNumSize, "菜品",
                (isShowPrice ? "单价 " : "") + "数量");
        // The title keeps the template's column layout but is always printed at normal size.
        if (ticketTitle != null) ticketTitle.textSize = TicketTextSize.FONT_SIZE_NORMAL;
        SimpleLineBean cashOpeName = new SimpleLineBean(template.getTextSize("cashierId"), TicketAlign.LEFT, name);
        AbstractLineBean orderNoBean = PrintHelps.getDoubleColum(productTemplate, "orderNo", "cashierId",
                "订单号:" + order.getOrderNo(), name);
        String uinitStr = TextUtils.isEmpty(orderProduct.getStockZhUnit()) ? "" : "/" + orderProduct.getStockZhUnit();

        String freeTip = ConstHelps.getFreeProductTag(orderProduct);
        // A null or empty tag becomes "", so the name is never prefixed with "null".
        if (!TextUtils.isEmpty(freeTip)) {
            freeTip = "" + freeTip;
        } else {
            freeTip = "";
        }

        columnBean = PrintHelps.getColumnBean(template, columnModel, new
                String[]{freeTip + orderProduct.getProductSpecName(), symbolStr + StringHelp.formatDoubleCount(orderProduct.getGoodsNumber()) + uinitStr,
                StringHelp.formatSymbolMoneyFen(orderProduct.getTotalDisAmt())});
        ticketBean.addLineBean(columnBean);
        List<OrderProductModel> list;
        list = new ArrayList();
        // The list holds the ordered product first, then its package details. The index and size
        // are passed to addBackPrint.
        list.add(orderProduct);
        boolean isHurried;
        if (orderProduct.isPackage()) {
            list.addAll(orderProduct.getPackageDetailList());
        }
        HashMap<String, PrintDeviceModel> printDeviceMap = TicketHelps.getPrintDeviceMap(order);
        HashMap<String, NetTicketBean> printTicketMap = new HashMap<>(printDeviceMap.size());
        // "2" marks the dish as hurried. For printType 1 that picks "起菜单", otherwise "催菜单"; every
        // other print type is titled "退菜单".
        isHurried = "2".equals(orderProduct.getDishHasHurried());
        String offTitle;
        if (printType == 1) offTitle = isHurried ? "起菜单" : "催菜单";
        else {
            offTitle = "退菜单";
        }
        //打印订单备注
        SimpleLineBean remarkTitle = null;
        SimpleLineBean remark = null;
        // The same remark is built twice: remarkTitle uses the customer-ticket size, and remark
        // uses the back-ticket size.
        if (!TextUtils.isEmpty(goodsRemakeSB)) {
            remarkTitle = new SimpleLineBean(template.getTextSize("userMemo"), TicketAlign.LEFT, "整单备注:" + goodsRemakeSB, false);
            remark = new SimpleLineBean(productTemplate.getTextSize("userMemo"), TicketAlign.LEFT, "整单备注:" + goodsRemakeSB, false);
            ticketBean.addLineBean(remarkTitle);
        }
        // These lines live outside the loop. A package member skips the remark branch, so it
        // reuses whatever the previous item left. Once set, cashierFmt stays set for every later
        // item.
        SimpleLineBean cashierFmt = null;
        SimpleLineBean orderFmt = null;
        AbstractLineBean dishFmt = null;
        SimpleLineBean remakeFmt = null;
        SimpleLineBean nameRemark = null;
        TicketTextSize productIsShowGroupName = productTemplate.getTextSize("isShowGroupName");
        int size = list.size();
        for (int i = 0; i < size; i++) {
            OrderProductModel productModel = list.get(i);
            if (!productModel.isPckProduct()) {
                if (printType == 1) {//确认
                    if (productModel.getDishCashierMemo().length() > 0) {
                        StringBuilder productOrderMemo = getProductOrderMemo(productModel.getDishCashierMemo(), goodsRemakeArr);
                        nameRemark = new SimpleLineBean(cashNameSize, TicketAlign.LEFT, "[备注:" +
                                productModel.getDishCashierMemo() + "]", false);//前后端独自备注
                        remakeFmt = new SimpleLineBean(TicketAlign.LEFT, "[备注:" + productModel.getDishCashierMemo() + "]", false);//前台备注
                        orderFmt = new SimpleLineBean(cashNameSize, TicketAlign.LEFT, "[备注:" + productOrderMemo + "]", false);//后台备注
                    } else {
                        remakeFmt = null;
                        nameRemark = null;
                        if (!TextUtils.isEmpty(goodsRemakeSB)) {
                            orderFmt = new SimpleLineBean(cashOttenSize, TicketAlign.LEFT, "[备注:" + goodsRemakeSB + "]", false);//后端整单备注
                        } else {
                            orderFmt = null;
                        }
                    }
                    if (productModel.getDishUserMemo().length() > 0) {//顾客备注
                        remakeFmt = new SimpleLineBean(cashOttenSize, TicketAlign.LEFT, "[顾客备注:" +
                                productModel.getDishUserMemo() + "]");
                    }
                    if (remakeFmt != null) {
                        remakeFmt.textSize = nameTemplateTextSize;
                        ticketBean.addLineBean(remakeFmt);
                    }
                } else {//取消 退菜
                    // The cancel reason always comes from the top-level product, so each package
                    // member repeats it.
                    cashierFmt = new SimpleLineBean(template.getTextSize("dishCancelReason"), TicketAlign.LEFT, "[退菜原因:" + orderProduct.getDishCancelReason() + "]");
                    ticketBean.addLineBean(cashierFmt);
                }

            }
            // A package parent is never sent to the back printers; only plain products and package
            // details are.
            if (!productModel.isPackage()) {
                if (isBkTkt) {
                    if (cashierFmt != null) cashierFmt.textSize = cashDishCancelSize;
                    ProductModel tempProduct = SqliteProductManager.getInstance().findProductSimple(productModel.getGoodsId());
                    // The unit comes from the top-level product, not from the current item.
                    uinitStr = TextUtils.isEmpty(orderProduct.getStockZhUnit()) ? "" : "/" + orderProduct.getStockZhUnit();
                    String dishIsHurried = (printType == 1 && isHurried) ? "(叫)" : "";
                    if (productModel.isPckProduct()) dishIsHurried += "[套]";
                    freeTip = ConstHelps.getFreeProductTag(productModel);
                    if (!TextUtils.isEmpty(freeTip)) {
                        dishIsHurried = freeTip + dishIsHurried;
                    }
                    String numStr;
                    // A weighed item that is not yet confirmed shows "(称)" in place of a count.
                    if (productModel.isWeighNoConfirm()) {
                        numStr = "(称)";
                    } else {
                        numStr = symbolStr + StringHelp.formatDoubleCount(productModel.getGoodsNumber()) + uinitStr;
                    }
                    String priceStr = "";
                    if (isShowPrice && !productModel.isPckProduct()) {
                        priceStr = StringHelp.formatSymbolMoneyFen(productModel.getCashierDisPrice());
                    }

                    // The right column is the price, a space, then the count. With price hidden it
                    // starts with a space, e.g. " x2/份".
                    dishFmt = PrintHelps.getDoubleColum(productTemplate, orderNameSize, orderProductNumSize, dishIsHurried + productModel.getProductSpecName(),
                            priceStr + " " + numStr, false, false);
                    // The detail number tags this line with the order item it came from.
                    dishFmt.infoId = productModel.getDetailNo();
                    //打印后端菜品
                    addBackPrint(productTemplate, order, productIsShowGroupName, invoiceNamePrintSize, i, size, printType, offTitle, tempProduct, productModel,
                            printDeviceMap, printTicketMap, dishFmt, deskBean,
                            ticketTitle, nameRemark, orderFmt, remark, cashierFmt);
                }
            }
        }
        if (isSysTkt) {
            // A customer ticket is only printed for heavy orders and never for printType 1.
            if (isHeavy && printType != 1) {
                ticketBean.addLineStr();
                ticketBean.addLineBean(timeBean);
                ticketBean.addLineBean(cashOpeName);
                ticketBean.setPrintType(template.getType());
                // The title goes at index 1, right after the first line: the logo when shown,
                // otherwise the shop name.
                ticketBean.insertLineBean(1, new SimpleLineBean(template.getTextSize("invoiceName"), TicketAlign.CENTER, "--退菜单--"));
                ticketBean.setActionId(order.getOrderNo());
                SSDeviceManager.getInstance().getTicketTask().execute(ticketBean);
            }
        }
        try {
            // Waits 100 ms after the customer ticket is queued before back tickets are sent. An
            // interruption is only logged.
            Thread.sleep(100l);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Desk projects never send back tickets. timeBean is the same instance already on the
        // customer ticket; switching its size here also affects every back ticket that shares it.
        if (!LMAppConfig.isDeskProject() && !printTicketMap.isEmpty()) {
            timeBean.textSize = productTemplate.getTextSize("crtTm");
            // Each entry is one printer. Its ticket beans all get the same order number, time and
            // footer before the printer is sent one print call.
            for (NetTicketBean bean : printTicketMap.values()) {
                for (TicketPrintBean ticketPrintBean : bean.beans.values()) {
                    ticketPrintBean.addLineStr();
                    ticketPrintBean.addLineBean(orderNoBean);
                    ticketPrintBean.addLineBean(timeBean);
                    addPrintEnd(ticketPrintBean, productTemplate, bean.printId);
                    ticketPrintBean.setPrintType(productTemplate.getType());
                }
                SSDeviceManager.getInstance().printNetTicket(bean);
            }
        }
    }

    /**
     * 取当前登录的收银员名称
     */
    private String getCurrentCashierName() {
        return DataManager.getInstance().getCashierNameById(LoginCtrl.getInstance().getUserModel().getCashierId());
    }

    /**
     * Prints a member recharge receipt, repeated as many times as the configured recharge copy
     * count.
     */
    public void printRechargeInfo(RechargePrintModel reModel) {
        if (reModel == null) return;
        BaseTemplate templat = PrintTemplateManager.getTemplast().getTemplate("10");
        TicketPrintBean ticketBean = new TicketPrintBean();
        ticketBean.setPrintCount(SSAppConfig.getTicketPrintCfg().getVipChargePrintCount());
        ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("invoiceName"), TicketAlign.CENTER, ConfigResHelper.getString(R.string.vip_print_recharge_ticket)));
        // The physical card line is skipped when there is no card number.
        if (!TextUtils.isEmpty(reModel.cardNo)) {
            ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("memberCard"), TicketAlign.LEFT, "会员实体卡号：" + reModel.cardNo));
        }
        ticketBean.addLineStr();
        // The phone number is passed through keepPhoneScreat before printing, not printed raw.
        ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("phone"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_phone) + ":" + StringHelp.keepPhoneScreat(reModel.phone)));
        ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("memberName"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_name) + ":" + reModel.name));
        ticketBean.addLineStr();
        ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("shopName"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_shop) + ":" + reModel.shop));
        ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("rechargeAmt"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_amt) + ":" + StringHelp.formatSymbolMoneyFen(reModel.charge)));
        ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("donationAmt"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_gift_amt) + ":" + StringHelp.formatSymbolMoneyFen(reModel.free)));
        ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("donationPoint"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_gift_point) + ":" + reModel.freePoint));
        ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("currBalance"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_current_blance) + ":" + StringHelp.formatSymbolMoneyFen(reModel.curMoney)));
        ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("rechargeTime"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_time) + ":" + reModel.time));
        ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("payType"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.pay_type) + ":" + ConstHelps.getPayTypeStr(reModel.payType)));
        ticketBean.addLineBean(new SimpleLineBean(templat.getTextSize("promoter"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_promoter) + ":" + reModel.getPromoter()));
        ticketBean.setPrintType(templat.getType());
        SSDeviceManager.getInstance().getTicketTask().execute(ticketBean);
    }


}
