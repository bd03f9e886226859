/*
 * Holds one selectable print label. Its id, name and type are fixed in the constructor, while the
 * check flag and the text value change as the user edits; type and check are public and also have
 * accessors, so both paths reach the same field.
 */
package com.talvatia.pay.dialog.printset;

/**
 * 打印标签选项。INPUT类型的标签选中后可以输入描述(val)
 */
public class LabelModel {

    public enum LabelType {
        NORMAL, INPUT
    }

    private int id;// 4: 是否打印条码, 5: 条码内容
    private String labelName;
    /**
     * Starts as empty rather than null, so it can be read before any input.
     */
    private String val = "";
    public LabelType type;
    public boolean check;

    public LabelModel(int id, String labelName, LabelType type) {
        this.id = id;
        this.labelName = labelName;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getLabelName() {
        return labelName;
    }

    public LabelType getType() {
        return type;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
