/*
 * Turns each ad event into a call on one injected function: every method builds a fresh
 * SparseArray, adds any payload at small slots, passes a call id and Void.class along with the two
 * reserved keys, applies the function and drops its result. The receiver tells events apart by
 * call id alone, so the ids 152101–152107 must stay distinct and unchanged. A null function is
 * swapped for DefaultFunctions.FALLBACK, so no method needs a null check.
 */
package com.bytedance.sdk.openadsdk.ads.callback;

import defaults.DefaultFunctions;

import android.util.SparseArray;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.SparseArrayHelper;

import java.util.function.Function;

import helpers.AdReportUtil;

public class AdEventCaller {

    // 调用参数表：键 -99999987 存调用编号，键 -99999985 存返回类型
    private final Function<SparseArray<Object>, Object> callback;

    public AdEventCaller(Function<SparseArray<Object>, Object> callback) {
        this.callback = (callback != null) ? callback : DefaultFunctions.FALLBACK;
    }

    public void notifyStart() {
        SparseArray<Object> args = new SparseArray<>(2);
        AdReportUtil.putCallIdAndType(152105, args, -99999987, -99999985, Void.class);
        callback.apply(args);
    }

    public void notifyStop() {
        SparseArray<Object> args = new SparseArray<>(2);
        AdReportUtil.putCallIdAndType(152107, args, -99999987, -99999985, Void.class);
        callback.apply(args);
    }

    public void notifyUpdate() {
        SparseArray<Object> args = new SparseArray<>(2);
        AdReportUtil.putCallIdAndType(152104, args, -99999987, -99999985, Void.class);
        callback.apply(args);
    }

    public void notifyRefresh() {
        SparseArray<Object> args = new SparseArray<>(2);
        AdReportUtil.putCallIdAndType(152103, args, -99999987, -99999985, Void.class);
        callback.apply(args);
    }

    public void notifyReset() {
        SparseArray<Object> args = new SparseArray<>(2);
        AdReportUtil.putCallIdAndType(152101, args, -99999987, -99999985, Void.class);
        callback.apply(args);
    }

    /**
     * Capacity 4 covers two payload slots plus the two reserved keys; stateCode is handed over
     * with slot 0 and status with slot 1.
     */
    public void notifyWithIntArgs(int stateCode, int status) {
        SparseArray<Object> args = new SparseArray<>(4);
        SparseArrayHelper.putTwoInts(stateCode, args, 0, status, 1);
        AdReportUtil.putCallIdAndType(152102, args, -99999987, -99999985, Void.class);
        callback.apply(args);
    }

    /**
     * Writes the reserved keys directly rather than through AdReportUtil; the longs are boxed to
     * Long, so slots 0 and 1 must be read back as Long, not Integer.
     */
    public void notifyWithLongArgs(long startTime, long stopTime) {
        SparseArray<Object> args = new SparseArray<>(4);
        args.put(0, startTime);
        args.put(1, stopTime);
        args.put(-99999987, 152106);
        args.put(-99999985, Void.class);
        callback.apply(args);
    }
}
