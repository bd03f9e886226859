package com.talvatia.pay.device.listener;

/**
 * 电子秤称重回调，重量单位 kg
 */
public interface OnWeightCallback {

    /**
     * 电子秤是否可用
     */
    void isBlanceCanUse(boolean isUse);

    /**
     * @param isRecv    是否收到有效重量
     * @param msg       秤上报的原始内容
     * @param val       重量（kg）
     * @param showUnit  秤上报的单位
     * @param showPoint 是否稳定
     */
    void onWeightNotify(boolean isRecv, String msg, double val, String showUnit, boolean showPoint);

    /**
     * @param isNet    是否净重
     * @param net      重量（kg）
     * @param pnet     皮重（kg）
     * @param isFinish 是否稳定
     */
    void onWeightInfoNotify(boolean isNet, double net, double pnet, boolean isFinish);
}
