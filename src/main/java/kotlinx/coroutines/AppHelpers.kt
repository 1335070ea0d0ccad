/*
 * Collects top-level helpers that @file:JvmName exposes to Java as static methods of AppHelpers.
 * Preference storage all goes through the one shared sharedPreferences: putString, putJson and
 * putJsonList write, getPrefString reads, and loadPrivacyPolicy and loadBehavior parse JSON stored
 * under their fixed keys. toggleCollection flips one wallpaper between saved and not saved in
 * WallpaperCache and tells listeners through a COLLECTION_CHANGED broadcast carrying the new
 * state. buildGlideRegistry fills a new GlideRegistry in one fixed order, from header parsers
 * through decoders, encoders, loaders, rewinders and transcoders, to the OkHttp loaders and
 * finally the app module's own components. The remaining functions are independent checks and
 * small wrappers for SDK level, permissions, network, manifest parsing, sharing and coroutines.
 */
@file:JvmName("AppHelpers")

package kotlinx.coroutines

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.view.ViewGroup
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.core.content.ContextCompat
import appentries.ApplicationEntry
import appmodule.AppModule
import bitmaps.BitmapDecoderAdapter
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.Downsampler
import bitmaps.DownsamplerDecoder
import bitmaps.DrawableBytesTranscoder
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser
import com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder
import bitmaps.ImageDecoderBitmapDecoder
import bitmaps.PassThroughDecoder
import bitmaps.VideoDecoder
import com.bumptech.glide.GlideRegistry
import com.bumptech.glide.LogUtils
import com.bumptech.glide.AppInfo
import com.bumptech.glide.GlideEntry
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.ContextHolder
import com.dream.baselib.utils.parseJson
import com.dream.baselib.utils.gsonLazy
import com.dream.baselib.utils.normalizeUrl
import com.dream.common.api.model.BehaviorResponse
import com.dream.common.api.model.PolicyLinksResponse
import com.cyvalio.mflsd.splash.bean.CollectedWallpaper
import com.cyvalio.mflsd.splash.bean.WallpaperContents
import com.cyvalio.mflsd.splash.bean.WallpaperType
import com.cyvalio.mflsd.splash.util.WallpaperCache
import components.MultiComponent
import decoders.CombinedCodec
import decoders.ResourceDecoder
import drawables.AnimatedImageDecoder
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder
import encoders.MultiCodec
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder
import com.bumptech.glide.load.resource.gif.StreamGifDecoder
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.nio.ByteBuffer
import java.util.Base64
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.BufferFusibleFlow
import loaders.AssetUriLoaderFactory
import loaders.ContextLoaderFactory
import loaders.FileLoaderFactory
import loaders.IndexedLoaderFactory
import com.bumptech.glide.load.model.GlideUrl
import loaders.ResourceLoaderFactory
import loaders.UnitLoaderFactory
import loaders.UriLoaderFactory
import loaders.UrlLoaderFactory
import manifest.ManifestInfo
import manifestentries.ActivityEntry
import manifestentries.PermissionEntry
import manifestentries.ReceiverEntry
import manifestentries.ServiceEntry
import mediastore.MediaStoreLoaderFactory
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * The key must be 16, 24 or 32 bytes in UTF-8 and the IV exactly 16 bytes, or init throws. Any
 * exception gives "". Output is never empty on success because padding always adds a block. For
 * example, 5 input bytes become 16 bytes, which is 24 Base64 chars, and 16 input bytes become 32
 * bytes, which is 44 chars.
 */
fun encryptAesCbc(strToEncrypt: String, secret: String, iv: String): String {
    try {
        // 1. 获取 AES/CBC/PKCS5Padding 加密器实例
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

        // 2. 将密钥字符串转换为字节数组
        val keySpec = SecretKeySpec(secret.toByteArray(charset("UTF-8")), "AES")

        // 3. 将 IV 字符串转换为字节数组
        val ivParameterSpec = IvParameterSpec(iv.toByteArray(Charsets.UTF_8))

        // 4. 初始化加密器为加密模式，并传入密钥和 IV
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec)

        // 5. 执行加密
        val encryptedBytes = cipher.doFinal(strToEncrypt.toByteArray(charset("UTF-8")))

        // 6. 将加密后的字节数组转换为字符串 (Base64 编码)
        // 这里需要根据 Android 版本选择合适的 Base64 实现
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both branches give standard Base64 with padding and no line breaks, so the text is
            // the same on every API level. java.util.Base64 exists only from API 26.
            Base64.getEncoder().encodeToString(encryptedBytes)
        } else {
            android.util.Base64.encodeToString(encryptedBytes, android.util.Base64.NO_WRAP)
        }
    } catch (e: Exception) {
        // println writes to standard output, which Android routes to logcat.
        println("Error while encrypting (CBC compatible): $e")
        // Since a successful result is never empty, an empty result always means one of the steps
        // above threw.
        return ""
    }
}

/**
 * An executor that already carries a dispatcher returns that dispatcher instead of being wrapped
 * again.
 */
fun Executor.asDispatcher(): CoroutineDispatcher =
    (this as? DispatcherBackedExecutor)?.dispatcher ?: ExecutorDispatcher(this)

/**
 * Adds no buffer of its own. The flow's fuse decides what to return for these settings.
 */
fun <T> BufferFusibleFlow<T>.buffer(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): kotlinx.coroutines.flow.FusedFlow<T> =
    fuse(context, capacity, onBufferOverflow)

/**
 * Returns null when the key is missing or empty, or when parsing throws. A parse failure is
 * logged, not rethrown.
 */
fun loadPrivacyPolicy(): PolicyLinksResponse? {
    val json = getPrefString("PRIVACY_POLICY")
    var result: PolicyLinksResponse? = null
    // An empty string, which is also what a missing key reads as, is never handed to the parser,
    // so nothing is logged for it.
    if (json.isNotEmpty()) {
        try {
            result = parseJson(json, PolicyLinksResponse::class.java)
        } catch (e: Exception) {
            LogUtils.logAppError("解析对象失败: PRIVACY_POLICY", e)
        }
    }
    return result
}

/**
 * Same rules as loadPrivacyPolicy, for the BEHAVIOR key.
 */
fun loadBehavior(): BehaviorResponse? {
    val behaviorJson = getPrefString("BEHAVIOR")
    var result: BehaviorResponse? = null
    if (behaviorJson.isNotEmpty()) {
        try {
            result = parseJson(behaviorJson, BehaviorResponse::class.java)
        } catch (e: Exception) {
            LogUtils.logAppError("解析对象失败: BEHAVIOR", e)
        }
    }
    return result
}

/**
 * This uses the identity hash, not hashCode(), so overridden equality does not change it. For
 * example, 255 becomes "ff", and null gives "0".
 */
fun identityHashHex(obj: Any?): String {
    return Integer.toHexString(System.identityHashCode(obj))
}

/**
 * sharedPreferences must be assigned before any of these helpers run, or the lateinit access
 * throws. A missing key reads as "".
 */
fun getPrefString(key: String): String {
    // getString throws ClassCastException if the key holds a non-String value. The elvis only
    // covers the nullable return type.
    return sharedPreferences.getString(key,"")?:""
}

fun putString(key: String, value: String) {
    // Each call opens its own editor and applies one value, so writing several keys takes several
    // apply calls.
    val editor = sharedPreferences.edit()
    editor.putString(key, value)
    // apply() writes to disk in the background, but getPrefString sees the new value at once.
    editor.apply()
}

fun putJson(any: Any?, key: String) {
    // The value comes before the key here, the reverse of putString. Gson writes null as the text
    // null, so putJson(null, key) stores a non-empty string instead of clearing the key.
    putString(key, gsonLazy.value.toJson(any))
}

fun <T> putJsonList(key: String, list: ArrayList<T>) {
    // The key comes first here, as in putString. Serialization starts from the list's runtime
    // class, because the element type is erased.
    putString(key, gsonLazy.value.toJson(list))
}

/**
 * A single process-wide instance. Every helper in this file reads and writes through it, so
 * reassigning it moves all of them to the new preferences at once.
 */
lateinit var sharedPreferences: SharedPreferences

/**
 * The annotation lets lint treat a true result from these checks as an SDK guard, so code they
 * protect needs no separate version check.
 */
@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
fun isAtLeastQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.R)
fun isAtLeastR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.S)
fun isAtLeastS(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.TIRAMISU)
fun isAtLeastT(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

@ChecksSdkIntAtLeast(api = 34)
fun isAtLeastU(): Boolean = Build.VERSION.SDK_INT >= 34

@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
fun isAtLeastO(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

/**
 * Only checks and never asks the user. A permission the manifest does not declare reads as not
 * granted.
 */
fun hasPermission(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

/**
 * The comparison is exact and case-sensitive, so only "test" counts.
 */
fun isTestBuild(): Boolean {
    // A null channel compares unequal to "test", so it counts as not a test build.
    return AppInfo.manifestChannel(ContextHolder.getGlobalContext()) == "test"
}

/**
 * Only the active network is checked. No active network, or no capabilities for it, counts as
 * false.
 */
fun isVpnActive(context: Context): Boolean {

    // The cast has no null check, so the context must supply a ConnectivityManager.
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val activeNetwork = connectivityManager.activeNetwork ?: return false
    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

    // The active network may carry several transports at once, and having VPN among them is enough
    // for true.
    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
}

@Throws(IOException::class, XmlPullParserException::class)
fun parseManifestXml(context: Context, xmlResId: Int): ManifestInfo {
    // If the parser throws, the exception leaves this function and the partly filled result is
    // dropped.
    val manifestInfo = ManifestInfo()
    // Attributes written with the android: prefix are looked up by this namespace URI, while plain
    // ones such as package use null.
    val androidNamespace = "http://schemas.android.com/apk/res/android"

    // The int is passed as the asset cookie of openXmlResourceParser. It picks which loaded
    // package's AndroidManifest.xml is read. use closes the parser even when parsing throws.
    context.assets.openXmlResourceParser(xmlResId, "AndroidManifest.xml").use { parser ->
        do {
            // The current event is examined before next is called, so a START_TAG the parser
            // already sits on is not skipped. The loop ends once next returns END_DOCUMENT.
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // Tags are matched by name alone at any depth, so nesting is not checked.
                    // Unlisted tags are skipped, but their children are still visited.
                    when (parser.name) {

                        "manifest" -> {
                            // The package attribute is read without a namespace. When it is absent
                            // the value is "".
                            manifestInfo.packageName = parser.getAttributeValue(null, "package") ?: ""
                        }

                        "uses-sdk" -> {
                            // the read value is not kept in the manifest info
                            MultiComponent(0, 0).intValue = parser.getAttributeIntValue(
                                androidNamespace,
                                "minSdkVersion",
                                0
                            )
                        }

                        "uses-permission",
                        "uses-permission-sdk-23",
                        "uses-permission-sdk-m" -> {
                            // All three tag spellings land in the same permissions list and cannot
                            // be told apart afterwards.
                            manifestInfo.permissions.add(
                                PermissionEntry().apply {
                                    // name has no fallback here, so it stays null when the
                                    // attribute is absent, unlike service and receiver names.
                                    name = parser.getAttributeValue(androidNamespace, "name")
                                    // Int.MAX_VALUE stands for an absent maxSdkVersion, meaning no
                                    // upper bound.
                                    maxSdkVersion = parser.getAttributeIntValue(
                                        androidNamespace,
                                        "maxSdkVersion",
                                        Int.MAX_VALUE
                                    )
                                    // All flag bits come back as one int, which is 0 when the
                                    // attribute is missing.
                                    usesPermissionFlags = parser.getAttributeIntValue(
                                        androidNamespace,
                                        "usesPermissionFlags",
                                        0
                                    )
                                }
                            )
                        }

                        "queries" -> {
                            // Each queries tag adds one entry, and that entry is "" when the tag
                            // has no package attribute.
                            manifestInfo.queries.add(
                                parser.getAttributeValue(null, "package") ?: ""
                            )
                        }

                        "application" -> {
                            // A later application tag replaces the entry built from an earlier
                            // one.
                            manifestInfo.application = ApplicationEntry(1).apply {
                                name = parser.getAttributeValue(androidNamespace, "name") ?: ""
                                requestLegacyExternalStorage = parser.getAttributeBooleanValue(
                                    androidNamespace,
                                    "requestLegacyExternalStorage",
                                    false
                                )
                            }
                        }

                        "activity",
                        "activity-alias" -> {
                            manifestInfo.activities.add(
                                ActivityEntry().apply {
                                    // Aliases share this list with activities and are not marked
                                    // apart. A missing name stays null.
                                    name = parser.getAttributeValue(androidNamespace, "name")
                                    supportsPictureInPicture = parser.getAttributeBooleanValue(
                                        androidNamespace,
                                        "supportsPictureInPicture",
                                        false
                                    )
                                }
                            )
                        }

                        "service" -> {
                            manifestInfo.services.add(
                                ServiceEntry().apply {
                                    name = parser.getAttributeValue(androidNamespace, "name") ?: ""
                                    // The permission stays null when the attribute is absent,
                                    // unlike name, which falls back to "".
                                    permission = parser.getAttributeValue(androidNamespace, "permission")
                                }
                            )
                        }

                        "receiver" -> {
                            manifestInfo.receivers.add(
                                ReceiverEntry().apply {
                                    name = parser.getAttributeValue(androidNamespace, "name") ?: ""
                                    permission = parser.getAttributeValue(androidNamespace, "permission")
                                }
                            )
                        }
                    }
                }
            }
        } while (parser.next() != XmlPullParser.END_DOCUMENT)
    }

    // The lists keep document order and duplicates, so two identical uses-permission tags give two
    // entries.
    return manifestInfo
}

/**
 * Started from an Activity, so no new-task flag is needed. The chooser is always shown, even when
 * only one app can handle the share.
 */
fun shareAudio(context: Activity, audioUrl: String, title: String) {
    // 创建一个Intent对象，用于分享文本
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        // 将音频地址放入分享文本
        putExtra(Intent.EXTRA_TEXT, "分享一首好听的音乐：$audioUrl")
        putExtra(Intent.EXTRA_SUBJECT, title)
        // The audio goes out as a text link, not a file. Any app that accepts text/plain is
        // offered, and only the URL inside the message reaches it.
        type = "text/plain"
    }
    // 创建一个选择器Intent，让用户选择要分享到的应用
    val chooser = Intent.createChooser(shareIntent, "分享到")
    context.startActivity(chooser)
}

/**
 * If the continuation's toString throws, the class name is used instead. For example,
 * "a.b.C@1b6d3586".
 */
fun Continuation<*>.continuationToString(): String {
    // DispatchedContinuationBase instances use their own toString, with no hash added.
    if (this is kotlinx.coroutines.internal.DispatchedContinuationBase<*>) return toString()
    // Otherwise the text is toString followed by @ and the identity hash in hex. The fallback only
    // swaps toString for the class name.
    return runCatching { "$this@${identityHashHex(this)}" }
        .getOrElse { "${this::class.java.name}@${identityHashHex(this)}" }
}

fun createRootJob(): RootJob {
    val job = RootJob(true)
    // The job is initialised with no parent before it is returned, so callers never receive it
    // uninitialised.
    job.initParentJob(null)
    return job
}

/**
 * Zero and negative values throw IllegalArgumentException, and 1 is the smallest accepted value.
 */
fun checkParallelism(parallelism: Int) {
    require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
}

/**
 * Reads the collected state once and flips it. The broadcast after each change carries isCollected
 * equal to the returned value.
 */
fun toggleCollection(context: BaseActivity<*>, wallpaper: WallpaperContents, wallpaperType: WallpaperType) : Boolean {
    // 检查是否已收藏
    val isCurrentlyCollected = WallpaperCache.isCollected(context, wallpaper.id)

    // Built before the branch, so both broadcasts carry the same object with normalized URLs, under
    // the extras the COLLECTION_CHANGED receivers read.
    val collected = CollectedWallpaper(
        wallpaper.id,
        wallpaper.url.normalizeUrl(),
        wallpaperType.apiValue,
        wallpaper.screenshotUrl.normalizeUrl(),
        wallpaper.page,
        wallpaper.size
    )
    // The result is the new state: false after removing or a failed add, true after adding.
    val result = if (isCurrentlyCollected) {
        // 取消收藏
        WallpaperCache.removeCollected(context, wallpaper.id, wallpaper.url, wallpaperType.apiValue)

        // 发送广播通知
        val intent = Intent("COLLECTION_CHANGED").apply {
            // Sent only after removeCollected returns. Removal is not wrapped in try, so if it
            // throws, the exception propagates and no broadcast goes out.
            putExtra("wallpaperId", collected.id)
            putExtra("isCollected", false)
            putExtra("wallpaperType", collected.type)
            putExtra("collectedWallpaper", collected)
        }
        context.sendBroadcast(intent)
        false
    } else {
        // 收藏 - 将 CollectedWallpaper 写入缓存
        try {
            // The id is passed as text. For example, id 42 becomes "42".
            WallpaperCache.writeToCache(context,collected.id.toString() , "collected_wallpapers", collected)
            LogUtils.logDebug("Cache", "收藏成功：ID=${collected.id}，类型=${collected.type}")
        } catch (e: Exception) {
            LogUtils.logError("Cache", "收藏缓存失败：${e.message}")
            e.printStackTrace()
            // Nothing was saved: no add broadcast, and the state stays not collected.
            return false
        }

        // 发送广播通知
        val intent = Intent("COLLECTION_CHANGED").apply {
            // Carries the same four extras as the removal broadcast, differing only in
            // isCollected, so receivers can read both broadcasts the same way.
            putExtra("wallpaperId", collected.id)
            putExtra("isCollected", true)
            putExtra("wallpaperType", collected.type)
            putExtra("collectedWallpaper", collected)
        }
        context.sendBroadcast(intent)
        LogUtils.logDebug("WallpaperCollectionManager", collected.toString())
        true
    }
    return result
}

/**
 * Looks up the id named "container" in the app package. getIdentifier gives 0 when no such id
 * exists.
 */
fun findContainerView(act: Activity): ViewGroup {
    // The layout must contain a view with that id. Otherwise findViewById returns null and !!
    // throws NullPointerException.
    val group
            =  act.findViewById<ViewGroup>(
        act.resources.getIdentifier("container", "id", act.packageName)
    )!!
    // Before the first layout pass, the logged height is 0.
    LogUtils.logDebug("AdUtils", "activityFindView: ${group.height} ")
    return group
}

/**
 * Creates a new registry on every call, and only the pools and context taken from glide are shared
 * with other callers. Several type pairs get more than one entry, and those entries go in the
 * order they are written. The OkHttp step and the app module come after every default, so anything
 * they add or replace sees the full default set.
 */
fun buildGlideRegistry(
    glide: GlideEntry,
    glideModules: List<OkHttpGlideModule>,
    appModule: AppModule?
): GlideRegistry {
    // The one bitmap pool from glide is passed to the video, GIF, Downsampler, drawable and
    // transcoder pieces below.
    val pool = glide.bitmapPool
    val glideContext = glide.appGlideContext
    val context = glideContext.applicationContext
    // Only its optionMap is read, to decide on the ImageDecoder path.
    val builderOptions
            = glideContext.builderOptions

    val registry = GlideRegistry()
    val defaultHeaderParser = DefaultImageHeaderParser()
    // header parsers are added while holding the parser registry's lock
    val headerParserRegistry = registry.headerParsers
    synchronized(headerParserRegistry) {
        headerParserRegistry.parsers.add(defaultHeaderParser)
    }
    // Read once and reused for every version check below.
    val sdkInt = Build.VERSION.SDK_INT
    // Below API 27, only the default parser is added here.
    if (sdkInt >= Build.VERSION_CODES.O_MR1) {
        val exifHeaderParser = ExifInterfaceImageHeaderParser()
        // This is the same registry field used above, so on API 27 and later the EXIF parser
        // follows the default parser in one list.
        val exifParserRegistry = registry.headerParsers
        synchronized(exifParserRegistry) {
            exifParserRegistry.parsers.add(exifHeaderParser)
        }
    }

    val resources = context.resources

    // This is called only after the header parsers above are added.
    val parserList = registry.imageHeaderParsers()
    // The same array pool goes to the GIF decoders, the Downsampler, the stream adapter, the
    // encoders and the stream rewinder.
    val arrayPool = glide.glideArrayPool
    // One instance serves both GIF paths: it is registered for ByteBuffer and wrapped by the
    // InputStream GIF decoder.
    val byteBufferGifDecoder = ByteBufferGifDecoder(context, parserList, pool, arrayPool)

    // Used for ParcelFileDescriptor to Bitmap and, once wrapped, for ParcelFileDescriptor to
    // BitmapDrawable.
    val parcelVideoDecoder = VideoDecoder(pool, MultiComponent(18))
    val density = resources.displayMetrics
    // One Downsampler backs the ByteBuffer and InputStream decoders when ImageDecoder is not used,
    // and backs the ParcelFileDescriptor decoder whenever the code is not running under
    // Robolectric.
    val downsampler = Downsampler(
        registry.imageHeaderParsers(),
        density,
        pool,
        arrayPool
    )
    // Declared without a value. Kotlin requires both branches below to assign each of these
    // exactly once.
    val byteBufferBitmapDecoder: ResourceDecoder
    val streamBitmapDecoder: ResourceDecoder

    // The ImageDecoder path needs API 28 or higher and the key class present in the builder's map.
    // Otherwise both Bitmap decoders share the one downsampler.
    if (sdkInt >= Build.VERSION_CODES.P && builderOptions.optionMap.containsKey(AppInfo::class.java)) {
        streamBitmapDecoder = ImageDecoderBitmapDecoder(1)
        byteBufferBitmapDecoder = ImageDecoderBitmapDecoder(0)
    } else {
        byteBufferBitmapDecoder = DownsamplerDecoder(downsampler, 0)
        streamBitmapDecoder = BitmapDecoderAdapter(2, downsampler, arrayPool)
    }
    // The animated decoders for InputStream and ByteBuffer are added only on API 28 and later,
    // both in the "Animation" bucket.
    if (sdkInt >= Build.VERSION_CODES.P) {
        registry.appendDecoder(
            AnimatedImageDecoder(CombinedCodec(11, parserList, arrayPool), 1),
            InputStream::class.java,
            Drawable::class.java,
            "Animation"
        )
        registry.appendDecoder(
            AnimatedImageDecoder(CombinedCodec(11, parserList, arrayPool), 0),
            ByteBuffer::class.java,
            Drawable::class.java,
            "Animation"
        )
    }
    val resourceDrawableDecoder = ResourceDrawableDecoder(context)
    // The same encoder writes plain Bitmaps and, inside the BitmapDrawable encoder, drawable ones.
    val bitmapEncoder = BitmapEncoder(arrayPool)
    // Shared with the Drawable transcoder, as gifBytesTranscoder is, so Drawable to bytes reuses
    // the Bitmap and GIF conversions.
    val bitmapBytesTranscoder = BitmapBytesTranscoder()
    val gifBytesTranscoder = MultiComponent(21)
    val contentResolver = context.contentResolver
    // Data encoders for the two raw forms, separate from the resource encoders registered later.
    registry.appendEncoder(ByteBuffer::class.java, MultiComponent(11))
    registry.appendEncoder(InputStream::class.java, MultiCodec(arrayPool, 10))
    // These are the decoders picked above. The same objects are wrapped again for BitmapDrawable
    // further down.
    registry.appendDecoder(byteBufferBitmapDecoder, ByteBuffer::class.java, Bitmap::class.java, "Bitmap")
    registry.appendDecoder(streamBitmapDecoder, InputStream::class.java, Bitmap::class.java, "Bitmap")

    val fingerprint = Build.FINGERPRINT
    // Build.FINGERPRINT is exactly "robolectric" under Robolectric tests. There the
    // ParcelFileDescriptor decoder is left out, and so is the entry at the second fingerprint
    // check.
    if ("robolectric" != fingerprint) {
        registry.appendDecoder(
            DownsamplerDecoder(downsampler, 1),
            ParcelFileDescriptor::class.java,
            Bitmap::class.java,
            "Bitmap"
        )
    }

    // A separate VideoDecoder instance for AssetFileDescriptor, apart from the
    // ParcelFileDescriptor one.
    registry.appendDecoder(
        VideoDecoder(pool, MultiComponent()),
        AssetFileDescriptor::class.java,
        Bitmap::class.java,
        "Bitmap"
    )
    // When the Downsampler entry above is present, this becomes a second ParcelFileDescriptor to
    // Bitmap decoder placed after it.
    registry.appendDecoder(parcelVideoDecoder, ParcelFileDescriptor::class.java, Bitmap::class.java, "Bitmap")
    // One shared instance serves every identity loader here: Bitmap, GifDecoder, File, Uri and
    // Drawable.
    val unitLoaderFactory = UnitLoaderFactory.instance
    registry.appendLoader(Bitmap::class.java, Bitmap::class.java, unitLoaderFactory)
    // Together with the identity loader, this lets an already decoded Bitmap pass through
    // unchanged.
    registry.appendDecoder(PassThroughDecoder(0), Bitmap::class.java, Bitmap::class.java, "Bitmap")
    registry.appendResourceEncoder(Bitmap::class.java, bitmapEncoder)
    // Each Bitmap decoder is wrapped with resources so the same data type can also yield
    // BitmapDrawable.
    registry.appendDecoder(
        BitmapDecoderAdapter(resources, byteBufferBitmapDecoder),
        ByteBuffer::class.java,
        BitmapDrawable::class.java,
        "BitmapDrawable"
    )
    registry.appendDecoder(
        BitmapDecoderAdapter(resources, streamBitmapDecoder),
        InputStream::class.java,
        BitmapDrawable::class.java,
        "BitmapDrawable"
    )
    registry.appendDecoder(
        BitmapDecoderAdapter(resources, parcelVideoDecoder),
        ParcelFileDescriptor::class.java,
        BitmapDrawable::class.java,
        "BitmapDrawable"
    )
    registry.appendResourceEncoder(BitmapDrawable::class.java, CombinedCodec(9, pool, bitmapEncoder))
    // The InputStream GIF decoder needs the header parsers and the array pool as well as the
    // ByteBuffer decoder it wraps.
    registry.appendDecoder(
        StreamGifDecoder(parserList, byteBufferGifDecoder, arrayPool),
        InputStream::class.java,
        GifDrawable::class.java,
        "Animation"
    )
    registry.appendDecoder(byteBufferGifDecoder, ByteBuffer::class.java, GifDrawable::class.java, "Animation")
    registry.appendResourceEncoder(GifDrawable::class.java, MultiComponent(20))
    // A GifDecoder is loaded as itself and then decoded to single Bitmap frames using the bitmap
    // pool.
    registry.appendLoader(GifDecoder::class.java, GifDecoder::class.java, unitLoaderFactory)
    registry.appendDecoder(GifFrameResourceDecoder(pool), GifDecoder::class.java, Bitmap::class.java, "Bitmap")
    // One ResourceDrawableDecoder answers Uri to Drawable directly and, wrapped with the pool, Uri
    // to Bitmap.
    registry.appendDecoder(resourceDrawableDecoder, Uri::class.java, Drawable::class.java, "legacy_append")
    registry.appendDecoder(
        BitmapDecoderAdapter(1, resourceDrawableDecoder, pool),
        Uri::class.java,
        Bitmap::class.java,
        "legacy_append"
    )
    registry.registerRewinder(com.bumptech.glide.load.data.DataRewinderFactory(2))
    // File gets loaders to ByteBuffer, InputStream, ParcelFileDescriptor and itself, plus a
    // pass-through decoder from File to File.
    registry.appendLoader(File::class.java, ByteBuffer::class.java, IndexedLoaderFactory(2))
    registry.appendLoader(File::class.java, InputStream::class.java, FileLoaderFactory(1))
    registry.appendDecoder(PassThroughDecoder(2), File::class.java, File::class.java, "legacy_append")
    registry.appendLoader(File::class.java, ParcelFileDescriptor::class.java, FileLoaderFactory(0))
    registry.appendLoader(File::class.java, File::class.java, unitLoaderFactory)
    registry.registerRewinder(com.bumptech.glide.load.data.StreamRewinderFactory(arrayPool))

    if ("robolectric" != fingerprint) {
        registry.registerRewinder(com.bumptech.glide.load.data.DataRewinderFactory(1))
    }

    val directStreamLoader = ContextLoaderFactory(context, 2)
    val directFileLoader = ContextLoaderFactory(context, 0)
    val directDrawableLoader = ContextLoaderFactory(context, 1)
    // javaPrimitiveType is never null for Int, so the !! cannot throw. Resource ids may arrive as
    // a primitive int or as a boxed Integer, so each factory is registered under both classes.
    val primitiveInt = Int::class.javaPrimitiveType!!
    registry.appendLoader(primitiveInt, InputStream::class.java, directStreamLoader)
    registry.appendLoader(Int::class.javaObjectType, InputStream::class.java, directStreamLoader)
    registry.appendLoader(primitiveInt, AssetFileDescriptor::class.java, directFileLoader)
    registry.appendLoader(Int::class.javaObjectType, AssetFileDescriptor::class.java, directFileLoader)
    registry.appendLoader(primitiveInt, Drawable::class.java, directDrawableLoader)
    registry.appendLoader(Int::class.javaObjectType, Drawable::class.java, directDrawableLoader)
    // Several factories are registered for Uri to InputStream. They reach the registry in the
    // order written, so keep that order when moving lines.
    registry.appendLoader(Uri::class.java, InputStream::class.java, ContextLoaderFactory(context, 5))
    // Uri to AssetFileDescriptor starts with this factory, and more follow at the asset and
    // content-resolver steps.
    registry.appendLoader(Uri::class.java, AssetFileDescriptor::class.java, ContextLoaderFactory(context, 4))

    // These add a second factory, appended after the first, for each int pair that already has a
    // ContextLoaderFactory above, plus a new int to Uri pair.
    val resourceUriLoader = ResourceLoaderFactory(resources, 2)
    val resourceFileLoader = ResourceLoaderFactory(resources, 0)
    val resourceStreamLoader = ResourceLoaderFactory(resources, 1)
    registry.appendLoader(Int::class.javaObjectType, Uri::class.java, resourceUriLoader)
    registry.appendLoader(primitiveInt, Uri::class.java, resourceUriLoader)
    registry.appendLoader(Int::class.javaObjectType, AssetFileDescriptor::class.java, resourceFileLoader)
    registry.appendLoader(primitiveInt, AssetFileDescriptor::class.java, resourceFileLoader)
    registry.appendLoader(Int::class.javaObjectType, InputStream::class.java, resourceStreamLoader)
    registry.appendLoader(primitiveInt, InputStream::class.java, resourceStreamLoader)

    // String sources get loaders to InputStream, ParcelFileDescriptor and AssetFileDescriptor,
    // while Uri sources collect further factories up to the identity loader below.
    registry.appendLoader(String::class.java, InputStream::class.java, UrlLoaderFactory(0))
    registry.appendLoader(Uri::class.java, InputStream::class.java, UrlLoaderFactory(0))
    registry.appendLoader(String::class.java, InputStream::class.java, IndexedLoaderFactory(5))
    registry.appendLoader(String::class.java, ParcelFileDescriptor::class.java, IndexedLoaderFactory(4))
    registry.appendLoader(String::class.java, AssetFileDescriptor::class.java, IndexedLoaderFactory(3))
    // Asset Uris get both an InputStream loader and an AssetFileDescriptor loader over
    // context.assets.
    registry.appendLoader(Uri::class.java, InputStream::class.java, AssetUriLoaderFactory(context.assets, 1))
    registry.appendLoader(Uri::class.java, AssetFileDescriptor::class.java, AssetUriLoaderFactory(context.assets, 0))
    registry.appendLoader(Uri::class.java, InputStream::class.java, ContextLoaderFactory(context, 6))
    registry.appendLoader(Uri::class.java, InputStream::class.java, ContextLoaderFactory(context, 7))
    // The two MediaStore factories exist only on API 29 and later, so Uri pairs have fewer
    // factories on older devices.
    if (sdkInt >= Build.VERSION_CODES.Q) {
        registry.appendLoader(Uri::class.java, InputStream::class.java, MediaStoreLoaderFactory(context, 1))
        registry.appendLoader(Uri::class.java, ParcelFileDescriptor::class.java, MediaStoreLoaderFactory(context, 0))
    }

    // The content-resolver factories cover all three data types for Uri.
    registry.appendLoader(Uri::class.java, InputStream::class.java, UriLoaderFactory(contentResolver, 2))
    registry.appendLoader(Uri::class.java, ParcelFileDescriptor::class.java, UriLoaderFactory(contentResolver, 1))
    registry.appendLoader(Uri::class.java, AssetFileDescriptor::class.java, UriLoaderFactory(contentResolver, 0))
    registry.appendLoader(Uri::class.java, InputStream::class.java, IndexedLoaderFactory(6))
    // URL and GlideUrl sources each have a single InputStream loader here, before any OkHttp
    // replacement at the end.
    registry.appendLoader(URL::class.java, InputStream::class.java, IndexedLoaderFactory(7))
    // This is the only factory for Uri to File.
    registry.appendLoader(Uri::class.java, File::class.java, ContextLoaderFactory(context, 3))
    registry.appendLoader(GlideUrl::class.java, InputStream::class.java, UrlLoaderFactory(1))
    // Byte arrays load as either ByteBuffer or InputStream.
    registry.appendLoader(ByteArray::class.java, ByteBuffer::class.java, IndexedLoaderFactory(0))
    registry.appendLoader(ByteArray::class.java, InputStream::class.java, IndexedLoaderFactory(1))
    // These identity loaders let an already-loaded Uri or Drawable pass through unchanged.
    registry.appendLoader(Uri::class.java, Uri::class.java, unitLoaderFactory)
    registry.appendLoader(Drawable::class.java, Drawable::class.java, unitLoaderFactory)
    // Paired with the Drawable identity loader, so a Drawable model passes through to a Drawable
    // result.
    registry.appendDecoder(PassThroughDecoder(1), Drawable::class.java, Drawable::class.java, "legacy_append")

    // The transcoders end the chain: Bitmap to BitmapDrawable or bytes, any Drawable to bytes, and
    // GIF to bytes.
    registry.registerTranscoder(Bitmap::class.java, BitmapDrawable::class.java, MultiCodec(resources))
    registry.registerTranscoder(Bitmap::class.java, ByteArray::class.java, bitmapBytesTranscoder)
    registry.registerTranscoder(
        Drawable::class.java,
        ByteArray::class.java,
        DrawableBytesTranscoder(3, pool, bitmapBytesTranscoder, gifBytesTranscoder)
    )
    // The same gifBytesTranscoder serves GIF directly and also through the Drawable transcoder
    // above.
    registry.registerTranscoder(GifDrawable::class.java, ByteArray::class.java, gifBytesTranscoder)

    // Appended after every other ByteBuffer decoder in this function, for both Bitmap and
    // BitmapDrawable results.
    val byteBufferVideoDecoder = VideoDecoder(pool, MultiComponent(16))
    registry.appendDecoder(byteBufferVideoDecoder, ByteBuffer::class.java, Bitmap::class.java, "legacy_append")
    registry.appendDecoder(
        BitmapDecoderAdapter(resources, byteBufferVideoDecoder),
        ByteBuffer::class.java,
        BitmapDrawable::class.java,
        "legacy_append"
    )

    // One OkHttpLoaderFactory is registered per entry in the list, and none when it is empty. An
    // AbstractMethodError is rethrown as IllegalStateException naming the module class.
    for (glideModule in glideModules) {
        try {
            // A new factory each time. With two modules, replaceUrlLoader runs twice, and with
            // none it never runs.
            registry.replaceUrlLoader(OkHttpUrlLoader.Factory())
        } catch (e: AbstractMethodError) {
            // The module's class name goes into the message so the dependency can be found, and
            // the original error is kept as the cause.
            throw IllegalStateException(
                "Attempting to register a Glide v3 module. If you see this, you or one of your"
                        + " dependencies may be including Glide v3 even though you're using Glide v4."
                        + " You'll need to find and remove (or update) the offending dependency."
                        + " The v3 module name is: "
                        + glideModule.javaClass.name,
                e
            )
        }
    }
    // Components from the app module are registered last, after every default. A null module adds
    // none.
    appModule?.registerComponents(context, glide, registry)
    // The registry is returned only after the module step, so this function never hands back a
    // partly filled one.
    return registry
}
