// Stand-in for a kotlinx.coroutines flow type that the merged buffer() in
// kotlinx/coroutines/AppHelpers.kt returns; kotlinx-coroutines has no class of this name.
package kotlinx.coroutines.flow

interface FusedFlow<T> : Flow<T>
