/*
 * Builds paths for cached, product and shop images under the app's external files directory, or
 * under the internal files directory when the external one is missing, and deletes files or
 * directory trees. The three path constants are computed when the class loads, so AppGlobals must
 * already hold a context by then. A product image resolves to a local file when one exists and
 * otherwise to the model's tiny picture URL.
 */
package com.talvatia.pay.saas.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.model.ProductModel;

import java.io.File;

/**
 * 本地文件目录：缓存图片、商品图片、门店图片
 */
public class FileUtils {

    public static final String cachePicParent = getCache() + File.separator + "cachePic";
    public static final String productPicParent = getCache() + File.separator + "productPic";
    public static final String shopPicParent = getCache() + File.separator + "shopPic";

    /**
     * 应用缓存根目录
     */
    public static String getCache() {
        Context context = AppGlobals.INSTANCE.get();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 商品图片：已下载到本地用本地文件，否则用网络地址
     */
    public static String getProductPic(ProductModel model, ProductConst.ProductPicType type) {
        if (model == null) return "";
        // Local product pictures live at productPic/<goodsId>/<tag>.jpg.
        File file = new File(productPicParent + File.separator + model.getGoodsId(), type.getTag() + ".jpg");
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        return model.getGoodsPicTiny();
    }

    public static String getShopPic(ProductConst.ShopPicType type) {
        // Returns the path whether or not the file exists.
        return shopPicParent + File.separator + type.getTag() + ".jpg";
    }

    /**
     * 删除文件或目录
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) return false;
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        // A missing path returns false; a directory is emptied recursively first, because
        // File.delete only removes empty directories.
        if (!file.exists()) return false;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteFile(child);
                }
            }
        }
        // The result reflects only this entry; failures while deleting its children are ignored.
        return file.delete();
    }

    /**
     * 清除压缩图片缓存
     */
    public static void deleteAllCacheImage(Context context) {
        deleteFile(cachePicParent);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        // A file URI gives its path directly; other URIs query the MediaStore DATA column and fall
        // back to the URI path if the query yields nothing or throws.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.getPath();
    }
}
