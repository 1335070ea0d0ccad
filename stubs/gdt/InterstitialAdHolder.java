// Stand-in for the GDT ad adapter classes (package gdt) of the ad SDK, not served here; no ad network is reached.
package gdt;

public class InterstitialAdHolder {
    public com.qq.e.ads.interstitial2.UnifiedInterstitialAD ad;
    public java.util.function.Function<android.util.SparseArray<Object>, Object> callback;
}
