// Stand-in for the Pangle/GroMore ad SDK (com.bytedance), not served here: just the members the code calls.
package com.bytedance.msdk.adapter.ks.base.utils;

public class MediationApiLog {
    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
