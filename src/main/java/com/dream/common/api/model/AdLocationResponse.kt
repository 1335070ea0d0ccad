package com.dream.common.api.model

/**
 * One non-null String per ad placement type; all nine are required.
 */
data class AdLocationResponse(
    val adId: String,          // 必填
    val banner: String,        // 必填
    val infoStream: String,    // 必填
    val openScreen: String,    // 必填
    val hotOpenScreen: String,    // 必填
    val pageHalfScreen: String,// 必填
    val startHalfScreen: String,// 必填
    val tabHalfScreen: String, // 必填
    val video: String,          // 必填
)
