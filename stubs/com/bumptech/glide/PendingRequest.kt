// Stand-in for a Glide internal (a request and the runner it is handed to) that the obfuscator merged into
// com/bumptech/glide/TaskRunnable.kt (branch 0); Glide 4.16 has no class of this name.
package com.bumptech.glide

class PendingRequest(@JvmField val runner: Runner) {
    /** Runs a request. */
    fun interface Runner {
        fun runRequest(request: PendingRequest)
    }
}
