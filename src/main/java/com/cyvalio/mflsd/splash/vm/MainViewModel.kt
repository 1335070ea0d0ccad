/*
 * Fetches ringtone lists, search results, wallpaper category lists and wallpaper lists from
 * WallpaperRepository, each through the base class's safeApiCall with a success and an error
 * callback. Ringtone and search results go into two shared LiveData fields, so each success
 * replaces the previous value. Category and wallpaper lists go into a new LiveData made for each
 * call and handed back to the caller. Every error path logs under TAG and passes a prefixed
 * message to showError. The companion repeats these callbacks as static functions that take the
 * view model or target LiveData as an argument.
 */
package com.cyvalio.mflsd.splash.vm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.dream.baselib.base.BaseViewModel
import com.dream.baselib.network.ApiResult
import com.cyvalio.mflsd.splash.bean.RingtoneBean
import com.cyvalio.mflsd.splash.bean.Type
import com.cyvalio.mflsd.splash.bean.WallpaperBean
import com.cyvalio.mflsd.splash.bean.WallpaperList
import com.cyvalio.mflsd.splash.repo.WallpaperRepository

class MainViewModel : BaseViewModel() {
    /**
     * One repository instance serves all four requests of this view model.
     */
    internal val mainRepo = WallpaperRepository()

    /**
     * Holds the latest getRingtoneTypeList result and is public and mutable. onRingtoneSuccess
     * also writes here.
     */
    val _Ringtonebean = MutableLiveData<RingtoneBean>()
    /**
     * Written by getSearchList and onSearchSuccess, and read through get_SearchBean.
     */
    val _SearchBean = MutableLiveData<RingtoneBean>()
    /**
     * The three arguments go unchanged to the repository. Each success overwrites _Ringtonebean.
     */
    fun getRingtoneTypeList(
        px: String,
        ps: String,
        typeId: String
    ) {
        //加载类型填充页面
        safeApiCall(
            request = { mainRepo.getRingtoneTypeList(px, ps, typeId) },
            onSuccess = { user ->
                _Ringtonebean.value = user
            },
            onError = { error ->
                Log.e(TAG, "login:$error ")
                // 可以在这里更新UI显示错误状态
                showError("用户信息加载失败: $error")
            }
        )
    }

    fun getSearchList(
        w: String
    ) {
        safeApiCall(
            request = { mainRepo.getSearchList(w) },
            onSuccess = { user ->
                _SearchBean.value = user
            },
            onError = { error ->
                Log.e(TAG, "login:$error ")
                // 可以在这里更新UI显示错误状态
                showError("用户信息加载失败: $error")
            }
        )
    }

    /**
     * Returns the LiveData at once, still empty, and the caller must observe it. Only the typeList
     * of the response is stored, and on error the value is never set.
     */
    fun getType(type: String): MutableLiveData<List<Type>> {
        var data = MutableLiveData<List<Type>>()
        safeApiCall(
            request = { mainRepo.getType(type) },
            onSuccess = { user ->
                data.value = user.typeList
            },
            onError = { error ->
                Log.e(TAG, "login:$error ")
                // 可以在这里更新UI显示错误状态
                showError("用户信息加载失败: $error")
            }
        )
        return data
    }

    //根据类型获取数据
    fun getWallPagerList(
        typeId: String
    ): MutableLiveData<WallpaperList> {
        // Works like getType, but stores the whole WallpaperList.
        var data = MutableLiveData<WallpaperList>()
        safeApiCall(
            request = { mainRepo.getWallpaperList(typeId) },
            onSuccess = { user ->
                data.value = user
            },
            onError = { error ->
                Log.e(TAG, "login:$error ")
                // 可以在这里更新UI显示错误状态
                showError("用户信息加载失败: $error")
            }
        )
        return data
    }

    // The search screen's form of _SearchBean: each value comes as a success, read with onSuccess.
    @JvmName("searchResult")
    fun get_SearchBean(): LiveData<ApiResult<RingtoneBean>> = _SearchBean.map { ApiResult.Success(it) }

    /**
     * The success helpers use setValue, which LiveData only allows on the main thread. Their Any
     * result is the Unit that setValue returns.
     */
    companion object {
        // The callbacks above in the static form the Java mappers call.
        @JvmStatic fun onRingtoneSuccess(vm: MainViewModel, bean: RingtoneBean): Any = vm._Ringtonebean.setValue(bean)
        @JvmStatic fun onSearchSuccess(vm: MainViewModel, bean: RingtoneBean): Any = vm._SearchBean.setValue(bean)
        @JvmStatic fun onTypesSuccess(data: MutableLiveData<List<Type>>, bean: WallpaperBean): Any = data.setValue(bean.typeList)
        @JvmStatic fun onWallpapersListSuccess(data: MutableLiveData<WallpaperList>, list: WallpaperList): Any = data.setValue(list)
        /**
         * All four error helpers share onError, so their output is identical.
         */
        @JvmStatic fun onRingtoneTypesError(vm: MainViewModel, error: String): Any = onError(vm, error)
        @JvmStatic fun onSearchError(vm: MainViewModel, error: String): Any = onError(vm, error)
        @JvmStatic fun onTypesError(vm: MainViewModel, error: String): Any = onError(vm, error)
        @JvmStatic fun onWallpapersListError(vm: MainViewModel, error: String): Any = onError(vm, error)

        /**
         * Same log line and showError message as the instance error callbacks.
         */
        private fun onError(vm: MainViewModel, error: String) {
            Log.e(vm.TAG, "login:$error ")
            vm.showError("用户信息加载失败: $error")
        }
    }
}
