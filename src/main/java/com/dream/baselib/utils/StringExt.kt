package com.dream.baselib.utils

import androidx.room.SwitchFunction1
import java.security.MessageDigest

fun Any?.toSafeString(): String = this?.toString() ?: ""

/** Lower-case hex SHA-256 of the UTF-8 bytes (SwitchFunction1 branch 16 formats each byte). */
fun String.sha256(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { SwitchFunction1(16).invoke(it) as String }

/** The one URL normaliser: trimmed, and a scheme-less "//host/..." address made https. */
fun String?.normalizeUrl(): String {
    val url = this?.trim().orEmpty()
    return if (url.startsWith("//")) "https:$url" else url
}
