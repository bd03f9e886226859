/*
 * Small string helpers: a CJK check, an emptiness test that also treats the text "null" as empty,
 * an asset reader that returns a whole file as one string, and an http/https URL test.
 */
package com.talvatia.pay.saas.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {


    public static boolean isContainChinese(String str) {
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    public static boolean isEmpty(String str) {
        // Unlike StringHelp.isEmpty, the literal text "null" also counts as empty.
        return str == null || str.length() == 0 || "null".equals(str);
    }

    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                // Each line is trimmed and appended with no separator, so a multi-line JSON file
                // comes back as one line. An IOException is logged and whatever was read so far,
                // possibly nothing, is returned.
                stringBuilder.append(line.trim());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }


    /**
     * Check whether the input string is a url (http or https)
     */
    public static boolean isURL(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        final String lowerCase = str.toLowerCase();

        return (lowerCase.startsWith("http://")
                || lowerCase.startsWith("https://"))
                && lowerCase.length() > 8;

    }

}
