package com.dream.baselib.base

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dream.baselib.network.ApiResult
import kotlinx.coroutines.CancellationException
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
            val result = try {
                withContext(Dispatchers.IO) { request() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ApiResult.Error(e.message ?: e.toString())
            }
            when (result) {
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
