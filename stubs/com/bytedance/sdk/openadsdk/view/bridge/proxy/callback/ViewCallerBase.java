// Stand-in for the Pangle/GroMore ad SDK (com.bytedance), not served here: just the members the code calls.
package com.bytedance.sdk.openadsdk.view.bridge.proxy.callback;

public class ViewCallerBase {
    public ViewCallerBase(java.util.function.Function<android.util.SparseArray<Object>, Object> callback) {
    }
}
