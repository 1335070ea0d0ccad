// Stand-in for the loading-popup styles of the popup library, merged into
// com/bumptech/glide/TaskRunnable.kt (branch 8).
package styles

enum class ProgressStyles { Spinner }
