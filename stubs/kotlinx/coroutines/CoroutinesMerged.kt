// Stand-in for kotlinx.coroutines internals that the obfuscator merged into
// kotlinx/coroutines/o000u1a1o000u826u1a1_2.kt (createRootJob, asDispatcher); kotlinx-coroutines has no
// classes of these names. Only the members those functions use.
package kotlinx.coroutines

import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

/** A job; [OoOooƔOoOooғƔ] hands it its parent. */
class OOOou17aOOOou585u17a_2(val active: Boolean) {
    var parent: Any? = null
        private set

    fun OoOooƔOoOooғƔ(parent: Any?) {
        this.parent = parent
    }
}

/** An executor that carries its dispatcher. */
abstract class o0O0Ou1b1o0O0Ou126u1b1_2 : Executor {
    abstract val oOOooşoOOooವş: CoroutineDispatcher
}

/** A dispatcher that runs its blocks on [executor]. */
class o0ooOu1c7o0ooOu741u1c7(private val executor: Executor) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = executor.execute(block)
}
