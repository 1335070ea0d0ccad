package com.dream.baselib.utils

import androidx.room.FactoryFunction0
import com.google.gson.Gson

/** The app's one Gson (FactoryFunction0 branch 10 builds it). */
val gsonLazy: Lazy<Gson> = lazy { FactoryFunction0(10).invoke() as Gson }

fun <T : Any> fromJson2(json: String, clazz: Class<T>): T = JsonUtils.fromJson2(json, clazz)

object GsonUtils {
    val gsonLazy: Lazy<Gson> get() = com.dream.baselib.utils.gsonLazy

    fun toJson(any: Any?): String = gsonLazy.value.toJson(any)
    fun <T : Any> fromJson(json: String, clazz: Class<T>): T = fromJson2(json, clazz)
    fun <T : Any> fromJson2(json: String, clazz: Class<T>): T = JsonUtils.fromJson2(json, clazz)
    fun <T> fromJsonArray(cls: Class<T>, json: String): ArrayList<T> = JsonUtils.fromJsonArray(cls, json)
}
