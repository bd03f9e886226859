/*
 * Stores values under string keys by turning them into bytes with Java object serialization, saved
 * as a Cache row through SqliteProductManager. getCache reverses this by deserializing. A failed
 * write saves an empty array, and reading that back yields null.
 */
package com.talvatia.pay.saas.cache

import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.Cache
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object FyStorage {
    // ---------------------------------------------------商品缓存----------------------------------------------------------
    /**
     * 保存缓存数据
     */
    fun <T> saveCache(key: String, body: T) {
        val data = Cache()
        data.key = key
        // If body is not serializable, this is an empty array, and it is still saved.
        data.data = toByteArray(body)
        SqliteProductManager.getInstance().saveOrUpdateCacheData(data)
    }

    /**
     * 获取缓存数据
     */
    fun <T> getCache(key: String): T? {
        val data = SqliteProductManager.getInstance().getCacheData(key)
        val result: Any?
        result = if (null == data?.data) {
            null
        } else {
            toObject(data.data!!)
        }
        // The cast is unchecked because of erasure, so a stored object whose type differs from T
        // only fails where the caller uses it.
        return result as T?
    }

    /**
     * 删除某个缓存数据
     */
    fun deleteCache(key: String) {
        val data = Cache()
        data.key = key
        SqliteProductManager.getInstance().removeCacheData(data.key)
    }

    /**
     * 删除所有缓存
     */
    fun clearAllCache() {
        SqliteProductManager.getInstance().clearCacheData()
    }

    /**
     * 把类转换成二进制byte[]
     */
    private fun <T> toByteArray(body: T): ByteArray {
        var baops: ByteArrayOutputStream? = null
        var ops: ObjectOutputStream? = null
        try {
            baops = ByteArrayOutputStream()
            ops = ObjectOutputStream(baops)
            ops.writeObject(body)
            // Flushing pushes the stream's buffered data into baops before its bytes are taken.
            ops.flush()
            return baops.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            baops?.close()
            ops?.close()
        }
        // Reached only when serialization threw.
        return byteArrayOf()
    }

    /**
     * 把byte数组转成对应对象
     */
    private fun toObject(data: ByteArray): Any? {
        var bais: ByteArrayInputStream? = null
        var ois: ObjectInputStream? = null
        try {
            bais = ByteArrayInputStream(data)
            // The constructor reads the stream header, so an empty or corrupt array throws here
            // and the method returns null.
            ois = ObjectInputStream(bais)
            return ois.readObject()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            bais?.close()
            ois?.close()
        }
        return null
    }
}
