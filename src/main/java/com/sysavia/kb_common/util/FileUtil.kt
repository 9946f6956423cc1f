/*
 * Resolves app storage directories and saves downloaded images. getFileRoot picks the app's
 * external files directory when storage is mounted, otherwise internal files, and getDir creates
 * named subdirectories under it for the cache and asr accessors. saveImageToGallery runs on the IO
 * dispatcher: it downloads a bitmap with returnBitMap, writes it as JPEG, inserts it into
 * MediaStore, requests a media scan and then toasts the outcome on the main thread.
 */
package com.sysavia.kb_common.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.sysavia.kb_common.base.BaseApplication
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileUtil {
    // 缓存目录
    private const val CACHE_DIR = "cache"

    // 识别目录
    private const val ASR_DIR = "asr"

    /**
     * 获取文件跟目录
     *
     * @return 文件根目录
     */
    private fun getFileRoot(): File {
        val dir: File
        val sdState = Environment.getExternalStorageState()
        dir = if (sdState == Environment.MEDIA_MOUNTED) {
            // getExternalFilesDir can return null even when mounted, so internal filesDir is the
            // fallback.
            BaseApplication.context.getExternalFilesDir(null) ?: BaseApplication.context.filesDir
        } else {
            BaseApplication.context.filesDir
        }
        return dir
    }

    /**
     * 缓存目录
     */
    val cacheDir: File
        get() = getDir(CACHE_DIR)

    /**
     * 获取asr资源文件跟目录
     *
     * @return asr资源文件根目录
     */
    val asrDir: File
        get() = getDir(ASR_DIR)

    /**
     * 获取内部存放资源的文件根目录
     *
     * @return 资源文件根目录
     */
    val asrInternalDir: File
        get() = File(BaseApplication.context.filesDir, ASR_DIR)

    /**
     * 根据dir名称获取文件对象
     *
     * @param name 目录名称
     */
    fun getDir(name: String): File {
        val dir = File(getFileRoot(), name)
        // mkdirs runs on every access and its result is ignored, so an existing directory is
        // returned as is.
        dir.mkdirs()
        return dir
    }

    fun getTempImage(): File {
        // The name is fixed, so each call returns the same path and a new temp image replaces the
        // previous one.
        return File(getDir(CACHE_DIR), "temp.jpg")
    }
    /**
     * 根据文件名获取文件对象
     *
     * @param name 文件名称
     * @return 文件对象
     */
    fun getCacheFile(name: String): File {
        return File(getDir(CACHE_DIR), name)
    }
    fun returnBitMap(url: String?): Bitmap? {
        var myBitmap: Bitmap? = null
        var myFileUrl: URL? = null
        try {
            myFileUrl = URL(url)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            // A malformed url returns null before any network access.
            return null
        }
        try {
            // This is a blocking network read; saveImageToGallery calls it on Dispatchers.IO, and
            // an IOException leaves the result null.
            val conn = myFileUrl!!.openConnection() as HttpURLConnection
            conn.doInput = true
            conn.connect()
            val `is` = conn.inputStream
            // decodeStream returns null when the data is not a decodable image.
            myBitmap = BitmapFactory.decodeStream(`is`)
            `is`.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return myBitmap
    }
   suspend fun saveImageToGallery(context: Context?, url: String?) {
        withContext(Dispatchers.IO){
            var saved = false
            var bm: Bitmap? = FileUtil.returnBitMap(url)
            if (bm != null) {
                val fileName: String
                val appDir: File
                // On API 30 and above the app's own external files dir (or internal filesDir) is
                // used; older versions write to a yx folder at the external storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    appDir = context?.getExternalFilesDir(null) ?: BaseApplication.context.filesDir
                } else {
                    @Suppress("DEPRECATION")
                    appDir = File(Environment.getExternalStorageDirectory(), "yx")
                }
                if (!appDir.exists()) {
                    appDir.mkdir()
                }
                // A millisecond timestamp gives each save its own name unless two saves run in the
                // same millisecond.
                fileName = "${System.currentTimeMillis()}.jpg"
                val file = File(appDir, fileName)
                try {
                    val fos = FileOutputStream(file)
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    fos.close()
                    // saved becomes true only after the JPEG has been written, flushed and closed.
                    saved = true
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {

                    e.printStackTrace()
                }
                try {
                    // insertImage copies the file into the media store; a null result or missing
                    // file clears saved even when the local write succeeded.
                    if (MediaStore.Images.Media.insertImage(
                        context?.contentResolver, file.absolutePath,
                        fileName, null
                    ) == null) {
                        saved = false
                    }
                } catch (e: FileNotFoundException) {
                    saved = false
                    e.printStackTrace()
                }

                //保存图片后发送广播通知更新数据库
                val uri: Uri = Uri.fromFile(File(file.absolutePath))
                val intent =Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.setData(uri)
                context?.sendBroadcast(intent)
            }
           // Toasts need the main thread, hence the switch; a failed download also reaches here
           // with saved false.
           withContext(Dispatchers.Main){
               if (saved) {
                   ToastUtil.showMsg("保存成功")
               } else {
                   ToastUtil.showMsg("保存失败")
               }
           }
        }
    }
}
