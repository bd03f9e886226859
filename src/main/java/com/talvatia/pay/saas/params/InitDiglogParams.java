/*
 * Configures a table-selection dialog. dialogType picks one of the DiglogType constants, the lists
 * supply the desks and areas to show, and clear() resets the data between uses.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;

import java.util.List;

public class InitDiglogParams {
    public int dialogType = DiglogType.CHANGE_TABLE;//默认换桌
    public List<DeskInfoModel> deskList;
    public List<DeskAreaModel> deskTypelList;
    public DeskInfoModel tagertModel = null;
    public double count = 0;//选择桌子上限
    private String[] deskStatus;//桌子状态
    public boolean isBatch = false;//默认单独
    public boolean isPartCount;
    public String str;

    public String[] getDeskStatus() {
        return deskStatus;
    }

    /**
     * Because this is a varargs method, a call with no arguments stores an empty array, not null.
     */
    public void setDeskStatus(String... deskStatus) {
        this.deskStatus = deskStatus;
    }

    /**
     * Resets the data fields but keeps dialogType, isBatch and isPartCount, so those carry over to
     * the next use unless they are set again.
     */
    public void clear() {
        count = 0;
        deskTypelList = null;
        deskList = null;
        deskStatus = null;
        tagertModel = null;
        str = null;
    }

    public interface DiglogType {
        int SHOW_ALL = 0;
        int CHANGE_TABLE = 1;
        int MEGER_ODER = 2;
        int DISH_CHANGE_TABLE = 3;
        int DESK_CLONE = 4;
    }

}
