/*
 * Mutable pair of a form field name and a local file path, both null until set.
 */
package com.talvatia.pay.http;

/**
 * 上传文件：表单字段名和本地路径
 */
public class HttpFile {
    private String key;
    private String filePath;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
