// Stand-in for the dispatcher holder the app's code reads its worker dispatcher from.
package kotlinx.coroutines

import coroutine.WorkerDispatcher

/** The worker the app's own dispatcher type names. */
object AppDispatchers {
    @JvmField
    val worker: WorkerDispatcher = WorkerDispatcher()
}
