// Stand-in for a coroutines helper under the obfuscated name androidx/room/FactoryFunction0.kt (branch 9) calls
// it by: it makes the supervisor job placed in front of a scope's context. Room has no class of this name.
package androidx.room

import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class oO0OOu1ceoO0OOu11au1ce private constructor() {
    fun oOooOęoOooOၑę(): CoroutineContext = SupervisorJob()

    companion object {
        @JvmField
        val oOooOu119oOooOu1051u119 = oO0OOu1ceoO0OOu11au1ce()
    }
}
