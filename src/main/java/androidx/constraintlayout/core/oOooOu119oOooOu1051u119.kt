package androidx.constraintlayout.core

import android.util.SparseArray
import java.io.File

object oOooOu119oOooOu1051u119 {
    /** True when the cached file exists, is readable and is not empty. */
    @JvmStatic
    fun `OoOO0ƏOoOO0ҞƏ`(path: String): Boolean = File(path).let { it.isFile && it.canRead() && it.length() > 0 }

    @JvmStatic
    fun `O0oo0ŴO0oo0ဉŴ`(sb: StringBuilder, value: String?, end: Char): String = sb.append(value).append(end).toString()

    /** Puts the int under the first key and the string under the second. */
    @JvmStatic
    fun `Oo0oOƆOo0oOࡂƆ`(value: Int, args: SparseArray<Any>, intKey: Int, stringKey: Int, text: String) {
        args.put(intKey, value)
        args.put(stringKey, text)
    }
}
