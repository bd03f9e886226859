/*
 * Holds one promotion rule for a goods item, filled by passing JSON text to setJson, which stores
 * the text and at once runs parseWithJSON to copy each known key into the fields. Most rule fields
 * carry @Expose with both flags false, so they are rebuilt from the stored json rather than
 * carried through Gson. isPriceDiscount classifies the rule from its promotionType code.
 */
package com.talvatia.pay.saas.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductPromotionModel extends DBBaseModel {

    /**
     * Starts as an empty string, and parseWithJSON replaces it through optString, which also gives
     * an empty string when the key is missing.
     */
    private String recUpdTm = ""; // 促销时间
    private long id;
    private long goodsId;// 商品id
    private long promotionId;// 促销id
    private String promotionType;// 满x元减 满x件减 单品减 单品折扣
    private String promotionMemo;// 描述 不需要

    @Expose(serialize = false, deserialize = false)
    private double disStartNumber;// x
    @Expose(serialize = false, deserialize = false)
    private double goodsDiscount = 0d;// 单品折扣
    @Expose(serialize = false, deserialize = false)
    private long giftGoodsId;// 赠送商品id
    @Expose(serialize = false, deserialize = false)
    private long goodsDisAmt = 0;// 单品减 元
    @Expose(serialize = false, deserialize = false)
    private long disStartAmt;// 满减金额 分
    @Expose(serialize = false, deserialize = false)
    private double giftGoodsNumber;// 赠送数量
    @Expose(serialize = false, deserialize = false)
    private boolean promotionState;// 1启用
    @Expose(serialize = false, deserialize = false)
    private boolean hasExpire;
    @Expose(deserialize = false, serialize = false)
    private String startHours;//开始小时
    @Expose(deserialize = false, serialize = false)
    private String endHours;//结束小时
    @Expose(deserialize = false, serialize = false)
    private String startTm;//生效开始时间
    @Expose(deserialize = false, serialize = false)
    private String endTm;//生效结束时间
    @Expose(deserialize = false, serialize = false)
    private List<Integer> dayOfWeekArray;//周几可以生效数组

    @Expose(serialize = false, deserialize = false)
    private long promotionGroup;//促销组id
    @Expose(serialize = false, deserialize = false)
    private String discountType;//优惠类型 01或者 02 单品满赠 还是 全单

    public boolean check = false;//菜品选中

    @Expose(serialize = false, deserialize = false)
    private List<Long> goodsIdList;//商品id列表组

    /**
     * Returns the local id field, which parseWithJSON never sets; promotionId is the id read from
     * JSON.
     */
    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getPromotionId() {
        return promotionId;
    }

    /**
     * Takes a boxed Long that is unboxed into the primitive field, so passing null throws
     * NullPointerException; setGoodsId(Long), setGiftGoodsId and setGoodsDisAmt behave the same
     * way.
     */
    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public String getPromotionMemo() {
        return promotionMemo;
    }

    public void setPromotionMemo(String promotionMemo) {
        this.promotionMemo = promotionMemo;
    }

    public long getGiftGoodsId() {
        return giftGoodsId;
    }

    public void setGiftGoodsId(Long giftGoodsId) {
        this.giftGoodsId = giftGoodsId;
    }

    public double getDisStartNumber() {
        return disStartNumber;
    }

    public void setDisStartNumber(double disStartNumber) {
        this.disStartNumber = disStartNumber;
    }

    public double getGoodsDiscount() {
        return goodsDiscount;
    }

    public void setGoodsDiscount(double goodsDiscount) {
        this.goodsDiscount = goodsDiscount;
    }

    public boolean isPromotionState() {
        return promotionState;
    }

    public void setPromotionState(boolean promotionState) {
        this.promotionState = promotionState;
    }

    public boolean isHasExpire() {
        return hasExpire;
    }

    public void setHasExpire(boolean hasExpire) {
        this.hasExpire = hasExpire;
    }


    public double getGiftGoodsNumber() {
        return giftGoodsNumber;
    }

    public void setGiftGoodsNumber(double giftGoodsNumber) {
        this.giftGoodsNumber = giftGoodsNumber;
    }


    public long getGoodsDisAmt() {
        return goodsDisAmt;
    }

    public void setGoodsDisAmt(Long goodsDisAmt) {
        this.goodsDisAmt = goodsDisAmt;
    }

    public String getStartHours() {
        return startHours;
    }

    public void setStartHours(String startHours) {
        this.startHours = startHours;
    }

    public String getEndHours() {
        return endHours;
    }

    public void setEndHours(String endHours) {
        this.endHours = endHours;
    }

    public String getStartTm() {
        return startTm;
    }

    public void setStartTm(String startTm) {
        this.startTm = startTm;
    }

    public String getEndTm() {
        return endTm;
    }

    public void setEndTm(String endTm) {
        this.endTm = endTm;
    }

    public List<Integer> getDayOfWeekArray() {
        return dayOfWeekArray;
    }

    public void setDayOfWeekArray(List<Integer> dayOfWeekArray) {
        this.dayOfWeekArray = dayOfWeekArray;
    }

    public long getPromotionGroup() {
        return promotionGroup;
    }

    public void setPromotionGroup(long promotionGroup) {
        this.promotionGroup = promotionGroup;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public List<Long> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    /**
     * The text is stored first because parseWithJSON reads the json field, not a parameter;
     * reversing the two steps would parse the previous text.
     */
    public void setJson(String json) {
         this.json = json;

        parseWithJSON();

    }

    private String json;

    public String getJson() {
        return json;
    }

    /**
     * Uses org.json opt getters, so a missing key never throws: longs become 0 and strings become
     * empty. id, goodsId and goodsIdList are left untouched.
     */
    @Override
    public void parseWithJSON() {

        try {
            // A null or malformed json makes this constructor throw, which the outer catch logs,
            // and every field then keeps its earlier value.
            JSONObject j = new JSONObject(json);
            promotionId = j.optLong("promotionId");
            recUpdTm = j.optString("recUpdTm");
            promotionType = j.optString("promotionType");
            promotionMemo = j.optString("promotionMemo");
            giftGoodsId = j.optLong("giftGoodsId");
            // optDouble without a fallback yields NaN for a missing key, and giftGoodsNumber
            // behaves the same way, while goodsDiscount below falls back to 0.
            disStartNumber = j.optDouble("disStartNumber");
            goodsDiscount = j.optDouble("goodsDiscount", 0d);
            // Only the text "1" enables the flag, and a JSON number 1 also passes because
            // optString renders it as "1"; "01", "true" or a missing key give false. hasExpire
            // follows the same rule.
            promotionState="1".equals(j.optString("promotionState"));
            hasExpire="1".equals(j.optString("hasExpire"));
            giftGoodsNumber = j.optDouble("giftGoodsNumber");
            goodsDisAmt = j.optLong("goodsDisAmt");
            disStartAmt = j.optLong("disStartAmt");
            startHours = j.optString("startHours");
            endHours = j.optString("endHours");
            startTm = j.optString("startTm");
            endTm = j.optString("endTm");
            promotionGroup = j.optLong("promotionGroup");
            discountType = j.optString("discountType");

            //周几数组
            dayOfWeekArray = new ArrayList<>(7);
            // The list was just replaced with a new one, so it ends up empty, never null, when
            // dayOfWeekArray is absent, and this inner catch keeps failures confined to the list.
            try {
                JSONArray jsonArray = j.optJSONArray("dayOfWeekArray");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // optInt turns entries that are not numbers into 0 instead of throwing,
                        // e.g. [1,"x",5] gives [1,0,5].
                        dayOfWeekArray.add(jsonArray.optInt(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }


        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    public String getRecUpdTm() {
        return recUpdTm;
    }

    public void setRecUpdTm(String recUpdTm) {
        this.recUpdTm = recUpdTm;
    }

    public long getDisStartAmt() {
        return disStartAmt;
    }

    public void setDisStartAmt(long disStartAmt) {
        this.disStartAmt = disStartAmt;
    }

    //是否单品折扣
    public boolean isPriceDiscount() {
        // True only for the codes "03" and "04"; null or any other promotionType gives false.
        return "03".equals(promotionType) || "04".equals(promotionType);
    }
}
