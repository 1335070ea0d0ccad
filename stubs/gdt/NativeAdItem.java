// Stand-in for the GDT ad adapter classes (package gdt) of the ad SDK, not served here; no ad network is reached.
package gdt;

public class NativeAdItem {
    public boolean valid;
    public NativeAdItemCallback callback;
    public com.qq.e.ads.nativ.NativeUnifiedADData ad;
}
