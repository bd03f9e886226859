/*
 * Pairs a file name with the URL to download it from.
 */
package com.talvatia.pay.saas.model;

/**
 * 文件下载地址(商品图片压缩包)
 */
public class FileModel {
    public String fileName;
    public String fileUrl;
}
