/*
 * Member label: id and display name.
 */
package com.talvatia.pay.saas.model.vip;

import com.talvatia.pay.saas.model.BaseModel;

/**
 * 会员标签
 */
public class VipLabelModel extends BaseModel {
    public long labelId;
    public String labelName;
}
