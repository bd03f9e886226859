/*
 * Named ticket text sizes, each holding a numeric size, with conversions for different print
 * targets. The width and height variants map to the big size's value, and only the two big sizes
 * produce a non-zero ESC size code.
 */
package com.talvatia.pay.device.constants;

public enum TicketTextSize {
    FONT_SIZE_BIG(32), FONT_SIZE_MAX_BIG(48), FONT_SIZE_WIDTH_X1(101), FONT_SIZE_HEIGHT_X1(102), FONT_SIZE_NORMAL(24), FONT_SIZE_SAMLL(14), HIDE(0);
    float val = 0;


    TicketTextSize(float val) {
        this.val = val;
    }


    public float getVal(){
        return this.val;
    }
    /**
     * This compares stored values rather than constants, so any size equal to 32 or 48 returns
     * 0x11, and every other size returns 0.
     */
    public int getESCTextSize(){
        if (val== FONT_SIZE_BIG.val || val == FONT_SIZE_MAX_BIG.val) {
            return 0x11;
        }else {
            return 0;
        }
    }
    public float getSunmiTextSize() {
        // For example, FONT_SIZE_WIDTH_X1 returns 32 here rather than 101. getLiandiTextSize below
        // applies the same mapping.
        if (this == FONT_SIZE_WIDTH_X1 || this == FONT_SIZE_HEIGHT_X1) {
            return FONT_SIZE_BIG.val;
        }
        return val;
    }
    public float getLiandiTextSize() {
        if (this == FONT_SIZE_WIDTH_X1 || this == FONT_SIZE_HEIGHT_X1) {
            return FONT_SIZE_BIG.val;
        }
        return val;
    }


}
