// Stand-in for Glide library code that the obfuscator merged into buildGlideRegistry of kotlinx/coroutines/AppHelpers.kt:
// data-rewinder factories under obfuscated names Glide 4.16 does not have; plain declarations.
package com.bumptech.glide.load.data

class O0OOou168O0OOoua9au168_2(val kind: Int)

class O0oO0u171O0oO0u199u171_2(val arrayPool: Any?)
