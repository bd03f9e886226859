/*
 * Keeps the app's chosen display language in a private SharedPreferences file and applies it to a
 * Context's resources. init must run first: it stores the given Context in a static field that the
 * other methods read, and getInstance throws until that has happened. The locale comes from the
 * stored tag. An empty entry means Simplified Chinese, the SYSTEM_LANGUAGE_TGA marker means follow
 * the device locale, and any other value is parsed as a language tag. attachBaseContext applies
 * that locale in one of two ways: from API 24 it builds a new configuration context, and on older
 * versions it updates the shared resources in place.
 */
package com.talvatia.pay.baselibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 多语言工具类
 */

public class LanguageUtils {
    /**
     * Set only by the constructor, through init, and kept for the life of the process; every
     * static lookup and preference read or write goes through it.
     */
    private static Context mContext;
    private static LanguageUtils instance;
    /**
     * Storing this value makes getPrefAppLocale return null, so getCurrentAppLocale falls back to
     * the device locale.
     */
    public static final String SYSTEM_LANGUAGE_TGA = "SYSTEM_LANGUAGE_TGA";//如果是这个之，读取系统语言
    public static final String  SP_NAME= "LANGUAGE_SP";
    public static final String  LOCALE_LANGUAGE="locale_language";


    /**
     * 初始化，最好放在 BaseActivity,所有的 Activity 都继承自 BaseActivity
     *
     * @param application  Application 对象
     */
    public static void init(Context application) {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both passed the outer test from each creating one.
        // Later calls, even with another Context, change nothing.
        if (instance == null) {
            synchronized (LanguageUtils.class) {
                if (null == instance) {
                    instance = new LanguageUtils(application);
                }
            }
        }
    }

    /**
     * A resource id of 0 or below, or a call before init, gives an empty string instead of a
     * lookup.
     */
    public String getString(int res) {
        if (mContext != null && res > 0)
            return mContext.getString(res);
        else
            return "";
    }

    public static String getString(int res, Object... args) {
        if (mContext != null && res > 0)
            return mContext.getString(res, args);
        else
            return "";
    }

    public static LanguageUtils getInstance() {
        if (instance != null) {
            return instance;
        }
        throw new IllegalStateException("You must be init MultiLanguageUtil first");
    }

    private LanguageUtils(Context context) {
        mContext = context;
    }

    /**
     * Returns early when language and country already match, so resources are only rewritten when
     * the locale differs. Below API 17 the public locale field is assigned directly instead.
     */
    public void setConfiguration() {
        Locale locale = getCurrentAppLocale();
        Resources resources = mContext.getResources();
        if (isSameLocale(resources.getConfiguration().locale, locale)) {
            return;
        }
        Configuration configuration = mContext.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static Locale getSystemLocale() {
        return Resources.getSystem().getConfiguration().locale;
    }

    /**
     * Returns null only for the system marker. For example, a stored "en-US" yields English
     * (United States), and nothing stored yields zh_CN.
     */
    public static Locale getPrefAppLocale() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String languageKey = sharedPreferences.getString(LOCALE_LANGUAGE, "");
        if (!TextUtils.isEmpty(languageKey)) {
            if (SYSTEM_LANGUAGE_TGA.equals(languageKey)) {
                return null;
            }
            return Locale.forLanguageTag(languageKey);
        }

        // Default used when no language has ever been saved.
        return Locale.SIMPLIFIED_CHINESE;
    }

    public static Locale getCurrentAppLocale() {
        Locale prefLocale = getPrefAppLocale();

        if (prefLocale == null) {
            prefLocale = getSystemLocale();
        }

        return prefLocale;
    }

    /**
     * From API 24 (N) it returns a new context carrying the app locale. Earlier versions rewrite
     * the shared resources and hand back the same context. Both paths throw IllegalStateException
     * if init was never called.
     */
    public static Context attachBaseContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createConfigurationResources(context);
        } else {
            getInstance().setConfiguration();
            return context;
        }
    }

    private static Context createConfigurationResources(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // 未初始化时抛出异常
        getInstance();
        configuration.setLocale(getCurrentAppLocale());
        return context.createConfigurationContext(configuration);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background. This
     * method changes no Configuration itself; the new value is picked up on the next
     * setConfiguration or attachBaseContext.
     */
    public static void saveAppLocaleLanguage(String language) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(LOCALE_LANGUAGE, language);
        edit.apply();
    }

    /**
     * Compares the whole Locale, variant included, while isSameLocale checks only language and
     * country.
     */
    public static boolean isSimpleLanguage(Context context, Locale language) {
        Locale contextLocale = context.getResources().getConfiguration().locale;
        return contextLocale.equals(language);
    }

    /**
     * Builds "language-country" from the current resources. For example, zh with CN gives "zh-CN",
     * and a locale without a country gives just "zh".
     */
    public static String getAppLanguage() {
        Resources resources = mContext.getResources();
        Configuration config = resources.getConfiguration();
        Locale locale = config.locale;
        String language = locale.getLanguage();
        String country = locale.getCountry();
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(language)) {
            sb.append(language);
        }

        if (!TextUtils.isEmpty(country)) {
            sb.append("-");
            sb.append(country);
        }

        return sb.toString();
    }

    /**
     * Script and variant are ignored, so two locales differing only in those count as the same.
     */
    private static boolean isSameLocale(Locale contextLocale, Locale appLocale) {
        return equals(appLocale.getLanguage(), contextLocale.getLanguage()) && equals(appLocale.getCountry(), contextLocale.getCountry());
    }

    /**
     * Null-safe content comparison. The same reference (including both null) is true, and a single
     * null is false. Two Strings use String.equals; other CharSequences are compared char by char
     * after the lengths match.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }

        if (a == null || b == null) {
            return false;
        }

        int length = a.length();
        if (length != b.length()) {
            return false;
        }

        if (a instanceof String && b instanceof String) {
            return a.equals(b);
        } else {
            for (int i = 0; i < length; i++) {
                if (a.charAt(i) != b.charAt(i)) {
                    return false;
                }
            }
        }
        return true;
    }
}
