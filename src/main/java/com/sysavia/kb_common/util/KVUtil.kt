/*
 * Wraps the default MMKV store as the app's key-value settings. It offers typed getters with
 * defaults, a put that picks the writer by runtime type, Parcelable encode and decode, and
 * login-state helpers. clearLoginInfo, isUserLogin and loginAction all use the same keys, so the
 * value stored under "user_login" decides whether loginAction runs its action or opens the login
 * route.
 */
package com.sysavia.kb_common.util

import com.alibaba.android.arouter.launcher.ARouter
import android.content.SharedPreferences
import android.os.Parcelable
import com.tencent.mmkv.MMKV

object KVUtil {
    /**
     * Mutable, and every method reads kv on each call, so reassigning it redirects all later reads
     * and writes.
     */
    var kv = MMKV.defaultMMKV()

    fun remove(key: String): SharedPreferences.Editor {
        return kv.remove(key)
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return kv.getBoolean(key, defValue)
    }

    fun getBytes(key: String, defValue: ByteArray? = null): ByteArray? {
        return kv.getBytes(key, defValue)
    }

    fun getFloat(key: String, defValue: Float = 0f): Float {
        return kv.getFloat(key, defValue)
    }

    fun getInt(key: String, defValue: Int = 0): Int {
        return kv.getInt(key, defValue)
    }

    fun getLong(key: String, defValue: Long = 0): Long {
        return kv.getLong(key, defValue)
    }

    /**
     * The result is never null, because a null from kv is replaced by defValue.
     */
    fun getString(key: String, defValue: String = ""): String {
        return kv.getString(key, defValue) ?: defValue
    }

    /**
     * Only the six listed types are stored. Null, Double or any other type falls through the when
     * and nothing is written.
     */
    fun put(key: String, value: Any?) {
        when (value) {
            is Boolean -> kv.putBoolean(key, value)
            is ByteArray -> kv.putBytes(key, value as ByteArray)
            is Float -> kv.putFloat(key, value)
            is Int -> kv.putInt(key, value)
            is Long -> kv.putLong(key, value)
            is String -> kv.putString(key, value as String)
        }
    }

    fun clearLoginInfo(clearVisitorStatus: Boolean = true) {
        remove("user_login")
        remove("user_id")
        remove("user_name")
        remove("user_head")
        remove("user_cookie")
        remove("ry_token")
        // YOUNG_TYPE is written as 0 instead of being removed like the other session keys.
        put("YOUNG_TYPE", 0)
        if (clearVisitorStatus) {
            remove("visitor_login")
        }
        remove("noticeStatus")
    }

    fun isUserLogin(): Boolean {
        return getBoolean("user_login")
    }

    fun isVisitorLogin(): Boolean {
        return getBoolean("visitor_login")
    }

    fun <T : Parcelable> putParcelable(key: String, t: T): Boolean {
        return kv.encode(key, t)
    }

    inline fun <reified T : Parcelable> getParcelable(key: String): T? {
        return kv.decodeParcelable(key, T::class.java)
    }

    fun loginAction(action: () -> Unit) {
        if (getBoolean("user_login")) {
            action()
        } else {
            ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
        }
    }
}
