// Stand-in for the GDT ad adapter classes (package gdt) of the ad SDK, not served here; no ad network is reached.
package gdt;

public class AdErrorHolder {
    public final com.qq.e.comm.util.AdError error;

    public AdErrorHolder(com.qq.e.comm.util.AdError error) {
        this.error = error;
    }
}
