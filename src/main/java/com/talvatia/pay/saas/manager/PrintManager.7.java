package com.talvatia.pay.saas.manager;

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
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SSConfigManager;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.ChangeOrderProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.model.PrintColumnModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.PrinterUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.TicketHelps;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class PrintManager {

    /**
     * 制作单/客单/加菜单/撤单/崔菜单 打印
     *
     * @param orderDetailNoList 催菜时只打印其中包含的明细，为空时打印全部
     */
    public synchronized void printHeavyOrder(String ticketType, OrderModel model, boolean onlyReprint, List<Long> orderDetailNoList) {
        if (model == null) {
            return;
        }
        boolean isHeavyOrder = model.isHeavyOrder();
        final String localTermId = LoginCtrl.getInstance().getUserModel().getTermId();
        final BaseTemplate orderTemplate = PrintTemplateManager.getTemplast().getTemplate("02");
        XLog.i("制作单/客单/加菜单/撤单/崔菜单打印。");
        boolean isPrintFirst;

        if (isHeavyOrder) {
            // For a heavy order it is the first print only when the update time string still
            // equals the creation time string, meaning the order has not been changed since it was
            // created.
            isPrintFirst = model.getRecUpdTm().equals(model.getCrtTmStr());
        } else {
            isPrintFirst = true;
        }
        boolean showAllPackageDetail;
        // In bar mode, when the meal confirm channel is "01", only the terminal whose id matches
        // the order's tmTalvatiaId prints; every other terminal returns here.
        if (isHeavyOrder && (LoginCtrl.getInstance().getUserModel().isBarBusi() && "01".equals(model.getMealConfirmChannel()))) {
            if (!localTermId.equals(model.getTmTalvatiaId())) {
                return;
            }
            showAllPackageDetail = true;
        } else {
            showAllPackageDetail = false;
        }
        boolean isCancelPrint;
        boolean isReprint;
        boolean cashierFromOrder;
        boolean needCheckGoods;
        boolean printCustomerTicket;
        boolean printPassTicket;
        List<ChangeOrderProductModel> list;
        // Refund and cancel states always build a return ticket with type-2 entries, whatever
        // ticketType is passed in.
        if (DataConstants.OrderStatus.thirdRefundStates.contains(model.getOrderState())) {
            XLog.d("撤单打印小票");
            // 撤单打印菜单
            if (!SSAppConfig.getTicketPrintCfg().isCancelPrintReceipt()) {
                XLog.d("撤单不打印菜单【设置isCancelPrintReceipt = false】");
                return;
            }
            if (model.isMergeOrder()) {
                XLog.d("撤单不打印菜单【合单】");
                //撤销合单订单不补打
                return;
            }
            boolean isAll;
            if (isHeavyOrder) {
                if (!ConstHelps.isBarBusiOrder(model)) {
                    if ("99".equals(model.getOrderState())) {
                        XLog.d("撤单不打印菜单【重餐退款不打单】");
                        return;
                    }
                    isAll = false;
                } else {
                    if (model.isCancelOrder()) {
                        XLog.d("撤单不打印菜单【酒吧模式撤单不打单】");
                        //酒吧模式撤单不打单
                        return;
                    }
                    isAll = true;
                }
            } else {
                if (!model.isThirdOrder() && model.isCancelOrder()) {
                    XLog.d("轻餐取消订单不打印");
                    return;
                }
                isAll = true;
            }

            boolean isThirdOrCallOrder = model.isThirdOrder() || model.isFyThirdOrder();
            list = new ArrayList<>(model.getDetailList().size());
            for (OrderProductModel detail : model.getDetailList()) {
                // When isAll is set, only deleted lines are listed, or every line for third-party
                // and call orders. Heavy orders outside bar mode list only the lines still
                // present.
                if (isAll) {
                    if (detail.isDelete() || isThirdOrCallOrder) {
                        list.add(new ChangeOrderProductModel(detail, 2));
                    }
                } else {
                    if (!detail.isDelete()) {
                        list.add(new ChangeOrderProductModel(detail, 2));
                    }
                }
            }
            isCancelPrint = true;
            printPassTicket = true;
            isReprint = false;
            cashierFromOrder = false;
            needCheckGoods = false;
            printCustomerTicket = true;
        } else {
            // ca_10 and the default case leave list null, and checkGoodsUpdate fills it in below.
            // The other types list every non-deleted detail as type 1.
            switch (ticketType) {
                case "ca_10":
                    list = null;
                    needCheckGoods = true;
                    printPassTicket = false;
                    printCustomerTicket = true;
                    isReprint = false;
                    cashierFromOrder = true;
                    break;
                case "ca_3":
                case "ca_4":
                    list = new ArrayList<>(model.getDetailList().size());
                    for (OrderProductModel detail : model.getDetailList()) {
                        if (!detail.isDelete()) {
                            list.add(new ChangeOrderProductModel(detail, 1));
                        }
                    }
                    // ca_4 reprints kitchen tickets only, while ca_3 prints only the customer
                    // ticket.
                    if ("ca_4".equals(ticketType)) {
                        needCheckGoods = false;
                        printPassTicket = true;
                        printCustomerTicket = false;
                        isReprint = true;
                    } else {
                        needCheckGoods = false;
                        printPassTicket = false;
                        printCustomerTicket = true;
                        isReprint = false;
                    }
                    cashierFromOrder = true;
                    break;
                case "ca_5":
                    list = new ArrayList<>(model.getDetailList().size());
                    for (OrderProductModel detail : model.getDetailList()) {
                        if (!detail.isDelete()) {
                            list.add(new ChangeOrderProductModel(detail, 1));
                        }
                    }
                    // Forcing isPrintFirst makes this ticket print as a make ticket (03) even when
                    // the order was updated.
                    isPrintFirst = true;
                    needCheckGoods = false;
                    printPassTicket = true;
                    printCustomerTicket = false;
                    isReprint = false;
                    cashierFromOrder = true;
                    break;
                case "ca_20":
                    list = new ArrayList<>(model.getDetailList().size());
                    for (OrderProductModel detail : model.getDetailList()) {
                        if (!detail.isDelete()) {
                            list.add(new ChangeOrderProductModel(detail, 1));
                        }
                    }
                    isPrintFirst = true;
                    showAllPackageDetail = true;
                    needCheckGoods = false;
                    printPassTicket = true;
                    printCustomerTicket = true;
                    isReprint = false;
                    cashierFromOrder = false;
                    break;
                case "ca_6":
                    list = new ArrayList<>(model.getDetailList().size());
                    for (OrderProductModel detail : model.getDetailList()) {
                        if (!detail.isDelete()) {
                            list.add(new ChangeOrderProductModel(detail, 1));
                        }
                    }
                    needCheckGoods = false;
                    printPassTicket = true;
                    printCustomerTicket = false;
                    isReprint = false;
                    cashierFromOrder = false;
                    break;
                case "ca_1":
                    list = new ArrayList<>(model.getDetailList().size());
                    // When detail numbers are given, only those non-deleted details are urged; a
                    // null or empty list urges every non-deleted detail.
                    if (orderDetailNoList != null && ! orderDetailNoList.isEmpty()) {
                        for (OrderProductModel detail : model.getDetailList()) {
                            if (!detail.isDelete() && orderDetailNoList.contains(detail.getDetailNo())) {
                                list.add(new ChangeOrderProductModel(detail, 1));
                            }
                        }
                    } else {
                        for (OrderProductModel detail : model.getDetailList()) {
                            if (!detail.isDelete()) {
                                list.add(new ChangeOrderProductModel(detail, 1));
                            }
                        }
                    }
                    // isPrintFirst is cleared so that ca_1 falls through to the urge template
                    // "06".
                    isPrintFirst = false;
                    showAllPackageDetail = true;
                    needCheckGoods = false;
                    printPassTicket = true;
                    printCustomerTicket = false;
                    isReprint = false;
                    cashierFromOrder = false;
                    break;
                default:
                    list = null;
                    needCheckGoods = true;
                    printPassTicket = true;
                    printCustomerTicket = true;
                    isReprint = false;
                    cashierFromOrder = true;
                    break;
            }
            if (needCheckGoods) {
                try {
                    // Any exception is shown to the user and the whole print is abandoned.
                    list = model.checkGoodsUpdate();
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.i(" 制作单/客单/加菜单/撤单/崔菜单打印。 异常 " + e.getMessage());
                    AppInfoUtils.toast(e.getMessage());
                    return;
                }
            }
            // The settings can only turn a ticket off, never on.
            if (printPassTicket && !SSAppConfig.getTicketPrintCfg().isPrintBackTicket()) {
                // 设置不打印后厨单
                printPassTicket = false;
            }
            if (printCustomerTicket && !SSAppConfig.getTicketPrintCfg().isPrintCustomerTicket()) {
                // 设置不打印客单
                printCustomerTicket = false;
            }
            XLog.d("打印内容状态和数量：printBackTicket=" + printPassTicket + " printCustomerTicket=" + printCustomerTicket + " list.size=" + list.size());
            if (!printPassTicket && !printCustomerTicket) {
                // 设置不打印后厨和客单，无打印内容
                XLog.i("设置不打印后厨和客单，无打印内容");
                return;
            }
            isCancelPrint = false;
        }
        // Covers a null result from the switch as well as an empty change list.
        if (list == null || list.size() < 1) {
            XLog.i("没有可打印的内容");
            return;
        }

        StringBuilder orderMenoSb = getOrderMenoSb(model);
        // The order memo is split on commas for merging with each dish memo. It is null when there
        // is no order memo.
        String[] orderMemos = TextUtils.isEmpty(orderMenoSb) ? null : orderMenoSb.toString().split(",");

        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(1);
        if (getTicketImageBean().image != null && orderTemplate.isShow("mchntLogo")) {// 不为空添加logo
            bean.addLineBean(getTicketImageBean());// 打印Logo
        }
        bean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("shopName"), TicketAlign.CENTER, LoginCtrl
                .getInstance().getUserModel().getShopName()));
        // 店铺名称

        ChangeOrderProductModel productModel = list.get(0);
        // The first entry's type decides the kind of the whole ticket: type 1 (added dishes) gives
        // a make, add or urge ticket, anything else gives a return ticket. Later entries of the
        // other type are still printed under that heading.
        boolean isAddOrbackDish = productModel.type == 1;// 加菜(非退菜)
        String invoiceName;
        boolean isUrge;
        BaseTemplate template;
        // Template codes: 03 for the first make ticket, 06 for urge, 05 for add, 04 for returns.
        // Reprint and table change only rename the ticket.
        if (!isCancelPrint && isAddOrbackDish) {
            String printCodeType;
            if (isAddOrbackDish && isPrintFirst) {
                // 第一次下单为制作单
                printCodeType = "03";
                invoiceName = "制作单";
                isUrge = false;
            } else if ("ca_1".equals(ticketType)) {
                printCodeType = "06";// 崔菜单
                invoiceName = "催菜单";
                isUrge = true;
            } else {
                printCodeType = "05";// 加菜单
                invoiceName = "加菜单";
                isUrge = false;
            }
            if (isReprint) {
                invoiceName = "补打制作单";
            } else if (ticketType.equals("ca_6")) {
                invoiceName = "换桌单";
            }
            template = PrintTemplateManager.getTemplast().getTemplate(printCodeType);
        } else {
            // 撤单/退货/退菜
            template = PrintTemplateManager.getTemplast().getTemplate("04");
            invoiceName = "退菜单";
            isUrge = false;
        }
        bean.addLineStr();
        addOrderNo(orderTemplate, model, bean);
        addOrdeNoAndGuests(orderTemplate, model, bean);
        SimpleLineBean orderMemoLineBeanBack;
        if (!TextUtils.isEmpty(orderMenoSb) && isAddOrbackDish) {
            // 备注
            SimpleLineBean item = new SimpleLineBean(orderTemplate.getTextSize("userMemo"), TicketAlign.LEFT, "整单备注:" + orderMenoSb, false);
            // This is the same order memo sized for the kitchen template. It is built only for
            // added dishes.
            orderMemoLineBeanBack = new SimpleLineBean(template.getTextSize("userMemo"), TicketAlign.LEFT, "整单备注:" + orderMenoSb, false);
            bean.addLineBean(item);// 添加备注。
        } else {
            orderMemoLineBeanBack = null;
        }
        if (!TextUtils.isEmpty(model.getOrderCancelReason())) {
            bean.addLineBean(new SimpleLineBean(orderTemplate.getTextSize("dishCancelReason"), TicketAlign.LEFT, "退菜备注:" + model.getOrderCancelReason(), false));// 添加备注。
        }
        bean.addLineStr();
        AbstractLineBean deskLineBean;
        if (isHeavyOrder) {
            deskLineBean = PrintHelps.getDoubleColumNotByWeight(
                    template,
                    "tableName",
                    "guestsCount",
                    "桌号:" + model.getDeskName(),
                    "人数:" + model.getGuestsCount() + "人"
            );
        } else {
            deskLineBean = new SimpleLineBean(
                    template.getTextSize("tableName"),
                    TicketAlign.CENTER,
                    "#" + model.getMealCodeStr() + (TextUtils.isEmpty(model.getDeskName()) ? "" : "  " + model.getDeskName())
            );
        }
        SimpleLineBean crtTimeLineBean = new SimpleLineBean(orderTemplate.getTextSize("crtTm"), TicketAlign.LEFT, "操作时间:" + model.getRecUpdTm());
        String cashierStr = "操作人:" + PrinterUtil.getOrderProductCashier(cashierFromOrder, model, productModel.model);
        SimpleLineBean cashierLineBean = new SimpleLineBean(orderTemplate.getTextSize("cashierId"), TicketAlign.LEFT, cashierStr);
        AbstractLineBean orderNoLineBeanBack = PrintHelps.getDoubleColum(template, "orderNo", "cashierId", "订单号:" + model.getOrderNo(), cashierStr);

        boolean isSplit = false;
        // When the goodsClose field is hidden, blank lines are printed around the header and after
        // each goods row.
        if (!orderTemplate.getField("goodsClose").show) {
            isSplit = true;
        }
        String[] weights = new String[]{"goodsName", "goodsNumber", "goodsAmt"};
        PrintColumnModel printColumnModel = PrintHelps.getColumnModel(orderTemplate, weights);
        if (isSplit)
            bean.addEmptyLine();
        bean.addLineBean(PrintHelps.getColumnBean(orderTemplate,
                printColumnModel,
                new String[]{"名称", "数量", "金额"})
        );
        if (isSplit)
            bean.addEmptyLine();

        TicketTextSize dishMemoSize = orderTemplate.getTextSize("dishUserMemo");
        TicketTextSize curgoodsname = template.getTextSize("goodsName");
        TicketTextSize curgoodsnumber = template.getTextSize("goodsNumber");
        template.getTextSize("userMemo");
        TicketTextSize cancelMemo = template.getTextSize("dishUserMemo");
        TicketTextSize canclereason = template.getTextSize("dishCancelReason");
        TicketTextSize invoiceSizeBack = template.getTextSize("invoiceName");
        boolean isShowUnitPrice = template.getField("goodsUnitPrice").show;
        AbstractLineBean titleColumBack = PrintHelps.getDoubleColum(template, curgoodsname, curgoodsnumber, "菜品", (isShowUnitPrice ? "单价 " : "") + "数量");

        // The kitchen column title is always printed at normal size, whatever the template sets.
        if (titleColumBack != null) {
            titleColumBack.textSize = TicketTextSize.FONT_SIZE_NORMAL;
        }

        HashMap<String, PrintDeviceModel> mapDevice = TicketHelps.getPrintDeviceMap(model);
        // 网络打印机集合
        HashMap<String, NetTicketBean> mapTicket = new HashMap<>(mapDevice.size());
        // Starts at the number of change entries, and package children are added to it in the loop
        // below.
        int itemCount = list.size();
        TicketTextSize isShowGroupName = template.getTextSize("isShowGroupName");
        List<Long> printDetailNoList = new ArrayList<>(list.size() + 10);
        List<OrderProductModel> printProductList = new ArrayList<>();
        long totalAmt = 0L;
        boolean isContainsPrinterType = false;
        for (int i = 0; i < list.size(); i++) {
            ChangeOrderProductModel changeModel = list.get(i);
            String operation = changeModel.isDeleteProduct() ? "-" : "x";
            OrderProductModel dishModel1 = changeModel.model;
            // For heavy orders only dishes whose dishTalvatiaId matches this terminal are printed,
            // unless showAllPackageDetail is set. Light orders always print every entry.
            if (showAllPackageDetail || !isHeavyOrder || dishModel1.getDishTalvatiaId().equals(localTermId)) {
                if (!isContainsPrinterType) {
                    isContainsPrinterType = true;
                }
                // Only added dishes (type 1) count toward the total and the printed-state list.
                // Returned dishes are printed but never marked or summed.
                if (changeModel.type == 1) {
                    printDetailNoList.add(dishModel1.getDetailNo());
                    // Amounts are in fen. For example, dishes of 1500 and 2500 give totalAmt 4000,
                    // which is printed through formatSymbolMoneyFen.
                    totalAmt += changeModel.model.getTotalDisAmt();
                }

                List<OrderProductModel> dishList = new ArrayList<>();
                dishList.add(dishModel1);
                // A package adds its child dishes right after the parent. itemCount grows by the
                // number of children, so the count passed to addBackPrint includes them.
                if (dishModel1.isPackage()) {
                    // 套餐子商品
                    dishList.addAll(dishModel1.getPackageDetailList());
                    itemCount += dishModel1.getPackageDetailList().size();
                }
                for (OrderProductModel dishModel : dishList) {
                    ProductModel productModel1 = SqliteProductManager.getInstance().findProductSimple(dishModel.getGoodsId());
                    String stockZhUnit = "";
                    if (!TextUtils.isEmpty(dishModel.getStockZhUnit())) {
                        stockZhUnit = "/" + dishModel.getStockZhUnit();
                    }
                    String weighTp = "";
                    if (dishModel.isPckProduct()) {
                        weighTp = "-";
                    }
                    String freeTipsSub = ConstHelps.getFreeProductTag(dishModel);
                    if (!TextUtils.isEmpty(freeTipsSub)) {
                        weighTp = freeTipsSub + weighTp;
                    }
                    String priceStr;
                    if (dishModel.isPckProduct()) {
                        priceStr = " ";
                    } else {
                        priceStr = StringHelp.formatSymbolMoneyFen(dishModel.getTotalDisAmt());
                    }
                    bean.addLineBean(PrintHelps.getColumnBean(
                            orderTemplate,
                            printColumnModel,
                            new String[]{
                                    weighTp + dishModel.getProductSpecName(),
                                    operation + StringHelp.formatDoubleCount(dishModel.getGoodsNumber()) + stockZhUnit,
                                    priceStr
                            })
                    );
                    if (isSplit)
                        bean.addEmptyLine();


                    if (changeModel.type == 1) {

                        SimpleLineBean memoLineBean = null;
                        // Memo strings must be non-null, since length() is called on them; an
                        // empty string means no memo. A customer memo replaces the cashier memo
                        // line when both are present.
                        if (dishModel.getDishCashierMemo().length() > 0) {
                            StringBuilder orderPorductMemo = getProductOrderMemo(dishModel.getDishCashierMemo(), orderMemos);
                            memoLineBean = new SimpleLineBean(dishMemoSize, TicketAlign.LEFT, "[备注:" + dishModel.getDishCashierMemo() + "]", false);
                            // remakeProductOrderOne carries the merged dish and order memo, or the
                            // whole-order memo alone, to the kitchen line built further down.
                            dishModel.remakeProductOrderOne = orderPorductMemo.toString();
                        } else {
                            if (!TextUtils.isEmpty(orderMenoSb)) {
                                dishModel.remakeProductOrderOne = orderMenoSb.toString();
                            } else {
                                dishModel.remakeProductOrderOne = null;
                            }
                        }
                        if (dishModel.getDishUserMemo().length() > 0) {
                            memoLineBean = new SimpleLineBean(dishMemoSize, TicketAlign.LEFT, "[顾客备注:" + dishModel.getDishUserMemo() + "]");
                        }
                        if (memoLineBean != null) {
                            bean.addLineBean(memoLineBean);// 添加备注
                        }

                    } else if (changeModel.type == 2) {
                        SimpleLineBean reasonLineBean = null;
                        if (dishModel.getDishCancelReason().length() > 0) {
                            reasonLineBean = new SimpleLineBean(dishMemoSize, TicketAlign.LEFT, "[退菜原因:" + dishModel.getDishCancelReason() + "]");
                        }
                        if (reasonLineBean != null) {
                            bean.addLineBean(reasonLineBean);// 添加退菜原因
                        }
                    }

                    // The package parent is left off the kitchen list, so kitchen printers receive
                    // only its children.
                    if (!dishModel.isPackage()) {
                        // 不是套餐商品需要判断打印
                        if (printPassTicket) {
                            // 打印后厨单
                            dishModel.productModell = productModel1;
                            printProductList.add(dishModel);
                        }
                    }
                }
            }
        }
        // Starts as all printed detail numbers. Each one that addBackPrint links to a kitchen
        // printer is removed, and the remainder is only logged.
        List<Long> unlinkedDetailNoList = new ArrayList<>();
        unlinkedDetailNoList.addAll(printDetailNoList);
        if (printPassTicket && !printProductList.isEmpty()) {
            // Comparing second with first reverses the natural order of OrderProductModel, so the
            // kitchen list is sorted descending.
            if (printProductList.size() > 1 && LoginCtrl.getInstance().getUserModel().isDishTicketSortByGoods()) {
                Collections.sort(printProductList, new Comparator<OrderProductModel>() {
                    @Override
                    public int compare(OrderProductModel first, OrderProductModel second) {
                        return second.compareTo(first);
                    }
                });
            }
            int index = 0;
            for (OrderProductModel dish : printProductList) {
                boolean isHurried = "2".equals(dish.getDishHasHurried());
                String operation = isAddOrbackDish ? "x" : "-";
                String tips = "";
                // "(等)" is only shown on tickets whose contents come from checkGoodsUpdate.
                if (needCheckGoods && isHurried) {
                    tips = "(等)";
                }
                // On an urge ticket, a dish already hurried ("2") is tagged "(叫)" and the ticket
                // is renamed 起菜单. invoiceName stays changed for every later dish in this loop.
                if (isUrge && isHurried) {
                    if (isHurried) {
                        tips = "(叫)";
                        invoiceName = "起菜单";
                    } else {
                        invoiceName = "催菜单";
                    }
                }
                String freeProductTag = ConstHelps.getFreeProductTag(dish);
                if (!TextUtils.isEmpty(freeProductTag)) {
                    tips = freeProductTag + tips;
                }
                String nameTips = tips + (dish.isPckProduct() ? "[套]" : "");
                String stockZhUnit = "";
                ProductModel productModell = dish.productModell;
                if (!TextUtils.isEmpty(dish.getStockZhUnit())) {
                    stockZhUnit = "/" + dish.getStockZhUnit();
                }
                // A weighed dish that is not yet confirmed shows "(称)" instead of its quantity.
                String countStr = dish.isWeighNoConfirm() ? "(称)"
                        : operation + StringHelp.formatDoubleCount(dish.getGoodsNumber()) + stockZhUnit;
                String priceStr = isShowUnitPrice && !dish.isPckProduct()
                        ? StringHelp.formatSymbolMoneyFen(dish.getCashierDisPrice()) : "";
                AbstractLineBean goodsLineBean = PrintHelps.getDoubleColum(template, curgoodsname, curgoodsnumber,
                        nameTips + dish.getProductSpecName(), priceStr + " " + countStr, false, false);
                SimpleLineBean memoLineBean = !TextUtils.isEmpty(dish.getDishCashierMemo())
                        ? new SimpleLineBean(cancelMemo, TicketAlign.LEFT, "[备注:" + dish.getDishCashierMemo() + "]", false) : null;
                SimpleLineBean orderMemoLineBean = !TextUtils.isEmpty(dish.remakeProductOrderOne)
                        ? new SimpleLineBean(cancelMemo, TicketAlign.LEFT, "[备注:" + dish.remakeProductOrderOne + "]", false) : null;
                // Every line on a return ticket gets a reason line, even when the reason is empty.
                SimpleLineBean reasonLineBean = !isAddOrbackDish
                        ? new SimpleLineBean(canclereason, TicketAlign.LEFT, "[退菜原因:" + dish.getDishCancelReason() + "]") : null;
                // The tag and tagValue set here are read back when the per-printer total amount is
                // built for each kitchen ticket.
                goodsLineBean.infoId = dish.getDetailNo();
                goodsLineBean.tag = "goodsAmt";
                goodsLineBean.tagValue = dish.getTotalDisAmt();
                // 已关联后厨打印机的明细从未关联列表中移除
                if (addBackPrint(template, model, isShowGroupName, invoiceSizeBack, index, itemCount, productModel.type, invoiceName,
                        productModell, dish, mapDevice, mapTicket, goodsLineBean, deskLineBean, titleColumBack, memoLineBean,
                        orderMemoLineBean, orderMemoLineBeanBack, reasonLineBean)) {
                    // Long.valueOf is needed so that List.remove(Object) removes the matching
                    // detail number; passing a long would call remove(int) and remove by index
                    // instead.
                    unlinkedDetailNoList.remove(Long.valueOf(dish.getDetailNo()));
                }
                index++;
            }
        }
        // When no entry belongs to this terminal, nothing is marked as printed and no ticket is
        // sent, even though lines were already added to the bean.
        if (!isContainsPrinterType) {
            XLog.i("没有可打印的内容 " + "needPrint（localTermId=" + localTermId + " dishTalvatiaId=" + productModel.model.getDishTalvatiaId() + "）");
            return;
        }
        // 修改打印状态
        if (! printDetailNoList.isEmpty()) {
            // The logging is wrapped in try/catch so that a failure while logging cannot stop the
            // print state update below.
            try {
                XLog.i("当前网络打印机列表(堂食)：" + DataManager.getInstance().getPrintBackDeviceHash().keySet().toString());
                XLog.i("当前网络打印机列表(外卖)：" + DataManager.getInstance().getPrintCellDeviceHash().keySet().toString());
                XLog.i("后厨打印 订单号:" + model.getOrderNoStr() + " 后厨列表:" + mapDevice.keySet().toString());
                XLog.i("后厨打印 订单号:" + model.getOrderNoStr() + " 全部的DetailNo:" + printDetailNoList.toString());
                XLog.i("后厨打印 订单号:" + model.getOrderNoStr() + " 未关联的DetailNo:" + unlinkedDetailNoList.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            DataManager.getInstance().orderUpdatePrintState(model.getOrderNo(), printDetailNoList, null);
        }
        // The customer ticket is only printed for heavy orders.
        if (isHeavyOrder) {
            if (printCustomerTicket) {
                bean.addLineStr();
                String backPageInvoiceName = "";
                BaseTemplate needTemplate = orderTemplate;
                if (productModel.type == 1) {
                    // 菜品
                    backPageInvoiceName = "--客单--";
                    // Only tickets for added dishes use the configured customer print count;
                    // return tickets keep a count of 1.
                    bean.setPrintCount(SSConfigManager.getInstance().getTicketConfig().getCustomerPintCount());
                    if (needTemplate.getTextSize("totalAmt") != TicketTextSize.HIDE) {
                        bean.addLineBean(PrintHelps.getDoubleColum(
                                needTemplate,
                                "totalAmt",
                                "totalAmt",
                                "总金额",
                                StringHelp.formatSymbolMoneyFen(totalAmt)));// 添加总价
                        bean.addLineStr();
                    }
                    DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(model.getTableTalvatiaId());
                    if (deskInfoModel != null) {
                        // 开台时间
                        bean.addLineBean(
                                new SimpleLineBean(needTemplate.getTextSize("openTableTm"), TicketAlign.LEFT, "开台时间:" + deskInfoModel.getOpenTm()));
                    }
                    // 下单时间
                    bean.addLineBean(
                            new SimpleLineBean(needTemplate.getTextSize("crtTm"), TicketAlign.LEFT, "下单时间:" + model.getRecUpdTm()));
                    bean.addLineBean(cashierLineBean);
                }
                if (productModel.type == 2) {
                    // 退菜单
                    backPageInvoiceName = model.isCancelOrder() ? "--撤单--" : "--退菜单--";
                    bean.addLineBean(crtTimeLineBean);
                    bean.addLineBean(cashierLineBean);
                }
                bean.insertLineBean(1, new SimpleLineBean(needTemplate.getTextSize("invoiceName"), TicketAlign.CENTER, backPageInvoiceName));
                bean.setPrintType(needTemplate.getType());

                // Printer ids are chosen from the order and the last entry's dish.
                List<String> printIdList = TicketHelps.getPrintId(model, list.get(list.size() - 1).model);
                for (String printId : printIdList) {
                    // The main printer goes through the local ticket task. Other printers are sent
                    // over the network, except in the desk project.
                    if (!TicketHelps.isMainTicket(printId)) {
                        //非默认打印机队列打印
                        if (!LMAppConfig.isDeskProject()) {
                            SSDeviceManager.getInstance().printTicket(new NetTicketBean(printId, bean));
                        }
                    } else
                        SSDeviceManager.getInstance().getTicketTask().execute(bean);
                }
            }
        }
        // The desk project never sends kitchen network tickets.
        if (!LMAppConfig.isDeskProject() && ! mapTicket.isEmpty()) {
            PrintDeviceModel deviceModel;
            // Switches the shared time line to the kitchen template size before it is added to
            // each kitchen ticket.
            crtTimeLineBean.textSize = template.getTextSize("crtTm");
            for (NetTicketBean beanTemp : mapTicket.values()) {
                deviceModel = mapDevice.get(beanTemp.printId);
                // The total amount line appears only on tickets for added dishes sent to a known
                // device, and never on a device whose print type is "03".
                boolean isPrintTotalAmt = isAddOrbackDish && deviceModel != null;
                for (TicketPrintBean ticketPrintBean : beanTemp.beans.values()) {
                    ticketPrintBean.addLineStr();
                    // 打印类型为03的打印机不打印总金额
                    if (isPrintTotalAmt && !"03".equals(deviceModel.getPrintType())) {
                        long totaolAmt = 0L;
                        for (AbstractLineBean beanLine : ticketPrintBean.getLineList()) {
                            if (beanLine.tag != null && "goodsAmt".equals(beanLine.tag)) {
                                // Sums the goodsAmt tags set on each kitchen goods line, so each
                                // printer's total covers only its own dishes. For example, lines
                                // of 1200 and 800 fen give 2000 fen.
                                totaolAmt += (Long) beanLine.tagValue;
                            }
                        }
                        // 合计
                        ticketPrintBean.addLineBean(PrintHelps.getDoubleColum(
                                template,
                                "totalAmt",
                                "totalAmt",
                                "总金额",
                                StringHelp.formatSymbolMoneyFen(totaolAmt)));// 添加总价
                    }
                    ticketPrintBean.addLineBean(orderNoLineBeanBack);
                    ticketPrintBean.addLineBean(crtTimeLineBean);
                    ticketPrintBean.setPrintType(template.getType());
                    addPrintEnd(ticketPrintBean, template, beanTemp.printId);
                }
                SSDeviceManager.getInstance().printNetTicket(beanTemp);
            }
        }
    }

}
