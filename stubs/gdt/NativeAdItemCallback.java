// Stand-in for the GDT ad adapter classes (package gdt) of the ad SDK, not served here; no ad network is reached.
package gdt;

public class NativeAdItemCallback {
    public final NativeAdItem item;

    public NativeAdItemCallback(NativeAdItem item) {
        this.item = item;
    }
}
