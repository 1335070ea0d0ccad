/*
 * Reports view events by packing the view and its extra values into a SparseArray and applying one
 * injected function, ignoring its result. Object payloads take slots from 0 upward, and the int
 * position, where present, takes the next slot; call ids 151101–151104 pick the event, and
 * Void.class says nothing is expected back. A null function is replaced with
 * DefaultFunctions.FALLBACK.
 */
package com.bytedance.sdk.openadsdk.ads.callback;

import defaults.DefaultFunctions;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.SparseArrayHelper;

import java.util.function.Function;

import helpers.AdReportUtil;

public class ViewEventCaller {

    // 调用参数表：键 -99999987 存调用编号，键 -99999985 存返回类型
    private final Function<SparseArray<Object>, Object> callback;

    public ViewEventCaller(Function<SparseArray<Object>, Object> callback) {
        this.callback = (callback != null) ? callback : DefaultFunctions.FALLBACK;
    }

    public void notifyViewHide(View view, int position) {
        SparseArray<Object> args = new SparseArray<>(4);
        args.put(0, view);
        // Position is handed over with slot 1 and call id 151102 with the id key in one helper
        // call, so only the return-type key is left to set.
        SparseArrayHelper.putTwoInts(position, args, 1, 151102, -99999987);
        args.put(-99999985, Void.class);
        callback.apply(args);
    }

    public void notifyViewShow(View view, int position) {
        SparseArray<Object> args = new SparseArray<>(4);
        args.put(0, view);
        SparseArrayHelper.putTwoInts(position, args, 1, 151101, -99999987);
        args.put(-99999985, Void.class);
        callback.apply(args);
    }

    public void notifyViewText(View originalView, String replaceView, int position) {
        SparseArray<Object> args = new SparseArray<>(5);
        args.put(0, originalView);
        args.put(1, replaceView);
        SparseArrayHelper.putTwoInts(position, args, 2, 151103, -99999987);
        args.put(-99999985, Void.class);
        callback.apply(args);
    }

    public void notifyViewMove(View view, float x, float y) {
        SparseArray<Object> args = new SparseArray<>(5);
        args.put(0, view);
        // x and y are boxed to Float at slots 1 and 2, so the receiver must read them as Float.
        args.put(1, x);
        args.put(2, y);
        AdReportUtil.putCallIdAndType(151104, args, -99999987, -99999985, Void.class);
        callback.apply(args);
    }
}
