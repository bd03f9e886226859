/*
 * Task queue for labels: it checks that a printer is usable, then prints each bean on every
 * connected label action.
 */
package com.talvatia.pay.device.task;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.bean.LabelPrintBean;
import com.talvatia.pay.device.label.AbstractLabelAction;

/**
 * 标签打印任务队列
 */
public class LabelTask extends BaseTask<LabelPrintBean, AbstractLabelAction> {

    public LabelTask() {
        super();
    }

    @Override
    public boolean canDoTask(boolean shouldShowMsg) {
        if (!isCanTask()) {
            if (shouldShowMsg) {
                notifyMsg(1, "标签打印机未连接");
            }
            return false;
        }
        return true;
    }

    /**
     * 所有可用的标签打印机都打印
     */
    @Override
    protected void doTask(LabelPrintBean bean) throws DeviceException {
        // Prints on each usable action in turn; a DeviceException from one action stops the rest
        // and propagates to the caller.
        for (AbstractLabelAction action : actions) {
            if (action != null && action.isCanTask()) {
                action.print(bean);
            }
        }
    }
}
