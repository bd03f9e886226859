/*
 * Keeps ticket print templates per ticket type. loadTemplast parses the server's JSON array, saves
 * each item's raw JSON in SharedPreferences under a key for its type, and keeps the parsed
 * template in memory. getTemplate answers from memory, then from the saved JSON, then from a
 * per-type default, and caches whatever it returns. One lazily created instance is used, and both
 * public methods lock it so loading and lookup do not interleave.
 */
package com.talvatia.pay.saas.template;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 打印模板：解析服务端模板（queryPrintTemplate）并保存在本地，没有模板的类型使用默认模板
 * <p>
 * 数据格式：[{"invoiceType":"07","fieldList":[{"fieldCode":"shopName","showState":"01","fontSize":"03","alignment":"02","fieldValue":"","horizontalArrange":"00"}]}]
 * fontSize：01小 02正常 03大 04特大；alignment 见 DataConstants.AlignmentMode；horizontalArrange "01" 横向排列
 */
public class PrintTemplateManager {

    /**
     * The ticket type is appended, so type "07" is saved as "print_template_07". The prefix also
     * marks which keys a full reload deletes.
     */
    private static final String SP_PRINT_TEMPLATE = "print_template_";
    /**
     * 结账单/预结单
     */
    private static final String TYPE_TICKET_ORDER = "07";
    /**
     * 标签
     */
    private static final String TYPE_LABEL = "11";
    private static PrintTemplateManager instance;

    /**
     * Cache of templates by ticket type, including default templates built when nothing was saved.
     */
    private final Map<String, BaseTemplate> templates = new HashMap<>();

    public static synchronized PrintTemplateManager getTemplast() {
        if (instance == null) {
            instance = new PrintTemplateManager();
        }
        return instance;
    }

    /**
     * 解析并保存模板；isAll 为 true 时为全部模板
     */
    public synchronized void loadTemplast(String data, boolean isAll) throws JSONException {
        // The array is parsed before anything is removed, so data that is not a JSON array throws
        // without touching saved templates.
        JSONArray array = new JSONArray(data);
        if (isAll) {
            // A full load deletes every saved template key and the memory cache first, so types
            // missing from the new data fall back to defaults.
            for (String key : SharedPreferencesUtil.keys()) {
                if (key.startsWith(SP_PRINT_TEMPLATE)) {
                    SharedPreferencesUtil.remove(key);
                }
            }
            templates.clear();
        }
        // An element that is not an object makes getJSONObject throw after the earlier items, and
        // any full-load removal, have already been applied.
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            String type = item.optString("invoiceType");
            // Items without a type are skipped; they are neither saved nor cached.
            if (TextUtils.isEmpty(type)) continue;
            // The raw item is saved so it can be parsed again once the memory cache is gone. A
            // partial load only overwrites the types it contains.
            SharedPreferencesUtil.put(SP_PRINT_TEMPLATE + type, item.toString());
            templates.put(type, parse(type, item));
        }
    }

    /**
     * 取模板：内存 -> 本地保存 -> 默认模板
     */
    public synchronized BaseTemplate getTemplate(String type) {
        BaseTemplate template = templates.get(type);
        if (template != null) {
            return template;
        }
        // An empty default means nothing has been saved for this type.
        String json = SharedPreferencesUtil.get(SP_PRINT_TEMPLATE + type, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                // Saved JSON that fails to parse is logged and ignored, and the default template
                // is used and cached; the bad entry stays saved.
                template = parse(type, new JSONObject(json));
            } catch (JSONException e) {
                XLog.e("打印模板解析失败：" + type + " " + e.getMessage());
            }
        }
        if (template == null) {
            template = newTemplate(type);
        }
        // Defaults are cached too, so later calls skip the preference read until loadTemplast
        // replaces or clears the entry.
        templates.put(type, template);
        return template;
    }

    private BaseTemplate newTemplate(String type) {
        // Type "07" (ticket order) and type "11" (label) get their own template classes; every
        // other type uses BaseTemplate.
        if (TYPE_TICKET_ORDER.equals(type)) {
            return new TemplateTicketOrder(type);
        } else if (TYPE_LABEL.equals(type)) {
            return new TemplateLabelOrder(type);
        }
        return new BaseTemplate(type);
    }

    private BaseTemplate parse(String type, JSONObject item) {
        BaseTemplate template = newTemplate(type);
        JSONArray fieldList = item.optJSONArray("fieldList");
        // With no fieldList the template has no fields, so every lookup falls back to defaults.
        if (fieldList == null) {
            return template;
        }
        for (int i = 0; i < fieldList.length(); i++) {
            JSONObject f = fieldList.optJSONObject(i);
            // Entries that are not objects or that lack a fieldCode are skipped. A repeated
            // fieldCode overwrites the earlier entry.
            if (f == null || TextUtils.isEmpty(f.optString("fieldCode"))) continue;
            PrintField field = new PrintField();
            field.key = f.optString("fieldCode");
            // Hidden only when showState equals YesNO.NO. A missing showState reads as "", so the
            // field is shown.
            field.show = !DataConstants.YesNO.NO.equals(f.optString("showState"));
            field.textSize = toTextSize(f.optString("fontSize"));
            field.align = toAlign(f.optString("alignment"));
            // A missing fieldValue becomes an empty string, not null.
            field.text = f.optString("fieldValue");
            // Horizontal only when the flag equals YesNO.YES.
            field.horizontalArrange = DataConstants.YesNO.YES.equals(f.optString("horizontalArrange"));
            template.putField(field);
        }
        return template;
    }

    private TicketTextSize toTextSize(String fontSize) {
        // optString returns a non-null string, which the switch needs. "01", "03" and "04" map to
        // small, big and extra big; anything else, including "02" and "", maps to normal.
        switch (fontSize) {
            case "01":
                return TicketTextSize.FONT_SIZE_SAMLL;
            case "03":
                return TicketTextSize.FONT_SIZE_BIG;
            case "04":
                return TicketTextSize.FONT_SIZE_MAX_BIG;
            default:
                return TicketTextSize.FONT_SIZE_NORMAL;
        }
    }

    private TicketAlign toAlign(String alignment) {
        // The case labels are DataConstants.AlignmentMode constants. Unmatched codes, including an
        // empty one, give left alignment.
        switch (alignment) {
            case DataConstants.AlignmentMode.CENTER:
                return TicketAlign.CENTER;
            case DataConstants.AlignmentMode.RIGHT:
                return TicketAlign.RIGHT;
            default:
                return TicketAlign.LEFT;
        }
    }
}
