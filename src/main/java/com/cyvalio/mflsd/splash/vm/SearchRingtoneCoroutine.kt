/*
 * Searches ringtones by passing the query w unchanged to mainRepo.getSearchList.
 */
package com.cyvalio.mflsd.splash.vm

import com.dream.baselib.network.ApiResult
import com.cyvalio.mflsd.splash.bean.RingtoneBean

suspend fun MainViewModel.searchRingtone(w: String): ApiResult<RingtoneBean?> {
    return mainRepo.getSearchList(w)
}
