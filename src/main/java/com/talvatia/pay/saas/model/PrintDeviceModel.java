/*
 * Holds a printer's identity, connection and paper settings and the goods, cash and table lists it
 * is bound to. Its role codes live in newType as a comma-separated string such as "0,2";
 * isBindDesk, isBindBack, isShopBack, isCellPrint and isBackOrDesk all go through isContainsTypes
 * on that raw string. Several getters fill in values on first read: the list getters never return
 * null, getNewType and getPrintType replace null, and getWidth derives a width from paperWidth and
 * then keeps it.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrintDeviceModel extends BaseModel {
    private String tmTalvatiaId;
    private String tmSerialNo;//唯一标识
    private String tmProducer;//供应商
    private String mac;
    private String tmInstArea;//安装位置
    private String tmNameCn;//打印机名称

    private String printIp = "";//局域网连接的ip
    private int width = 0;//打印机宽度

    private List<String> goodsList;//商品列表
    private List<String> cashList;//收银列表
    private List<String> tableList;
    private String printType = "00";//00 小票打印 01 单品打印

    private String paperWidth = "";

    private String newType = "";//'0','1','2','3','4' 与门店打印机类型一一对应 0-小票 1-出品 2-出单 3-小票（新） 4-后厨（新）
    private List<String> newTypeList = null;
    public boolean isCheck = false;


    private String isOpenSpeed = "1";//是否打开加速按钮

    @Deprecated
    private String isOnlyTakeOut = "1";//对应判断外卖是否只能查看外卖单；


    public String getTmTalvatiaId() {
        return tmTalvatiaId;
    }

    public void setTmTalvatiaId(String tmTalvatiaId) {
        this.tmTalvatiaId = tmTalvatiaId;
    }

    //绑定的台位的列表
    public List<String> getTableList() {
        // Recreated empty if a caller set it to null, so the returned list is never null and
        // additions go into the model.
        if (tableList == null) {
            tableList = new ArrayList<>();
        }
        return tableList;
    }

    public void setTableList(List<String> tableList) {
        this.tableList = tableList;
    }


    public String getNewType() {
        if (newType == null) {
            newType = "";
        }
        return newType;
    }

    public List<String> getNewTypeList() {
        if (newTypeList == null) {
            // Built once from newType as it is at the first call; a later setNewType does not
            // refresh this cached list. For example "0,2" gives ["0","2"], while an empty newType
            // gives an empty list.
            newTypeList = new ArrayList<>(10);
            if (!TextUtils.isEmpty(newType)) {
                String[] split = newType.split(",");
                newTypeList.addAll(Arrays.asList(split));
            }
        }
        return newTypeList;
    }

    public void setNewType(String newType) {
        this.newType = newType;
    }

    public String getTmSerialNo() {
        return tmSerialNo;
    }

    public void setTmSerialNo(String tmSerialNo) {
        this.tmSerialNo = tmSerialNo;
    }

    public String getTmProducer() {
        return tmProducer;
    }

    public void setTmProducer(String tmProducer) {
        this.tmProducer = tmProducer;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getTmInstArea() {
        return tmInstArea;
    }

    public void setTmInstArea(String tmInstArea) {
        this.tmInstArea = tmInstArea;
    }

    public String getTmNameCn() {
        return tmNameCn;
    }

    public void setTmNameCn(String tmNameCn) {
        this.tmNameCn = tmNameCn;
    }

    public List<String> getGoodsList() {
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        return goodsList;
    }

    public void setGoodsList(List<String> goodsList) {
        this.goodsList = goodsList;
    }

    public List<String> getCashList() {
        if (cashList == null) {
            cashList = new ArrayList<>();
        }
        return cashList;
    }

    public void setCashList(List<String> cashList) {
        this.cashList = cashList;
    }

    public String getPrintType() {
        if (printType == null) {
            printType = "00";
        }
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public String getPaperWidth() {
        return paperWidth;
    }

    public void setPaperWidth(String paperWidth) {
        this.paperWidth = paperWidth;
    }

    public String getPrintIp() {
        return printIp;
    }

    public void setPrintIp(String printIp) {
        this.printIp = printIp;
    }

    public boolean isOneProductPrint() {
        return "01".equals(printType);
    }

    public int getWidth() {
        // Computed on first call only: the default is 80, "58" or "58mm" give 58 and "76" or
        // "76mm" give 76; any other text, such as "80mm" or "", stays 80. Since width is then at
        // least 58, later paperWidth changes no longer affect it.
        if (width < 1) {
            width = 80;
            if ("58".equals(paperWidth) || "58mm".equals(paperWidth)) {
                width = 58;
            } else if ("76".equals(paperWidth) || "76mm".equals(paperWidth)) {
                width = 76;
            }
        }
        return width;
    }

    public String getUUID() {
        return getTmSerialNo();
    }

    public boolean isBindDesk() {
        // Desk binding means any of codes 1, 3 or 4; for example newType "1,3" makes this true and
        // isBindBack false.
        return isContainsTypes("3", "4", "1");
    }

    public boolean isBindBack() {
        return isContainsTypes("0", "2");
    }

    public boolean isOpenSpeed() {
        return "1".equals(isOpenSpeed);
    }

    public boolean isShopBack() {
        return isContainsTypes("0");
    }

    public boolean isCellPrint() {
        return isContainsTypes("2");
    }

    public boolean isBackOrDesk() {
        return isContainsTypes("0", "2",
                "3", "4",
                "1");
    }

    public boolean isContainsTypes(String... types) {
        // Matching is a substring search on the raw newType string, not on the split list, and a
        // null or empty newType or an empty argument list yields false.
        if (types != null && types.length > 0 && !TextUtils.isEmpty(newType)) {
            for (String type : types) {
                if (newType.contains(type)) {
                    return true;
                }
            }
        }
        return false;
    }
}
