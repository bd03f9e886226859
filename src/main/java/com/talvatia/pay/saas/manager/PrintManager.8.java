package com.talvatia.pay.saas.manager;
import android.text.TextUtils;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.config.SSConfigManager;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.model.PrintColumnModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.PrintTakeWineModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.StringHelp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintManager {

    /**
     * 小票底部添加打印机名称
     */
    private void addPrintEnd(TicketPrintBean bean, BaseTemplate template, String printId) {
        // No footer is added when printId is not among the print-back devices.
        PrintDeviceModel printDeviceModel = DataManager.getInstance().getPrintBackDeviceHash().get(printId);
        if (printDeviceModel == null) {
            return;
        }
        TicketTextSize textSize = template.getTextSize("printerName");
        bean.addLineBean(new SimpleLineBean(textSize, TicketAlign.RIGHT, printDeviceModel.getTmNameCn()));
    }

    /**
     * 获取订单备注，逗号分隔
     */
    private StringBuilder getOrderMenoSb(OrderModel orderModel) {
        // The comma is added only when the user memo is non-empty. Memo "少辣" on channel "03" gives
        // "少辣,美团", and an empty memo gives "美团". Other channels return the memo unchanged.
        StringBuilder stringBuilder = new StringBuilder(orderModel.getUserMemo());
        StringBuilder meiTuanAndEleMemo = new StringBuilder(orderModel.getUserMemo());
        switch (orderModel.getChannelType()) {
            case "03":  // 美团
            case "04":  // 美团
                if (!TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder.append(",");
                }
                stringBuilder.append("美团");
                break;
            case "02":  // 饿了么
                if (!TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder.append(",");
                }
                stringBuilder.append("饿了么");
                break;
        }

        return stringBuilder;
    }

    /**
     * 把菜品备注合并到整单备注后，已包含的备注不重复添加
     */
    public StringBuilder getProductOrderMemo(String order, String[] productMemoList) {
        // order must not be null, because the StringBuilder constructor rejects null.
        StringBuilder orderRdInfo = new StringBuilder(order);
        if (productMemoList != null) {
            for (String productMemo : productMemoList) {
                // The check is a substring test, so a memo already contained in a longer one is
                // skipped, and an empty memo is always skipped. For example, "辣" is skipped when
                // "微辣" is present.
                if (!orderRdInfo.toString().contains(productMemo)) {
                    orderRdInfo.append(",").append(productMemo);
                }
            }
        }

        return orderRdInfo;
    }

    /**
     * 把商品行加入该商品关联的各台打印机的小票，没有可用的打印机时返回 false
     *
     * @param orderedNumber 当前商品在订单中的序号
     * @param detailsCount  订单中商品的数量
     */
    private boolean addBackPrint(BaseTemplate template, OrderModel orderModel, TicketTextSize orderNoTextSize,
                                 TicketTextSize printTitleSize, int orderedNumber, int detailsCount, int printKind,
                                 String printTitle, ProductModel product, OrderProductModel orderProduct,
                                 Map<String, PrintDeviceModel> printDeviceMap, HashMap<String, NetTicketBean> printMap,
                                 AbstractLineBean lineMidBean, AbstractLineBean lineLineBean, AbstractLineBean lineBottomBean,
                                 SimpleLineBean lineMemoBean, SimpleLineBean lineMemoBean2,
                                 SimpleLineBean memoAccountBean, SimpleLineBean printCountTextBean) {

        List<PrintDeviceModel> deviceList = null;

        // When a serial number is set, only that printer is used. If it is not in printDeviceMap,
        // nothing prints and false is returned.
        String printSerialNo = orderProduct.getPrintSerialNo(); // 单品指定的打印机编号，长度不为0的时候表示固定打印到指定的打印机

        if (!TextUtils.isEmpty(printSerialNo)) {
            PrintDeviceModel printDeviceModel = printDeviceMap.get(printSerialNo);
            if (printDeviceModel != null) {
                deviceList = Arrays.asList(printDeviceModel);  // 打印到指定的打印机
            }
        } else {
            deviceList = getPrintDeviceList(orderProduct.getGoodsId(), printDeviceMap);	// 根据商品id获取关联的打印机列表
        }

        if (deviceList == null || deviceList.isEmpty()) {
            return false;
        }

        ColumnLineBean colLineBean = null; // 商品列行
        // Type 1 marks a column line. Only a column line can be copied for the per-unit split.
        if (lineMidBean.getType() == 1) { // 是列行
            colLineBean = (ColumnLineBean) lineMidBean;
        }

        // 模板类型为 05 或 03 时按数量拆分打印
        boolean isByWidthPrint = template.getType() == "05" || template.getType() == "03";

        // 遍历每台打印机打印
        for (PrintDeviceModel deviceModel : deviceList) {
            TicketPrintBean printBean = null; // 小票数据
            AbstractLineBean lineToAdd = null; // 要插入的商品行
            boolean isNewTicket = false; // 本商品单独新建小票
            boolean isSplitByCount = false; // 是否按数量拆成多张小票
            long groupId = 0L; // 商品分组编号

            switch (deviceModel.getPrintType()) {
                case "01":
                case "03":
                    printBean = new TicketPrintBean();
                    printBean.setActionId(orderModel.getOrderNo());
                    NetTicketBean netTicketBean = printMap.get(deviceModel.getUUID());
                    if (netTicketBean == null) {
                        netTicketBean = new NetTicketBean();
                        netTicketBean.printId = deviceModel.getUUID();
                        printMap.put(netTicketBean.printId, netTicketBean);
                    }
                    // Splitting by count applies only to non-weighed goods on a device of print
                    // type "03" when the template check passes. Type "01" always takes the -1
                    // entry below.
                    isSplitByCount = !orderProduct.isWeighGoods() && isByWidthPrint
                            && "03".equals(deviceModel.getPrintType());
                    if (isSplitByCount && colLineBean != null) { // 拆为单品，一份数量对应一张小票
                        lineToAdd = new ColumnLineBean(); // 复制商品列行，数量列改为 X1
                        ColumnLineBean lineToAddColLineBean = (ColumnLineBean) lineToAdd;
                        lineToAddColLineBean.aligns = colLineBean.aligns;
                        lineToAddColLineBean.isByWidthsPrintLine = colLineBean.isByWidthsPrintLine;
                        lineToAddColLineBean.textEmphasized = colLineBean.textEmphasized;
                        lineToAddColLineBean.widths = colLineBean.widths;
                        // texts is deep-copied because index 1 is rewritten below. aligns and
                        // widths are assigned by reference, so they stay shared with the source
                        // column line.
                        lineToAddColLineBean.texts = new String[colLineBean.texts.length];
                        System.arraycopy(colLineBean.texts, 0, lineToAddColLineBean.texts, 0, colLineBean.texts.length);
                        String unitDesp = "";
                        if (!TextUtils.isEmpty(orderProduct.getStockZhUnit())) {
                            unitDesp = "/" + orderProduct.getStockZhUnit();
                        }
                        String oredSign = printCountTextBean != null ? "-" : "X";
                        // texts[1] is the quantity column, and the split copy always shows one
                        // unit. It uses "-" when a print-count line exists and "X" otherwise, plus
                        // the stock unit if one is set; with unit 杯 this gives "X1/杯" or "-1/杯".
                        lineToAddColLineBean.texts[1] = oredSign + 1 + unitDesp; // 菜品数量X1方式显示
                    } else {
                        netTicketBean.put(orderedNumber, -1, printBean);
                    }
                    isNewTicket = true;
                    break;
                case "00":
                    // Print type "00" shares one ticket per device under key -2. Type "02" below
                    // keys by the product's first type id, so it gets one ticket per product type;
                    // for type ids [7, 12] the key is 7.
                    printBean = getTicketPrintBean(orderModel.getOrderNo(), printKind, -2, deviceModel.getUUID(),
                            printMap); // 找到当前要打印的打印机的小票对象
                    // Grouping by product type only happens when the order number is not hidden.
                    // Without it, groupMap stays null and lines are appended at the end.
                    if (printBean != null && orderNoTextSize != TicketTextSize.HIDE) { // 按商品分组排版
                        if (printBean.groupMap == null) {
                            printBean.groupMap = new HashMap<>();
                        }
                        if (product != null && product.getTypeIdArray() != null
                                && product.getTypeIdArray().length > 0) {
                            groupId = product.getTypeIdArray()[0];
                        }
                    }
                    break;
                case "02":
                    long typeId = 0;
                    // 以商品的第一个分组编号取小票
                    if (product != null && product.getTypeIdArray() != null
                            && product.getTypeIdArray().length > 0) {
                        typeId = product.getTypeIdArray()[0];
                    }
                    printBean = getTicketPrintBean(orderModel.getOrderNo(), printKind, typeId, deviceModel.getUUID(),
                            printMap); // 找到当前要打印的打印机的小票对象
                    break;
            }
            if (lineToAdd == null) {
                lineToAdd = lineMidBean;
            }
            // An unknown print type, or no ticket found, skips this device. The method still
            // returns true.
            if (printBean == null) {
                continue;
            }

            if (printBean.getInfoIdList() == null) {
                printBean.setInfoIdList(new ArrayList<Long>(10));
            }

            // The header is written only while the ticket is empty. Shared tickets ("00", "02")
            // therefore get it once, and new tickets ("01", "03") always get it.
            if (printBean.getLineList().isEmpty()) {
                printBean.setWidth(deviceModel.getWidth());
                printBean.setPrintCount(1);
                // 先输出标题
                SimpleLineBean titleLine = new SimpleLineBean(printTitleSize, TicketAlign.CENTER, printTitle);
                printBean.addLineBean(titleLine); // 标题
                TicketTextSize orderTypeTextSize = template.getTextSize("orderType");
                SimpleLineBean orderTypeLine = new SimpleLineBean(orderTypeTextSize, TicketAlign.CENTER,
                        "【" + ConstHelps.getOrderTypeStr(orderModel.getChannelType(), orderModel.getOrderType()) + "】");
                printBean.addLineBean(orderTypeLine);
                // On shared tickets, the memo and print-count lines go in the header once. On new
                // tickets they follow the product line instead.
                if (!isNewTicket) { // 填充头部
                    if (memoAccountBean != null) {
                        printBean.addLineBean(memoAccountBean);
                    }
                    if (printCountTextBean != null) {
                        printBean.addLineBean(printCountTextBean);
                    }
                }

                printBean.addLineStr();
                printBean.addLineBean(lineLineBean);
                printBean.addLineStr();
                printBean.addLineBean(lineBottomBean);
                printBean.addLineStr();
            }

            int initPosition = -1;
            if (printBean.groupMap != null) {
                try {
                    // A group with no entry yet unboxes null and throws. That is caught and
                    // treated as -1, so the group header is created below.
                    initPosition = printBean.groupMap.get(groupId);
                } catch (Exception e) {
                    initPosition = -1;
                }
                // A position below 1 means the group has no header on this ticket yet. The header
                // (empty line plus type name) is appended at the end, and products go right after
                // it.
                if (initPosition < 1) {
                    // 插入分组
                    ProductTypeModel model = SqliteProductManager.getInstance().findProductType(groupId);
                    printBean.addEmptyLine();
                    if (model != null) {
                        printBean.addLineStr(model.getTypeName());
                    } else {
                        printBean.addLineStr("无分组商品");
                    }
                    initPosition = printBean.getLineList().size();
                }
            } else {
                // 默认追加到最后面
                initPosition = printBean.getLineList().size();
            }

            int insertPositionFlag = initPosition;
            printBean.insertLineBean(insertPositionFlag++, lineToAdd); // 实际数据
            printBean.getInfoIdList().add((long) lineToAdd.infoId);

            // Only one memo line is added on a new ticket: lineMemoBean2 first, then lineMemoBean,
            // then memoAccountBean.
            if (isNewTicket) { // 商品行后附加的信息
                if (lineMemoBean2 != null) {
                    printBean.insertLineBean(insertPositionFlag++, lineMemoBean2);
                } else if (lineMemoBean != null) {
                    printBean.insertLineBean(insertPositionFlag++, lineMemoBean);
                } else if (memoAccountBean != null) {
                    printBean.insertLineBean(insertPositionFlag++, memoAccountBean);
                }
                if (printCountTextBean != null) {
                    printBean.insertLineBean(insertPositionFlag++, printCountTextBean);
                }
            } else {
                if (lineMemoBean != null) {
                    printBean.insertLineBean(insertPositionFlag++, lineMemoBean);
                }
            }

            // 记录分组下一行的插入位置
            if (printBean.groupMap != null) {
                // Stores the position after this product and its memo lines, so the next product
                // of the same group is inserted after them rather than at the group head.
                printBean.groupMap.put(groupId, insertPositionFlag);
            } else {
                // orderedNumber is zero-based, so no separator follows the last product. With 3
                // products, only indexes 0 and 1 get one.
                if (!isNewTicket && orderedNumber < detailsCount - 1) { // 不是最后一个商品时加分割线
                    printBean.addLineStr();
                }

                if (isSplitByCount) {
                    NetTicketBean bean = printMap.get(deviceModel.getUUID());
                    // One ticket per unit, rounded up: 2.5 gives 3 copies keyed -10, -11 and -12.
                    // A count of 1 or less, including 0.5, keeps the original ticket under key
                    // -10.
                    int goodCount = (int) Math.ceil(orderProduct.getGoodsNumber());
                    int lineIndex = -10;
                    if (goodCount > 1) { // 商品数量大于1时，每一份都用独立的小票打印
                        TicketPrintBean printBean2 = null;
                        while (goodCount > 0) {
                            printBean2 = new TicketPrintBean();
                            // Each copy is taken after the X1 line and its memo lines were
                            // inserted, so every copy carries them.
                            printBean2.copy(printBean);
                            bean.put(orderedNumber, lineIndex--, printBean2);
                            goodCount--;
                        }
                    } else {
                        bean.put(orderedNumber, -10, printBean);
                    }
                }
            }
        }
        return true;
    }

    /**
     * 打印取酒单
     */
    public void printTakeWineOrder(PrintTakeWineModel printBean) {
        if (printBean == null)
            return;
        // 默认1
        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(1);
        SimpleLineBean line = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER,
                LoginCtrl.getInstance().getUserModel().getShopName());
        bean.addLineBean(line);
        line = new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER,
                LoginCtrl.getInstance().getUserModel().isDeskBusi() ? "--取酒单--" : "--取出单--");
        bean.addLineBean(line);
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                "手  机  号: " + StringHelp.keepPhoneScreat(printBean.phone)));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                "操  作  人: " + printBean.opertarName));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                "存放位置: " + printBean.keepPosition));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                "取出总数: " + printBean.totalCount));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                "取出时间: " + printBean.takeTime));
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                "到期时间: " + printBean.overTime));
        bean.addLineStr();
        // Column widths for name, remaining and taken; the name column gets twice the width of
        // each count.
        int[] info = {300, 150, 150};
        TicketAlign[] aligns = new TicketAlign[]{
                TicketAlign.LEFT,
                TicketAlign.CENTER,
                TicketAlign.RIGHT
        };
        ColumnLineBean columnBean = new ColumnLineBean(
                new String[]{"商品名", "剩余", "取出"},
                aligns, info);
        bean.addLineBean(columnBean);
        bean.addLineStr();
        for (PrintTakeWineModel.Wine wine : printBean.list) {
            columnBean = new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                    new String[]{wine.getNameWithUint(), wine.keepCount, wine.takeCount},
                    aligns, info);
            bean.addLineBean(columnBean);
        }
        bean.addLineStr();
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }

    /**
     * 打印客单
     */
    public void printCustomerOrder(OrderModel orderModel) {
        if (orderModel == null) {
            return;
        }
        // A non-empty detail list guarantees cashierBean is set in the loop before it is added to
        // the ticket.
        if (orderModel.getDetailList().isEmpty()) {
            return;
        }

        // Customer tickets are printed only in the phone POS project.
        if (!LMAppConfig.isPhonePosProject()) {
            return;
        }

        String memoStr = orderModel.getUserMemo();

        String[] memoArr = null;
        if (!TextUtils.isEmpty(memoStr)) {
            // The comma-split user memo is passed to each product line.
            memoArr = memoStr.split(",");
        }
        TicketPrintBean printBean = new TicketPrintBean();
        printBean.setPrintCount(SSConfigManager.getInstance().getTicketConfig().getCustomerPintCount());

        BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("02");
        if (getTicketImageBean().image != null && template.isShow("mchntLogo")) { // 需要显示LOGO，需要加载商户logo
            printBean.addLineBean(getTicketImageBean());
        }

        // 店铺名称
        SimpleLineBean lineMchntNm = new SimpleLineBean(template.getTextSize("shopName"),
                TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName());
        printBean.addLineBean(lineMchntNm);
        printBean.addLineStr();

        addOrderNo(template, orderModel, printBean);
        addOrdeNoAndGuests(template, orderModel, printBean);

        // 判断并设置订单备注
        if (!TextUtils.isEmpty(memoStr)) {
            SimpleLineBean lineOrderMemo = new SimpleLineBean(template.getTextSize("userMemo"),
                    TicketAlign.LEFT, "整单备注：" + memoStr, false);
            printBean.addLineBean(lineOrderMemo);
        }

        if (!TextUtils.isEmpty(orderModel.getOrderCancelReason()) && orderModel.isCancelOrder()) {
            SimpleLineBean cancelLine = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                    "撤单备注：" + orderModel.getOrderCancelReason(), false);
            printBean.addLineBean(cancelLine);
        }
        printBean.addLineStr();
        PrintColumnModel columnModelName = PrintHelps.getColumnModel(template, new String[]{
                "goodsName",
                "goodsNumber",
                "goodsAmt"});
        printBean.addLineBean(PrintHelps.getColumnBean(template, columnModelName, new String[]{"名称", "数量", "金额"}));

        SimpleLineBean cashierBean = null;
        for (OrderProductModel model : orderModel.getDetailList()) {
            if (cashierBean == null) {
                // The operator line is built from the first product only. If that product was
                // added through channel "00", it shows self-ordering instead of the cashier id.
                String create = "操作人：" + orderModel.getCashierId();
                if ("00".equals(model.getAddDishChannel())) {
                    create = "操作人：顾客自助下单";
                }
                cashierBean = new SimpleLineBean(template.getTextSize("cashierId"), TicketAlign.LEFT,
                        create);
            }
            addCustomProduct(template, columnModelName, printBean, model, memoArr);
        }
        printBean.addLineStr();
        if (template.getTextSize("totalAmt") != TicketTextSize.HIDE) {
            printBean.addLineBean(PrintHelps.getDoubleColum(template, "totalAmt",
                    "totalAmt", "总金额", StringHelp.formatSymbolMoneyFen(orderModel.getGoodsDisAmt())));
            printBean.addLineStr();
        }
        DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
        if (deskInfoModel != null) {
            SimpleLineBean lineTableName = new SimpleLineBean(template.getTextSize("openTableTm"),
                    TicketAlign.LEFT, "开台时间：" + deskInfoModel.getOpenTm());
            printBean.addLineBean(lineTableName);
        }
        SimpleLineBean lineUserMemo = new SimpleLineBean(template.getTextSize("crtTm"),
                TicketAlign.LEFT, "下单时间：" + orderModel.getRecUpdTm());
        printBean.addLineBean(lineUserMemo);

        // 生成下单员显示
        printBean.addLineBean(cashierBean);
        // 客单标题
        SimpleLineBean line = new SimpleLineBean(template.getTextSize("invoiceName"), TicketAlign.CENTER, "--客单--");
        // The title is inserted at index 1 after all other lines are built. With a logo it lands
        // between the logo and the shop name; without one it follows the shop name.
        printBean.insertLineBean(1, line);
        printBean.setPrintType("02");
        printBean.setActionId(orderModel.getOrderNo());
        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }
}
