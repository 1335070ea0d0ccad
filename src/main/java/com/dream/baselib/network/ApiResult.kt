package com.dream.baselib.network

/** The outcome of one API call: the answer, or the message of what went wrong. */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error(val message: String) : ApiResult<Nothing>()

    /** Runs [action] with the success itself (its [Success.data] is the answer). */
    inline fun onSuccess(action: (Success<T>) -> Unit): ApiResult<T> {
        if (this is Success) action(this)
        return this
    }
}
