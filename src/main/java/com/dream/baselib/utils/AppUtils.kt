/*
 * Holds process-wide helpers: a global Context, a lazily built main-thread Handler, thin
 * pass-throughs to a shared preferences store, and a coroutine launcher. globalContext must be
 * assigned before either getter runs, because reading an unset lateinit property throws
 * UninitializedPropertyAccessException.
 */
package com.dream.baselib.utils

import android.content.Context
import android.os.Handler
import androidx.room.FactoryFunction0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.getPrefString
import kotlinx.coroutines.launch
import kotlinx.coroutines.sharedPreferences

object AppUtils {
    /**
     * The JvmName annotations make Java see the accessors as globalContextValue and
     * globalContextSet.
     */
    @get:JvmName("globalContextValue") @set:JvmName("globalContextSet")
    lateinit var globalContext: Context
    fun getContext(): Context = globalContext
    fun getGlobalContext(): Context = globalContext

    /** Main-thread handler, made once (FactoryFunction0 branch 7). */
    val mainHandlerLazy = lazy<Any?>(FactoryFunction0(7))
    /**
     * The lazy builds the value once, and every read casts it to Handler.
     */
    val handler: Handler get() = mainHandlerLazy.value as Handler

    // The app's one store (kotlinx.coroutines.sharedPreferences, set up by App).
    fun getString(key: String): String = getPrefString(key)
    fun putString(key: String, value: String) = kotlinx.coroutines.putString(key, value)
    /**
     * apply() writes asynchronously, so the value is in memory at once but may not be on disk yet.
     */
    fun putInt(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()
    private val dispatcherLazy = lazy {
        Dispatchers.Main
    }
    /**
     * Used by launchCoroutine when mainThread is false; it is built on first use and then reused.
     */
    private val ioLazy = lazy { CoroutineScope(Dispatchers.IO) }
    /**
     * Used when mainThread is true, but launchCoroutine passes Dispatchers.IO as the launch
     * context, which replaces this scope's Main dispatcher, so the block still runs on IO threads.
     */
    private val mainLazy = lazy { CoroutineScope(Dispatchers.Main) }

    val dispatcherHolder: DispatcherHolder = DispatcherHolder(Dispatchers.Main)

    // 在主线程或IO作用域中启动协程，协程体在IO调度器上执行
    fun launchCoroutine(
        mainThread: Boolean = false,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        action: suspend CoroutineScope.() -> Unit
    ) {
        (if (mainThread) mainLazy.value else ioLazy.value).launch(
            context = Dispatchers.IO,
            start = start,
            block = { action() }
        )
    }
}
