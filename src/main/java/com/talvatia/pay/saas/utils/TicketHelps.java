/*
 * Printing helpers for orders. They pick the network ticket printers for an order's table
 * according to its channel and copy the printer map that fits the order type. They also regroup
 * order products by basket and product type, optionally merging identical lines. Two getPrintId
 * overloads only choose a channel code and pass it to the third, which matches printers against
 * SSDeviceManager's registered network printers and falls back to the main ticket id. Type
 * grouping looks up each product's bound type in SqliteProductManager.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.TypeBindProductModel;
import com.talvatia.pay.saas.model.TypeProductListModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TicketHelps {

    public static List<String> getPrintId(OrderModel model, OrderProductModel print) {

        // Lines entered on the pad are routed as channel "00"; others use the channel they were
        // added through.
        if (print.isOprByPad()) {
            return getPrintId(model, "00");
        }
        return getPrintId(model, print.getAddDishChannel());
    }

    public static List<String> getPrintId(OrderModel model) {

        if (model.usePadPrint) {

            return getPrintId(model, "00");
        } else {
            //重量级订单用确认的渠道；否则用当前渠道
            String printChannel = model.isHeavyOrder() ? model.getMealConfirmChannel() : model
                    .getChannelType();

            return getPrintId(model, printChannel);
        }
    }

    public static List<String> getPrintId(OrderModel model, String printChannel) {


        Map<String, NetworkTicketPrint> emailTicketActions = SSDeviceManager.getInstance()
                .getSmallNetTicketActions();


        List<String> printIds = new ArrayList<>(emailTicketActions.size());
        final String tableTalvatiaId = model.getTableTalvatiaId();


        // Printers are matched by table only when network printers and a table id exist. In
        // addition, either the channel is not "01", or the network ticket printer and the ticket
        // task both exist and neither reports isCanTask.
        if (!emailTicketActions.isEmpty() && !TextUtils.isEmpty(tableTalvatiaId) &&
                (!"01".equals(printChannel) || (SSDeviceManager
                        .getInstance().getNetworkTicketPrint() != null && SSDeviceManager.getInstance().getTicketTask() != null && !SSDeviceManager.getInstance()
                        .getNetworkTicketPrint().isCanTask() && !SSDeviceManager.getInstance()
                        .getTicketTask().isCanTask()))) {

            for (NetworkTicketPrint email : emailTicketActions.values()) {

                if (email.getPrintDeviceModel() == null) {
                    continue;
                }


                // Each printer whose device model lists this table id is added; printers without a
                // device model are skipped.
                if (email.getPrintDeviceModel().getTableList().contains(tableTalvatiaId)) {
                    printIds.add(email.getId());
                }
            }
        }

        // The result is never empty: with no match, the main ticket id is the only entry.
        if (printIds.isEmpty()) {
            // 空的情况下使用主票据
            printIds.add(NetworkTicketPrint.MAIN_TICKET);
        }

        return printIds;
    }

    public static HashMap<String, PrintDeviceModel> getPrintDeviceMap(OrderModel model) {
        int size = DataManager.getInstance().getPrintBackDeviceHash().size() + DataManager.getInstance().getPrintTicketDeviceHash().size();
        HashMap<String, PrintDeviceModel> devices = new HashMap<>(size);

        // For cell orders the cell device map is copied only when back and ticket devices together
        // number at least one; otherwise an empty map is returned. Other orders get a copy of the
        // back device map, and either way the caller receives a new HashMap.
        if (model.isCellOrder()) {
            if (size < 1) {
                devices = new HashMap<>(1);
            } else {
                devices = new HashMap<>(DataManager.getInstance().getPrintCellDeviceHash());
            }
        } else {
            devices = new HashMap<>(DataManager.getInstance().getPrintBackDeviceHash());
        }
        return devices;
    }

    public static boolean isMainTicket(String print) {
        // A null or empty printer id is treated as the main ticket.
        return TextUtils.isEmpty(print) || NetworkTicketPrint.MAIN_TICKET.equals(print);
    }

    /**
     * 按菜篮名称分组, 每组再按分类分组
     */
    public static Map<String, Map<Long, TypeProductListModel>> productListToBasketMap(boolean autoPackage, boolean needMerge, Collection<OrderProductModel> orderProductModels) {
        //key: 菜篮名称, value: 商品列表
        Map<String, List<OrderProductModel>> mapPrintOrderProduct = new LinkedHashMap<>();
        // LinkedHashMap keeps baskets in the order their first product appears, and each basket
        // keeps input order; a null basket name is a valid key.
        for (OrderProductModel orderProduct : orderProductModels) {
            String basketName = orderProduct.getGoodsBasketName();
            List<OrderProductModel> orderProducts = mapPrintOrderProduct.get(basketName);
            if (orderProducts == null) {
                orderProducts = new ArrayList<>();
                mapPrintOrderProduct.put(basketName, orderProducts);
            }
            orderProducts.add(orderProduct);
        }
        Map<String, Map<Long, TypeProductListModel>> basketMap = new LinkedHashMap<>(mapPrintOrderProduct.size());
        Set<String> tagsSet = mapPrintOrderProduct.keySet();
        for (String id : tagsSet) {
            List<OrderProductModel> temp = mapPrintOrderProduct.get(id);
            // Each basket's products are then grouped by type with the same two flags.
            Map<Long, TypeProductListModel> typeMapItem = productListToTypeMap(autoPackage, needMerge, temp);
            basketMap.put(id, typeMapItem);
        }

        return basketMap;
    }

    /**
     * 按商品绑定的分类分组
     *
     * @param needMerge 是否合并相同商品
     */
    public static Map<Long, TypeProductListModel> productListToTypeMap(boolean needMerge, Collection<OrderProductModel> orderProductModels) {
        // Same as the three-argument form with autoPackage true, so bound types are always looked
        // up.
        return productListToTypeMap(true, needMerge, orderProductModels);
    }

    /**
     * 根据商品id和分类的对应关系, 按分类分组
     *
     * @param autoPackage 是否按商品绑定的分类分组
     * @param needMerge   是否合并相同商品
     */
    public static Map<Long, TypeProductListModel> productListToTypeMap(
            final boolean autoPackage,
            boolean needMerge,
            Collection<OrderProductModel> orderProductModels) {

        // Null input gives null, not an empty map.
        if (orderProductModels == null) {
            return null;
        }
        Map<Long, TypeProductListModel> mapPrintOrderProduct = new LinkedHashMap<>();


        for (OrderProductModel orderProductModel : orderProductModels) {

            TypeBindProductModel oneBindProductTypeByProductId = null;
            ProductTypeModel typeModel = null;

            if (autoPackage) {


                // 首先获取绑定关系
                oneBindProductTypeByProductId = SqliteProductManager.getInstance().getOneBindProductTypeByProductId(orderProductModel.getGoodsId());

                // A product with no binding, or whose bound type is not found, goes under type id
                // 0; with autoPackage false, every product does.
                if (oneBindProductTypeByProductId != null) {

                    typeModel = SqliteProductManager.getInstance().findProductType(oneBindProductTypeByProductId.getTypeId());

                }


            }

            final long typeId = typeModel != null ? typeModel.getTypeId() : 0;

            TypeProductListModel typeItem = mapPrintOrderProduct.get(typeId);
            OrderProductModel item = null;
            if (typeItem == null) {
                // The placeholder "未分组商品" type is created only when the id-0 group is first
                // opened; later unbound products join that group.
                if (typeModel == null) {
                    typeModel = new ProductTypeModel();


                    typeModel.setTypeId(0L);
                    typeModel.setTypeName("未分组商品");
                }
                typeItem = new TypeProductListModel(typeModel, new ArrayList<>(10));
                //Map中还未加入这个分类
                mapPrintOrderProduct.put(typeId, typeItem);
            } else if (!orderProductModel.isPackage() && needMerge && !orderProductModel.isWeighGoods()) {
                // 非套餐、非称重的相同商品进行合并, 不同规格的不合并
                for (OrderProductModel orderProduct : typeItem.list) {
                    // Merging happens only into an existing group and never for packages or
                    // weighed goods. It needs the same goods id, dish state, cashier discount
                    // price and spec name, and the first match wins.
                    if (orderProduct.getGoodsId() == orderProductModel.getGoodsId()
                            && orderProduct.getDishState().equals(orderProductModel.getDishState())
                            && orderProduct.getCashierDisPrice() == orderProductModel.getCashierDisPrice()
                            && orderProduct.getProductSpecName().equals(orderProductModel.getProductSpecName())) {
                        item = orderProduct;

                        break;
                    }
                }


            }

            if (item == null) {
                typeItem.list.add(orderProductModel);
            } else {
                // A matching line is passed to applyOrderProductModel on the earlier input object
                // instead of being added, so the group keeps one entry for those lines.
                item.applyOrderProductModel(orderProductModel);
            }
        }
        return mapPrintOrderProduct;
    }

    /**
     * 获取票据打印类型的文字
     *
     * @param printDeviceModel
     * @return
     */
    public static String getTicketPrintTypeStr(PrintDeviceModel printDeviceModel) {
        final String printType = printDeviceModel.getPrintType();
        // Codes "00" to "03" map to one cut per order, per dish, per group or per portion. Any
        // other code gives an empty string, and a null print type makes the string switch throw
        // NullPointerException.
        switch (printType) {
            case "00":
                return "一单一切";
            case "01":
                return "一菜一切";
            case "02":
                return "一组一切";
            case "03":
                return "一份一切";
        }
        return "";
    }

}
