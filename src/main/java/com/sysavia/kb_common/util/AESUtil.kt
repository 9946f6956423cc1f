/*
 * Each call to aesEncrypt or aesDecrypt builds a new Cipher, so calls share no cipher state and
 * can run on any thread. Decrypting an aesEncrypt result with the same key returns the original
 * string.
 */
package com.sysavia.kb_common.util

import android.util.Base64
import config.AppConfig
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Transport encryption of the API bodies: AES/ECB/PKCS5Padding with the key from
 * AppConfig.aesKey, Base64 without line breaks.
 */
object AESUtil {
    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    private fun cipher(mode: Int): Cipher {
        // The UTF-8 byte length of the key must be 16, 24 or 32. Any other length makes init throw
        // InvalidKeyException.
        val key = SecretKeySpec(AppConfig.aesKey.toByteArray(Charsets.UTF_8), "AES")
        return Cipher.getInstance(TRANSFORMATION).apply { init(mode, key) }
    }

    fun aesEncrypt(data: String): String {
        val bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(data.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    fun aesDecrypt(data: String): String {
        // Input that is not valid Base64 makes decode throw IllegalArgumentException. Base64 that
        // is not ciphertext from the same key usually fails in doFinal with BadPaddingException or
        // IllegalBlockSizeException.
        val bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data, Base64.NO_WRAP))
        return String(bytes, Charsets.UTF_8)
    }
}
