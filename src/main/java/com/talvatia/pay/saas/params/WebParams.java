/*
 * URL and title for opening a web page; read-only after construction and Serializable, so it can
 * be passed along as one object.
 */
package com.talvatia.pay.saas.params;

import java.io.Serializable;

/**
 * 打开网页的参数
 */
public class WebParams implements Serializable {
    private String url;
    private String title;

    public WebParams(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
