// Stand-in for the GDT ad adapter classes (package gdt) of the ad SDK, not served here; no ad network is reached.
package gdt;

public class NativeAdAdapter {
    public java.util.function.Function<android.util.SparseArray<Object>, Object> callback;

    /** Hands a load failure to the callback. */
    public static void notifyError(NativeAdAdapter adapter, com.qq.e.comm.util.AdError error) {
        if (adapter.callback != null) {
            android.util.SparseArray<Object> args = new android.util.SparseArray<>();
            args.put(-99999987, 60001);
            args.put(50006, new AdErrorHolder(error));
            adapter.callback.apply(args);
        }
    }
}
