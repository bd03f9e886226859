/*
 * Base class for label printers that keeps the label geometry in millimetres. Subclasses read
 * these fields when building print commands and implement printing of one LabelPrintBean.
 */
package com.talvatia.pay.device.label;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.bean.LabelPrintBean;
import com.talvatia.pay.saas.config.model.LabelPrintConfig;

/**
 * 标签打印动作。尺寸单位 mm，默认值同标签打印设置
 */
public abstract class AbstractLabelAction extends BaseAction {

    protected double pointX = 10;// 左起始点
    protected double pointY = 10;// 上起始点
    protected double gap = 1.5;// 标签间隙
    protected double width = 40;
    protected double height = 30;
    protected boolean backPrint = false;// 向后出纸

    public void setConfig(LabelPrintConfig config) {
        // A null config keeps the current values, whether those are the defaults or come from an
        // earlier config.
        if (config == null) {
            return;
        }
        pointX = config.getPointX();
        pointY = config.getPointY();
        gap = config.getGap();
        width = config.getWidth();
        height = config.getHeight();
        backPrint = config.isBackPrint();
    }

    public abstract void print(LabelPrintBean bean) throws DeviceException;
}
