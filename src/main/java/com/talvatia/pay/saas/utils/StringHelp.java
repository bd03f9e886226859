/*
 * Static helpers that turn fen amounts, discounts, timestamps, distances and counts into display
 * text. They also validate digit, letter and phone input, convert yuan strings to fen, and
 * recognise doubled or payment scan codes. The symbol and fen-formatting methods read the currency
 * symbol and decimal-place count from SSAppConfig's general config on every call, so output
 * follows the config at call time. Shop distance combines the logged-in user's stored coordinates
 * from LoginCtrl with a haversine calculation and then formatDistance.
 */
package com.talvatia.pay.saas.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.UserModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringHelp {

    /**
     * Null or zero-length counts as empty; a string of spaces does not.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() < 1;
    }

    /**
     * The '#' patterns drop trailing zeros and round half-even in the default locale, e.g.
     * oneFormatter turns 2.0 into "2" and 2.25 into "2.2".
     */
    final static NumberFormat oneFormatter = new DecimalFormat("#.#");

    final static NumberFormat doubleFormatter = new DecimalFormat("#.##");

    final static NumberFormat threeFormatter = new DecimalFormat("#.###");
    /**
     * 无论用什么,最多可以显示四位小数
     */
    final static NumberFormat fourFormatter = new DecimalFormat("#.####");


    /**
     * 金额label专用
     */
    static DecimalFormat monyFormatter = new DecimalFormat("###,##0.00");


    /**
     * 传入的参数单位是分，返回的结果单位是元;
     * <p>
     * 最多四位小数点
     */
    public static String formatMoneyFen(double mon) {
        // Divides fen by 100 and prints at most four decimals without trailing zeros, e.g. 12300
        // gives "123" and 12345 gives "123.45". Unlike the long overload, it ignores the
        // configured decimal count.
        return fourFormatter.format(mon / 100);
    }

    /***
     * 带有金额符号的 ，formatMoneyFen
     * @param mon
     * @return
     */
    public static String formatSymbolMoneyFen(double mon) {
        // A double argument selects formatMoneyFen(double), so the symbol is followed by up to
        // four decimals.
        return SSAppConfig.getGeneralConfig().getMoneySymbol() + formatMoneyFen(mon);
    }

    /***
     * 带有金额符号的 ，formatMoneyFen
     * @param mon
     * @return
     */
    public static String formatSymbolMoneyFen(long mon) {
        // A long argument selects formatMoneyFen(long), so the digits follow the configured
        // decimal count instead of the four-decimal pattern.
        return SSAppConfig.getGeneralConfig().getMoneySymbol() + formatMoneyFen(mon);
    }

    /**
     * 折扣格式化
     *
     * @param mon
     * @return
     */
    public static String formatDiscountStr(double mon) {
        // Zero and negative input both give "0折" without formatting.
        if (mon <= 0) {
            return "0折";
        }
        // Input is ten times the shown figure, e.g. 85 becomes "8.5折" and 88.5 becomes "8.85折",
        // with at most three decimals.
        return threeFormatter.format(mon / 10) + "折";
    }


    public static String formatSymbolMoneyFenWithAdd(long fen) {

        String flag ;

        // The sign is inverted for display: a negative amount is made positive and shown with a
        // plus, a positive one with a minus. For example, -500 with a decimal count of 2 gives "+
        // ", the symbol, then "5".
        if (fen < 0) {
            flag = "+  ";
            // toNegative
            fen = fen * -1;
        } else if (fen == 0) {
            // Zero gets only two spaces where the sign would go.
            flag = "  ";
        } else {
            flag = "-  ";
        }

        return flag + SSAppConfig.getGeneralConfig().getMoneySymbol() + formatMoneyFen(fen);
    }


    public static String formatMoneyFen(long mon) {
        // Multiplying by 1.0 forces floating-point division; plain long division would drop the
        // fen part, turning 12345 into 123.
        double sub = mon * 1.0 / 100;

        String result;

        // Counts 2 and 3 use '#' patterns that drop trailing zeros, so 12300 prints "123". Any
        // other count goes through String.format, which keeps exactly that many decimals, e.g.
        // count 1 turns 12340 into "123.4" and count 0 turns it into "123".
        switch (SSAppConfig.getGeneralConfig().getDecimalAfterCount()) {
            case 2:
                result = doubleFormatter.format(sub);
                break;
            case 3:
                result = threeFormatter.format(sub);

                break;
            default:
                result = String.format("%." + SSAppConfig.getGeneralConfig().getDecimalAfterCount() + "f", sub);
                break;
        }

        return result;
    }



    public static String labelMoneyFormatTxt(long fen) {
        // Always two decimals with thousands grouping and no symbol, e.g. 123456 gives "1,234.56"
        // and 5 gives "0.05".
        return monyFormatter.format(fen * 1.0 / 100);
    }

    /**
     * 格式化时间
     */
    public static String formatDate(long time) {
        // Elapsed whole seconds; a time in the future gives a negative value and takes the first
        // branch.
        long cha = (System.currentTimeMillis() - time) / 1000;

        if (cha < 1) {
            return "刚刚";
        }

        // Anything from 1 to 59 seconds is shown as one minute ago.
        if (cha < 60) {
            return "1分钟前";
        }

        // For example, 125 seconds gives "2分5秒".
        if (cha >= 60 && cha < 3600) {
            // 分钟内

            long temp1 = cha / 60;
            long temp2 = cha % 60;
            return String.format("%d分%d秒", temp1, temp2);
        }

        // For example, 3725 seconds gives 1 hour and 2 minutes, and leftover seconds are dropped.
        if (cha >= 3600 && cha < 3600 * 24) {
            // 一天内
            long temp1 = cha / 3600;

            long temp2 = (cha % 3600) / 60;
            return String.format("%d小时%d分", temp1, temp2);
        }

        // These buckets count elapsed 24-hour spans, not calendar days, so 30 hours ago is "昨天"
        // whatever the clock time.
        if (cha >= 3600 * 24 && cha < 3600 * 24 * 2) {
            // 两天内

            return "昨天";
        }

        if (cha >= 3600 * 24 * 2 && cha < 3600 * 24 * 3) {
            return "前天";
        }

        // 正常时间格式
        final SimpleDateFormat sdf = DateFormatCacher.getSDF10();
        // Three days or more uses the same date-only formatter as formatDateYMD.
        return sdf.format(new Date(time));
    }

    /**
     * 格式化时间
     *
     * @param time long
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateSDF10(long time) {
        return DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date(time));
    }

    /**
     * 格式化时间, 只保留日期
     *
     * @param time long
     */
    public static String formatDateYMD(long time) {
        return DateFormatCacher.getSDF10().format(new Date(time));
    }

    /**
     * 格式化时间
     */
    public static String formatDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            // Parses with the formatter formatDateSDF10 prints with, then applies the relative
            // rules of formatDate(long). Text that fails to parse is logged and gives an empty
            // string.
            Date date = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(time);

            return formatDate(date.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 格式化距离
     *
     * @param distance
     * @return
     */
    public static String formatDistance(double distance) {

        // Input is meters; a negative value is the marker for an unknown distance.
        if (distance < 0) {
            return "未知";
        }

        // The test is on the raw value, so 999.6 prints "1000米" instead of switching units. From
        // 1000 on, kilometers with two decimals are shown, e.g. 1234 gives "1.23公里".
        if (distance < 1000) {
            return String.format("%.0f米", distance);
        }

        return String.format("%.2f公里", distance / 1000);

    }

    /**
     * 验证是否是数字
     */
    public static boolean isDoubleOrFloat(String str) {
        // Requires an optional leading sign followed only by digits and dots across the whole
        // string, e.g. "-12.5"; a null argument throws NullPointerException.
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        return pattern.matcher(str).matches();

    }

    /**
     * 验证是否是数字
     *
     * @param str
     * @return
     */
    public static boolean isDigit(String str) {
        // Whole-string match of one or more ASCII digits with no sign and no length limit; an
        // empty string gives false.
        return str.matches("[0-9]{1,}");
    }


    public static boolean isLetter(String str) {
        // ASCII letters only; accented letters or Chinese characters make it false.
        return str.matches("[a-zA-Z]{1,}");
    }

    public static boolean isLetterDigit(String str) {
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;//定义一个boolean值，用来表示是否包含字母
        for (int i = 0; i < str.length(); i++) {   //循环遍历字符串
            if (Character.isDigit(str.charAt(i))) {     //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            } else if (Character.isLetter(str.charAt(i))) {  //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }

        // The loop's Character checks are Unicode-aware, but the regex then limits every character
        // to ASCII letters and digits. So "abc1" is true, while "abc", "123" and "ab_1" are false.
        String regex = "^[a-zA-Z0-9]+$";
        boolean isRight = isDigit && isLetter && str.matches(regex);
        return isRight;
    }

    /**
     * Character.isLetter also counts Chinese and other non-ASCII letters, so "中1" returns true;
     * the loop stops at the first letter.
     */
    public static boolean hasLetter(String str) {
        boolean isLetter = false;//定义一个boolean值，用来表示是否包含字母
        for (int i = 0; i < str.length(); i++) {   //循环遍历字符串
            if (Character.isLetter(str.charAt(i))) {  //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
                break;
            }
        }

        return isLetter;
    }

    public static boolean isInt(String str) {
        try {
            // Anything Integer.parseInt rejects gives false, including null, decimals and values
            // beyond int range such as "3000000000"; "+5" is accepted.
            Integer.parseInt(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Earth's equatorial radius in meters, so getDistance returns meters.
     */
    private static final double EARTH_RADIUS = 6378137;

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 获取距离，单位是米
     */

    public static double getDistance(double gitu, double titu, double lng, double lat) {
        // Haversine formula: gitu and lng are the two longitudes and titu and lat the two
        // latitudes, all in degrees; s becomes the central angle in radians.
        double lat1 = rad(titu);
        double lat2 = rad(lat);
        double a = lat1 - lat2;
        double b = rad(gitu) - rad(lng);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(b / 2), 2)));

        // Arc length on the sphere, in meters.
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000;
        return s;
    }

    /**
     * 使用当前经纬度获取信息
     */
    public static String getDistanceShop(String lng, String lat) {
        try {
            // Coordinates come as strings from the logged-in user's model. A missing user or a
            // null or non-numeric value lands in the catch and gives "未知".
            UserModel userModel = LoginCtrl.getInstance().getUserModel();
            double dis;
            dis = getDistance(Double.parseDouble(userModel.getGitu())
                    , Double.parseDouble(userModel.getTitu())
                    , Double.parseDouble(lng)
                    , Double.parseDouble(lat));


            return formatDistance(dis);
        } catch (Exception e) {
            return "未知";
        }
    }


    public static boolean isContainChinese(String str) {
        // Matches any character from U+4E00 to U+9FA5; find stops at the first hit. Chinese
        // punctuation lies outside this range.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }


    public static long yuanToFen(String money) {
        // 校验金额格式，并将元转换为分
        Double.parseDouble(money);

        // Math.round rounds to the nearest fen with halves going up, e.g. "12.3" gives 1230 and
        // "0.125" gives 13. Null or unparseable input throws instead of returning a default.
        double round = Math.round(Double.parseDouble(money) * 100);
        return new Double(round).longValue();
    }

    /**
     * 金额转换 元 转成 分
     *
     * @param money
     * @return
     */
    public static long yuanFormatFen(String money) {
        // Unlike yuanToFen, empty or unparseable input returns 0 instead of throwing.
        long result = 0;

        if (TextUtils.isEmpty(money)) {
            return result;
        }

        try {
            // BigDecimal.valueOf goes through Double.toString, so "12.34" becomes exactly 1234.00
            // after multiplying. longValue then cuts the fraction instead of rounding, e.g.
            // "12.345" gives 1234.
            BigDecimal bd = BigDecimal.valueOf(Double.valueOf(money));
            bd = bd.multiply(BigDecimal.valueOf(100));

            result = bd.longValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获取折扣  最小值
     *
     * @return
     */
    public static double getMinDiscount(String disStr) {
        double discount = 0d;
        if (disStr != null && disStr.length() >= 1) {
            // Non-numeric text throws NumberFormatException here. Zero or negative returns 0;
            // otherwise the value is rounded half up to two decimals, e.g. "8.456" gives 8.46.
            BigDecimal discountPercent = BigDecimal.valueOf(Double.parseDouble(disStr));

            if (discountPercent.doubleValue() <= 0) {
                return 0d;
            }

            discount = discountPercent.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        return discount;
    }

    // 数据保留三位小数
    public static String formatDoubleCount(Double count) {
        if (count == null) {
            return "0";
        }

        // At most three decimals without trailing zeros, e.g. 1.23456 gives "1.235" and 2.0 gives
        // "2".
        return threeFormatter.format(count);

    }

    /**
     * 整数时不带小数，否则保留三位小数
     */
    public static String formatDoubleCountByEps(Double count) {
        if (count == null) {
            return "0";
        }


        // A fractional part below 1e-10 counts as whole and is printed through longValue, e.g. 5.0
        // gives "5"; 2.5 falls through to the three-decimal pattern.
        final boolean isLong = (count.doubleValue() - Math.floor(count.doubleValue())) < 0.0000000001;
        if (isLong) {
            return count.longValue() + "";
        }

        return threeFormatter.format(count);
    }

    // 数据保留一位小数
    public static String formatOneCount(double count) {
        // The value is not scaled, so 12.34 prints "12.3%" and 0.5 prints "0.5%".
        return oneFormatter.format(count) + "%";
    }

    /***
     * 时间转换
     * @param data
     * @return
     */
    public static String formatDateAndTime(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }


        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // new Date(String) uses the legacy Date.parse rules and throws IllegalArgumentException on
        // text it cannot read; nothing here catches it.
        return sdf.format(new Date(data));
    }

    public static String formatDateAndTime2(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }

        // Two-digit year and no seconds, unlike formatDateAndTime.
        final String longDateFormatShort = "yy-MM-dd HH:mm";

        final SimpleDateFormat sdf = new SimpleDateFormat(longDateFormatShort);
        return sdf.format(new Date(data));
    }


    public static String currentDateAndTime() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // DateFormat.format(Object) accepts the Long millisecond value directly.
        return sdf.format(System.currentTimeMillis());
    }

    public static String getCurrentDate_yyyyMMddHHmmss() {
        // Fourteen digits with no separators, from year down to seconds.
        return getCurrentDate("yyyyMMddHHmmss");
    }


    /**
     * 按指定格式返回当前时间
     */
    public static String getCurrentDate(String newF) {
        String d = "";
        try {
            // An invalid pattern makes the constructor throw IllegalArgumentException, which is
            // logged and leaves the empty result.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(newF);
            d = simpleDateFormat.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return d;
    }

    /**
     * 单位转换
     *
     * @param unit
     * @return
     */
    public static String getUnitName(String unit) {

        return DataManager.getInstance().getUnitName(unit);
    }

    /**
     * android 平板生成序列号
     *
     * @return 序列号
     */
    public static String getPadRealSerialNo() {
        String serial_id = "";

        serial_id =  android.os.Build.SERIAL;

        if (TextUtils.isEmpty(serial_id)) {
            return "";
        }

        // Serials of up to 20 characters are kept whole; longer ones keep only the last 20, e.g. a
        // 25-character serial loses its first 5.
        if (serial_id.length() <= SERAIL_NUMBER_MAX_COUNT) {
            return serial_id;
        } else {

            return serial_id.substring(serial_id.length() - SERAIL_NUMBER_MAX_COUNT, serial_id.length());
        }
    }

    /**
     * 序列号最大字符串长度:20
     */
    private static final int SERAIL_NUMBER_MAX_COUNT = 20;

    /**
     * @return true 手机号正确, false 手机号错误
     */
    public static boolean validateMobilePhone(String phone) {
        String telRegex = "^[1]\\d{10}$";//"[1]"代表第1位为数字1，"\\d{10}"代表后面是10位0～9的数字
        Pattern p = Pattern.compile(telRegex);
        Matcher m = p.matcher(phone);
        // Null throws; spaces, a country prefix or separators make the match fail.
        return m.matches();
    }

    /***
     * 保持手机号敏感
     * @param phone
     * @return
     */
    public static String keepPhoneScreat(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "--";
        }

        int length = phone.length();
        // Only 11-character values are masked; other lengths return unchanged, and empty input
        // shows "--".
        if (length != 11) {
            return phone;
        }

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(phone.substring(0, 3));

        // For 11 characters this adds 4 stars, e.g. "12345678901" becomes "123****8901".
        for (int i = 0; i < phone.length() - 7; i++) {
            stringBuilder.append("*");
        }

        stringBuilder.append(phone.substring(phone.length() - 4));

        return stringBuilder.toString();
    }

    /***
     *复制string
     */
    public static void copyString(String content) {
        // Levels above 10 use the content ClipboardManager, with the text also used as the clip
        // label, and older levels use the text-only manager. Both get the context from AppGlobals.
        if (Build.VERSION.SDK_INT > 10) {
            ClipboardManager clipboardManager = (ClipboardManager) AppGlobals.INSTANCE.get().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText(content, content));
        } else {
            android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) AppGlobals.INSTANCE
                    .get().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(content);
        }
    }

    /***
     * text中的中文算2个字符，其他算一个字符
     * @param str
     * @return byte长度
     */
    public static int calLength(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }

        int valueLength = 0;
        // The class covers every char above 0xFF, not only Chinese, so full-width punctuation and
        // other scripts also count 2.
        String chinese = "[^\\x00-\\xff]";
        /* 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1 */
        if (str.matches(".*" + chinese + ".*")) {
            // The per-char loop runs only when at least one wide char exists, e.g. "ab中" gives
            // 1+1+2 = 4; otherwise length() is used.
            for (int i = 0; i < str.length(); i++) {
            /* 获取一个字符 */
                String temp = i == str.length() - 1 ? str.substring(i) : str.substring(i, i + 1);
            /* 判断是否为中文字符 */
                if (temp.matches(chinese)) {
                /* 中文字符长度为2 */
                    valueLength += 2;
                } else {
                /* 其他字符长度为1 */
                    valueLength += 1;
                }
            }
        } else {
            valueLength = str.length();
        }
        return valueLength;
    }


    /**
     * 扫码 特殊情况处理
     *
     * @param result
     * @return
     */
    public static String handleScanResult(String result) {


        if (TextUtils.isEmpty(result)) {
            return result;
        }

        // Spaces, line feeds and carriage returns are removed first, and every later return gives
        // back this stripped string.
        result = result.replace(" ", "").replace("\n", "").replace("\r", "");//去除换行符

        // 长度为偶数时,进行处理
        final int length = result.length();
        // Only even lengths of at least 10 can be doubled codes.
        if (length < 10 || length % 2 != 0) {
            return result;
        }

        String[] resultArray = new String[length];
        for (int i = 0; i < length; i++) {
            resultArray[i] = result.substring(i, i + 1);
        }

        // Quick check of the first two pairs and the last pair before walking the whole string.
        boolean edgePairsDoubled = resultArray[0].equals(resultArray[1])
                && resultArray[2].equals(resultArray[3])
                && resultArray[length - 2].equals(resultArray[length - 1]);

        if (!edgePairsDoubled) {
            return result;
        }

        // 每个字符重复两次时去重
        StringBuffer stringBuilder = new StringBuffer("");
        // Keeps one character from each pair, e.g. "11223344556677889900" becomes "1234567890".
        // Any mismatched pair nulls the builder, so the stripped input is returned.
        for (int i = 0; i < length; i += 2) {
            if (resultArray[i].equals(resultArray[i + 1])) {
                stringBuilder.append(resultArray[i]);
            } else {
                stringBuilder = null;
                break;
            }
        }

        if (stringBuilder != null) {
            return stringBuilder.toString();
        }

        return result;
    }


    /***
     * 判断扫码结果
     * @param result
     * @return true:  is payCode
     */
    public static boolean isPayCode(String result) {

        // The raw value, null included, is logged before any check.
        XLog.d(result + " 扫的码 ");

        if (TextUtils.isEmpty(result)) {
            return false;
        }

        int length = result.length();
        if (length < 10) {
            return false;
        }

        long startInt = -1;
        try {
            // Only the first two characters are parsed. A non-numeric prefix leaves -1, and "00"
            // or a negative prefix also fails the check below.
            startInt = Integer.parseInt(result.substring(0, 2));
        } catch (Exception e) {
            // do nothing
        }


        String codeType = null;

        if (startInt > 0) {
            // Prefix and total length decide together: 62 with 19 or 18 with 18 characters, 91
            // with 18, 25 to 30 with 16 to 24, 10 to 15 with 18, or 51 with 18. For example, an
            // 18-character code starting with 28 matches the third rule.
            if ((62 == startInt && length == 19) || (18 == startInt && length == 18)) {
                codeType = "UNIONPAY";
            } else if (91 == startInt && length == 18) {
                codeType = "QQ";
            } else if (startInt >= 25 && startInt <= 30 && length >= 16 && length <= 24) {
                codeType = "ALIPAY";
            } else if (length == 18 && startInt >= 10 && startInt <= 15) {

                codeType = "LETPAY";
            } else if (length == 18 && startInt == 51) {

                codeType = "BESTPAY";
            }
        }

        // The type name is only logged; callers get a plain boolean.
        if (codeType != null) {
            XLog.d(result + " code type is " + codeType);
            return true;
        }

        return false;
    }


    /**
     * 提供（相对）精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double getDoubleNum(double v1, double v2) {
        try {
            // Going through Double.toString makes 0.1 plus 0.2 return 0.3, not
            // 0.30000000000000004. NaN or infinite input makes the BigDecimal constructor throw,
            // which is logged and gives 0.
            BigDecimal b1 = new BigDecimal(Double.toString(v1));
            BigDecimal b2 = new BigDecimal(Double.toString(v2));
            return b1.add(b2).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }
}
