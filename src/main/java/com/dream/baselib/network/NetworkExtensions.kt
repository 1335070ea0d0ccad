package com.dream.baselib.network

import kotlinx.coroutines.CancellationException

/**
 * Runs [call] and wraps its answer; any failure comes back as [ApiResult.Error] with its message.
 * The repository passes false for [flag]; nothing here reads it.
 */
suspend fun <T> safeApiCall(flag: Boolean = false, call: suspend () -> T): ApiResult<T> =
    try {
        ApiResult.Success(call())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResult.Error(e.message ?: e.toString())
    }
