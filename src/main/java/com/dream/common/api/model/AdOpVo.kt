package com.dream.common.api.model

/**
 * All three fields are non-null; opValue is an Int, not text.
 */
data class AdOpVo(
    val op: String,           // 必填
    val opStatus: String,     // 必填
    val opValue: Int,         // 必填

)
