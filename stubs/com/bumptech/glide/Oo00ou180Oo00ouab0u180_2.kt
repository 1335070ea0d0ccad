// Stand-in for a Glide internal (a request and the runner it is handed to) that the obfuscator merged into
// com/bumptech/glide/TaskRunnable.kt (branch 0); Glide 4.16 has no class of this name.
package com.bumptech.glide

class Oo00ou180Oo00ouab0u180_2(@JvmField val O00ooťO00ooӂť: Runner) {
    /** Runs a request. */
    fun interface Runner {
        fun oOooOęoOooOၑę(request: Oo00ou180Oo00ouab0u180_2)
    }
}
