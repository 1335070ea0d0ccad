/*
 * Sends every block straight to Dispatchers.IO with its context unchanged, so coroutines on it run
 * on the shared IO pool.
 */
package coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The dispatcher of background (IO) work. */
class WorkerDispatcher : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        Dispatchers.IO.dispatch(context, block)
    }
}
