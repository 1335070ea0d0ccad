package com.dream.baselib.utils

import androidx.room.FactoryFunction0
import com.google.gson.Gson

/** The app's one Gson (FactoryFunction0 branch 10 builds it). */
val gsonLazy: Lazy<Gson> = lazy { FactoryFunction0(10).invoke() as Gson }

fun <T : Any> parseJson(json: String, clazz: Class<T>): T = JsonUtils.parseJson(json, clazz)

object GsonUtils {
    val gsonLazy: Lazy<Gson> get() = com.dream.baselib.utils.gsonLazy

    fun toJson(any: Any?): String = gsonLazy.value.toJson(any)
    fun <T : Any> fromJson(json: String, clazz: Class<T>): T = parseJson(json, clazz)
    fun <T : Any> parseJson(json: String, clazz: Class<T>): T = JsonUtils.parseJson(json, clazz)
    fun <T> fromJsonArray(cls: Class<T>, json: String): ArrayList<T> = JsonUtils.fromJsonArray(cls, json)
}
