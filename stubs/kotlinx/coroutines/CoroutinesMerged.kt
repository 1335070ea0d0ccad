// Stand-in for kotlinx.coroutines internals that the obfuscator merged into
// kotlinx/coroutines/AppHelpers.kt (createRootJob, asDispatcher); kotlinx-coroutines has no
// classes of these names. Only the members those functions use.
package kotlinx.coroutines

import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

/** A job; [initParentJob] hands it its parent. */
class RootJob(val active: Boolean) {
    var parent: Any? = null
        private set

    fun initParentJob(parent: Any?) {
        this.parent = parent
    }
}

/** An executor that carries its dispatcher. */
abstract class DispatcherBackedExecutor : Executor {
    abstract val dispatcher: CoroutineDispatcher
}

/** A dispatcher that runs its blocks on [executor]. */
class ExecutorDispatcher(private val executor: Executor) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = executor.execute(block)
}
