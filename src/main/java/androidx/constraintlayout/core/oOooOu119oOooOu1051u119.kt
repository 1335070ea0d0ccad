package androidx.constraintlayout.core

import java.io.File

object oOooOu119oOooOu1051u119 {
    /** True when the cached file exists, is readable and is not empty. */
    @JvmStatic
    fun OoOO0ƏOoOO0ҞƏ(path: String): Boolean = File(path).let { it.isFile && it.canRead() && it.length() > 0 }

    @JvmStatic
    fun O0oo0ŴO0oo0ဉŴ(sb: StringBuilder, value: String?, end: Char): String = sb.append(value).append(end).toString()
}
