/*
 * Reads a URL's whole response body into memory with the page's shared OkHttp client and returns
 * the bytes. A non-success status, a missing body or any exception gives null, and each is logged.
 * The call uses execute, so it blocks the thread it runs on.
 */
package com.cyvalio.splash.ui

import com.bumptech.glide.LogUtils
import java.io.ByteArrayOutputStream
import okhttp3.Request

suspend fun ActivityWallPaperInstallPage.downloadVideo(url: String): ByteArray? {
    return try {
        val request = Request.Builder()
            .url(url)
            .build()

        // use closes the response, and with it the body stream, after either branch.
        okHttpClient.value.newCall(request).execute().use { response ->
            if (!response.isSuccessful || response.body == null) {
                LogUtils.logError("InstallPage", "视频下载失败：HTTP ${response.code}")
                null
            } else {
                val inputStream = response.body!!.byteStream()
                val buffer = ByteArray(4096)
                val outputStream = ByteArrayOutputStream()

                var bytesRead: Int
                // Copies in 4096-byte chunks until read returns -1. For example, a 10,000-byte
                // body takes reads of 4096, 4096 and 1808 bytes.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()
                outputStream.toByteArray()
            }
        }
    } catch (e: Exception) {
        LogUtils.logError("InstallPage", "视频下载异常：${e.message}", e)
        null
    }
}
