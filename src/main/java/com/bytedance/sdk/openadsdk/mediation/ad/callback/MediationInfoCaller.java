/*
 * Reads mediation configuration values by asking one injected function: each getter sends only a
 * call id and the expected return type, then casts the answer. Twelve getters ask for an int with
 * ids 271021–271032, and getConfigMap asks for a Map with id 271034. The ids do not follow method
 * order (getConfigValue is 271021, getConfigKey is 271032), so the id, not the method name,
 * decides which value comes back. A null function is replaced with DefaultFunctions.FALLBACK.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.callback;

import defaults.DefaultFunctions;

import android.util.SparseArray;

import java.util.Map;
import java.util.function.Function;

import helpers.AdReportUtil;

public class MediationInfoCaller {

    // 调用参数表：键 -99999987 存调用编号，键 -99999985 存返回类型
    private final Function<SparseArray<Object>, Object> callback;

    public MediationInfoCaller(Function<SparseArray<Object>, Object> callback) {
        this.callback = (callback != null) ? callback : DefaultFunctions.FALLBACK;
    }

    public int getConfigCode() {
        SparseArray<Object> args = new SparseArray<>(2);
        args.put(-99999987, 271026);
        args.put(-99999985, int.class);
        // Casting Object to int unboxes through Integer: a null answer throws
        // NullPointerException, and any other boxed type, such as Long, throws ClassCastException.
        // Every int getter below works the same way.
        return (int) callback.apply(args);
    }

    public int getConfigNumber() {
        SparseArray<Object> args = new SparseArray<>(2);
        args.put(-99999987, 271028);
        args.put(-99999985, int.class);
        return (int) callback.apply(args);
    }

    public int getConfigDelay() {
        SparseArray<Object> args = new SparseArray<>(2);
        args.put(-99999987, 271027);
        args.put(-99999985, int.class);
        return (int) callback.apply(args);
    }

    public int getConfigKey() {
        SparseArray<Object> args = new SparseArray<>(2);
        args.put(-99999987, 271032);
        args.put(-99999985, int.class);
        return (int) callback.apply(args);
    }

    public int getConfigFlag() {
        SparseArray<Object> args = new SparseArray<>(2);
        args.put(-99999987, 271030);
        args.put(-99999985, int.class);
        return (int) callback.apply(args);
    }

    public int getConfigGroup() {
        SparseArray<Object> args = new SparseArray<>(2);
        args.put(-99999987, 271031);
        args.put(-99999985, int.class);
        return (int) callback.apply(args);
    }

    public int getConfigQuota() {
        SparseArray<Object> args = new SparseArray<>(2);
        args.put(-99999987, 271024);
        args.put(-99999985, int.class);
        return (int) callback.apply(args);
    }

    public int getConfigSize() {
        SparseArray<Object> args = new SparseArray<>(2);
        args.put(-99999987, 271025);
        args.put(-99999985, int.class);
        return (int) callback.apply(args);
    }

    public int getConfigUnit() {
        SparseArray<Object> args = new SparseArray<>(2);
        args.put(-99999987, 271023);
        args.put(-99999985, int.class);
        return (int) callback.apply(args);
    }

    public int getConfigVersion() {
        SparseArray<Object> args = new SparseArray<>(2);
        args.put(-99999987, 271029);
        args.put(-99999985, int.class);
        return (int) callback.apply(args);
    }

    public int getConfigWidth() {
        SparseArray<Object> args = new SparseArray<>(2);
        args.put(-99999987, 271022);
        args.put(-99999985, int.class);
        return (int) callback.apply(args);
    }

    public Map<String, Integer> getConfigMap() {
        SparseArray<Object> args = new SparseArray<>(2);
        AdReportUtil.putCallIdAndType(271034, args, -99999987, -99999985, Map.class);
        // The cast is unchecked, so only the Map type itself is verified; a map with non-String
        // keys or non-Integer values fails only when its entries are read, and a null answer is
        // returned as is.
        return (Map<String, Integer>) callback.apply(args);
    }

    public int getConfigValue() {
        SparseArray<Object> args = new SparseArray<>(2);
        args.put(-99999987, 271021);
        args.put(-99999985, int.class);
        return (int) callback.apply(args);
    }
}
