/*
 * Static helpers that Java can call: a test that a cache file is usable, a builder append with an
 * end character, and a store of two values under two keys of one SparseArray.
 */
package androidx.constraintlayout.core

import android.util.SparseArray
import java.io.File

object CoreUtils {
    /** True when the cached file exists, is readable and is not empty. */
    @JvmStatic
    fun isUsableCacheFile(path: String): Boolean = File(path).let { it.isFile && it.canRead() && it.length() > 0 }

    /**
     * Returns the builder's whole content, not only the appended part, and a null value appends
     * the text "null". For example, a builder holding "ab" with value "c" and end ';' gives
     * "abc;".
     */
    @JvmStatic
    fun appendWithEnd(sb: StringBuilder, value: String?, end: Char): String = sb.append(value).append(end).toString()

    /** Puts the int under the first key and the string under the second. */
    @JvmStatic
    fun putIntAndText(value: Int, args: SparseArray<Any>, intKey: Int, stringKey: Int, text: String) {
        args.put(intKey, value)
        args.put(stringKey, text)
    }
}
