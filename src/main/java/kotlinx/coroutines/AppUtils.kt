/*
 * getString and getCache are one read, so a key gives both the same value.
 */
package kotlinx.coroutines

/** Reads the app's one store (the same SharedPreferences as getPrefString). */
object AppUtils {
    fun getString(key: String): String = getPrefString(key)
    fun getCache(key: String): String = getPrefString(key)
}
