// Stand-in for a library component merged into kotlinx/coroutines/AppHelpers.kt
// (parseManifestXml and buildGlideRegistry): a value holder picked by a kind number.
package components

class MultiComponent(val kind: Int = 0, var intValue: Int = 0)
