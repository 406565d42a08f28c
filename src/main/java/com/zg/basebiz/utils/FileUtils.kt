/*
 * Copies content behind a content Uri into a randomly named file in the app's external "images"
 * directory, saves bitmaps as JPEG files, checks whether external storage is mounted, and extracts
 * an extension from a path. contentUri2File resolves a path through PathUtils only to pick an
 * extension via getFileExtension.
 */
package com.zg.basebiz.utils

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import com.zg.common.CommonApp
import com.zhihu.matisse.internal.utils.PathUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

object FileUtils {

  @JvmStatic
  fun contentUri2File(mAty: Activity, contentUri: Uri?): File? {
    contentUri ?: return null
    // A null or dot-free path makes the new file use the "jpg" extension.
    val filePath = PathUtils.getPath(mAty, contentUri)
    val externalFile = File(
      mAty.getExternalFilesDir("images"),
      "${UUID.randomUUID()}.${getFileExtension(filePath, "jpg")}"
    )
    val commonApp = CommonApp.getApp()
    val contentResolver = commonApp.contentResolver
    val inputStream = contentResolver.openInputStream(contentUri)
    if (inputStream != null) {
      val outUri = Uri.fromFile(externalFile)
      val outputStream = contentResolver.openOutputStream(outUri)
      if (outputStream != null) {
        // Both streams are closed by use, even if copyTo throws.
        outputStream.use { file ->
          inputStream.use {
            it.copyTo(file)
          }
        }
        return externalFile
      }
    }
    // Reached when either stream cannot be opened.
    return null
  }

  /**
   * 查看SD卡是否存在
   *
   * @return true存在，false不存在
   */
  @JvmStatic
  fun checkSDCard(): Boolean {
    return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
  }

  @JvmStatic
  fun save(bitmap: Bitmap, outFile: File?): Boolean {
    var out: FileOutputStream? = null
    return try {
      out = FileOutputStream(outFile)
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
      out.flush()
      // The bitmap is recycled only after a successful write.
      bitmap.recycle()
      true
    } catch (e: Exception) {
      // Any exception, including one from a null outFile, yields false.
      false
    } finally {
      if (null != out) {
        try {
          out.close()
        } catch (e: IOException) {
          e.printStackTrace()
        }
      }
    }
  }

  fun getFileExtension(filePath: String?, defaultExtension: String): String {
    if (filePath == null || filePath.isBlank()) {
      return defaultExtension
    }
    if (filePath.contains(".").not()) {
      return defaultExtension
    }
    // Example: "a/b.png?x=1" gives "png?x=1" after the last dot, then "png".
    val i = filePath.lastIndexOf('.') + 1
    var s = filePath.substring(i)
    // Only one of "/" or "?" is stripped, and "/" wins.
    if (s.contains("/")) {
      val index = s.indexOf("/")
      s = s.substring(0, index)
    } else if (s.contains("?")) {
      val index = s.indexOf("?")
      s = s.substring(0, index)
    }
    return s
  }

}
