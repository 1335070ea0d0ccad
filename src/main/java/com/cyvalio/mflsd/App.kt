/*
 * Runs once per process before any activity and fills the singletons other code reads: the global
 * context, the key-value store, the file log, connectivity tracking, the network client and ad
 * start-up. Order matters. The context is set first, and MMKV is initialized before defaultMMKV is
 * taken. It also counts started activities to tell a return from the background apart from a first
 * launch or a rotation.
 */
package com.cyvalio.mflsd

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.room.SwitchFunction0
import androidx.room.SwitchFunction1
import app.network.NetworkMonitor
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.utils.AndroidIdHelper
import com.dream.baselib.utils.AppUtils
import com.dream.baselib.utils.FileLogger
import com.dream.baselib.utils.MmkvUtils
import com.dream.baselib.utils.UsbStateContinuation
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.sharedPreferences
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Sets the app up at start: contexts, the one key-value store, the file log, the network
 * monitor and client, the ad SDK, and the hot-start check on each return to the foreground.
 */
class App : Application() {
    /**
     * Number of activities between onStart and onStop; it reaches 0 only when no screen of the app
     * is visible.
     */
    private var startedActivities = 0
    /**
     * Set when the last visible activity stops for real. It stays false at first launch, so the
     * very first onActivityStarted never runs the hot-start step.
     */
    private var wasInBackground = false

    override fun onCreate() {
        super.onCreate()
        // ContextHolder reads the same context.
        AppUtils.globalContext = this
        // Must run before defaultMMKV on the next line, which needs the initialized library.
        MMKV.initialize(this)
        MmkvUtils.kv = MMKV.defaultMMKV()
        // The SharedPreferences the MMKV stand-in keeps its values in, so MmkvUtils,
        // PreferenceHelper, both AppUtils and the store functions all read and write one store.
        sharedPreferences = getSharedPreferences(packageName + "_preferences", MODE_PRIVATE)
        // Runs on every process start, so the stored Android ID is rewritten each launch.
        MmkvUtils.put(AndroidIdHelper.getAndroidId(this), "android_id")
        FileLogger.start(this)

        val cm = getSystemService(ConnectivityManager::class.java)
        NetworkMonitor.connectivityManager = cm
        // The callback ignores its arguments; NetworkMonitor re-reads the state through the
        // connectivityManager set just above. If the service is null, no callback is registered.
        cm?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = NetworkMonitor.checkConnection()
            override fun onLost(network: Network) = NetworkMonitor.checkConnection()
            override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) =
                NetworkMonitor.checkConnection()
        })
        // Base address and interceptors (the system property mflsd.baseUrl overrides the address).
        NetworkClient.init { SwitchFunction1(3).invoke(it) }

        // Ad SDK init reports back through the bridge, which sets AdManager.adInit; the SDK
        // stand-in has nothing to load, so it reports success at once.
        AppUtils.launchCoroutine {
            suspendCancellableCoroutine<Any?> { UsbStateContinuation(it, 1).invoke(true) }
        }

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // The counter rises even when the condition fails. Example: back from home, 0
                // becomes 1 with wasInBackground true, so the flag is cleared and the hot-start
                // step runs once.
                if (startedActivities++ == 0 && wasInBackground) {
                    wasInBackground = false
                    SwitchFunction0(this@App, 5).invoke()
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // A configuration change restarts the activity without leaving the foreground.
                if (--startedActivities == 0 && !activity.isChangingConfigurations) wasInBackground = true
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
