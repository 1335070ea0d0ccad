package com.dream.baselib.base

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dream.baselib.network.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a request off the main thread and hands its answer or its error message to the callbacks
 * on the main thread (they set LiveData values).
 */
open class BaseViewModel : ViewModel() {
    val TAG: String = javaClass.simpleName

    fun showError(message: String) {
        Log.e(TAG, message)
    }

    fun <T> safeApiCall(
        request: suspend () -> ApiResult<T>,
        onSuccess: (T) -> Unit,
        onError: (String) -> Unit
    ) {
        viewModelScope.launch {
            // The repository's calls already turn every failure into an ApiResult.Error.
            when (val result = withContext(Dispatchers.IO) { request() }) {
                is ApiResult.Success -> onSuccess(result.data)
                is ApiResult.Error -> onError(result.message)
            }
        }
    }

    // Nothing observes a loading state, so this is the same call.
    fun <T> safeApiCallWithLoading(
        request: suspend () -> ApiResult<T>,
        onSuccess: (T) -> Unit,
        onError: (String) -> Unit
    ) = safeApiCall(request, onSuccess, onError)
}
