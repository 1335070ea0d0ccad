// Stand-in for a kotlinx.coroutines flow type that the merged buffer() in
// kotlinx/coroutines/o000u1a1o000u826u1a1_2.kt returns; kotlinx-coroutines has no class of this name.
package kotlinx.coroutines.flow

interface O0Oo0u169O0Oo0uc92u169_2<T> : Flow<T>
