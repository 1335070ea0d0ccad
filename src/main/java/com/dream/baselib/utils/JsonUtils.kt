/*
 * Turns JSON text into objects with Gson, either one object of a given class or a top-level array
 * parsed element by element into a list.
 */
package com.dream.baselib.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

object JsonUtils {
    /**
     * One Gson is built on the first parseJson call and reused after that.
     */
    private val gsonLazy = lazy { Gson() }
    fun <T:Any> parseJson(json: String, clazz: Class<T>): T =
        gsonLazy.value.fromJson(json, clazz)

    // 将JSON数组逐项解析为指定类型的列表
    fun <T> fromJsonArray(cls: Class<T>, json: String): ArrayList<T> {
        // A new Gson is built on each call instead of using the shared gsonLazy.
        val gson = GsonBuilder().create()
        val arrayList: ArrayList<T> = ArrayList()
        // asJsonArray throws IllegalStateException when the top-level value is not an array, and
        // malformed text fails earlier in parseString.
        for (jsonElement in JsonParser.parseString(json).asJsonArray) {
            arrayList.add(gson.fromJson(jsonElement, cls))
        }
        return arrayList
    }

}
