/*
 * Asks an injected function, or DefaultFunctions.FALLBACK when given null, to build a View from a
 * MediationViewInfo placed at slot 0 under call id 266013.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.callback;

import defaults.DefaultFunctions;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.bridge.proxy.model.MediationViewInfo;

import java.util.function.Function;

import helpers.AdReportUtil;

public class MediationViewFactory {

    // 调用参数表：键 -99999987 存调用编号，键 -99999985 存返回类型
    private final Function<SparseArray<Object>, Object> callback;

    public MediationViewFactory(Function<SparseArray<Object>, Object> callback) {
        this.callback = (callback != null) ? callback : DefaultFunctions.FALLBACK;
    }

    public View createView(MediationViewInfo viewType) {
        SparseArray<Object> args = new SparseArray<>(3);
        args.put(0, viewType);
        AdReportUtil.putCallIdAndType(266013, args, -99999987, -99999985, View.class);
        // A null answer is returned unchanged, and a non-View answer throws ClassCastException.
        return (View) callback.apply(args);
    }
}
