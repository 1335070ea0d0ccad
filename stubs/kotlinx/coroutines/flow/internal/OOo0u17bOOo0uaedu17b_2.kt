// Stand-in for kotlinx.coroutines flow internals that the merged buffer() in
// kotlinx/coroutines/o000u1a1o000u826u1a1_2.kt uses; kotlinx-coroutines has no classes of these names.
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlin.coroutines.CoroutineContext

/** A flow that can be fused with a buffer of the given capacity. */
interface OOo0u17bOOo0uaedu17b_2<T> {
    fun oOooOęoOooOၑę(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): kotlinx.coroutines.flow.O0Oo0u169O0Oo0uc92u169_2<T>
}
