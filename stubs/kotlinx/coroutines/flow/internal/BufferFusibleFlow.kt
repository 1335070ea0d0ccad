// Stand-in for kotlinx.coroutines flow internals that the merged buffer() in
// kotlinx/coroutines/AppHelpers.kt uses; kotlinx-coroutines has no classes of these names.
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlin.coroutines.CoroutineContext

/** A flow that can be fused with a buffer of the given capacity. */
interface BufferFusibleFlow<T> {
    fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): kotlinx.coroutines.flow.FusedFlow<T>
}
