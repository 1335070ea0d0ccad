/*
 * Adds one more view event, call id 151105, to ViewEventCaller's 151101–151104, sent through the
 * same function.
 */
package com.bytedance.sdk.openadsdk.ads.callback;

import defaults.DefaultFunctions;

import android.util.SparseArray;

import java.util.function.Function;

import helpers.AdReportUtil;

public class ExtendedViewEventCaller extends ViewEventCaller {

    // 调用参数表：键 -99999987 存调用编号，键 -99999985 存返回类型
    private final Function<SparseArray<Object>, Object> callback2;

    public ExtendedViewEventCaller(Function<SparseArray<Object>, Object> callback) {
        super(callback);
        // The superclass field is private, so the same function, under the same null fallback, is
        // kept again here.
        this.callback2 = (callback != null) ? callback : DefaultFunctions.FALLBACK;
    }

    public void notifyExtendedReset() {
        SparseArray<Object> args = new SparseArray<>(2);
        AdReportUtil.putCallIdAndType(151105, args, -99999987, -99999985, Void.class);
        callback2.apply(args);
    }
}
