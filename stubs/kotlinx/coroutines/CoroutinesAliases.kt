// Stand-in for kotlinx.coroutines entry points under the obfuscated names the app's code calls them by
// (kotlinx-coroutines has no classes of these names): the scope factory and the dispatchers.
package kotlinx.coroutines

import coroutine.WorkerDispatcher
import kotlin.coroutines.CoroutineContext

/** The scope factory: a CoroutineScope over the given context. */
object Oooou19dOooou948u19d {
    @JvmStatic
    fun oOooOęoOooOၑę(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}

/** The dispatchers: background I/O work, and the worker the app's own dispatcher type names. */
object o0O0ou1b2o0O0ou105cu1b2 {
    @JvmField
    val oOoooĚoOoooюĚ: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val oOooOęoOooOၑę: WorkerDispatcher = WorkerDispatcher()
}
