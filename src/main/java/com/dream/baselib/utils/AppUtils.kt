package com.dream.baselib.utils

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.OoOoou194OoOoou493u194_2
import kotlinx.coroutines.launch

object AppUtils {
    /**
     * Must be assigned before first read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var globalContext: Context
    private val dispatcherLazy = lazy {
        Dispatchers.Main
    }
    private val ioLazy = lazy { CoroutineScope(Dispatchers.IO) }
    /**
     * mainThread only chooses which scope owns the job. The body always runs on Dispatchers.IO
     * because launch is given that context.
     */
    private val mainLazy = lazy { CoroutineScope(Dispatchers.Main) }

    val dispatcherHolder: DispatcherHolder = DispatcherHolder(OoOoou194OoOoou493u194_2.`oOOooşoOOooವş`)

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
