/*
 * Holds the setting tree and moves its values to and from SharedPreferences. loadConfig rebuilds
 * the tree from SettingConst, restores the defaults captured on the first load and overlays the
 * saved map. saveConfig flattens the tree into a key-to-string map stored as JSON, and the typed
 * getters look items up by setting code. Bound devices are kept outside the tree, each under its
 * own preference key. loadConfig, saveConfig and clear are synchronized on the singleton; the
 * getters are not.
 */
package com.talvatia.pay.saas.config;

import android.text.TextUtils;

import com.talvatia.pay.saas.config.item.BaseItem;
import com.talvatia.pay.saas.config.item.TitleCheckItem;
import com.talvatia.pay.saas.config.item.TitleCheckValItem;
import com.talvatia.pay.saas.config.item.TitleInputItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.TitleRadioItem;
import com.talvatia.pay.saas.config.item.childitem.InputModel;
import com.talvatia.pay.saas.config.item.childitem.RadioModel;
import com.talvatia.pay.saas.config.model.ShopConfig;
import com.talvatia.pay.saas.config.model.TicketPrintConfig;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地设置管理：设置树取自 SettingConst 默认值，用户修改的值按设置编码保存在本地并在加载时覆盖默认值；
 * 绑定的设备按设备类型单独保存
 */
public class SSConfigManager {

    /**
     * One preference entry holds the whole saved map as JSON.
     */
    private static final String SP_CONFIG_VALUES = "ss_config_values";
    /**
     * Device entries use this prefix plus the device type, so type printer maps to
     * ss_config_device_printer.
     */
    private static final String SP_DEVICE_PREFIX = "ss_config_device_";
    private static SSConfigManager instance;

    private List<TitleItem> configItems;
    /**
     * Flat map of the tree's first-load values, keyed like the saved map; it is taken once and
     * never refreshed.
     */
    private Map<String, String> defaultValues;

    public static synchronized SSConfigManager getInstance() {
        if (instance == null) {
            instance = new SSConfigManager();
        }
        return instance;
    }

    /**
     * 加载设置树，本地保存的值覆盖默认值
     */
    public synchronized void loadConfig() {
        // configItems is set before getValues runs, so getValues reads this tree through
        // getConfigItems without loading again.
        configItems = SettingConst.getInitConfigData();
        // 默认设置树只有一份，页面直接改它：首次加载记下默认值，每次加载先恢复默认再覆盖保存的值
        if (defaultValues == null) {
            defaultValues = getValues();
        }
        // Saved entries overwrite default entries with the same key; keys found only in the
        // defaults keep their default.
        Map<String, String> values = new HashMap<>(defaultValues);
        String json = SharedPreferencesUtil.get(SP_CONFIG_VALUES, "");
        if (!TextUtils.isEmpty(json)) {
            values.putAll(new Gson().<Map<String, String>>fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType()));
        }
        for (TitleItem titleItem : configItems) {
            for (BaseItem item : titleItem.itemValue) {
                // The map starts from the defaults, so every keyed item is reset, not only the
                // ones the user saved. Example: key K defaults to true and is saved as false, so
                // the item ends false; once the saved map is cleared, it ends true again.
                if (item.itemKey != null && values.containsKey(item.itemKey)) {
                    setItemValue(item, values.get(item.itemKey), values.get(item.itemKey + "_onOff"), values.get(item.itemKey + "_radio"));
                }
            }
        }
    }

    /**
     * 保存设置树中的值
     */
    public synchronized void saveConfig() {
        // Writes the whole current tree, including values still at their defaults, so the saved
        // map covers every keyed item.
        SharedPreferencesUtil.put(SP_CONFIG_VALUES, new Gson().toJson(getValues()));
    }

    private Map<String, String> getValues() {
        Map<String, String> values = new HashMap<>();
        for (TitleItem titleItem : getConfigItems()) {
            for (BaseItem item : titleItem.itemValue) {
                if (item.itemKey == null) continue;
                String value = getItemValue(item);
                if (value != null) {
                    values.put(item.itemKey, value);
                }
                // Input items get a second entry with the suffix _onOff for their switch. Key K
                // with text 5 and the switch on saves K=5 and K_onOff=true.
                if (item instanceof TitleInputItem) {
                    values.put(item.itemKey + "_onOff", String.valueOf(((TitleInputItem) item).onOff));
                }
                // Check-with-value items save their chosen option's key under the suffix _radio;
                // with no option chosen, no such entry is written.
                if (item instanceof TitleCheckValItem && ((TitleCheckValItem) item).radioModel != null) {
                    values.put(item.itemKey + "_radio", ((TitleCheckValItem) item).radioModel.key);
                }
            }
        }
        return values;
    }

    /**
     * 清除保存的设置，设置树恢复默认值
     */
    public synchronized void clear() {
        // Removing the saved map first makes the reload fall back to the snapshot of defaults.
        // SSAppConfig's objects are not refreshed here.
        SharedPreferencesUtil.remove(SP_CONFIG_VALUES);
        loadConfig();
    }

    public List<TitleItem> getConfigItems() {
        if (configItems == null) {
            loadConfig();
        }
        return configItems;
    }

    /**
     * 按分组编码取设置分组，如 "003" 小票设置
     */
    public TitleItem getConfigItem(String key) {
        for (TitleItem titleItem : getConfigItems()) {
            if (titleItem.itemKey.equals(key)) {
                return titleItem;
            }
        }
        return null;
    }

    public TitleRadioItem getRadioItem(TitleItem titleItem, String key) {
        if (titleItem == null) return null;
        for (BaseItem item : titleItem.itemValue) {
            if (item instanceof TitleRadioItem && key.equals(item.itemKey)) {
                return (TitleRadioItem) item;
            }
        }
        return null;
    }

    /**
     * 在所有分组中按设置编码查找设置项
     */
    public BaseItem findItem(String key) {
        // Groups and items are searched in order and the first match wins, so a code repeated
        // across groups resolves to the earlier one.
        for (TitleItem titleItem : getConfigItems()) {
            for (BaseItem item : titleItem.itemValue) {
                if (key.equals(item.itemKey)) {
                    return item;
                }
            }
        }
        return null;
    }

    public boolean getBoolean(String key, boolean def) {
        BaseItem item = findItem(key);
        // For an input item the switch is returned, not its text. Other items parse their value's
        // text, where only true in any letter case gives true.
        if (item == null || item.itemValue == null) return def;
        if (item instanceof TitleInputItem) return ((TitleInputItem) item).onOff;
        return Boolean.parseBoolean(String.valueOf(item.itemValue));
    }

    public double getNumber(String key, double def) {
        BaseItem item = findItem(key);
        if (item instanceof TitleRadioItem) {
            RadioModel radioModel = ((TitleRadioItem) item).radioModel;
            if (radioModel == null) return def;
            // A numeric option value is used directly. Otherwise the option's display text is
            // parsed, so text 2 gives 2.0 and text that cannot be parsed gives def.
            if (radioModel.value instanceof Number) return ((Number) radioModel.value).doubleValue();
            return parse(radioModel.text, def);
        }
        // A missing item gives a null value, and parseDouble throws on null, so that case also
        // ends in def; so does a switch item's true or false text.
        return parse(getItemValue(item), def);
    }

    public String getString(String key, String def) {
        BaseItem item = findItem(key);
        if (item instanceof TitleRadioItem) {
            RadioModel radioModel = ((TitleRadioItem) item).radioModel;
            // Radio items answer with their option's value, whereas getItemValue and the saved map
            // use the option's key.
            return radioModel == null || radioModel.value == null ? def : String.valueOf(radioModel.value);
        }
        String value = getItemValue(item);
        return value == null ? def : value;
    }

    private double parse(String value, double def) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return def;
        }
    }

    private String getItemValue(BaseItem item) {
        if (item == null) return null;
        if (item instanceof TitleRadioItem) {
            RadioModel radioModel = ((TitleRadioItem) item).radioModel;
            // The key, not the value, is what gets saved and later matched in setItemValue.
            return radioModel == null ? null : radioModel.key;
        }
        if (item instanceof TitleInputItem) {
            List<InputModel> models = ((TitleInputItem) item).itemValue;
            // Only the first input field is read; later fields are neither saved nor restored.
            return models == null || models.isEmpty() ? null : models.get(0).value;
        }
        if (item instanceof TitleCheckItem || item instanceof TitleCheckValItem) {
            return String.valueOf(item.itemValue);
        }
        return null;
    }

    private void setItemValue(BaseItem item, String value, String onOff, String radioKey) {
        if (item instanceof TitleRadioItem) {
            TitleRadioItem radioItem = (TitleRadioItem) item;
            for (RadioModel radioModel : getRadioList(radioItem.radioType)) {
                // The saved key is matched against the current option list. With no match the item
                // keeps its option, and if keys repeat, the last match wins.
                if (radioModel.key.equals(value)) {
                    radioItem.radioModel = radioModel;
                }
            }
        } else if (item instanceof TitleInputItem) {
            List<InputModel> models = ((TitleInputItem) item).itemValue;
            if (models != null && !models.isEmpty()) {
                models.get(0).value = value;
            }
            if (onOff != null) {
                ((TitleInputItem) item).onOff = Boolean.parseBoolean(onOff);
            }
        } else if (item instanceof TitleCheckItem) {
            ((TitleCheckItem) item).itemValue = Boolean.parseBoolean(value);
        } else if (item instanceof TitleCheckValItem) {
            ((TitleCheckValItem) item).itemValue = Boolean.parseBoolean(value);
            for (RadioModel radioModel : getRadioList(((TitleCheckValItem) item).radioType)) {
                // Same key matching as for radio items, using the saved _radio key.
                if (radioModel.key.equals(radioKey)) {
                    ((TitleCheckValItem) item).radioModel = radioModel;
                }
            }
        }
    }

    /**
     * 单选项的选项列表
     */
    public static List<RadioModel> getRadioList(String radioType) {
        // A null or unknown type gives an empty list, so key matching in setItemValue finds
        // nothing and the item keeps its current option.
        if (radioType == null) return new ArrayList<>();
        switch (radioType) {
            case SettingConst.RadioType.CURRENCY:
                return SettingConst.getCurrencySymbols();
            case SettingConst.RadioType.DECIMAL_AFTER_COUNT:
                return SettingConst.getDecimalAfterCounts();
            case SettingConst.RadioType.NET:
                return SettingConst.getNetTypes();
            case SettingConst.RadioType.SHOW_PIC_TYPE:
                return SettingConst.getShowPicTypes();
            case SettingConst.RadioType.PRODUCT_INVAIL_NOTIFY:
                return SettingConst.getProductInvailNotifys();
            case SettingConst.RadioType.NOTIFY_SPACE_SECOND:
                return SettingConst.getNotifySpaceSeconds();
            case SettingConst.RadioType.COLUNM:
                return SettingConst.getColunmNums();
            case SettingConst.RadioType.PRINT_COUNT:
                return SettingConst.getPrintCounts();
            case SettingConst.RadioType.PRINT_WIDTH:
                return SettingConst.getPrintWidths();
            case SettingConst.RadioType.DEPTH:
                return SettingConst.getDepths();
            case SettingConst.RadioType.PLAY_PIC_PERIOD:
                return SettingConst.getPlayPicPeriods();
            case SettingConst.RadioType.CLEAR_POINT_TYPE:
                return SettingConst.getClearPointTypes();
            case SettingConst.RadioType.CALL_NUM_TYPE:
                return SettingConst.getCallNumTypes();
            default:
                return new ArrayList<>();
        }
    }

    /**
     * 绑定的设备，key 为设备类型（如 "005001_usb"）
     */
    public String getDeviceValue(String key) {
        // Returns an empty string when no device of that type has been bound.
        return SharedPreferencesUtil.get(SP_DEVICE_PREFIX + key, "");
    }

    public void setDevice(String key, String value) {
        SharedPreferencesUtil.put(SP_DEVICE_PREFIX + key, value);
    }

    public void deleteDevice(String key) {
        SharedPreferencesUtil.remove(SP_DEVICE_PREFIX + key);
    }

    /**
     * Shortcuts to SSAppConfig's shared objects, which reflect the tree only as of the last
     * updataAPPConfig.
     */
    public ShopConfig getShopConfig() {
        return SSAppConfig.getShopConfig();
    }

    public TicketPrintConfig getTicketConfig() {
        return SSAppConfig.getTicketPrintCfg();
    }
}
