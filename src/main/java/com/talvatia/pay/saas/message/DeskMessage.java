/*
 * Event message carrying a what code chosen by the caller and a list of desk areas, stored as the
 * reference it is given.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.saas.model.DeskAreaModel;

import java.util.List;

public class DeskMessage extends BaseMessage {
    public List<DeskAreaModel> deskAreaList;

    public DeskMessage(int what, List<DeskAreaModel> deskAreaList) {
        super(what);
        this.deskAreaList = deskAreaList;
    }
}
