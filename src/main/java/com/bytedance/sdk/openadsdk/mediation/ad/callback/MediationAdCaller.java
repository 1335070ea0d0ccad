/*
 * Sends one argument-free notification, call id 270012 with a Void return type, to an injected
 * function and discards what it returns; a null function is replaced by DefaultFunctions.FALLBACK.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.callback;

import defaults.DefaultFunctions;

import android.util.SparseArray;

import java.util.function.Function;

import helpers.AdReportUtil;

public class MediationAdCaller {

    // 调用参数表：键 -99999987 存调用编号，键 -99999985 存返回类型
    private final Function<SparseArray<Object>, Object> callback;

    public MediationAdCaller(Function<SparseArray<Object>, Object> callback) {
        this.callback = (callback != null) ? callback : DefaultFunctions.FALLBACK;
    }

    public void notifyAdCheck() {
        SparseArray<Object> args = new SparseArray<>(2);
        AdReportUtil.putCallIdAndType(270012, args, -99999987, -99999985, Void.class);
        callback.apply(args);
    }
}
