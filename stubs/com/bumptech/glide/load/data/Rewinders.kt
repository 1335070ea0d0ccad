// Stand-in for Glide library code that the obfuscator merged into buildGlideRegistry of kotlinx/coroutines/AppHelpers.kt:
// data-rewinder factories Glide 4.16 does not have under these names; plain declarations.
package com.bumptech.glide.load.data

class DataRewinderFactory(val kind: Int)

class StreamRewinderFactory(val arrayPool: Any?)
