package com.talvatia.pay.saas.manager;

import android.graphics.Paint;
import android.text.TextUtils;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.LabelPrintBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SSConfigManager;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.QRCodeUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.TicketHelps;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PrintManager {

    /**
     * 换桌小票打印
     *
     * @param oldDeskCode 原桌台名称
     * @param newOrder    换桌后的订单
     */
    public void printChangeDeskTicket(String oldDeskCode, OrderModel newOrder) {
        // Nothing is printed on a pad build.
        if (LMAppConfig.IS_PAD) {
            return;
        }
        if (newOrder == null) {
            return;
        }

        // The change table ticket uses template "08"; each field size below comes from that
        // template.
        BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("08");
        boolean printBackOrderFullName = SSAppConfig.getTicketPrintCfg().isPrintBackOrderFullName();
        boolean showDishPrice = template.getTextSize("goodsUnitPrice") != TicketTextSize.HIDE;

        TicketTextSize goodsNameTextSize = template.getTextSize("goodsName");
        TicketTextSize goodsCountSize = template.getTextSize("goodsNumber");
        TicketTextSize dishMemoTextSize = template.getTextSize("dishUserMemo");
        TicketTextSize userMemoSize = template.getTextSize("userMemo");
        TicketTextSize dishUserMemoSize = template.getTextSize("dishUserMemo");

        // The order memo line is built once and the same line object is added to every printer's
        // ticket.
        StringBuilder memoStr = getOrderMenoSb(newOrder);// 订单备注
        SimpleLineBean orderMemoLine = null;
        if (!TextUtils.isEmpty(memoStr)) {
            orderMemoLine = new SimpleLineBean(template.getTextSize("userMemo"), TicketAlign.LEFT, "整单备注:" + memoStr, false);
        }

        List<OrderProductModel> mProducts = newOrder.getDetailList();
        Iterator<OrderProductModel> iterator = mProducts.iterator();
        List<OrderProductModel> allList = new ArrayList<>(mProducts.size() + 10);
        while (iterator.hasNext()) {
            OrderProductModel item = iterator.next();
            // Finished or deleted dishes are removed from the order's own detail list, so the
            // caller's order is changed and those dishes never reach any ticket below.
            if (item.isFinshStateDish() || item.isDelete()) {
                iterator.remove();
            }

            allList.add(item);
            if (item.isPackage()) {
                allList.addAll(item.getPackageDetailList());
            }
        }

        // An empty map means no printer is chosen, so nothing is printed.
        HashMap<String, PrintDeviceModel> usePrintDeviceMap = TicketHelps.getPrintDeviceMap(newOrder);
        if (!usePrintDeviceMap.isEmpty()) {
            for (PrintDeviceModel deviceModel : usePrintDeviceMap.values()) {// 每个小票机打印该类菜信息
                // The ticket width is fixed at 80 here and does not come from the ticket config.
                int ticketWidth = 80;// 宽度
                TicketPrintBean printBean = new TicketPrintBean();
                printBean.setWidth(ticketWidth);
                printBean.addLineBean(new SimpleLineBean(template.getTextSize("invoiceName"), TicketAlign.CENTER, ConfigResHelper.getString(R.string.turntable_ticket)));
                printBean.addLineStr();
                printBean.addLineBean(new SimpleLineBean(template.getTextSize("orgTableName"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.order_print_original_table_name) + oldDeskCode));
                printBean.addLineBean(new SimpleLineBean(template.getTextSize("tableName"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.order_print_new_table_name) + newOrder.getDeskName()));
                printBean.addLineBean(new SimpleLineBean(template.getTextSize("guestsCount"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.order_print_guests_count) + newOrder.getGuestsCount()));

                if (orderMemoLine != null) {
                    printBean.addLineBean(orderMemoLine);
                }

                printBean.addLineStr();

                if (mProducts != null && mProducts.size() > 0) {
                    String tag = "";
                    // Each printer gets only the dishes bound to it, so one printer can get a
                    // ticket that lists no dishes.
                    for (OrderProductModel pm : mProducts) {// 只打印该小票机负责的菜品
                        if (!hasGoodPrintDevice(pm.getGoodsId(), deviceModel)) {
                            continue;
                        }

                        String weightUnit = "";
                        if (!TextUtils.isEmpty(pm.getStockZhUnit())) {
                            weightUnit = "/" + pm.getStockZhUnit();
                        }

                        // Package items get a bracketed tag, either the full package name or the
                        // short package tag, depending on the config. Other items reset the tag to
                        // empty so a previous item's tag does not carry over.
                        if (pm.isPckProduct()) {
                            if (printBackOrderFullName) {
                                tag = "[" + pm.getPackageName() + "]";
                            } else {
                                tag = "[" + ConfigResHelper.getString(R.string.order_print_tag_tao) + "]";
                            }
                        } else {
                            tag = "";
                        }
                        String orderTag = ConstHelps.getFreeProductTag(pm);
                        // The free item tag goes in front of the name only for items outside a
                        // package.
                        if (!TextUtils.isEmpty(orderTag) && !pm.isPckProduct()) {
                            tag = orderTag + tag;
                        }
                        String leftStr = "";
                        String rightStr = "";
                        // An item whose weight is not yet confirmed shows a weight marker instead
                        // of a count. Otherwise the count is followed by the stock unit, e.g. a
                        // count of 2 with unit kg gives "X" + formatted 2 + "/kg".
                        if (pm.isWeighNoConfirm()) {
                            rightStr = "(" + ConfigResHelper.getString(R.string.order_print_tag_weight) + ")";
                        } else {
                            rightStr = "X" + StringHelp.formatDoubleCount(pm.getGoodsNumber()) + weightUnit;
                        }
                        // The unit price is shown only when the template does not hide it and the
                        // item is not part of a package; the trailing space keeps the price apart
                        // from the count text.
                        leftStr = showDishPrice ? !pm.isPckProduct() ? StringHelp.formatSymbolMoneyFen(pm.getCashierDisPrice()) : "" : "";
                        leftStr += " ";
                        SimpleLineBean line = PrintHelps.getDoubleColum(template, goodsNameTextSize, goodsCountSize, tag + pm.getProductSpecName(), leftStr + rightStr, false, false);
                        printBean.addLineBean(line);

                        if (!pm.isPckProduct()) {
                            SimpleLineBean cashierMemo = null;
                            // The memo getters are expected to be non-null here; an empty string
                            // means that memo line is left out.
                            if (pm.getDishCashierMemo().length() > 0) {
                                StringBuilder memoSb = getProductOrderMemo(pm.getDishCashierMemo(), null);
                                cashierMemo = new SimpleLineBean(dishMemoTextSize, TicketAlign.LEFT, "[" + ConfigResHelper.getString(R.string.order_print_sale_memo) + memoSb + "]", false);
                            }
                            SimpleLineBean userMemo = null;
                            if (pm.getDishUserMemo().length() > 0) {
                                userMemo = new SimpleLineBean(userMemoSize, TicketAlign.LEFT, "[" + ConfigResHelper.getString(R.string.order_print_guests_remark) + ":" + pm.getDishUserMemo() + "]");
                            }
                            // The guest memo is printed before the sales memo, and its size is
                            // reset to the template's dish user memo size rather than the order
                            // memo size it was built with.
                            if (userMemo != null) {
                                userMemo.textSize = dishUserMemoSize;
                                printBean.addLineBean(userMemo);
                            }
                            if (cashierMemo != null) {
                                printBean.addLineBean(cashierMemo);
                            }
                        }
                    }
                    // This separator is printed only when the order still has dishes.
                    printBean.addLineStr();
                }

                printBean.addLineBean(new SimpleLineBean(template.getTextSize("orderNo"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_order_no) + ":" + newOrder.getOrderNo()));
                printBean.addLineBean(new SimpleLineBean(template.getTextSize("cashierId"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.print_operator) + ":" + getCashierName(newOrder.getCashierId())));
                printBean.addLineBean(new SimpleLineBean(template.getTextSize("crtTm"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.operation_time) + ":" + newOrder.getRecUpdTm()));
                printBean.setPrintType(template.getType());
                // The order number is the action id, and each ticket goes to one printer by its
                // UUID.
                printBean.setActionId(newOrder.getOrderNo());
                NetTicketBean netTicketBean = new NetTicketBean(deviceModel.getUUID(), printBean);
                SSDeviceManager.getInstance().printNetTicket(netTicketBean);
            }
        }
    }

    /**
     * A printer with an empty goods list prints every dish. Otherwise the goods id must appear in
     * its list as a decimal string, e.g. 1024 matches "1024".
     */
    private boolean hasGoodPrintDevice(long goodsId, PrintDeviceModel deviceModel) {
        String goodsIdStr = "" + goodsId;
        List<String> printGoodsIds = deviceModel.getGoodsList();
        if (printGoodsIds.isEmpty()) {// 空就是没有限制，等于全部
            return true;
        }
        if (printGoodsIds.contains(goodsIdStr)) {
            return true;
        }

        return false;
    }

    /**
     * Collects every printer that accepts this goods id; printers with an empty goods list accept
     * all goods.
     */
    private List<PrintDeviceModel> getPrintDeviceList(long goodsId, Map<String, PrintDeviceModel> devices) {
        List<PrintDeviceModel> resultList = new ArrayList<>(devices.size());
        for (PrintDeviceModel deviceModel : devices.values()) {
            List<String> printGoodsIds = deviceModel.getGoodsList();
            if (printGoodsIds.isEmpty()) {// 空就是没有限制，等于全部
                resultList.add(deviceModel);
            } else {
                String goodsIdStr = "" + goodsId;
                if (printGoodsIds.contains(goodsIdStr)) {
                    resultList.add(deviceModel);
                }
            }
        }

        return resultList;
    }

    /**
     * Keeps one ticket per printer id and per (printType, groupId) pair, creating and registering
     * it in the caller's map on first use. A new ticket gets type "05" when printType is 1 and
     * "04" otherwise; an existing ticket keeps the type it already has.
     */
    private TicketPrintBean getTicketPrintBean(long actionId, int printType, long groupId, String printId, HashMap<String, NetTicketBean> netTicketBeans) {
        NetTicketBean netTicketBean = netTicketBeans.get(printId);
        TicketPrintBean printBean = null;
        if (netTicketBean != null) {
            printBean = netTicketBean.get(printType, groupId);
        } else {
            netTicketBean = new NetTicketBean();
            netTicketBean.printId = printId;
            netTicketBeans.put(netTicketBean.printId, netTicketBean);
        }
        if (printBean == null) {
            printBean = new TicketPrintBean();
            printBean.setActionId(actionId);
            String typeDefault = "04";
            if (1 == printType) {
                typeDefault = "05";
            }
            printBean.setPrintType(typeDefault);
            netTicketBean.put(printType, groupId, printBean);
        }

        return printBean;
    }

    /**
     * 网络打印测试
     *
     * @param networkTicketPrint 待测试的网络打印机
     */
    public void testPrint(NetworkTicketPrint networkTicketPrint) {
        final TicketPrintBean msg = new TicketPrintBean();

        msg.setPrintCount(1);// 打印测试固定1份
        msg.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "设备序列号： " + LMAppConfig.appSn));
        msg.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "测试打印： " + networkTicketPrint.getHost()));

        // A printer without an id is sent a ticket with no target id; any exception there is only
        // logged, and the toast below is shown in both cases.
        if (networkTicketPrint.getId() == null) {
            try {
                List<TicketPrintBean> printQueen = new ArrayList<>(1);
                printQueen.add(msg);
                NetTicketBean netTicketBean = new NetTicketBean(msg);
                SSDeviceManager.getInstance().printNetTicket(netTicketBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            NetTicketBean netTicketBean = new NetTicketBean(networkTicketPrint.getId(), msg);
            SSDeviceManager.getInstance().printNetTicket(netTicketBean);
        }
        AppInfoUtils.toast("已发起测试打印");
    }

    /**
     * 小票打印测试
     *
     * @param deviceType 小票机连接方式
     */
    public void testTicketPrint(DeviceConnectType deviceType) {
        TicketPrintBean printBean = new TicketPrintBean();
        printBean.setPrintCount(1);
        printBean.deviceType = deviceType;
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "测试小票打印"));
        printBean.addLineBean(new SimpleLineBean(TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        printBean.addLineBean(new SimpleLineBean(TicketAlign.CENTER, StringHelp.currentDateAndTime()));
        // The printed width is the configured ticket width, shown in mm.
        int width = SSConfigManager.getInstance().getTicketConfig().getWidth();
        printBean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, "  设置的打印宽度 ： " + width + " mm "));
        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }

    /**
     * 标签打印测试
     */
    public void testLabelPrint() {
        LabelPrintBean printBean = new LabelPrintBean();
        // Each call passes parallel arrays of text, alignment and weight, one entry per column;
        // here each row has one centred column.
        printBean.addTexts(new String[]{"测试标签打印"}, new Paint.Align[]{Paint.Align.CENTER}, new int[]{1});
        printBean.addTexts(new String[]{LoginCtrl.getInstance().getUserModel().getShopName()}, new Paint.Align[]{Paint.Align.CENTER}, new int[]{1});
        printBean.addTexts(new String[]{StringHelp.currentDateAndTime()}, new Paint.Align[]{Paint.Align.CENTER}, new int[]{1});
        // The label is closed before it is queued for printing.
        printBean.endPrint();
        SSDeviceManager.getInstance().getLabelTask().execute(printBean);
    }

    /**
     * 打印开票单
     */
    public void printOrderInvoice(OrderModel orderModel, String address) {
        // With no address there is no QR code to print, so no ticket is made.
        if (TextUtils.isEmpty(address)) {
            return;
        }
        TicketPrintBean msg = new TicketPrintBean();
        msg.setPrintCount(1);
        msg.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        msg.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "--开票单(" + ConstHelps.getOrderTypeStr(orderModel.getChannelType(), orderModel.getOrderType()) + ")--"));
        msg.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "订单号：" + orderModel.getOrderNo()));
        msg.addLineBean(new SimpleLineBean(TicketAlign.LEFT, "下单时间：" + orderModel.getCrtTmStr()));
        msg.addLineBean(new SimpleLineBean(TicketAlign.LEFT, "结账时间：" + orderModel.getPayTm()));
        // The QR bitmap is 300 by 300.
        int qrCodeSize = 300;
        TicketImageBean image = new TicketImageBean();
        image.image = QRCodeUtil.createQRCodeBitmap(address, qrCodeSize, qrCodeSize);
        msg.addLineBean(image);
        msg.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, "扫一扫开发票"));
        SSDeviceManager.getInstance().getTicketTask().execute(msg);
    }

    /**
     * 打印会员积分二维码
     *
     * @param orderModel 订单
     */
    public void printMemberPoint(OrderModel orderModel) {
        if (orderModel == null) {
            return;
        }
        TicketPrintBean msg = new TicketPrintBean();
        msg.setPrintCount(1);
        msg.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        msg.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "--会员积分码--"));
        msg.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "订单号：" + orderModel.getOrderNo()));
        msg.addLineBean(new SimpleLineBean(TicketAlign.LEFT, "下单时间：" + orderModel.getCrtTmStr()));
        msg.addLineBean(new SimpleLineBean(TicketAlign.LEFT, "结账时间：" + orderModel.getPayTm()));
        int qrCodeSize = 300;
        TicketImageBean image = new TicketImageBean();
        // The QR code holds the member points URL built from the order number.
        image.image = QRCodeUtil.createQRCodeBitmap(LMAppConfig.getMemberPointsURL(orderModel.getOrderNo()), qrCodeSize, qrCodeSize);
        msg.addLineBean(image);
        msg.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, "扫一扫 加积分"));
        SSDeviceManager.getInstance().getTicketTask().execute(msg);
    }

    /**
     * 打印标签
     */
    public void printLabel(OrderModel orderModel, boolean backupModel) {
    }
}
