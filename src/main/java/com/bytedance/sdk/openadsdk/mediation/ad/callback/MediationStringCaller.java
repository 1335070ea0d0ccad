/*
 * Fetches four name strings from an injected function: each getter sends only its call id
 * (267001–267004) and String.class, then casts the answer. A null function is replaced with
 * DefaultFunctions.FALLBACK.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.callback;

import defaults.DefaultFunctions;

import android.util.SparseArray;

import java.util.function.Function;

import helpers.AdReportUtil;

public class MediationStringCaller {

    // 调用参数表：键 -99999987 存调用编号，键 -99999985 存返回类型
    private final Function<SparseArray<Object>, Object> callback;

    public MediationStringCaller(Function<SparseArray<Object>, Object> callback) {
        this.callback = (callback != null) ? callback : DefaultFunctions.FALLBACK;
    }

    public String getDisplayName() {
        SparseArray<Object> args = new SparseArray<>(2);
        AdReportUtil.putCallIdAndType(267004, args, -99999987, -99999985, String.class);
        // A null answer is returned unchanged, so callers must allow for null, and a non-String
        // answer throws ClassCastException here; the other three getters behave the same way.
        return (String) callback.apply(args);
    }

    public String getExtraName() {
        SparseArray<Object> args = new SparseArray<>(2);
        AdReportUtil.putCallIdAndType(267003, args, -99999987, -99999985, String.class);
        return (String) callback.apply(args);
    }

    public String getAltName() {
        SparseArray<Object> args = new SparseArray<>(2);
        AdReportUtil.putCallIdAndType(267002, args, -99999987, -99999985, String.class);
        return (String) callback.apply(args);
    }

    public String getName() {
        SparseArray<Object> args = new SparseArray<>(2);
        AdReportUtil.putCallIdAndType(267001, args, -99999987, -99999985, String.class);
        return (String) callback.apply(args);
    }
}
