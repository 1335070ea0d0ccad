// Stand-in for a kotlinx.coroutines internal (a dispatched continuation) that the merged
// continuationToString in kotlinx/coroutines/AppHelpers.kt checks for; kotlinx-coroutines has no such class.
package kotlinx.coroutines.internal

import kotlin.coroutines.Continuation

abstract class DispatchedContinuationBase<in T> : Continuation<T>
