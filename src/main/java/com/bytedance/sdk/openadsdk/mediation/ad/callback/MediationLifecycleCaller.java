/*
 * Forwards pause, resume and an event carrying a state code and image path to an injected function
 * as SparseArray calls with ids 268015, 268014 and 268013, each declaring a Void return and
 * ignoring the result. A null function is replaced with DefaultFunctions.FALLBACK.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.callback;

import defaults.DefaultFunctions;

import android.util.SparseArray;

import java.util.function.Function;

import helpers.AdReportUtil;

public class MediationLifecycleCaller {

    // 调用参数表：键 -99999987 存调用编号，键 -99999985 存返回类型
    private final Function<SparseArray<Object>, Object> callback;

    public MediationLifecycleCaller(Function<SparseArray<Object>, Object> callback) {
        this.callback = (callback != null) ? callback : DefaultFunctions.FALLBACK;
    }

    public void notifyPause() {
        SparseArray<Object> args = new SparseArray<>(2);
        AdReportUtil.putCallIdAndType(268015, args, -99999987, -99999985, Void.class);
        callback.apply(args);
    }

    public void notifyWithArgs(int stateCode, String imagePath) {
        SparseArray<Object> args = new SparseArray<>(4);
        // stateCode is handed over with slot 0 and imagePath with slot 1; capacity 4 covers these
        // two plus the reserved keys.
        androidx.constraintlayout.core.CoreUtils.putIntAndText(stateCode, args, 0, 1, imagePath);
        AdReportUtil.putCallIdAndType(268013, args, -99999987, -99999985, Void.class);
        callback.apply(args);
    }

    public void notifyResume() {
        SparseArray<Object> args = new SparseArray<>(2);
        AdReportUtil.putCallIdAndType(268014, args, -99999987, -99999985, Void.class);
        callback.apply(args);
    }
}
