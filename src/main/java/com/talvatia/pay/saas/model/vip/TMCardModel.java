/*
 * Models one card a member holds: a times card when cardType is "00" or empty, otherwise a
 * non-times card, printed as "[油卡]", along with the goods it covers in cardRelateList. Display
 * methods build validity, usage-limit and weekday text from string codes. getSelectProductAmt and
 * getProductUseTimes sum over the related goods, and getSelectProductAmt first forces every item
 * to be selected at its default count on non-times cards. getTmCardPrintContent builds the receipt
 * entry once and caches it, so later calls ignore their useTimes argument. Equality and hashing
 * use only timesCardId and userCardId.
 */
package com.talvatia.pay.saas.model.vip;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TMCardModel extends BaseModel {
    protected String shopName;
    protected String cardName;
    protected String disLimitCycle;
    protected int limitTimes = 0;
    protected String stats;
    protected String expTimeStr;
    protected String crtTimeStr;
    protected String goodsName;
    protected long price;
    protected long oldPrice;
    public String editPriceFlag;
    /**
     * -1 means no day-count validity; getCanUseTxt uses expDays only when it is above 0.
     */
    protected int expDays = -1;
    /**
     * For a times card, 0 or less prints as unlimited; for other cards the remaining value goes to
     * StringHelp.formatSymbolMoneyFen.
     */
    protected long totalUsableTimes = 0;
    protected int timesCardId;
    protected int userCardId;
    protected String weekLimit;
    /**
     * "1" makes isNoUse true and turns on the text from getShowLimitContent.
     */
    protected String overLimit = "0";
    protected int usedTimesByCycle = 0;
    protected String expType;
    public boolean isCheck = false;
    protected String cardType = "00";
    protected List<TMRelateCardModel> cardRelateList = new ArrayList<>();
    /**
     * Subtracted from totalUsableTimes in getNotUseCount.
     */
    protected int timesLimitFlag = 0;
    public boolean isSelect = false;
    public long tmpPrice = 0;
    /**
     * Receipt cache, filled by the first call to getTmCardPrintContent and never cleared here.
     */
    PrintTmCardModel printModel;
    /**
     * Indexed by the weekday numbers in weekLimit, so index 0 is Sunday and 6 is Saturday.
     */
    String[] days = {"日", "一", "二", "三", "四", "五", "六"};

    public boolean isNoUse() {
        return "1".equals(overLimit);
    }

    public String getShowLimitContent() {
        StringBuilder builder = new StringBuilder();
        // Text appears only when the limit is exceeded and a cycle code is present, with a leading
        // newline so it sits on its own line. Example: cycle "02" with limitTimes 3 gives
        // "\n每周仅可使用3次"; an unknown code leaves only "\n".
        if ("1".equals(overLimit) && !TextUtils.isEmpty(disLimitCycle)) {
            builder.append("\n");
            switch (disLimitCycle) {
                case "00":
                    builder.append("无限制");
                    break;
                case "01":
                    builder.append("每日仅可使用" + limitTimes + "次");
                    break;
                case "02":
                    builder.append("每周仅可使用" + limitTimes + "次");
                    break;
                case "03":
                    builder.append("每月仅可使用" + limitTimes + "次");
                    break;
            }
        }
        return builder.toString();
    }

    public int getUsedTimesByCycle() {
        return usedTimesByCycle;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStats() {
        return stats;
    }

    public void setStats(String stats) {
        this.stats = stats;
    }


    public String getCrtTimeStr() {
        return crtTimeStr;
    }

    public void setCrtTimeStr(String crtTimeStr) {
        this.crtTimeStr = crtTimeStr;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public int getTimesLimitFlag() {
        return timesLimitFlag;
    }

    public void setTimesLimitFlag(int timesLimitFlag) {
        this.timesLimitFlag = timesLimitFlag;
    }

    /**
     * The exact inverse of isTimesCard; both go through getCardType, so an empty type counts as a
     * times card.
     */
    public boolean isGasCard() {
        return !"00".equals(getCardType());
    }

    public boolean isTimesCard() {
        return "00".equals(getCardType());
    }

    /**
     * "03", "01" and "02" map to their own codes; "00" and every other type fall to "TC".
     */
    public String getCardPayType() {
        switch (getCardType()) {
            case "03":
                return "NC";
            case "01":
                return "GC";
            case "02":
                return "DC";
            default:
                return "TC";
        }
    }

    public String getCardPayString() {
        switch (getCardType()) {
            case "03":
                return "NC";
            case "01":
                return "GC";
            case "02":
                return "DC";
            default:
                return "TC";
        }
    }

    /**
     * The full-week list "0,1,2,3,4,5,6" is 13 characters long, so a week with every day allowed
     * shows no day restriction.
     */
    protected boolean hasUseDays() {
        return !TextUtils.isEmpty(weekLimit) &&
                !(weekLimit.length() == 13);
    }

    /**
     * "永久有效" is printed alone; any other expiry is prefixed with "有效期至". The weekday line is added
     * only when hasUseDays holds.
     */
    public String showUseUntilTime() {
        StringBuilder builder = new StringBuilder();
        if ("永久有效".equals(expTimeStr)) {
            builder.append(expTimeStr);
        } else {
            builder.append("有效期至");
            builder.append(expTimeStr);
        }
        if (hasUseDays()) {
            builder.append("\n");
            builder.append("(仅限");
            builder.append(showLimitDayTxt());
            builder.append("使用）");
        }
        return builder.toString();
    }

    /**
     * A positive expDays wins over expTimeStr. Example: expDays 30 gives "购卡起30天内有效"; with expDays
     * -1 and an empty expTimeStr the text is "无限制".
     */
    public String getCanUseTxt() {
        if (expDays > 0) {
            return "购卡起" + expDays + "天内有效";
        } else if (!TextUtils.isEmpty(expTimeStr)) {
            return expTimeStr;
        } else {
            return "无限制";
        }
    }


    /**
     * weekLimit must be non-null, with comma-separated entries 0 to 6, or parsing and indexing
     * fail. Each digit is replaced in place and the commas are kept. Example: "1,3,5" gives
     * "周一,三,五 ", while seven entries give "无".
     */
    public String showLimitDayTxt() {
        StringBuilder builder = new StringBuilder();
        builder.append("周");
        String[] limits = weekLimit.split(",");
        if (limits.length == 7) return "无";

        String content = weekLimit;
        for (String idx : limits) {
            content = content.replace(idx, days[Integer.parseInt(idx)]);
        }
        builder.append(content);
        builder.append(" ");

        return builder.toString();
    }


    public String getCardName() {
        return cardName;
    }

    /**
     * Counts only selected items, using the count the user picked (selectNum), not the default.
     */
    public long getProductUseTimes() {
        long sum = 0;
        for (TMRelateCardModel cardModel : cardRelateList) {
            sum += cardModel.select ? cardModel.selectNum : 0;
        }

        return sum;
    }

    /**
     * Adds defaultTimes for every item, selected or not.
     */
    public long getTotalTimes() {
        long sum = 0;
        for (TMRelateCardModel cardModel : cardRelateList) {
            sum += cardModel.defaultTimes;
        }

        return sum;
    }


    public long getSelectProductAmt() {
        long sum = 0;
        for (TMRelateCardModel cardModel : cardRelateList) {

            // This mutates the shared items, so after the call every item of a non-times card
            // stays selected at its default count.
            if (!isTimesCard()) {
                // 非次卡直接全选
                cardModel.select = true;
                cardModel.selectNum = cardModel.defaultTimes;
            }
            if (cardModel.select) {
                XLog.i("  次卡名称 ：  " + cardName + " 商品名称  ：  " + cardModel.goodsName + " " +
                        " defaultTimes： " + cardModel.defaultTimes + "  realPrice " +
                        cardModel.realPrice + " " +
                        "是否使用 ： " + cardModel.select);
            }
            // Each selected item adds its own getTotalAmt for this card type; unselected items add
            // 0.
            sum += cardModel.select ? cardModel.getTotalAmt(getCardType()) : 0;
        }

        return sum;
    }


    public String getCardType() {
        // An empty or null type is stored back as "00", so the card is treated as a times card
        // from then on.
        if (TextUtils.isEmpty(cardType)) {
            cardType = "00";

        }
        return cardType;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getExpTimeStr() {
        return expTimeStr;
    }

    public void setExpTimeStr(String expTimeStr) {
        this.expTimeStr = expTimeStr;
    }

    public int getTimesCardId() {
        return timesCardId;
    }

    public void setTimesCardId(int timesCardId) {
        this.timesCardId = timesCardId;
    }

    public long getTotalUsableTimes() {
        return totalUsableTimes;
    }

    public void setTotalUsableTimes(long totalUsableTimes) {
        this.totalUsableTimes = totalUsableTimes;
    }

    public int getUserCardId() {
        return userCardId;
    }

    public void setUserCardId(int userCardId) {
        this.userCardId = userCardId;
    }

    public String getWeekLimit() {
        return weekLimit;
    }

    public void setWeekLimit(String weekLimit) {
        this.weekLimit = weekLimit;
    }

    public List<TMRelateCardModel> getCardRelateList() {
        return cardRelateList;
    }

    public void setCardRelateList(List<TMRelateCardModel> cardRelateList) {
        this.cardRelateList = cardRelateList;
    }

    public long getNotUseCount() {
        // Can be negative if timesLimitFlag exceeds totalUsableTimes; no clamp is applied here.
        return totalUsableTimes - timesLimitFlag;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public PrintTmCardModel getTmCardPrintContent(long useTimes) {
        // Returns the cached entry, so useTimes counts only on the first call.
        if (printModel != null) return printModel;

        printModel = new PrintTmCardModel();
        StringBuilder builder = new StringBuilder();

        if (isTimesCard()) {
            printModel.cardNm = "[次卡]" + cardName;
            // Example: a total of 10 with useTimes 3 gives "7次"; a total of 0 gives "不限次".
            builder.append(getTotalUsableTimes() <= 0 ? "不限" : (getTotalUsableTimes() - useTimes)).append("次");
            printModel.content = builder.toString();
        } else {
            long notUseCount = getTotalUsableTimes() - useTimes;
            // The remaining value is clamped at 0, so over-use never prints a negative amount.
            if(notUseCount<0){
                notUseCount=0;
            }
            printModel.cardNm = "[油卡]" + cardName;
            builder.append(StringHelp.formatSymbolMoneyFen(notUseCount));
            printModel.content = builder.toString();
        }

        return printModel;
    }

    /**
     * Unlike equals, this accepts any TMCardModel, subclasses included, and matches on the two ids
     * alone.
     */
    public boolean equal(TMCardModel model) {
        if (model == null) return false;

        return model.getTimesCardId() == timesCardId && model.getUserCardId() == userCardId;
    }

    public void allSelect(boolean select) {
        for (TMRelateCardModel model : getCardRelateList()) {
            // Items with no default times keep their current selection.
            if (model.defaultTimes <= 0) continue;
            model.select = select;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TMCardModel tmCardModel = (TMCardModel) o;
        return timesCardId == tmCardModel.timesCardId && userCardId == tmCardModel.userCardId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(timesCardId, userCardId);
    }

    public String getStatsTxt() {
        // stats must be non-null, because a switch on a null String throws NullPointerException;
        // codes other than "0", "1" and "2" give "".
        switch (stats) {
            case "0":
                return "无效";
            case "1":
                return "正常";
            case "2":
                return "已过期";
            default:
                return "";
        }
    }

    public boolean isEditPrice() {
        return "1".equals(editPriceFlag);
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(long oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getExpType() {
        return expType;
    }

    public void setExpType(String expType) {
        this.expType = expType;
    }

    public int getExpDays() {
        return expDays;
    }

    public void setExpDays(int expDays) {
        this.expDays = expDays;
    }

    public static class timeSelectedModel extends BaseModel {
        public int totalCount = 0;
        public int canUseCount = 0;//可使用次数
    }

    /**
     * Receipt line for a card: the card name with its type tag, and the remaining times or balance
     * text.
     */
    public static class PrintTmCardModel extends BaseModel {
        //卡名称
        public String cardNm = "";
        //剩余次数或余额
        public String content = "";
    }

}
