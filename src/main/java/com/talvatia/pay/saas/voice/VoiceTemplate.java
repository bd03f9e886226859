/*
 * Builds the ordered list of voice clip names for a spoken announcement. Callers chain prefix,
 * numString and suffix, then call gen, which returns the prefix, the number read in Chinese order
 * and the suffix, each only if set. Reading a number splits the text at the dot. The integer part
 * is read digit by digit with ten, hundred and thousand units plus the ten_thousand and
 * hundred_million group words, and the decimals are read one digit at a time.
 */
package com.talvatia.pay.saas.voice;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼接播报语音：前缀 + 金额/数字读法 + 后缀，每项为一个语音文件名
 */
public class VoiceTemplate {

    private static final String DOT = "dot";
    private static final String[] UNITS = {"", "ten", "hundred", "thousand"};
    private static final String TEN_THOUSAND = "ten_thousand";
    private static final String HUNDRED_MILLION = "hundred_million";

    private String prefix;
    private String numString;
    private String suffix;

    public VoiceTemplate prefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public VoiceTemplate numString(String numString) {
        this.numString = numString;
        return this;
    }

    public VoiceTemplate suffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    public List<String> gen() {
        List<String> result = new ArrayList<>();
        // A null prefix or suffix is left out; an empty string is still added as an entry.
        if (prefix != null) {
            result.add(prefix);
        }
        if (!TextUtils.isEmpty(numString)) {
            result.addAll(genReadableMoney(numString));
        }
        if (suffix != null) {
            result.add(suffix);
        }
        return result;
    }

    /**
     * 数字按中文读法拆成语音：如 "1203.5" -> 1 thousand 2 hundred 0 3 dot 5
     */
    public List<String> genReadableMoney(String numString) {
        List<String> result = new ArrayList<>();
        // Commas are removed and a leading minus is dropped, so "-1,200" is read exactly like
        // "1200".
        String num = numString.replace(",", "").trim();
        if (num.startsWith("-")) {
            num = num.substring(1);
        }
        String integerPart = num;
        String decimalPart = "";
        int dot = num.indexOf('.');
        if (dot >= 0) {
            integerPart = num.substring(0, dot);
            decimalPart = num.substring(dot + 1);
        }
        // Strips leading zeros but keeps a final digit, so "007" becomes "7" and "000" becomes
        // "0". An empty integer part, as in ".5", then becomes "0".
        integerPart = integerPart.replaceFirst("^0+(?=\\d)", "");
        if (TextUtils.isEmpty(integerPart)) {
            integerPart = "0";
        }
        result.addAll(readInteger(integerPart));
        // 小数末尾的 0 不读
        decimalPart = decimalPart.replaceFirst("0+$", "");
        // For example, "3.50" reads 3 dot 5, and "3.00" reads just 3.
        if (!decimalPart.isEmpty()) {
            result.add(DOT);
            for (char c : decimalPart.toCharArray()) {
                result.add(String.valueOf(c));
            }
        }
        return result;
    }

    private List<String> readInteger(String integerPart) {
        List<String> result = new ArrayList<>();
        if ("0".equals(integerPart)) {
            result.add("0");
            return result;
        }
        int len = integerPart.length();
        // Set by each zero digit, and turned into one spoken "0" before the next non-zero digit,
        // so "1005" reads 1 thousand 0 5.
        boolean pendingZero = false;
        for (int i = 0; i < len; i++) {
            int digit = integerPart.charAt(i) - '0';
            int pos = len - 1 - i;
            if (digit == 0) {
                pendingZero = true;
            } else {
                if (pendingZero && !result.isEmpty()) {
                    result.add("0");
                }
                pendingZero = false;
                // 开头的 "一十" 读作 "十"
                if (!(digit == 1 && pos % 4 == 1 && result.isEmpty())) {
                    result.add(String.valueOf(digit));
                }
                if (!UNITS[pos % 4].isEmpty()) {
                    result.add(UNITS[pos % 4]);
                }
            }
            // At the last digit of the ten-thousand and hundred-million groups, the group word is
            // added only if that group has a non-zero digit, so "100000" reads ten ten_thousand.
            // Clearing pendingZero keeps zeros at the end of a group from being spoken after the
            // group word, so "1001000" reads 1 hundred ten_thousand 1 thousand.
            if (pos == 4 && hasNonZero(integerPart, i - 3, i)) {
                result.add(TEN_THOUSAND);
                pendingZero = false;
            } else if (pos == 8 && hasNonZero(integerPart, i - 3, i)) {
                result.add(HUNDRED_MILLION);
                pendingZero = false;
            }
        }
        return result;
    }

    private boolean hasNonZero(String s, int from, int to) {
        // Math.max clamps the four-digit window when the leading group is shorter, as with the two
        // digits before ten_thousand in "100000".
        for (int i = Math.max(0, from); i <= to; i++) {
            if (s.charAt(i) != '0') return true;
        }
        return false;
    }
}
