package com.talvatia.pay.device.constants;

/**
 * 对齐方式，val 即 ESC a n 的 n（0 左，1 居中，2 右）
 */
public enum TicketAlign {
    LEFT(0), CENTER(1), RIGHT(2);
    int val;

    TicketAlign(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
