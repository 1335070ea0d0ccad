// Stand-in for the GDT ad adapter classes (package gdt) of the ad SDK, not served here; no ad network is reached.
package gdt;

public class NativeAdHolderCallback {
    public final NativeAdHolder holder;

    public NativeAdHolderCallback(NativeAdHolder holder) {
        this.holder = holder;
    }
}
