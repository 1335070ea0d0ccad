// Stand-in for the GDT ad adapter classes (package gdt) of the ad SDK, not served here; no ad network is reached.
package gdt;

public class UnifiedBannerAdapter {
    public BannerAdHolder holder;
    public java.util.function.Function<android.util.SparseArray<Object>, Object> callback;

    public void recycle() {
    }
}
