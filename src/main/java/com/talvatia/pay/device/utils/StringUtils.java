package com.talvatia.pay.device.utils;

/**
 * 打印排版用的字符串工具：0x00-0xff 以外的字符（如中文）占两个字符宽度
 */
public class StringUtils {

    public static int getStringLength(String text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) > 0xff ? 2 : 1;
        }
        return length;
    }

    /**
     * 按每行 width 个字符宽度折行后的行数，与 ESCCommand.getSubString 的截取方式一致
     */
    public static int getRowNum(String text, int width) {
        if (text == null || text.length() == 0) {
            return 0;
        }
        if (width <= 0) {
            return 1;
        }
        int rows = 0;
        int nums = 0;
        for (int i = 0; i < text.length(); i++) {
            int len = text.charAt(i) > 0xff ? 2 : 1;
            if (nums > 0 && nums + len > width) {
                rows++;
                nums = 0;
            }
            nums += len;
        }
        if (nums > 0) {
            rows++;
        }
        return rows;
    }
}
