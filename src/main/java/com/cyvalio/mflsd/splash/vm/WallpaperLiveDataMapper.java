/*
 * Success callback that passes the stored MutableLiveData and the result to a static MainViewModel
 * handler. Type 0 treats the argument as a WallpaperBean for onTypesSuccess, and any other type
 * treats it as a WallpaperList for onWallpapersListSuccess.
 */
package com.cyvalio.mflsd.splash.vm;

import androidx.lifecycle.MutableLiveData;

import com.cyvalio.mflsd.splash.bean.WallpaperBean;
import com.cyvalio.mflsd.splash.bean.WallpaperList;

import kotlin.jvm.functions.Function1;

public final class WallpaperLiveDataMapper implements Function1 {
    public final int type;
    public final MutableLiveData liveData;

    public WallpaperLiveDataMapper(MutableLiveData mutableLiveData, int i) {
        this.type = i;
        this.liveData = mutableLiveData;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        MutableLiveData mutableLiveData = this.liveData;
        switch (i) {
            case 0:
                return MainViewModel.onTypesSuccess(mutableLiveData, (WallpaperBean) obj);
            default:
                return MainViewModel.onWallpapersListSuccess(mutableLiveData, (WallpaperList) obj);
        }
    }
}
