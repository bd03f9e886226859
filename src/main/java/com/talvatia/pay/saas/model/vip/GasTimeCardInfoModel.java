/*
 * Gas card or times card with its id, name and purchase rules.
 */
package com.talvatia.pay.saas.model.vip;

import java.util.ArrayList;
import java.util.List;

/**
 * 油卡/次卡信息, chargeRuleList 为购卡规则
 */
public class GasTimeCardInfoModel {
    private long timesCardId;
    private String cardName;
    /**
     * Starts empty, and the getter exposes this same list, so callers edit the rules in place.
     */
    private List<GasRuleModel> chargeRuleList = new ArrayList<>();

    public long getTimesCardId() {
        return timesCardId;
    }

    public String getCardName() {
        return cardName;
    }

    public List<GasRuleModel> getChargeRuleList() {
        return chargeRuleList;
    }
}
