package com.talvatia.pay.saas.manager;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.LogistiscManageGoodsModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.utils.ArrayUtils;
import com.talvatia.pay.saas.utils.StringHelp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds receipt tickets for logistics orders (stock-in, return, transfer and order) and sends
 * them to the ticket printer.
 */
public class PrintManager {


    /**
     * 退货单信息
     */
    private void printLogisticsGoodsInfoReturn(LogisticsManageOrderModel model) {


        TicketPrintBean ticketPrintBean = new TicketPrintBean();

        // Each ticket is sent with a print count of one.
        ticketPrintBean.setPrintCount(1);

        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "--退货单信息--"));
        ticketPrintBean.addLineStr();

        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "操作人：" + model.applyId));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "供货商：" + model.mftName));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "商品总数：" + StringHelp.formatDoubleCount(model.orderCount)));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "总  价：" + StringHelp.formatSymbolMoneyFen(model.orderAmt)));

        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "操作时间：" + model.finshTm));

        // The name, count and price columns total 360 + 120 + 240 = 720, left, centre and right
        // aligned.
        int[] columns = {360, 120, 240};
        TicketAlign[] alignTypeList = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};
        ticketPrintBean.addLineStr();
        ticketPrintBean.addLineBean(new ColumnLineBean(new String[]{"商品名", "数量", "退货单价"}, alignTypeList, columns));

        ticketPrintBean.addLineStr();

        for (LogistiscManageGoodsModel goodsModel : model.detailList) {

            // The unit is added in brackets only when stockUnit is not empty, for example
            // "name(unit)".
            String productName = (goodsModel.goodsName + (StringHelp.isEmpty(goodsModel.stockUnit) ? "" : ("(" + StringHelp.getUnitName(goodsModel.stockUnit) + ")")));
            ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{productName,
                    StringHelp.formatDoubleCount(goodsModel.incomeCount), StringHelp.formatMoneyFen(goodsModel.incomePrice)}, alignTypeList, columns));
        }
        ticketPrintBean.addLineStr();

        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "备注：" + model.getRemarks()));

        // The finished ticket is handed to the device ticket task; building stops here.
        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }

    public void printLogisticsInfo(StockProductParams stockProductParams, String supplierName) {

        // A null argument prints nothing.
        if (stockProductParams == null) {
            return;
        }

        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        ticketPrintBean.setPrintCount(1);

        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "--退货单信息--"));
        ticketPrintBean.addLineStr();

        // Unlike the order-based return ticket, the operator is the logged-in cashier and the time
        // is the moment of printing, not values from an order.
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "操作人：" + LoginCtrl.getInstance().getUserModel().getCashierId()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "供货商：" + supplierName));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "商品总数：" + StringHelp.formatDoubleCount(stockProductParams.orderCount)));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "总  价：" + StringHelp.formatSymbolMoneyFen(stockProductParams.orderAmt)));

        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "操作时间：" + StringHelp.currentDateAndTime()));

        int[] columns = {360, 120, 240};
        TicketAlign[] alignTypeList = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};
        ticketPrintBean.addLineStr();
        ticketPrintBean.addLineBean(new ColumnLineBean(new String[]{"商品名", "数量", "退货单价"}, alignTypeList, columns));

        ticketPrintBean.addLineStr();

        for (StockProductParams.StockProduct stockProduct : stockProductParams.detailList) {
            String productName = (stockProduct.goodsName + (StringHelp.isEmpty(stockProduct.stockUnit) ? "" : ("(" + StringHelp.getUnitName(stockProduct.stockUnit) + ")")));
            ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{productName,
                    StringHelp.formatDoubleCount(stockProduct.incomeCount), StringHelp.formatMoneyFen(stockProduct.incomePrice)}, alignTypeList, columns));
        }
        ticketPrintBean.addLineStr();

        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "备注：" + stockProductParams.remarks));

        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }

    public void printLogisticsInfo(LogisticsManageOrderModel orderModel) {
        // A null order or an empty detail list prints nothing. Order types other than "01", "02",
        // "03" and "05" also print nothing.
        if (orderModel == null || orderModel.detailList == null || orderModel.detailList.size() < 1) {
            return;
        }

        switch (orderModel.orderType) {
            case "01"://进货
                printLogisticsInfoStock(orderModel);
                break;
            case "02"://退货
                printLogisticsGoodsInfoReturn(orderModel);
                break;
            case "03"://调货
                printLogisticsInfoShift(orderModel);
                break;
            // Orders share the transfer layout; printLogisticsInfoShift uses the order titles for
            // any type other than "03".
            case "05"://订货
                printLogisticsInfoShift(orderModel);
                break;

        }
    }

    /**
     * 调货|订货 单信息
     */
    private void printLogisticsInfoShift(LogisticsManageOrderModel model) {
        String orderTitle = "";
        String goodPriceTitle = "";
        // Only "03" gets the transfer titles; every other type, "05" included, gets the order
        // titles.
        if ("03".equals(model.orderType)) {
            orderTitle = "--调货单信息--";
            goodPriceTitle = "调货单价";
        } else {
            goodPriceTitle = "订货单价";
            orderTitle = "--订货单信息--";
        }
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        ticketPrintBean.setPrintCount(1);
        // This layout is narrower than the return ticket: 250 + 100 + 200 = 550, against 720.
        int[] columns = {250, 100, 200};
        TicketAlign[] alignTypeList = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};

        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, orderTitle));
        ticketPrintBean.addLineStr();

        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "申请人：" + model.applyId));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "申请门店：" + model.shopName));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "出货方：" + model.transShopName));
        // The count printed is the confirmed count (cfmOrderCount), not orderCount as on the
        // return ticket.
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "商品总数：" + StringHelp.formatDoubleCount(model.cfmOrderCount)));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "总   价：" + StringHelp.formatSymbolMoneyFen(model.orderAmt)));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "申请时间：" + model.crtTm));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "完成时间：" + model.finshTm));

        ticketPrintBean.addLineStr();
        ticketPrintBean.addLineBean(new ColumnLineBean(new String[]{"商品名", "数量", goodPriceTitle}, alignTypeList, columns));

        ticketPrintBean.addLineStr();
        for (LogistiscManageGoodsModel detailModel : model.detailList) {
            double goodPrice = detailModel.incomePrice;
            // Same "02" price conversion as the stock ticket, truncated to a whole fen by
            // longValue.
            if ("02".equals(detailModel.goodPurchaseType)) {
                goodPrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(detailModel.incomePrice), detailModel.goodsConvertScale).longValue();
            }
            String productName = (detailModel.goodsName + (StringHelp.isEmpty(detailModel.stockUnit) ? "" : ("(" + StringHelp.getUnitName(detailModel.stockUnit) + ")")));
            ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{productName,
                    StringHelp.formatDoubleCount(detailModel.cfmOrderGoodsCount),
                    StringHelp.formatMoneyFen(goodPrice)}, alignTypeList, columns));
        }
        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }

    /**
     * 进货物流单信息
     */
    private void printLogisticsInfoStock(LogisticsManageOrderModel model) {
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        ticketPrintBean.setPrintCount(1);
        // Work on a copy so removing matched goods below leaves model.detailList untouched;
        // whatever is still in the copy after grouping is printed as ungrouped goods.
        List<LogistiscManageGoodsModel> listGoods = new ArrayList<LogistiscManageGoodsModel>();
        listGoods.addAll(model.detailList);
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, "--进货单信息--"));
        ticketPrintBean.addLineStr();
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "申请人：" + model.applyId));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "供货商：" + model.mftName));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "商品总数：" + StringHelp.formatDoubleCount(model.cfmOrderCount)));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "总  价：" + StringHelp.formatSymbolMoneyFen(model.orderAmt)));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "预付金额：" + StringHelp.formatSymbolMoneyFen(model.advancePayment)));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "申请时间：" + model.crtTm));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "完成时间：" + model.finshTm));

        ticketPrintBean.addLineStr();
        // The stock ticket uses 300 + 100 + 200 = 600 for name, received count and price.
        int[] columns = {300, 100, 200};
        TicketAlign[] alignTypeList = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};
        ticketPrintBean.addLineBean(new ColumnLineBean(new String[]{"商品名", "实收", "进货单价"}, alignTypeList, columns));

        ticketPrintBean.addLineStr();

        // LinkedHashMap keeps groups in the order the product types are returned, and the print
        // loop below depends on that order.
        Map<String, List<ColumnLineBean>> mapType = new LinkedHashMap<>();
        List<ProductTypeModel> listType = SqliteProductManager.getInstance().findProductTypesWithSceneType(0, 0);
        for (ProductTypeModel typeModel : listType) {

            // Type id 0 never gets its own group; goods only in that type end up under "无分组商品".
            if (typeModel.getTypeId() == 0) {
                continue;
            }
            List<ColumnLineBean> listColumnLine;
            // Types that share a name add to one list, so their goods print under a single
            // heading.
            if (mapType.containsKey(typeModel.getTypeName())) {
                listColumnLine = mapType.get(typeModel.getTypeName());
            } else {
                listColumnLine = new ArrayList<>();
            }

            for (int i = 0; i < listGoods.size(); i++) {
                LogistiscManageGoodsModel detailModel = listGoods.get(i);

                ProductModel productModel = SqliteProductManager.getInstance().findProduct(detailModel.goodsId);
                // Goods not found locally, or with no type ids, are never placed in a group and
                // stay in listGoods.
                if (productModel == null) {
                    continue;
                }

                long[] typeIdList = productModel.getTypeIdArray();
                if (typeIdList == null) {
                    continue;
                }
                List<Long> listGoodTypes = ArrayUtils.arrayToList(typeIdList);
                if (listGoodTypes == null || listGoodTypes.contains(typeModel.getTypeId()) == false) {
                    continue;
                }
                double goodPrice = detailModel.incomePrice;
                // For purchase type "02" the price is converted with goodsConvertScale and cut to
                // a whole number by longValue, so any fraction of a fen is dropped before
                // formatting.
                if ("02".equals(detailModel.goodPurchaseType)) {
                    goodPrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(detailModel.incomePrice), detailModel.goodsConvertScale).longValue();
                }

                String productName = (detailModel.goodsName + (StringHelp.isEmpty(detailModel.stockUnit) ? "" : ("(" + StringHelp.getUnitName(detailModel.stockUnit) + ")")));
                listColumnLine.add(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{productName, StringHelp.formatDoubleCount(detailModel.cfmOrderGoodsCount), StringHelp.formatMoneyFen(goodPrice)},
                        alignTypeList, columns));
                // Each good is taken out once it is placed, so it prints only under the first type
                // it matches. The i-- keeps the index on the element that shifted into slot i;
                // without it, the next good would be skipped.
                listGoods.remove(i);
                i--;
            }

            // Types with no matching goods get no entry, so no empty heading is printed.
            if (listColumnLine.size() > 0) {
                mapType.put(typeModel.getTypeName(), listColumnLine);
            }

        }

        // Takes the first key each round and removes it, so groups print in insertion order and
        // the loop ends once the map is empty.
        while (mapType.keySet().size() > 0) {
            String typeName = (String) mapType.keySet().toArray()[0];
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, typeName));
            ticketPrintBean.addLineBeanList(mapType.get(typeName));
            mapType.remove(typeName);
            // The blank line goes only between sections, so there is none after the last group
            // unless the ungrouped section follows.
            if (mapType.size() > 0 || listGoods.size() > 0) {
                ticketPrintBean.addEmptyLine();
            }
        }

        if (listGoods.size() > 0) {
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "无分组商品"));
            for (LogistiscManageGoodsModel detailModel : listGoods) {
                double goodPrice = detailModel.incomePrice;
                if ("02".equals(detailModel.goodPurchaseType)) {
                    goodPrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(detailModel.incomePrice), detailModel.goodsConvertScale).longValue();
                }
                String productName = (detailModel.goodsName + (StringHelp.isEmpty(detailModel.stockUnit) ? "" : ("(" + StringHelp.getUnitName(detailModel.stockUnit) + ")")));
                ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL, new String[]{productName, StringHelp.formatDoubleCount(detailModel.cfmOrderGoodsCount), StringHelp.formatMoneyFen(goodPrice)},
                        alignTypeList, columns));
            }
        }

        ticketPrintBean.addLineStr();
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, "备注：" + model.getRemarks()));

        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);

    }

    /**
     * Prints with the default cashier name and isUploadOrder false.
     */
    public void printHeavyOrder(OrderModel orderModel) {
        printHeavyOrder(orderModel, false);
    }

    public void printHeavyOrder(OrderModel orderModel, boolean isUploadOrder) {
        // "ca_9" is used as the cashier name when none is given.
        printHeavyOrder("ca_9", orderModel, isUploadOrder);
    }

    public void printHeavyOrder(String cashierName, OrderModel orderModel) {
        printHeavyOrder(cashierName, orderModel, false);
    }

    public void printHeavyOrder(String cashierName, OrderModel orderModel, boolean isUploadOrder) {
        // All overloads end here, passing null as the last argument.
        printHeavyOrder(cashierName, orderModel, isUploadOrder, null);
    }


}
