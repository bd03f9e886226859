package com.talvatia.pay.device.label;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.bean.LabelPrintBean;

/**
 * 标签打印动作。尺寸单位 mm，默认值同标签打印设置
 */
public abstract class AbstractLabelAction extends BaseAction {

    protected float pointX = 10;// 左起始点
    protected float pointY = 10;// 上起始点
    protected float gap = 1.5f;// 标签间隙
    protected float width = 40;
    protected float height = 30;
    protected boolean backPrint = false;// 向后出纸

    public abstract void print(LabelPrintBean bean) throws DeviceException;
}
