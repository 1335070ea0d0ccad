/*
 * Extends ViewCallerBase with three calls of its own, ids 142102–142104, each packing any payload
 * into a SparseArray with a Void return type and applying the injected function, with
 * DefaultFunctions.FALLBACK standing in for null.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.callback;

import defaults.DefaultFunctions;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.SparseArrayHelper;
import com.bytedance.sdk.openadsdk.view.bridge.proxy.callback.ViewCallerBase;

import java.util.function.Function;

import helpers.AdReportUtil;

public class MediationViewCaller extends ViewCallerBase {

    // 调用参数表：键 -99999987 存调用编号，键 -99999985 存返回类型
    private final Function<SparseArray<Object>, Object> callback;

    public MediationViewCaller(Function<SparseArray<Object>, Object> callback) {
        super(callback);
        // Kept in this class's own field so the methods below can apply it; the superclass
        // constructor still receives the raw argument, null included.
        this.callback = (callback != null) ? callback : DefaultFunctions.FALLBACK;
    }

    public void notifyCheck() {
        SparseArray<Object> args = new SparseArray<>(2);
        AdReportUtil.putCallIdAndType(142104, args, -99999987, -99999985, Void.class);
        callback.apply(args);
    }

    public void notifyViewText(View viewType, String replaceValue, int index) {
        SparseArray<Object> args = new SparseArray<>(5);
        args.put(0, viewType);
        args.put(1, replaceValue);
        // The index is handed over with slot 2, after the view and string at slots 0 and 1, and
        // call id 142102 with the id key; capacity 5 fits three payloads plus two reserved keys.
        SparseArrayHelper.putTwoInts(index, args, 2, 142102, -99999987);
        args.put(-99999985, Void.class);
        callback.apply(args);
    }

    public void notifyReset() {
        SparseArray<Object> args = new SparseArray<>(2);
        AdReportUtil.putCallIdAndType(142103, args, -99999987, -99999985, Void.class);
        callback.apply(args);
    }
}
