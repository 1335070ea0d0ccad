package com.cyvalio.mflsd.splash.vm

import com.dream.baselib.network.ApiResult
import com.cyvalio.mflsd.splash.bean.RingtoneBean

suspend fun MainViewModel.fetchRingtoneByType(
    px: String,
    ps: String,
    typeId: String
): ApiResult<RingtoneBean?> {
    // Arguments reach mainRepo.getRingtoneTypeList in the same order: px, ps, typeId.
    return mainRepo.getRingtoneTypeList(px, ps, typeId)
}
