/*
 * Shows one wallpaper item passed in the intent, either as a playing video when mType is "1" or as
 * a Glide-loaded image otherwise, and decides whether it counts as already downloaded. For images,
 * initViews tries the Glide disk cache, then an image_cache folder, then a SharedPreferences flag,
 * and stops at the first hit. Videos go through checkVideoDownloaded, which tries a hashed file
 * name, a SharedPreferences flag and finished DownloadManager entries. Both paths end in
 * updateActionButtons, which shows the collection and share buttons for downloaded items.
 * Otherwise it hooks the download button to the write-settings screen or the system wallpaper
 * picker.
 */
package com.cyvalio.splash.ui

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.FileUtils
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.databinding.FragmentWallpagerDetailsBinding
import com.cyvalio.mflsd.splash.bean.ContentBean
import ext.setOnSingleClickListener
import java.io.File
import java.net.URL
import java.net.URLEncoder

class SettingWallpagerActivity : BaseActivity<FragmentWallpagerDetailsBinding>() {

    /**
     * Read from the "item" extra in initViews; every later use dereferences it with !!, so callers
     * must supply it.
     */
    private var contentBean: ContentBean?  = null
    private var mType: String = "";
    companion object {

    }

    override fun initViews() {
        contentBean = intent.getParcelableExtra("item")
        // Throws if the caller omits the mType extra; "1" selects the video branch, and any other
        // value selects the image branch.
        mType = intent.getStringExtra("mType")!!

        if(mType == "1"){
            binding.videoView.visibility = View.VISIBLE

            binding.videoThumbnail.visibility = View.GONE

            // The same extractPureUrl result is used for playback and for the download check, so
            // both work on one address.
            binding.videoView.setVideoPath(com.dream.baselib.utils.FileUtils.extractPureUrl(contentBean!!.url))
            binding.videoView.start()
            checkVideoDownloaded(com.dream.baselib.utils.FileUtils.extractPureUrl(contentBean!!.url))
        }else{
            binding.videoView.visibility = View.GONE
            binding.videoThumbnail.visibility = View.VISIBLE

            // 直接加载图片
            Glide.with(this)
                .load(com.dream.baselib.utils.FileUtils.extractPureUrl(contentBean!!.url))
                .into(binding.videoThumbnail)
            var fileUrl = FileUtils.extractPureUrl(contentBean!!.url)
            // 检查图片文件是否存在 - 使用多种缓存检测方法
            var fileExists = false
            
            // 方法1: 检查Glide缓存
            try {
                // downloadOnly().submit() returns a future for the file in Glide's disk cache;
                // get() waits for it, and any failure counts as not downloaded.
                val futureTarget = Glide.with(this)
                    .downloadOnly()
                    .load(fileUrl)
                    .submit()
                
                fileExists = try {
                    val cachedFile = futureTarget.get()
                    val exists = cachedFile != null && cachedFile.exists()
                    // cancel(false) releases the request without interrupting it once the file has
                    // been read.
                    futureTarget.cancel(false)
                    exists
                } catch (e: Exception) {
                    false
                }
            } catch (e: Exception) {
                // 忽略异常，继续下一检查
            }
            
            // 方法2: 检查本地缓存目录
            if (!fileExists) {
                // This local val shadows the activity's cacheDir property; the cacheDir on the
                // right side is still the app cache directory.
                val cacheDir = File(cacheDir, "image_cache")
                if (cacheDir.exists()) {
                    // The name is the last path segment, so a URL path /img/cat.jpg looks for
                    // image_cache/cat.jpg; a string that URL rejects falls back to its URL-encoded
                    // form.
                    val fileName = try {
                        val url = URL(fileUrl)
                        val pathSegments = url.path.substringAfterLast('/')
                        pathSegments
                    } catch (e: Exception) {
                        URLEncoder.encode(fileUrl, "UTF-8")
                    }
                    
                    val localFile = File(cacheDir, fileName)
                    if (localFile.exists()) {
                        fileExists = true
                    }
                }
            }
            
            // 方法3: 检查SharedPreferences记录
            if (!fileExists) {
                val downloadPrefs = getSharedPreferences("image_downloads", Context.MODE_PRIVATE)
                val urlKey = try {
                    val md = java.security.MessageDigest.getInstance("MD5")
                    val bytes = md.digest(fileUrl.toByteArray())
                    val hex = java.math.BigInteger(1, bytes).toString(16)
                    // BigInteger drops leading zeros, so padding keeps the key at 32 characters; a
                    // digest starting with byte 0x0a would otherwise print only 31 digits.
                    hex.padStart(32, '0')
                } catch (e: Exception) {
                    // If MD5 is unavailable, the key falls back to the URL's hashCode in decimal.
                    fileUrl.hashCode().toString()
                }
                
                // A key that was never stored reads as false.
                fileExists = downloadPrefs.getBoolean(urlKey, false)
            }
            updateActionButtons(fileExists)
            
            
        }
    }

    override fun initListeners() {

    }

    override fun observeData() {

    }

    override fun initParams() {

    }

    override fun bindBackButton() {

    }

    /**
     * 检查视频文件是否存在，并更新UI
     * @param localFile
     */
    private fun checkVideoDownloaded(localFile: String) {
        // 检查视频文件是否已下载
        val videoCacheDir = File(getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES), "downloads")
        var fileExists = false

        if (videoCacheDir.exists()) {
            // Unlike the image key, this MD5 hex is not padded, so a digest with a leading zero
            // byte puts fewer than 32 digits in the name.
            val fileName = try {
                val md = java.security.MessageDigest.getInstance("MD5")
                val bytes = md.digest(localFile.toByteArray())
                "video_${java.math.BigInteger(1, bytes).toString(16)}.mp4"
            } catch (e: Exception) {
                "video_${System.currentTimeMillis()}.mp4"
            }
            
            val videoFile = File(videoCacheDir, fileName)
            // Files of 1024 bytes or less count as absent.
            fileExists = videoFile.exists() && videoFile.length() > 1024
        }
        
        // 如果本地文件不存在，再检查SharedPreferences记录
        if (!fileExists) {
            val prefs = getSharedPreferences("video_downloads", Context.MODE_PRIVATE)
            // The key uses String.hashCode, so it differs from the MD5-based names used by the
            // file check.
            val downloaded = prefs.getBoolean("downloaded_${localFile.hashCode()}", false)

            if (downloaded) {
                fileExists = true
            } else {
                try {
                    val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    val query = DownloadManager.Query()
                    // Only finished downloads are scanned, and a row matches only when its source
                    // URI equals the URL string exactly.
                    query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
                    downloadManager.query(query).use { cursor ->
                        while (cursor.moveToNext()) {
                            val downloadUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))
                            if (downloadUri == localFile) {
                                fileExists = true
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure during the query counts as not downloaded.
                    fileExists = false
                }
            }
        }

        updateActionButtons(fileExists)
    }
    /**
     * 根据文件存在状态显示或隐藏操作按钮，并处理权限
     */
    fun updateActionButtons(fileExists: Boolean) {
        // The download button's listener is set only in the not-downloaded branch; the downloaded
        // branch just swaps its icon.
        if (fileExists) {
            binding.bntCollection.visibility = View.VISIBLE
            binding.bntShare.visibility = View.VISIBLE
            binding.bntNext.setImageResource(R.drawable.ic_download_2)
        } else {
            binding.bntCollection.visibility = View.GONE
            binding.bntShare.visibility = View.GONE
            binding.bntNext.setImageResource(R.drawable.ic_download)
            binding.bntNext.setOnSingleClickListener {
                // canWrite exists from API 23, so older devices go straight to the wallpaper
                // picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
                    Toast.makeText(this, "需要系统设置权限", Toast.LENGTH_SHORT).show()
                    val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    intent.data = Uri.parse("package:$packageName")
                    // Opens this app's write-settings page; the result is not awaited here.
                    startActivity(intent)
                } else {
                    // 有权限，打开系统壁纸设置
                    try {
                        // Errors here, such as no app handling ACTION_SET_WALLPAPER, are ignored.
                        startActivity(Intent(Intent.ACTION_SET_WALLPAPER))
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

}
