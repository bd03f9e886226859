/*
 * Serializable base for request parameter objects.
 */
package com.talvatia.pay.saas.params;

import java.io.Serializable;
import java.util.Map;

/**
 * 请求参数的基类, attachMap 中的附加参数会合并到公共参数中(见 HttpUtils.getBaseParamJSON)
 */
public class BaseParams implements Serializable {

    /**
     * It has no setter and no initializer, so it stays null unless something else assigns it, and
     * readers must handle null.
     */
    private Map<String, Object> attachMap;

    public Map<String, Object> getAttachMap() {
        return attachMap;
    }
}
