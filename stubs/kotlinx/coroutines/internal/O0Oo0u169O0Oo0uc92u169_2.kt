// Stand-in for a kotlinx.coroutines internal (a dispatched continuation) that the merged
// continuationToString in kotlinx/coroutines/o000u1a1o000u826u1a1_2.kt checks for; kotlinx-coroutines has no such class.
package kotlinx.coroutines.internal

import kotlin.coroutines.Continuation

abstract class O0Oo0u169O0Oo0uc92u169_2<in T> : Continuation<T>
