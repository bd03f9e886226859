/*
 * Spec template with its values: id, name, code, markup type, single or multiple choice, role or
 * tag type, a slash-separated summary of the values, and the list of value details.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格模板(含规格值), 字段同 SpecTempParams
 */
public class SpecModel extends BaseModel {
    private long specTempId;//规格模板Id
    private String specName;//规格名称
    private long specSn;//规格名称编码
    /**
     * Only "02" switches to additive markup (see moreToOnPrice). Other values, including "01" and
     * null, do not.
     */
    private String markupType;//加价类型 01加减计算 02加法计算
    private String multiChoice;//是否多选 01多选
    private String specType;//01角色 02标签
    private String detailDesc;//规格值描述 多个用/分隔
    /**
     * Starts empty, and the getter returns this same list, so edits to it change the model.
     */
    private List<SmallSpecDetailModel> specDetailTemps = new ArrayList<>();

    public long getSpecTempId() {
        return specTempId;
    }

    public String getSpecName() {
        return specName;
    }

    public long getSpecSn() {
        return specSn;
    }

    public String getMarkupType() {
        return markupType;
    }

    public String getSpecType() {
        return specType;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public List<SmallSpecDetailModel> getSpecDetailTemps() {
        return specDetailTemps;
    }

    public boolean isMoreSelect() {
        // Multiple selection only when multiChoice is exactly "01"; null means single choice.
        return "01".equals(multiChoice);
    }

    //多份时按加法计算加价
    public boolean moreToOnPrice() {
        // True only for markup type "02". With several portions the markup is then added up
        // instead of worked out by plus/minus.
        return "02".equals(markupType);
    }
}
