/*
 * Builds one object on demand, chosen by the switchId fixed at construction, so the instance can
 * be passed wherever a no-argument factory is expected. Ids 7 to 10 and 13 return a newly created
 * Handler, coroutine scope, Gson or OkHttpClient on each call. Id 11 builds ad placement settings,
 * id 12 posts an event and returns that call's result, and any other id defers to
 * GromoreAdnManager.createInstance.
 */
package androidx.room

import android.os.Handler
import android.os.Looper

import ads.gromore.adn.GromoreAdnManager

import com.bumptech.glide.LogUtils
import com.bumptech.glide.AppInfo
import com.dream.baselib.utils.ContextHolder
import com.dream.baselib.utils.GsonUtils
import com.dream.common.api.model.AdLocationResponse
import com.google.gson.GsonBuilder
import com.jeremyliao.liveeventbus.LiveEventBus



import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.getPrefString

import okhttp3.OkHttpClient

class FactoryFunction0(
    val switchId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (switchId) {
            7 -> Handler(Looper.getMainLooper())
            8 -> CoroutineScope(Dispatchers.IO + ContextHolder.sharedContext)
            // Unlike id 8, the SupervisorJob keeps one failing child coroutine from cancelling the
            // scope and its other children.
            9 -> CoroutineScope(
                SupervisorJob() + Dispatchers.IO + ContextHolder.sharedContext
            )
            10 -> GsonBuilder().create()
            // An empty stored string skips parsing. A parse exception is logged and, like a null
            // parse result, falls through to the elvis branch.
            11 -> with(getPrefString("ad_location")) {
                var string: String = this
                ( if (string.length > 0) try {
                    GsonUtils.fromJson(string, AdLocationResponse::class.java) as AdLocationResponse?
                } catch (e: Exception) {
                    LogUtils.logAppError("解析对象失败: ad_location", e)
                    null
                } else null)
                    ?: run {
                        // Fall back to the locally configured ad ids
                        val appId = AppInfo.metaDataValue(ContextHolder.getContext(), "AD_APP_ID")
                        val fullScreen = AppInfo.metaDataValue(ContextHolder.getContext(), "AD_FULL_SCREEN")
                        val motivationalVideo = AppInfo.metaDataValue(ContextHolder.getContext(), "AD_MOTIVATIONAL_VIDEO")
                        val halfScreen = AppInfo.metaDataValue(ContextHolder.getContext(), "AD_HALF_SCREEN")
                        val banner = AppInfo.metaDataValue(ContextHolder.getContext(), "AD_BANNER")
                        val inforStream = AppInfo.metaDataValue(ContextHolder.getContext(), "AD_INFOR_STREAM")
                        // Arguments go in constructor order: app id, banner, stream, full-screen
                        // twice, half-screen three times, then motivational video.
                        AdLocationResponse(appId, banner, inforStream, fullScreen, fullScreen, halfScreen,
                            halfScreen, halfScreen, motivationalVideo)
                    }
            }
            12 -> LiveEventBus.get<String>("toFragment").post("2")
            13 -> OkHttpClient()
            else -> GromoreAdnManager.createInstance()
        }
    }
}
