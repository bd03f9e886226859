/*
 * One goods line of an order, filled from JSON by parseWithJSON, which derives missing prices and
 * totals from fields read earlier and recursively parses set-meal children into packageDetailList.
 * Amounts are longs and quantities are doubles. Printing code can merge matching lines with
 * applyOrderProductModel and sort them with compareTo. Refund amounts come from
 * caleTotalRefundGoodsAmt using tmpCount, which parsing resets to the full quantity. The string
 * flags are exposed as booleans, each compared against "0" or "1".
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单商品(订单详情 detailList 的一条), 字段同下单的 OrderParams.ProductParam
 */
public class OrderProductModel extends PriceModel implements Comparable<OrderProductModel> {
    private long detailNo;//多终端菜单编号
    private long goodsId;//商品id
    private String goodsName = "";//商品名称
    private String productSpecName = "";//商品名称+规格
    private String typeName = "";//分类名称
    private double goodsNumber;//商品份数
    private String goodsUnit = "";//商品单位
    private String stockZhUnit = "";//中文单位
    private long goodsPrice;//商品原价，分
    private long goodsDisPrice;//商品优惠后单价，分
    private long cashierDisPrice;//单商品收银折扣后价格
    private long goodsPayAmt;//实付金额
    private long totalAmt;//原价合计
    private long totalDisAmt;//优惠后合计
    private double totalDiscount = 100;//折扣
    private String dishState = "1";//菜品状态 1正常 0退菜
    private String dishUserMemo = "";//用户备注
    private String dishCashierMemo = "";//收银员备注
    private String dishCancelReason = "";//退菜原因
    private String isDishConfirm = "1";//是否是订餐确认后的菜品 0未确认 1已确认
    private String dishPrintState = "0";//是否已经打印
    private String dishTalvatiaId = "";//条目菜品终端id
    private String dishHasHurried = "0";//是否催菜
    private String dishHasFinish = "";//是否已经完成
    private String dishCashierId = "";//菜品订餐营业员编码
    private String dishUserId = "";//点菜人
    private String isOprByPad = "";//是否是Pad端操作
    private String addDishChannel = "";//加菜渠道 00收银台
    private String goodsBasketName = "";//篮子名称
    private String printSerialNo = "";//打印机序号
    private String isWeighGoods = "0";//是否是称重商品
    private String isWeighConfirm = "1";//称重商品是否已确认重量
    private String kitchenPrint = "1";//厨打类型
    private String isPackageGoods = "0";//是否套餐
    private String packageName = "";//所属套餐名称
    private boolean isPckProduct = false;//套餐明细商品
    /**
     * Starts as an empty list and parseWithJSON replaces it with a new one, so it is never null.
     */
    private List<OrderProductModel> packageDetailList = new ArrayList<>();

    private boolean payDone;
    /**
     * parseWithJSON sets this to goodsNumber, so a refund covers the whole line until setTmpCount
     * lowers it.
     */
    private double tmpCount;//退款数量
    public boolean select;
    public boolean isConfirmDelete;
    /**
     * transient keeps these out of Java serialization; compareTo sorts on productModell when it is
     * set.
     */
    public transient ProductModel productModell;//打印后厨单时对应的商品
    public transient String remakeProductOrderOne;//打印后厨单时的备注

    public void parseWithJSON(JSONObject j) {
        if (j == null) {
            return;
        }
        detailNo = j.optLong("detailNo");
        goodsId = j.optLong("goodsId");
        goodsName = j.optString("goodsName");
        // Read after goodsName so that a missing key falls back to the name; a key that is present
        // but empty stays empty, which getProductSpecName covers.
        productSpecName = j.optString("productSpecName", goodsName);
        typeName = j.optString("typeName");
        goodsNumber = j.optDouble("goodsNumber", 0);
        goodsUnit = j.optString("goodsUnit");
        stockZhUnit = j.optString("stockZhUnit");
        goodsPrice = j.optLong("goodsPrice");
        // Fallback chain whose order matters: cashierDisPrice defaults to goodsPrice, then
        // goodsDisPrice defaults to cashierDisPrice, so JSON with only goodsPrice 1200 gives 1200
        // for both.
        cashierDisPrice = j.optLong("cashierDisPrice", goodsPrice);
        goodsDisPrice = j.optLong("goodsDisPrice", cashierDisPrice);
        // Totals default to unit price times quantity, rounded; for example goodsDisPrice 999 and
        // goodsNumber 0.5 give 499.5, which rounds to 500 for totalDisAmt, and goodsPayAmt then
        // defaults to that 500.
        totalAmt = j.optLong("totalAmt", Math.round(goodsPrice * goodsNumber));
        totalDisAmt = j.optLong("totalDisAmt", Math.round(goodsDisPrice * goodsNumber));
        goodsPayAmt = j.optLong("goodsPayAmt", totalDisAmt);
        // The JSON key is cashierDiscount, not totalDiscount; a missing key gives 100.
        totalDiscount = j.optDouble("cashierDiscount", 100);
        dishState = j.optString("dishState", "1");
        dishUserMemo = j.optString("dishUserMemo");
        dishCashierMemo = j.optString("dishCashierMemo");
        dishCancelReason = j.optString("dishCancelReason");
        isDishConfirm = j.optString("isDishConfirm", "1");
        dishPrintState = j.optString("dishPrintState", "0");
        dishTalvatiaId = j.optString("dishTalvatiaId");
        dishHasHurried = j.optString("dishHasHurried", "0");
        dishHasFinish = j.optString("dishHasFinish");
        dishCashierId = j.optString("dishCashierId");
        dishUserId = j.optString("dishUserId");
        isOprByPad = j.optString("isOprByPad");
        addDishChannel = j.optString("addDishChannel");
        goodsBasketName = j.optString("goodsBasketName");
        printSerialNo = j.optString("printSerialNo");
        isWeighGoods = j.optString("isWeighGoods", "0");
        isWeighConfirm = j.optString("isWeighConfirm", "1");
        kitchenPrint = j.optString("kitchenPrint", "1");
        isPackageGoods = j.optString("isPackageGoods", "0");

        // Reset before parsing so that a second parse does not keep children from an earlier call.
        packageDetailList = new ArrayList<>();
        JSONArray array = j.optJSONArray("packageDetailList");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                OrderProductModel model = new OrderProductModel();
                // optJSONObject gives null for an element that is not an object; parseWithJSON
                // then returns at once, and a child with default fields is still added.
                model.parseWithJSON(array.optJSONObject(i));
                model.isPckProduct = true;
                model.packageName = goodsName;
                // Each child takes the parent's name as packageName and overwrites its own
                // dishState with the parent's, so a cancelled set meal marks every child as
                // cancelled.
                model.dishState = dishState;
                packageDetailList.add(model);
            }
        }
        // Done last so that tmpCount uses the quantity just parsed.
        tmpCount = goodsNumber;
    }

    /**
     * 合并相同的商品(打印时)
     */
    public void applyOrderProductModel(OrderProductModel model) {
        // Only the quantity and the three totals are added; unit prices, flags and tmpCount keep
        // this object's values, so merged lines are assumed to share them.
        goodsNumber += model.goodsNumber;
        totalAmt += model.totalAmt;
        totalDisAmt += model.totalDisAmt;
        goodsPayAmt += model.goodsPayAmt;
    }

    /**
     * 按退款数量计算退款金额
     */
    public long caleTotalRefundGoodsAmt() {
        // A zero or negative quantity returns 0, which also avoids dividing by zero below.
        if (goodsNumber <= 0) {
            return 0;
        }
        // Refunding the whole quantity or more returns the paid amount exactly, with no rounding.
        if (tmpCount >= goodsNumber) {
            return goodsPayAmt;
        }
        // Otherwise the amount is proportional: goodsPayAmt 1000, goodsNumber 3 and tmpCount 1
        // give 333.33, which rounds to 333.
        return Math.round(goodsPayAmt * tmpCount / goodsNumber);
    }

    /**
     * 按商品排序号(无商品信息时按商品id)
     */
    @Override
    public int compareTo(OrderProductModel o) {
        // When both lines have goods info, they sort ascending by goods serial number.
        if (productModell != null && o.productModell != null) {
            return Long.compare(productModell.getGoodsSn(), o.productModell.getGoodsSn());
        }
        // When only one line has goods info, that line sorts first.
        if (productModell != null || o.productModell != null) {
            return productModell != null ? -1 : 1;
        }
        // When neither has goods info, they sort ascending by goodsId.
        return Long.compare(goodsId, o.goodsId);
    }

    @Override
    public int getType() {
        return TYPE_PRICE;
    }

    public long getDetailNo() {
        return detailNo;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getProductSpecName() {
        // Covers an empty productSpecName, which parsing keeps when the key is present but empty.
        return TextUtils.isEmpty(productSpecName) ? goodsName : productSpecName;
    }

    public String getTypeName() {
        return typeName;
    }

    public double getGoodsNumber() {
        return goodsNumber;
    }

    /**
     * Returns the same value as getGoodsNumber, including quantities added by
     * applyOrderProductModel.
     */
    public double getTotalGoodsNumber() {
        return goodsNumber;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public String getStockZhUnit() {
        return stockZhUnit;
    }

    public long getGoodsPrice() {
        return goodsPrice;
    }

    public long getGoodsDisPrice() {
        return goodsDisPrice;
    }

    public long getCashierDisPrice() {
        return cashierDisPrice;
    }

    public long getGoodsPayAmt() {
        return goodsPayAmt;
    }

    public long getTotalAmt() {
        return totalAmt;
    }

    public long getTotalDisAmt() {
        return totalDisAmt;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public String getDishState() {
        return dishState;
    }

    public String getDishUserMemo() {
        return dishUserMemo;
    }

    public String getDishCashierMemo() {
        return dishCashierMemo;
    }

    public void setDishCashierMemo(String dishCashierMemo) {
        this.dishCashierMemo = dishCashierMemo;
    }

    public String getDishCancelReason() {
        return dishCancelReason;
    }

    public String getDishTalvatiaId() {
        return dishTalvatiaId;
    }

    public String getDishHasHurried() {
        return dishHasHurried;
    }

    public String getDishCashierId() {
        return dishCashierId;
    }

    public String getDishUserId() {
        return dishUserId;
    }

    public String getAddDishChannel() {
        return addDishChannel;
    }

    public String getGoodsBasketName() {
        return goodsBasketName;
    }

    public String getPrintSerialNo() {
        return printSerialNo;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<OrderProductModel> getPackageDetailList() {
        return packageDetailList;
    }

    public boolean isDelete() {
        // Only "0" means cancelled; any other value, including an empty string, counts as active.
        return "0".equals(dishState);
    }

    public boolean isDishConfirm() {
        // Only an explicit "0" counts as unconfirmed, so an empty or unknown value is treated as
        // confirmed.
        return !"0".equals(isDishConfirm);
    }

    public boolean isDishPrintState() {
        // This flag and the ones below require exactly "1" to be true, unlike isDelete and
        // isDishConfirm, which test against "0".
        return "1".equals(dishPrintState);
    }

    public boolean isFinshStateDish() {
        return "1".equals(dishHasFinish);
    }

    public boolean isOprByPad() {
        return "1".equals(isOprByPad);
    }

    public boolean isPackage() {
        return "1".equals(isPackageGoods);
    }

    public boolean isPckProduct() {
        return isPckProduct;
    }

    //厨打或标签打印的商品
    public boolean isPrintProduct() {
        // Anything other than "0", including an empty string, counts as printable.
        return !"0".equals(kitchenPrint);
    }

    public boolean isWeighGoods() {
        return "1".equals(isWeighGoods);
    }

    //称重商品还未确认重量
    public boolean isWeighNoConfirm() {
        // True only when isWeighGoods is "1" and isWeighConfirm is exactly "0"; an empty confirm
        // value counts as confirmed.
        return isWeighGoods() && "0".equals(isWeighConfirm);
    }

    public boolean isPayDone() {
        return payDone;
    }

    /**
     * parseWithJSON never sets this, so it stays false until a caller sets it.
     */
    public void setPayDone(boolean payDone) {
        this.payDone = payDone;
    }

    public double getTmpCount() {
        return tmpCount;
    }

    /**
     * Not range-checked: a value at or above goodsNumber refunds the full goodsPayAmt, and a
     * negative value gives a negative refund amount.
     */
    public void setTmpCount(double tmpCount) {
        this.tmpCount = tmpCount;
    }
}
