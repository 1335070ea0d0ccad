// Stand-in for the Pangle/GroMore ad SDK (com.bytedance), not served here: just the members the code calls.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class SparseArrayHelper {
    /** Puts first under firstKey and second under secondKey. */
    public static void putTwoInts(int first, android.util.SparseArray<Object> args, int firstKey, int second, int secondKey) {
        args.put(firstKey, first);
        args.put(secondKey, second);
    }
}
