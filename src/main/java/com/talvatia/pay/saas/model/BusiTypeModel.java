/*
 * Holds a business type's display name and type code, and works out which icon resource to show
 * for it. getIcon returns an icon given through setIcon when it is positive. Otherwise it maps the
 * type code to a mipmap resource on first use and caches that result.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;

public class BusiTypeModel {

    private String busiModelName;
    private int icon;
    private String busiModelType;

    public BusiTypeModel() {
    }

    public BusiTypeModel(String busiModelName, String busiModelType) {
        this.busiModelName = busiModelName;
        this.busiModelType = busiModelType;
    }

    public String getBusiModelName() {
        return busiModelName;
    }

    public void setBusiModelName(String busiModelName) {
        this.busiModelName = busiModelName;
    }

    /**
     * Values below 1 count as unset. A code with no mapping yields 0, so the lookup runs again on
     * every call until a type or icon is set.
     */
    public int getIcon() {
        if (icon < 1) {
            icon = getIconByType();
        }
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getBusiModelType() {
        return busiModelType;
    }

    public void setBusiModelType(String busiModelType) {
        this.busiModelType = busiModelType;
    }

    /**
     * Codes 1 and 7 share one icon, as do 6 and 11. Null, empty or unlisted codes return 0; for
     * example, "12" gives 0.
     */
    private int getIconByType() {
        if (TextUtils.isEmpty(busiModelType)) {
            return 0;
        }
        switch (busiModelType) {
            case "1":
            case "7":
                return R.mipmap.busi_model_qingcan;
            case "2":
                return R.mipmap.busi_model_zhongcan;
            case "3":
                return R.mipmap.busi_model_jiuba;
            case "11":
            case "6":
                return R.mipmap.busi_model_jiayou;
            case "4":
                return R.mipmap.busi_model_shitang;
            case "5":
                return R.mipmap.busi_model_lingshou;
            case "8":
                return R.mipmap.busi_model_meiye;
            case "9":
                return R.mipmap.busi_model_shengxian;
            case "10":
                return R.mipmap.busi_model_chayin;

        }
        return 0;
    }
}
