/*
 * Builds a per-device identifier and hashes strings. getDeviceId joins ANDROID_ID, the build
 * serial and a UUID derived from Build fields, putting "|" between them. It hashes the joined text
 * with SHA-1 and returns upper-case hex, or a dash-free random UUID when nothing usable comes out.
 * The uuid property stores that result lower-cased in KVUtil under "uuid" and only regenerates it
 * when the stored value is empty. getImei reads slot IMEIs by reflection and returns their MD5
 * hex, and md5 and md5Value are standalone lower-case MD5 hex helpers.
 */
package com.sysavia.kb_common.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.sysavia.kb_common.base.BaseApplication
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.UUID

object DeviceIdUtils {
    /**
     * 字节数组转换为大写十六进制字符串
     *
     * @param src 字节数组
     * @return 十六进制字符串
     */
    private fun bytesToHex(src: ByteArray): String {
        val stringBuilder = StringBuilder()
        for (aSrc in src) {
            // Masking with 0xff maps a signed byte into 0..255, so byte -1 becomes "ff" rather
            // than "ffffffff"; a one-digit result such as "a" is padded to "0a" so every byte
            // yields exactly two characters.
            val hv = Integer.toHexString(aSrc.toInt() and 0xff)
            if (hv.length == 1) {
                stringBuilder.append("0")
            }
            stringBuilder.append(hv)
        }
        // Upper-casing uses a fixed locale, so the result does not vary with device language; a
        // 20-byte SHA-1 digest becomes 40 characters.
        return stringBuilder.toString().uppercase(Locale.CHINA)
    }

    private fun getDeviceUUID(): String {
        return try {
            // Each appended term is a single digit (length modulo 10), so dev is the fixed prefix
            // plus eight digits; e.g. a BRAND of length 7 adds "7" and a MODEL of length 12 adds
            // "2".
            var dev = "20180409" +
                    Build.BOARD.length % 10 + Build.BRAND.length % 10 +
                    Build.DEVICE.length % 10 + Build.HARDWARE.length % 10 +
                    Build.ID.length % 10 + Build.MODEL.length % 10 +
                    Build.PRODUCT.length % 10 + Build.SERIAL.length % 10
            // The high 64 bits come from dev's 32-bit hashCode and the low bits from the serial's
            // hashCode, each widened to Long, so identical Build values always give the same UUID
            // string.
            UUID(dev.hashCode().toLong(), Build.SERIAL.hashCode().toLong()).toString()
        } catch (e: Exception) {
            // Any failure yields an empty string, which getDeviceId skips.
            e.printStackTrace()
            ""
        }
    }

    private fun getHashByString(s: String): ByteArray {
        return try {
            // A failure returns an empty array; bytesToHex then gives "", which sends getDeviceId
            // to its random fallback.
            val messageDigest: MessageDigest = MessageDigest.getInstance("SHA1")
            messageDigest.reset()
            messageDigest.update(s.toByteArray())
            messageDigest.digest()
        } catch (e: Exception) {
            e.printStackTrace()
            "".toByteArray()
        }
    }

    private fun getSERIAL(): String {
        return try {
            // A failure reading the serial becomes an empty string, so getDeviceId leaves the
            // serial out.
            Build.SERIAL
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取ANDROID_ID
     */
    @SuppressLint("HardwareIds")
    fun getAndroidID(): String {
        // Uses the application-wide context, so callers need not pass one; a null setting becomes
        // an empty string.
        val context = BaseApplication.Companion.context
        val str = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
        return str ?: ""
    }


    /**
     * Loaded from KVUtil when the object is first initialised; the getter fills it on demand.
     */
    var uuid: String = KVUtil.getString("uuid")
        get() {
            // An empty stored value triggers generation, and the lower-cased id is written back so
            // later reads and later launches reuse it instead of recomputing.
            if (field.isEmpty()) {
                field = getDeviceId().lowercase(Locale.CHINA)
                KVUtil.put("uuid", field)
            }
            return field
        }

    /**
     * 获取设备唯一标示
     */
    fun getDeviceId(): String {
        val sbDeviceId = StringBuilder()
        val androidId: String = getAndroidID()
        // Each present part is followed by "|", so an id "abc" and serial "X1" give "abc|X1|"
        // before the UUID is added.
        if (androidId.length > 0) {
            sbDeviceId.append(androidId)
            sbDeviceId.append("|")
        }
        val serial: String = getSERIAL()
        // Blank serials are skipped, adding neither text nor separator.
        if (serial.length > 0 && !serial.isBlank()) {
            sbDeviceId.append(serial)
            sbDeviceId.append("|")
        }
        val uuid: String = getDeviceUUID()
        if (uuid.length > 0 && !uuid.isBlank()) {
            sbDeviceId.append(uuid)
        }
        // Only a non-empty joined string is hashed; an empty hash or an exception falls through to
        // the random id below.
        if (sbDeviceId.length > 0) {
            try {
                val bytes: ByteArray = getHashByString(sbDeviceId.toString())
                val sha1: String = bytesToHex(bytes)
                if (sha1.length > 0) {
                    return sha1
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The fallback is a random 32-character hex UUID that differs on every call, so only the
        // cached uuid property keeps it stable.
        val uuid1: String = UUID.randomUUID().toString()
        return uuid1.replace("-", "")
    }

    @SuppressLint("MissingPermission")
    fun getImei(context: Context): String {
        var imei=""
        val telephonyManager = context
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        try {
            //反射调用此方法
            val method = telephonyManager.javaClass.getMethod("getImei", Int::class.java)
            val imei1 = method.invoke(telephonyManager, 0) as String
            val imei2 = method.invoke(telephonyManager, 1) as String
            // An empty slot 1 leaves slot 0's value; when both are present the lexicographically
            // smaller one is chosen, so the result does not depend on which slot holds which IMEI.
            if (TextUtils.isEmpty(imei2)) {
                imei=(imei1)
            }
            if (!TextUtils.isEmpty(imei1) && !TextUtils.isEmpty(imei2)) {
                imei=(if (imei1.compareTo(imei2) > 0) imei2 else imei1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The chosen IMEI is returned only as MD5 hex; an empty choice gives "".
        return md5Value(imei)
    }

    fun md5(input: String): String {
        // Empty input, or MD5 being unavailable, returns ""; otherwise the result is 32 lower-case
        // hex characters of the input's bytes.
        if (TextUtils.isEmpty(input)) {
            return ""
        }
        try {
            // Create MD5 Hash
            val digest = MessageDigest.getInstance("MD5")
            digest.update(input.toByteArray())
            val messageDigest = digest.digest()

            // Create Hex String
            val hexString = StringBuilder()
            for (i in messageDigest.indices) {
                // Masking and zero-padding give two hex characters per byte, so byte 5 becomes
                // "05".
                var h = Integer.toHexString(0xFF and messageDigest[i].toInt())
                if (h.length == 1) {
                    h = "0$h"
                }
                hexString.append(h)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 字符串的MD5值
     *
     * @param input
     */
    fun md5Value(input: String): String {
        // Produces the same lower-case 32-character hex as md5, computing the digest with the
        // single-call digest(bytes) form.
        if (TextUtils.isEmpty(input)) {
            return ""
        }
        val s = StringBuilder()
        try {
            val digest = MessageDigest.getInstance("md5")
            val mDigest = digest.digest(input.toByteArray())
            for (i in mDigest.indices) {
                val hexString = Integer.toHexString(0xFF and mDigest[i].toInt())
                if (hexString.length == 1) {
                    s.append("0$hexString")
                } else {
                    s.append(hexString)
                }
            }
            return s.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }

}
