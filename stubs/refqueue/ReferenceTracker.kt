// Stand-in for library reference-queue helpers merged into com/bumptech/glide/TaskRunnable.kt (branch 1).
package refqueue

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** A tracked reference. */
class QueueItem(referent: Any, queue: ReferenceQueue<Any>) : WeakReference<Any>(referent, queue)

/** The queue the merged branch drains; nothing is tracked here, so there is no bookkeeping to clear. */
class ReferenceTracker {
    val referenceQueue = ReferenceQueue<Any>()

    fun cleanupReference(item: QueueItem) {}
}
