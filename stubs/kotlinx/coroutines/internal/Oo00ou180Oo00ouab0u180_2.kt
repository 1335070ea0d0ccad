// Stand-in for a kotlinx.coroutines internal under the obfuscated name the app's code uses (the main-thread
// dispatcher); kotlinx-coroutines has no class of this name.
package kotlinx.coroutines.internal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object Oo00ou180Oo00ouab0u180_2 {
    @JvmField
    val oOooOęoOooOၑę: MainCoroutineDispatcher = Dispatchers.Main
}
