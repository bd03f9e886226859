package com.talvatia.pay.baselibrary.util;

/**
 * 屏幕尺寸、dp 与 px 转换：同 ui 模块的 DisplayUtil
 */
public class DisplayUtil extends com.talvatia.pay.ui.utils.DisplayUtil {
}
