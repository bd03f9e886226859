package com.talvatia.pay.saas.config.item.childitem;

/**
 * Plain holder for one input field. inputType 0 means integer and 1 means decimal.
 */
public class InputModel {

    public String title;//标题
    public String key;//键
    public String value;//值
    public String unit = "";//单位
    public int inputType;//输入类型 0整数 1小数
    public boolean showable;//单位显示 true显示
    //1.单位不为空 则单元改成单位 2.中文为单元单位为空
    public InputModel() {

    }

    /**
     * This constructor leaves key unset and showable false. A null unit here replaces the
     * empty-string default.
     */
    public InputModel(String title, String value, String unit, int inputType) {
        this.title = title;
        this.value = value;
        this.unit = unit;
        this.inputType = inputType;
    }
}
