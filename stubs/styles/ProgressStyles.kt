// Stand-in for the loading-popup styles of the popup library, merged into
// com/bumptech/glide/OOo0u17bOOo0uaedu17b_2.kt (branch 8).
package styles

enum class ProgressStyles { Spinner }
