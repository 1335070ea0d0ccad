// Stand-in for library reference-queue helpers merged into com/bumptech/glide/OOo0u17bOOo0uaedu17b_2.kt (branch 1).
package refqueue

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** A tracked reference. */
class QueueItem(referent: Any, queue: ReferenceQueue<Any>) : WeakReference<Any>(referent, queue)

/** Clears the bookkeeping of each reference the queue hands back. */
class ReferenceTracker {
    val referenceQueue = ReferenceQueue<Any>()
    private val items = HashSet<QueueItem>()

    fun track(referent: Any): QueueItem = QueueItem(referent, referenceQueue).also { synchronized(items) { items.add(it) } }

    fun cleanupReference(item: QueueItem) {
        synchronized(items) { items.remove(item) }
    }
}
