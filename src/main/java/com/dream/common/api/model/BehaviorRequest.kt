/*
 * Builds a filled-in behaviour report: obtain chooses a device identifier from stored values,
 * hashes it with SHA-256, fetches and escapes the user agent, and copies these plus the caller's
 * event data into a new BehaviorRequest. All eight fields are overwritten, so the receiver's
 * values are never kept.
 */
package com.dream.common.api.model

import android.webkit.WebSettings

import com.bumptech.glide.LogUtils
import com.dream.baselib.utils.AppUtils
import com.dream.baselib.utils.MmkvUtils
import com.dream.baselib.utils.sha256

fun BehaviorRequest.obtain(
    login: String? = null, event: String, value: Int? = null, payValue: Int? = null
): BehaviorRequest {
    LogUtils.logDebug("PrivacyManager", "agreePrivacyInit:  222")

    var androidId = MmkvUtils.getString("android_id")
    val oaid = MmkvUtils.getString("OAID")
    var idType = ""
    // Without an OAID the stored Android ID is reported with idType OTHER; with one, the OAID
    // replaces it and idType is OAID.
    if (oaid.isEmpty()) {
        if (androidId.length > 0) {
        } else {
            androidId = "0000-0000-0000-0000"
        }
        idType = "OTHER"
    } else {
        // 有oaid时以oaid作为上报的设备标识
        if (oaid.length > 0) {
            androidId = oaid
        } else {
            androidId = "0000-0000-0000-0000"
        }
        idType = "OAID"
    }
    // This always hashes the stored Android ID, even when androidId carries the OAID.
    val androidIdHash = MmkvUtils.getString("android_id")
    LogUtils.logDebug("BehaviorRequest", "obtain:" + this + " ")
    val sha256 = androidId.sha256()
    val android_id_hash = androidIdHash.sha256()
    var userAgent = ""
    try {
        // If the WebView call throws, the JVM's http.agent property is used instead.
        userAgent = WebSettings.getDefaultUserAgent(AppUtils.getGlobalContext())
    } catch (ex: Exception) {
        userAgent = System.getProperty("http.agent")
    }
    // 非可打印ASCII字符转义为\uXXXX
    val buffer = StringBuffer()
    for (i in 0..userAgent.length - 1) {
        val c = userAgent[i]
        if (c.code <= 31 || c.code >= 127) {
            buffer.append(String.format("\\u%04x", c.code.toInt()));
        } else {
            buffer.append(c)
        }
    }
    userAgent = buffer.toString()
    var request = this.copy(
        ua = userAgent,
        androidId = sha256,
        idType = idType,
        androidIdHash = android_id_hash,
        login = login,
        event = event,
        value = value,
        payValue = payValue,
    )
    LogUtils.logDebug("BehaviorRequest", "obtain:" + request + " ")
    return request
}

/**
 * One behaviour report: device id (hashed), its kind, user agent and the event; obtain fills it.
 */
data class BehaviorRequest(
    val ua: String? = null,
    val androidId: String? = null,
    val idType: String? = null,
    val androidIdHash: String? = null,
    val login: String? = null,
    val event: String? = null,
    val value: Int? = null,
    val payValue: Int? = null,
)
