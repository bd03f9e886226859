/*
 * Deletes a database file or a whole directory tree through FileUtils.deleteFile.
 */
package com.talvatia.pay.saas.utils;


/**
 * 数据库文件操作
 */
public class DBFileUtils {

    /**
     * 删除数据库文件或目录
     */
    public static boolean deleteFile(String path) {
        return FileUtils.deleteFile(path);
    }
}
