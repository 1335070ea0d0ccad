package com.cyvalio.mflsd.splash.repo;

import com.dream.baselib.network.ApiResult;
import com.dream.baselib.network.NetworkClient;
import com.dream.baselib.network.NetworkExtensionsKt;
import com.cyvalio.mflsd.splash.bean.WallpaperBean;

import app.resource.ResourceApi;
import kotlin.coroutines.Continuation;

public final class WallpaperRepository {
  public final ResourceApi api;

  public WallpaperRepository() {
    // Each repository builds its own ResourceApi proxy from the shared Retrofit instance.
    this.api = NetworkClient.INSTANCE.getRetrofit().create(ResourceApi.class);
  }

  public final Object getType(String type, Continuation<? super ApiResult<WallpaperBean>> $completion) {
    // This suspends through the continuation, and the result comes back wrapped by safeApiCall as
    // an ApiResult.
    return NetworkExtensionsKt.safeApiCall(false, new DispatchFunction(this, type, null), $completion);
  }
}
