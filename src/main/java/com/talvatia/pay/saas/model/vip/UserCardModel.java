/*
 * Splits a member's times cards into usable and unusable lists for display, filtering
 * usableCardList by isNoUse. Each getter clears and refills its own reused list field, so a list
 * returned earlier changes contents on the next call.
 */
package com.talvatia.pay.saas.model.vip;

import com.talvatia.pay.saas.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class UserCardModel extends BaseModel {
    private List<TMCardModel> usableCardList = new ArrayList<>();
    public List<TMCardModel> unusableCardList = new ArrayList<>();
    List<TMCardModel> list = new ArrayList<>();
    List<TMCardModel> uselist = new ArrayList<>();

    public List<TMCardModel> getUsableCardList() {
        uselist.clear();
        for (TMCardModel cardModel : usableCardList) {
            if (cardModel.isNoUse()) {
                continue;
            }
            uselist.add(cardModel);
        }
        return uselist;
    }

    /**
     * 不能使用：在可使用列表中但已不可用
     */
    public List<TMCardModel> getUnusableCardList() {
        list.clear();
        if (list.isEmpty()) {
            for (TMCardModel old : usableCardList) {
                boolean flag = false;
                // The usable list is rebuilt for every outer card. A card lands in the result when
                // no card in the filtered list shares its timesCardId, for example a card whose
                // isNoUse is true.
                for (TMCardModel model : getUsableCardList()) {
                    if(model.isNoUse()){
                        break;
                    }
                    if (old.getTimesCardId() == model.getTimesCardId()) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    list.add(old);
                }
            }
        }
        return list;
    }


}
